package com.teldatro.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** EditManager opens the image editor on a file, whose save writes the picture and reports it. */
@RunWith(RobolectricTestRunner.class)
public class EditManagerTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void noFileOpensNothing() {
    EditManager.startEditManager(app, "", "out.jpg", null);

    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(app.getString(R.string.no_choose), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void savedEditGoesToTheOutputFile() throws Exception {
    File source = new File(app.getFilesDir(), "shot.jpg");
    try (FileOutputStream out = new FileOutputStream(source)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    File output = new File(app.getFilesDir(), "edited/shot_edit.jpg");
    final String[] result = new String[1];
    final int[] size = new int[2];
    EditManager.startEditManager(app, source.getAbsolutePath(), output.getAbsolutePath(),
        new EditManager.OnHandlerResultCallback() {
          @Override
          public void onHandlerSuccess(String uri, long length, int width, int height) {
            result[0] = uri;
            size[0] = width;
            size[1] = height;
          }

          @Override
          public void onHandlerCancle() {
            throw new AssertionError("cancelled");
          }
        });
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(source.getAbsolutePath(), started.getStringExtra("FILE_PATH"));

    EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, started).setup().get();
    editor.findViewById(R.id.edit_save).performClick();

    assertEquals(output.getAbsolutePath(), result[0]);
    assertTrue(output.length() > 0);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(output.getAbsolutePath(), options);
    assertEquals(40, options.outWidth);
    assertEquals(40, size[0]);
    assertEquals(30, size[1]);
    assertTrue(editor.isFinishing());
  }
}
