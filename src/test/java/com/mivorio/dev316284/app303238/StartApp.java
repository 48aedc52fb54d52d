package com.mivorio.dev316284.app303238;


import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, under Robolectric (the app's host here), lets the
 * thumbnails load and prints what the screen shows. Run by the README's start command; left out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = dashboard.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
			DashboardTest.awaitImage(thumbnail);
			System.out.println("row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText()
					+ " | thumbnail " + (thumbnail.getTag() == null && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap() != null ? "set" : "not set"));
		}
		System.out.println("action bar: " + dashboard.getSupportActionBar().getTitle());
	}
}
