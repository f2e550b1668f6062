package cn.velvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void showsTheTitleAndLoadsTheUrl() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewMoreActivity.class)
				.putExtra("url", "http://www.kuaidi100.com").putExtra("title", "快递查询");
		WebViewMoreActivity activity = Robolectric.buildActivity(WebViewMoreActivity.class, intent).setup().get();
		assertEquals("快递查询", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("http://www.kuaidi100.com",
				shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
