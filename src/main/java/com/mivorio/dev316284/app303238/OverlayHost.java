package com.mivorio.dev316284.app303238;

import android.view.View;

/**
 * Owner of the overlays: told to start its fallback scan again, or to prepare the next network
 * when the chosen one can't be shown.
 */
interface OverlayHost {

	void resetFallback();

	void loadFallback(View rootFrameLayout);
}
