/*
 * Clicks home-screen tiles under Robolectric and checks what each one opens: a screen, a page
 * whose url is built from stored data, or a toast with no start. The card-application tile opens
 * its list only when the second argument to loggedIn is "S".
 */
package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.velvania.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TestServer server = new TestServer();

	private static Intent click(MainActivity home, int tile) {
		home.findViewById(tile).performClick();
		// Returns null when the click started nothing, which the toast cases assert.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void tilesOpenTheirScreensPagesAndToasts() {
		TestServer.loggedIn("A", "N");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);

		assertEquals(YuerchaxunActivity.class.getName(), click(home, R.id.yue_layout).getComponent().getClassName());
		assertEquals(ChaxuntixianActivity.class.getName(),
				click(home, R.id.jiaoyicx_layout).getComponent().getClassName());

		Intent page = click(home, R.id.xykhk_layout);
		assertEquals(WebViewfenxiangActivity.class.getName(), page.getComponent().getClassName());
		// The url is built on the current server_host and carries the stored merId "M1" and a
		// fixed extSysId.
		assertEquals(Constants.server_host + "extSysLogin?agentId=10000001&merId=M1&extSysId=0012",
				page.getStringExtra("url"));
		assertEquals("信用卡互还", page.getStringExtra("title"));

		// With "N" the tile only toasts. The next test, using "S", opens CreditcardActivity
		// instead.
		assertNull(click(home, R.id.xyksq_layout));
		assertEquals("未实名认证，暂不可以申请信用卡！", ShadowToast.getTextOfLatestToast());
		assertNull(click(home, R.id.RelativeLayout02));
		assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anAuthenticatedMerchantOpensTheCreditCardList() {
		TestServer.loggedIn("A", "S");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		assertEquals(CreditcardActivity.class.getName(), click(home, R.id.xyksq_layout).getComponent().getClassName());
	}
}
