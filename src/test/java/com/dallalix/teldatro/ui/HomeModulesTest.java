package com.dallalix.teldatro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.teldatro.utils.EasyDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeModulesTest {

  @Test
  public void aModuleEntryOpensItsScreenThroughTheRouteTheRouterHolds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    HomeStartTest.signIn(app, "frank");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) HomeStartTest.startApp(app);
    // The entry navigates with no context: TheRouter's content provider, created at start, keeps the app's.
    ModuleSwitchUtils.switchModule("WORK_ORDERS", home);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertEquals("com.teldatro.workorder.ui.activity.WorkOrderListActivity",
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
