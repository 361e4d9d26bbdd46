package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store choice and the store manager open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class StoreChoiceAndManagerTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "frank");
    OvoRouter.INSTANCE.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void storeChoiceOpensAsCommonIntentUtilsOpensIt() throws Exception {
    // CommonIntentUtils.goToStoreChoose: INTENT_TYPE and "105" (show closed shops).
    Bundle extras = new Bundle();
    extras.putInt("INTENT_TYPE", 0);
    extras.putBoolean("105", true);
    assertEquals("StoreChooseActivity",
        open("/lib_store_choose/StoreChooseActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theStoreManagerOpensThroughItsRoute() throws Exception {
    assertEquals("StoreManagerActivity",
        open("/lib_store_manager/StoreManagerActivity", new Bundle()).getClass().getSimpleName());
  }
}
