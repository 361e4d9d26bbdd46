package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.event.VideoRecordCompleteEvent;
import com.dallalix.teldatro.module.shop.activity.ShopEditActivity;
import com.dallalix.teldatro.services.LocationReportService;
import com.dallalix.teldatro.services.UploadOriginImageService;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.EnterpriseCertificationActivity;
import com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity;
import com.dallalix.teldatro.ui.activity.ShopLocationSettingActivity;
import com.dallalix.teldatro.ui.activity.VideoRecordActivity;
import com.dallalix.teldatro.widgets.CameraPreview;
import com.lorletia.business.data.modle.ExitEvent;
import com.teldatro.lib_statistic.WdzStatisticManager;
import com.teldatro.lib_statistic.entity.AbnormalInfo;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.ungroup.Department;
import com.teldatro.model.ungroup.Enterprise;
import com.teldatro.utils.ServiceUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop's zone picker, the video recorder, the enterprise screens and the app's upload and location
 * report services, each reached as the program reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopZoneRecorderEnterpriseAndServicesTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Signs in and stores a record in the stand-in as the backend would hold it. */
  private void store(String path, String json) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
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
    return settle(Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get());
  }

  private static Activity settle(Activity screen) throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  private static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    return out;
  }

  private static void assertShows(Activity screen, String... wanted) throws Exception {
    TestBackend.await(() -> texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(wanted)));
  }

  /** The zone picker as the shop editor opens it (request 39), with the city list loaded. */
  private ListView picker(Activity editor) throws Exception {
    editor.findViewById(R.id.shop_edit_zone_layout).performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(ShopLocationSettingActivity.class.getName(), next.getComponent().getClassName());
    Activity screen = settle(Robolectric.buildActivity(ShopLocationSettingActivity.class, next).setup().get());
    ListView list = screen.findViewById(R.id.shop_location_setting_list);
    TestBackend.await(() -> list.getAdapter().getCount() == 4);
    return list;
  }

  private static void tap(ListView list, int position) {
    list.performItemClick(null, position, position);
  }

  private Activity shopEditor() throws Exception {
    return shopEditor("440305");
  }

  private Activity shopEditor(String zone) throws Exception {
    // The shop detail's edit item passes the shop as "data" (request 25).
    Department shop = new Department();
    shop.setId(9);
    shop.setName("Harbour shop");
    shop.setLocation(zone);
    return start(ShopEditActivity.class, new Intent().putExtra("data", shop));
  }

  @Test
  public void theShopsZoneIsPickedDownToItsDistrictAndShownInTheEditor() throws Exception {
    Activity editor = shopEditor();
    // The stored code is shown by its names from the bundled city list.
    assertEquals("广东省-深圳市-南山区", ((TextView) editor.findViewById(R.id.shop_edit_zone)).getText().toString());
    ListView list = picker(editor);
    tap(list, 2);
    tap(list, 1);
    Activity screen = (Activity) list.getContext();
    assertEquals("广东省-深圳市", ((TextView) screen.findViewById(R.id.shop_location_setting_tips)).getText().toString());
    tap(list, 0);
    assertTrue(screen.isFinishing());
    Intent result = shadowOf(screen).getResultIntent();
    assertEquals("440304", result.getStringExtra("locationCode"));
    shadowOf(editor).receiveResult(new Intent(app, ShopLocationSettingActivity.class), Activity.RESULT_OK, result);
    assertEquals("福田区", ((TextView) editor.findViewById(R.id.shop_edit_zone)).getText().toString());
  }

  @Test
  public void theVideoRecorderShowsTheCameraAndClosesWhenTheClipIsConfirmed() throws Exception {
    Activity screen = start(VideoRecordActivity.class, new Intent());
    ViewGroup preview = screen.findViewById(R.id.camera_preview);
    assertTrue(preview.getChildAt(0) instanceof CameraPreview);
    // The preview screen (VideoRecordEditActivity) posts this when the clip is kept.
    EventBus.getDefault().post(new VideoRecordCompleteEvent("clip.mp4"));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void manageEnterprisesListsTheUsersEnterprisesAndOpensTheRegistration() throws Exception {
    store("teldatro-organize/enterprise/saveUserEnterpriseList", "{\"enterpriseId\":\"3\",\"enterpriseName\":\"East Co\"}");
    // My page's enterprise row (FragmentMineNew) opens it without extras.
    Activity screen = start(ManageEnterpriseActivity.class, new Intent());
    assertShows(screen, "East Co");
    screen.findViewById(com.teldatro.lib_data_board.R.id.ll_register_enterprise).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertTrue(next.getComponent().getClassName().endsWith(".WebViewWithToolbarActivity"));
    assertEquals(2002, next.getIntExtra("WEBVIEW_TYPE", 0));
  }

  /** Receives the sign-out the certification screen asks for. */
  public static class Exits {
    ExitEvent last;

    @Subscribe
    public void on(ExitEvent event) {
      last = event;
    }
  }

  @Test
  public void theCertificationUploadSendsTheEnterpriseAndSignsOutWithItsMessage() throws Exception {
    Enterprise enterprise = new Enterprise();
    enterprise.setId(5);
    enterprise.setName("West Co");
    Activity screen = start(EnterpriseCertificationActivity.class,
        new Intent().putExtra(EnterpriseCertificationActivity.ENTERPRISE, enterprise));
    Exits exits = new Exits();
    EventBus.getDefault().register(exits);
    try {
      screen.findViewById(R.id.enterprise_upload_pictures).performClick();
      TestBackend.await(() -> exits.last != null);
      assertEquals(app.getString(R.string.message_certified_upload_success), exits.last.getData().getData());
      assertTrue(read("service/getEnterpriseCers.action").contains("\"enterpriseId\":\"5\""));
    } finally {
      EventBus.getDefault().unregister(exits);
    }
  }

  @Test
  public void theLocationReportSendsThePendingRecordsWithTheFirstFix() throws Exception {
    HomeStartTest.signIn(app, "ivan");
    TestBackend.pointAt(app);
    AbnormalInfo offline = new AbnormalInfo();
    offline.setEvent(8);
    WdzStatisticManager.getInstance().saveAbnormalInfo(app, offline);
    // The home screen starts it with the report interval (minutes) under INTENT_VALUE.
    Bundle bundle = new Bundle();
    bundle.putInt("INTENT_VALUE", 5);
    ServiceUtils.startService(app, LocationReportService.class, bundle);
    LocationReportService service = Robolectric.buildService(LocationReportService.class,
        shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
    com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
    fix.setErrorCode(0);
    fix.setLocationType(1);
    fix.setAccuracy(10f);
    fix.setLatitude(22.53);
    fix.setLongitude(113.93);
    service.onLocationChanged(fix);
    // A report the stand-in accepted empties the store of records waiting to be sent.
    TestBackend.await(() -> WdzStatisticManager.getInstance().getAbnormalJsonStr(app).isEmpty());
  }

  @Test
  public void theOriginImageUploadSendsEachPictureWithTheToken() throws Exception {
    HomeStartTest.signIn(app, "ivan");
    TestBackend.pointAt(app);
    PicBo pic = new PicBo();
    pic.setFileName("shelf.jpg");
    pic.setPath(app.getCacheDir() + "/shelf.jpg");
    java.nio.file.Files.write(java.nio.file.Paths.get(pic.getPath()), new byte[] {1, 2, 3});
    Intent intent = new Intent(app, UploadOriginImageService.class)
        .putExtra("ORIGIN_IMAGES", new ArrayList<>(List.of(pic))).putExtra("USER_TOKEN", "tok-1");
    UploadOriginImageService service = Robolectric.buildService(UploadOriginImageService.class, intent).create().get();
    // Each upload waits for its answer, which arrives on the main looper.
    Thread upload = new Thread(() -> {
      try {
        java.lang.reflect.Method handle = UploadOriginImageService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    upload.start();
    try {
      // The upload is kept by the stand-in under the service's path.
      TestBackend.await(() -> {
        try {
          String kept = read("service/getOriginImg.action");
          return kept.contains("\"fileName\":\"shelf.jpg\"") && kept.contains("\"token\":\"tok-1\"");
        } catch (Exception e) {
          return false;
        }
      });
      // Each answer's onFinish lets the worker go on; with the last picture sent it ends.
      TestBackend.await(() -> !upload.isAlive());
    } finally {
      upload.interrupt();
    }
  }

  @Test
  public void aProvinceWithoutCitiesIsReturnedAtOnce() throws Exception {
    ListView list = picker(shopEditor());
    Activity screen = (Activity) list.getContext();
    tap(list, 3);
    assertTrue(screen.isFinishing());
    assertEquals("820000", shadowOf(screen).getResultIntent().getStringExtra("locationCode"));
    assertEquals("澳门特别行政区", shadowOf(screen).getResultIntent().getStringExtra("location"));
  }

  @Test
  public void aZoneCodeTheCityListDoesNotHoldIsShownAsItIs() throws Exception {
    assertEquals("999999", ((TextView) shopEditor("999999").findViewById(R.id.shop_edit_zone)).getText().toString());
  }

  @Test
  public void anInaccurateFixIsNotReported() throws Exception {
    HomeStartTest.signIn(app, "ivan");
    TestBackend.pointAt(app);
    AbnormalInfo offline = new AbnormalInfo();
    offline.setEvent(8);
    WdzStatisticManager.getInstance().saveAbnormalInfo(app, offline);
    LocationReportService service = Robolectric.buildService(LocationReportService.class,
        new Intent(app, LocationReportService.class).putExtra("INTENT_VALUE", 5)).create().startCommand(0, 1).get();
    com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
    fix.setErrorCode(0);
    fix.setLocationType(1);
    // 50 m or more is filtered out: nothing is sent and the waiting record stays.
    fix.setAccuracy(80f);
    fix.setLatitude(22.53);
    fix.setLongitude(113.93);
    service.onLocationChanged(fix);
    TestBackend.await(() -> true);
    assertTrue(WdzStatisticManager.getInstance().getAbnormalJsonStr(app).contains("\"event\":8"));
  }

  @Test
  public void registeringWithDifferentPasswordsGivesTheAppsMessage() throws Exception {
    Activity screen = start(com.dallalix.teldatro.ui.activity.RegisterActivity.class, new Intent());
    setText(screen, R.id.register_mobile_edt, "13800138000");
    setText(screen, R.id.register_validate_code_edt, "1234");
    setText(screen, R.id.register_name_edt, "Ivan");
    setText(screen, R.id.register_passwd_edt, "secret1");
    setText(screen, R.id.register_retry_passwd_edt, "secret2");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    screen.findViewById(R.id.register_btn_login).performClick();
    assertEquals(app.getString(R.string.password_not_consistent), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  private static void setText(Activity screen, int id, String text) {
    ((com.teldatro.widget.XEditText) screen.findViewById(id)).getXEditText().setText(text);
  }
}
