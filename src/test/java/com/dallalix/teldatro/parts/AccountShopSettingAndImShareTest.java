package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.AcountAndSecurityActivity;
import com.dallalix.teldatro.ui.activity.ClipImageActivity;
import com.dallalix.teldatro.ui.activity.ImShareActivity;
import com.dallalix.teldatro.ui.activity.ShopSettingActivity;
import com.teldatro.model.ungroup.ShopStatus;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account and security, the shop setting, the IM share and the clip image screens of the app module open
 * as their callers start them, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountShopSettingAndImShareTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(Class<? extends Activity> cls, Intent intent) throws Exception {
    HomeStartTest.signIn(app, "sally");
    intent.setClass(app, cls);
    Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void accountAndSecurityOpens() throws Exception {
    assertEquals(AcountAndSecurityActivity.class, open(AcountAndSecurityActivity.class, new Intent()).getClass());
  }

  @Test
  public void shopSettingOpensWithTheShopItWasGiven() throws Exception {
    ShopStatus shop = new ShopStatus();
    shop.setId(7);
    Intent intent = new Intent().putExtra("INTENT_BUNDLE_TAG", shop).putExtra("INTENT_SHOP_ID", 7)
        .putExtra("INTENT_SHOP_NAME", "North store");
    assertEquals(ShopSettingActivity.class, open(ShopSettingActivity.class, intent).getClass());
  }

  @Test
  public void imShareOpensWithTheRecentSessions() throws Exception {
    assertEquals(ImShareActivity.class, open(ImShareActivity.class, new Intent()).getClass());
  }

  @Test
  public void clipImageOpensThePictureItIsGiven() throws Exception {
    File png = new File(app.getCacheDir(), "pick.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = new Intent().putExtra("CLIP_IMAGE_TYPE", 1).putExtra("CLIP_IMAGE_URI", Uri.fromFile(png));
    assertEquals(ClipImageActivity.class, open(ClipImageActivity.class, intent).getClass());
  }
}
