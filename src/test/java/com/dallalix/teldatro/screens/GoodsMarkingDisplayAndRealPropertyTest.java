package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_display_comparison.activity.DisPlayTaskDetailActivity;
import com.teldatro.lib_display_than.activity.ThanGoodsDetailActivity;
import com.teldatro.lib_display_than.activity.ThanGoodsLibActivity;
import com.teldatro.lib_display_than.activity.ThanResultActivity;
import com.teldatro.lib_utils.common.OvoRouter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

  /** The comparison result the camera opens for a detected shelf ("boolean" true, the log's id) plays its sound. */
  @Test
  public void aComparisonResultFromTheCameraPlaysItsSound() throws Exception {
    HomeStartTest.signIn(app, "mark");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "api/aicheck/aiExhibit/v1/saveExhibitLog").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write(("{\"id\":5,\"detectStatus\":1,\"spacingStatus\":1,\"numsStatus\":1,\"ynum\":1,\"detectResult\":\"{}\","
        + "\"productLogList\":[],\"aiExhibitVO\":{\"exhibitName\":\"Shelf A\",\"productList\":[],"
        + "\"exhibitResult\":\"{\\\"qua_area\\\":[100,100],\\\"objects\\\":[]}\"}}").getBytes());
    assertEquals(200, c.getResponseCode());
    Activity screen = start(new Intent(app, ThanResultActivity.class).putExtra("boolean", true).putExtra("id", 5));
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return "Shelf A".equals(((TextView) screen.findViewById(com.teldatro.lib_display_than.R.id.tv_name_standard)).getText().toString());
    });
  }

  /**
   * The comparison's goods library (ThanMainActivity opens it) builds its add-goods form once the
   * categories arrive; its bottom button shows the form, whose labelled rows set no input hint.
   */
  @Test
  public void theGoodsLibrarysBottomButtonShowsTheAddGoodsForm() throws Exception {
    HomeStartTest.signIn(app, "mark");
    ThanGoodsLibActivity screen = (ThanGoodsLibActivity) start(new Intent(app, ThanGoodsLibActivity.class));
    TestBackend.await(() -> {
      try {
        return screen.getAddGoodsDialog() != null;
      } catch (RuntimeException notBuiltYet) {
        return false;
      }
    });
    screen.findViewById(com.teldatro.lib_display_than.R.id.csl_bottom).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog form = ShadowDialog.getLatestDialog();
    assertTrue(form.isShowing());
    assertNotNull(form.findViewById(com.teldatro.lib_display_than.R.id.tgv_goods_name));
  }

  /** A goods added without pictures (the add form may send none) shows its detail, 0张, under the id the library puts. */
  @Test
  public void aGoodsWithoutPicturesShowsItsDetail() throws Exception {
    HomeStartTest.signIn(app, "mark");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "api/aicheck/goods/v1/add").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write("{\"goodsName\":\"Milk\",\"createTime\":\"2026-12-01 10:00\",\"firstCateName\":\"Drinks\",\"secondCateName\":\"Dairy\",\"goodsImgList\":[]}".getBytes());
    int id = new JSONObject(new String(c.getInputStream().readAllBytes())).getJSONObject("data").getInt("id");
    Activity screen = start(new Intent(app, ThanGoodsDetailActivity.class).putExtra("id", id));
    TestBackend.await(() -> "0张".equals(((TextView) screen.findViewById(com.teldatro.lib_display_than.R.id.tv_example)).getText().toString()));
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
