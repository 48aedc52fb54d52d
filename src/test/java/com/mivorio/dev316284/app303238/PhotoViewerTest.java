/*
 * Opens photo viewers at a chosen position and drives their pages with synthetic touch events:
 * titles and captions, the tap that toggles the panels across a recreate, double-tap zoom,
 * panning, pinching and the long-press wallpaper menu. photoRect maps the photo's 320x480 bounds
 * through the image matrix, so fit, centring and pan limits are checked in view pixels.
 * pagerTakesDrag asks the pager whether a sideways drag would turn the page, which the image must
 * stop while zoomed.
 */
package com.mivorio.dev316284.app303238;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

  /**
   * Action code for the second pointer (index 1) going down: ACTION_POINTER_DOWN 5 with index 1
   * shifted by 8, i.e. 261.
   */
  private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  /**
   * The same for that pointer lifting: 6 | 256 = 262.
   */
  private static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

  @Test
  public void opensAtPositionShowsPhotoTitleCaptionAndSwipes() throws Exception {
    Gallery29093_Content a = open(Gallery29093_Content.class, 1).get();
    String[] titles = a.getResources().getStringArray(R.array.Gallery29093_photo_titles);
    assertEquals(titles[1], a.getSupportActionBar().getTitle());
    // Captions are on each page's fragment, so the one at position 1 is fetched live.
    View page = a.getLiveFragment(1).getView();
    assertEquals(a.getResources().getStringArray(R.array.Gallery29093_photo_captions)[1],
        ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
    PhotoPagerImageView image = image(a, 1);
    DashboardTest.awaitImage(image);
    assertNotNull(image.getDrawable());
    // the 320x480 photo fitted to the page's height, centred
    RectF r = photoRect(image);
    // Fitted to the height: the scale is view height / 480, so the mapped height equals the
    // view's.
    assertEquals(image.getHeight(), r.height(), 0.5f);
    // Centred: the mapped centre sits at half the view width.
    assertEquals(image.getWidth() / 2f, r.centerX(), 0.5f);

    // Turning the page must update the action-bar title to that photo's.
    a.pager.setCurrentItem(2);
    idle();
    assertEquals(titles[2], a.getSupportActionBar().getTitle());
  }

  @Test
  public void tapHidesAndShowsPanelsAndTheStateSurvivesRecreate() throws Exception {
    ActivityController<Gallery29092_Content> c = open(Gallery29092_Content.class, 0);
    Gallery29092_Content a = c.get();
    tap(image(a, 0));
    // One tap hides both panels of the page and clears the activity's visible state.
    assertFalse(a.visible);
    assertEquals(View.GONE, panel(a, 0).getVisibility());
    assertEquals(View.GONE, panel(a, 1).getVisibility());

    // The hidden state must be restored after recreation, not reset to shown.
    c.recreate();
    a = c.get();
    idle();
    assertEquals(View.GONE, panel(a, 0).getVisibility());
    tap(image(a, 0));
    assertTrue(a.visible);
    assertEquals(View.VISIBLE, panel(a, 0).getVisibility());
  }

  @Test
  public void doubleTapZoomsInThenOutAndAZoomedPhotoPansInBounds() throws Exception {
    Gallery29097_Content a = open(Gallery29097_Content.class, 1).get();
    PhotoPagerImageView image = image(a, 1);
    DashboardTest.awaitImage(image);
    doubleTap(image);
    // A double tap zooms to twice the fit.
    assertEquals(2f, image.getScale(), 0.01f);
    assertFalse(pagerTakesDrag(a.pager));

    RectF before = photoRect(image);
    // At 2x the photo is wider than the view, so its left edge sits off-screen.
    assertTrue(before.left < 0);
    // A 1000 px drag to the right is far more than the overhang, so the pan is clamped with the
    // left edge at 0.
    drag(image, 1000, 0);
    RectF after = photoRect(image);
    assertEquals(0f, after.left, 0.5f);
    // The drag has no vertical part, so the top must not move.
    assertEquals(before.top, after.top, 0.5f);

    doubleTap(image);
    assertEquals(1f, image.getScale(), 0.01f);
    assertEquals(image.getHeight(), photoRect(image).height(), 0.5f);
    assertEquals(image.getWidth() / 2f, photoRect(image).centerX(), 0.5f);
    // Back at fit, the pager may turn pages again.
    assertTrue(pagerTakesDrag(a.pager));
  }

  @Test
  public void pinchScalesStepByStepAndSettlesBackToFit() throws Exception {
    Gallery29096_Content a = open(Gallery29096_Content.class, 0).get();
    PhotoPagerImageView image = image(a, 0);
    DashboardTest.awaitImage(image);
    float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    // Two fingers 100 px apart spreading to 150 px give 150 / 100 = 1.5.
    image.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, x - 50, y));
    image.onTouchEvent(event(POINTER_1_DOWN, t, t + 10, x - 50, y, x + 50, y));
    image.onTouchEvent(event(MotionEvent.ACTION_MOVE, t, t + 20, x - 75, y, x + 75, y));
    assertTrue(image.scaleDetector.isInProgress());
    assertEquals(1.5f, image.getScale(), 0.01f);
    // each step is measured from the one before: 200 / 150 more
    image.onTouchEvent(event(MotionEvent.ACTION_MOVE, t, t + 30, x - 100, y, x + 100, y));
    // 1.5 × 200 / 150 = 2.
    assertEquals(2f, image.getScale(), 0.01f);
    image.onTouchEvent(event(POINTER_1_UP, t, t + 40, x - 100, y, x + 100, y));
    image.onTouchEvent(event(MotionEvent.ACTION_UP, t, t + 50, x - 100, y));
    assertFalse(image.scaleDetector.isInProgress());
    // Still zoomed after the lift, so the pager keeps away.
    assertFalse(pagerTakesDrag(a.pager));

    // pinched below the fit: held at 0.9, then back to 1 when the fingers lift
    t = SystemClock.uptimeMillis();
    image.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, x - 100, y));
    image.onTouchEvent(event(POINTER_1_DOWN, t, t + 10, x - 100, y, x + 100, y));
    // 200 px shrinking to 10 px would give 0.05, but the scale is held at 0.9.
    image.onTouchEvent(event(MotionEvent.ACTION_MOVE, t, t + 20, x - 5, y, x + 5, y));
    assertEquals(0.9f, image.getScale(), 0.01f);
    image.onTouchEvent(event(POINTER_1_UP, t, t + 30, x - 5, y, x + 5, y));
    image.onTouchEvent(event(MotionEvent.ACTION_UP, t, t + 40, x - 5, y));
    // Runs the posted settle that brings the scale back to 1.
    idle();
    assertEquals(1f, image.getScale(), 0.01f);
    assertTrue(pagerTakesDrag(a.pager));
  }

  @Test
  public void longPressMenuSetsTheShownPhotoAsWallpaper() throws Exception {
    Gallery29100_Content a = open(Gallery29100_Content.class, 2).get();
    View image = image(a, 2);
    long t = SystemClock.uptimeMillis();
    // A down with no up: the 1000 ms of clock passes the long-press timeout and opens the menu.
    image.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, 100, 100));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    // The first entry is the wallpaper action.
    assertEquals(a.getString(R.string.photo_context_menu_wallpaper), menu.getListView().getAdapter().getItem(0).toString());
    // no "set as" chooser: the wallpaper is set directly
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    shadowOf(menu).clickOnItem(0);
    idle();
    File copy = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "Kata Kata Galau Terbaru"), "wallpaper.jpg");
    InputStream photo = a.getAssets().open(a.getAssetPath(2));
    byte[] expected = new byte[(int) copy.length()];
    // The asset must fill exactly copy.length bytes and then end, so copy and asset match in
    // length before their bytes are compared.
    assertEquals(expected.length, photo.read(expected));
    assertEquals(-1, photo.read());
    assertArrayEquals(expected, Files.readAllBytes(copy.toPath()));

    a.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    idle();
    // The broadcast confirms the wallpaper set from the viewer.
    assertEquals(a.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
  }

  private static <T extends PhotoContentActivity> ActivityController<T> open(Class<T> type, int position) {
    ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra("index_position", position)).setup();
    // Runs what setup posted, such as attaching the pages, before tests look at them.
    idle();
    return c;
  }

  private static PhotoPagerImageView image(PhotoContentActivity a, int position) {
    return (PhotoPagerImageView) a.getLiveFragment(position).getView().findViewById(R.id.photo_image);
  }

  private static View panel(PhotoContentActivity a, int position) {
    return a.getLiveFragment(position).getView().findViewById(R.id.photo_panel);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static RectF photoRect(PhotoPagerImageView image) {
    // The test photos are 320x480, so this is the photo in its own pixels.
    RectF r = new RectF(0, 0, 320, 480);
    image.getImageMatrix().mapRect(r);
    return r;
  }

  /** A tap, confirmed once the double-tap timeout passed, and the panel's slide. */
  private static void tap(View v) {
    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    v.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, x, y));
    v.onTouchEvent(event(MotionEvent.ACTION_UP, t, t + 10, x, y));
    // 1000 ms passes the double-tap timeout, so the tap is confirmed, and lets the panels' slide
    // finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
  }

  /** A double tap at the centre, and its zoom animation. */
  private static void doubleTap(View v) {
    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    v.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, x, y));
    v.onTouchEvent(event(MotionEvent.ACTION_UP, t, t + 10, x, y));
    // A second tap 100 ms later is within the double-tap window.
    v.onTouchEvent(event(MotionEvent.ACTION_DOWN, t + 100, t + 100, x, y));
    v.onTouchEvent(event(MotionEvent.ACTION_UP, t + 100, t + 110, x, y));
    idle();
  }

  private static void drag(View v, float dx, float dy) {
    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
    // Event times start 1000 ms ahead of the clock.
    long t = SystemClock.uptimeMillis() + 1000;
    v.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, x, y));
    for (int i = 1; i <= 10; i++) {
      // Ten moves, each one tenth of the offset, e.g. 100 px apiece for dx = 1000.
      v.onTouchEvent(event(MotionEvent.ACTION_MOVE, t, t + i * 10, x + dx * i / 10, y + dy * i / 10));
    }
    // Ends with a cancel rather than an up, so no release of the gesture is delivered.
    v.onTouchEvent(event(MotionEvent.ACTION_CANCEL, t, t + 200, x + dx, y + dy));
  }

  /** Whether the pager starts paging on a sideways drag. */
  private static boolean pagerTakesDrag(PhotoViewPager pager) {
    long t = SystemClock.uptimeMillis();
    pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, t, t, 100, 100));
    // The move is 100 px sideways from the down; a true result means the pager takes over the
    // drag.
    boolean taken = pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, t, t + 10, 200, 100));
    // The cancel ends the gesture so a later check starts fresh.
    pager.onInterceptTouchEvent(event(MotionEvent.ACTION_CANCEL, t, t + 20, 200, 100));
    return taken;
  }

  /** A touch event with a pointer at each x, y pair. */
  private static MotionEvent event(int action, long downTime, long time, float... xy) {
    // Two values per pointer; a trailing odd value is ignored.
    int n = xy.length / 2;
    PointerProperties[] props = new PointerProperties[n];
    PointerCoords[] coords = new PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    // After the pointers: no meta or button state, precision 1 on both axes, device 0, no edge
    // flags, source 0 and flags 0.
    return MotionEvent.obtain(downTime, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }
}
