package com.mivorio.dev316284.app303238;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	/** Reference to containing Content object. */
	final Gallery29092_Content content;
	/** Cache of fragment references. */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

	public PhotoPagerAdapter(Gallery29092_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	/**
	 * Retrieves a cached fragment, if already instantiated.
	 * @param i Position of viewed image.
	 * @return Cached fragment or null if not in memory.
	 */
	public final Fragment getCachedFragment(int i) {
		Fragment fragment = null;
		// The Integer key is autoboxed, matching the puts in instantiateItem.
		final WeakReference<Fragment> ref = fragmentRefs.get(i);
		if (ref != null) {
			// null when the fragment has been collected or its reference cleared in destroyItem.
			fragment = ref.get();
		}
		return fragment;
	}

	/**
	 * Remove the fragment.
	 * @param container Container ViewGroup.
	 * @param position Position of photo in list.
	 * @param object Fragment object to destroy.
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		final WeakReference<Fragment> ref = fragmentRefs.get(position);
		if (ref != null) {
			// The reference is cleared rather than removed: the map entry stays but yields null.
			ref.clear();
		}
	}

	@Override
	/**
	 * Retrieve the number of photos in the photogallery.
	 * @return Number of photos.
	 */
	public final int getCount() {
		// Reads the resource array again on every call.
		return this.content.getResources().getStringArray(R.array.Gallery29092_photo_files).length;
	}

	@Override
	/**
	 * Retrieve the photo fragment.
	 * @param position Photo index in the gallery.
	 * @return Fragment for the photo.
	 */
	public final Fragment getItem(int position) {
		PhotoViewerFragment f = null;
		final Resources resources = content.getResources();
		if (resources != null) {
			final String[] files = resources.getStringArray(R.array.Gallery29092_photo_files);
			final String[] titles = resources.getStringArray(R.array.Gallery29092_photo_titles);
			final String[] captions = resources.getStringArray(R.array.Gallery29092_photo_captions);
			// All three arrays must be at least as long as files, since they share one index.
			if (files != null && titles != null && captions != null) {
				// visible and galleryClicked are captured when the fragment is created.
				f = PhotoViewerFragment.newInstance("Gallery29092/gallery_303238_316284_29092/" + files[position], titles[position], captions[position], content.visible, content.galleryClicked);
			}
		}
		return f;
	}

	/**
	 * Instantiates the item and keeps a weak reference to its fragment.
	 * @param container ViewGroup that contains the item.
	 * @param position Position in list.
	 * @return Item object at the specified position.
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// super may return a restored fragment without calling getItem, so the reference is
		// recorded here to cover both paths.
		final Object object = super.instantiateItem(container, position);
		if (object != null) {
			final PhotoViewerFragment fragment = (PhotoViewerFragment)object;
			WeakReference<Fragment> ref = fragmentRefs.get(position);
			if (ref != null)
				ref.clear();
			// Replaces any earlier reference for this position.
			fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
		}
		return object;
	}
}
