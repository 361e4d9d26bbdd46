package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.libtask.R;
import com.teldatro.libtask.activity.TaskDataHolder;
import com.teldatro.libtask.activity.TaskDetailExecutorMoreActivity;
import com.teldatro.libtask.activity.TaskRemindConfigActivity;
import com.teldatro.libtask.activity.TaskSession;
import com.teldatro.libtask.activity.TaskStatusActivity;
import com.teldatro.libtask.databinding.ActivityTaskRemindConfigBinding;
import com.teldatro.model.calendar.TaskConfiguration;
import com.teldatro.model.calendar.TaskDeptInfo;
import com.teldatro.model.calendar.TaskDetailVo;
import com.teldatro.model.calendar.TaskUsersVo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Task status record and reminder settings, opened with the intents their callers put, signed in. */
@RunWith(RobolectricTestRunner.class)
public class TaskRecordAndRemindersTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void anExecutorsRecordOpensWithTheTaskTheDetailHandsOver() throws Exception {
    HomeStartTest.signIn(app, "frank");
    // TaskDetailActivity stores the task in TaskDataHolder (updateSession) before it starts the record.
    TaskDetailVo task = new TaskDetailVo();
    task.setId(41);
    task.setTaskName("Shelf check");
    task.setCreatorName("Grace");
    task.setCreateTime(new java.util.Date(1765800000000L));
    TaskDataHolder.INSTANCE.put(41, new TaskSession(task, new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new TaskDeptInfo(), false, false,
        false, new TaskConfiguration(), 0));
    Intent intent = new Intent(app, TaskStatusActivity.class)
        .putExtra("INTENT_TASK_ID", 41)
        .putExtra("INTENT_USER_TASK_ID", 7)
        .putExtra("INTENT_BOOLEAN_ISINSPECTOR", false);
    TaskStatusActivity screen = Robolectric.buildActivity(TaskStatusActivity.class, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    assertEquals("Shelf check", screen.getBinding().tvTitle.getText().toString());
  }

  @Test
  public void reminderSettingsHandTheRemindersBackOnConfirm() throws Exception {
    HomeStartTest.signIn(app, "frank");
    String start = "[{\"notifyType\":1,\"duration\":30}]";
    Intent intent = new Intent(app, TaskRemindConfigActivity.class)
        .putExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON", start)
        .putExtra("INTENT_KEY_STRING_BEFORE_DEADLINE_NOTIFY_OBJECT_JSON", "");
    TaskRemindConfigActivity screen =
        Robolectric.buildActivity(TaskRemindConfigActivity.class, intent).setup().get();
    ActivityTaskRemindConfigBinding binding = screen.getBinding();
    binding.tvRemindConfirm.performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals(start, shadowOf(screen).getResultIntent()
        .getStringExtra("INTENT_KEY_STRING_START_NOTIFY_TIME_LIST_JSON"));
  }

  @Test
  public void aTaskDetailOpensWithTheTaskIdItsCallersPut() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Intent intent = new Intent(app, com.teldatro.libtask.activity.TaskDetailActivity.class)
        .putExtra("INTENT_TASK_ID", 41);
    Activity screen = Robolectric.buildActivity(
        com.teldatro.libtask.activity.TaskDetailActivity.class, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theTaskCreateFormOpens() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = Robolectric.buildActivity(
        com.teldatro.libtask.activity.TaskCreateActivity.class,
        new Intent(app, com.teldatro.libtask.activity.TaskCreateActivity.class)).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
  }

  /** A task whose start time is empty (the header's colour code allows it) shows dashes in the record's header. */
  @Test
  public void aRecordOfATaskWithAnEmptyStartTimeShowsDashes() throws Exception {
    HomeStartTest.signIn(app, "frank");
    TaskDetailVo task = new TaskDetailVo();
    task.setId(41);
    task.setTaskName("Shelf check");
    task.setStartTime("");
    task.setCreateTime(new java.util.Date(1765800000000L));
    TaskDataHolder.INSTANCE.put(41, new TaskSession(task, new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new TaskDeptInfo(), false, false,
        false, new TaskConfiguration(), 0));
    Intent intent = new Intent(app, TaskStatusActivity.class)
        .putExtra("INTENT_TASK_ID", 41).putExtra("INTENT_USER_TASK_ID", 7);
    TaskStatusActivity screen = Robolectric.buildActivity(TaskStatusActivity.class, intent).setup().get();
    assertEquals("--", ((TextView) screen.findViewById(R.id.tv_task_start_time)).getText().toString());
  }

  /** The task detail's "all executors" list opens its status filter with an executor that has no regress count. */
  @Test
  public void theExecutorsStatusFilterOpensForAnExecutorWithoutARegressCount() throws Exception {
    HomeStartTest.signIn(app, "frank");
    TaskUsersVo ann = new TaskUsersVo();
    ann.setId(7);
    ann.setUserId(5);
    ann.setUserName("Ann");
    ann.setTaskStatus(1);
    TaskDetailVo task = new TaskDetailVo();
    task.setId(41);
    task.setTaskName("Shelf check");
    task.setTaskUsersList(new ArrayList<>(java.util.List.of(ann)));
    TaskDataHolder.INSTANCE.put(41, new TaskSession(task, new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new TaskDeptInfo(), false, false,
        false, new TaskConfiguration(), 0));
    Intent intent = new Intent(app, TaskDetailExecutorMoreActivity.class)
        .putExtra("TASK_NAME", "Shelf check").putExtra("INTENT_TASK_ID", 41);
    TaskDetailExecutorMoreActivity screen =
        Robolectric.buildActivity(TaskDetailExecutorMoreActivity.class, intent).setup().get();
    screen.findViewById(R.id.ll_all_status).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("select_status"));
  }
}
