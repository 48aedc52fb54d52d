/*
 * An AnimatedOverlay whose every override declines: shouldShow, show and prepareView return false,
 * createView returns null and the layout id is 0, so these overrides build and display no view.
 */
package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad provider implementation that never displays an ad.
 */
public final class NoAdInterstitialSlot extends AnimatedOverlay {

	// Unsupported methods
	
	@Override
	protected final boolean shouldShow() { 
		return false;
	}
	
	@Override
	public final View createView(LayoutInflater inflater) { 
		return null;
	}
	
	@Override
	public final boolean show(Activity activity, ViewGroup container, SlideDirection slideIn) {
		// Returns false without touching the container, so the caller sees the show attempt as
		// declined.
		return false;
	}
	
	@Override
	protected final boolean prepareView(View view) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		// Zero is not a valid Android resource id, so this value must not be passed to an
		// inflater.
		return 0;
	}
}
