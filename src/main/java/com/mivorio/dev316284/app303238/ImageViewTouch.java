package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An ImageViewTouchBase that zooms on a double tap or a pinch, pans a zoomed bitmap on a drag
 * or fling, and clicks on a single tap and long-clicks on a long press. While it is zoomed, its
 * pager leaves drags to it.
 */
public class ImageViewTouch extends ImageViewTouchBase {

	/** Detects pinches and hands their steps to an ImageViewTouchScaleListener. */
	MultiTouchDetector scaleDetector;
	/** The scale the last gesture asked for. */
	float scaleFactor = 1f;
	/** Set while a pinch scales the bitmap, so a long press is ignored. */
	boolean scaling;
	/** Set to 1 by the scale listener once a pinch has scaled the bitmap. */
	int scaleDirection;
	/** Tells the pager whether this view is zoomed; null when the view is in no pager. */
	PhotoViewPagerController pagerController;
	/** Detects taps, double taps, long presses, drags and flings. */
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
		final OnScaleListener scaleListener = new ImageViewTouchScaleListener(this);
		scaleDetector = new MultiTouchDetector(context, new SimpleMultiTouchListener() {
			@Override
			public boolean onScale(MultiTouchDetector detector) {
				return scaleListener.onScale(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.focusX,
						detector.focusY);
			}
		});
	}

	/**
	 * Feeds the event to the pinch and gesture detectors. When the gesture ends below scale 1, the
	 * bitmap zooms back to fit.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scaling = false;
			if (scaleFactor < 1f) {
				scaleFactor = 1f;
				animateZoom(1f, getWidth() / 2f, getHeight() / 2f, 50f);
			}
		}
		if (pagerController != null) {
			if (scaleFactor > 1f) {
				pagerController.enableZoom();
			} else {
				pagerController.disableZoom();
			}
		}
		return true;
	}

	/** The largest scale a gesture may ask for. */
	float getMaxZoom() {
		return 3f;
	}

	/**
	 * The scale a double tap goes to: twice the scale while that is within maxZoom, else back to 1.
	 */
	float computeDoubleTapScale(float scale, float maxZoom) {
		return scale * 2f <= maxZoom ? scale * 2f : 1f;
	}

	/**
	 * Zooms from the current scale to the scale around the point, over durationMs, in place of
	 * any animation running.
	 */
	void animateZoom(float scale, float x, float y, float durationMs) {
		final float oldScale = getScale();
		handler.removeCallbacksAndMessages(null);
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), oldScale,
				(scale - oldScale) / durationMs, x, y));
	}

	/**
	 * Pans the bitmap by the distances, easing out over ScrollToCenterRunnable's duration.
	 */
	void fling(float distanceX, float distanceY) {
		handler.post(new ScrollToCenterRunnable(this, System.currentTimeMillis(), distanceX, distanceY));
	}

	/**
	 * Called after a long press has long-clicked the view; the view's context menu (or long-click
	 * listener) already answers it, so there is nothing more to do.
	 */
	static void notifyLongPress() {
	}
}
