package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.childroute.ChildRoute;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_shop_detective.view.IDetectiveChildRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The `app` route group and the teldatroApp providers: a contact's personal page opens through its route
 * as a chat's settings open it, and the sign and shop-detective modules find the app's child routes by path and by
 * interface.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRouteGroupAndProvidersTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void aContactsPersonalPageOpensThroughItsRoute() throws Exception {
    // As ProfileSettingActivity (a member's avatar in a chat's settings) puts them.
    HomeStartTest.signIn(app, "judy");
    Bundle extras = new Bundle();
    extras.putString("USER_ID", "7");
    extras.putBoolean("isC2C", false);
    ARouter.getInstance().build("/app/MineImActivity").with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertEquals("MineImActivity", screen.getClass().getSimpleName());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theSignModuleFindsTheAppsChildRoute() throws Exception {
    // As SignBDMapFragment looks it up.
    HomeStartTest.signIn(app, "judy");
    assertTrue(ARouter.getInstance().build("/app/child_route_parent").navigation() instanceof ChildRoute);
  }

  @Test
  public void theShopDetectiveFindsItsChildRouteByInterface() throws Exception {
    HomeStartTest.signIn(app, "judy");
    assertEquals("DetectiveChildRoute",
        ARouter.getInstance().navigation(IDetectiveChildRoute.class).getClass().getSimpleName());
  }
}
