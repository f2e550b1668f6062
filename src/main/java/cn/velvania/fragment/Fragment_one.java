/*
 * Builds the home grid of service tiles and routes each tap to a screen, a web page or a toast.
 * init reads merId, merName, loginId and the authentication flag once from the "velvania"
 * preferences and registers the fragment as click listener on every tile. onClick switches on the
 * tapped view's id. External-system tiles build a login URL from agentId, merId and a fixed
 * extSysId and open it in WebViewfenxiangActivity, while the plain web tiles open fixed addresses
 * in WebViewActivity. Because preferences are read only when the view is created, later changes to
 * them are not seen until the fragment's view is rebuilt.
 */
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
	/**
	 * Shared by several onClick cases, and each overwrites it before use; the top-up case uses its
	 * own local variable instead.
	 */
	private String url;
	private View shoukuan_layout;
	/**
	 * Filled in init; the four strings below are snapshots taken when the view was created.
	 */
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
	private void init(View rootView) {
		mainActivity = getActivity();
		// Missing keys fall back to empty strings, so an empty merId ends up in the URLs as
		// "merId=&".
		sp = getActivity().getSharedPreferences("velvania", Activity.MODE_PRIVATE);
		merId = sp.getString("merId", "");
		merName = sp.getString("merName", "");
		loginId = sp.getString("loginId", "");
		authStat = sp.getString("isAuthentication", "");
		
		shoukuan_layout = rootView.findViewById(R.id.shoukuan_layout);
		yue_layout = rootView.findViewById(R.id.yue_layout);
		zhuanzhang_layout = rootView.findViewById(R.id.zhuanzhang_layout);
		jiaoyicx_layout = rootView.findViewById(R.id.jiaoyicx_layout);
		xykhk_layout = rootView.findViewById(R.id.xykhk_layout);
		daikuan_layout = rootView.findViewById(R.id.daikuan_layout);
		xyksq_layout = rootView.findViewById(R.id.xyksq_layout);

		// The mall tile has the generic id RelativeLayout02, and onClick matches that same id to
		// show the coming-soon toast.
		zsshangcheng_layout = rootView.findViewById(R.id.RelativeLayout02);
		
		shrenzheng_layout = rootView.findViewById(R.id.shanghurenzheng);
		baozhongbao_layout = rootView.findViewById(R.id.baozhongbao_layout);
		jifen_layout = rootView.findViewById(R.id.jifen_layout);
		dlfenrun_layout = rootView.findViewById(R.id.dlfenrun_layout);
		chongzhi_layout = rootView.findViewById(R.id.chongzhi_layout);
		fenxiangzq_layout = rootView.findViewById(R.id.fenxiangzq_layout);
		
		// These four views are looked up in the host activity's layout, not in rootView, so they
		// resolve only when this fragment sits in an activity whose layout contains those ids;
		// otherwise they are null.
		mainT1Image = (ImageView) getActivity().findViewById(R.id.main_t1_image);
		mainT2Image = (ImageView) getActivity().findViewById(R.id.main_t2_image);
		mainT1Text = (TextView) getActivity().findViewById(R.id.main_t1_text);
		mainT2Text = (TextView) getActivity().findViewById(R.id.main_t2_text);
	
    chuangkezx_layout = rootView.findViewById(R.id.chuangkezx_layout);
	zhengxinbg_layout = rootView.findViewById(R.id.zhengxinbg_layout);
	kuaidicx_layout = rootView.findViewById(R.id.kuaidicx_layout);
	weizhangcx_layout = rootView.findViewById(R.id.weizhangcx_layout);
	shipinzs_layout = rootView.findViewById(R.id.shipinzs_layout);
	
		// rootView.findViewById returns null for an id absent from the inflated layout, and the
		// matching setOnClickListener call would then throw, so every tile id used here must exist
		// in mian_fg_one.
		shrenzheng_layout.setOnClickListener(this);
		chengxin_layout = rootView.findViewById(R.id.chengxin_layout);
		chengxin_layout.setOnClickListener(this);
		caipiao_layout = rootView.findViewById(R.id.caipiao_layout);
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
		// The two cases share one body, so both the receipt tile and the mall tile only show the
		// coming-soon toast.
		case R.id.shoukuan_layout:
		case R.id.RelativeLayout02:
			Toast.makeText(mainActivity, "敬请期待！", Toast.LENGTH_LONG).show();
			break;
		case R.id.yue_layout:
					Intent yueIntent = new Intent(mainActivity, YuerchaxunActivity.class);
					startActivity(yueIntent);
			break;
		case R.id.zhuanzhang_layout:
			Intent zhuanzhangIntent = new Intent(mainActivity, MyToZhuanZhangActivity.class);
			startActivity(zhuanzhangIntent);
		break;
		case R.id.jiaoyicx_layout:
			Intent jiaoyicxIntent = new Intent(mainActivity, ChaxuntixianActivity.class);
			startActivity(jiaoyicxIntent);
		break;
		case R.id.jifen_layout:
			Intent jifenIntent = new Intent(mainActivity, ScoreDetailsAcitivty.class);
			startActivity(jifenIntent);
		break;
		case R.id.xykhk_layout:
			Intent xykhkIntent = new Intent(mainActivity, WebViewfenxiangActivity.class);
			// The result is server_host + server_extSysLogin_url + "?agentId=" + agent id +
			// "&merId=" + merId + "&extSysId=0012"; the other external tiles differ only in that
			// code and in the title.
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0012";
			xykhkIntent.putExtra("url",url);
			xykhkIntent.putExtra("title","信用卡互还");
			startActivity(xykhkIntent);
		break;
		case R.id.xyksq_layout:
			// Only the exact value "S" allows the application; an empty flag (key never saved) or
			// any other value shows the not-verified toast.
			if("S".equals(authStat)){
				Intent xyksqIntent = new Intent(mainActivity, CreditcardActivity.class);
				startActivity(xyksqIntent);
			}else{
				Toast.makeText(mainActivity, "未实名认证，暂不可以申请信用卡！", Toast.LENGTH_LONG).show();
			}
		break;
		
		case R.id.dlfenrun_layout:
			Intent dlfenrunIntent = new Intent(mainActivity, RebateOutActivity.class);
			startActivity(dlfenrunIntent);
		break;
		
		case R.id.fenxiangzq_layout:
			Intent fenxiangzqIntent = new Intent(mainActivity, ShareActivity.class);
			startActivity(fenxiangzqIntent);
		break;
		case R.id.shanghurenzheng:
			Intent shrenzhengIntent = new Intent(mainActivity, ShrenzhengActivity.class);
			startActivity(shrenzhengIntent);
		break;
		
		case R.id.baozhongbao_layout:
			Intent baozhongbaoIntent = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0000";
			baozhongbaoIntent.putExtra("url",url);
			baozhongbaoIntent.putExtra("title","宝中宝");
			startActivity(baozhongbaoIntent);
		break;
		case R.id.daikuan_layout:
			Intent daikuanIntent = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0020";
			daikuanIntent.putExtra("url",url);
			daikuanIntent.putExtra("title","我要贷款");
			startActivity(daikuanIntent);
		break;
		case R.id.caipiao_layout:
			Intent caipiaoIntent = new Intent(mainActivity, WebViewfenxiangActivity.class);
			url = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0032";
			caipiaoIntent.putExtra("url",url);
			caipiaoIntent.putExtra("title","掌上彩票");
			startActivity(caipiaoIntent);
		break;
		case R.id.chongzhi_layout:
			Intent chongzhiIntent = new Intent(mainActivity, WebViewfenxiangActivity.class);
			// Same URL format with code 0001, built in a local variable, so the url field keeps
			// its previous value after this tap.
			String chongzhiUrl = Constants.server_host+Constants.server_extSysLogin_url+"?"+"agentId="+Constants.server_agent_id+"&"+
					"merId="+merId+"&"+"extSysId="+"0001";
			chongzhiIntent.putExtra("url",chongzhiUrl);
			chongzhiIntent.putExtra("title","话费充值");
			startActivity(chongzhiIntent);
		break;
		case R.id.chuangkezx_layout:
			Intent chuangkezxIntent = new Intent(mainActivity, MakerActivity.class);
			startActivity(chuangkezxIntent);
		break;
		case R.id.kuaidicx_layout:
			Intent kuaidicxIntent = new Intent(mainActivity, WebViewActivity.class);
			kuaidicxIntent.putExtra("url","http://www.kuaidi100.com");
			kuaidicxIntent.putExtra("title","快递查询");
			// These three web tiles launch through the host activity's startActivity, while the
			// other cases call the fragment's own startActivity.
			mainActivity.startActivity(kuaidicxIntent);
		break;
		case R.id.weizhangcx_layout:
			Intent weizhangcxIntent = new Intent(mainActivity, WebViewActivity.class);
			weizhangcxIntent.putExtra("url","http://m2.weizhang8.cn");
			weizhangcxIntent.putExtra("title","违章查询");
			mainActivity.startActivity(weizhangcxIntent);
		break;
		case R.id.zhengxinbg_layout:
			Intent zhengxinbgIntent = new Intent(mainActivity, WebViewActivity.class);
			zhengxinbgIntent.putExtra("url","http://www.kuaicha.info");
			zhengxinbgIntent.putExtra("title","征信查询");
			mainActivity.startActivity(zhengxinbgIntent);
		break;
		case R.id.chengxin_layout:
			Intent chengxinIntent = new Intent(mainActivity, ChengxinrenzhengActivity.class);
			startActivity(chengxinIntent);
		break;
		// This tile opens nothing; it only shows a not-yet-available toast.
		case R.id.shipinzs_layout:	
			Toast.makeText(mainActivity, "暂未开通！", Toast.LENGTH_LONG).show();
		break;
		}
	}
}
