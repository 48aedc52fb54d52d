/*
 * Pages for the Gallery29093_Content screen. Each page is a PhotoViewerFragment built from the
 * same index of the photo_files, photo_titles and photo_captions arrays. FragmentStatePagerAdapter
 * creates, saves and destroys the pages. This class also keeps a map, keyed by position, of weak
 * references to the fragments it has handed out. getFragment uses that map to return a position's
 * live page, or null.
 */
package com.mivorio.dev316284.app303238;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter29093Content extends FragmentStatePagerAdapter {

	final Gallery29093_Content content;
	
	/**
	 * Weak references keep the map from holding destroyed fragments alive. Entries are cleared,
	 * never removed.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

	public PhotoPagerAdapter29093Content(Gallery29093_Content parent,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.content = parent;
	}

	public final Fragment getFragment(int position) {
		WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref != null ? ref.get() : null;
	}
	
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the reference makes getFragment return null for this position until the page is
        // instantiated again.
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        if (ref != null) {
        	ref.clear();
        }
    }
	
	@Override
	public final int getCount() {
		// Read afresh on every call. The page count equals the number of photo files, so titles
		// and captions need at least that many entries for getItem's indexing.
		final String[] photoFiles = content.getResources().getStringArray(R.array.Gallery29093_photo_files);
		return photoFiles.length;
	}

	@Override
	public final Fragment getItem(int position) {

		PhotoViewerFragment fragment = null; 

		final Resources resources = content.getResources();
		if (resources != null) {
			final String[] photoFiles = resources.getStringArray(R.array.Gallery29093_photo_files);
			final String[] photoTitles = resources.getStringArray(R.array.Gallery29093_photo_titles);
			final String[] photoCaptions = resources.getStringArray(R.array.Gallery29093_photo_captions);

			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				final String photoFile = "Gallery29093" + "/gallery_303238_316284_29093/" + photoFiles[position];
				final String photoTitle = photoTitles[position];
				final String photoCaption = photoCaptions[position];
				// The visible and galleryClicked flags are read from the activity at the moment
				// this page is built.
				fragment = PhotoViewerFragment.newInstance(photoFile, photoTitle, photoCaption, content.visible, content.galleryClicked);
			}

		}

		return fragment;
	}
	
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // super reuses a fragment the FragmentManager still holds, or else calls getItem. Either
        // way the map is then pointed at the instance actually shown.
        Object fragment = super.instantiateItem(container, position);        
        if (fragment != null) {
	        PhotoViewerFragment f = (PhotoViewerFragment)fragment;
	        // replace the old ref
	        WeakReference<Fragment> ref = fragmentRefs.get(position);
	        if (ref != null) {
	        	ref.clear();
	        }
	        fragmentRefs.put(position, new WeakReference<Fragment>(f));
        }
        return fragment;
    }	
}
