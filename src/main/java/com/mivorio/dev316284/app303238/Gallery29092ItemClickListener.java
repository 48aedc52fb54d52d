/*
 * Opens the Gallery29092_Content screen for a tapped grid cell and passes the cell's position as
 * the "index_position" extra; the activity class is looked up by name at click time.
 */
package com.mivorio.dev316284.app303238;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Gallery thumbnail click listener.
 */
final class Gallery29092ItemClickListener implements AdapterView.OnItemClickListener {
    /** Reference to gallery screen. */
    final Gallery29092 gallery;

    /**
     * Constructor.
     * @param gallery Gallery29092 reference.
     */
    Gallery29092ItemClickListener(Gallery29092 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        try {
            // If the class cannot be found, the ClassNotFoundException is swallowed and the tap
            // does nothing.
            final Class c = Class.forName("com.mivorio.dev316284.app303238.Gallery29092_Content");
            Intent intent = new Intent(this.gallery, c);
            // If that screen is already on the back stack, the activities above it are finished
            // instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            this.gallery.startActivity(intent);
        }
        catch (ClassNotFoundException ignore) {
        }
    }
}
