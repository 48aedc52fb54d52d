package com.mivorio.dev316284.app303238;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for the ImageViewTouch.
 * 
 */
final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {

	// Holds a reference to the parent ImageViewTouch
	final ImageViewTouch touch;
	
	ImageViewTouchGestureListener(final ImageViewTouch touch) {
		super();
		
		this.touch = touch;
	}
	
	/**
	 * On double tap.
	 *
	 * @param	e					the double-tap event
	 * @return						true, if successful
	 */
	@Override
	public boolean onDoubleTap (	final MotionEvent e) {
		
		float targetScale = this.touch.getScale();
		// Determine the next scale factor
		targetScale = this.touch.computeDoubleTapScale(targetScale, this.touch.getMaxZoom());
		// The double-tap target is kept between 0.9 and getMaxZoom(). It is then animated over 200
		// ms around the tap point.
		targetScale = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));
		this.touch.scaleFactor = targetScale;
		this.touch.animateZoom(this.touch.scaleFactor, e.getX(), e.getY(), 200f);
		this.touch.invalidate();

		return super.onDoubleTap(e);
	}

	/**
	 * On fling.
	 *
	 * @param	e {@inheritDoc}
	 * @param	e2 {@inheritDoc}
	 * @param	velocityX {@inheritDoc}
	 * @param	velocityY {@inheritDoc}
	 * @return	returns truth value indicating whether event has been handled
	 */
	@Override
	public boolean onFling (	final MotionEvent e, 
								final MotionEvent e2, 
								final float velocityX, 
								final float velocityY) {
		
		// Multi-pointer flings are not consumed.
		if(e.getPointerCount() > 1 || e2.getPointerCount() > 1) {
			return false;
		}
		
		boolean ret = true;
		
		if(this.touch.scaleDetector.isInProgress()) {
			// No fling while a scale gesture is in progress.
			ret = false;
		} else {
			// Velocity is divided by 3, so the fling travels a third as fast.
			this.touch.fling(velocityX / 3f,
					velocityY / 3f);
			this.touch.invalidate();
			
			ret = super.onFling(e, e2, velocityX, velocityY);
		}
		
		return ret;
	}
	
	/**
	 * On long press.
	 *
	 * @param e {@inheritDoc}
	 */
	@Override
	public void onLongPress (	final MotionEvent e) {

		super.onLongPress(e);

		// Inform listeners only if the user isn't already scaling
		if(this.touch.scaling) { 
			return; 
		}
		
		this.touch.performLongClick();

		ImageViewTouch.notifyLongPress();
	}
	
	/**
	 * On scroll.
	 *
	 * @param	e1 					The e1
	 * @param	e2 					The e2
	 * @param	distanceX 			The distance x
	 * @param	distanceY 			The distance y
	 * @return						Boolean <strong>true</strong> if event was handled, otherwise <strong>false</strong>.			
	 */
	@Override
	public boolean onScroll (	final MotionEvent e1, 
								final MotionEvent e2, 
								final float distanceX, 
								final float distanceY) {
		
		boolean ret = true;
		
		if(e1 == null || e2 == null) {
			return false;
		}
		
		if(e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
			return false;
		}
		
		// At a scale of exactly 1 the scroll is not consumed and nothing pans.
		if(this.touch.scaleDetector.isInProgress() || this.touch.getScale() == 1f) {
			ret = false;
		} else {
			// GestureDetector distances are the previous position minus the current one. They are
			// negated so the image follows the finger.
			this.touch.scrollBy(-distanceX, -distanceY);
			this.touch.invalidate();
			
			ret = super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		return ret;
	}
	
	/**
	 * On single tap confirmed.
	 *
	 * @param	e {@inheritDoc}
	 * @return	Boolean <strong>true</strong> if event was consumed, otherwise <strong>false</strong>.			
	 */
	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		boolean result = this.touch.performClick();
		// Falls back to the default handler only when performClick reports that no click listener
		// handled the tap.
		return result ? result : super.onSingleTapConfirmed(e);
	}
}; // ImageViewTouchGestureListener
