/*
 * Logs a merchant in with a mobile number and an SMS code. onClick checks the fields, then starts
 * SmsTask to request a code or LoginTask to log in. LoginTask posts loginId and smsCode to
 * server_host plus the login path off the main thread and turns every outcome into a respCode and
 * respDesc map. On "000", onPostExecute writes loginId and each MERCHANT_KEYS value to sp, opens
 * MainActivity and finishes. Any other code is shown as a toast of respDesc. dialog, sp and
 * showToast are inherited from BaseActivity.
 */
package cn.velvania;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.velvania.async.SmsTask;
import cn.velvania.http.HttpRequest;
import cn.velvania.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The launcher: the merchant logs in with the mobile number and the code sent to it by SMS.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/** What the login answer gives and every screen reads from the "velvania" prefs. */
	private static final String[] MERCHANT_KEYS = { "merId", "merName", "merType", "sessionId",
			"isAuthentication" };
	private EditText loginMobile;
	private EditText loginCode;
	private Button btnSms;
	private Button btnLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		loginMobile = (EditText) findViewById(R.id.login_mobile);
		loginCode = (EditText) findViewById(R.id.login_code);
		btnSms = (Button) findViewById(R.id.btn_sms);
		btnLogin = (Button) findViewById(R.id.btn_login);
		btnSms.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons read the mobile here. An empty string is the only value refused; its format
		// is never checked.
		String mobile = loginMobile.getText().toString();
		switch (v.getId()) {
		case R.id.btn_sms:
			if (mobile.length() == 0) {
				showToast("请输入手机号！");
			} else {
				// SmsTask gets only the mobile, so the code field may still be empty at this step.
				new SmsTask(mobile).execute();
			}
			break;
		case R.id.btn_login:
			String code = loginCode.getText().toString();
			if (mobile.length() == 0) {
				showToast("请输入手机号！");
			} else if (code.length() == 0) {
				showToast("请输入验证码！");
			} else {
				// Each valid click starts a new task. The two empty checks above are all that
				// guard the request.
				new LoginTask().execute(mobile, code);
			}
			break;
		default:
			break;
		}
	}

	// Takes params in the order loginId, smsCode.
	class LoginTask extends AsyncTask<String, Integer, HashMap<String, String>> {

		@Override
		protected void onPreExecute() {
			// The dialog is shown before the request, and onPostExecute dismisses it first on
			// every outcome.
			dialog.setMessage("正在登录...");
			dialog.show();
		}

		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap = new HashMap<String, String>();
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("loginId", params[0]);
				map.put("smsCode", params[1]);
				String requestUrl = Constants.server_host + Constants.server_login_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				// HttpRequest's sentinel, returned for no connection or a non-200 status, becomes
				// "999". A body that is not JSON, or lacks respCode or respDesc, throws and
				// becomes "998" in the catch.
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONObject jsonObj = (JSONObject) new JSONTokener(responseStr).nextValue();
					String respCode = jsonObj.getString("respCode");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", jsonObj.getString("respDesc"));
					// The merchant fields are read only on success. A "000" answer missing any of
					// them makes getString throw, so the result turns into "998" and nothing is
					// stored.
					if (respCode.equals("000")) {
						// loginId is the number the user typed, not a value from the server.
						returnMap.put("loginId", params[0]);
						for (String key : MERCHANT_KEYS) {
							returnMap.put(key, jsonObj.getString(key));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
			}
			return returnMap;
		}

		@Override
		protected void onPostExecute(HashMap<String, String> result) {
			dialog.dismiss();
			if ("000".equals(result.get("respCode"))) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("loginId", result.get("loginId"));
				for (String key : MERCHANT_KEYS) {
					editor.putString(key, result.get(key));
				}
				// commit writes synchronously, so the values are saved before MainActivity starts
				// and reads them.
				editor.commit();
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				// Finishing removes the login screen, so pressing back from home does not return
				// to it.
				finish();
			} else {
				// Shows the server's respDesc, or the fixed text set for "998" and "999".
				showToast(result.get("respDesc"));
			}
		}
	}
}
