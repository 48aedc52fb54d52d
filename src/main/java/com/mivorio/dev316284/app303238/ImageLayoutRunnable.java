package com.mivorio.dev316284.app303238;

/**
 * Runnable that passes a loaded bitmap to the ImageViewTouchBase.
 */
final class ImageLayoutRunnable implements Runnable {

	// Holds a reference to the parent ImageViewTouchBase
	final ImageViewTouchBase base;
	// The bitmap to display
	final RotatedBitmap state;
	// If the layout animation is enabled.
	final boolean animate;
	
	ImageLayoutRunnable(final ImageViewTouchBase base, final RotatedBitmap state, final boolean animate) {
		this.base = base;
		this.state = state;
		this.animate = animate;
	}

	@Override
	public final void run() {
		// Bitmap, rotation and the animate flag are captured at construction, so the runnable can
		// be posted and display them later.
		this.base.displayBitmap(this.state.bitmap, this.state.getRotation(), this.animate);
	}
};
