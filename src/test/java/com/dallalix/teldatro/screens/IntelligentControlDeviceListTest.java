package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teldatro.intelligentcontrol.R;
import com.teldatro.intelligentcontrol.ui.WaitingConnectActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.FavorShop;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Intelligent control: the device list opens through the route the store choice uses, signed in. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentControlDeviceListTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity started() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity openDeviceList() throws Exception {
    // CruiseShopPresenter (store choice, type 11): the chosen store under FAVOR_SHOP.
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    Bundle extras = new Bundle();
    extras.putParcelable("FAVOR_SHOP", shop);
    HomeStartTest.signIn(app, "heidi");
    OvoRouter.INSTANCE.build("/lib_intelligentcontrol/IntelligentDeviceListActivity").with(extras).navigation(app);
    return started();
  }

  @Test
  public void theDeviceListAsksTheLightingCloudAndEndsEmptyWhenItIsUnreachable() throws Exception {
    Activity list = openDeviceList();
    assertEquals("IntelligentDeviceListActivity", list.getClass().getSimpleName());
    SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
    // The refresh (its header's animation, so the clock is moved on) asks the stand-in for the
    // enterprise's lighting account, then signs in to the lighting cloud (the stand-in): with no
    // account, or no device of this shop, the spinner ends with the list empty.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return refresh.getState() == RefreshState.None;
    });
    assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    assertFalse(list.isFinishing());
  }

  @Test
  public void theAddMenuOpensTheDeviceTypesWithTheGatewayFirst() throws Exception {
    Activity list = openDeviceList();
    shadowOf(list).clickMenuItem(R.id.action_add);
    Activity add = started();
    assertEquals("AddDeviceActivity", add.getClass().getSimpleName());
    assertEquals(1, ((RecyclerView) add.findViewById(R.id.rv_device_list)).getAdapter().getItemCount());
  }

  @Test
  public void gatewayPairingReportsThatNoTokenCameWhenNoDeviceCloudIsReachable() throws Exception {
    // AddDeviceActivity's gateway steps: SHOP_ID and PRODUCE_ID (the project) in the intent.
    HomeStartTest.signIn(app, "heidi");
    Intent intent = new Intent(app, WaitingConnectActivity.class);
    intent.putExtra("SHOP_ID", 7);
    intent.putExtra("PRODUCE_ID", 12L);
    Activity pairing = Robolectric.buildActivity(WaitingConnectActivity.class, intent).setup().get();
    assertFalse(pairing.isFinishing());
    assertEquals("Token fail", ShadowToast.getTextOfLatestToast());
  }
}
