package com.mivorio.dev316284.app303238;

/*
 * Applies scale gestures to the parent ImageViewTouch.
 */
final class ImageViewTouchScaleListener implements OnScaleListener {

	// Holds a reference to the parent ImageViewTouch
	final ImageViewTouch touch;
	
	ImageViewTouchScaleListener(final ImageViewTouch touch) {
		
		super();
		this.touch = touch;
	}
	
	@Override
	public boolean onScale (	final float scaleFactor, 
						final float x, 
						final float y) {
		
		// Setting this flag makes onLongPress skip while a pinch is under way.
		this.touch.scaling = true;
		
		float targetScale = this.touch.scaleFactor;

		// For example, a stored 2.0 and a gesture factor of 1.1 give 2.2, before the clamp to
		// 0.9..getMaxZoom(). The result is stored for the next step.
		targetScale *= scaleFactor;
		// Limit zoom
		targetScale = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));

		this.touch.zoomTo(targetScale, x, y);
		this.touch.scaleFactor = targetScale;

		this.touch.scaleDirection = 1;
		this.touch.invalidate();
		return true;
	}
	
};
