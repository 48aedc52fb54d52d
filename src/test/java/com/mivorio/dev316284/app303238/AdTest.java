/*
 * Starts galleries under Robolectric and checks where their ad banner sits, that it slides away
 * after its timeout, and how the mediator picks a network and runs its fallback scan.
 */
package com.mivorio.dev316284.app303238;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The ad slot of each gallery. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

	@Test
	public void eachGalleryShowsTheBannerInItsContentLayout() {
		// Reuses GalleryTest's list, so each of the six galleries is checked.
		for (Class cls : GalleryTest.GALLERIES) {
			Activity gallery = (Activity) Robolectric.buildActivity(cls).setup().get();
			LinearLayout content = (LinearLayout) gallery.findViewById(R.id.contentLayout);
			View banner = content.findViewById(R.id.ad_banner);
			assertNotNull(cls.getName(), banner);
			// The helper must find the very banner already in the layout when given the banner
			// layout id.
			assertSame(banner, AdViewHelper.getAdView(content, R.layout.ad_banner));
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
	}

	@Test
	public void theBannerSlidesAwayAfterTwentySeconds() {
		Gallery29093 gallery = Robolectric.buildActivity(Gallery29093.class).setup().get();
		View banner = gallery.findViewById(R.id.ad_banner);
		// Advances the main looper's clock 19 s: the banner is still up just before the timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19000));
		assertEquals(View.VISIBLE, banner.getVisibility());
		// 2 s more brings the total to 21 s, past the 20 s limit, so the slide has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void selectionGivesAdMobAndTheFallbackScanFindsItOnlyFirstAfterAReset() {
		Activity gallery = Robolectric.buildActivity(Gallery29100.class).setup().get();
		View content = gallery.findViewById(R.id.contentLayout);
		AnimatedOverlay adMob = new AdMediator().selectNetwork();
		assertTrue(adMob instanceof AdMobSlot);

		AdMediator mediator = new AdMediator();
		// Only after a reset does the scan attach the AdMob slot to this mediator as host.
		mediator.resetFallback();
		mediator.loadFallback(content);
		assertSame(mediator, adMob.host);

		adMob.host = null;
		// A second scan without a reset leaves the cleared host null.
		mediator.loadFallback(content);
		assertNull(adMob.host);
	}
}
