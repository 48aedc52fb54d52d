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

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery29097 extends SherlockActivity {

  IndexGridAdapter29097 adapter;

  int activityIndex = -1;
  private int savedActivityIndex = -1;
  private static final int DIALOG_ABOUT = 0;
  private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
  private boolean shareEnabled = true;
  boolean settingWallpaper = false;

  private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperSetReceiver29097(this);

  void stopSettingWallpaper() {
    settingWallpaper = false;
  }

  int galleryItemSize = 0;
  private int numGridColumns = 0;

  private Uri copyAssetToPictures(int position, boolean changingWallpaper) {
    // Image file which we will populate with content from the asset
    File imageFile = null;

    // Obtain asset path
    String assetPath = getAssetPath(position);

    if (assetPath != "") {
      // Get URI to the asset
      Uri assetUri = Uri.parse(assetPath);
      if (assetUri != null) {
        String filename = assetUri.getLastPathSegment();
        // The extension keeps its leading period, which is the form uniqueFilePath expects.
        String extension = filename.substring(filename.lastIndexOf("."));

        // When setting the wallpaper, the base name becomes "wallpaper" and the asset's own
        // extension is kept. For example, "sunset.png" is saved as wallpaper.png, or
        // wallpaper1.png if that name is taken.
        if (changingWallpaper) {
          if (filename != null && !"".equals(filename)) {
            extension = filename.substring(filename.lastIndexOf("."));
            filename = "wallpaper";
          }
          else {
            filename = "wallpaper";
            extension = ".jpg";
          }        
        }
        else if (filename == null || "".equals(filename)) {
          filename = "image";
          extension = ".jpg";
        }

        // Get media directory in a backwards compatible way
        File mediaDir;
        // DIRECTORY_PICTURES exists only from Froyo on, so older versions build the same Pictures
        // subfolder by hand.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
          mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 
              File.separator + "Kata Kata Galau Terbaru");
        }
        else {
          mediaDir = new File(Environment.getExternalStorageDirectory() + File.separator + 
              "Pictures" + File.separator + "Kata Kata Galau Terbaru");
        }
        // Create folder if doesn't already exist
        if (!mediaDir.exists()) { 
          mediaDir.mkdirs();
        }

        String filePath = mediaDir.getAbsolutePath();
        // Determine intended file's file path & uniquifier string (if needed)
        if (filePath != null) {
          filePath = uniqueFilePath(filePath, filename, extension);
        }
        // Determine Uri of file (if it was determined)
        Uri uri = null;
        if (filePath != null) {
          uri = Uri.parse(filePath);
          if (uri != null) {
            // Set up target file
            imageFile = new File(uri.getPath());
          }
        }

        if (imageFile != null) {
          try {
            // Copy content from Asset to file
            AssetFileDescriptor assetFile = getResources().getAssets().openFd(assetPath);
            copyAssetToFile(assetFile, imageFile);

            // Broadcast intent to tell media providers to rescan their content
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return uri;
          } catch (IOException ex) {
            ex.printStackTrace();
            // A failed copy leaves the file absent or incomplete, so its URI is not returned.
            return null;
          }
        }
        return uri;
      }
    }
    return null;
  }

  private String getAssetPath(int position) {
    // Obtain filename of photo file which we will set as wallpaper
    String [] photoFiles = getResources().getStringArray(R.array.Gallery29097_photo_files);
    String photoFile = "";

    if (photoFiles[position] != "") {
      // The asset path is relative to the assets root. An empty entry yields "", which callers
      // treat as no image.
      photoFile = "Gallery29097/gallery_303238_316284_29097/" + photoFiles[position];
    }
    return photoFile;
  }

  /**
   * Returns a filepath of a file that does not exist currently in the 
   * specified directory. 
   * 
   * Note that uniqueness is only guaranteed at the time of function call and is not 
   * a guarantee that the file will remain non-existent.
   * 
   * @param folder the directory where the file is to be created.
   * @param baseName the filename without extension.
   * @param ext a filename extension including the leading period, e.g. ".jpg".
   * @return the full file path as a file:// URI string
   */
  static String uniqueFilePath(String folder, String baseName, String ext) {
    // Create filename from baseName & Extension strings.
    String filename = baseName + ext;
    // Generate new file name if this one already exists -- repeat for each new name exhausted.
    File f = new File(folder, filename);
    // The suffix counts up from 1 until the name is free, so "wallpaper.jpg" becomes
    // "wallpaper1.jpg", then "wallpaper2.jpg". Another writer can still take the name after the
    // check.
    int i = 0;
    while (f.exists()) {
      i++;
      filename = baseName + i + ext;
      f = new File(folder, filename);
    }

    // File path string is URI scheme
    String FILE_SCHEME_STR = "file://";
    // Return the filename assembled in the specified directory
    return FILE_SCHEME_STR + folder + File.separator + filename;
  }

  /**
   * Copies contents from the supplied {@link AssetFileDescriptor} to the specified {@link File}.
   */
  static void copyAssetToFile(AssetFileDescriptor inputAsset, File outputFile) throws IOException {
    BufferedInputStream in = null;
    BufferedOutputStream out = null;

    try {
      byte[] buf = new byte[8192];
      in = new BufferedInputStream(inputAsset.createInputStream());
      out = new BufferedOutputStream(new FileOutputStream(outputFile));

      int len;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
    } catch (IOException e) {
      e.printStackTrace();
      // Copy failures are printed and then rethrown, so copyAssetToPictures sees them through its
      // own IOException handler.
      throw e;
    } finally {
      try {
        if (in != null) { in.close(); }
        if (out != null) { out.close(); }
      } catch (IOException ex) {
        ex.printStackTrace();
        throw ex;
      }
    }
  }

  @Override
  public void onBackPressed() {
    // This runs before super.onBackPressed(), which by default finishes the activity.
    AdHelper.handleBackPressed(this);
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean result = false;
    int id = item.getItemId();

    if (id == -1) { // ID not set -- exit context menu
      result = super.onContextItemSelected(item);
    } else {
      // The group ids match those added in onCreateContextMenu. The item id carries the grid
      // position, which is used as the index into the photo file array.
      switch (item.getGroupId()) {
      case 1:
        // Wallpaper item selected
        if (wallpaperEnabled) {
          // Before Gingerbread, the asset stream goes straight to WallpaperManager. Later
          // versions copy the image to Pictures and offer a "set as" chooser, and set the
          // wallpaper directly only when no activity can handle the chooser.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {

            //Set wallpaper
            String assetPath = getAssetPath(id);

            if (assetPath != "") {
              // Get wallpaper manager for setting wallpaper
              try {
                // The flag is raised before setStream so that it is already true when the
                // wallpaper-changed broadcast arrives. It is cleared again if the asset cannot
                // be opened or set.
                settingWallpaper = true;

                // Open & obtain Stream
                InputStream is = getResources().getAssets().open(assetPath);

                // Set wallpaper using InputStream
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                wallpaperManager.setStream(is);
                is.close();
              } catch (IOException e) {
                settingWallpaper = false;
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
              }
            }
          }
          else {
            // Set wallpaper
            // Get filename of photo file which we will set as wallpaper
            String assetPath = getAssetPath(id);
            if (assetPath != "") {
              // Copy image to user storage
              Uri uri = copyAssetToPictures(id, wallpaperEnabled);
              if (uri == null) {
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                return true;
              }

              File imageFile = new File(uri.getPath());

              // Obtain Uri pointer to MediaStore entry
              String filePath = imageFile.getAbsolutePath();
              // The file is looked up by its path to get its MediaStore content URI, such as
              // .../images/media/42, which is what the "set as" chooser is given.
              Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                  new String[] { MediaStore.Images.Media._ID }, 
                  MediaStore.Images.Media.DATA + "=? ", 
                  new String[] { filePath }, null);
              if (c != null && c.moveToFirst()) {
                int rowIndex = c.getColumnIndex(MediaStore.Images.Media._ID);
                int id2 = c.getInt(rowIndex);
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id2 + "");
              }
              else if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);

                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
              }
              if (c != null) {
                c.close();
              }
              if (uri != null) {
                // Create an intent to set as Wallpaper
                Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                wallpaperIntent.setDataAndType(uri, "image/*");
                wallpaperIntent.putExtra("mimeType", "image/*");
                Intent chooser = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
                // The chooser is started with FLAG_ACTIVITY_NEW_TASK.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                  // Launch set as image dialog
                  startActivity(chooser);
                } catch (ActivityNotFoundException ex) {
                  try {
                    if (assetPath != "") {
                      // Get wallpaper manager for setting wallpaper
                      try {
                        settingWallpaper = true;

                        // Open & obtain Stream
                        InputStream is = getResources().getAssets().open(assetPath);

                        // Set wallpaper using InputStream
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        wallpaperManager.setStream(is);
                        is.close();
                      } catch (IOException e) {
                        settingWallpaper = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                      }
                    }
                  } catch (java.lang.NullPointerException e) {
                    // ignored
                  }
                }
              }
            }
          }
        }
        result = true;
        break;

      // onCreateContextMenu adds only groups 1 and 3, so group 2 is just consumed with no action.
      case 2:
        result = true;
        break;

      case 3:
        // Share image item selected
        if (shareEnabled) {
          Intent share = null;
          Intent type = new Intent(Intent.ACTION_SEND);
          type.setType("image/jpeg");

          // Get filename of photo file to share
          String photoFile = getAssetPath(id);
          if (photoFile != "") {
            // Share image using content provider
            Uri imageFileUri = Uri.parse("content://com.mivorio.dev316284.app303238.provider.FileAssetProvider/" + photoFile);
            // Create new intent and share the image
            type.putExtra(Intent.EXTRA_STREAM, imageFileUri);

            share = Intent.createChooser(type, getString(R.string.share_using));
          }
          if (share != null) {
            startActivity(share);
          }
        }
        result = true;
        break;
      default:
        result = super.onContextItemSelected(item);
      }
    }
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.photo_index_gallery29097);

    // Listen for wallpaper changes
    IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // This receiver is registered once per onCreate and must stay paired with the
    // unregisterReceiver call in onDestroy.
    registerReceiver(wallpaperChangedReceiver, filter);

    // The activity index is looked up only while it still holds the -1 sentinel.
    if (activityIndex == -1) {
      activityIndex = ActionBarHelper.getActivityIndex(Gallery29097.this);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.configureActionBar(actionBar, false);
      ActionBarHelper.setupNavigationList(actionBar, activityIndex);
    }

    // Grid showing the gallery thumbnails
    GridView catalogView = (GridView)findViewById(R.id.gridview);

    if (catalogView != null) {
      Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

      // Calculate the size of the Gallery items used by the adapter
      @SuppressWarnings("deprecation")
      int dwidth = display.getWidth();
      @SuppressWarnings("deprecation")
      int devWidth = Math.min(dwidth/3, display.getHeight()/3);
      galleryItemSize = devWidth;

      // The column count starts as how many items of a third of the shorter side fit across the
      // width. For example, 480x800 gives an item size of min(160, 266) = 160 and 480/160 = 3
      // columns.
      numGridColumns = (display.getWidth()/galleryItemSize); 

      // Round the column count up when the width is not an exact multiple of the item size
      if (numGridColumns < (((double) display.getWidth())/galleryItemSize)) {
        numGridColumns++;
      }

      // Now we have the column count, we can properly resize the 
      // gallery item to fill the screen width
      galleryItemSize = display.getWidth() / numGridColumns - 4;

      // Now create and attach the adapter with calculated parameters
      adapter = new IndexGridAdapter29097(this, this);
      catalogView.setNumColumns(numGridColumns);
      catalogView.setAdapter(adapter);

      // Attach appropriate contextmenu depending on supported functionality
      if (wallpaperEnabled || shareEnabled) {
        registerForContextMenu(catalogView);
      }

      // Click listener for opening original content
      catalogView.setOnItemClickListener(new ContentOpenListener29097(this));
    }

    LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
    AdHelper.setup(this, contentLayout);

    StatsReporter.start(this);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v,
      ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.setHeaderTitle(R.string.photo_context_menu_title);
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    if (wallpaperEnabled) {
      // The grid position is stored as the item id and is read back in onContextItemSelected.
      menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
    }
    if (shareEnabled) {
      menu.add(3, info.position, 0, R.string.photo_context_menu_share);
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch(id) {
    case DIALOG_ABOUT:
      dialog = DialogFactory.createAboutDialog(this);
      break;
    default:
      dialog = super.onCreateDialog(id);
      break;
    }
    return dialog;
  }

  @Override
  public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
    com.actionbarsherlock.view.MenuInflater menuInflater = getSupportMenuInflater();
    if (menuInflater != null) {
      menuInflater.inflate(R.menu.default_options_menu, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    AdHelper.destroy(this);
    super.onDestroy();
    // The receiver is unregistered after super.onDestroy(). It was registered in onCreate, so each
    // creation has exactly one registration to undo.
    unregisterReceiver(wallpaperChangedReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) { 
    boolean result = false;

    if (ActionBarHelper.handleOptionsItem(this, item)) {
      result = true;
    }
    return result || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    AdHelper.pauseSession();
    AdHelper.pause(this);
    super.onPause();
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AdHelper.resume(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    AdHelper.startSession();
    ActionBarHelper.selectNavigationItem(getSupportActionBar(), activityIndex);
  }

  @Override
  protected void onStop() {
    super.onStop();
    AdHelper.stopSession();
  }
}
