package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Puts the overlay ad into a screen's layout and passes the screen's life cycle on to the ad
 * networks.
 */
final class AdHelper {

	/**
	 * Asks a mediator for a network, attaches the networks to the activity and shows the chosen
	 * one at the bottom of the layout; the mediator's fallback is loaded when nothing is shown.
	 */
	static void setup(Activity activity, LinearLayout layout) {
		final AdMediator mediator = new AdMediator();
		final AnimatedOverlay network = mediator.selectNetwork();
		AdMediator.onCreate(activity);
		if (network == null || !network.show(activity, layout, SlideDirection.DOWN)) {
			mediator.loadFallback(layout);
		}
	}

	static void resume(Activity activity) {
		AdMediator.onResume(activity);
	}

	static void pause(Activity activity) {
		AdMediator.onPause(activity);
	}

	// The networks keep no session and need no notice of these; the screens call them at the
	// points where a network with sessions would want one.

	static void startSession() {
	}

	static void pauseSession() {
	}

	static void stopSession() {
	}

	static void handleBackPressed(Activity activity) {
	}

	static void destroy(Activity activity) {
	}
}
