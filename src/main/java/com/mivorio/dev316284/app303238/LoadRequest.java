package com.mivorio.dev316284.app303238;

/**
 * Structure for ImageLoader load requests.
 */
final class LoadRequest {
    /** Asset filename of requested image. */
    public String path;
    /** Delegate to invoke when image is loaded. */
    public ImageLoadListener callback;
    /** Reference to the ImageLoader object. */
    final ImageLoader owner;

    /**
     * Constructor.
     * @param owner Reference to the ImageLoader object.
     */
    LoadRequest(ImageLoader owner) {
        this.owner = owner;
    }
}
