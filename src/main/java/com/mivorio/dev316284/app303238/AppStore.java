package com.mivorio.dev316284.app303238;

/**
 * Identifies an app store for an app that has been published on an app store.
 */
public enum AppStore {

	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);
	
	private final int storeId;
	
	private AppStore(final int storeId) {
		this.storeId = storeId;
	}
	
	/**
	 * Determine which store this app was published on.
	 *
	 * @return the app store we are running on
	 */
	public static AppStore detect() {
		// Returns the first constant, in declaration order, whose storeId is 0. With the ids above
		// that is always GOOGLE_PLAY.
		if(GOOGLE_PLAY.storeId == 0) {
			// Google Play Store
			return GOOGLE_PLAY;			
		} else if(AMAZON_APP_STORE.storeId == 0) {
			// Amazon App Store
			return AMAZON_APP_STORE;
		} else if(SAMSUNG_APP_STORE.storeId == 0) {
			// Samsung App Store
			return SAMSUNG_APP_STORE;
		}
		// Default to Google Play
		return GOOGLE_PLAY;
	}
}
