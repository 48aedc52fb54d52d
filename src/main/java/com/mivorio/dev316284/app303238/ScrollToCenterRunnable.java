package com.mivorio.dev316284.app303238;

import android.graphics.RectF;

/**
 * Scroll the image view to center the image. Progressive scrolling
 * is implemented across multiple iterations.
 */
final class ScrollToCenterRunnable implements Runnable {
	
	// The parent ImageViewTouchBase
	final ImageViewTouchBase base;
	float duration;
	long startTime;
	
	// The target scroll x and y
	final float targetX;
	final float targetY;
	
	// The last scroll x and y
	float lastX;
	float lastY;
	
	/**
	 * Instantiates a new scroll to center runnable job
	 * 
	 * @param base							The parent ImageViewTouchBase
	 * @param startTime						The time the Runnable was started
	 * @param x								Target x scroll
	 * @param y								Target y scroll
	 */
	ScrollToCenterRunnable(final ImageViewTouchBase base, final long startTime, final float x, final float y) {
		this.base = base;
		// The animation lasts a fixed 500 ms. startTime must be in System.currentTimeMillis()
		// units, since run compares it with that clock.
		this.duration = 500f;
		this.startTime = startTime;
		this.targetX = x;
		this.targetY = y;
		this.lastX = 0;
		this.lastY = 0;
	}

	@Override
	public final void run() {
		
		final long now = System.currentTimeMillis();
		// Calculate the progress
		final float currentMs = Math.min(this.duration, now - this.startTime);
		// Get available scroll x and y
		final float x = Easing.easeOutCubic(currentMs, this.targetX, this.duration);
		final float y = Easing.easeOutCubic(currentMs, this.targetY, this.duration);
		
		// Scroll the image by the differential since the last iteration
		this.base.panBy(x - this.lastX, y - this.lastY);
		this.lastX = x;
		this.lastY = y;
		
		// Is the animation complete?
		if(currentMs < this.duration) {
			// If not, requeue for the next iteration
			this.base.handler.post(this);
		} else {
			// If the animation is complete, pin to the center
			final RectF rect = this.base.getCenter();
			// Once the animation ends, any offset still reported by getCenter is scrolled away in
			// one step.
			if(rect.left != 0 || rect.top != 0) {
				this.base.scrollBy(rect.left, rect.top);
			}
		}
	}
}; // ScrollToCenterRunnable
