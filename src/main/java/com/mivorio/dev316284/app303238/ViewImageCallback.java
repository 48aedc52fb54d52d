package com.mivorio.dev316284.app303238;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * <p/>
 * When an image load makes its callback, this instance associates the loaded
 * bitmap with the specified ImageView, if the ImageView still uses the
 * specified tag as its tag. A different tag means the view has been recycled
 * to display another image.
 */
public final class ViewImageCallback implements ImageLoadListener {

	// Holds a soft reference to the view that will display the image.
	private final SoftReference<ImageView> viewRef;

	// Tag used to verify that the referenced view hasn't been reused to display another image.
	private final String expectedTag;

	/**
	 * The soft reference lets the view be collected while a load is pending. The callback then
	 * does nothing.
	 */
	public ViewImageCallback(final ImageView view, final String expectedTag) {
		viewRef = new SoftReference<ImageView>(view);

		this.expectedTag = expectedTag;
	}

	@Override
	public final void onBitmapLoaded(final BitmapDrawable bitmap) {
		// Make sure the view hasn't been recycled
		final ImageView view = viewRef.get();
		// Check that we still have a reference to the view.
		if(view != null) {
			// Get current tag.
			final Object tagObj = view.getTag();
			// Check that the view hasn't been recycled to display a new image
			// by comparing the current tag with the expected tag.
			if(tagObj != null && (tagObj instanceof String)) {
				final String tag = (String) tagObj;
				// The tag comparison ignores case. The tag is cleared after setting, so a repeated
				// callback for this view is skipped.
				final boolean shouldSet = tag != null ? tag.equalsIgnoreCase(expectedTag) : true;
				// Only set the image & tag the view if the view wasn't recycled.
				if(shouldSet) {
					view.setImageDrawable(bitmap);
					view.setTag(null); 
				}
			}
		}
	}
}
