package com.mivorio.dev316284.app303238;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter used by Gallery29100 to load and store images.
 */
public final class Gallery29100PagerAdapter extends FragmentStatePagerAdapter {
	
	// The Content Activity to which this adapter is tied
	final Gallery29100_Content content;

	// Holds weak references to the fragments at each position in the pager.
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
	
	/**
	 * fragmentRefs keys are boxed Integer positions. Entries are cleared but never removed, so the
	 * map holds at most one key per page.
	 */
	public Gallery29100PagerAdapter(Gallery29100_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}
	
	/**
	 * Get the cached fragment associated with the specified position in the pager.
	 * 
	 * @param position				The position in the pager
	 * @return						Cached Fragment, or null
	 */
	public final Fragment getCachedFragment(int position) {
		Fragment view = null;
		// Returns null when no fragment was instantiated at this position, and also when it was
		// destroyed or garbage collected.
		final WeakReference<Fragment> weakRef = fragmentRefs.get(position);
		if(weakRef != null) {
			view = weakRef.get();
		}
		return view;
	}
    
    /**
     * super runs first so the fragment's state is saved and removed. Clearing the reference
     * afterwards makes getCachedFragment return null for this position.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    	super.destroyItem(container, position, object);
        final WeakReference<Fragment> weakRef = fragmentRefs.get(position);
        if(weakRef != null) {
        	weakRef.clear();
        }
    }
	
	/**
	 * Re-reads the array on every call. The page count is the number of photo files.
	 */
	@Override
	public final int getCount() {
		return content.getResources().getStringArray(R.array.Gallery29100_photo_files).length;
	}
	
	/**
	 * Titles and captions use the same index as files, so both arrays need at least as many
	 * entries as the files array. Returns null when Resources is null.
	 */
	@Override
	public final Fragment getItem(int position) {
		// Get the string at the position in the arrays of strings
		Fragment frag = null;
		Resources res = content.getResources();
		if(res != null) {
			final String[] strFiles = res.getStringArray(R.array.Gallery29100_photo_files);
			final String[] strTitles = res.getStringArray(R.array.Gallery29100_photo_titles);
			final String[] strCaptions = res.getStringArray(R.array.Gallery29100_photo_captions);
			// There should always be the same number of items in each array.
			if(strFiles != null && strTitles != null && strCaptions != null) {			
				final String imgFile = "Gallery29100/gallery_303238_316284_29100/" + strFiles[position];
				final String strTitle = strTitles[position];
				final String strCaption = strCaptions[position];
				frag = PhotoViewerFragment.newInstance(imgFile, strTitle, strCaption, content.visible, content.galleryClicked);
			}
		}
		return frag;
	}
	
	/**
	 * super may return a fragment restored from saved state without calling getItem, so the
	 * reference is recorded here. The cast assumes every page is a PhotoViewerFragment.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		final Object instantiatedObj;
		instantiatedObj = super.instantiateItem(container, position);
        final PhotoViewerFragment fragment;
    	if(instantiatedObj != null) {
    		fragment = (PhotoViewerFragment) instantiatedObj;
	        final WeakReference<Fragment> weakRef = fragmentRefs.get(position);
	        if(weakRef != null) {
	        	weakRef.clear();
	        }
	        fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
    	}
		return instantiatedObj;
	}
}
