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
     * Private constructor.
     * @param owner Reference to the ImageLoader object.
     */
    private LoadRequest(ImageLoader owner) {
        this.owner = owner;
    }

    /**
     * Constructor.
     * @param owner Reference to the ImageLoader object.
     */
    LoadRequest(ImageLoader owner, byte unused) {
        // The byte argument is ignored; it only selects this package-visible constructor over the
        // private one.
        this(owner);
    }
}
