package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.module.shop.activity.ShopManageActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.zeropage.activity.ZeroPageHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The zero page opens through its TheRouter path and shows its main tab; the shop management list opens
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeroPageAndShopManagementTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    return screen;
  }

  @Test
  public void theZeroPageOpensThroughItsRouteOnItsMainTab() throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build("/lib_zero_page/ZeroPageHomeActivity").navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    assertEquals(ZeroPageHomeActivity.class, screen.getClass());
    assertFalse(screen.isFinishing());
    assertNotNull(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
        .findFragmentById(com.teldatro.lib_zero_page.R.id.fl_content));
  }

  @Test
  public void theShopManagementListOpens() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = start(new Intent(app, ShopManageActivity.class));
    assertFalse(screen.isFinishing());
  }
}
