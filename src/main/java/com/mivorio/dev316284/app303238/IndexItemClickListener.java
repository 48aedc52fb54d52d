package com.mivorio.dev316284.app303238;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Responds to clicks on items in the index grid.
 */
final class IndexItemClickListener implements AdapterView.OnItemClickListener {
	// Holds a reference to the parent Activity
	final Gallery29100 gallery;
	
	IndexItemClickListener(Gallery29100 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Send the index of the item clicked on to the gallery view.
		Class<?> photoGalleryActCls = null;
		try {
			// The activity class is resolved by name. If it can't be found, the click does
			// nothing.
			photoGalleryActCls = Class.forName("com.mivorio.dev316284.app303238.Gallery29100_Content");	
			final Intent i = new Intent(gallery, photoGalleryActCls);
			// CLEAR_TOP finishes any activities above an existing instance of the target in the
			// task.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("index_position", position);
			gallery.startActivity(i);
		} catch (ClassNotFoundException e) {
		}
	}
}
