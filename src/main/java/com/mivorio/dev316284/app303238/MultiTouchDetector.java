package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Multi-touch gesture detector.  Currently only supports pinch/zoom
 */
@SuppressWarnings("JavaDoc")
public final class MultiTouchDetector {
    float previousPressureSum;
    boolean inProgress;
    float pressureSum;
    long timeDelta;
    boolean active;
    float pressureDelta;
    float spanDeltaY;
    float spanDeltaX;
    float focusY;
    float focusX;
	/** Context used to instantiate class. */
	Context context;
	/** Scaled edge slop from the view configuration. */
    float edgeSlop;
    MotionEvent previousEvent;
	/** Reference to parent listener. */
    MultiTouchListener listener;
    private float prevSpanX;
    private float prevSpanY;
    private float spanY;
    private float spanX;
    private float cachedSpan;
    private float cachedPrevSpan;
    private MotionEvent currentEvent;

    /**
	 * Class constructor.
	 * @param context Context used to instantiate class.
	 * @param listener Parent listener that will be notified of multi-touch gestures.
	 */
	public MultiTouchDetector(Context context, MultiTouchListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		// Edge slop in pixels, already scaled for screen density.
		this.edgeSlop = configuration.getScaledEdgeSlop();
	}

	/**
	 * Compute the raw X coordinate of the second pointer.
	 * @param currentTouchEvent Touch event to measure.
	 * @return Raw X coordinate of the second pointer.
	 */
	static float getCombinedX(MotionEvent currentTouchEvent) {
		return ((currentTouchEvent.getX() - currentTouchEvent.getRawX()) + currentTouchEvent.getX(1));
	}

	/**
	 * Compute the raw Y coordinate of the second pointer.
	 * @param currentTouchEvent Touch event to measure.
	 * @return Raw Y coordinate of the second pointer.
	 */
	static float getCombinedY(MotionEvent currentTouchEvent) {
		return ((currentTouchEvent.getY() - currentTouchEvent.getRawY()) + currentTouchEvent.getY(1));
	}

	/**
	 * Whether a pinch is under way.
	 */
	public final boolean isInProgress() {
		return this.inProgress;
	}

	/**
	 * Feed a touch event. A second pointer going down starts a pinch, each move reports a step to
	 * the listener, and a pointer going up, the gesture's end or its cancel ends the pinch.
	 * @param event Touch event of the view.
	 * @return true while a pinch is under way.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		if (!this.inProgress) {
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
				this.previousEvent = MotionEvent.obtain(event);
				this.inProgress = true;
				this.active = true;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			update(event);
			// The step is measured from the last event the listener took.
			if (this.listener.onScale(this)) {
				this.previousEvent.recycle();
				this.previousEvent = MotionEvent.obtain(event);
			}
		} else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			reset();
		}
		return this.inProgress;
	}

	/**
	 * Reset event.
	 */
	final void reset() {
		if (this.previousEvent != null) {
			// A recycled MotionEvent goes back to the pool and must not be touched again. Nulling
			// the field prevents a second recycle.
			this.previousEvent.recycle();
			this.previousEvent = null;
		}
		if (this.currentEvent != null) {
			this.currentEvent.recycle();
			this.currentEvent = null;
		}
        this.active = false;
        this.inProgress = false;
	}

	/**
	 * Get the current span between the touch events. Calculated the same way as the previous span.
	 * @return The current span in pixels.
	 */
	public final float getCurrentSpan() {
        // -1 marks the value as not computed, and update() resets it. Example: spanX 30 and spanY
        // 40 give a span of 50.
        if (this.cachedSpan == -1) {
            this.cachedSpan = (float)Math.sqrt((this.spanX * this.spanX) + (this.spanY * this.spanY));
        }
        return this.cachedSpan;
    }

	/**
	 * Get the span between the first two fingers on the previous event.
	 * @return The previous span in pixels.
	 */
	public final float getPreviousSpan() {
		if(this.cachedPrevSpan == -1) {
			this.cachedPrevSpan = (float)Math.sqrt((this.prevSpanX * this.prevSpanX) + (this.prevSpanY * this.prevSpanY));
		}
		return this.cachedPrevSpan;
    }

	/**
	 * Update a multi-touch gesture.
	 * @param currentEvent Latest event from onTouchEvent.
	 */
	final void update(MotionEvent currentEvent) {

		// set the current event
		if (this.currentEvent != null)
			this.currentEvent.recycle();
		// Copied with obtain(), since the caller's event may be recycled after dispatch.
		this.currentEvent = MotionEvent.obtain(currentEvent);

		// set the caches to empty
		this.cachedSpan = -1;
		this.cachedPrevSpan = -1;
		this.pressureDelta = -1;

		// previousEvent must be non-null. Both events need at least two pointers, because getX(1)
		// and getY(1) require pointer index 1.
		final MotionEvent previousEvent = this.previousEvent;

		final float p1x = previousEvent.getX(0);
		final float p1y = previousEvent.getY(0);
		final float p2x = previousEvent.getX(1);
		final float p2y = previousEvent.getY(1);

		final float c1x = currentEvent.getX(0);
		final float c1y = currentEvent.getY(0);
		final float c2x = currentEvent.getX(1);
		final float c2y = currentEvent.getY(1);

		// current span between the touch events
		final float spanX = c2x - c1x;
		// Spans point from pointer 0 to pointer 1, so they can be negative.
		final float spanY = c2y - c1y;
		// previous span
		final float prevSpanX = p2x - p1x;
		final float prevSpanY = p2y - p1y;

		// set the calculated values of span
		this.prevSpanX = prevSpanX;
		this.prevSpanY = prevSpanY;
		this.spanX = spanX;
		this.spanY = spanY;

		// find the focus coordinate
		final float focusX = spanX * 0.5f + c1x;
		// The focus is the midpoint of the two pointers: (100,200) and (300,400) give (200,300).
		final float focusY = spanY * 0.5f + c1y;
		this.focusX = focusX;
		this.focusY = focusY;

		// get the change in time between the event and previous event
		this.timeDelta = currentEvent.getEventTime() - previousEvent.getEventTime();

		// get the pressure of the touch event. Add together.
		float pressure1 = currentEvent.getPressure(0);
		// Only the first two pointers are summed, for both the current and the previous event.
		float pressure2 = currentEvent.getPressure(1);
        this.pressureSum = pressure1 + pressure2;

		pressure1 = previousEvent.getPressure(0);
		pressure2 = previousEvent.getPressure(1);
        this.previousPressureSum = pressure1 + pressure2;
    }
}
