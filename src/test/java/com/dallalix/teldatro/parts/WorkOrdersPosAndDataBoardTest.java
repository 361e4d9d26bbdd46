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
import com.teldatro.model.ungroup.FavorShop;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work orders, POS, orders and the data board open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersPosAndDataBoardTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path) throws Exception {
    return open(path, new Bundle());
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "frank");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("WorkOrderListActivity", open("/lib_work_order/WorkOrderListActivity").getClass().getSimpleName());
  }

  @Test
  public void theCrmWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("OrderListActivity", open("/lib_crm_work_order/OrderListActivity").getClass().getSimpleName());
  }

  @Test
  public void theTicketListOpensThroughItsRoute() throws Exception {
    assertEquals("TicketListActivity", open("/lib_pos/TicketListActivity").getClass().getSimpleName());
  }

  @Test
  public void thePosEntryOpensThroughItsRoute() throws Exception {
    assertEquals("PosEntryActivity", open("/lib_pos/PosEntryActivity").getClass().getSimpleName());
  }

  /** The store choice (CruiseShopPresenter, POS_INPUT) opens the POS entry with the store under FAVOR_SHOP: its hours are listed. */
  @Test
  public void thePosEntryListsTheChosenStoresHours() throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "api/business/pos/shopweb/ipos/v1/savePos").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(("{\"depId\":\"73\",\"hourId\":9,\"createTime\":\"2026-12-18 09:00 - 10:00\",\"dealNum\":\"3\","
          + "\"dealPersonNum\":2,\"total\":120.5}").getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    FavorShop shop = new FavorShop();
    shop.setId(73);
    shop.setName("Harbour Street");
    Bundle extras = new Bundle();
    extras.putParcelable("FAVOR_SHOP", shop);
    Activity pos = open("/lib_pos/PosEntryActivity", extras);
    RecyclerView hours = pos.findViewById(com.teldatro.lib_pos.R.id.recyclerview);
    // the hour stored for the store reaches the list's adapter (before, the screen held no list)
    TestBackend.await(() -> hours.getAdapter().getItemCount() == 1);
  }

  @Test
  public void theSaleOrderManagementOpensThroughItsRoute() throws Exception {
    assertEquals("SaleOrderManageActivity", open("/lib_order_manage/SaleOrderManageActivity").getClass().getSimpleName());
  }

  @Test
  public void theDistributeOrderHomeOpensThroughItsRoute() throws Exception {
    assertEquals("DistributeOrderMainActivity",
        open("/lib_distribute_order/DistributeOrderMainActivity").getClass().getSimpleName());
  }

  @Test
  public void theDataStatisticsOpenThroughTheirRoute() throws Exception {
    assertEquals("DataStatisticsActivity", open("/lib_data_statistics/DataStatisticsActivity").getClass().getSimpleName());
  }
}
