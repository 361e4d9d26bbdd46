package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.event.VideoRecordCompleteEvent;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.AlarmInforActivity;
import com.dallalix.teldatro.ui.activity.VideoRecordEditActivity;
import com.dallalix.teldatro.ui.picker.ImageClipActivity;
import com.dallalix.teldatro.ui.picker.ImagePickerListActivity;
import com.teldatro.lib_utils.common.OvoPostcard;
import com.teldatro.lib_utils.common.OvoRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album list, the pending calendar, work circle topics, the push alarm, the cropping screen and the
 * recorded video's preview, each opened as its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsCalendarTopicsAlarmsAndCropTest {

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

  private Activity start(Class<? extends Activity> cls, Intent intent) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    return settle(Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get());
  }

  /** Navigates the route as the caller does and starts the screen it asks for. */
  private Activity open(OvoPostcard postcard) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    postcard.navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    return settle(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get());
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
    for (int i = 0; i < 500 && !texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(wanted)); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(texts(screen.getWindow().getDecorView()).toString(),
        texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(wanted)));
  }

  @Test
  public void theAlbumListOpensWithItsHeaderAndListsTheAlbums() throws Exception {
    Activity screen = start(ImagePickerListActivity.class, new Intent());
    assertShows(screen, screen.getString(R.string.title_image_detail));
    ListView list = screen.findViewById(R.id.image_picker_list);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idle();
      return list.getAdapter() != null;
    });
    assertTrue(list.getAdapter() != null);
  }

  @Test
  public void thePendingCalendarOpensOnTheCurrentMonth() throws Exception {
    // Today's to-do card (ViewTodayToDo) opens the calendar by its route.
    Activity screen = open(OvoRouter.INSTANCE.build("/app/PendingCalendarActivity"));
    String title = ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    assertTrue(title, title.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
  }

  /** The calendar marks the days of the to-dos stored for this month (PendingCalendar's dailyTodoList). */
  @Test
  public void thePendingCalendarMarksTheDaysOfTwoStoredToDos() throws Exception {
    String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.ROOT).format(new java.util.Date());
    for (String day : new String[] {"08", "21"})
      store("/messagehub-manage/todoMessage/V2/saveGroupDailyTodoMessages", "{\"date\":\"" + month + "-" + day + "\",\"count\":1,"
          + "\"todoMessageList\":[{\"id\":1,\"createTime\":\"" + month + "-" + day + " 09:00\"}],\"completeTodoMessageList\":[]}");
    Activity screen = open(OvoRouter.INSTANCE.build("/app/PendingCalendarActivity"));
    com.haibin.calendarview.CalendarView calendar = screen.findViewById(R.id.calendarView);
    String key = month.replace("-", "");
    TestBackend.await(() -> calendar.getTodoDates() != null && calendar.getTodoDates().keySet().containsAll(Arrays.asList(key + "08", key + "21")));
  }

  @Test
  public void aWorkCircleTopicShowsItsNameAndIntroduction() throws Exception {
    // Without the stored address settings getNewServerUrl gives "", so the topic is read at the base.
    store("/topic/create", "{\"id\":7,\"name\":\"Shelf day\",\"intro\":\"Show your shelves\","
        + "\"closeFlag\":0,\"createBy\":{\"id\":1,\"showName\":\"Ivan\"},\"joinUserList\":[]}");
    // A push of type 86 (JPushClickHelp) opens the topic by its route with its id.
    Activity screen = open(OvoRouter.INSTANCE.build("/lib_workgroup/WorkGroupTopicDetailActivity").withInt("topicId", 7));
    assertShows(screen, "Shelf day", "Show your shelves");
  }

  @Test
  public void aPushedAlarmShowsItsShopTypeAndDescription() throws Exception {
    store("/teldatro-device/alert/saveDevicesAlert", "{\"id\":5,\"ids\":5,\"depName\":\"Shop five\",\"description\":\"Door moved\","
        + "\"alertType\":3,\"isHandled\":0}");
    // PushUtils (message type 7) opens the alarm with its id.
    Activity screen = start(AlarmInforActivity.class, new Intent().putExtra("alarmId", 5));
    assertShows(screen, "Shop five", "Door moved", screen.getString(R.string.alarm_type_move));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.alarm_infor_bt_save).getVisibility());
  }

  @Test
  public void theCroppingScreenOpensOnThePickedPicture() throws Exception {
    File picture = new File(app.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // My profile's photo (gotoClipActivity) opens the crop with type 1 and the picture's URI.
    Bundle bundle = new Bundle();
    bundle.putInt("CLIP_IMAGE_TYPE", 1);
    bundle.putParcelable("CLIP_IMAGE_URI", Uri.fromFile(picture));
    Activity screen = open(OvoRouter.INSTANCE.build("/app/ClipImageActivity").with(bundle));
    assertShows(screen, screen.getString(R.string.title_image_crop));
    assertEquals(1, ((ViewGroup) screen.findViewById(R.id.image_clip_container)).getChildCount());
  }

  @Test
  public void aStorePictureIsCroppedAtFourToThree() throws Exception {
    File picture = new File(app.getCacheDir(), "store.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The store home (StoreHomeActivity) sends a picked picture to the crop with its save path and 4:3.
    Intent intent = new Intent().putExtra("ASPECT_RATIO_X", 4).putExtra("ASPECT_RATIO_Y", 3)
        .putExtra("KEY_SAVED_IMAGE_PATH", new File(app.getCacheDir(), "cropped.jpg").getPath())
        .putExtra("KEY_IMAGE_PATH", picture.getPath());
    Activity screen = start(ImageClipActivity.class, intent);
    assertShows(screen, screen.getString(R.string.title_image_crop));
    assertEquals(1, ((ViewGroup) screen.findViewById(R.id.image_clip_container)).getChildCount());
  }

  /** Receives what the video preview posts. */
  public static class Recorded {
    String file;

    @Subscribe
    public void on(VideoRecordCompleteEvent event) {
      file = event.recordFilePath;
    }
  }

  @Test
  public void confirmingARecordedVideoPostsItsFileAndCloses() throws Exception {
    // The recorder (VideoRecordActivity) opens the preview with the file it wrote.
    Activity screen = start(VideoRecordEditActivity.class,
        new Intent().putExtra(VideoRecordEditActivity.KEY_FILE_NAME, "clip.mp4"));
    Recorded recorded = new Recorded();
    EventBus.getDefault().register(recorded);
    try {
      // Clicks within 600 ms of the last one are dropped (CommonUtils.isFastRepeatClick).
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      screen.findViewById(R.id.iv_confirm).performClick();
      assertEquals("clip.mp4", recorded.file);
      assertTrue(screen.isFinishing());
    } finally {
      EventBus.getDefault().unregister(recorded);
    }
  }

  @Test
  public void aHandledAlarmOffersNoSave() throws Exception {
    store("/teldatro-device/alert/saveDevicesAlert", "{\"id\":6,\"ids\":6,\"depName\":\"Shop six\",\"description\":\"Offline\","
        + "\"alertType\":1,\"isHandled\":1}");
    Activity screen = start(AlarmInforActivity.class, new Intent().putExtra("alarmId", 6));
    assertShows(screen, "Shop six", screen.getString(R.string.alarm_type_offline));
    assertEquals(View.GONE, screen.findViewById(R.id.alarm_infor_bt_save).getVisibility());
  }

  @Test
  public void aClosedTopicOfItsCreatorShowsClosedAndTakesNoComments() throws Exception {
    store("/topic/create", "{\"id\":8,\"name\":\"Old topic\",\"intro\":\"Done\",\"closeFlag\":1,"
        + "\"createBy\":{\"id\":1,\"showName\":\"Ivan\"},\"joinUserList\":[]}");
    Activity screen = open(OvoRouter.INSTANCE.build("/lib_workgroup/WorkGroupTopicDetailActivity").withInt("topicId", 8));
    assertShows(screen, "Old topic");
    assertEquals(View.VISIBLE, screen.findViewById(com.teldatro.libworkgroup.R.id.tv_close).getVisibility());
    assertEquals(View.GONE, screen.findViewById(com.teldatro.libworkgroup.R.id.img_add_new_comment).getVisibility());
  }
}
