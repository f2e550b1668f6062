/*
 * Checks where each credit-card choice leads. Each test clicks a row, pops the next started intent
 * and compares its class, title and url prefix. The regional test walks every child of the rows'
 * parent, skipping the untitled bar, and requires 19 distinct titles.
 */
package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditcardActivityTest {

	@Test
	public void eachBankOpensItsApplication() {
		CreditcardActivity activity = Robolectric.setupActivity(CreditcardActivity.class);
		activity.findViewById(R.id.minsheng_layout).performClick();
		assertEquals(MinshengCreditcardActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.xingye_layout).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("兴业银行信用卡在线申请", page.getStringExtra("title"));
		assertTrue(page.getStringExtra("url").startsWith("https://ccshop.cib.com.cn:8010/"));

		activity.findViewById(R.id.jiaotong_layout).performClick();
		page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewjiaotActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("交通银行信用卡在线申请", page.getStringExtra("title"));
	}

	@Test
	public void eachMinshengRegionOpensItsOwnPage() {
		MinshengCreditcardActivity activity = Robolectric.setupActivity(MinshengCreditcardActivity.class);
		// Going through one known row's parent reaches every row without listing their ids.
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.tianjin_layout).getParent();
		Set<String> titles = new HashSet<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			// Children with no id are skipped; every other child is cast to TextView as a row.
			if (row.getId() == View.NO_ID) {
				continue; // the title bar
			}
			row.performClick();
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
			// The page title must equal the clicked row's own text.
			assertEquals(((TextView) row).getText().toString(), page.getStringExtra("title"));
			assertTrue(page.getStringExtra("url").startsWith("https://creditcard.cmbc.com.cn/wsonline/"));
			titles.add(page.getStringExtra("title"));
		}
		// The Set counts a repeated title once, so a size of 19 also proves the titles differ.
		assertEquals(19, titles.size());
	}
}
