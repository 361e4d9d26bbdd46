package com.dallalix.teldatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.ui.HomeStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Training, problem and CRM screens open through their routes, signed in. */
@RunWith(RobolectricTestRunner.class)
public class TrainingProblemAndCrmRoutesTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path) throws Exception {
    HomeStartTest.signIn(app, "frank");
    ARouter.getInstance().build(path).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void trainingMaterialsOpenThroughTheirRoute() throws Exception {
    assertEquals("MaterialMainActivity", open("/train/MaterialMainActivity").getClass().getSimpleName());
  }

  @Test
  public void theProblemListOpensThroughItsRoute() throws Exception {
    assertEquals("ProblemActivity", open("/libproblem/ProblemActivity").getClass().getSimpleName());
  }

  @Test
  public void theCostCentreOpensThroughItsRoute() throws Exception {
    assertEquals("CrmCostCenterNewActivity", open("/crm/CrmCostCenterActivityNew").getClass().getSimpleName());
  }
}
