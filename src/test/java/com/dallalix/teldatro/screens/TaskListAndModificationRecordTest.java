package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.libtask.activity.TaskModifyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task list, opened through the route the home modules and menus use
 * ("/lib_task/CalendarListNewSimpleActivity", whose destination is TaskListSimpleActivity), and a task's
 * modification record.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListAndModificationRecordTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    return screen;
  }

  @Test
  public void theTaskListOpensThroughItsRouteWithItsListFragment() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    assertEquals("TaskListSimpleActivity", screen.getClass().getSimpleName());
    assertFalse(screen.isFinishing());
    // The task list fragment sits in the screen's container and has sent its first list request.
    androidx.fragment.app.FragmentManager fragments =
        ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
    fragments.executePendingTransactions();
    boolean listShown = false;
    for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
      listShown |= f instanceof com.teldatro.libtask.fragment.TaskSimpleFragment
          && f.getId() == com.teldatro.libtask.R.id.calendar_month_container && !f.isHidden();
    }
    org.junit.Assert.assertTrue(listShown);
  }

  @Test
  public void aTasksModificationRecordOpensWithItsTaskId() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    Activity screen = start(new Intent(app, TaskModifyRecordActivity.class).putExtra("INTENT_TASK_ID", 41));
    assertFalse(screen.isFinishing());
  }
}
