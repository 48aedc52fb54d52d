/*
 * Applies a loaded bitmap to a PhotoPagerImageView only if the view still exists and its String
 * tag equals the expected tag, ignoring case.
 */
package com.mivorio.dev316284.app303238;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoImageLoadCallback implements ImageLoadListener {
    
    /**
     * A soft reference lets the view be collected; if it is, the loaded bitmap is dropped.
     */
    private final SoftReference<PhotoPagerImageView> viewRef;
    
    private final String expectedTag;
    
    public PhotoImageLoadCallback(PhotoPagerImageView view, String expectedTag) {
        viewRef = new SoftReference<PhotoPagerImageView>(view);
        this.expectedTag = expectedTag;
    }
    
	@Override
	public final void onBitmapLoaded(BitmapDrawable bitmap) {
	    final PhotoPagerImageView view = viewRef.get();
	    if (view != null) {
	        final Object tag = view.getTag();
	        final String tagString;
            if (tag != null && tag instanceof String) {
                tagString = (String) tag;
                // A tag of "IMG1" matches an expected "img1". Clearing the tag after applying
                // means a later callback for the same tag finds no match.
                if (tagString == null || tagString.equalsIgnoreCase(expectedTag)) {
                    view.setImageBitmapReset(bitmap.getBitmap());
                    view.setTag(null);
                }
            }
	    }
	}
}
