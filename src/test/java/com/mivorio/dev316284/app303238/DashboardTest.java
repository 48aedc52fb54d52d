package com.mivorio.dev316284.app303238;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

  @Test
  public void listsGalleries() throws Exception {
    Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
    ListView list = d.getListView();
    assertEquals(6, list.getAdapter().getCount());
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = (TextView) list.getChildAt(i).findViewById(R.id.dashboard_title);
      ImageView iv = (ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail);
      System.out.println(t.getText() + " " + iv.getDrawable());
    }
    shadowOf(list).performItemClick(2);
    Intent next = shadowOf(d).getNextStartedActivity();
    System.out.println(next);
  }
}
