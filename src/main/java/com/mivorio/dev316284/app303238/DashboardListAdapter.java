package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter for the Dashboard.
 */
public class DashboardListAdapter extends BaseAdapter {

    /** LayoutInflater object */
    protected final LayoutInflater inflater;
    /** ID of the row layout */
    protected int rowLayoutId;
    /** ID of the activity thumbnail */
    protected int thumbnailId;
    /** ID of the title TextView */
    protected int titleId;
    /** ID of the subtitle TextView */
    protected int subtitleId;
    /** Activity title array */
    private String[] titles;
    /** Subtitle array */
    private String[] subtitles;
    /** TypedArray object for retrieving activity thumbnails */
    private TypedArray typedArray;
    /** Secondary color */
    private int highlightColor;
    /** The ImageLoader for asynchronous icon loading in the icon list */
    private DashboardImageLoader imageLoader = null;
    /** Placeholder bitmap */
    private Bitmap placeholder = null;
    /** Application context */
    private final Context context;

    /**
     * Constructor.
     * @param context The Context to associate with this adapter.
     */
    public DashboardListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rowLayoutId = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;

        Resources r = context.getResources();
        if (r != null) {
            titles = r.getStringArray(R.array.activity_titles);
            subtitles = r.getStringArray(R.array.activity_subtitles);
            // The loader exists only when resources were available; otherwise imageLoader stays
            // null.
            imageLoader = new DashboardImageLoader(new DiskBitmapCache(context), context);
            try {
                highlightColor = r.getColor(R.color.secondary_color);
                // Returning here skips the fallback colour once the resource colour has been read.
                return;
            }
            catch (Resources.NotFoundException ignore) {
            }
        }
        // ARGB fallback used when resources are missing or the colour is not found.
        highlightColor = 0xFF0084C1;
    }

    /**
     * Perform cleanup.
     */
    public final void recycle() {
        if (this.typedArray != null) {
            this.typedArray.recycle();
        }
        if (this.imageLoader != null) {
            this.imageLoader.release();
        }
    }

    /**
     * Indicate that resources should be refreshed.
     */
    public final void refreshResources(Context context) {
        if (context != null && this.imageLoader != null) {
            Resources r = context.getResources();
            if (r != null) {
                this.imageLoader.updateResources(r);
            }
        }
    }

    /**
     * How many items are in the data set represented by this Adapter.
     * @return number of activities
     */
    public int getCount() {
        // The item count follows titles. subtitles needs at least as many entries, since getView
        // indexes both by position.
        return this.titles.length;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     * @param position position of the list item
     * @return null
     */
    public Object getItem(int position) {
        // There are no item objects; rows are addressed by position only.
        return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     * @return position in the list
     */
    public long getItemId(int position) {
        // Ids equal positions, which is what hasStableIds() relies on.
        return position;
    }

    /**
     * If this view does not exist, inflate. Otherwise, update. Return the view.
     * @return view
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;

        if (convertView == null) {
            if (this.inflater != null) {
                // Inflated against parent for its layout params but not attached (false), since
                // the list attaches rows itself.
                row = this.inflater.inflate(this.rowLayoutId, parent, false);
                if (row != null) {
                    final DashboardViewHolder holder = new DashboardViewHolder();
                    holder.title = (TextView)row.findViewById(this.titleId);
                    holder.subtitle = (TextView)row.findViewById(this.subtitleId);
                    holder.thumbnail = (ImageView)row.findViewById(this.thumbnailId);
                    // The holder is kept in the tag so recycled rows skip findViewById.
                    row.setTag(holder);
                }
            }
        }
        else {
            row = convertView;
        }

        if (row != null) {
            // convertView must come from this adapter, because its tag is cast to
            // DashboardViewHolder.
            DashboardViewHolder holder = (DashboardViewHolder)row.getTag();
            if (holder != null) {
                if (holder.thumbnail != null) {
                    final ActivityImageCallback activityImageCallback = new ActivityImageCallback(holder.thumbnail, position);

                    // The tag records which position the pending load belongs to. It is cleared
                    // below when the image is available at once.
                    holder.thumbnail.setTag(position);
                    final DashboardImageLoader loader = this.imageLoader;
                    Drawable imageDrawable = null;
                    // This cache is keyed by row position, not by path.
                    if (loader.cache.contains(position)) {
                        imageDrawable = loader.cache.get(position);
                    }
                    if (imageDrawable == null) {
                        // Not cached; queue the request for the loader's worker thread.
                        final DashboardLoadRequest request = new DashboardLoadRequest(loader);
                        request.position = position;
                        request.callback = activityImageCallback;
                        synchronized (loader.pendingRequests) {
                            loader.pendingRequests.add(request);
                            // A Thread can be started only once. A finished worker, or one that
                            // has already found the list empty, is replaced with a new Thread on
                            // the same task.
                            if (loader.workerThread.getState() == Thread.State.NEW) {
                                loader.workerThread.start();
                            }
                            else if (loader.workerThread.getState() == Thread.State.TERMINATED || !loader.draining) {
                                loader.workerThread = new Thread(loader.workerTask);
                                loader.workerThread.start();
                            }
                            loader.draining = true;
                        }
                    }

                    if (imageDrawable != null) {
                        holder.thumbnail.setImageDrawable(imageDrawable);
                        holder.thumbnail.setTag(null);
                    }
                    else {
                        // Clears the recycled view's old image so it does not show another row's
                        // thumbnail while the load is pending.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }

                if (holder.subtitle != null) {
                    final String subtitle = this.subtitles[position];
                    holder.subtitle.setText(subtitle);
                    // An empty subtitle is GONE so it takes no space. VISIBLE is set explicitly
                    // because recycled rows keep their previous visibility.
                    if (subtitle.equals("")) { holder.subtitle.setVisibility(View.GONE); }
                    else { holder.subtitle.setVisibility(View.VISIBLE); }
                }

                if (holder.title != null) {
                    holder.title.setText(this.titles[position]);
                }
            }
        }
        return row;
    }

    /**
     * Indicate whether the item ids will be maintained.  Returns true.
     */
    public boolean hasStableIds() {
        // Safe only while the string arrays stay fixed, since ids are positions.
        return true;
    }
}
