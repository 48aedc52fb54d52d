package com.mivorio.dev316284.app303238;
import android.support.v4.app.Fragment;
// PLACEHOLDER: to be written for real
public class PhotoViewerFragment extends Fragment {
	static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, boolean galleryClicked) { return new PhotoViewerFragment(); }
	void setPanelVisible(boolean visible) {}
}
