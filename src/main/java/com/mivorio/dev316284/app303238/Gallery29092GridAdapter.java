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
 * Adapter object for Gallery29092 GridView object.
 */
public final class Gallery29092GridAdapter extends BaseAdapter {
    /** ImageLoader that retrieves image thumbnails from assets and caches them in memory */
    private ImageLoader imageLoader = null;
    /** List of index files to use */
    String[] indexFiles;
    /** Resource ID of index files */
    int indexFilesArrayId = R.array.Gallery29092_photo_index_files;
    /** Resource object */
    Resources resources;
    /** Reference to gallery screen. */
    Gallery29092 gallery;
    /** Context. */
    private Context context;
    /** LayoutInflater object */
    private final LayoutInflater inflater;

    /**
     * Constructor.
     * @param gallery Reference to gallery screen.
     * @param context App context.
     */
    public Gallery29092GridAdapter(Gallery29092 gallery, Context context) {
        super();
        this.gallery = gallery;
        this.resources = this.gallery.getResources();
        // The item count is fixed at construction; later changes to the array are not picked up.
        this.indexFiles = this.resources.getStringArray(this.indexFilesArrayId);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Each adapter owns its own loader, with its own worker thread and memory cache.
        this.imageLoader = ImageLoader.create(context);
    }

    @Override
    /**
     * How many items are there in the data set to display?
     * @return Number of items in the data set.
     */
    public final int getCount() {
        return this.indexFiles.length;
    }

    @Override
    /**
     * Get the object for the specified position in the data set.
     * @return null.
     */
    public final Object getItem(int position) {
        return null;
    }

    @Override
    /**
     * Get the row id for the specified position.
     * @return Position in the list.
     */
    public final long getItemId(int position) {
        return position;
    }

    @Override
    /**
     * Get the view for the specified entry. Entries are cached.
     *
     * @param position    Position of the item in the list.
     * @param convertView Cached View object to check before inflating a new one.
     * @param parent      Parent ViewGroup object.
     * @return Returns the view.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // A negative position returns a null view.
        if (position >= 0) {
            if (convertView == null) {
                if (this.inflater != null) {
                    view = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        GridViewHolder holder = new GridViewHolder();
                        holder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
                        // Square cell: gallery.galleryItemSize sets both width and height.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));

                        view.setTag(holder);
                    }
                }
            }
            else {
                view = convertView;
            }

            if (view != null) {
                GridViewHolder holder = (GridViewHolder)view.getTag();
                if (holder != null) {
                    if (holder.thumbnail != null) {
                        // The asset path also serves as the loader's cache key.
                        final String path = "Gallery29092/gallery_303238_316284_29092/" + this.indexFiles[position];
                        final ViewImageCallback imageCallback = new ViewImageCallback(holder.thumbnail, path);
                        // The tag marks the path pending for this view. A recycled view is
                        // re-tagged with its new path, and the tag is cleared on an immediate hit.
                        holder.thumbnail.setTag(path);
                        // A drawable is returned only on a cache hit; otherwise imageCallback
                        // receives it later.
                        BitmapDrawable imageDrawable = this.imageLoader.load(path, imageCallback);
                        if (imageDrawable != null) {
                            holder.thumbnail.setImageDrawable(imageDrawable);
                            holder.thumbnail.setTag(null);
                        }
                    }
                }
            }
        }
        return view;
    }
}
