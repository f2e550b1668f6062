/*
 * Queries a merchant's transaction summary for a date range. init restores the last saved dates,
 * and chaxun checks that both are eight-digit numeric strings, saves them with the merchant id and
 * starts QueryTask. QueryTask posts the id and dates to the summary endpoint off the UI thread and
 * turns the reply into a string map holding respCode and respDesc. onPostExecute then fills the
 * four result fields on code 000, or hides the panel and toasts the description.
 */
package cn.velvania;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvania.http.HttpRequest;
import cn.velvania.util.CommUtil;
import cn.velvania.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ChaxuntixianActivity extends BaseActivity implements View.OnClickListener{

	private Button butback;
	private Button btnchaxun;
	private LinearLayout layout;
	private EditText beginDate = null;
	private EditText endDate = null;
	/**
	 * Separate preferences file holding the last queried dates and merchant id; init reads it and
	 * chaxun writes it.
	 */
	private SharedPreferences authenticationInfo = null;
	private SharedPreferences sp;
	protected ProgressDialog dialog;
	private TextView text1, text2, text3, text4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chaxuntixian_layout);
		allActivity.add(this);
		sp = this.getSharedPreferences("velvania", Context.MODE_PRIVATE);
		// QueryTask shows and dismisses this dialog, which is this class's own field and not the
		// one built in BaseActivity.
		dialog = new ProgressDialog(this);
		init();
	}
	
	private void init() {
		authenticationInfo = getSharedPreferences("shticationInfo",Context.MODE_PRIVATE);
		butback = (Button)findViewById(R.id.btn_back);
		btnchaxun = (Button)findViewById(R.id.btn_chaxun);
		beginDate = (EditText) findViewById(R.id.acc_begin);
		endDate = (EditText) findViewById(R.id.acc_end);
		butback.setOnClickListener(this);
		btnchaxun.setOnClickListener(this);
		beginDate.setOnClickListener(this);
		endDate.setOnClickListener(this);
		
		layout = (LinearLayout)findViewById(R.id.llayout);
		// The results panel stays hidden until a query passes validation.
		layout.setVisibility(View.GONE);
		text1 = (TextView)this.findViewById(R.id.tixian_chaxun_text1);
		text2 = (TextView)this.findViewById(R.id.tixian_chaxun_text2);
		text3 = (TextView)this.findViewById(R.id.tixian_chaxun_text3);
		text4 = (TextView)this.findViewById(R.id.tixian_chaxun_text4);
		
		// Both dates default to empty strings when nothing was saved, so the fields start blank.
		String savedBeginDate = authenticationInfo.getString("beginDate", "");
		String savedEndDate = authenticationInfo.getString("endDate", "");
		beginDate.setText(savedBeginDate);
		endDate.setText(savedEndDate);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_chaxun:
			chaxun();
			break;
		default:
			break;
		}
	}

	private void chaxun() {
		String begin = beginDate.getText().toString();
		String end = endDate.getText().toString();
		// The checks run in order and only the first failure is toasted; for example, begin
		// "1234567" fails the length test before the numeric test is reached.
		if (begin.length() == 0) {
			Toast.makeText(this, "请输入起始时间！", Toast.LENGTH_SHORT).show();
		} else if (begin.length() != 8) {
			Toast.makeText(this, "起始时间必须是8位！", Toast.LENGTH_SHORT).show();
		} else if (end.length() == 0) {
			Toast.makeText(this, "请输入结束时间！", Toast.LENGTH_SHORT).show();
		} else if (end.length() != 8) {
			Toast.makeText(this, "结束时间必须是8位！！", Toast.LENGTH_SHORT).show();
		} else if (!CommUtil.isNumber(begin)) {
			Toast.makeText(this, "起始时间格式不正确！", Toast.LENGTH_SHORT).show();
		} else if (!CommUtil.isNumber(end)) {
			Toast.makeText(this, "结束时间格式不正确！", Toast.LENGTH_SHORT).show();
		} else {
			// The panel is shown before the request finishes, so the fields keep their previous
			// text until onPostExecute, which hides it again when the query fails.
			layout.setVisibility(View.VISIBLE);
			// The merchant id comes from the velvania preferences; it is empty if never stored and
			// is still sent.
			String merId = sp.getString("merId", "");
			
			SharedPreferences.Editor authEdit = authenticationInfo.edit();
			authEdit.putString("authMerId", merId);
			authEdit.putString("beginDate", begin);
			authEdit.putString("endDate", end);
			// commit writes synchronously, so the dates are saved even if the query later fails.
			authEdit.commit();
			
			QueryTask queryTask = new QueryTask();
			queryTask.execute(merId, begin, end);
		}
	}
	
	class QueryTask extends AsyncTask<String, Integer, HashMap<String, String>>
	 {
		@Override
		protected void onPreExecute() {
			dialog.setMessage("正在加载...");
			dialog.show();
		}
	
		@Override
		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap = new HashMap<String, String>();
			try {			
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("merId", params[0]);
				map.put("beginDate", params[1]);
				map.put("endDate", params[2]);
				String requestUrl = Constants.server_host + Constants.server_queryMerTransSum_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				// The helper's 999999 return is mapped to code 999 without parsing; any other
				// reply is parsed as a JSON object.
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject)jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", respDesc);
					// The four totals are read only on code 000; if one is missing, getString
					// throws and the catch turns the result into code 998.
					if (respCode.equals("000")) {
						returnMap.put("payNum", jsonObj.getString("payNum"));
						returnMap.put("payAmt", jsonObj.getString("payAmt"));
						returnMap.put("liqNum", jsonObj.getString("liqNum"));
						returnMap.put("liqAmt", jsonObj.getString("liqAmt"));
					}
				}
			} catch (Exception e) {
				// Any exception, including a reply that is not a JSON object failing the cast,
				// becomes code 998, so onPostExecute always receives respCode and respDesc.
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
			}
			return returnMap;
		}
	
		@Override
		protected void onPostExecute(HashMap<String, String> result) {
			dialog.dismiss();
			// Runs on the UI thread; a 000 result writes each count and amount with its unit
			// appended.
			if ("000".equals(result.get("respCode"))) {
				text1.setText(result.get("payNum") + "笔");
				text2.setText(result.get("payAmt") + "元");
				text3.setText(result.get("liqNum") + "笔");
				text4.setText(result.get("liqAmt") + "元");
			} else {
				layout.setVisibility(View.GONE);
				Toast.makeText(ChaxuntixianActivity.this, result.get("respDesc"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
