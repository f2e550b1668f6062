package cn.velvania.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommUtil {
	/** True when s is made of digits only. */
	public static boolean isNumber(String s) {
		return s != null && s.matches("[0-9]+");
	}

	/** Today as yyyyMMdd. */
	public static String getDate() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** The time of day as HHmmss. */
	public static String getTime() {
		return new SimpleDateFormat("HHmmss").format(new Date());
	}
}
