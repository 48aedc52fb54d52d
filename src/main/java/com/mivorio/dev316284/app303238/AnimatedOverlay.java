package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * An overlay view that is added to an activity's layout and, when enabled, slides
 * off the screen upwards or downwards after a delay.
 */
public abstract class AnimatedOverlay {
	/** Indicator of whether overlay is being shown. */
	boolean shown = false;
	/** Host of the overlay. */
	OverlayHost host;

	/**
	 * Retrieve the layout id to be displayed.
	 * @return Layout resource id.
	 */
	protected abstract int getLayoutId();

	/**
	 * Get the view to be attached to the parent.
	 * @param inflater LayoutInflater for inflating layout
	 * @return Inflated layout or null if the overlay should not be shown.
	 */
	public View createView(LayoutInflater inflater) {
		View v = null;
		final int layoutId = getLayoutId();
		// shouldShow() is checked before inflating, so a hidden overlay costs no inflation. A null
		// inflater also yields null.
		if (this.shouldShow() && (inflater != null)) {
			// Inflated without a parent; show() attaches the view with addView.
			v = inflater.inflate(layoutId, null);
			if (v != null) {
				// The result of prepareView is ignored; the view is returned whether or not setup
				// succeeded.
				this.prepareView(v);
			}
		}
		return v;
	}

	/**
	 * Callback for when the overlay is attached to its activity.
	 * @param host Activity that the overlay is being attached to.
	 */
	protected void onAttached(Activity host) {

	}

	/**
	 * Callback for setting up the overlay's views.
	 * @param v Inflated overlay view.
	 * @return Whether the view was set up.
	 */
	protected abstract boolean prepareView(View v);

	/**
	 * Determine whether the overlay should be shown. Checked before the layout is inflated.
	 * @return true to show; false otherwise.
	 */
	protected abstract boolean shouldShow();

    /**
     * Adds the overlay to the parent and, when enabled, slides it out in the specified direction after a delay.
     * @param activity Activity to attach to
     * @param parent Parent ViewGroup
     * @param direction Direction to slide out to.
     * @return true if overlay was successfully attached.
     */
    public boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
		boolean success = false;
		if (activity != null && parent != null) {
			final View v = createView(activity.getLayoutInflater());
			if (v != null) {
				parent.addView(v);
				// Success means the view was added, whether or not auto-hide is scheduled.
				success = true;
				// direction must be non-null; switching on a null enum throws.
				switch (direction) {
					case UP:
						if (DisplayUtils.shouldAutoHide(activity)) {
							final Handler h = new Handler();
							// A Y delta of -1.0 relative to self moves the view up by its own
							// height. The DOWN case uses 1.0.
							final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
									0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
							// A 500 ms slide that starts 20000 ms (20 s) after the overlay is
							// shown.
							anim.setDuration(500);
							// A factor of 1 gives a quadratic ease-in: it starts slowly and speeds
							// up.
							anim.setInterpolator(new AccelerateInterpolator(1));
							anim.setAnimationListener(new ViewHideListener(v));
							// The new Handler posts to the calling thread's looper, so show() must
							// run on a looper thread such as the UI thread.
							h.postDelayed(new SlideOutRunnable(v, anim), 20000);
						}
						break;
					case DOWN:
						if (DisplayUtils.shouldAutoHide(activity)) {
							final Handler h = new Handler();
							final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
									0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
							anim.setDuration(500);
							anim.setInterpolator(new AccelerateInterpolator(1));
							anim.setAnimationListener(new ViewHideListener(v));
							h.postDelayed(new SlideOutRunnable(v, anim), 20000);
						}
						break;
				}
			}
		}
		return success;
	}

	/**
	 * Empty hooks for subclasses to override.
	 */
	protected void onPaused(Activity host) {

	}

	protected void onResumed(Activity host) {

	}
}
