/*
 * Hosts Fragment_one in main_content. The fragment is added only on a first creation, because
 * after recreation the fragment manager restores the existing one.
 */
package cn.velvania;

import android.os.Bundle;

import cn.velvania.fragment.Fragment_one;

/** The home screen: Fragment_one's tiles above the bottom bar. */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.main_content, new Fragment_one()).commit();
		}
	}
}
