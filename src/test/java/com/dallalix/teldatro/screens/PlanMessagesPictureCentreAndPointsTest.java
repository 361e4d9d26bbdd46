package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity;
import com.teldatro.shopreport.activity.ShopReportEditWebActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A patrol plan type's messages, the picture centre, the preset points, a check centre scene and the shop
 * report editor, opened as their callers open them, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanMessagesPictureCentreAndPointsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity route(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "frank");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertNotNull(path, opened);
    return open(opened);
  }

  /** The undone-matters list opens a plan type's messages: a patrol plan message the backend holds is listed. */
  @Test
  public void aPatrolPlanTypeListsItsMessages() throws Exception {
    HomeStartTest.signIn(app, "frank");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app)
        + "teldatro-organize/message/saveUnDoStorePlanMsg").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(("{\"id\":71,\"objectType\":\"INSPECTION_PLAN\",\"content\":\"Visit the north shops\","
          + "\"createtime\":1765800000000,\"status\":0,\"userBo\":{\"userId\":1,\"showName\":\"Ivan\",\"shortName\":\"IV\"}}")
          .getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    Bundle extras = new Bundle();
    extras.putString("OBJECTTYPE", "INSPECTION_PLAN");
    Activity screen = route("/lib_patrol_shop/CruiseStorePlanListActivity", extras);
    RecyclerView list = screen.findViewById(com.teldatro.lib_patrol_shop.R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
    TextView msg = list.getChildAt(0).findViewById(com.teldatro.lib_patrol_shop.R.id.tv_plan_msg);
    assertEquals("Visit the north shops", msg.getText().toString());
  }

  /** The store home opens the picture centre for its store: the filter panel lists the twelve filters. */
  @Test
  public void thePictureCentreOpensForAStoreWithItsFilters() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Intent intent = new Intent(app, PictureCenterHomeActivity.class);
    PictureCenterHomeActivity.setIntentData(intent, "12", "Shop North");
    Activity screen = open(intent);
    RecyclerView filters = screen.findViewById(com.teldatro.libproblem.R.id.problem_filter_recyclerview);
    assertEquals(12, filters.getAdapter().getItemCount());
  }

  /** The preset upload screen's store button opens the store's points with the list and its empty view. */
  @Test
  public void thePresetPointsOpenForTheStore() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt("INTENT_SHOP_ID_TAG", 12);
    Activity screen = route("/lib_checkcenter/PresetUploadPointsActivity", extras);
    assertEquals(screen.getString(com.teldatro.lib_checkcenter.R.string.title_points), screen.getTitle().toString());
    assertNotNull(screen.findViewById(com.teldatro.lib_checkcenter.R.id.none_all_refresh_btn));
  }

  /** A scene row of the check centre opens the scene's tasks under the "my checks" title. */
  @Test
  public void aCheckCentreSceneOpensWithItsTitle() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("extra_id", "3");
    extras.putSerializable("list", new ArrayList<>());
    Activity screen = route("/lib_checkcenter/CenterSceneActivity", extras);
    TextView title = screen.findViewById(com.teldatro.lib_checkcenter.R.id.toolbar_title);
    assertEquals(screen.getString(com.teldatro.lib_checkcenter.R.string.title_minecheck), title.getText().toString());
  }

  /** The shop report editor opens on a paragraph the report already holds. */
  @Test
  public void theShopReportEditorOpensOnAParagraph() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Intent intent = new Intent(app, ShopReportEditWebActivity.class)
        .putExtra("boolean", true).putExtra("id", 0).putExtra("data", "<p>Opening hours</p>");
    open(intent);
  }
}
