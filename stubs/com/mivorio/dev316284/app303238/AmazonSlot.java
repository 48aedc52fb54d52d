package com.mivorio.dev316284.app303238;

import android.view.View;

/**
 * Stand-in for the Amazon ad network, which can't be had here: like NoAdBannerSlot it never
 * shows anything.
 */
public final class AmazonSlot extends AnimatedOverlay {

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean prepareView(View view) {
		return false;
	}

	@Override
	protected final boolean shouldShow() {
		return false;
	}
}
