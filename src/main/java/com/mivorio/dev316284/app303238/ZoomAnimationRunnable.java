package com.mivorio.dev316284.app303238;

/**
 * Internal Runnable that zooms in on the image discretely across
 * multiple frames to present an animated effect.
 */
final class ZoomAnimationRunnable implements Runnable {
	
	/** The start time. */
	long startTime;
	
	/** The scale change per millisecond. */
	final float scaleStep;
	
	/** The start scale. */
	final float startScale;
	
	/** The x center. */
	final float focusX;
	
	/** The y center. */
	final float focusY;
	
	/** The time to take to zoom fully in/out. */
	final float duration;
	
	// The parent ImageViewTouchBase
	final ImageViewTouchBase base;
	
	ZoomAnimationRunnable(	final ImageViewTouchBase base,
							final float time,
							final long startTime,
							final float oldScale,
							final float scale,
							final float x,
							final float y) {

		this.base = base;
		this.duration = time;
		this.startTime = startTime;
		// The scale argument is stored as a change per millisecond, not as a target scale.
		this.scaleStep = scale;
		this.startScale = oldScale;
		this.focusX = x;
		this.focusY = y;
	}

	@Override
	public final void run() {
		
		final long now = System.currentTimeMillis();
		// Calculate the progress
		final float currentMs = Math.min(this.duration, now - this.startTime);
		
		// The calculation is ((currentMs * scalePerMs)) + startScale
		final float targetScale = this.startScale + (this.scaleStep * currentMs);
		this.base.zoomTo(targetScale, this.focusX, this.focusY);
		
		// Is the animation finished?
		if(currentMs < this.duration) {
			// If not, requeue for the next iteration
			this.base.handler.post(this);
		}
	}
}; // ZoomAnimationRunnable
