package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The viewer's pager. While a photo is zoomed it takes no drags, so they pan the photo.
 */
public class PhotoViewPager extends ViewPager {

	/** The zoomed photo, or null while none is. */
	private ImageView zoomedImage;

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Records that the photo is zoomed, or no longer is.
	 */
	void setZoomEnabled(ImageView imageView, boolean enabled) {
		if (enabled) {
			zoomedImage = imageView;
		} else if (zoomedImage == imageView) {
			zoomedImage = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return zoomedImage == null && super.onInterceptTouchEvent(event);
	}
}
