package com.mivorio.dev316284.app303238;

import android.view.View;

/**
 * Stand-in for an ad network that can't be had here: like NoAdBannerSlot it never shows anything.
 */
abstract class SilentAdSlot extends AnimatedOverlay {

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
