package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.widget.wheelview.WheelView;
import com.teldatro.workorder.R;
import com.teldatro.workorder.wiget.SingleSelectDialog;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.api.BaseHttpParamsSet;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

  /** Signs in and stores a record in the stand-in as the backend would hold it. */
  private void store(String path, String body) throws Exception {
    HomeStartTest.signIn(app, "frank");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Lays the view out at the window's size and tells whether it shows all these texts. */
  static boolean shows(View view, String... texts) {
    View root = view.getRootView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    for (String text : texts) {
      if (!StandInListAnswersTest.shows(view, text)) return false;
    }
    return true;
  }

  /** Drags a finger up the middle of the screen, from near its bottom to its middle. */
  static void swipeUp(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    long t = SystemClock.uptimeMillis();
    for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1300}, {MotionEvent.ACTION_MOVE, 900},
        {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
      MotionEvent e = MotionEvent.obtain(t, t += 16, step[0], 540, step[1], 0);
      root.dispatchTouchEvent(e);
      e.recycle();
    }
    // the footer's release runs on the clock
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
  }

  @Test
  public void theWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("WorkOrderListActivity", open("/lib_work_order/WorkOrderListActivity").getClass().getSimpleName());
  }

  @Test
  public void theFilterPanelsStatusPickerSetsTheChosenStatus() throws Exception {
    Activity screen = open("/lib_work_order/WorkOrderListActivity");
    shadowOf(screen).clickMenuItem(R.id.action_commit);
    TextView status = screen.findViewById(R.id.tv_work_order_status);
    status.performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    assertEquals(screen.getString(R.string.str_select_work_order_status),
        ((TextView) picker.findViewById(R.id.tv_single_title)).getText().toString());
    picker.findViewById(R.id.tv_single_confirm).performClick();
    assertEquals(screen.getString(R.string.str_doing), status.getText().toString());
  }

  @Test
  public void theFilterPanelsStationPickerListsTheFirstShopsStations() throws Exception {
    store("teldatro-organize/departments/saveUserShop", "{\"id\":81,\"name\":\"Quay Works\"}");
    store("shopweb-smart-workshop/location/saveLocation", "{\"id\":7,\"locationName\":\"Bay 7\",\"depId\":81,\"type\":5}");
    Activity screen = open("/lib_work_order/WorkOrderListActivity");
    shadowOf(screen).clickMenuItem(R.id.action_commit);
    TextView station = screen.findViewById(R.id.tv_work_station);
    // Until the first shop's stations have come back, a tap only says there are none.
    TestBackend.await(() -> {
      station.performClick();
      return ShadowDialog.getLatestDialog() instanceof SingleSelectDialog;
    });
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    assertEquals("Bay 7", ((WheelView) picker.findViewById(R.id.single_wheelview_dialog)).getAdapter().getItem(0));
    picker.findViewById(R.id.tv_single_confirm).performClick();
    assertEquals("Bay 7", station.getText().toString());
  }

  @Test
  public void theCrmWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("OrderListActivity", open("/lib_crm_work_order/OrderListActivity").getClass().getSimpleName());
  }

  /** The CRM work order list (its route) shows both stored orders and, swiped up at its end, asks for its second page. */
  @Test
  public void theCrmWorkOrderListAsksForItsNextPageAtTheEnd() throws Exception {
    store("api/crm/order/v1/saveOrderInfoList", "{\"orderNo\":\"WO-3101\",\"orderName\":\"Leaking tap\",\"orderState\":\"1\",\"orderType\":\"1\"}");
    store("api/crm/order/v1/saveOrderInfoList", "{\"orderNo\":\"WO-3102\",\"orderName\":\"Broken shelf\",\"orderState\":\"1\",\"orderType\":\"1\"}");
    Activity screen = open("/lib_crm_work_order/OrderListActivity");
    View root = screen.getWindow().getDecorView();
    awaitShown(root, "WO-3101", "WO-3102");
    int mark = TestBackend.requests();
    swipeUp(root);
    TestBackend.await(() -> TestBackend.requestedSince(mark, "api/crm/order/v1/getOrderInfoList"));
    assertTrue(BaseHttpParamsSet.getParams().getFormParams().toString().contains("no=2"));
  }

  /** A work order stored as the "My work order" list reads it opens through its row's route with its store, problem and proposer (getOrderInfoDetail). */
  @Test
  public void aListedCrmWorkOrderOpensInItsDetail() throws Exception {
    store("api/crm/order/v1/saveOrderInfoList", "{\"id\":5101,\"orderNo\":\"WO-5101\",\"orderName\":\"Leaking tap\",\"orderState\":\"1\",\"orderType\":\"1\","
        + "\"shopName\":\"Dock Deli\",\"formulation\":\"Water under the sink\",\"proposerName\":\"Lin Wei\",\"node\":1,\"freeService\":2,\"usedFreeService\":0}");
    Bundle extras = new Bundle();
    extras.putInt("id", 5101);
    extras.putInt("type", 1);
    extras.putString("INTENT_STRING_ORDER_STATE", "1");
    Activity screen = open("/lib_crm_work_order/OrderDetailsActivity", extras);
    assertEquals("OrderDetailsActivity", screen.getClass().getSimpleName());
    awaitShown(screen.getWindow().getDecorView(), "Dock Deli", "Water under the sink", "Lin Wei");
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

  /** Sale order management (ModuleSwitchUtils' route): its pending page lists the stand-in's orders at once, its processed page on its first visit. */
  @Test
  public void bothSaleOrderPagesListTheStoredOrdersOnTheirFirstVisit() throws Exception {
    store("mall/order/saveOrder", "{\"id\":31,\"receiverName\":\"Olga\",\"orderType\":1,\"orderStatus\":2}");
    store("mall/order/saveOrder", "{\"id\":32,\"receiverName\":\"Pavel\",\"orderType\":1,\"orderStatus\":2}");
    Activity screen = open("/lib_order_manage/SaleOrderManageActivity");
    awaitShown(screen.findViewById(com.teldatro.lib_order_manage.R.id.rv_pending_order), "Olga", "Pavel");
    // the processed tab, as its tab's listener turns the pager
    ((ViewPager2) screen.findViewById(com.teldatro.lib_order_manage.R.id.vp_sale_order_page)).setCurrentItem(1);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return screen.findViewById(com.teldatro.lib_order_manage.R.id.rv_processed_order) != null;
    });
    awaitShown(screen.findViewById(com.teldatro.lib_order_manage.R.id.rv_processed_order), "Olga", "Pavel");
  }

  /** The Mine tab's work orders (its route) list the stand-in's two days of orders without a pull. */
  @Test
  public void theWorkOrderListListsTheStoredOrders() throws Exception {
    store("shopweb-smart-workshop/workshop-order/save", "{\"time\":\"2026-12-16\",\"list\":[]}");
    store("shopweb-smart-workshop/workshop-order/save", "{\"time\":\"2026-12-17\",\"list\":[]}");
    Activity screen = open("/lib_work_order/WorkOrderListActivity");
    awaitShown(screen.findViewById(R.id.recycleview), "2026-12-16", "2026-12-17");
  }

  @Test
  public void theDistributeOrderHomeOpensThroughItsRoute() throws Exception {
    assertEquals("DistributeOrderMainActivity",
        open("/lib_distribute_order/DistributeOrderMainActivity").getClass().getSimpleName());
  }

  /** My distribution (its route, from ModuleSwitchUtils) lists today's two orders without a pull. */
  @Test
  public void theDistributeOrderHomeListsTodaysOrders() throws Exception {
    for (String[] order : new String[][] {{"SO-2041", "Ann Lee"}, {"SO-2042", "Bob Ray"}}) {
      store("mall/distributorApp/saveRealTimeOrderToday", "{\"orderSn\":\"" + order[0] + "\",\"userName\":\"" + order[1]
          + "\",\"commission\":1.5,\"img\":\"\",\"createTime\":\"2026-12-18 09:00:00\",\"distributorOrderGoodsCVos\":[],"
          + "\"settledStatus\":1,\"settledStatusName\":\"Settled\"}");
    }
    View screen = open("/lib_distribute_order/DistributeOrderMainActivity").getWindow().getDecorView();
    TestBackend.await(() -> shows(screen, "Ann Lee", "Bob Ray"));
  }

  @Test
  public void theDataStatisticsOpenThroughTheirRoute() throws Exception {
    assertEquals("DataStatisticsActivity", open("/lib_data_statistics/DataStatisticsActivity").getClass().getSimpleName());
  }

  /** Lets the clock run (the lists load after their refresh layout's delay) until the list, laid out, shows each text. */
  static void awaitShown(View list, String... texts) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return shows(list, texts);
    });
  }
}
