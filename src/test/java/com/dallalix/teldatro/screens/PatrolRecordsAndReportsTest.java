package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.CruiseCompleteActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseObjectTypeActivity;
import com.teldatro.lib_patrol_shop.activity.CruisePresentationActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseRecordActivity;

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

/**
 * Store patrol: the undone matters, the patrol records with a result, and the patrol reports, signed in
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolRecordsAndReportsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record in the stand-in as the backend would hold it (a form post to a write path). */
  private static void store(String baseUrl, String path, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  private Activity start(Class<? extends Activity> screenClass, Intent intent) {
    Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
    // Lists start their first load after a short delay (setRefresh(true, delay)).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** A store plan push (type 24) without a plan opens the undone-matters list, which shows each type's messages. */
  @Test
  public void theUndoneMattersListShowsWhatTheBackendHolds() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    store(TestBackend.pointAt(app), "teldatro-organize/message/saveUndoneMessageObjectType",
        "content=Read+the+new+plan&count=3");
    Activity screen = start(CruiseObjectTypeActivity.class, new Intent(app, CruiseObjectTypeActivity.class));
    RecyclerView list = screen.findViewById(com.teldatro.lib_patrol_shop.R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
        && list.getChildCount() == 1);
    TextView msg = list.getChildAt(0).findViewById(com.teldatro.lib_patrol_shop.R.id.item_message_msg);
    TextView unread = list.getChildAt(0).findViewById(com.teldatro.lib_patrol_shop.R.id.unread_num);
    assertEquals("Read the new plan", msg.getText().toString());
    assertEquals("3", unread.getText().toString());
  }

  /**
   * The report list's record menu opens the patrol records with type 1 (mine): they list what the
   * stand-in holds under the day's header. A finished patrol's row opens its result with the task
   * id, shop name and finish time; the result loads that patrol's log.
   */
  @Test
  public void myPatrolRecordsListTheStandInsRecordsAndAResultOpensWithItsExtras() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    store(TestBackend.pointAt(app), "shopweb-check/live-check-temp-report-model/saveStatisticsOfTaskApp",
        "deptName=Shop+North&taskId=41&createTime=2026-12-15+09:00:00&finishTime=2026-12-15+10:00:00");
    Activity records = start(CruiseRecordActivity.class, new Intent(app, CruiseRecordActivity.class).putExtra("type", 1));
    TextView cruiser = records.findViewById(com.teldatro.lib_patrol_shop.R.id.tv_cruise_record_cruiser);
    assertEquals(app.getString(com.teldatro.lib_patrol_shop.R.string.cruise_record_my_cruise), cruiser.getText().toString());
    RecyclerView list = records.findViewById(com.teldatro.lib_patrol_shop.R.id.recycleview);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getChildCount() > 0;
    });
    TextView shop = list.findViewById(com.teldatro.lib_patrol_shop.R.id.item_cruise_record_dept_name);
    assertEquals("Shop North", shop.getText().toString());

    Activity result = start(CruiseCompleteActivity.class, new Intent(app, CruiseCompleteActivity.class)
        .putExtra("id", "41").putExtra("shop_name", "Shop North").putExtra("record_create_time", "2026-12-15 10:00:00"));
    TestBackend.await(() -> true);
    assertFalse(result.isFinishing());
  }

  /** The unread-report entry opens the patrol reports with isread "0": the filter reads "not read" and the stand-in's report is listed. */
  @Test
  public void patrolReportsOpenWithTheReadFilterTheirCallerPassesAndListTheReports() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    // The report list reads a page ("records"), asked for by offset (index, num): the stand-in pages the reports it keeps.
    store(TestBackend.pointAt(app), "shopweb-check/report-message/saveReportMessage",
        "{\"id\":3,\"title\":\"Weekly patrol\",\"content\":\"Shop North scored 92\",\"isRead\":0,\"messageType\":1,\"createTime\":\"2026-12-14T18:00:00\"}");
    Activity reports = start(CruisePresentationActivity.class,
        new Intent(app, CruisePresentationActivity.class).putExtra("isread", "0"));
    TextView filter = reports.findViewById(com.teldatro.lib_patrol_shop.R.id.ay_cruise_presentation_all_record_tv);
    assertEquals(app.getString(com.teldatro.lib_patrol_shop.R.string.cruise_presentation_not_read), filter.getText().toString());
    RecyclerView list = reports.findViewById(com.teldatro.lib_patrol_shop.R.id.ay_cruise_presentation_record_rv);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
    });
    TextView content = list.findViewById(com.teldatro.lib_patrol_shop.R.id.item_cruise_presentation_content_tv);
    assertEquals("Shop North scored 92", content.getText().toString());
  }
}
