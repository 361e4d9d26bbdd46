package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * People: the work group summary, contacts and queue reminders open the way their callers open them, signed
 * in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkGroupContactsAndQueueTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theWorkGroupSummaryOpensThroughItsRoute() throws Exception {
    // As the web page's event 33 opens it: module id, store name and store id.
    Bundle extras = new Bundle();
    extras.putInt("TRANSIT_MODULE_ID", 1);
    extras.putString("TRANSIT_SHOP_NAME", "North store");
    extras.putString("TRANSIT_SHOP_IDS", "12");
    assertEquals("WorkCircleDataSummarizeActivity",
        open("/lib_workgroup/WorkCircleDataSummarizeActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theContactsOpenThroughTheirRoute() throws Exception {
    // As ContactIntentManager.goToContact sends the picker: the model and the flags.
    Bundle extras = new Bundle();
    extras.putString("INTENT_USER_MODEL", "CONTACT_NORMAL");
    extras.putBoolean("CONTACT_AT_ALL", false);
    extras.putBoolean("CONTACT_HAS_AT_ALL", false);
    assertEquals("ContactV2Activity", open("/lib_contacts/ContactV2Activity", extras).getClass().getSimpleName());
  }

  @Test
  public void theQueueReminderTasksOpenThroughTheirRoute() throws Exception {
    assertEquals("QueueRemindTaskListActivity",
        open("/lib_queue_remind/AiTraceTaskListActivity", new Bundle()).getClass().getSimpleName());
  }
}
