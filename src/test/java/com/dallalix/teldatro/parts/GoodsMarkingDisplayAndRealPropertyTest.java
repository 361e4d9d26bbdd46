package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_display_comparison.activity.DisPlayTaskDetailActivity;
import com.teldatro.lib_utils.common.OvoRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Goods marking, display comparison and display tasks, electronic tags and real property open,
 * signed in, through the routes the home modules (ModuleSwitchUtils) and the route maps use, and
 * the display task detail through the intent its task list puts.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsMarkingDisplayAndRealPropertyTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "mark");
    OvoRouter.INSTANCE.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theGoodsLibraryOpensThroughItsRoute() throws Exception {
    assertEquals("GoodsLibActivity", open("/lib_good_mark/GoodsLibActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void displayComparisonOpensAsTheHomeModuleOpensIt() throws Exception {
    // ModuleSwitchUtils "AI_COMPARISON".
    assertEquals("ThanMainActivity", open("/lib_display_than/ThanMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void displayTasksOpenAsTheHomeModuleOpensThem() throws Exception {
    // ModuleSwitchUtils "AI_MEDICAL_DISPLAY".
    assertEquals("DisPlayTaskActivity",
        open("/lib_display_comparison/DisPlayTaskActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void aDisplayTaskOpensWithTheIdItsListPuts() throws Exception {
    HomeStartTest.signIn(app, "mark");
    // DisPlayTaskDetailFragment: DISPLAY_TASK_ID and DISPLAY_POSITION.
    Intent intent = new Intent(app, DisPlayTaskDetailActivity.class);
    intent.putExtra("DISPLAY_TASK_ID", 7);
    intent.putExtra("DISPLAY_POSITION", 0);
    assertEquals("DisPlayTaskDetailActivity", start(intent).getClass().getSimpleName());
  }

  @Test
  public void electronicTagsOpenAsTheHomeModuleOpensThem() throws Exception {
    // ModuleSwitchUtils "ELECTRONIC_PRICE_TIG".
    assertEquals("SwitchStoreActivity",
        open("/lib_electronic_tag/SwitchStoreActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void realPropertyOpensAsTheHomeModulesOpenIt() throws Exception {
    // ModuleSwitchUtils "SMART_SCENE_VISIT_BOOK" and "SMART_SCENE_MY_CLIENT".
    assertEquals("RealPropertyActivity",
        open("/lib_realproperty/RealPropertyActivity", new Bundle()).getClass().getSimpleName());
    assertEquals("MyCustomerActivity",
        open("/lib_realproperty/MyCustomerActivity", new Bundle()).getClass().getSimpleName());
  }
}
