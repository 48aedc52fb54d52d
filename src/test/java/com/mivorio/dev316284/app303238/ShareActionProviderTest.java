/*
 * Checks the share provider and its chooser history: the submenu lists the matching share targets
 * ranked by history, a choice starts the target and moves it first, history is saved, read back,
 * merged and trimmed, and an action filter can take a choice without recording it. Tests register
 * two fake targets first and wait on the history's static persist executor through waitForDisk
 * before reading the results.
 */
package com.mivorio.dev316284.app303238;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
  // Each test uses its own history files: the models outlive a test in their static map.
  static final ComponentName CHAT = new ComponentName("com.example.chat", "com.example.Chat");
  /**
   * Both targets are labelled with their class name, so menu titles read e.g. "com.example.Mail".
   */
  static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.Mail");
  Application app;

  /**
   * Registers both targets with a filter for ACTION_SEND of image/jpeg, so the share intent
   * resolves to them.
   */
  @Before
  public void addShareTargets() throws Exception {
    app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    for (ComponentName target : new ComponentName[] {CHAT, MAIL}) {
      shadowOf(pm).addActivityIfNotPresent(target).nonLocalizedLabel = target.getClassName();
      IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
      filter.addDataType("image/jpeg");
      shadowOf(pm).addIntentFilterForActivity(target, filter);
    }
  }

  @Test
  public void viewerSharesThePhotoWithTheChosenAppAndRanksItFirst() throws Exception {
    Gallery29097_Content viewer = Robolectric.buildActivity(Gallery29097_Content.class,
        new Intent().putExtra("index_position", 0)).setup().get();
    ShareActionProvider provider = viewer.shareActionProvider;
    // Set before the menu is first built so this test writes its own file.
    provider.historyFileName = "viewer_share.xml";
    viewer.pager.setCurrentItem(1);
    SubMenu menu = subMenu(provider);
    // With no history, Chat is listed before Mail.
    assertEquals(2, menu.size());
    assertEquals("com.example.Chat", menu.getItem(0).getTitle().toString());
    assertEquals("com.example.Mail", menu.getItem(1).getTitle().toString());

    // Item id 1 is Mail.
    menu.performIdentifierAction(1, 0);
    Intent started = shadowOf(viewer).getNextStartedActivity();
    assertEquals(MAIL, started.getComponent());
    // The shared stream is the photo on the page shown, position 1.
    assertEquals(PhotoActions.createShareIntent(viewer.getAssetPath(1)).getParcelableExtra(Intent.EXTRA_STREAM),
        started.getParcelableExtra(Intent.EXTRA_STREAM));
    // One choice is enough to rank Mail first.
    assertEquals("com.example.Mail", subMenu(provider).getItem(0).getTitle().toString());

    // Another key for the same file: a new model that reads the history back.
    waitForDisk();
    // The key without ".xml" is a different model over the same file.
    ChooserHistoryModel reread = ChooserHistoryModel.getInstance(app, "viewer_share");
    reread.setIntent(PhotoActions.createShareIntent(viewer.getAssetPath(1)));
    waitForDisk();
    assertEquals("com.example.Mail", reread.getActivity(0).activityInfo.name);
  }

  @Test
  public void loadedHistoryGoesBeforeNewChoicesAndIsTrimmedToItsCap() throws Exception {
    ShareActionProvider provider = new ShareActionProvider(app);
    provider.historyFileName = "trim.xml";
    provider.setShareIntent(PhotoActions.createShareIntent("a.jpg"));
    // The provider's file name is the key for its model.
    ChooserHistoryModel first = ChooserHistoryModel.getInstance(app, "trim.xml");
    choose(first, CHAT, 30);
    waitForDisk();

    // Hold the executor so that new choices come before the file is read.
    CountDownLatch hold = new CountDownLatch(1);
    // A task blocks the serial executor until released, so the second model's file read waits
    // behind it.
    executor().execute(() -> {
      try {
        hold.await();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    });
    ChooserHistoryModel second = ChooserHistoryModel.getInstance(app, "trim");
    second.setIntent(PhotoActions.createShareIntent("a.jpg"));
    // These 30 Mail choices are recorded before the saved 30 Chat are read.
    choose(second, MAIL, 30);
    hold.countDown();
    // Releases the read; the saved records are placed before the new ones.
    waitForDisk();

    // 30 read + 30 new, the 10 oldest trimmed.
    assertEquals(50, second.historyRecords.size());
    // So indices 0 to 19 are the 20 Chat left, and 20 to 49 the 30 Mail.
    assertEquals(CHAT, ((HistoricalRecord) second.historyRecords.get(19)).activity);
    assertEquals(MAIL, ((HistoricalRecord) second.historyRecords.get(20)).activity);
    // 30 Mail outrank 20 Chat.
    assertEquals("com.example.Mail", second.getActivity(0).activityInfo.name);
    String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "trim.xml").toPath()), "UTF-8");
    // Counting "activity=" in the saved XML gives one per record: 50.
    assertEquals(50, saved.split("activity=").length - 1);
  }

  @Test
  public void anAcceptingFilterTakesTheChoiceUnrecorded() throws Exception {
    // One-element arrays let the lambda read and write them.
    boolean[] accepts = {true};
    Intent[] offered = {null};
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShareActionProvider provider = new ShareActionProvider(activity);
    provider.historyFileName = "filter.xml";
    provider.actionFilter = intent -> {
      offered[0] = intent;
      return accepts[0];
    };
    provider.setShareIntent(PhotoActions.createShareIntent("a.jpg"));
    ChooserHistoryModel model = ChooserHistoryModel.getInstance(app, "filter.xml");
    SubMenu menu = subMenu(provider);

    // When the filter accepts, chooseActivity returns no intent to start.
    assertNull(model.chooseActivity(0));
    // The filter is shown the choice: the share intent aimed at the chosen app.
    assertEquals(CHAT, offered[0].getComponent());
    assertEquals(PhotoActions.createShareIntent("a.jpg").getParcelableExtra(Intent.EXTRA_STREAM),
        offered[0].getParcelableExtra(Intent.EXTRA_STREAM));
    menu.performIdentifierAction(0, 0);
    // Taken by the filter from the menu, the choice starts nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
    // Neither accepted choice is recorded.
    assertTrue(model.historyRecords.isEmpty());

    accepts[0] = false;
    menu.performIdentifierAction(0, 0);
    // Once the filter declines, the target starts and one record is added.
    assertEquals(CHAT, shadowOf(activity).getNextStartedActivity().getComponent());
    assertEquals(1, model.historyRecords.size());
  }

  static SubMenu subMenu(ShareActionProvider provider) {
    // A fresh menu per call shows the ranking at that moment.
    SubMenu menu = new MenuBuilder(provider.context).addSubMenu("share");
    provider.onPrepareSubMenu(menu);
    return menu;
  }

  static void choose(ChooserHistoryModel model, ComponentName target, int times) {
    for (int i = 0; i < times; i++) {
      int index = 0;
      // Finds the target's current index, since the ranking changes as choices are recorded; the
      // target must be listed.
      while (!model.getActivity(index).activityInfo.name.equals(target.getClassName())) {
        index++;
      }
      model.chooseActivity(index);
    }
  }

  static Executor executor() throws Exception {
    Field field = ChooserHistoryModel.class.getDeclaredField("persistExecutor");
    field.setAccessible(true);
    // The field is static, so it is read with a null owner.
    return (Executor) field.get(null);
  }

  /** Waits for the history reads and writes queued so far, then runs what they posted. */
  static void waitForDisk() throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    // Only waits for earlier tasks if the executor runs them one at a time in order.
    executor().execute(done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    // Runs the work those tasks posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
