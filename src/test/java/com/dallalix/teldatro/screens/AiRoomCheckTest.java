package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.libaicheck.R;
import com.teldatro.libaicheck.activity.CheckCompleteActivity;
import com.teldatro.libaicheck.activity.CheckDetailActivity;
import com.teldatro.libaicheck.activity.CheckExecuteActivity;
import com.teldatro.libaicheck.activity.CheckHistoryActivity;
import com.teldatro.libaicheck.model.CheckStep;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI room check, opened as the home module opens it (route "/lib_ai_check/MainActivity" with
 * isHotel): the start of a check and the step-by-step execute screen, the result screen, and the history with a
 * record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AiRoomCheckTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private void save(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write(json.getBytes("UTF-8"));
    assertEquals(200, c.getResponseCode());
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    return screen;
  }

  private Activity next() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void theRoomCheckStartsForTheFirstShopAndWalksItsSteps() throws Exception {
    HomeStartTest.signIn(app, "aicheck");
    save("teldatro-organize/departments/saveUserShop", "{\"id\":31,\"name\":\"Aicheck Shop\",\"logo\":\"\"}");
    save("roomcheck/inspection/tasks/saveStart", "{\"taskId\":\"77\",\"shootingMode\":\"per_sub_step\",\"template\":{"
        + "\"steps\":[{\"id\":5,\"content\":\"Door\",\"allowSkip\":1,\"children\":[{\"id\":51,\"content\":\"Handle\"}]},"
        + "{\"id\":6,\"content\":\"Mirror\",\"isImportant\":1,\"allowSkip\":0}]}}");
    // ModuleSwitchUtils "HOTEL_AI_ROOM_INSPECTION".
    OvoRouter.INSTANCE.build("/lib_ai_check/MainActivity").withBoolean("isHotel", true).navigation(app);
    Activity main = next();
    assertEquals("MainActivity", main.getClass().getSimpleName());
    // No shop chosen before: the first shop of the user's list is taken and shown.
    TestBackend.await(() -> text(main, R.id.tv_home_store).startsWith("Aicheck Shop"));

    main.findViewById(R.id.btn_home_start).performClick();
    assertEquals(app.getString(R.string.aicheck_empty_room_no), ShadowToast.getTextOfLatestToast());

    ((EditText) main.findViewById(R.id.et_home_room_number)).setText("a801");
    main.findViewById(R.id.btn_home_start).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent execute = shadowOf(app).getNextStartedActivity();
    assertEquals("A801", execute.getStringExtra("room_number"));
    assertEquals("77", execute.getStringExtra("task_id"));
    Activity steps = start(execute);
    assertEquals("Door", text(steps, R.id.tv_main_check_title));
    steps.findViewById(R.id.btn_bottom_next).performClick();
    assertEquals("Mirror", text(steps, R.id.tv_main_check_title));
    // The second step may not be skipped: without a photo it does not go on.
    steps.findViewById(R.id.btn_bottom_next).performClick();
    assertEquals(app.getString(R.string.aicheck_execute_need_photo), ShadowToast.getTextOfLatestToast());
    assertFalse(steps.isFinishing());
  }

  @Test
  public void aSkippedLastStepLeadsToTheResultScreen() throws Exception {
    HomeStartTest.signIn(app, "aicheck");
    ArrayList<CheckStep> steps = new ArrayList<>();
    steps.add(new CheckStep(8, "Bed", false, true, "", new ArrayList<>(), new ArrayList<>(), false, false, false,
        new ArrayList<>(), null));
    Activity execute = start(new Intent(app, CheckExecuteActivity.class).putExtra("task_id", "78")
        .putExtra("shooting_mode", "per_sub_step").putExtra("steps", steps));
    execute.findViewById(R.id.btn_top_na).performClick();
    Activity complete = next();
    assertTrue(complete instanceof CheckCompleteActivity);
    assertEquals(1, ((RecyclerView) complete.findViewById(R.id.rv_steps)).getAdapter().getItemCount());
    assertTrue(complete.findViewById(R.id.tv_no_video_hint).isShown());
  }

  @Test
  public void theHistoryListsTheShopsRecordsAndOpensTheirDetail() throws Exception {
    HomeStartTest.signIn(app, "aicheck");
    save("roomcheck/inspection/tasks/saveMy-records", "{\"id\":901,\"storeId\":32,\"storeName\":\"Aicheck Shop\","
        + "\"roomNumber\":\"B12\",\"updatedAt\":\"2026-12-01T10:00:00\",\"review\":{\"overallScore\":4.5}}");
    save("roomcheck/inspection/reviews/save", "{\"taskId\":901,\"roomNumber\":\"B12\",\"storeName\":\"Aicheck Shop\","
        + "\"review\":{\"overallScore\":4.5,\"aiResults\":\"{\\\"conclusion\\\":\\\"Tidy\\\"}\"}}");
    // ProfileTabFragment's "all records": store_id and store_name.
    Activity history = start(new Intent(app, CheckHistoryActivity.class).putExtra("store_id", 32)
        .putExtra("store_name", "Aicheck Shop"));
    RecyclerView list = history.findViewById(R.id.rv_all_history);
    TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
    assertEquals("B12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_store_room)).getText().toString());
    list.getChildAt(0).performClick();
    Intent detail = shadowOf(app).getNextStartedActivity();
    assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
    Activity screen = start(detail);
    TestBackend.await(() -> text(screen, R.id.tv_detail_room_number).equals("B12"));
    assertEquals("Tidy", text(screen, R.id.tv_detail_ai_suggestion));
  }
}
