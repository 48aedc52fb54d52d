package com.mivorio.dev316284.app303238;

/**
 * Switches for features that depend on the store the app was published on.
 */
final class FeatureFlags {

	/**
	 * Devices of the Amazon App Store can't have their wallpaper set by an app, so the wallpaper
	 * items are left out there.
	 */
	static boolean isWallpaperDisabled() {
		return AppStore.detect() == AppStore.AMAZON_APP_STORE;
	}
}
