/*
 * Exercises ShareActivity under Robolectric. open stores a login with the given merchant type,
 * builds the activity and idles, so the info query started at creation has been answered. The
 * tests check that the invite link reaches SMS, the system chooser and the QR page, and that a
 * stale-session alert leads back to LoginActivity. They also check that the shown fragment and
 * buttons follow the merchant type, that the banner advances on its timer, and that the share
 * sheet's toast depends on whether one package is installed.
 */
package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velvania.fragment.SelectFragment1;
import cn.velvania.fragment.SelectFragment3;
import cn.velvania.util.Constants;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	@Rule
	public TestServer server = new TestServer();

	/**
	 * A successful info answer; its tgBalSum is expected to end up in the "velvania" prefs.
	 */
	private static final String INFO = "{\"respCode\":\"000\",\"respDesc\":\"查询成功\",\"tgBalSum\":\"48.50\","
			+ "\"tgRecordSum\":\"2\",\"tgSmSum\":\"1\"}";

	private ShareActivity open(String merType) {
		TestServer.loggedIn(merType, "S");
		ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
		// Without this idle, the query started on creation would not have been handled when the
		// asserts run.
		TestServer.idle();
		return activity;
	}

	@Test
	public void infoLoadSetsTheLinkThatSmsSystemShareAndQrPageCarry() throws Exception {
		server.answer("queryMerInfo", INFO);
		ShareActivity activity = open("A");
		assertEquals("13800000001", server.form("queryMerInfo").get("loginId"));
		assertEquals("48.50", activity.getSharedPreferences("velvania", 0).getString("tgBalSum", null));
		// The link uses only the agent id and the stored mobile, never the query's answer, as the
		// stale-login test also relies on.
		String link = Constants.server_host + "doReg?agentId=10000001&mobile=13800000001";

		activity.findViewById(R.id.main_share_note).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// An empty "smsto:" leaves the recipient to the user; the link sits at the end of the
		// message body.
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").endsWith(link));

		activity.findViewById(R.id.main_share_qq).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT, so the text is checked on that
		// inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

		activity.findViewById(R.id.main_share_scanning).performClick();
		Intent qr = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewMoreActivity.class.getName(), qr.getComponent().getClassName());
		// The QR page url carries merId and loginId from the stored login.
		assertEquals(Constants.server_host + "createtgqrcode?agentId=10000001&merId=M1&loginId=13800000001",
				qr.getStringExtra("url"));

		activity.findViewById(R.id.btn_fenxiangjl).performClick();
		assertEquals(MerListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStaleLoginAsksToLogInAgain() {
		server.answer("queryMerInfo", "{\"respCode\":\"008\",\"respDesc\":\"登录失效\"}");
		ShareActivity activity = open("A");
		// the invite link does not wait for the query's answer
		activity.findViewById(R.id.main_share_note).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body")
				.endsWith(Constants.server_host + "doReg?agentId=10000001&mobile=13800000001"));
		// The refusal raises this alert on its own, without any click.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录失效，请重新登录!！", shadowOf(alert).getMessage());
		// Confirming the alert leads to LoginActivity once pending work has run.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.idle();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsFollowTheMerchantType() {
		server.answer("queryMerInfo", INFO);
		ShareActivity activity = open("C");
		Button laoban = (Button) activity.findViewById(R.id.btn_laoban);
		// For type "C", SelectFragment3 shows first and btn_laoban carries the "whilte" colour.
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_viewbackground)
				instanceof SelectFragment3);
		assertEquals(activity.getResources().getColor(R.color.whilte), laoban.getCurrentTextColor());
		// btn_huiyuansj stays hidden for "C" on every tab checked; only type "A", in the last
		// line, shows it.
		assertEquals(View.GONE, activity.findViewById(R.id.btn_huiyuansj).getVisibility());

		activity.findViewById(R.id.btn_yuangong).performClick();
		TestServer.idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_viewbackground)
				instanceof SelectFragment1);
		// Switching tabs swaps in SelectFragment1 and gives btn_laoban the all_page_bg colour.
		assertEquals(activity.getResources().getColor(R.color.all_page_bg), laoban.getCurrentTextColor());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_huiyuansj).getVisibility());

		activity.findViewById(R.id.btn_dianzhang).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.btn_huiyuansj).getVisibility());
		// A new activity of type "A" is needed because the button's visibility follows the
		// merchant type, not the tab.
		assertEquals(View.VISIBLE, open("A").findViewById(R.id.btn_huiyuansj).getVisibility());
	}

	@Test
	public void bannerCyclesItsTitles() {
		ShareActivity activity = open("A");
		View banner = activity.findViewById(R.id.ad_view);
		// The first title is shown immediately, before any delay has passed.
		assertEquals("广州", shownText(banner));
		// Advancing the looper clock by the 3000 ms delay runs exactly one step of the cycle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("北京", shownText(banner));
	}

	private static String shownText(View banner) {
		// Child 1 is the title view, because ImageCycleView adds the image first.
		return ((TextView) ((android.view.ViewGroup) banner).getChildAt(1)).getText().toString();
	}

	@Test
	public void wechatShareToastsWhetherWechatIsInstalled() {
		ShareActivity activity = open("A");
		activity.findViewById(R.id.main_weixinfriend).performClick();
		// The share sheet is a plain Dialog, reached as the latest one Robolectric recorded.
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.share_wechat_layout).performClick();
		TestServer.idle();
		// While the package is absent, choosing the share gives this toast.
		assertEquals("您的手机未安装微信，请安装……", ShadowToast.getTextOfLatestToast());

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// installPackage makes the package manager report the package, which changes the outcome
		// of the same click.
		shadowOf(activity.getPackageManager()).installPackage(wechat);
		activity.findViewById(R.id.main_weixinfriend).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wxfriend_layout).performClick();
		TestServer.idle();
		// With the package present, the success toast is shown instead.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
