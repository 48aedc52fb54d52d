package com.mivorio.dev316284.app303238;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 
 * Provides ways to control the ViewPager.
 * 
 */
public final class PhotoViewPagerController {

	PhotoViewPager pager = null;
	private WeakReference<ImageView> imageRef = null;
	
	public PhotoViewPagerController(final PhotoViewPager pager) {
		this.pager = pager;
		// Starts with an empty weak reference rather than null, so getImageView returns null until
		// a view is set.
		setImageView(null);
	}
	
	/**
	 * Get the image view.
	 * 
	 * @return imageview, or null
	 */
	private ImageView getImageView() {
		ImageView imageView = null;
		if(imageRef != null) {
			imageView = imageRef.get();
		}
		return imageView;
	}
	
	/**
	 * Enables zoom.
	 *
	 */
	public final void enableZoom() {
		final ImageView imageView = getImageView();
		if(imageView != null && pager != null) {
			pager.setZoomEnabled(imageView, true);
		}
	}

	/**
	 * Sets the image view.
	 *
	 * @param imageView the new image view
	 */
	public final void setImageView(final ImageView imageView) {
		// The view is held weakly so the controller doesn't keep it alive. Zoom calls do nothing
		// once it is collected or when pager is null.
		this.imageRef = new WeakReference<ImageView>(imageView);
	}
	
	/**
	 * Disables zoom.
	 *
	 */
	public final void disableZoom(){
		final ImageView imageView = getImageView();
		if(imageView != null && pager != null) {
			pager.setZoomEnabled(imageView, false);
		}
	}
}
