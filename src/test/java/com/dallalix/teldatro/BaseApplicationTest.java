package com.dallalix.teldatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.teldatro.lib_utils.common.OvoRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

  @Test
  public void theManifestsApplicationStartsAndItsRouterOpensAGeneratedRoute() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertSame(app, BaseApplication.getContext());

    OvoRouter.build("/lib_queue_remind/AiTraceTaskListActivity").navigation(app);
    // TheRouter holds navigations back until its start-up task has run, then sends them on the
    // main thread.
    Intent started = null;
    for (int i = 0; i < 50 && started == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(app).getNextStartedActivity();
      if (started == null) Thread.sleep(100);
    }
    assertEquals("com.teldatro.lib_queue_remind.activity.QueueRemindTaskListActivity",
        started.getComponent().getClassName());
  }
}
