package com.mivorio.dev316284.app303238;

import android.content.res.Resources;
import android.view.View;

/**
 * Finds an overlay's view in a layout. The root view of each overlay layout carries the id of
 * the layout's name, e.g. layout ad_banner has the root @id/ad_banner.
 */
final class AdViewHelper {

	/**
	 * @return the view under root made from layoutId, or null when there is none.
	 */
	static View getAdView(View root, int layoutId) {
		if (root == null || layoutId == 0) {
			return null;
		}
		final Resources resources = root.getResources();
		final int viewId = resources.getIdentifier(resources.getResourceEntryName(layoutId), "id",
				root.getContext().getPackageName());
		return viewId == 0 ? null : root.findViewById(viewId);
	}
}
