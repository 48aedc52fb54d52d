/*
 * Shows a grid of bundled photo assets and, on long press, offers to share a photo or make it the
 * wallpaper. onCreate sizes the grid from the display, attaches the adapter, click listener and
 * context menu, and registers a wallpaper-changed receiver that onDestroy unregisters. Each
 * context menu item carries the action in its group id (1 wallpaper, 3 share) and the photo's grid
 * position in its item id, and onContextItemSelected reads both back. Both actions turn the
 * position into an asset path through getAssetPath. Wallpaper either streams the asset straight to
 * WallpaperManager, or copies it into the public Pictures folder, finds or adds its MediaStore row
 * and offers a "set as" chooser.
 */
package com.mivorio.dev316284.app303238;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery29093 extends SherlockActivity {

    /**
     * ActionBar navigation index. Initialized in {@link #onCreate(android.os.Bundle)}
     */
    int activityIndex = -1;

    /**
     * Cached photo index, -1 when unset.
     */
    private int mCachedIndex = -1;

    /**
     * Set this property to enable context menu Wallpaper items.
     */
    private boolean mWallpaperEnabled = !FeatureFlags.isWallpaperDisabled();

    /**
     * Set this property to enable context menu Share items
     */
    private boolean mShareEnabled = true;

    /**
     * Set while a wallpaper is being applied from this activity.
     */
    boolean mJustSetWallpaper = false;
    /**
     * Built with this activity and listens for ACTION_WALLPAPER_CHANGED; it must be registered in
     * onCreate and unregistered in onDestroy, once each.
     */
    private final BroadcastReceiver mReceiver = new WallpaperSetReceiver29093(this);

    /**
     * Package-private reset of mJustSetWallpaper, the counterpart to the two places in
     * installAsWallpaper that raise it before a direct set.
     */
    void stopSettingWallpaper() {
        mJustSetWallpaper = false;
    }

    Gallery29093GridAdapter galleryAdapter;
    /**
     * Pixel size of one grid cell, set in onCreate and left at 0 if the layout has no grid view.
     */
    int mGalleryItemSize = 0;
    private int mNumGridColumns = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_index_gallery29093);

        IntentFilter wallpaperChangedFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(mReceiver, wallpaperChangedFilter);

        // Looked up only while still at the -1 default, so an index already assigned to the field
        // is kept.
        if (activityIndex == -1) {
            activityIndex = ActionBarHelper.getActivityIndex(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configureActionBar(actionBar, false);
            ActionBarHelper.setupNavigationList(actionBar, activityIndex);
        }

        GridView gridview = (GridView) findViewById(R.id.gridview);
        if (gridview != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Starts from a third of the shorter display side, so at least three cells fit across
            // the narrower dimension.
            mGalleryItemSize = Math.min(display.getWidth()/3, display.getHeight()/3);

            // gap subtracted from each column's width
            int columnGap = 4;

            // Ceiling division: the column count goes up by one when the width is not an exact
            // multiple. Example: 500x700 gives a size of min(166, 233) = 166, and 500/166 = 3 but
            // 500/166.0 is about 3.01, so there are 4 columns.
            mNumGridColumns = display.getWidth()/mGalleryItemSize;
            if (mNumGridColumns < (double) display.getWidth()/mGalleryItemSize) {
                mNumGridColumns++;
            }

            // Recomputes the cell size from the final column count minus the gap; in the 500-wide
            // example that is 500/4 - 4 = 121.
            mGalleryItemSize = display.getWidth()/mNumGridColumns - columnGap;

            galleryAdapter = new Gallery29093GridAdapter(this, this);
            gridview.setNumColumns(mNumGridColumns);
            gridview.setAdapter(galleryAdapter);

            // register to have the long press show context menu
            if (mWallpaperEnabled || mShareEnabled) {
                // Only registered when at least one action is on, so with both off a long press
                // shows no menu.
                registerForContextMenu(gridview);
            }

            gridview.setOnItemClickListener(new Gallery29093ItemClickListener(this));

        }

        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentLayout);
        AdHelper.setup(this, adLayout);

        StatsReporter.start(this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem aItem) {
        Intent sendIntent = null;
        // Item id -1 goes straight to the superclass; any other item id is taken to be the grid
        // position set in onCreateContextMenu.
        switch (aItem.getItemId()) {
        default:
            break;
        case -1:
            return super.onContextItemSelected(aItem);
        }

        int index = aItem.getItemId();
        boolean handled = false;
        // Group ids match the ones onCreateContextMenu uses; group 2 is consumed without doing
        // anything, and unknown groups fall through to the superclass.
        switch (aItem.getGroupId()) {
        case 2:
            // click
            handled = true;
            break;
        case 3:
            // share
            if (mShareEnabled) {
                sendIntent = getShareIntent(index);
            }
            // With sharing off, or no path, there is no intent, and the item still counts as
            // handled.
            if (sendIntent != null) {
                startActivity(sendIntent);
            }
            handled = true;
            break;
        case 1:
            // wallpaper
            if (mWallpaperEnabled) {
                installAsWallpaper(index);
            }
            handled = true;
            break;
        }

        if (!handled) {
            return super.onContextItemSelected(aItem);
        }

        return true;
    }

    /**
     * Wraps an ACTION_SEND for image/jpeg in a chooser, with EXTRA_STREAM set to the app's
     * provider URI plus the asset path; otherwise returns null.
     */
    private Intent getShareIntent(int assetIndex) {
        Intent shareIntent = null;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");

        String assetPath = getAssetPath(assetIndex);
        if (assetPath != "") {
            Uri sharedUri = Uri.parse("content://com.mivorio.dev316284.app303238.provider.FileAssetProvider/" + assetPath);
            sendIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
            shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
        }

        return shareIntent;
    }



    private void installAsWallpaper(int assetIndex) {
        // Below Gingerbread the asset is streamed straight into WallpaperManager; later versions
        // hand a copied file to another app instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            String assetPath = getAssetPath(assetIndex);
            if (assetPath != "") {
                AssetManager am = getResources().getAssets();
                InputStream stream;

                try {
                    // Raised before setStream and cleared only on IOException; after a success it
                    // stays set until stopSettingWallpaper is called.
                    mJustSetWallpaper = true; //begin wallpaper...

                    // set the wallpaper directly from the asset stream
                    stream  = am.open(assetPath);
                    WallpaperManager mgr = WallpaperManager.getInstance(this);
                    mgr.setStream(stream);
                    stream.close();
                } catch (IOException ioex) {
                    mJustSetWallpaper = false; //error
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        } else if (mWallpaperEnabled) {
            String assetPath = getAssetPath(assetIndex);
            if (assetPath != "") {
                // copy to Pictures, then launch set as Wallpaper
                Uri destUri = copyAssetToPictures(assetIndex, mWallpaperEnabled);
                if (destUri == null) {
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    return;
                }
                File destFile = new File(destUri.getPath());
                String path = destFile.getAbsolutePath();
                Uri mediaUri = null;

                // Looks for an existing MediaStore row whose DATA column equals the copied file's
                // absolute path; the scan broadcast sent by copyAssetToPictures may already have
                // added one.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] {MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + "=? ",
                        new String[] {path}, null);
                if (cursor != null  && cursor.moveToFirst()) {
                    int mediaId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + mediaId);
                } else if (destFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DATA, path);

                    mediaUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                if (cursor != null) {
                    cursor.close();
                }

                if (mediaUri != null) {
                    Intent sendIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    sendIntent.setDataAndType(mediaUri, "image/*");
                    sendIntent.putExtra("mimeType", "image/*");

                    Intent chooserIntent = Intent.createChooser(sendIntent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK lets the chosen "set as" activity run in its own task.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    try {
                        startActivity(chooserIntent);
                    } catch (ActivityNotFoundException ex) {
                        // no "set as" handler, set the wallpaper directly instead
                        AssetManager am = getResources().getAssets();
                        InputStream stream;

                        try {
                            mJustSetWallpaper = true; //begin wallpaper...

                            // set the wallpaper directly from the asset stream
                            stream  = am.open(assetPath);
                            WallpaperManager mgr = WallpaperManager.getInstance(this);
                            mgr.setStream(stream);
                            stream.close();
                        } catch (NullPointerException npex) {
                            // ignored
                        } catch (IOException ioex) {
                            mJustSetWallpaper = false; //error
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps a grid position to an asset path by indexing the photo_files string array and prefixing
     * the gallery asset folder; an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    private String getAssetPath(int assetIndex) {
        Resources res = getResources();
        String [] assetPaths = res.getStringArray(R.array.Gallery29093_photo_files);
        String assetPath = assetPaths[assetIndex];

        if (assetPath != "") {
            assetPath = "Gallery29093/gallery_303238_316284_29093/" + assetPath;
        }

        return assetPath;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // The cast holds because the context menu is registered only for the grid view, an
        // AdapterView.
        AdapterView.AdapterContextMenuInfo ami = (AdapterView.AdapterContextMenuInfo) menuInfo;

        if (mWallpaperEnabled) {
            // Group id carries the action and item id carries the clicked position, which
            // onContextItemSelected decodes.
            menu.add(1, ami.position, 0, R.string.photo_context_menu_wallpaper);
        }

        if (mShareEnabled) {
            menu.add(3, ami.position, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.default_options_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // The shared helper gets the first chance at the item; only when it returns false does the
        // superclass see it.
        return ActionBarHelper.handleOptionsItem(this, item)
                || super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();

        AdHelper.startSession();

        // Reselects this screen's navigation entry on every start, so the list matches the visible
        // activity after returning from another one.
        ActionBarHelper.selectNavigationItem(getSupportActionBar(), activityIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdHelper.resume(this);
    }

    @Override
    protected void onPause() {
        // The ad session and view are paused before super.onPause.
        AdHelper.pauseSession();

        AdHelper.pause(this);

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        AdHelper.stopSession();

    }

    @Override
    public void onBackPressed() {
        AdHelper.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        AdHelper.destroy(this);
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        // Dialog id 0 is the about dialog; every other id is left to the superclass.
        case 0:
            dialog = DialogFactory.createAboutDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * Copies the asset at the given index into the public Pictures folder and
     * returns the file URI of the copy, or null when the copy fails.
     */
    private Uri copyAssetToPictures(int assetIndex, boolean install) {
        Uri destUri = null;
        File destFile = null;

        String assetPath = getAssetPath(assetIndex);
        if (assetPath != "") {
            Uri assetUri = Uri.parse(assetPath);
            String extension;
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();
                // The extension keeps its dot, e.g. "photo1.jpg" gives ".jpg".
                extension = fileName.substring(fileName.lastIndexOf("."));
                // In install mode the base name becomes "wallpaper" and the extension is kept, so
                // "photo1.jpg" is saved as "wallpaper.jpg" or, if that exists, a numbered variant.
                if (install) {
                    if (fileName != null && !"".equals(fileName)) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        extension = ".jpg";
                    }
                } else {
                    if (fileName == null || "".equals(fileName)) {
                        fileName = "image";
                        extension = ".jpg";
                    }
                }

                File saveLocation;
                // Froyo and later use the public Pictures directory API; older builds use the same
                // path from the external storage root. Both end in the same fixed subfolder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    saveLocation = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                File.separator + "Kata Kata Galau Terbaru");
                } else {
                    saveLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Kata Kata Galau Terbaru");
                }

                if (!saveLocation.exists()) {
                    // Creates the subfolder and any missing parents before a unique name is chosen
                    // inside it.
                    saveLocation.mkdirs();
                }

                String dataPath = saveLocation.getAbsolutePath();
                if (dataPath != null) {
                    String fileUrl = buildUniqueFileUrl(dataPath, fileName, extension);

                    if (fileUrl != null) {
                        destUri = Uri.parse(fileUrl);
                        if (destUri != null) {
                            destFile = new File(destUri.getPath());
                        }

                    }
                }

                if (destFile != null) {
                    try {
                        AssetManager am = getResources().getAssets();
                        AssetFileDescriptor afd;
                        afd = am.openFd(assetPath);
                        copyAssetFile(afd, destFile);

                        // Asks the media scanner to index the new file, so gallery apps and the
                        // MediaStore query in installAsWallpaper can find it.
                        Intent scanMedia = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destUri);
                        sendBroadcast(scanMedia);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Returning null on IOException makes installAsWallpaper show the failure
                        // toast instead of launching the chooser.
                        return null;
                    }
                }
            }
        }

        return destUri;
    }

    /**
     * Tries baseName+ext, then baseName1, baseName2 and so on until no such file exists. Example:
     * wallpaper.jpg and wallpaper1.jpg exist, so the result names wallpaper2.jpg. It never returns
     * null.
     */
    private static String buildUniqueFileUrl(String dirStr, String baseName, String ext) {
        String candidate = baseName + ext;
        File f = new File(dirStr, candidate);
        int i = 0;
        while (f.exists()) {
            i++;
            candidate = baseName + i + ext;
            f = new File(dirStr, candidate);
        }
        String fileUrl = "file://" + dirStr + File.separator + candidate;

        return fileUrl;
    }

    /**
     * Copies the contents of an asset file descriptor to the given file.
     * @throws IOException
     */
    private static void copyAssetFile(AssetFileDescriptor afd, File destFile) throws IOException
    {
      BufferedInputStream inputStream = null;
      BufferedOutputStream outputStream = null;
      try
       {
        // Copies in 8 KB chunks; only the c bytes read are written, since the last read is usually
        // shorter than the buffer.
        byte[] buf = new byte[8192];
        inputStream = new BufferedInputStream(afd.createInputStream());
        outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
        int c;
        while ((c = inputStream.read(buf)) != -1)
            outputStream.write(buf, 0, c);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
      }
      finally
      {
        // Both streams are closed in the finally block whether or not the copy succeeded; a close
        // failure is logged and rethrown to the caller.
        try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
        } catch (IOException e) {
                e.printStackTrace();
                throw e;
        }
      }
    }
}
