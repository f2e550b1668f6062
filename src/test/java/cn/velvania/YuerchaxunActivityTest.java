package cn.velvania;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuerchaxunActivityTest {
	@Rule
	public TestServer server = new TestServer();

	@Test
	public void showsTheNineFigures() throws Exception {
		TestServer.loggedIn("A", "S");
		server.answer("queryHisPayAmt", "{\"respCode\":\"000\",\"respDesc\":\"查询成功\","
				+ "\"dayTransAmt\":\"1.00\",\"dayTransNum\":\"2\",\"dayTransFee\":\"0.01\","
				+ "\"monthTransAmt\":\"30.00\",\"monthTransNum\":\"4\",\"monthTransFee\":\"0.18\","
				+ "\"totTransAmt\":\"500.00\",\"totTransNum\":\"6\",\"totTransFee\":\"3.00\"}");
		YuerchaxunActivity activity = Robolectric.setupActivity(YuerchaxunActivity.class);
		TestServer.idle();
		assertEquals("S1", server.form("queryHisPayAmt").get("sessionId"));
		String[] shown = { "1.00元", "2笔", "0.01元", "30.00元", "4笔", "0.18元", "500.00元", "6笔", "3.00元" };
		int[] ids = { R.id.liq_chaxun_text1, R.id.liq_chaxun_text2, R.id.liq_chaxun_text3, R.id.liq_chaxun_text4,
				R.id.liq_chaxun_text5, R.id.liq_chaxun_text6, R.id.liq_chaxun_text7, R.id.liq_chaxun_text8,
				R.id.liq_chaxun_text9 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void aStaleSessionIsToldNotShownAsNull() {
		TestServer.loggedIn("A", "S");
		server.answer("queryHisPayAmt", "{\"respCode\":\"008\",\"respDesc\":\"登录失效，请重新登录\"}");
		YuerchaxunActivity activity = Robolectric.setupActivity(YuerchaxunActivity.class);
		TestServer.idle();
		assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) activity.findViewById(R.id.liq_chaxun_text7)).getText().toString());
	}
}
