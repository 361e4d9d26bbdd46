package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.therouter.TheRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Check centre, picture centre, shop reports, market shop reports, shop detective, rewards and
 * mystery shopping (issue 12) open the way the app opens them, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SPatrol13Test {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity startNext() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    return startNext();
  }

  @Test
  public void theCheckCentreOpensThroughItsRoute() throws Exception {
    assertEquals("CheckCenterActivity", open("/lib_checkcenter/CheckCenterActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theUnreadCheckCentreShowsTheStandInsEmptyPage() throws Exception {
    Activity screen = open("/lib_checkcenter/UnreadCheckCenterActivity", new Bundle());
    RecyclerView list = screen.findViewById(com.teldatro.lib_checkcenter.R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void anAlbumOfThePictureCentreOpensWithTheExtrasItsListGives() throws Exception {
    Bundle album = new Bundle();
    album.putInt("album_id", 7);
    album.putString("album_type", "2");
    album.putString("album_name", "Shelves");
    assertEquals("PicCenterAlbumDetailActivity",
        open("/lib_picture_center/PicCenterAlbumDetailActivity", album).getClass().getSimpleName());
  }

  @Test
  public void shopReportsOpenThroughTheirRoute() throws Exception {
    assertEquals("ShopReportMainActivity", open("/shopreport/ShopReportMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void marketShopReportsOpenThroughTheirRoute() throws Exception {
    assertEquals("ShopReportMarketMainActivity",
        open("/libshopreportmarket/ShopReportMarketMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void shopDetectiveTasksShowTheStandInsEmptyPage() throws Exception {
    Activity screen = open("/lib_shop_detective/DetectiveTaskListActivity", new Bundle());
    RecyclerView list = screen.findViewById(com.teldatro.lib_shop_detective.R.id.rv_detective_task_list);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void aRewardOrPunishmentIsCreatedOnItsForm() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = Robolectric.buildActivity(
        com.teldatro.lib_reward_punishment.activity.CreateRewardPunishmentActivity.class,
        new Intent(app, com.teldatro.lib_reward_punishment.activity.CreateRewardPunishmentActivity.class)).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
  }

  @Test
  public void mysteryShoppingMessagesOpenThroughTheirRoute() throws Exception {
    HomeStartTest.signIn(app, "grace");
    TheRouter.build("/lib_mysteryshopping/MysteryMessageShoppingActivity").navigation(app);
    assertEquals("MysteryMessageShoppingActivity", startNext().getClass().getSimpleName());
  }
}
