/*
 * Common setup for the app's activities: each onCreate builds a progress dialog that ignores
 * touches outside it, appends the activity to a static list and opens the private velvania
 * preferences.
 */
package cn.velvania;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.util.ArrayList;

public class BaseActivity extends FragmentActivity {
	
	/**
	 * Overwritten by every onCreate, so it points to the most recently created activity; showToast
	 * uses it rather than this.
	 */
	protected static BaseActivity mContext;
	/**
	 * Static, so it is shared by every activity instance; onCreate appends each new activity here.
	 */
	public static ArrayList<Activity> allActivity = new ArrayList<Activity>();
	protected ProgressDialog dialog;
	protected SharedPreferences sp;
	
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dialog=new ProgressDialog(this,android.R.style.Theme_DeviceDefault_Light_Panel);
		dialog.setCanceledOnTouchOutside(false);
		allActivity.add(this);
		mContext = this;
		sp = this.getSharedPreferences("velvania", Context.MODE_PRIVATE);
	}
	
	protected void showToast(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
	
}
