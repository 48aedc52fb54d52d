/*
 * Gives the overlay hierarchy an ad slot that does nothing: no view is created or prepared, show
 * reports failure, shouldShow declines, and the layout id is 0, so anything inflating or adding
 * its view gets null.
 */
package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Never builds a view or shows: every override returns null, false or 0.
 */
public final class StaticAdSlot extends AnimatedOverlay {

	@Override
	public final View createView(LayoutInflater layoutInflater) {
		return null;
	}

	@Override
	protected final boolean shouldShow() {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
		return false;
	}

	@Override
	protected final boolean prepareView(View adView) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}
}
