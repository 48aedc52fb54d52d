package com.mivorio.dev316284.app303238;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded dashboard thumbnail on its ImageView while the view's tag still holds the row
 * position it was requested for; a different tag means the row was recycled for another
 * position.
 */
public final class ActivityImageCallback implements ImageLoadListener {

	private final SoftReference<ImageView> viewRef;

	private final int position;

	public ActivityImageCallback(final ImageView view, final int position) {
		viewRef = new SoftReference<ImageView>(view);
		this.position = position;
	}

	@Override
	public final void onBitmapLoaded(final BitmapDrawable bitmap) {
		final ImageView view = viewRef.get();
		if (view != null) {
			final Object tag = view.getTag();
			if (tag instanceof Integer && ((Integer) tag).intValue() == position) {
				view.setImageDrawable(bitmap);
				view.setTag(null);
			}
		}
	}
}
