package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.camrea.secend.activity.CameraV2Activity;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.RecordCache;
import com.teldatro.lib_recognition_recorder.R;
import com.teldatro.lib_recognition_recorder.service.RecordService;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.speech.DeviceSaveBean;
import com.teldatro.model.ungroup.Device;
import com.teldatro.result.ShopListObj;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Recognition recorder and speech recognition: their screens open through their routes, signed in. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionAndSpeechTest {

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

  /** Stores a record in the stand-in as the server's admin side would (a JSON body). */
  private void seed(String path, String json) throws Exception {
    HttpURLConnection save = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    save.setDoOutput(true);
    save.setRequestProperty("Content-Type", "application/json");
    save.getOutputStream().write(json.getBytes("UTF-8"));
    assertEquals(200, save.getResponseCode());
  }

  private static String item(String type, int value, String text) {
    String content = "{\"value\":" + value + ",\"symbol\":\"\",\"string\":\"" + text + "\"}";
    return "{\"type\":\"" + type + "\",\"title\":\"" + type + "\",\"content\":" + content + ",\"optional\":[" + content + "]}";
  }

  @Test
  public void theRecorderShowsTheStoreAndTheCachedRecordingsAndItsSettingsTheServersConfig() throws Exception {
    HomeStartTest.signIn(app, "nora");
    // The recorder's settings come from the server (getVoiceAppSetup): the stand-in holds them.
    seed("shopweb-core/voice/addVoiceAppSetup", "{\"data\":[" + item("fileTimeLength", 2, "2 hours") + ","
        + item("minLength", 5, "5 seconds") + "," + item("traffic", 1, "Allowed") + "," + item("deleteWay", 1, "Two days") + "]}");
    // The store picked for the recorder (store choice 12) and a recording whose upload failed.
    EasyDataStore.INSTANCE.putData(app, "DEVICE_NAME", "Harbour Street");
    EasyDataStore.INSTANCE.putData(app, "DEVICE_ID", 7);
    RecordCache failed = new RecordCache(null, LoginUtils.INSTANCE.getCachedUserId(), "record_1.mp3", "/nowhere/record_1.mp3",
        "2026-12-15 10:00:00", "00:01:05", "FAIL");
    DbService.getInstance(app).insertRecordCache(failed);

    OvoRouter.INSTANCE.build("/lib_recognition_recorder/RecognitionNewActivity").navigation(app);
    Activity recorder = started();
    assertEquals("RecognitionNewActivity", recorder.getClass().getSimpleName());
    assertEquals("Harbour Street", ((TextView) recorder.findViewById(R.id.tv_store_name)).getText().toString());
    RecyclerView list = recorder.findViewById(R.id.rv_upload_file_list);
    TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

    shadowOf(recorder).clickMenuItem(R.id.action_setting);
    Activity settings = started();
    assertEquals("2 hours", ((TextView) settings.findViewById(R.id.tv_single_max_time)).getText().toString());
    assertEquals("Two days", ((TextView) settings.findViewById(R.id.tv_record_file_save_time)).getText().toString());
    assertEquals("Harbour Street", ((TextView) settings.findViewById(R.id.tv_current_store_name)).getText().toString());
  }

  @Test
  public void theWaterMarkCameraShowsWhoTakesThePhotoWhereAndAsksForTheLocationPermission() throws Exception {
    HomeStartTest.signIn(app, "nora");
    ShopListObj shop = new ShopListObj();
    shop.setName("Harbour Street");
    Intent intent = new Intent(app, CameraV2Activity.class);
    intent.putExtra("shop_list", shop);
    intent.putExtra("INTENT_SHOP_ID", "7");
    Activity camera = Robolectric.buildActivity(CameraV2Activity.class, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(camera.isFinishing());
    assertEquals("nora", ((TextView) camera.findViewById(com.teldatro.camrea.secend.R.id.user_tv)).getText().toString());
    assertEquals("Harbour Street", ((TextView) camera.findViewById(com.teldatro.camrea.secend.R.id.dept_name_tv)).getText().toString());
    // The water-mark needs the location: without its permission the screen explains why first.
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals(app.getString(com.teldatro.camrea.secend.R.string.str_need_location_permission1), message.getText().toString());
  }

  private Intent recordServiceCommand() {
    Intent intent;
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
      if (intent.getComponent().getClassName().equals(RecordService.class.getName())) return intent;
    }
    return null;
  }

  @Test
  public void aRecordingShorterThanTheServersMinimumIsEncodedThenDroppedWithTheAppsMessage() throws Exception {
    HomeStartTest.signIn(app, "nora");
    seed("shopweb-core/voice/addVoiceAppSetup", "{\"data\":[" + item("fileTimeLength", 2, "2 hours") + ","
        + item("minLength", 5, "5 seconds") + "," + item("traffic", 1, "Allowed") + "," + item("deleteWay", 0, "At once") + "]}");
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
    // The microphone: a tone, delivered at 16 kHz.
    AtomicInteger reads = new AtomicInteger();
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      private int t;
      @Override
      public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
        reads.incrementAndGet();
        try { Thread.sleep(Math.max(1, size / 16)); } catch (InterruptedException e) { return 0; }
        for (int i = 0; i < size; i++) buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * t++ / 16000.0));
        return size;
      }
    });
    OvoRouter.INSTANCE.build("/lib_recognition_recorder/RecognitionNewActivity").navigation(app);
    Activity recorder = started();
    // The record button starts the recording service once the server's settings are in.
    Intent[] start = new Intent[1];
    TestBackend.await(() -> {
      recorder.findViewById(R.id.iv_record).performClick();
      return (start[0] = recordServiceCommand()) != null;
    });
    Robolectric.buildService(RecordService.class, start[0]).create().startCommand(0, 1);
    TestBackend.await(() -> recorder.findViewById(R.id.tv_recording_tip).getVisibility() == View.VISIBLE);
    // The encoder writes the recording's MP3 file as it goes; the app reads its length with
    // MediaExtractor, which the host knows only for registered files: one second.
    File[] mp3 = new File(Environment.getExternalStorageDirectory(), "Teldatro/Record").listFiles();
    assertEquals(1, mp3.length);
    MediaFormat format = new MediaFormat();
    format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
    format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3[0].getAbsolutePath()), format, new byte[0]);
    TestBackend.await(() -> mp3[0].length() > 0);
    byte[] head = new byte[2];
    try (FileInputStream in = new FileInputStream(mp3[0])) {
      assertEquals(2, in.read(head));
    }
    assertEquals("an MPEG audio frame", 0xFF, head[0] & 0xFF);
    assertTrue("the microphone is read as it records: " + reads.get(), reads.get() < 80);
    recorder.findViewById(R.id.iv_record).performClick();
    Robolectric.buildService(RecordService.class, recordServiceCommand()).create().startCommand(0, 2);
    TestBackend.await(() -> app.getString(R.string.str_recorder_file_duration).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(mp3[0].exists());
  }

  @Test
  public void theSpeechEquipmentListMarksTheSavedDeviceAndStartsRecognitionWithIt() throws Exception {
    HomeStartTest.signIn(app, "nora");
    // The store's status (its devices), in the two-level form this screen's callback parses.
    seed("teldatro-organize/departments/saveShopStatus", "{\"id\":7,\"data\":{\"id\":7,\"depName\":\"Harbour Street\","
        + "\"devices\":[{\"id\":\"cam-1\",\"name\":\"Front door\",\"status\":1,\"ptzEnable\":0}]}}");
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Bundle extras = new Bundle();
    extras.putSerializable("DEVICE_SAVE", new DeviceSaveBean("Harbour Street", 7, "cam-1"));
    OvoRouter.INSTANCE.build("/lib_speech_recognition/EquipmentListActivity").with(extras).navigation(app);
    Activity list = started();
    assertEquals("EquipmentListActivity", list.getClass().getSimpleName());

    // The select button opens the store's devices once the stand-in has answered the status request.
    TestBackend.await(() -> {
      list.findViewById(com.teldatro.speech_recognition.R.id.tv_equip_select).performClick();
      return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    });
    RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(com.teldatro.speech_recognition.R.id.recycle);
    assertEquals(1, devices.getAdapter().getItemCount());
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
    list.findViewById(com.teldatro.speech_recognition.R.id.pic_speech_start).performClick();
    Activity recognition = started();
    assertEquals("RecongnitionActivity", recognition.getClass().getSimpleName());
    assertEquals("Front door", recognition.getTitle().toString());
    // No speech engine stands in: the recognizer's init fails and the app says so with its code.
    assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("初始化失败，错误码：21001"));
    Device device = (Device) recognition.getIntent().getExtras().getSerializable("DEVICE");
    assertEquals("cam-1", device.getId());
  }

  /** A store whose status lists no devices: the screen opens, and its device choice says there is none. */
  @Test
  public void theSpeechEquipmentListOfAStoreWithoutDevicesSaysSo() throws Exception {
    HomeStartTest.signIn(app, "nora");
    seed("teldatro-organize/departments/saveShopStatus", "{\"id\":8,\"data\":{\"id\":8,\"depName\":\"Quay Lane\"}}");
    Bundle extras = new Bundle();
    extras.putSerializable("DEVICE_SAVE", new DeviceSaveBean("Quay Lane", 8, "cam-1"));
    OvoRouter.INSTANCE.build("/lib_speech_recognition/EquipmentListActivity").with(extras).navigation(app);
    Activity list = started();
    String none = app.getString(com.teldatro.speech_recognition.R.string.str_no_device);
    TestBackend.await(() -> {
      list.findViewById(com.teldatro.speech_recognition.R.id.tv_equip_select).performClick();
      return none.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    });
    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame: let the next test's clicks through
  }
}
