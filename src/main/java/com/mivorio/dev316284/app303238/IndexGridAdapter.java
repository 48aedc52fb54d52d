package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid adapter for thumbnails of published images.
 */
public final class IndexGridAdapter extends BaseAdapter {
	// Assets/resources used by this adapter.
	private final LayoutInflater inflater;
	private Context context;
	private ImageLoader thumbnailLoader = null;
	
	// Resource id of the array that contains the list of photo files
	// to be displayed in the index.
	int indexArrayId = R.array.Gallery29100_photo_index_files;

	// Resources object used by the adapter for accessing internal resources.
	// The Resources object is owned by the Gallery Activity.
	Resources resources;
	
	// The array of index photo files
	// is used to determine the number of views to create.
	String[] photoIndexFiles;
	
	// The parent gallery.
	final Gallery29100 gallery;
	
	/**
	 * The file list is read once here, so the count won't follow later changes to the resources.
	 */
	public IndexGridAdapter(final Gallery29100 gallery, final Context context) {
		super();
		this.gallery = gallery;
		this.context = context;
		inflater = LayoutInflater.from(context);
		
		resources = gallery.getResources();
		photoIndexFiles = resources.getStringArray(indexArrayId);
		thumbnailLoader = ImageLoader.create(this.context);
	}

	@Override
	public final int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are exposed. Callers use the position, which is also the item id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(position < 0) {
			return null;
		}
		// The view holder will contain the thumbnail ImageView.
		View rowView = convertView;
		if(rowView == null) {
			if(inflater != null) {
				rowView = inflater.inflate(R.layout.index_grid_entry, parent, false);
				
				if(rowView != null) {
					IndexGridViewHolder holder = new IndexGridViewHolder();
					holder.thumbnail = (ImageView) rowView.findViewById(R.id.thumbnail);
					// Each thumbnail is forced square, galleryItemSize by galleryItemSize pixels.
					holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.galleryItemSize, this.gallery.galleryItemSize));

					rowView.setTag(holder);
				}
			}
		}
		
		if(rowView != null) {
			// A recycled view without a holder is returned unchanged.
			IndexGridViewHolder holder = (IndexGridViewHolder) rowView.getTag();
			if(holder != null && holder.thumbnail != null) {
				final String filename = photoIndexFiles[position];
				final String filenameFull = "Gallery29100/gallery_303238_316284_29100/" + filename;
				// The ImageView's tag is set to the image file name so that when the
				// thumbnail loads later, the callback can check that the ImageView
				// still shows this file and hasn't been recycled for another one.
				ViewImageCallback callback = new ViewImageCallback(holder.thumbnail, filenameFull);
				// The tag must be set before load is called. If load returns a drawable at once,
				// the tag is cleared. A later callback then skips this view, because the callback
				// ignores views with a null tag.
				holder.thumbnail.setTag(filenameFull);
				BitmapDrawable bitmapDrawable = thumbnailLoader.load(filenameFull, callback);
				if(bitmapDrawable != null) {
					holder.thumbnail.setImageDrawable(bitmapDrawable);
					holder.thumbnail.setTag(null);
				}
			}
		}
		return rowView;
	}
}
