/*
 * Drives ChaxuntixianActivity under Robolectric against TestServer. query types both dates, clicks
 * the query button and idles, so each test can inspect the form the server received and the screen
 * afterwards. The tests cover a success followed by a refusal, the order of the date checks with
 * nothing sent when one fails, and calling the task directly to get 998 for a non-JSON body and
 * 999 for an unreachable host.
 */
package cn.velvania;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvania.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChaxuntixianActivityTest {
	@Rule
	public TestServer server = new TestServer();

	private ChaxuntixianActivity query(String begin, String end) {
		ChaxuntixianActivity activity = Robolectric.setupActivity(ChaxuntixianActivity.class);
		((EditText) activity.findViewById(R.id.acc_begin)).setText(begin);
		((EditText) activity.findViewById(R.id.acc_end)).setText(end);
		activity.findViewById(R.id.btn_chaxun).performClick();
		// The asserts rely on this call having carried the query's answer through to the screen.
		TestServer.idle();
		return activity;
	}

	@Test
	public void showsTheTotalsAndPrefillsTheDatesOnReopening() throws Exception {
		// The expected merId "M1" is not passed in here, so it must come from the login data this
		// call stores.
		TestServer.loggedIn("A", "S");
		server.answer("queryMerTransSum", "{\"respCode\":\"000\",\"respDesc\":\"查询成功\","
				+ "\"payNum\":\"2\",\"payAmt\":\"2000.50\",\"liqNum\":\"1\",\"liqAmt\":\"1993.30\"}");
		ChaxuntixianActivity activity = query("20261101", "20261130");
		assertEquals("M1", server.form("queryMerTransSum").get("merId"));
		assertEquals("20261130", server.form("queryMerTransSum").get("endDate"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout).getVisibility());
		// Counts gain a "笔" suffix and amounts a "元" suffix, with the server's number text kept
		// unchanged, so "2000.50" keeps its two decimals.
		assertEquals("2笔", ((TextView) activity.findViewById(R.id.tixian_chaxun_text1)).getText().toString());
		assertEquals("2000.50元", ((TextView) activity.findViewById(R.id.tixian_chaxun_text2)).getText().toString());
		assertEquals("1笔", ((TextView) activity.findViewById(R.id.tixian_chaxun_text3)).getText().toString());
		assertEquals("1993.30元", ((TextView) activity.findViewById(R.id.tixian_chaxun_text4)).getText().toString());

		// A new instance comes up with the last successful range, so the dates outlive the
		// activity that queried them.
		ChaxuntixianActivity again = Robolectric.setupActivity(ChaxuntixianActivity.class);
		assertEquals("20261101", ((EditText) again.findViewById(R.id.acc_begin)).getText().toString());
		assertEquals("20261130", ((EditText) again.findViewById(R.id.acc_end)).getText().toString());

		// a refused query is told, and no figures are shown for it
		server.answer("queryMerTransSum", "{\"respCode\":\"001\",\"respDesc\":\"商户不存在\"}");
		ChaxuntixianActivity refused = query("20261201", "20261231");
		assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, refused.findViewById(R.id.llayout).getVisibility());
	}

	@Test
	public void dateChecksRunInOrderAndSendNothing() {
		// Each row is begin, end and the expected toast. Lengths are checked before formats:
		// "2026110a" has 8 characters and passes, so row three fails on the empty end date, and
		// row five, with both lengths valid, fails on the begin format.
		String[][] cases = { { "", "", "请输入起始时间！" }, { "2026110", "", "起始时间必须是8位！" },
				{ "2026110a", "", "请输入结束时间！" }, { "20261101", "202611", "结束时间必须是8位！！" },
				{ "2026110a", "20261130", "起始时间格式不正确！" }, { "20261101", "2026113a", "结束时间格式不正确！" } };
		for (String[] c : cases) {
			ChaxuntixianActivity activity = query(c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			assertEquals(View.GONE, activity.findViewById(R.id.llayout).getVisibility());
		}
		// None of the six rows reached the server.
		assertEquals(0, server.count("queryMerTransSum"));
	}

	@Test
	public void noServerMapsTo999AndANonJsonAnswerTo998() {
		ChaxuntixianActivity activity = Robolectric.setupActivity(ChaxuntixianActivity.class);
		server.answer("queryMerTransSum", "<html>维护中</html>");
		// doInBackground runs directly on the test thread. The HTML body fails JSON parsing and
		// gives "998".
		assertEquals("998", activity.new QueryTask().doInBackground("M1", "20261101", "20261130").get("respCode"));
		// Nothing listens on port 1 at loopback, so the connection fails, HttpRequest returns its
		// sentinel and the task maps it to "999".
		Constants.server_host = "http://127.0.0.1:1/";
		assertEquals("999", activity.new QueryTask().doInBackground("M1", "20261101", "20261130").get("respCode"));
	}
}
