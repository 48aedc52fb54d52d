package com.mivorio.dev316284.app303238;

import android.view.View;

/**
 * Stand-in for the AdMob network, which can't be had here: it shows a plain placeholder banner
 * (layout ad_banner, the word "Ad") where the network's banner would be.
 */
public final class AdMobSlot extends AnimatedOverlay {

	@Override
	protected final int getLayoutId() {
		return R.layout.ad_banner;
	}

	@Override
	protected final boolean prepareView(View view) {
		return view != null;
	}

	@Override
	protected final boolean shouldShow() {
		return true;
	}
}
