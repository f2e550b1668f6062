/*
 * Shows the share screen for the logged-in merchant: a banner carousel, three tabs that swap a
 * fragment into main_viewbackground, and buttons that send an invite link through WeChat, SMS, a
 * plain-text chooser or a QR-code web page. initView reads the merchant's fields from sp and sets
 * shareUrl to a link built from Constants.server_doReg_url and loginId. It then starts InitTask,
 * whose result either asks for a new login or stores the merchant's totals. onClick is the single
 * listener for every button, including the views of the WeChat action sheet it inflates on demand.
 * ShareSDK reports the outcome to onCancel, onComplete and onError, which post codes to handler so
 * the toast is shown on the handler's thread.
 */
package cn.velvania;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.velvania.fragment.SelectFragment1;
import cn.velvania.fragment.SelectFragment2;
import cn.velvania.fragment.SelectFragment3;
import cn.velvania.http.HttpRequest;
import cn.velvania.util.Constants;
import cn.velvania.view.ImageCycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 分享主页类
 *
 */
@SuppressLint({ "HandlerLeak", "InflateParams", "RtlHardcoded" })
public class ShareActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
	// Set each time the WeChat entry is tapped and only then; the three action-sheet cases in
	// onClick dismiss it, and they can only fire once it exists because their views are created
	// together with it.
	private Dialog Wxdialog;
	/* 分享 页面布局 控件 */
	private View view;
	// Views of the inflated share layout, replaced on every tap of the WeChat entry, so they
	// always belong to the dialog held in Wxdialog.
	private View share_wechat_layout, share_wxfriend_layout;

	private TextView txt_cancel;
	private Button btn_back, share_record;
	private View weixinfriendView, scanningView, noteView, qqView;
	// Holds this activity for the inner classes and listeners; it is assigned in onCreate only
	// after initView has run.
	private ShareActivity shareActivity;
	// Tab highlighting used by every tab change: the selected tab gets the _lanse drawable and
	// whilte text, the other two get _baise and all_page_bg. btn_huiyuansj sits beside them and is
	// shown or hidden per tab and merchant type.
	private View yuangong_layout, dianzhang_layout, laoban_layout;
	private Button btn_yuangong, btn_dianzhang, btn_laoban,btn_huiyuansj;
	// Read once from sp in initView; a missing key reads as an empty string, and then merType
	// matches no branch and no fragment is placed.
	private String loginId, merId, merType, merName;
	// Begun in onCreate and committed by one branch of initView; onClick uses a local transaction
	// of its own instead.
	FragmentTransaction transaction;
	private ImageCycleView mAdView;
	private ArrayList<Integer> mImageIds = null;
	private ArrayList<String> mImageTitle = null;
	protected ProgressDialog progressDialog;
	/**
	 * 分享链接
	 */
	private String shareUrl;

	/**
	 * 首页轮转图类型
	 */
	public int stype = 1;

	// Order matters: the layout must be set before initView looks up views, and the transaction
	// must exist before initView commits a fragment. shareActivity is set after InitTask has
	// started, which works because onPostExecute runs on the main thread only after onCreate has
	// returned.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		// fragment
		transaction = getSupportFragmentManager().beginTransaction();

		initView();
		initBanner();
		shareActivity = ShareActivity.this;
		// 初始化shareSDK
		ShareSDK.initSDK(shareActivity);
	}

	/**
	 * 初始化 layout 控件
	 *
	 *
	 */
	private void initView() {

		// sp comes from BaseActivity; with no stored merName the shared text starts "来自的分享 ".
		merName = sp.getString("merName", "");
		loginId = sp.getString("loginId", "");
		merId = sp.getString("merId", "");
		merType = sp.getString("merType", "");

		share_record = (Button) findViewById(R.id.btn_fenxiangjl);
		btn_back = (Button) findViewById(R.id.btn_back);
		weixinfriendView = findViewById(R.id.main_weixinfriend);
		scanningView = findViewById(R.id.main_share_scanning);
		noteView = findViewById(R.id.main_share_note);
		qqView = findViewById(R.id.main_share_qq);

		yuangong_layout = findViewById(R.id.yuangong_layout);
		dianzhang_layout = findViewById(R.id.dianzhang_layout);
		laoban_layout = findViewById(R.id.laoban_layout);
		btn_yuangong = (Button) findViewById(R.id.btn_yuangong);
		btn_dianzhang = (Button) findViewById(R.id.btn_dianzhang);
		btn_laoban = (Button) findViewById(R.id.btn_laoban);
		btn_huiyuansj = (Button) findViewById(R.id.btn_huiyuansj);
		// Every clickable view routes to the single onClick below, which tells them apart by view
		// id.
		weixinfriendView.setOnClickListener(this);
		scanningView.setOnClickListener(this);
		noteView.setOnClickListener(this);
		qqView.setOnClickListener(this);
		share_record.setOnClickListener(this);
		btn_back.setOnClickListener(this);

		yuangong_layout.setOnClickListener(this);
		dianzhang_layout.setOnClickListener(this);
		laoban_layout.setOnClickListener(this);
		btn_yuangong.setOnClickListener(this);
		btn_dianzhang.setOnClickListener(this);
		btn_laoban.setOnClickListener(this);
		btn_huiyuansj.setOnClickListener(this);


		// This invite link, keyed by the login mobile number, is the shareUrl from the start, so a
		// share sent before or without the query's answer carries it too.
		String invite_url = Constants.server_host
				+ Constants.server_doReg_url + "?agentId="
				+ Constants.server_agent_id + "&mobile=" + loginId;
		shareUrl = invite_url;
		// Params are merId, loginId and the invite URL in that order; doInBackground reads them by
		// index and hands the URL back as payUrl.
		InitTask initTask = new InitTask();
		initTask.execute(merId, loginId, invite_url);

		// 根据不同商户加载出不同fragment页面
		if (merType.equals("A")) {
			// Type A starts on the first tab. For a merType other than A, B or C no fragment or
			// highlight is set, and for A and B btn_huiyuansj keeps its layout visibility.
			transaction.replace(R.id.main_viewbackground, new SelectFragment1());
			transaction.commit();

			btn_yuangong.setTextColor(getResources().getColor(R.color.whilte));
			btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
			btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

			yuangong_layout.setBackgroundResource(R.drawable.bg_you_lanse);
			dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
			laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);

		} else if (merType.equals("B")) {
			// Type B starts on the middle tab with SelectFragment2.
			transaction.replace(R.id.main_viewbackground, new SelectFragment2());
			transaction.commit();

			btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
			btn_dianzhang.setTextColor(getResources().getColor(R.color.whilte));
			btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

			yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
			dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_lanse);
			laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);

		} else if (merType.equals("C")) {
			// Type C starts on the last tab and hides btn_huiyuansj, matching what the last tab
			// does in onClick.
			transaction.replace(R.id.main_viewbackground, new SelectFragment3());
			transaction.commit();
			btn_huiyuansj.setVisibility(View.GONE);
			btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
			btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
			btn_laoban.setTextColor(getResources().getColor(R.color.whilte));

			yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
			dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
			laoban_layout.setBackgroundResource(R.drawable.bg_zuo_lanse);
		}
	}

	/**
	 * 首页轮转图
	 */
	private void initBanner() {
		// Image ids and titles are paired by index, so both lists must stay the same length:
		// banner4 goes with 广州, banner5 with 北京, banner6 with 深圳.
		mImageIds = new ArrayList<>();// 图片ID

		Collections.addAll(mImageIds, R.drawable.banner4,R.drawable.banner5,R.drawable.banner6);

		mImageTitle = new ArrayList<>();// 图片下标 文字说明
		Collections.addAll(mImageTitle, "广州","北京","深圳");

		mAdView = (ImageCycleView) findViewById(R.id.ad_view);
		// mAdCycleViewListener is a field initialized when the activity is constructed, so it is
		// already non-null here; stype is passed through unchanged.
		mAdView.setImageResources(mImageIds, mImageTitle, mAdCycleViewListener,
				stype);
	}

	/**
	 * 图片轮转绑定点击监听
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener(){
		// Banner taps are accepted but do nothing.
		@Override
		public void onImageClick(int position, View imageView){
		}
	};

	// 按钮监听
	@Override
	public void onClick(View v) {

		// An exception in any branch, such as no app handling the SMS or chooser intent, is caught
		// below and only printed, so a failed tap leaves the screen as it was.
		try {
			// shareStr is built on every click but used only by the SMS and plain-text branches;
			// it embeds shareUrl as it stands at the moment of the tap.
			String appName = getString(R.string.app_name);
			String shareStr="来自" + merName +"的分享 "+ appName
					+ "APP 下载注册地址"+shareUrl;
			// A fresh transaction per click shadows the field; only the tab branches add a replace
			// to it.
			FragmentManager fragmentManager;
			FragmentTransaction transaction;
			fragmentManager = getSupportFragmentManager();
			// 开启Fragment事务
			transaction = fragmentManager.beginTransaction();
			switch (v.getId()) {
				case R.id.btn_back:
					finish();
					break;

				// Reached only from the action sheet built in the main_weixinfriend branch: the
				// sheet is dismissed first, then a webpage card carrying shareUrl and the bundled
				// image is sent to WeChat chat.
				case R.id.share_wechat_layout:
					System.out.println(shareUrl);
					Wxdialog.dismiss();
					Platform.ShareParams spWechat = new Platform.ShareParams();
					spWechat.setShareType(Platform.SHARE_WEBPAGE);
					spWechat.setTitle("中国最好的无卡支付，免费注册下载，三级裂变，分润秒结，让你躺着也能赚大钱！");
					spWechat.setText("来自" + appName + merName
							+ "的分享！ 养卡提额，推广挣分润，月入过万不是梦！");
					spWechat.setUrl(shareUrl);
					spWechat.setImageData(BitmapFactory.decodeResource(
							getResources(), R.drawable.zhangshangbao));
					Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
					// Registering this activity as the listener routes the outcome to onCancel,
					// onComplete or onError.
					wechat.setPlatformActionListener(ShareActivity.this); // 设置分享事件回调
					wechat.share(spWechat);
					break;
				// Same card as the chat branch, but sent through WechatMoments.
				case R.id.share_wxfriend_layout:
					Wxdialog.dismiss();
					Platform.ShareParams spWxfriend = new Platform.ShareParams();
					spWxfriend.setShareType(Platform.SHARE_WEBPAGE);
					spWxfriend.setTitle("中国最好的无卡支付，免费注册下载，三级裂变，分润秒结，让你躺着也能赚大钱！");
					spWxfriend.setText("来自" + appName + merName
							+ "的分享！ 养卡提额，推广挣分润，月入过万不是梦！");
					spWxfriend.setUrl(shareUrl);
					spWxfriend.setImageData(BitmapFactory.decodeResource(
							getResources(), R.drawable.zhangshangbao));
					Platform wxfriend = ShareSDK.getPlatform(WechatMoments.NAME);
					wxfriend.setPlatformActionListener(ShareActivity.this); // 设置分享事件回调
					wxfriend.share(spWxfriend);
					break;
				// Cancel on the sheet only closes it.
				case R.id.txt_cancel:
					Wxdialog.dismiss();
					break;
				// Opens MerListActivity with no extras.
				case R.id.btn_fenxiangjl:
					Intent i = new Intent(shareActivity, MerListActivity.class);
					startActivity(i);
					break;

				// The first tab always shows SelectFragment1 whatever the type; merType only
				// decides btn_huiyuansj, visible for A and hidden for B and C. If merType is none
				// of A, B or C, the tab taps change nothing.
				case R.id.btn_yuangong:

					if (merType.equals("A")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment1());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.VISIBLE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.whilte));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_lanse);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);

					} else if (merType.equals("B")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment1());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.whilte));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_lanse);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);

					} else if (merType.equals("C")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment1());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.whilte));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_lanse);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);
					}
					break;
				// The middle tab always shows SelectFragment2; btn_huiyuansj is visible for A and
				// B and hidden for C.
				case R.id.btn_dianzhang:
					if (merType.equals("A")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment2());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.VISIBLE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.whilte));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_lanse);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);

					} else if (merType.equals("B")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment2());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.VISIBLE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.whilte));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_lanse);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);
					}else if (merType.equals("C")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment2());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.whilte));
						btn_laoban.setTextColor(getResources().getColor(R.color.all_page_bg));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_lanse);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_baise);
					}
					break;
				// The last tab always shows SelectFragment3 and hides btn_huiyuansj; the branches
				// test C, B and A in that order but do the same work.
				case R.id.btn_laoban:
					if (merType.equals("C")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment3());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.whilte));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_lanse);
					} else if (merType.equals("B")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment3());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.whilte));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_lanse);
					} else if (merType.equals("A")) {
						transaction.replace(R.id.main_viewbackground,
								new SelectFragment3());
						transaction.commit();
						btn_huiyuansj.setVisibility(View.GONE);
						btn_yuangong.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_dianzhang.setTextColor(getResources().getColor(R.color.all_page_bg));
						btn_laoban.setTextColor(getResources().getColor(R.color.whilte));

						yuangong_layout.setBackgroundResource(R.drawable.bg_you_baise);
						dianzhang_layout.setBackgroundResource(R.drawable.bg_middle_baise);
						laoban_layout.setBackgroundResource(R.drawable.bg_zuo_lanse);
					}
					break;
				// Opens UpgradeActivity with no extras.
				case R.id.btn_huiyuansj:
					Intent upgrade = new Intent(shareActivity, UpgradeActivity.class);
					startActivity(upgrade);
					break;
				// Builds the WeChat action sheet anew on each tap; its three views share this
				// onClick, which is why their cases sit in the same switch.
				case R.id.main_weixinfriend:
					view = LayoutInflater.from(shareActivity).inflate(
						R.layout.share, null);
					/* 分享页面 */
					share_wechat_layout=view.findViewById(R.id.share_wechat_layout);
					share_wxfriend_layout=view.findViewById(R.id.share_wxfriend_layout);
					txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
					share_wechat_layout.setOnClickListener(this);
					share_wxfriend_layout.setOnClickListener(this);
					txt_cancel.setOnClickListener(this);

					Wxdialog = new Dialog(shareActivity,
						R.style.ActionSheetDialogStyle);
					Wxdialog.setContentView(view);
					Window dialogWindow = Wxdialog.getWindow();
					// LEFT|BOTTOM gravity with zero offsets and full width pins the sheet across
					// the bottom edge of the screen.
					dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
					WindowManager.LayoutParams lp = dialogWindow
						.getAttributes();
					lp.width = WindowManager.LayoutParams.FILL_PARENT;
					lp.x = 0;
					lp.y = 0;
					dialogWindow.setAttributes(lp);
					Wxdialog.show();
					break;
				// Reuses the Intent variable i declared in the btn_fenxiangjl case; all switch
				// cases share one scope, and assigning it here keeps it usable even when that case
				// did not run.
				case R.id.main_share_scanning:
					i = new Intent(shareActivity, WebViewMoreActivity.class);
					// The QR-code page is addressed by agentId, merId and loginId; the page title
					// is merName, and the extra key falg is set to "1".
					String url = Constants.server_host +
					Constants.server_createtgqrcode_url +"?agentId="
							+ Constants.server_agent_id + "&merId=" + merId
							+ "&loginId=" + loginId;
					i.putExtra("url",url);
					i.putExtra("title", merName);
					i.putExtra("falg", "1");
					shareActivity.startActivity(i);
					break;
				case R.id.main_share_note:
					// 短信 短信内容
					sendSms(shareActivity,shareStr);
					break;
				// Despite the QQ label this goes through initShareIntent, which lets the user pick
				// any app that takes plain text.
				case R.id.main_share_qq:
					initShareIntent(appName, shareStr);
					break;
				default:
					break;
			}
			transaction.commit();
		} catch (Exception e) {
			// Exceptions are printed only; the user sees no message.
			e.printStackTrace();
		}
	}

	// 短信
	private void sendSms(Context context,String smsBody) {
		// 调用系统发送短信
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		// smsto: with no number opens the messaging app with an empty recipient; the body goes in
		// the sms_body extra.
		sendIntent.setData(Uri.parse("smsto:"));
		sendIntent.putExtra("sms_body", smsBody);
		// If no app handles SENDTO, the exception propagates to onClick's catch.
		context.startActivity(sendIntent);
	}

	// QQ
	private void initShareIntent(String appName,String shareStr) {
		// ACTION_SEND with text/plain matches every app that accepts plain text, not only QQ.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, shareStr);
		// The chooser is titled with the app name and is always shown, even when only one app
		// could handle the intent.
		startActivity(Intent.createChooser(intent, appName));
	}

	// Built with the no-argument constructor while the activity is constructed, so it is bound to
	// the main looper and its toasts run there, whichever thread posts the message.
	@SuppressLint("ShowToast")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes come from the three callbacks below: 0 is cancel, 1 is success, and any other
			// value (only 2 is sent) shows the not-installed message.
			if (msg.what == 0) {
				// 显示"取消分享"
				Toast.makeText(shareActivity, "取消分享", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1) {
				// 显示"分享成功"
				Toast.makeText(shareActivity, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				// 显示"您的手机未安装微信，请安装……"
				Toast.makeText(shareActivity, "您的手机未安装微信，请安装……", Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 分享相关回调有三个方法
	@Override
	// 操作取消 回调
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(0);
		// 发送“取消分享”
	}

	@Override
	// 操作完成 回调
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		// The platform's result map is ignored; only code 1 is posted.
		handler.sendEmptyMessage(1);
		// 发送"分享成功"
	}

	@Override
	// 操作失败回调
	public void onError(Platform platform, int action, Throwable error) {
		// Every error, whatever its cause, posts code 2 and so shows the not-installed toast; the
		// Throwable is not inspected.
		handler.sendEmptyMessage(2);
		// 发送"您的手机未安装微信，请安装……"
	}

	// Runs the merchant-info query off the main thread and returns a map of string fields;
	// respCode is set on every path, and onPostExecute acts on it.
	class InitTask extends
			AsyncTask<String, Integer, HashMap<String, String>> {

		/**
		 * Nothing to prepare; no progress is shown.
		 */
		@Override
		protected void onPreExecute() {
		}

		protected HashMap<String, String> doInBackground(String... params) {
			HashMap<String, String> returnMap = new HashMap<>();
			try {
				// With fewer than three params this index throws, and the task returns 998 at once
				// without querying.
				String payUrl = params[2];
				returnMap.put("payUrl", payUrl);
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
				return returnMap;
			}

			// A failure at any step here (network, top-level JSON that is not an object, a missing
			// key) ends in 998 / 系统异常, which overwrites any codes stored before the failure.
			try {
				HashMap<String, String> map = new HashMap<>();
				map.put("merId", params[0]);
				map.put("loginId", params[1]);
				String requestUrl = Constants.server_host
						+ Constants.server_queryMerInfo_url;
				String responseStr = HttpRequest.getResponse(requestUrl, map);
				// HttpRequest signals a network failure with the string 999999, which becomes
				// respCode 999 here.
				if ("999999".equals(responseStr)) {
					returnMap.put("respCode", "999");
					returnMap.put("respDesc", "网络异常");
				} else {
					JSONTokener jsonParser = new JSONTokener(responseStr);
					JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
					String respCode = jsonObj.getString("respCode");
					String respDesc = jsonObj.getString("respDesc");
					returnMap.put("respCode", respCode);
					returnMap.put("respDesc", respDesc);
					// The three totals are copied only on 000; if one is missing, getString throws
					// and the result becomes 998.
					if (respCode.equals("000")) {
						returnMap.put("tgBalSum", jsonObj.getString("tgBalSum"));
						returnMap.put("tgRecordSum",
								jsonObj.getString("tgRecordSum"));
						returnMap.put("tgSmSum", jsonObj.getString("tgSmSum"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				returnMap.put("respCode", "998");
				returnMap.put("respDesc", "系统异常");
			}
			return returnMap;
		}

		/**
		 * Runs on the main thread. Only 008 and 000 are acted on; 998, 999 and any other code are
		 * dropped silently, and shareUrl keeps the link set in initView.
		 */
		@Override
		protected void onPostExecute(HashMap<String, String> resultMap) {
			String respCode = resultMap.get("respCode");
			if ("008".equals(respCode)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						shareActivity);
				builder.setTitle("登录");
				builder.setMessage("登录失效，请重新登录!！");
				// Confirming opens LoginActivity; this activity is not finished here.
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent i = new Intent(shareActivity,
										LoginActivity.class);
								shareActivity.startActivity(i);
							}
						});
				builder.show();
			} else if ("000".equals(respCode)) {
				// Totals are stored under the same keys they arrived with; commit() writes
				// synchronously.
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("tgBalSum", resultMap.get("tgBalSum"));
				editor.putString("tgRecordSum", resultMap.get("tgRecordSum"));
				editor.putString("tgSmSum", resultMap.get("tgSmSum"));
				editor.commit();

				// payUrl is the third param, the same link initView already put in shareUrl, so on
				// 000 the link stays unchanged.
				shareUrl = resultMap.get("payUrl");
			}
		}
	}
}
