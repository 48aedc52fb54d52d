package com.mivorio.dev316284.app303238;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder object for Dashboard list
 */
final class DashboardViewHolder {
    /**
     * Any view may stay null when the row layout lacks its id; getView checks each one.
     */
    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;
    int position = 0;
}
