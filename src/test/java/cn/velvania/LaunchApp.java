/*
 * Starts whichever activity the manifest's launch intent names, idles the main looper, then walks
 * the window's view tree depth-first. It prints each visible TextView's class, id name, text and
 * hint.
 */
package cn.velvania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity under Robolectric and prints the texts on
 * its screen. Not a test: run it with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// The class is resolved from the intent at run time, so changing the launcher in the
		// manifest needs no change here.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// Idling first lets posted work, such as fragment commits, finish before the tree is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== launched " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false if the view or any ancestor is hidden. Button and EditText also pass
		// the instanceof check.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			// A view with no id prints no "#name"; otherwise getResourceEntryName supplies the
			// id's entry name.
			String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
			String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
			System.out.println(view.getClass().getSimpleName() + id + ": " + text.getText() + hint);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
