package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its method
 * signatures, so WallpaperManager can't start on SDK 35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
