package com.mivorio.dev316284.app303238;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the slide-out animation on the overlay view when it runs.
 */
final class SlideOutRunnable implements Runnable {

	final View view;
	final Animation animation;

	SlideOutRunnable(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public final void run() {
		view.startAnimation(animation);
	}
}
