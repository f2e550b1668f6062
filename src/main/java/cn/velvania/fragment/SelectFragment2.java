/*
 * Returns the select_fragment2 layout unattached; the fragment manager adds it to container.
 */
package cn.velvania.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvania.R;

public class SelectFragment2 extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.select_fragment2, container, false);
	}
}
