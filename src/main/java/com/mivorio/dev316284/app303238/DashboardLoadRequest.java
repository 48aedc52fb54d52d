package com.mivorio.dev316284.app303238;

/**
 * Structure for DashboardImageLoader load requests.
 */
final class DashboardLoadRequest {
    /** Row position whose thumbnail is requested. */
    public int position;
    /** Delegate to invoke when the thumbnail is loaded. */
    public ImageLoadListener callback;
    /** Reference to the loader. */
    final DashboardImageLoader owner;

    DashboardLoadRequest(DashboardImageLoader owner) {
        this.owner = owner;
    }
}
