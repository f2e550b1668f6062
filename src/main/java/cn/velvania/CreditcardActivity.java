/*
 * Menu of credit card application entries. init sets this activity as the click listener on the
 * back button and on six card-issuer layouts, and onClick routes by view id. One layout opens a
 * dedicated screen, four open WebViewActivity and one opens WebViewjiaotActivity. Each web entry
 * passes its page address and heading as the string extras url and title.
 */
package cn.velvania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CreditcardActivity extends BaseActivity implements View.OnClickListener {
	private Button butback;
	private View minsheng_layout;
	private View xingye_layout;
	private View zhongxin_layout;
	private View guangda_layout;
	private View pufa_layout;
	private View jiaotong_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcard_layout);
		allActivity.add(this);
		init();
	}

	/**
	 * Each view is looked up in creditcard_layout; if an id were absent, findViewById would return
	 * null and the following setOnClickListener call would throw.
	 */
	private void init() {
		butback = (Button) findViewById(R.id.btn_back);
		butback.setOnClickListener(this);

		minsheng_layout = findViewById(R.id.minsheng_layout);
		minsheng_layout.setOnClickListener(this);

		xingye_layout =  findViewById(R.id.xingye_layout);
		xingye_layout.setOnClickListener(this);
		zhongxin_layout = findViewById(R.id.zhongxin_layout);
		zhongxin_layout.setOnClickListener(this);
		guangda_layout =  findViewById(R.id.guangda_layout);
		guangda_layout.setOnClickListener(this);
		pufa_layout =  findViewById(R.id.pufa_layout);
		pufa_layout.setOnClickListener(this);
		jiaotong_layout = findViewById(R.id.jiaotong_layout);
		jiaotong_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back only finishes this screen, returning to the activity beneath it.
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.minsheng_layout:
			// This entry opens its own activity and passes no extras, unlike the web entries
			// below.
			Intent intent =new Intent(this,MinshengCreditcardActivity.class);
			startActivity(intent);
			break;
		case R.id.xingye_layout:
			// The page address and heading travel as the extras url and title.
			Intent xingyeIntent = new Intent(this, WebViewActivity.class);
			xingyeIntent.putExtra("url", "https://ccshop.cib.com.cn:8010/application/cardapp/Fast/TwoBar/viewNew?id=21c52441542345d68097d61966e61990");
	        xingyeIntent.putExtra("title", "兴业银行信用卡在线申请");
	        startActivity(xingyeIntent);
			break;
		case R.id.zhongxin_layout:
			Intent zhongxinIntent = new Intent(this, WebViewActivity.class);
			zhongxinIntent.putExtra("url", "http://creditcard.ecitic.com/h5/shenqing/shanghu/yika.html?sid=SJOQDZZBDZ");
	        zhongxinIntent.putExtra("title", "中信银行信用卡在线申请");
	        startActivity(zhongxinIntent);
			break;
		case R.id.guangda_layout:
			Intent guangdaIntent = new Intent(this, WebViewActivity.class);
			guangdaIntent.putExtra("url", "https://xyk.cebbank.com/cebmms/apply/ps/card-list.htm?level=124&pro_code=FHTG173763SJ05SHKD");
			guangdaIntent.putExtra("title", "光大银行信用卡在线申请");
	        startActivity(guangdaIntent);
			break;
		case R.id.pufa_layout:
			Intent pufaIntent = new Intent(this, WebViewActivity.class);
			pufaIntent.putExtra("url", "https://ecentre.spdbccc.com.cn/creditcard/indexActivity.htm?data=P1490762&itemcode=2017040504");
			pufaIntent.putExtra("title", "浦发银行信用卡在线申请");
	        startActivity(pufaIntent);
			break;
		case R.id.jiaotong_layout:
			// This entry alone targets WebViewjiaotActivity, yet it passes the same url and title
			// extras as the WebViewActivity cases.
			Intent jiaotongIntent = new Intent(this, WebViewjiaotActivity.class);
			jiaotongIntent.putExtra("url", "https://creditcardapp.bankcomm.com/applynew/front/apply/track/record.html?trackCode=A030216052953");
			jiaotongIntent.putExtra("title", "交通银行信用卡在线申请");
			startActivity(jiaotongIntent);
			break;
		// Clicks from views without a matching case are ignored.
		default:
			break;
		}
	}
}
