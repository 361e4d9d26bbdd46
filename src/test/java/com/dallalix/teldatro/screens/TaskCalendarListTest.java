package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.libtask.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The calendar task list as the home page's task card opens it ("/lib_task/CalendarListNewSimpleActivity"
 * with id 0, whose destination is TaskListSimpleActivity), listing the tasks the stand-in returns; a row opens the
 * task's detail with its id.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCalendarListTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores one task in the stand-in, under the resource the list reads. */
  private static void storeTask(String backend, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(backend + "task/taskModule/v2/saveTaskByCreateTime").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  @Test
  public void theCalendarTaskListShowsTheStoredTasksAndARowOpensItsDetail() throws Exception {
    HomeStartTest.signIn(app, "ivan");
    storeTask(TestBackend.pointAt(app), "taskId=71&taskName=Restock+the+shelves&remark=Aisle+3");
    // The list asks for storage access on open; Robolectric has no shared volume until one is added.
    ShadowEnvironment.addExternalDir("sdcard");
    ARouter.getInstance().build("/lib_task/CalendarListNewSimpleActivity").withInt("id", 0).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    assertEquals("TaskListSimpleActivity", screen.getClass().getSimpleName());
    RecyclerView list = screen.findViewById(R.id.calendar_list_recyclerView);
    TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
        && list.findViewHolderForAdapterPosition(0) != null);
    android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Restock the shelves", ((TextView) row.findViewById(R.id.item_task_name)).getText().toString());
    assertEquals("Aisle 3", ((TextView) row.findViewById(R.id.item_task_content)).getText().toString());
    assertFalse(screen.isFinishing());

    row.findViewById(R.id.item_task_list_inner_layout).performClick();
    Intent detail = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.libtask.activity.TaskDetailActivity", detail.getComponent().getClassName());
    assertEquals(71, detail.getIntExtra("INTENT_TASK_ID", 0));
  }
}
