/*
 * Click handler for the Gallery29097 index grid. Tapping a cell opens the Gallery29097_Content
 * activity and passes the tapped grid position as the index_position extra.
 */
package com.mivorio.dev316284.app303238;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ContentOpenListener29097 implements AdapterView.OnItemClickListener {

	final Gallery29097 gallery;

	ContentOpenListener29097(Gallery29097 gallery) {
		this.gallery = gallery;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			// look up the Content class by reflection
			final Class contentClass = Class.forName("com.mivorio.dev316284.app303238.Gallery29097_Content");
			final Intent intent = new Intent(gallery, contentClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		}catch (ClassNotFoundException e) {
		}

	}
}
