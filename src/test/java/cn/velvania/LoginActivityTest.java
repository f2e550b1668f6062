/*
 * Drives LoginActivity under Robolectric against TestServer. open builds a fresh activity with
 * both fields filled in. One test follows the success path from the SMS request through the stored
 * prefs to the start of MainActivity. The other checks that empty fields only toast and send
 * nothing, and that a refused login toasts and starts nothing.
 */
package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@Rule
	public TestServer server = new TestServer();

	private LoginActivity open(String mobile, String code) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
		((EditText) activity.findViewById(R.id.login_code)).setText(code);
		return activity;
	}

	@Test
	public void smsCodeThenLoginStoresTheMerchantAndOpensHome() throws Exception {
		server.answer("sendsms", "{\"respCode\":\"000\",\"respDesc\":\"验证码已发送\"}");
		server.answer("login", "{\"respCode\":\"000\",\"respDesc\":\"登录成功\",\"merId\":\"M7\",\"merName\":\"小店\","
				+ "\"merType\":\"B\",\"sessionId\":\"S9\",\"isAuthentication\":\"S\"}");
		LoginActivity activity = open("13800000001", "123456");
		activity.findViewById(R.id.btn_sms).performClick();
		// The form is read straight after the click with no idle, so the SMS request must reach
		// the server by then.
		Map<String, String> sms = server.form("sendsms");
		assertEquals("13800000001", sms.get("loginId"));
		// MD5 of agentId + mobile + "00" + md5key
		assertEquals("67d83dcd8064c648a2aa99631aad10dc", sms.get("chkValue"));

		activity.findViewById(R.id.btn_login).performClick();
		// Idling lets LoginTask's onPostExecute run before the prefs are read.
		TestServer.idle();
		assertEquals("123456", server.form("login").get("smsCode"));
		// Mode 0 is MODE_PRIVATE. The file name must match the prefs the activity writes to.
		SharedPreferences sp = activity.getSharedPreferences("velvania", 0);
		assertEquals("13800000001", sp.getString("loginId", null));
		assertEquals("M7", sp.getString("merId", null));
		assertEquals("小店", sp.getString("merName", null));
		assertEquals("B", sp.getString("merType", null));
		assertEquals("S9", sp.getString("sessionId", null));
		assertEquals("S", sp.getString("isAuthentication", null));
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyFieldsAndRefusedLoginShowToasts() {
		open("", "").findViewById(R.id.btn_sms).performClick();
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		// The mobile is filled, so the code check is the one that fires.
		open("13800000001", "").findViewById(R.id.btn_login).performClick();
		assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
		// Neither empty-field case let a request reach the server.
		assertEquals(0, server.count("sendsms") + server.count("login"));

		server.answer("login", "{\"respCode\":\"002\",\"respDesc\":\"验证码错误\"}");
		LoginActivity activity = open("13800000001", "000000");
		activity.findViewById(R.id.btn_login).performClick();
		TestServer.idle();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// A refused code shows respDesc and leaves the screen in place.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
