package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.teldatro.lib_graffiti.activity.ResertDeviceActivity;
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

  /** The store choice (type 16) opens the device home with the store; with no device it shows the
   * empty state, and its add button lists the two kinds of device to add. */
  @Test
  public void theDeviceHomeShowsTheStoreAndItsAddButtonListsTheDeviceKinds() throws Exception {
    signIn();
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    OvoRouter.INSTANCE.build("/lib_graffiti/DeviceHomeActivity").withParcelable("DEPT_ID", shop).navigation(app);
    Activity home = started();
    assertEquals("Harbour Street", ((TextView) home.findViewById(com.teldatro.lib_graffiti.R.id.tv_store_name)).getText().toString());
    View none = home.findViewById(com.teldatro.lib_graffiti.R.id.rl_none_device);
    TestBackend.await(() -> {
      idle(1);
      return none.getVisibility() == View.VISIBLE;
    });
    home.findViewById(com.teldatro.lib_graffiti.R.id.tv_home_add_device).performClick();
    Activity add = started();
    assertEquals(2, ((RecyclerView) add.findViewById(com.teldatro.lib_graffiti.R.id.rv_device_type_list)).getAdapter().getItemCount());
  }

  /** The gateway's reset screen goes on to the Bluetooth search, which after its 5 s countdown shows the
   * device list: empty, as no device answers. */
  @Test
  public void theBluetoothSearchEndsInAnEmptyDeviceList() throws Exception {
    signIn();
    shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
        android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    Activity reset = Robolectric.buildActivity(ResertDeviceActivity.class,
        new Intent(app, ResertDeviceActivity.class).putExtra("device_name", "Gateway")).setup().get();
    reset.findViewById(com.teldatro.lib_graffiti.R.id.tv_next).performClick();
    Activity search = started();
    assertEquals("SearchBleDeviceActivity", search.getClass().getSimpleName());
    idle(60);
    Activity list = started();
    assertEquals("BleDeviceListActivity", list.getClass().getSimpleName());
    assertEquals(View.VISIBLE, list.findViewById(com.teldatro.lib_graffiti.R.id.tv_empty_view).getVisibility());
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
}
