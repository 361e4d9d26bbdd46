package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.utils.EasyDataStore;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.dallalix.lib_video.activity.VideoActivity;
import com.dallalix.lib_video.activity.VideoActivityAiAgentExtKt;
import com.dallalix.lib_video.activity.VideoDownloadListActivity;
import com.dallalix.lib_video.widget.TimeCursorView;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.VideoInfoCache;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.LoginUtils;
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
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obrorex.yongxiang.com.timerulerslib.views.TimeRulerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop video and devices: the players and device screens as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ShopVideoAndDevicesTest {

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

  /** A store's camera row as CommonIntentUtils.goToPlayVideo opens it (Wi-Fi check off; storage access granted). */
  private Activity play(Device device, String snapshotTime) throws Exception {
    // The camera's record as the backend serves it (getRvc): audio calls allowed, the stand-in player's tokens.
    store(TestBackend.pointAt(app), "teldatro-device/video/saveRvc", "{\"devicesId\":\"31\",\"depName\":\"Harbour Street\","
        + "\"device\":{\"id\":\"31\",\"audioCallEnable\":1},\"deviceToken\":{\"live\":{\"deviceId\":\"u31\",\"channelId\":\"0\","
        + "\"deviceToken\":\"t31\"},\"playback\":{\"deviceId\":\"u31\",\"channelId\":\"0\",\"deviceToken\":\"t31\"}}}");
    EasyDataStore.INSTANCE.putData(app, "WifiKey", false);
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommonIntentUtils.goToPlayVideo(caller, Collections.singletonList(device), 0, "Harbour Street", 7, "INTENT_FROM_MINE", snapshotTime);
    return started();
  }

  private static Device camera(String type) {
    Device device = new Device();
    device.setId("31");
    device.setName("Front door");
    device.setDepId("7");
    device.setStatus(1);
    device.setPtzEnable(1);
    device.setThirdpartType(type);
    return device;
  }

  /** Dispatches one touch event to the view, a finger (ids 0, 1, ...) at each x, y pair given. */
  private static void touch(View view, int action, float... xy) {
    int fingers = xy.length / 2;
    MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
    MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
    for (int i = 0; i < fingers; i++) {
      ids[i] = new MotionEvent.PointerProperties();
      ids[i].id = i;
      ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      at[i] = new MotionEvent.PointerCoords();
      at[i].x = xy[2 * i];
      at[i].y = xy[2 * i + 1];
    }
    long t = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(t, t, action, fingers, ids, at, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    view.dispatchTouchEvent(e);
    e.recycle();
  }

  /** A store's camera row (CommonIntentUtils.goToPlayVideo) opens the live player on that camera: the
   * device's stand-in reports playing, so the loading view goes and the PTZ bar shows. */
  @Test
  public void aCameraRowOpensTheLivePlayerWhichPlaysAndShowsThePtzBar() throws Exception {
    signIn("VIDEO", "PTZ_CONTROL");
    Activity video = play(camera("3"), null);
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
    Activity video = play(camera("3"), "2026-11-03 10:15:00");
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
    Activity video = play(camera("3"), null);
    android.widget.CompoundButton audio = video.findViewById(com.oblaria.lib_video.R.id.video_container_bottom_audio);
    TestBackend.await(() -> {
      idle(1);
      return audio.getVisibility() == View.VISIBLE;
    });
    audio.setChecked(true);
    idle(5);
    assertEquals(View.VISIBLE, video.findViewById(com.oblaria.lib_video.R.id.video_audio_layout).getVisibility());
  }

  /** The event panel's time ruler (opened from the picture panel's motion entry): a one-finger drag that a second finger joins and leaves still shows the time dragged to on the cursor. */
  @Test
  public void aRulerDragThatASecondFingerJoinsStillShowsTheTimeDraggedTo() throws Exception {
    signIn("VIDEO");
    Activity video = play(camera("3"), null);
    TestBackend.await(() -> {
      idle(1);
      return video.findViewById(com.oblaria.lib_video.R.id.time_ruler) != null;
    });
    video.findViewById(com.oblaria.lib_video.R.id.csl_detection).performClick();
    idle(5);
    TimeRulerView ruler = video.findViewById(com.oblaria.lib_video.R.id.time_ruler);
    TimeCursorView cursor = video.findViewById(com.oblaria.lib_video.R.id.tcv_cursor);
    long from = ruler.getCursorTimeValue();
    touch(ruler, MotionEvent.ACTION_DOWN, 100, 200);
    touch(ruler, MotionEvent.ACTION_MOVE, 100, 80);
    long to = ruler.getCursorTimeValue();
    int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    touch(ruler, MotionEvent.ACTION_POINTER_DOWN | second, 100, 80, 300, 80);
    touch(ruler, MotionEvent.ACTION_POINTER_UP | second, 100, 80, 300, 80);
    touch(ruler, MotionEvent.ACTION_UP, 100, 80);
    SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    assertNotEquals(clock.format(new Date(from)), clock.format(new Date(to)));
    assertEquals(clock.format(new Date(to)), cursor.getText());
  }

  /** The player's AI agent page (showAiAgentPage) shows its Flutter page inside itself. */
  @Test
  public void thePlayersAiAgentPageShowsItsFlutterPage() throws Exception {
    signIn("VIDEO");
    VideoActivity video = (VideoActivity) play(camera("3"), null);
    VideoActivityAiAgentExtKt.showAiAgentPage(video, null, "7");
    idle(5);
    Fragment page = video.getSupportFragmentManager().findFragmentByTag("VIDEO_AI_AGENT");
    assertTrue(page.getChildFragmentManager().getFragments().get(0).isVisible());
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

  /** The Wi-Fi set-up asks for the network name; with one typed it sends it and, as no device answers,
   * ends after 25 s in the app's retry message. */
  @Test
  public void theWifiSetUpNeedsANameAndEndsInTheRetryMessageWhenNoDeviceAnswers() throws Exception {
    signIn();
    ESP32ConfigManager.INSTANCE.initialize(app); // what the device home does when it opens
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
    Device offline = camera("3");
    offline.setStatus(0);
    Activity video = play(offline, null);
    video.findViewById(com.oblaria.lib_video.R.id.video_container_bottom_audio).performClick();
    assertEquals(app.getString(com.oblaria.lib_video.R.string.device_offline), ShadowToast.getTextOfLatestToast());
  }

  /** A device's downloaded videos, as VideoPictureFragment's pictures row opens them (the device under "data"): with
   * RECORD_DOWNLOAD alone the screen holds only the video page, which lists both videos stored for the device. */
  @Test
  public void theDownloadedVideoPageListsTheVideosStoredForTheDevice() throws Exception {
    signIn("RECORD_DOWNLOAD");
    for (String name : new String[] {"Morning", "Evening"}) {
      VideoInfoCache video = new VideoInfoCache();
      video.setUserId(String.valueOf(LoginUtils.INSTANCE.getCachedUser().id));
      video.setDeviceId("31");
      video.setDeviceName("Front door");
      video.setName(name);
      DbService.getInstance(app).insertVideoInfoCache(video);
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", camera("1"));
    IntentUtils.readyGo(Robolectric.buildActivity(FragmentActivity.class).setup().get(), VideoDownloadListActivity.class, bundle);
    RecyclerView list = started().findViewById(com.dallalix.teldatro.R.id.fragment_cruise_template_recyclerview);
    TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
    idle(1);
    assertEquals(list.getWidth(), list.getChildAt(0).findViewById(com.dallalix.teldatro.R.id.item_video_download_layout).getWidth());
  }
}
