/*
 * Stacks an ImageView with a title TextView along its bottom edge. setImageResources stores
 * parallel lists, shows index 0 and starts a Handler loop that advances one image every
 * CYCLE_DELAY ms, wrapping back to 0. The shared position field drives both the display and the
 * click callback. Detaching from the window removes the loop.
 */
package cn.velvania.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The banner: shows each image with its title in turn, changing on a timer. A click on the image
 * tells the listener which position is showing.
 */
public class ImageCycleView extends FrameLayout {
	/**
	 * Milliseconds each image stays on screen.
	 */
	private static final long CYCLE_DELAY = 3000;

	private final ImageView imageView;
	private final TextView titleView;
	private final Handler handler = new Handler();
	private ArrayList<Integer> imageIds;
	private ArrayList<String> titles;
	private int position;

	private final Runnable cycle = new Runnable() {
		@Override
		public void run() {
			// The modulo wraps the index; with three images, position 2 goes to 0. imageIds must
			// hold at least one entry.
			show((position + 1) % imageIds.size());
			// Reposting itself keeps the loop running until removeCallbacks stops it.
			handler.postDelayed(this, CYCLE_DELAY);
		}
	};

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is added first, so the title added next draws over its bottom edge and is
		// child 1.
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		titleView = new TextView(context);
		titleView.setTextColor(0xffffffff);
		titleView.setBackgroundColor(0x80000000);
		titleView.setPadding(16, 4, 16, 4);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
	}

	/** Shows imageIds with their titles (parallel lists) in turn; stype names the banner's kind. */
	public void setImageResources(ArrayList<Integer> imageIds, ArrayList<String> titles,
			final ImageCycleViewListener listener, int stype) {
		this.imageIds = imageIds;
		this.titles = titles;
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is read at click time, so the listener receives the index showing at
				// that moment.
				listener.onImageClick(position, imageView);
			}
		});
		show(0);
		// Clearing any pending cycle first means a repeat call restarts the timer instead of
		// running two loops.
		handler.removeCallbacks(cycle);
		handler.postDelayed(cycle, CYCLE_DELAY);
	}

	private void show(int position) {
		this.position = position;
		// titles must be at least as long as imageIds, or titles.get throws.
		imageView.setImageResource(imageIds.get(position));
		titleView.setText(titles.get(position));
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this the Handler would keep reposting after the view has left the window.
		handler.removeCallbacks(cycle);
		super.onDetachedFromWindow();
	}

	public interface ImageCycleViewListener {
		void onImageClick(int position, View imageView);
	}
}
