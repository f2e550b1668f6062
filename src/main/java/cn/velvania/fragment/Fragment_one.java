package cn.velvania.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvania.ChaxuntixianActivity;
import cn.velvania.ChengxinrenzhengActivity;
import cn.velvania.CreditcardActivity;
import cn.velvania.MainActivity;
import cn.velvania.MakerActivity;
import cn.velvania.MyToZhuanZhangActivity;
import cn.velvania.R;
import cn.velvania.RebateOutActivity;
import cn.velvania.ScoreDetailsAcitivty;
import cn.velvania.ShareActivity;
import cn.velvania.ShrenzhengActivity;
import cn.velvania.WebViewActivity;
import cn.velvania.YuerchaxunActivity;
import cn.velvania.WebViewfenxiangActivity;
import cn.velvania.util.Constants;

public class Fragment_one extends Fragment implements View.OnClickListener{
	private View t1Layout;
	private Activity mainActivity;
	private View yue_layout;
	private View zhuanzhang_layout;
	private View fenxiangzq_layout;
	private View jiaoyicx_layout;
	private View jifen_layout;
	private View dlfenrun_layout;
	private View xykhk_layout;	
	private View daikuan_layout;	
	private View xyksq_layout;	
	private View chuangkezx_layout;	
	private View zhengxinbg_layout;	
	private View kuaidicx_layout;	
	private View weizhangcx_layout;
	private View zsshangcheng_layout;
	private View baozhongbao_layout;
	private View chongzhi_layout;
	private View shipinzs_layout;
	private View caipiao_layout;
	private ImageView mainT1Image;
	private ImageView mainT2Image;
	private TextView mainT1Text;
	private TextView mainT2Text;
	private View shrenzheng_layout;
	private View chengxin_layout;
	private String url;
	private View shoukuan_layout;
	private SharedPreferences sp;
	private String merId;
	private String merName;
	private String loginId;
	private String authStat;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		t1Layout = inflater.inflate(R.layout.mian_fg_one, container, false);
		init(t1Layout);
		return t1Layout;
	}
	private void init(View t1Layout2) {
		mainActivity = (MainActivity) getActivity();
		sp = getActivity().getSharedPreferences("velvania", mainActivity.MODE_PRIVATE);
		merId = sp.getString("merId", "");
		merName = sp.getString("merName", "");
		loginId = sp.getString("loginId", "");
		authStat = sp.getString("isAuthentication", "");
		
		shoukuan_layout = t1Layout2.findViewById(R.id.shoukuan_layout);
		yue_layout = t1Layout2.findViewById(R.id.yue_layout);
		zhuanzhang_layout = t1Layout2.findViewById(R.id.zhuanzhang_layout);
		jiaoyicx_layout = t1Layout2.findViewById(R.id.jiaoyicx_layout);
		xykhk_layout = t1Layout2.findViewById(R.id.xykhk_layout);
		daikuan_layout = t1Layout2.findViewById(R.id.daikuan_layout);
		xyksq_layout = t1Layout2.findViewById(R.id.xyksq_layout);

		zsshangcheng_layout = t1Layout2.findViewById(R.id.RelativeLayout02);
		
		shrenzheng_layout = t1Layout2.findViewById(R.id.shanghurenzheng);
		baozhongbao_layout = t1Layout2.findViewById(R.id.baozhongbao_layout);
		jifen_layout = t1Layout2.findViewById(R.id.jifen_layout);
		dlfenrun_layout = t1Layout2.findViewById(R.id.dlfenrun_layout);
		chongzhi_layout = t1Layout2.findViewById(R.id.chongzhi_layout);
		fenxiangzq_layout = t1Layout2.findViewById(R.id.fenxiangzq_layout);
		
		mainT1Image = (ImageView) getActivity().findViewById(R.id.main_t1_image);
		mainT2Image = (ImageView) getActivity().findViewById(R.id.main_t2_image);
		mainT1Text = (TextView) getActivity().findViewById(R.id.main_t1_text);
		mainT2Text = (TextView) getActivity().findViewById(R.id.main_t2_text);
	
    chuangkezx_layout = t1Layout2.findViewById(R.id.chuangkezx_layout);
	zhengxinbg_layout = t1Layout2.findViewById(R.id.zhengxinbg_layout);
	kuaidicx_layout = t1Layout2.findViewById(R.id.kuaidicx_layout);
	weizhangcx_layout = t1Layout2.findViewById(R.id.weizhangcx_layout);
	shipinzs_layout = t1Layout2.findViewById(R.id.shipinzs_layout);
	
		shrenzheng_layout.setOnClickListener(this);
		chengxin_layout = t1Layout2.findViewById(R.id.chengxin_layout);
		chengxin_layout.setOnClickListener(this);
		caipiao_layout = t1Layout2.findViewById(R.id.caipiao_layout);
		caipiao_layout.setOnClickListener(this);
		
		jifen_layout.setOnClickListener(this);
		chuangkezx_layout.setOnClickListener(this);
		zhengxinbg_layout.setOnClickListener(this);
		kuaidicx_layout.setOnClickListener(this);
		weizhangcx_layout.setOnClickListener(this);
		shipinzs_layout.setOnClickListener(this);
		shoukuan_layout.setOnClickListener(this);
		yue_layout.setOnClickListener(this);
		zhuanzhang_layout.setOnClickListener(this);
		jiaoyicx_layout.setOnClickListener(this);
		chongzhi_layout.setOnClickListener(this);
		xykhk_layout.setOnClickListener(this);
		daikuan_layout.setOnClickListener(this);
		xyksq_layout.setOnClickListener(this);
		zsshangcheng_layout.setOnClickListener(this);
		baozhongbao_layout.setOnClickListener(this);
		dlfenrun_layout.setOnClickListener(this);
		fenxiangzq_layout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		getFragmentManager().beginTransaction();
		switch (v.getId()) {
		case R.id.shoukuan_layout:
		case R.id.RelativeLayout02:
			Toast.makeText(mainActivity, "敬请期待！", Toast.LENGTH_LONG).show();
			break;
		case R.id.yue_layout:
					Intent i = new Intent(mainActivity, YuerchaxunActivity.class);
					startActivity(i);
			break;
		case R.id.zhuanzhang_layout:
			Intent i1 = new Intent(mainActivity, MyToZhuanZhangActivity.class);
			startActivity(i1);
		break;
		case R.id.jiaoyicx_layout:
			Intent i2 = new Intent(mainActivity, ChaxuntixianActivity.class);
			startActivity(i2);
		break;
		case R.id.jifen_layout:
			Intent i20 = new Intent(mainActivity, ScoreDetailsAcitivty.class);
			startActivity(i20);
		break;
		case R.id.xykhk_layout:
			Intent i3 = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0012";
			i3.putExtra("url",url);
			i3.putExtra("title","信用卡互还");
			startActivity(i3);
		break;
		case R.id.xyksq_layout:
			if("S".equals(authStat)){
				Intent i4 = new Intent(mainActivity, CreditcardActivity.class);
				startActivity(i4);
			}else{
				Toast.makeText(mainActivity, "未实名认证，暂不可以申请信用卡！", Toast.LENGTH_LONG).show();
			}
		break;
		
		case R.id.dlfenrun_layout:
			Intent i5 = new Intent(mainActivity, RebateOutActivity.class);
			startActivity(i5);
		break;
		
		case R.id.fenxiangzq_layout:
			Intent i6 = new Intent(mainActivity, ShareActivity.class);
			startActivity(i6);
		break;
		case R.id.shanghurenzheng:
			Intent i7 = new Intent(mainActivity, ShrenzhengActivity.class);
			startActivity(i7);
		break;
		
		case R.id.baozhongbao_layout:
			Intent i8 = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0000";
			i8.putExtra("url",url);
			i8.putExtra("title","宝中宝");
			startActivity(i8);
		break;
		case R.id.daikuan_layout:
			Intent i9 = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0020";
			i9.putExtra("url",url);
			i9.putExtra("title","我要贷款");
			startActivity(i9);
		break;
		case R.id.caipiao_layout:
			Intent i10 = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0032";
			i10.putExtra("url",url);
			i10.putExtra("title","掌上彩票");
			startActivity(i10);
		break;
		case R.id.chongzhi_layout:
			Intent i11 = new Intent(mainActivity, WebViewfenxiangActivity.class);
			String url1 = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0001";
			i11.putExtra("url",url1);
			i11.putExtra("title","话费充值");
			startActivity(i11);
		break;
		case R.id.chuangkezx_layout:
			Intent i12 = new Intent(mainActivity, MakerActivity.class);
			startActivity(i12);
		break;
		case R.id.kuaidicx_layout:
			Intent i13 = new Intent(mainActivity, WebViewActivity.class);
			i13.putExtra("url","http://www.kuaidi100.com");
			i13.putExtra("title","快递查询");
			mainActivity.startActivity(i13);
		break;
		case R.id.weizhangcx_layout:
			Intent i14 = new Intent(mainActivity, WebViewActivity.class);
			i14.putExtra("url","http://m2.weizhang8.cn");
			i14.putExtra("title","违章查询");
			mainActivity.startActivity(i14);
		break;
		case R.id.zhengxinbg_layout:
			Intent i15 = new Intent(mainActivity, WebViewActivity.class);
			i15.putExtra("url","http://www.kuaicha.info");
			i15.putExtra("title","征信查询");
			mainActivity.startActivity(i15);
		break;
		case R.id.chengxin_layout:
			Intent i17 = new Intent(mainActivity, ChengxinrenzhengActivity.class);
			startActivity(i17);
		break;
		case R.id.shipinzs_layout:	
			Toast.makeText(mainActivity, "暂未开通！", Toast.LENGTH_LONG).show();
		break;
		}
	}
}
