package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.BindChangePhoneActivity;
import com.dallalix.teldatro.ui.activity.BindPhoneActivity;
import com.dallalix.teldatro.ui.activity.CancellationStepActivity;
import com.dallalix.teldatro.ui.activity.FloatWindowSettingActivity;
import com.dallalix.teldatro.ui.activity.LoginDeviceListActivity;
import com.dallalix.teldatro.ui.activity.MoreInfoEditActivity;
import com.dallalix.teldatro.ui.activity.MyProfileSettingActivity;
import com.dallalix.teldatro.ui.activity.NotificationSettingActivity;
import com.dallalix.teldatro.ui.activity.SettingActivity;
import com.dallalix.teldatro.ui.activity.UserCredibleDevicesActivity;
import com.dallalix.teldatro.ui.activity.InvitationNewActivity;
import com.dallalix.teldatro.ui.activity.TaskMessageActivity;
import com.dallalix.teldatro.ui.activity.UserAuditActivity;
import com.dallalix.teldatro.ui.activity.CameraActivity;
import com.dallalix.teldatro.ui.activity.FlutterProxyActivity;
import com.dallalix.teldatro.ui.activity.ImagePreviewActivity;
import com.dallalix.teldatro.flutter.WdzFlutterActivity;
import com.dallalix.teldatro.module.videosetting.activity.DevicePresetActivity;
import com.dallalix.teldatro.module.videosetting.activity.DeviceStorageInfoActivity;
import com.teldatro.utils.EasyDataStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Account and security, profile, settings and notifications, signed in against the stand-in, each screen
 * opened as its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileAndSettingsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Signs in and stores a record in the stand-in as the backend would hold it. */
  private void store(String path, String body) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** What the stand-in answers a read of path with (what the app wrote there). */
  private String read(String path) throws Exception {
    try (java.io.InputStream in = new URL(TestBackend.pointAt(app) + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private Activity start(Class<? extends Activity> cls, Intent intent) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    Activity screen = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** The texts the user sees under a view. */
  private static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    return out;
  }

  /** Waits until the screen shows each text (answers arrive on the main looper). */
  private static void assertShows(Activity screen, String... wanted) throws Exception {
    TestBackend.await(() -> texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(wanted)));
  }

  /** Taps the row that shows the text (its first clickable view up from the text). */
  private static boolean tap(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
      View row = v;
      while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
      return row.performClick();
    }
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }

  private String nextStarted() {
    Intent next = shadowOf(app).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void aPhoneSignInChangesTheBoundPhoneDirectly() throws Exception {
    // My profile's phone row passes the bound number.
    EasyDataStore.INSTANCE.putData(app, "LOGIN_TYPE_PHONE", true);
    Activity screen = start(BindPhoneActivity.class, new Intent().putExtra("phoneNum", "13800138000"));
    screen.findViewById(R.id.btn_phone_change).performClick();
    assertEquals(BindChangePhoneActivity.class.getName(), nextStarted());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void changingThePhoneSendsTheTypedNumberAndCode() throws Exception {
    Activity screen = start(BindChangePhoneActivity.class, new Intent());
    ((EditText) screen.findViewById(R.id.et_input_phone)).setText("13900139000");
    ((EditText) screen.findViewById(R.id.et_input_phone_msg)).setText("4321");
    screen.findViewById(R.id.btn_bind_phone_num).performClick();
    // The save shows an animated wait dialog: the stand-in is asked (the main looper is not run).
    String kept = "";
    for (int i = 0; i < 100 && !kept.contains("13900139000"); i++, Thread.sleep(100)) kept = read("teldatro-organize/deparentAndOther/queryMyInfo");
    assertTrue(kept, kept.contains("\"tel\":\"13900139000\"") && kept.contains("\"activateCode\":\"4321\""));
  }

  @Test
  public void aRefusedCancellationShowsTheCheckersReason() throws Exception {
    store("teldatro-privilege/user/saveUserCancelRecord", "{\"state\":2,\"checkReason\":\"Open tasks\"}");
    Activity screen = start(CancellationStepActivity.class, new Intent());
    assertShows(screen, app.getString(R.string.manage_refuse),
        String.format(app.getString(R.string.cancellation_inspect_fail_reason_format), "Open tasks"));
  }

  @Test
  public void theSignInRecordsListTheStoredSignInsByDay() throws Exception {
    store("teldatro-log/loginLog/saveUserLoginHistory",
        "{\"deviceName\":\"Pixel 8\",\"client\":\"android\",\"remoteIp\":\"10.0.0.2\",\"createTime\":\"2026-12-14 09:30:00\",\"deviceSerialNo\":\"S1\"}");
    Activity screen = start(LoginDeviceListActivity.class, new Intent());
    RecyclerView list = screen.findViewById(R.id.rv_web_devices);
    TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
    assertShows(screen, "Pixel 8");
  }

  @Test
  public void twoSignInsOfOneDayAreListedOnceEach() throws Exception {
    // The same day as the other sign-in record case, so that case still finds one day.
    store("teldatro-log/loginLog/saveUserLoginHistory",
        "{\"deviceName\":\"Galaxy Tab\",\"client\":\"android\",\"remoteIp\":\"10.0.0.3\",\"createTime\":\"2026-12-14 11:00:00\",\"deviceSerialNo\":\"S2\"}");
    store("teldatro-log/loginLog/saveUserLoginHistory",
        "{\"deviceName\":\"iPad Air\",\"client\":\"android\",\"remoteIp\":\"10.0.0.4\",\"createTime\":\"2026-12-14 11:30:00\",\"deviceSerialNo\":\"S3\"}");
    Activity screen = start(LoginDeviceListActivity.class, new Intent());
    RecyclerView list = screen.findViewById(R.id.rv_web_devices);
    // The rows listed under the days, by device name: these two sign-ins'.
    java.util.function.Supplier<List<String>> rows = () -> ((com.dallalix.teldatro.ui.adapter.LoginHistoryAdapter) list.getAdapter())
        .getList().stream().flatMap(day -> day.getDevices().stream()).map(d -> d.getDeviceName())
        .filter(n -> "Galaxy Tab".equals(n) || "iPad Air".equals(n)).sorted().collect(java.util.stream.Collectors.toList());
    TestBackend.await(() -> rows.get().size() >= 2);
    assertEquals(java.util.Arrays.asList("Galaxy Tab", "iPad Air"), rows.get());
  }

  @Test
  public void trustedDevicesShowTheBoundDevice() throws Exception {
    store("teldatro-privilege/userLoginDevice/saveUserCredibleDevices", "{\"deviceName\":\"Office tablet\",\"serialNo\":\"T9\"}");
    Activity screen = start(UserCredibleDevicesActivity.class, new Intent());
    assertShows(screen, String.format(app.getString(R.string.credible_device), "Office tablet"));
  }

  @Test
  public void myProfileShowsTheSignedInName() throws Exception {
    assertShows(start(MyProfileSettingActivity.class, new Intent()), "ivan");
  }

  @Test
  public void editingMyMoreInfoShowsTheUserFieldsWhenNoneIsFilledIn() throws Exception {
    // The enterprise's user field template (configureType 1); the user has stored no content.
    String group = HomeStartTest.signIn(app, "ivan").groupId;
    store("teldatro-organize/departmentConfigure/saveDepConfigure", "{\"groupId\":\"" + group + "\",\"configureType\":1,"
        + "\"category\":{\"id\":31,\"groupId\":\"" + group + "\",\"name\":\"Family\",\"configureType\":1},"
        + "\"fields\":[{\"id\":32,\"groupId\":\"" + group + "\",\"fieldName\":\"Emergency contact\",\"configureType\":1,\"fieldType\":\"0\",\"isPersonalEdit\":1}]}");
    // MoreInfoActivity's Edit for the user's own card.
    Activity screen = start(MoreInfoEditActivity.class, new Intent().putExtra("DEP_ID", -1));
    assertShows(screen, "Family", "Emergency contact");
  }

  @Test
  public void settingsNotificationRowOpensTheNotificationSettings() throws Exception {
    Activity screen = start(SettingActivity.class, new Intent());
    assertTrue(tap(screen.getWindow().getDecorView(), app.getString(R.string.store_notification_setting)));
    assertEquals(NotificationSettingActivity.class.getName(), nextStarted());
  }

  @Test
  public void notificationSettingsListTheStoredMessageTypes() throws Exception {
    store("teldatro-organize/messageConfigure/saveMessageType",
        "{\"id\":4,\"messageName\":\"Patrol report\",\"groupName\":\"Patrol\",\"groupType\":1,\"messageDesc\":\"\",\"jpushType\":3}");
    Activity screen = start(NotificationSettingActivity.class, new Intent());
    assertShows(screen, "Patrol");
  }

  @Test
  public void theFloatWindowSettingShowsTheStoredSwitch() throws Exception {
    EasyDataStore.INSTANCE.putData(app, "CRUISE_FLOAT_WINDOW_OPEN", false);
    Activity screen = start(FloatWindowSettingActivity.class, new Intent());
    assertShows(screen, app.getString(R.string.cruise_float_window));
  }

  @Test
  public void withTwoEnterprisesMyProfileOffersTheSwitch() throws Exception {
    store("teldatro-organize/enterprise/saveUserEnterpriseList", "{\"id\":\"1\",\"name\":\"North Co\"}");
    store("teldatro-organize/enterprise/saveUserEnterpriseList", "{\"id\":\"2\",\"name\":\"South Co\"}");
    androidx.fragment.app.FragmentActivity screen =
        (androidx.fragment.app.FragmentActivity) start(MyProfileSettingActivity.class, new Intent());
    assertTrue(tap(screen.getWindow().getDecorView(), app.getString(R.string.my_profile_change_enterprise)));
    TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("SingleCheckEnterpriseBottomDialog") != null);
  }



  @Test
  public void rejectingAUserWithoutAReasonShowsTheAppsMessage() throws Exception {
    Activity screen = start(UserAuditActivity.class, new Intent());
    screen.findViewById(R.id.useraudit_disagree).performClick();
    assertEquals(app.getString(R.string.please_fill_reason), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rejectingAUserWithAReasonSendsTheAuditAndCloses() throws Exception {
    com.teldatro.model.ungroup.UncheckedSignUsers user = new com.teldatro.model.ungroup.UncheckedSignUsers();
    user.setId(12);
    user.setShowName("Nora");
    Activity screen = start(UserAuditActivity.class, new Intent().putExtra("data", user));
    ((EditText) screen.findViewById(R.id.useraudit_remarks_et)).setText("Unknown person");
    screen.findViewById(R.id.useraudit_disagree).performClick();
    TestBackend.await(screen::isFinishing);
    assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theInvitationShowsTheStoredCode() throws Exception {
    store("teldatro-privilege/user/saveInvitationCode", "{\"code\":\"K7Q2X9\",\"expireTime\":\"2099-01-01 00:00:00\"}");
    assertShows(start(InvitationNewActivity.class, new Intent()), "K7Q2X9");
  }

  @Test
  public void taskMessagesListTheStoredMessagesAndCountThem() throws Exception {
    store("task/taskModule/v2/saveTaskMessage",
        "{\"taskName\":\"Stock count\",\"content\":\"Due today\",\"createTime\":\"2026-12-15 08:00:00\",\"isDelete\":\"0\"}");
    assertShows(start(TaskMessageActivity.class, new Intent()), "Stock count", app.getString(R.string.task_unread_message, "1"));
  }

  private static com.teldatro.model.ungroup.Device camera() {
    com.teldatro.model.ungroup.Device device = new com.teldatro.model.ungroup.Device();
    device.setId("7");
    device.setDeviceStatusId("DS7");
    device.setName("Front door");
    return device;
  }

  @Test
  public void devicePresetsListTheDevicesPatrolPaths() throws Exception {
    // DeviceSettingActivity's preset row, for a device that supports PTZ tours.
    store("teldatro-device/devices/savePtzTourCtrl",
        "{\"deviceId\":7,\"result\":0,\"patrolList\":[{\"patrolId\":1,\"status\":1,\"start\":\"09:00\",\"end\":\"18:00\"}]}");
    Activity screen = start(DevicePresetActivity.class, new Intent().putExtra("data", (java.io.Serializable) camera()));
    RecyclerView list = screen.findViewById(R.id.recycle);
    TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
    assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_preset_add).getVisibility());
  }

  @Test
  public void deviceStorageShowsTheStoredDiskState() throws Exception {
    store("teldatro-device/device-status/saveStorageInfo",
        "{\"deviceStatusId\":\"DS7\",\"storageStatus\":3,\"totalCapacity\":2048,\"usedCapacity\":512}");
    assertShows(start(DeviceStorageInfoActivity.class, new Intent().putExtra("data", (java.io.Serializable) camera())),
        app.getString(R.string.str_storage_normal), "2048MB");
  }



  @Test
  public void theImagePreviewShowsThePictureAndClosesOnAMissingOne() throws Exception {
    java.io.File png = new java.io.File(app.getCacheDir(), "preview.png");
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
      android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity screen = start(ImagePreviewActivity.class, new Intent().putExtra("path", png.getPath()));
    assertTrue(((android.widget.ImageView) screen.findViewById(R.id.image)).getDrawable() != null);
    Activity missing = Robolectric.buildActivity(ImagePreviewActivity.class,
        new Intent(app, ImagePreviewActivity.class).putExtra("path", png.getPath() + ".gone")).setup().get();
    assertTrue(missing.isFinishing());
  }

  @Test
  public void theWatermarkCameraWillNotSubmitBeforeAPhotoIsTaken() throws Exception {
    // ChildRoute.goToCameraActivity: no extras, for result 200.
    Activity screen = start(CameraActivity.class, new Intent());
    screen.findViewById(R.id.ib_submit).performClick();
    assertEquals(app.getString(R.string.exception), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theTicketListOpensThroughItsRoute() throws Exception {
    HomeStartTest.signIn(app, "ivan");
    com.teldatro.lib_utils.common.OvoRouter.INSTANCE.build("/lib_pos/TicketListActivity").navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    assertEquals("TicketListActivity", screen.getClass().getSimpleName());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theFlutterProxySettingNeedsBothFieldsAndKeepsThem() throws Exception {
    Activity screen = start(FlutterProxyActivity.class, new Intent());
    screen.findViewById(R.id.btn_confirm).performClick();
    assertEquals("IP and Port cannot be empty", ShadowToast.getTextOfLatestToast());
    ((EditText) screen.findViewById(R.id.et_proxy_ip)).setText("10.1.1.5");
    ((EditText) screen.findViewById(R.id.et_proxy_port)).setText("8888");
    screen.findViewById(R.id.btn_confirm).performClick();
    assertTrue(screen.isFinishing());
    assertEquals("8888", EasyDataStore.INSTANCE.getData(app, "flutterProxyPort", ""));
  }

  @Test
  public void aFlutterPageAskingForShopsOpensTheStoreChooser() throws Exception {
    // WDZBoostDelegate: the page name under "type", its arguments under "data".
    java.util.HashMap<String, Object> args = new java.util.HashMap<>();
    args.put("multipleChoice", true);
    start(WdzFlutterActivity.class, new Intent().putExtra("type", "openShopList").putExtra("data", args));
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(100, next.getIntExtra("INTENT_TYPE", 0));
    assertEquals("WdzFlutterActivity", next.getStringExtra("CLASS_NAME"));
  }

  @Test
  public void theAttachmentDownloadSavesTheFileUnderItsName() throws Exception {
    // WorkCircleDetailActivity's download button: the file's name and address. The file is one
    // the stand-in keeps (uploaded first).
    HomeStartTest.signIn(app, "ivan");
    String boundary = "b0undary";
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "upload/saveFile").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    try (OutputStream out = c.getOutputStream()) {
      out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"plan.txt\"\r\n\r\n"
          + "Week plan\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
    String url = new org.json.JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getJSONObject("data").getString("url");
    Intent intent = new Intent(app, com.teldatro.libworkgroup.service.DownloadAttachmentService.class)
        .putExtra("FILE_NAME", url.substring(url.lastIndexOf('/') + 1)).putExtra("ATTACHMENT_URL", url);
    Robolectric.buildIntentService(com.teldatro.libworkgroup.service.DownloadAttachmentService.class, intent)
        .create().handleIntent();
    java.io.File saved = new java.io.File(app.getFilesDir(), "Teldatro/Attachment/" + url.substring(url.lastIndexOf('/') + 1));
    assertEquals("Week plan", new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
  }
}
