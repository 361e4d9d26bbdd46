package com.teldatro.gallery.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.CoreConfig;
import com.teldatro.gallery.gallery.FunctionConfig;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.ImageLoader;
import com.teldatro.gallery.gallery.ThemeConfig;
import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The photo picker lists the device's MediaStore images and hands the tapped one to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMarkActivityTest {

  static String photoPath;

  /** The device's media store: one image row. */
  public static class MediaProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      List<Object> row = new ArrayList<>();
      for (String column : projection) {
        switch (column) {
          case MediaStore.Images.Media._ID: row.add(42); break;
          case MediaStore.Images.Media.BUCKET_ID: row.add(7); break;
          case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row.add("Camera"); break;
          case MediaStore.Images.Media.DATA: row.add(photoPath); break;
          case MediaStore.Images.Media.SIZE: row.add(new File(photoPath).length()); break;
          case MediaStore.Images.Media.WIDTH:
          case MediaStore.Images.Media.HEIGHT: row.add(8); break;
          default: row.add(1700000000L);
        }
      }
      cursor.addRow(row);
      return cursor;
    }

    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void tappedPhotoGoesBackToTheCaller() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File sdcard = ShadowEnvironment.addExternalDir("sdcard");
    File photo = new File(sdcard, "DCIM/IMG_1.jpg");
    photo.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    photoPath = photo.getAbsolutePath();
    Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
            AppOpsManager.MODE_ALLOWED);

    ImageLoader loader = new ImageLoader() {
      @Override
      public void displayImage(android.app.Activity activity, String path, ImageView imageView,
          Drawable defaultDrawable, int width, int height) {}

      @Override
      public void clearMemoryCache() {}
    };
    GalleryManager.init(new CoreConfig(app, loader, new ThemeConfig.Builder().build(),
        new FunctionConfig.Builder().build(), null));
    final List<PhotoInfo> chosen = new ArrayList<>();
    final int[] code = {-1};
    GalleryManager.openGallerySingle(5, new FunctionConfig.Builder().build(),
        new GalleryManager.OnHandlerResultCallback() {
          @Override
          public void onHandlerSuccess(int requestCode, boolean isOriginal, List<PhotoInfo> resultList) {
            code[0] = requestCode;
            chosen.addAll(resultList);
          }

          @Override
          public void onHandlerFailure(int requestCode, String errorMsg) {
            throw new AssertionError(errorMsg);
          }
        });
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    ActivityController<PhotoMarkActivity> controller =
        Robolectric.buildActivity(PhotoMarkActivity.class, started).setup();
    PhotoMarkActivity activity = controller.get();
    GridView grid = activity.findViewById(R.id.gv_photo_list);
    for (int i = 0; i < 100 && (grid.getAdapter().getCount() == 0 || !grid.isEnabled()); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }
    assertEquals(1, grid.getAdapter().getCount());

    grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

    assertEquals(5, code[0]);
    assertEquals(1, chosen.size());
    assertEquals(photoPath, chosen.get(0).getPhotoPath());
    assertTrue(activity.isFinishing());
  }
}
