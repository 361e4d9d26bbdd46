package com.dallalix.teldatro.screens;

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

/** Abnormal orders, alarms and scheduling open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class AbnormalOrdersAlarmsAndSchedulingTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "frank");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void abnormalOrdersOpenThroughTheirRoute() throws Exception {
    assertEquals("AbnormalOrderNewActivity",
        open("/lib_abnormal/AbnormalOrderNewActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void abnormalPushMessagesOpenThroughTheirRoute() throws Exception {
    assertEquals("AbnormalPushListActivity",
        open("/lib_abnormal/AbnormalPushActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theAlarmListOpensThroughItsRoute() throws Exception {
    assertEquals("AlarmListChangeActivity",
        open("/libalarm/AlarmListChangeActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void unreadAlarmsOpenWithTheNotificationsIds() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putString("taskIds", "3,7");
    assertEquals("UnreadAlarmActivity",
        open("/libalarm/UnreadAlarmActivity", bundle).getClass().getSimpleName());
  }

  @Test
  public void schedulingOpensThroughItsRoute() throws Exception {
    assertEquals("SchedulingMainActivity",
        open("/scheduling/SchedulingMainActivity", new Bundle()).getClass().getSimpleName());
  }
}
