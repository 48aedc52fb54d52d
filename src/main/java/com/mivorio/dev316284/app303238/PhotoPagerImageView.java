package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The photo of a viewer page.
 */
public class PhotoPagerImageView extends ImageViewTouch {

	/** Shows the bitmap given before the view was laid out; run on the next layout. */
	private ImageLayoutRunnable layoutRunnable;

	public PhotoPagerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the bitmap fitted to the view, at once when the view is laid out, else once it is.
	 */
	public void setImageBitmapReset(Bitmap bitmap) {
		final ImageLayoutRunnable runnable = new ImageLayoutRunnable(this, new RotatedBitmap(bitmap, 0), false);
		if (getWidth() > 0) {
			runnable.run();
		} else {
			layoutRunnable = runnable;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (layoutRunnable != null) {
			final ImageLayoutRunnable runnable = layoutRunnable;
			layoutRunnable = null;
			runnable.run();
		}
	}
}
