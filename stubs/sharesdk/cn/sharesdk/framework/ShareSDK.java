/*
 * Stand-in for the ShareSDK social-share SDK, which no registry here serves. Only the members the
 * app calls; it shares nothing anywhere (see Platform.share).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static Context context;

	public static void initSDK(Context context) {
		ShareSDK.context = context.getApplicationContext();
	}

	/** Every platform here is a WeChat one: Wechat.NAME or WechatMoments.NAME. */
	public static Platform getPlatform(String name) {
		return new Platform(context);
	}
}
