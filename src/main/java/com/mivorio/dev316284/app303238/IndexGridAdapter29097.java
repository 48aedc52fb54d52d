/*
 * Supplies the thumbnail cells of the Gallery29097 index grid. The constructor reads the
 * photo_index_files array once, and its length is the cell count. getView inflates new
 * index_grid_entry cells, sized from the gallery's galleryItemSize, or reuses recycled ones
 * through their ThumbnailHolder29097 tag. It then asks the ImageLoader for the image at the
 * computed path.
 */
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

public final class IndexGridAdapter29097 extends BaseAdapter {

	final Gallery29097 gallery;

	private Context context;
	private final LayoutInflater inflater;
    private ImageLoader imageLoader = null;
	/**
	 * Array of thumbnail file names; an entry's index is its grid position.
	 */
	int photoIndexFilesId = R.array.Gallery29097_photo_index_files;
	Resources resources;
	String[] photoIndexFiles;


	public IndexGridAdapter29097(Gallery29097 gallery, Context context) {
		this.gallery = gallery;
		resources = gallery.getResources();
		photoIndexFiles = resources.getStringArray(photoIndexFilesId);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.create(context);
	}

	@Override
	public final int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are exposed; the grid works purely by position, and the id is the
		// position itself.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						ThumbnailHolder29097 holder = new ThumbnailHolder29097();
						holder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
                		// Cells are square, with both sides set to galleryItemSize. This happens
                		// only when a cell is first created, so recycled cells keep their size.
                		holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
						view.setTag(holder);
					}
				}
			}else {
				// view is recycled 
				view = convertView;
			}

			// The view is null only when inflation failed, and then null is returned. A negative
			// position skips everything and also returns null.
			if (view != null) {
				final ThumbnailHolder29097 holder = (ThumbnailHolder29097) view.getTag();

				if (holder != null && holder.thumbnail != null) {
					final String imageFile = photoIndexFiles[position];
					// Path is the gallery folder plus the file name; for example, entry a.jpg
					// gives Gallery29097/gallery_303238_316284_29097/a.jpg.
					final String filename = "Gallery29097" + "/gallery_303238_316284_29097/" + imageFile;
					final ViewImageCallback callback = new ViewImageCallback(holder.thumbnail, filename);
					// While a load is pending, the thumbnail's tag holds the path it expects; it
					// is reset to null once a bitmap is set. Recycled cells are retagged with
					// their new path before loading.
					holder.thumbnail.setTag(filename);
					BitmapDrawable bitmap = this.imageLoader.load(filename, callback);
					if (bitmap != null) {
						holder.thumbnail.setImageDrawable(bitmap);
						holder.thumbnail.setTag(null);	//indicate that image is loaded
					}
				}
			}
		}
		return view;
	}
}
