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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.libproblem.activity.ProblemChangeActivity;
import com.teldatro.libproblem.activity.ProblemDataDetailsActivity;
import com.teldatro.libtask.activity.TaskDataHolder;
import com.teldatro.libtask.activity.TaskSession;
import com.teldatro.libtask.activity.TaskStatusActivity;
import com.teldatro.model.calendar.TaskConfiguration;
import com.teldatro.model.calendar.TaskDeptInfo;
import com.teldatro.model.calendar.TaskDetailVo;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Problem categories, the problem centre's statistics tab and an executor's task record, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ProblemCategoriesAndStatisticsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Sends a request to the stand-in as the backend would have it; returns the answer's text. */
  private static String send(String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication()) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Opens a screen by its route, as its callers do. */
  private Activity open(String path) throws Exception {
    ARouter.getInstance().build(path).with(new Bundle()).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Gives the signed-in user privileges as the app keeps them after sign-in. */
  private void grant(String... names) {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    StringBuilder json = new StringBuilder("[");
    for (String name : names) json.append(json.length() > 1 ? "," : "").append("{\"privilegeName\":\"").append(name).append("\"}");
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", json.append("]").toString());
  }

  @After
  public void dropPrivileges() {
    AppDataAttach.INSTANCE.clearCachePrivileges();
  }

  /** The check item picker lists the main categories the backend holds (a list under "data"). */
  @Test
  public void theProblemCategoriesTheBackendHoldsAreListed() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("shopweb-check/dbviewshop/saveMainItemsByEnterpriseId", "{\"id\":\"31\",\"name\":\"Hygiene\"}");
    Activity screen = open("/libproblem/ProblemCategoryActivity");
    ListView list = screen.findViewById(com.teldatro.libproblem.R.id.problem_category_list_view);
    TestBackend.await(() -> {
      idle();
      return list.getAdapter() != null && list.getAdapter().getCount() > 0;
    });
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("Hygiene", ((TextView) row.findViewById(com.teldatro.libproblem.R.id.item_info_list_item)).getText().toString());
  }

  /** Without the work bench privilege the problem centre opens on statistics, last 7 days, no tab bar. */
  @Test
  public void theProblemCentreWithoutTheWorkBenchOpensOnItsStatistics() throws Exception {
    HomeStartTest.signIn(app, "frank");
    grant("PROBLEM_DATA_MANAGE");
    send("shopweb-check/problem/saveProblemsApp", "{\"id\":12,\"deptName\":\"Shop North\",\"problemStatus\":3}");
    ProblemChangeActivity screen = (ProblemChangeActivity) open("/libproblem/ProblemChangeActivity");
    for (int i = 0; i < 20; i++) idle();
    assertEquals(View.GONE, screen.findViewById(com.teldatro.libproblem.R.id.ll_bottom).getVisibility());
    assertTrue(screen.isClickDataManage());
    LocalDate today = LocalDate.now();
    assertEquals(today.minusDays(6) + " ～ " + today,
        screen.getStatisticsFragment().getBinding().tvTime.getText().toString());
  }

  /** The analysis's overview details open the problem data details with its filter panel's four entries. */
  @Test
  public void theAnalysisOpensTheDataDetailsWithItsFilter() throws Exception {
    HomeStartTest.signIn(app, "frank");
    grant("PROBLEM_DATA_MANAGE");
    Activity centre = open("/libproblem/ProblemChangeActivity");
    centre.findViewById(com.teldatro.libproblem.R.id.tv_overview_details).performClick();
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    assertTrue(screen instanceof ProblemDataDetailsActivity);
    RecyclerView filter = screen.findViewById(com.teldatro.libproblem.R.id.problem_filter_recyclerview);
    assertEquals(4, filter.getAdapter().getItemCount());
  }

  /** The executor's record of a task opens as the task detail starts it; an empty comment gives the app's message. */
  @Test
  public void anExecutorsEmptyCommentIsNotSent() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Object me = LoginUtils.getCachedUser().id;
    // TaskDetailActivity stores the task in TaskDataHolder (updateSession) before it starts the record.
    TaskDetailVo task = new TaskDetailVo();
    task.setId(41);
    task.setTaskName("Shelf check");
    task.setCreateTime(new java.util.Date(1765800000000L));
    TaskDataHolder.INSTANCE.put(41, new TaskSession(task, new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new TaskDeptInfo(), false, false,
        false, new TaskConfiguration(), 0));
    send("task/taskModule/v2/saveTaskUser", "{\"id\":7,\"taskId\":41,\"userId\":" + me + ",\"taskStatus\":1}");
    Activity screen = start(new Intent(app, TaskStatusActivity.class)
        .putExtra("INTENT_TASK_ID", 41).putExtra("INTENT_USER_TASK_ID", 7).putExtra("INTENT_BOOLEAN_ISINSPECTOR", false));
    View save = screen.findViewById(com.teldatro.libtask.R.id.execute_task_process_finish);
    save.performClick();
    assertEquals(app.getString(com.teldatro.libtask.R.string.lib_task_please_input_content),
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }
}
