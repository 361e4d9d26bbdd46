package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.intelligentcontrol.ui.GateWayActivity;
import com.teldatro.lib_graffiti.activity.AddDeviceActivity;
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager;
import com.teldatro.lib_store_choose.manager.StoreIntentManager;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.FavorShop;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Devices: adding a device, the Bluetooth search, the gateway, the station overview. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceGatewayAndStationsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static void store(String baseUrl, String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  private static void idle(int tenthsOfSeconds) {
    for (int i = 0; i < tenthsOfSeconds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  private Activity started() throws Exception {
    idle(2);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    idle(3);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** The add-device screen as the device home opens it (a plain intent), with its two kinds listed. */
  private RecyclerView deviceKinds() throws Exception {
    HomeStartTest.signIn(app, "vera");
    TestBackend.pointAt(app);
    Activity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    RecyclerView kinds = add.findViewById(com.teldatro.lib_graffiti.R.id.rv_device_type_list);
    TestBackend.await(() -> {
      idle(1);
      return kinds.getAdapter() != null && kinds.getChildCount() == 2;
    });
    return kinds;
  }

  private static View kindRow(RecyclerView kinds, int kind) {
    RecyclerView rows = kinds.getChildAt(kind).findViewById(com.teldatro.lib_graffiti.R.id.rv_add_device);
    idle(1);
    return rows.getChildAt(0).findViewById(com.teldatro.lib_graffiti.R.id.rl_add_device);
  }

  /** The device home's add button lists the two kinds of device; the gateway's row opens its reset screen,
   * which goes on to the Bluetooth search: after its 5 s countdown the (empty) device list shows. */
  @Test
  public void addingAGatewaySearchesBluetoothAndEndsInTheDeviceList() throws Exception {
    ESP32ConfigManager.INSTANCE.initialize(app); // what the device home does when it opens
    shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
        android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    kindRow(deviceKinds(), 0).performClick();
    Activity reset = started();
    assertEquals("ResertDeviceActivity", reset.getClass().getSimpleName());
    assertEquals(app.getString(com.teldatro.lib_graffiti.R.string.graffiti_gateway), reset.getIntent().getStringExtra("device_name"));
    reset.findViewById(com.teldatro.lib_graffiti.R.id.tv_next).performClick();
    assertEquals("SearchBleDeviceActivity", started().getClass().getSimpleName());
    idle(55);
    Activity list = started();
    assertEquals("BleDeviceListActivity", list.getClass().getSimpleName());
    assertEquals(View.VISIBLE, list.findViewById(com.teldatro.lib_graffiti.R.id.tv_empty_view).getVisibility());
  }

  /** The circuit breaker's row asks for its MAC address; confirming it empty gives the app's message. */
  @Test
  public void theBreakersRowNeedsAMacAddress() throws Exception {
    kindRow(deviceKinds(), 1).performClick();
    android.app.Dialog mac = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    mac.findViewById(com.teldatro.lib_graffiti.R.id.btn_confirm).performClick();
    assertEquals(app.getString(com.teldatro.lib_graffiti.R.string.graffiti_please_input_mac), ShadowToast.getTextOfLatestToast());
  }

  /** A gateway's row (IntelligentDeviceListActivity: SHOP_ID, PRODUCE_ID, the device as JSON) opens it under
   * its name; its add-child button's next step starts the sub-device pairing for that gateway. */
  @Test
  public void aGatewayOpensUnderItsNameAndPairsSubDevicesForItself() throws Exception {
    HomeStartTest.signIn(app, "vera");
    TestBackend.pointAt(app);
    Bundle extras = new Bundle();
    extras.putInt("SHOP_ID", 7);
    extras.putLong("PRODUCE_ID", 12L);
    extras.putString("DEVICE_BEAN", "{\"devId\":\"gw-1\",\"name\":\"Hall gateway\",\"categoryCode\":\"wf_zig_wfcon\"}");
    Activity gateway = Robolectric.buildActivity(GateWayActivity.class, new Intent(app, GateWayActivity.class).putExtras(extras))
        .setup().get();
    idle(5);
    assertEquals("Hall gateway", ((TextView) gateway.findViewById(com.teldatro.intelligentcontrol.R.id.tv_gateway_name)).getText().toString());
    gateway.findViewById(com.teldatro.intelligentcontrol.R.id.btn_add_child_device).performClick();
    assertEquals(View.VISIBLE, gateway.findViewById(com.teldatro.intelligentcontrol.R.id.ll_content).getVisibility());
    Thread.sleep(650); // a second tap within 600 ms (wall clock) counts as a repeat (CommonUtils.isFastRepeatClick)
    gateway.findViewById(com.teldatro.intelligentcontrol.R.id.btn_next).performClick();
    idle(2);
    Intent pairing = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.intelligentcontrol.ui.WaitingConnectSubActivity", pairing.getComponent().getClassName());
    assertEquals("gw-1", pairing.getStringExtra("DEV_ID"));
  }

  /** The station overview (its route) once the store with the given stations is chosen. */
  private Activity overview(String stations) throws Exception {
    HomeStartTest.signIn(app, "vera");
    store(TestBackend.pointAt(app), "shopweb-smart-workshop/workshop-order/saveLocationList",
        "{\"depId\":7,\"locationSize\":3,\"locationServering\":1,\"freeLocation\":2,\"stopLocation\":0,"
            + "\"locationListVos\":[{\"id\":\"g1\",\"name\":\"Bay A\",\"locationModels\":[" + stations + "]}]}");
    OvoRouter.INSTANCE.build("/lib_electronic_control_engineer/ElectronicControlActivity").navigation(app);
    Activity overview = started();
    TextView storeName = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.rl_store_name);
    assertEquals(app.getString(com.teldatro.lib_electronic_control_engineer.R.string.electronic_choose_store), storeName.getText().toString());
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    StoreIntentManager.getInstance().setClassName("ElectronicControlActivity");
    EventBus.getDefault().post(new ChooseStoreEvent(shop));
    TextView count = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.ll_station_number);
    TestBackend.await(() -> {
      idle(1);
      return "3".contentEquals(count.getText());
    });
    assertEquals("Harbour Street", storeName.getText().toString());
    return overview;
  }

  /** The electronic control engineer's station overview (its route), once a store is chosen, shows the
   * station counts and groups the stand-in holds for it. */
  @Test
  public void theStationOverviewShowsTheChosenStoresStations() throws Exception {
    Activity overview = overview("");
    RecyclerView groups = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.recycleview);
    idle(2);
    assertEquals(1, groups.getChildCount());
    assertEquals("Bay A", ((TextView) groups.getChildAt(0)
        .findViewById(com.teldatro.lib_electronic_control_engineer.R.id.rl_tv_manage_label)).getText().toString());
  }

  /** A station's action says what a tap does by its state: a free station takes an order, one in service opens its detail. */
  @Test
  public void aStationsActionFollowsItsState() throws Exception {
    Activity overview = overview("{\"id\":11,\"locationName\":\"Lift 1\",\"serviceStatus\":1},"
        + "{\"id\":12,\"locationName\":\"Lift 2\",\"serviceStatus\":2}");
    RecyclerView groups = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.recycleview);
    idle(2);
    RecyclerView stations = groups.getChildAt(0).findViewById(com.teldatro.lib_electronic_control_engineer.R.id.ll_item_station_data);
    assertEquals(2, stations.getChildCount());
    assertEquals(app.getString(com.teldatro.lib_electronic_control_engineer.R.string.one_click_order), ((TextView) stations.getChildAt(0)
        .findViewById(com.teldatro.lib_electronic_control_engineer.R.id.tv_create_or_enter)).getText().toString());
    assertEquals(app.getString(com.teldatro.lib_electronic_control_engineer.R.string.electronic_detail), ((TextView) stations.getChildAt(1)
        .findViewById(com.teldatro.lib_electronic_control_engineer.R.id.tv_create_or_enter)).getText().toString());
  }
}
