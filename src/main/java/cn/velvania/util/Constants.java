/*
 * Holds the server base URL, the fixed agent id and signing key, and the relative path of each
 * endpoint. Request URLs are server_host followed by one path, for example server_host + "login".
 */
package cn.velvania.util;

public class Constants {
	/** The payment server; stubs/server answers here on this machine. Not final: tests point it elsewhere. */
	public static String server_host = "http://localhost:8080/";
	public static final String server_agent_id = "10000001";
	public static final String server_md5key = "velvania8md5key0";

	/**
	 * The paths are joined by plain concatenation, so server_host must keep its trailing slash.
	 */
	public static final String server_sendsms_url = "sendsms";
	public static final String server_login_url = "login";
	public static final String server_queryHisPayAmt_url = "queryHisPayAmt";
	public static final String server_queryMerTransSum_url = "queryMerTransSum";
	public static final String server_queryMerInfo_url = "queryMerInfo";
	public static final String server_uploadAttach_url = "uploadAttach";
	public static final String server_applyCorpName_url = "applyCorpName";
	public static final String server_doReg_url = "doReg";
	public static final String server_createtgqrcode_url = "createtgqrcode";
	public static final String server_extSysLogin_url = "extSysLogin";
}
