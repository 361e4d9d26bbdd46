package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_robot.ui.activity.access_network.WifiListActivity;
import com.teldatro.lib_store_choose.ui.UploadVoucherActivity;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskSelectShopActivity;
import com.teldatro.member.reception.desk.activity.MemberReceptionTagChangeActivity;
import com.teldatro.model.membership.VipBo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store rent records and the voucher upload, the robot's Wi-Fi list, the reception store filter, a
 * member's entry history and the reception desk's store choice, opened as their callers open them, signed in
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RentRecordsRobotWifiAndReceptionTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static void store(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication())
        + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** The reception desk's tag editor (MemberDeskMyFragment starts it without extras) takes a typed tag name. */
  @Test
  public void theReceptionTagEditorTakesATypedName() throws Exception {
    HomeStartTest.signIn(app, "rita");
    Activity tags = start(new Intent(app, MemberReceptionTagChangeActivity.class));
    TextView input = tags.findViewById(com.teldatro.member.reception.desk.R.id.ay_reception_desk_tag_change_input_et);
    input.setText("Regulars");
    assertEquals("Regulars", input.getText().toString());
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path) throws Exception {
    return open(path, new Bundle());
  }

  private Activity open(String path, Bundle extras) throws Exception {
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  private static View firstRow(RecyclerView list) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getChildCount() > 0;
    });
    return list.getChildAt(0);
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Home's rent records entry lists the store's rent periods; a row's button opens the voucher upload. */
  @Test
  public void rentRecordsFromHomeListThePeriodsAndOpenTheVoucher() throws Exception {
    HomeStartTest.signIn(app, "rita");
    store("teldatro-organize/rentRule/saveDepartmentRentHistory",
        "{\"id\":9,\"startDate\":\"2026-01-01\",\"endDate\":\"2026-03-31\",\"paymentStatus\":0}");
    Activity rent = open("/lib_store_choose/UploadVoucherActivity");
    View row = firstRow(rent.findViewById(com.teldatro.lib_store_choose.R.id.recycleview));
    assertEquals("2026-01-01-2026-03-31", text(row, com.teldatro.lib_store_choose.R.id.tv_rent_time));
    assertEquals(rent.getString(com.teldatro.lib_store_choose.R.string.str_need_commit),
        text(row, com.teldatro.lib_store_choose.R.id.tv_rent_status));
    row.findViewById(com.teldatro.lib_store_choose.R.id.tv_rent_operation).performClick();
    assertEquals(UploadVoucherActivity.class, start(shadowOf(app).getNextStartedActivity()).getClass());
  }

  /** The robot's Wi-Fi list (opened by the network set-up) shows each 2.4 GHz network once; a tap returns it. */
  @Test
  public void robotWifiListShowsScannedNetworksAndReturnsTheChosenOne() throws Exception {
    HomeStartTest.signIn(app, "rita");
    ScanResult shop = new ScanResult();
    shop.SSID = "Shop-2G";
    shop.frequency = 2412;
    ScanResult fast = new ScanResult();
    fast.SSID = "Shop-5G";
    fast.frequency = 5180;
    shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(shop, fast, shop));
    Activity wifi = start(new Intent(app, WifiListActivity.class));
    wifi.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    RecyclerView list = wifi.findViewById(com.teldatro.lib_robot.R.id.recycler_view);
    View row = firstRow(list);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Shop-2G", text(row, com.teldatro.lib_robot.R.id.tv_wifi_name));
    row.performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(wifi).getResultCode());
    assertEquals("Shop-2G", shadowOf(wifi).getResultIntent().getStringExtra("WIFI_SSID"));
  }

  /** The reception list's store filter (its toolbar screens run without the window's action bar) lists the stores. */
  @Test
  public void receptionStoreFilterListsTheStoresWithDevices() throws Exception {
    HomeStartTest.signIn(app, "rita");
    store("shopweb-vip/migrate/saveDepWithDeviceNum", "{\"id\":5,\"name\":\"Mill Lane\"}");
    Activity filter = open("/lib_member_reception_list/MemberShipDeviceSearchActivity");
    View row = firstRow(filter.findViewById(com.teldatro.reception.list.R.id.ay_member_ship_device_list_rv));
    assertEquals("Mill Lane", text(row, com.teldatro.reception.list.R.id.item_membership_name_tv));
  }

  /** A member's entry history (opened from the member's history card with the member) shows the backend's visits. */
  @Test
  public void membersEntryHistoryShowsTheVisits() throws Exception {
    HomeStartTest.signIn(app, "rita");
    store("shopweb-vip/migrate/saveFaceCustomerByVipId2", "{\"id\":3,\"createTime\":\"2026-05-01 10:00\"}");
    VipBo member = new VipBo();
    member.setVipId(12);
    Bundle extras = new Bundle();
    extras.putSerializable("MEMBER_DATA", member);
    Activity history = open("/lib_member_reception_list/MemberShipEnteringStoreHistoryActivity", extras);
    PullToRefreshRecycleView list = history.findViewById(com.teldatro.reception.list.R.id.ay_member_ship_entering_store_history_list_rv);
    assertEquals("2026-05-01 10:00", text(firstRow(list.getRefreshableView()), com.teldatro.reception.list.R.id.item_gallery_text));
  }

  /** The reception desk's store choice (the trajectory's shop button puts SHOP_FROM 1) lists the backend's stores. */
  @Test
  public void receptionDeskStoreChoiceListsTheStores() throws Exception {
    HomeStartTest.signIn(app, "rita");
    store("shopweb-receivebook/business/saveDepWithDevice", "{\"id\":8,\"name\":\"Harbour Street\"}");
    Activity choice = start(new Intent(app, MemberReceptionDeskSelectShopActivity.class).putExtra("SHOP_FROM", 1));
    View row = firstRow(choice.findViewById(com.teldatro.member.reception.desk.R.id.ay_member_reception_desk_select_shop_list_rv));
    assertEquals("Harbour Street", text(row, com.teldatro.member.reception.desk.R.id.item_member_reception_desk_shop_name_tv));
  }
}
