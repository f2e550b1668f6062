/*
 * Shows the merchant's transaction totals for the current day, the month and all time, each as an
 * amount, a count and a fee, fetched from the server. init binds the nine text views, reads merId,
 * loginId and sessionId from sp and starts a LoadTask. doInBackground posts merId, sessionId,
 * payType "tot" and the device model, then flattens the JSON reply into a map that always holds
 * respCode and respDesc. onPostExecute either toasts respDesc or fills the views. init runs from
 * both onCreate and onResume, so the screen's first display triggers two requests and every later
 * return sends one more.
 */
package cn.velvania;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velvania.http.HttpRequest;
import cn.velvania.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class YuerchaxunActivity extends BaseActivity implements View.OnClickListener{
	private Button btnBack;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView text5;
	private TextView text6;
	private TextView text7;
	private TextView text8;
	private TextView text9;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allActivity.add(this);
		setContentView(R.layout.activity_liq_chaxun);
		init();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-running init looks the views up again and sends a new query, so the figures refresh
		// whenever the screen returns to the foreground.
		init();
	}


	private void init() {
		btnBack = (Button) findViewById(R.id.liq_desc_btn_back);
		btnBack.setOnClickListener(this);
		
		text1 = (TextView) findViewById(R.id.liq_chaxun_text1);
		text2 = (TextView) findViewById(R.id.liq_chaxun_text2);
		text3 = (TextView) findViewById(R.id.liq_chaxun_text3);
		text4 = (TextView) findViewById(R.id.liq_chaxun_text4);
		text5 = (TextView) findViewById(R.id.liq_chaxun_text5);
		text6 = (TextView) findViewById(R.id.liq_chaxun_text6);
		text7 = (TextView) findViewById(R.id.liq_chaxun_text7);
		text8 = (TextView) findViewById(R.id.liq_chaxun_text8);
		text9 = (TextView) findViewById(R.id.liq_chaxun_text9);
		
		// Missing keys come back as empty strings and are sent as they are.
		String merId = sp.getString("merId", "");
		String loginId = sp.getString("loginId", "");
		String sessionId = sp.getString("sessionId", "");
		
		LoadTask mtask = new LoadTask();
		// doInBackground reads its arguments by position (0 merId, 1 loginId, 2 sessionId, 3
		// payType), so this order must not change.
		mtask.execute(merId,loginId,sessionId,"tot");
	}


	@Override
	public void onClick(View v) {
		try{
			switch (v.getId()) {
			
			case R.id.liq_desc_btn_back:
				this.finish();
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The result map always carries respCode and respDesc; the nine statistics keys are present
	 * only when respCode is "000".
	 */
	class LoadTask extends AsyncTask<String, Integer, HashMap<String, String>>{

		@Override
		protected void onPreExecute() {
			dialog.setMessage("正在加载中...");
			dialog.show();
		}

		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String,String> returnMap = new HashMap<String, String>();
	        try {    	        
				//给服务器端请求
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId", params[0]);
				map.put("sessionId", params[2]);
				map.put("payType", params[3]);
				map.put("clientModel", Build.MODEL);
				String requestUrl = Constants.server_host + Constants.server_queryHisPayAmt_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				// A reply equal to "999999" is reported as code 999 with a network-error message
				// and is never parsed.
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONTokener jsonParser = new JSONTokener(responseStr);
					// If the reply is not a JSON object, the cast throws, and the catch below
					// turns the result into code 998.
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", respDesc);
					// getString throws if any of the nine keys is missing, and the catch then
					// overwrites the server's "000" with 998, so the screen gets all nine figures
					// or none.
					if(respCode.equals("000")){
						returnMap.put("dayTransAmt", jsonObj.getString("dayTransAmt"));
						returnMap.put("dayTransNum", jsonObj.getString("dayTransNum"));
						returnMap.put("dayTransFee", jsonObj.getString("dayTransFee"));
						returnMap.put("monthTransAmt", jsonObj.getString("monthTransAmt"));
						returnMap.put("monthTransNum", jsonObj.getString("monthTransNum"));
						returnMap.put("monthTransFee", jsonObj.getString("monthTransFee"));
						returnMap.put("totTransAmt", jsonObj.getString("totTransAmt"));
						returnMap.put("totTransNum", jsonObj.getString("totTransNum"));
						returnMap.put("totTransFee", jsonObj.getString("totTransFee"));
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
			// On any code other than "000", only a toast appears and the views keep whatever text
			// they already had.
			if (!"000".equals(result.get("respCode"))) {
				showToast(result.get("respDesc"));
				return;
			}
			// Amounts and fees get the 元 suffix and counts get 笔, so a dayTransNum of "3" displays
			// as "3笔".
			text1.setText(result.get("dayTransAmt")+"元");
			text2.setText(result.get("dayTransNum")+"笔");
			text3.setText(result.get("dayTransFee")+"元");
			text4.setText(result.get("monthTransAmt")+"元");
			text5.setText(result.get("monthTransNum")+"笔");
			text6.setText(result.get("monthTransFee")+"元");
			text7.setText(result.get("totTransAmt")+"元");
			text8.setText(result.get("totTransNum")+"笔");
			text9.setText(result.get("totTransFee")+"元");
		}
	}
}
