package com.mivorio.dev316284.app303238;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page of a photo viewer: the photo, which zooms and pans, with its title and caption in a
 * SlidingPanel. A tap on the photo shows or hides the panels of the viewer, and a long press
 * opens the viewer's context menu.
 */
public class PhotoViewerFragment extends Fragment {

	/** The panel with the title and caption, once the view is created. */
	private SlidingPanel panel;

	/**
	 * A page for the photo.
	 * @param assetPath Asset path of the photo.
	 * @param title Title of the photo.
	 * @param caption Caption of the photo.
	 * @param visible Whether the panel shows.
	 * @param galleryClicked Whether the viewer was opened from the grid; the panel then slides in.
	 * @return The page's fragment.
	 */
	static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, boolean galleryClicked) {
		final Bundle args = new Bundle();
		args.putString("assetPath", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putBoolean("galleryClicked", galleryClicked);
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);

		final PhotoPagerImageView image = (PhotoPagerImageView) view.findViewById(R.id.photo_image);
		final String assetPath = args.getString("assetPath");
		// The callback sets the photo only while the tag still holds its path. The loader is new, so
		// nothing is cached and the photo always comes through the callback.
		image.setTag(assetPath);
		ImageLoader.create(getActivity()).load(assetPath, new PhotoImageLoadCallback(image, assetPath));
		// The container is the viewer's pager.
		image.pagerController = new PhotoViewPagerController((PhotoViewPager) container);
		image.pagerController.setImageView(image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((PhotoContentActivity) getActivity()).toggleVisible();
			}
		});
		getActivity().registerForContextMenu(image);

		panel = (SlidingPanel) view.findViewById(R.id.photo_panel);
		((TextView) panel.findViewById(R.id.photo_title)).setText(args.getString("title"));
		((TextView) panel.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
		final boolean visible = args.getBoolean("visible");
		panel.setShown(visible, visible && args.getBoolean("galleryClicked"));
		return view;
	}

	/**
	 * Slides the panel in or out; does nothing before the view is created.
	 */
	void setPanelVisible(boolean visible) {
		if (panel != null) {
			panel.setShown(visible, true);
		}
	}
}
