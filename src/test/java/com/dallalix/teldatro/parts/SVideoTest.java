package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.utils.EasyDataStore;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.teldatro.lib_graffiti.activity.ChooseWifiManualActivity;
import com.teldatro.intelligentcontrol.ui.GateWayActivity;
import com.teldatro.lib_graffiti.activity.AddDeviceActivity;
import com.teldatro.lib_graffiti.activity.ZigbeeHomeActivity;
import com.teldatro.model.DeviceBean;
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.lib_store_choose.manager.StoreIntentManager;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.Privileges;
import com.teldatro.utils.CommonIntentUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop video and devices (issue 16, slice s-video): the players and device screens as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class SVideoTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private void signIn(String... privileges) throws Exception {
    HomeStartTest.signIn(app, "vera");
    List<Privileges> list = new ArrayList<>();
    for (String name : privileges) {
      Privileges p = new Privileges();
      p.setPrivilegeName(name);
      list.add(p);
    }
    AppDataAttach.INSTANCE.saveCachePrivileges(list);
  }

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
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
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private static Device camera(String type) {
    Device device = new Device();
    device.setId("cam-1");
    device.setName("Front door");
    device.setDepId("7");
    device.setStatus(1);
    device.setPtzEnable(1);
    device.setThirdpartType(type);
    return device;
  }

  /** A store's camera row (CommonIntentUtils.goToPlayVideo) opens the live player on that camera: the
   * device's stand-in reports playing, so the loading view goes and the PTZ bar shows. */
  @Test
  public void aCameraRowOpensTheLivePlayerWhichPlaysAndShowsThePtzBar() throws Exception {
    signIn("VIDEO", "PTZ_CONTROL");
    EasyDataStore.INSTANCE.putData(app, "WifiKey", false);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(camera("3")), 0, "Harbour Street", 7);
    Activity video = started();
    assertEquals("VideoActivity", video.getClass().getSimpleName());
    View ptz = video.findViewById(com.oblaria.lib_video.R.id.video_container_ptz);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return ptz.getVisibility() == View.VISIBLE;
    });
  }

  /** A snapshot's row passes its time: the player opens on that day's recordings, the time bar's date shows it. */
  @Test
  public void aSnapshotsTimeOpensThePlaybackTimeBarOnItsDay() throws Exception {
    signIn("VIDEO");
    EasyDataStore.INSTANCE.putData(app, "WifiKey", false);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(camera("3")), 0, "Harbour Street", 7,
        "INTENT_FROM_MINE", "2026-11-03 10:15:00");
    Activity video = started();
    TextView day = video.findViewById(com.oblaria.lib_video.R.id.layout_video_date);
    TestBackend.await(() -> {
      idle(1);
      return "11/03".contentEquals(day.getText());
    });
  }

  /** A camera whose record (getRvc) allows audio calls shows the intercom button to a user with the
   * VOICE_INTERCOM privilege; checking it opens the intercom panel. */
  @Test
  public void aCameraThatAllowsAudioCallsOpensTheIntercomPanel() throws Exception {
    signIn("VIDEO", "VOICE_INTERCOM");
    store(TestBackend.pointAt(app), "teldatro-device/video/saveRvc",
        "{\"devicesId\":\"cam-1\",\"depName\":\"Harbour Street\",\"device\":{\"id\":\"cam-1\",\"audioCallEnable\":1}}");
    EasyDataStore.INSTANCE.putData(app, "WifiKey", false);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(camera("3")), 0, "Harbour Street", 7);
    Activity video = started();
    android.widget.CompoundButton audio = video.findViewById(com.oblaria.lib_video.R.id.video_container_bottom_audio);
    TestBackend.await(() -> {
      idle(1);
      return audio.getVisibility() == View.VISIBLE;
    });
    audio.setChecked(true);
    idle(5);
    assertEquals(View.VISIBLE, video.findViewById(com.oblaria.lib_video.R.id.video_audio_layout).getVisibility());
  }

  /** The home module's REMOTE_CONTROL entry opens the showroom control, which lists the rooms the server
   * holds but the first. */
  @Test
  public void remoteControlListsTheShowroomsRoomsButTheFirst() throws Exception {
    signIn();
    String url = TestBackend.pointAt(app);
    store(url, "open/paas/showroom/saveShowroomModule", "{\"id\":1,\"name\":\"Entrance\",\"screenType\":1}");
    store(url, "open/paas/showroom/saveShowroomModule", "{\"id\":2,\"name\":\"Cashier hall\",\"screenType\":1}");
    Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ModuleSwitchUtils.INSTANCE.switchModule("REMOTE_CONTROL", home);
    Activity control = started();
    RecyclerView rooms = control.findViewById(com.teldatro.lib_remote_control.R.id.rv_modules);
    TestBackend.await(() -> {
      idle(1);
      return rooms.getChildCount() == 1;
    });
    assertEquals("Cashier hall", ((TextView) rooms.getChildAt(0)
        .findViewById(com.teldatro.lib_remote_control.R.id.tv_model_name)).getText().toString());
  }

  /** The device home's add button (a plain intent) lists the two kinds of device; the gateway's row
   * opens its reset screen, which goes on to the Bluetooth search: after its 5 s countdown the device
   * list shows, empty, as no device answers. */
  @Test
  public void addingAGatewaySearchesBluetoothAndEndsInAnEmptyDeviceList() throws Exception {
    signIn();
    ESP32ConfigManager.INSTANCE.initialize(app); // what the device home does when it opens
    shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
        android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    Activity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    RecyclerView kinds = add.findViewById(com.teldatro.lib_graffiti.R.id.rv_device_type_list);
    TestBackend.await(() -> {
      idle(1);
      return kinds.getAdapter() != null && kinds.getChildCount() == 2;
    });
    kinds.getChildAt(0).findViewById(com.teldatro.lib_graffiti.R.id.rl_add_device).performClick();
    Activity reset = started();
    assertEquals("ResertDeviceActivity", reset.getClass().getSimpleName());
    assertEquals(app.getString(com.teldatro.lib_graffiti.R.string.graffiti_gateway), reset.getIntent().getStringExtra("device_name"));
    reset.findViewById(com.teldatro.lib_graffiti.R.id.tv_next).performClick();
    assertEquals("SearchBleDeviceActivity", started().getClass().getSimpleName());
    idle(60);
    Activity list = started();
    assertEquals("BleDeviceListActivity", list.getClass().getSimpleName());
    assertEquals(View.VISIBLE, list.findViewById(com.teldatro.lib_graffiti.R.id.tv_empty_view).getVisibility());
  }

  /** A gateway's row (IntelligentDeviceListActivity: SHOP_ID, PRODUCE_ID, the device as JSON) opens it under
   * its name; its add-child button's first step starts the sub-device pairing for that gateway. */
  @Test
  public void aGatewayOpensUnderItsNameAndPairsSubDevicesForItself() throws Exception {
    signIn();
    Bundle extras = new Bundle();
    extras.putInt("SHOP_ID", 7);
    extras.putLong("PRODUCE_ID", 12L);
    extras.putString("DEVICE_BEAN", "{\"devId\":\"gw-1\",\"name\":\"Hall gateway\",\"categoryCode\":\"wf_zig_wfcon\"}");
    Activity gateway = Robolectric.buildActivity(GateWayActivity.class, new Intent(app, GateWayActivity.class).putExtras(extras))
        .setup().get();
    idle(5);
    assertEquals("Hall gateway", ((TextView) gateway.findViewById(com.teldatro.intelligentcontrol.R.id.tv_gateway_name)).getText().toString());
    gateway.findViewById(com.teldatro.intelligentcontrol.R.id.btn_add_child_device).performClick();
    View panel = gateway.findViewById(com.teldatro.intelligentcontrol.R.id.ll_content);
    assertEquals(View.VISIBLE, panel.getVisibility());
    idle(10);
    gateway.findViewById(com.teldatro.intelligentcontrol.R.id.btn_next).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent pairing = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.intelligentcontrol.ui.WaitingConnectSubActivity", pairing.getComponent().getClassName());
    assertEquals("gw-1", pairing.getStringExtra("DEV_ID"));
  }

  /** The device home's Zigbee gateway row (device "WFCON" and the device record) opens the gateway's home
   * under its category name; its add button opens the child pairing for that gateway's id. */
  @Test
  public void aZigbeeGatewayOpensUnderItsCategoryAndAddsChildrenToItself() throws Exception {
    signIn();
    DeviceBean.Infor device = new DeviceBean.Infor();
    device.setId(5);
    device.setCategoryName("Zigbee gateway");
    Intent intent = new Intent(app, ZigbeeHomeActivity.class).putExtra("device", "WFCON").putExtra("device_infor", device);
    Activity zigbee = Robolectric.buildActivity(ZigbeeHomeActivity.class, intent).setup().get();
    idle(5);
    assertEquals("Zigbee gateway", ((TextView) zigbee.findViewById(com.teldatro.lib_graffiti.R.id.tv_home_name)).getText().toString());
    zigbee.findViewById(com.teldatro.lib_graffiti.R.id.rl_add_device).performClick();
    Intent add = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.lib_graffiti.activity.ZigbeeAddChildActivity", add.getComponent().getClassName());
    assertEquals(5, add.getIntExtra("device_id", 0));
  }

  /** The electronic control engineer's station overview, once a store is chosen, shows the station counts
   * and groups the stand-in holds for it. */
  @Test
  public void theStationOverviewShowsTheChosenStoresStations() throws Exception {
    signIn();
    store(TestBackend.pointAt(app), "shopweb-smart-workshop/workshop-order/saveLocationList",
        "{\"depId\":7,\"locationSize\":3,\"locationServering\":1,\"freeLocation\":2,\"stopLocation\":0,"
            + "\"locationListVos\":[{\"id\":\"g1\",\"name\":\"Bay A\",\"locationModels\":[]}]}");
    OvoRouter.INSTANCE.build("/lib_electronic_control_engineer/ElectronicControlActivity").navigation(app);
    Activity overview = started();
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    StoreIntentManager.getInstance().setClassName("ElectronicControlActivity");
    EventBus.getDefault().post(new ChooseStoreEvent(shop));
    TextView stations = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.ll_station_number);
    RecyclerView groups = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.recycleview);
    TestBackend.await(() -> {
      idle(1);
      return "3".contentEquals(stations.getText()) && groups.getChildCount() == 1;
    });
    assertEquals("Bay A", ((TextView) groups.getChildAt(0)
        .findViewById(com.teldatro.lib_electronic_control_engineer.R.id.rl_tv_manage_label)).getText().toString());
  }

  /** The Wi-Fi set-up asks for the network name; with one typed it sends it and, as no device answers,
   * ends after 25 s in the app's retry message. */
  @Test
  public void theWifiSetUpNeedsANameAndEndsInTheRetryMessageWhenNoDeviceAnswers() throws Exception {
    signIn();
    Activity wifi = Robolectric.buildActivity(ChooseWifiManualActivity.class).setup().get();
    View next = wifi.findViewById(com.teldatro.lib_graffiti.R.id.tv_next);
    next.performClick();
    assertEquals(app.getString(com.teldatro.lib_graffiti.R.string.graffiti_please_choose_wifi), ShadowToast.getTextOfLatestToast());
    ((EditText) wifi.findViewById(com.teldatro.lib_graffiti.R.id.et_wifi_name)).setText("shop-net");
    next.performClick();
    assertFalse(next.isEnabled());
    idle(260);
    assertEquals(app.getString(com.teldatro.lib_graffiti.R.string.graffiti_retry_connect),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  // Rules the player's callers rest on (CommonIntentUtils.goToPlayVideo, VideoActivity's intercom tap).

  @Test
  public void withoutTheVideoPrivilegeACameraRowOnlySaysSo() throws Exception {
    signIn("PTZ_CONTROL");
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(camera("3")), 0, "Harbour Street", 7);
    assertEquals(app.getString(com.teldatro.lib_common.R.string.privileges_video_none), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void onAMobileNetworkThePlayerAsksBeforePlaying() throws Exception {
    signIn("VIDEO");
    AppDataAttach.INSTANCE.setMWapPlay(false);
    android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
        android.net.NetworkInfo.State.CONNECTED));
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(camera("3")), 0, "Harbour Street", 7);
    assertEquals(app.getString(com.teldatro.lib_common.R.string.non_wifi_network_continue_play),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void anOfflineCamerasIntercomTapSaysItIsOffline() throws Exception {
    signIn("VIDEO", "VOICE_INTERCOM");
    EasyDataStore.INSTANCE.putData(app, "WifiKey", false);
    Device offline = camera("3");
    offline.setStatus(0);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(offline), 0, "Harbour Street", 7);
    Activity video = started();
    video.findViewById(com.oblaria.lib_video.R.id.video_container_bottom_audio).performClick();
    assertEquals(app.getString(com.oblaria.lib_video.R.string.device_offline), ShadowToast.getTextOfLatestToast());
  }
}
