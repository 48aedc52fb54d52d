/*
 * Picks which ad overlay slot to show and, when asked, steps on to the next slot in a fixed
 * priority order. selectNetwork draws a number from 0 to 99 and compares it with cumulative
 * cut-offs built from equal percentage shares of the enabled entries. loadFallback instead
 * advances fallbackIndex and prepares the picked slot's layout inside a root view through
 * AdViewHelper. Slots, shares, cut-offs and the index are static, so every AdMediator instance
 * shares them. A successful selectNetwork sets fallbackIndex to 0, so the next loadFallback starts
 * again at priority 1.
 */
package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdMediator implements OverlayHost {

	// Fallback networks are tried in order of priority 1, 2, 3, ...
	private static int fallbackIndex;

	static void referenceNetworks() {
		if (adMobNetwork != null) {
			AdMobSlot network = adMobNetwork;
		}
		if (millennialMediaNetwork != null) {
			NoAdInterstitialSlot network = millennialMediaNetwork;
		}
		if (mobPartnerNetwork != null) {
			NoAdNativeSlot network = mobPartnerNetwork;
		}
		if (adZerkNetwork != null) {
			AdZerkSlot network = adZerkNetwork;
		}
		if (leadBoltNetwork != null) {
			NoAdBannerSlot network = leadBoltNetwork;
		}
		if (adIQuityNetwork != null) {
			AdIQuitySlot network = adIQuityNetwork;
		}
		if (amazonNetwork != null) {
			AmazonSlot network = amazonNetwork;
		}
		if (staticAdNetwork != null) {
			StaticAdSlot network = staticAdNetwork;
		}
		if (samsungAdHubNetwork != null) {
			SamsungAdHubSlot network = samsungAdHubNetwork;
		}
		if (appLovinNetwork != null) {
			AppLovinSlot network = appLovinNetwork;
		}
		if (startAppNetwork != null) {
			StartAppSlot network = startAppNetwork;
		}
	}

	/**
	 * Passes the activity to onAttached of each slot that is not null. Slots are created lazily by
	 * getAdMobNetwork and getLeadBoltNetwork, so no slot receives this call before the first
	 * selection or fallback.
	 */
	static void onCreate(Activity activity) {
		if (adMobNetwork != null) {
			adMobNetwork.onAttached(activity);
		}
		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onAttached(activity);
		}
		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onAttached(activity);
		}
		if (adZerkNetwork != null) {
			adZerkNetwork.onAttached(activity);
		}
		if (leadBoltNetwork != null) {
			leadBoltNetwork.onAttached(activity);
		}
		if (adIQuityNetwork != null) {
			adIQuityNetwork.onAttached(activity);
		}
		if (amazonNetwork != null) {
			amazonNetwork.onAttached(activity);
		}
		if (staticAdNetwork != null) {
			staticAdNetwork.onAttached(activity);
		}
		if (samsungAdHubNetwork != null) {
			samsungAdHubNetwork.onAttached(activity);
		}
		if (appLovinNetwork != null) {
			appLovinNetwork.onAttached(activity);
		}
		if (startAppNetwork != null) {
			startAppNetwork.onAttached(activity);
		}
	}

	/**
	 * Constant true, so selectNetwork always takes the random path and resetPercentages depends
	 * only on adsDisabled.
	 */
	private static final boolean percentagesEnabled = true;

	static void placeholderHook() {
	}

	private static AdMobSlot adMobNetwork;

	/** Percentage that we want each network to serve **/
	private static int adMobPercentage = -1;

	/** While set, AdMob is skipped **/
	private static boolean adsDisabled;

	private static NoAdInterstitialSlot millennialMediaNetwork;

	/** Switch for the LeadBolt network **/
	private static final boolean leadBoltEnabled = false;

	private static int millennialMediaPercentage = -1;

	private static NoAdNativeSlot mobPartnerNetwork;

	private static int mobPartnerPercentage = -1;

	private static AdZerkSlot adZerkNetwork;
	private static int adZerkPercentage = -1;
	private static int staticAdPercentage = -1;
	private static NoAdBannerSlot leadBoltNetwork;
	private static int leadBoltPercentage = -1;
	private static AdIQuitySlot adIQuityNetwork;
	private static int adIQuityPercentage = -1;
	private static AmazonSlot amazonNetwork;
	private static int amazonPercentage = -1;
	private static StaticAdSlot staticAdNetwork;
	private static SamsungAdHubSlot samsungAdHubNetwork;
	private static int samsungAdHubPercentage = -1;
	private static AppLovinSlot appLovinNetwork;
	private static int appLovinPercentage = -1;
	private static StartAppSlot startAppNetwork;
	private static int startAppPercentage = -1;

	// Initialized to -1 until the cut-offs are computed
	private static int adMobCutOff = -1;
	private static int millennialMediaCutOff = -1;
	private static int mobPartnerCutOff = -1;
	private static int adZerkCutOff = -1;
	private static int leadBoltCutOff = -1;
	private static int adIQuityCutOff = -1;
	private static int amazonCutOff = -1;
	private static int samsungAdHubCutOff = -1;
	private static int appLovinCutOff = -1;
	private static int startAppCutOff = -1;
	private static int staticAdCutOff = -1;
	/**
	 * While false, selectNetwork rebuilds the cut-offs on every call; resetPercentages sets it
	 * back to false along with the cut-offs.
	 */
	private static boolean percentagesInitialized = false;
	/**
	 * Upper bound of the loadFallback scan. At class load adsDisabled is false and leadBoltEnabled
	 * is false, so countEnabledNetworks returns 1 and the value is max(1, 7) = 7.
	 */
	private static final int maxFallbackIndex;
	static {
		// Set max fallback index to number of networks (if higher than default)
		maxFallbackIndex = Math.max(countEnabledNetworks(), 7);
	}

	/**
	 * Counts one entry for the adMobNetwork slot unless adsDisabled is set, and one for the
	 * leadBoltEnabled switch. With the switch off the result is 1 or 0.
	 */
	private static int countEnabledNetworks() {
		int enabled = 0;
		if (!adsDisabled) {
			enabled++;
		}
		if (leadBoltEnabled) {
			enabled++;
		}
		return enabled;
	}

	/**
	 * Clears the computed cut-offs
	 */
	static void resetPercentages() {
		// Cut-offs are cleared only when ads were disabled, so turning ads back on makes
		// selectNetwork rebuild them on its next call.
		if (percentagesEnabled && adsDisabled) {
			percentagesInitialized = false;
			adMobCutOff = -1;
			millennialMediaCutOff = -1;
			mobPartnerCutOff = -1;
			adZerkCutOff = -1;
			leadBoltCutOff = -1;
			adIQuityCutOff = -1;
			amazonCutOff = -1;
			samsungAdHubCutOff = -1;
			appLovinCutOff = -1;
			startAppCutOff = -1;
			staticAdCutOff = -1;
		}
		// Runs on both paths, so after this call the adMobNetwork slot is eligible again.
		adsDisabled = false;
	}

	/**
	 * Same null-guarded forwarding as onCreate, calling onResumed on each slot that exists.
	 */
	static void onResume(Activity activity) {
		if (adMobNetwork != null) {
			adMobNetwork.onResumed(activity);
		}
		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onResumed(activity);
		}
		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onResumed(activity);
		}
		if (adZerkNetwork != null) {
			adZerkNetwork.onResumed(activity);
		}
		if (leadBoltNetwork != null) {
			leadBoltNetwork.onResumed(activity);
		}
		if (adIQuityNetwork != null) {
			adIQuityNetwork.onResumed(activity);
		}
		if (amazonNetwork != null) {
			amazonNetwork.onResumed(activity);
		}
		if (staticAdNetwork != null) {
			staticAdNetwork.onResumed(activity);
		}
		if (samsungAdHubNetwork != null) {
			samsungAdHubNetwork.onResumed(activity);
		}
		if (appLovinNetwork != null) {
			appLovinNetwork.onResumed(activity);
		}
		if (startAppNetwork != null) {
			startAppNetwork.onResumed(activity);
		}
	}

	static void onPause(Activity activity) {
		if (adMobNetwork != null) {
			adMobNetwork.onPaused(activity);
		}
		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onPaused(activity);
		}
		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onPaused(activity);
		}
		if (adZerkNetwork != null) {
			adZerkNetwork.onPaused(activity);
		}
		if (leadBoltNetwork != null) {
			leadBoltNetwork.onPaused(activity);
		}
		if (adIQuityNetwork != null) {
			adIQuityNetwork.onPaused(activity);
		}
		if (amazonNetwork != null) {
			amazonNetwork.onPaused(activity);
		}
		if (staticAdNetwork != null) {
			staticAdNetwork.onPaused(activity);
		}
		if (samsungAdHubNetwork != null) {
			samsungAdHubNetwork.onPaused(activity);
		}
		if (appLovinNetwork != null) {
			appLovinNetwork.onPaused(activity);
		}
		if (startAppNetwork != null) {
			startAppNetwork.onPaused(activity);
		}
	}

	@Override
	public final void resetFallback() {
		// The next loadFallback increments this to 1, which is the priority position checked for
		// the adMobNetwork slot.
		fallbackIndex = 0;
	}

	/**
	 * Falls back to the next network in priority order
	 **/
	@Override
	public final void loadFallback(View rootFrameLayout) {
		// Returns before touching fallbackIndex, so a call with no root does not use up a priority
		// position.
		if (rootFrameLayout == null) {
			return;
		}

		AnimatedOverlay network = null;

		// Incremented before the scan so each call starts past the position tried last time.
		// Example: after resetFallback, the first call scans from 1 and picks getAdMobNetwork
		// unless ads are disabled. The second call scans 2 to 7, matches nothing and leaves
		// network null.
		fallbackIndex++;
		for (int i = fallbackIndex; i <= maxFallbackIndex; i++) {
			if (!adsDisabled && i == 1) {
				network = getAdMobNetwork();
				break;
			}
			// Position 4 belongs to the leadBoltEnabled switch; while that constant is false this
			// branch never matches.
			if (leadBoltEnabled && i == 4) {
				network = getLeadBoltNetwork();
				break;
			}
		}

		int layoutId;
		View adBlock;
		// Same preparation as in selectNetwork: the slot points back at this host and is marked
		// not shown before its view is set up.
		if (network != null) {
			network.host = this;
			network.shown = false;
		}
		if (network != null) {
			layoutId = network.getLayoutId();
			// prepareView runs only when AdViewHelper finds a view for the slot's layout id under
			// the root.
			adBlock = AdViewHelper.getAdView(rootFrameLayout, layoutId);
			if (adBlock != null) {
				network.prepareView(adBlock);
			}
		}
	}

	/**
	 * Returns a slot chosen at random in proportion to the percentages. It returns null when no
	 * enabled entry's cut-off exceeds the draw, as happens while adsDisabled is set.
	 */
	public final AnimatedOverlay selectNetwork() {
		AnimatedOverlay network = null;
		if (percentagesEnabled) {
			// Start in a random network based on percentages
			Random random = new Random();
			int randomNum = random.nextInt(100);

			int enabledCount = countEnabledNetworks();
			if (enabledCount > 0) {
				// Each enabled entry gets 100 / n, and the first one also gets 100 % n. With n = 1
				// the remainder is 0 and the share is 100. With n = 0 the block is skipped, which
				// avoids dividing by zero.
				int percentageRemainder = 100 % enabledCount;
				int newPercentage = 100;
				if (enabledCount != 1) {
					newPercentage = (100 / enabledCount);
				}

				int totalPercentages = 0;
				if (!adsDisabled) {
					totalPercentages += adMobPercentage;
				}
				if (leadBoltEnabled) {
					totalPercentages += leadBoltPercentage;
				}
				// The -1 starting percentages keep the sum away from 100, so the first call with
				// an enabled entry assigns shares. Later calls skip this while the sum stays at
				// 100.
				if (totalPercentages != 100) {
					if (!adsDisabled) {
						adMobPercentage = percentageRemainder + newPercentage;
						// Only the first enabled entry receives the remainder, so the shares still
						// add up to 100.
						percentageRemainder = 0;
					}
					if (leadBoltEnabled) {
						leadBoltPercentage = percentageRemainder + newPercentage;
					}
				}
			}
			// Cut-offs are running sums of the shares: with adMobPercentage at 100, adMobCutOff
			// becomes 100, and any later entry's cut-off starts from that total.
			if (!percentagesInitialized) {
				// First call to initialize all the fields in this method...
				int nextCutOff = 0;
				if (!adsDisabled) {
					adMobCutOff = nextCutOff + adMobPercentage;
					nextCutOff += adMobPercentage;
				}
				if (leadBoltEnabled) {
					leadBoltCutOff = nextCutOff + leadBoltPercentage;
					nextCutOff += leadBoltPercentage;
				}
			}

			// Following conditions that randomly select in proportion to percentages specified for each network
			if (!adsDisabled && randomNum < adMobCutOff) {
				// With adMobCutOff at 100, every draw from 0 to 99 falls below it, so this slot is
				// picked whenever ads are not disabled.
				network = getAdMobNetwork();
			} else if (leadBoltEnabled && randomNum < leadBoltCutOff) {
				network = getLeadBoltNetwork();
			}

			if (network != null) {
				network.host = this;
				network.shown = false;
				// Resets the fallback order so a later loadFallback starts at priority 1 again.
				fallbackIndex = 0;
			}
		}

		return network;
	}

	/**
	 * Creates the slot on first use and then returns the same static instance, shared by every
	 * mediator.
	 */
	private static AnimatedOverlay getAdMobNetwork() {
		if (adMobNetwork == null) {
			adMobNetwork = new AdMobSlot();
		}
		return adMobNetwork;
	}

	private static AnimatedOverlay getLeadBoltNetwork() {
		if (leadBoltNetwork == null) {
			leadBoltNetwork = new NoAdBannerSlot();
		}
		return leadBoltNetwork;
	}
}
