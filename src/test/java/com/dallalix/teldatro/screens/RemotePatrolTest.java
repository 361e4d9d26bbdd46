package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.CruiseRemoteChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseVideoChangeActivity;
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter;
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel;
import com.teldatro.linkage_recyclerview.LinkageRecyclerView;
import com.teldatro.model.cruise.linkage.ElemeGroupedItem;
import com.teldatro.model.cruise.CruiseExecuteDate;
import com.teldatro.model.cruise.CruiseLiveTaskResult;
import com.teldatro.model.ungroup.Device;
import com.teldatro.result.ShopListObj;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Store patrol: the remote patrol screen, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemotePatrolTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
  private static void store(String baseUrl, String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  private static boolean hasItem(List<ElemeGroupedItem> rows, String name) {
    if (rows != null) {
      for (ElemeGroupedItem row : rows) {
        if (row.info != null && name.equals(row.info.getViewShopName())) {
          return true;
        }
      }
    }
    return false;
  }

  /** The extras the shop choice gives a patrol of a running task: type 1, the shop id as text, the shop, its cameras, the task id and the task. */
  private static Bundle shopChoiceExtras() {
    Device camera = new Device();
    camera.setId("5");
    camera.setName("Front door");
    ArrayList<Device> cameras = new ArrayList<>();
    cameras.add(camera);
    ShopListObj shop = new ShopListObj();
    shop.setId(12);
    shop.setName("Shop North");
    CruiseLiveTaskResult task = new CruiseLiveTaskResult();
    task.setTaskId("41");
    task.setIsTemplate(0);
    Bundle extras = new Bundle();
    extras.putInt("type", 1);
    extras.putString("INTENT_SHOP_ID", "12");
    extras.putBoolean("boolean", true);
    extras.putSerializable("shop_list", shop);
    extras.putString("id", "41");
    extras.putSerializable("data", task);
    extras.putSerializable("list", cameras);
    return extras;
  }

  /**
   * The shop choice opens a remote patrol of a running task through its route (type 1, the shop id
   * as text, the shop, its cameras, the task id and the task): the screen opens with its layout,
   * loads the task and its check list gets the task's check item under its category.
   */
  @Test
  public void theRemotePatrolOpensAsTheShopChoiceOpensItAndListsTheTasksCheckItems() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String backend = TestBackend.pointAt(app);
    store(backend, "shopweb-check/live-check-task-model/saveTaskDetailById",
        "{\"taskId\":\"41\",\"isTemplate\":0,\"deptId\":12,\"allowContinue\":true,\"score\":\"0\",\"totalScore\":\"100\","
            + "\"parentViewShopBoList\":[{\"id\":\"3\",\"name\":\"Shelves\",\"dbViewShopNum\":1}]}");
    store(backend, "shopweb-check/live-check-task-model/saveCheckTask",
        "{\"id\":41,\"taskId\":\"41\",\"groups\":[{\"id\":\"3\",\"name\":\"Shelves\",\"viewShopBoList\":"
            + "[{\"viewShopId\":\"301\",\"viewShopName\":\"Price tags shown\",\"parentId\":\"3\",\"viewShopStatus\":2}]}]}");

    Bundle extras = shopChoiceExtras();

    ARouter.getInstance().build("/lib_patrol_shop/CruiseRemoteChangeActivity").with(extras).navigation(app);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(CruiseRemoteChangeActivity.class.getName(), opened.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(CruiseRemoteChangeActivity.class, opened).setup().get();
    assertNotNull(screen.findViewById(com.teldatro.lib_patrol_shop.R.id.cruise_video_shop_container));
    // The shop fragment's check list is fed from the screen's patrol model: the task's category
    // and its check item arrive there from the stand-in.
    CruiseShopViewModel model = new ViewModelProvider((ViewModelStoreOwner) screen).get(CruiseShopViewModel.class);
    TestBackend.await(() -> hasItem(model.getDetailList().getValue(), "Price tags shown"));
    assertFalse(screen.isFinishing());
  }

  /**
   * Without the enterprise's new-UI config the shop choice opens the older patrol video screen by
   * its route: it shows its video area, and turns to landscape and back without a throw.
   */
  @Test
  public void theOlderPatrolVideoScreenOpensAsTheShopChoiceOpensItAndTurns() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    TestBackend.pointAt(app);
    ARouter.getInstance().build("/lib_patrol_shop/CruiseVideoChangeActivity").with(shopChoiceExtras()).navigation(app);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(CruiseVideoChangeActivity.class.getName(), opened.getComponent().getClassName());
    ActivityController<CruiseVideoChangeActivity> controller =
        Robolectric.buildActivity(CruiseVideoChangeActivity.class, opened).setup();
    View video = controller.get().findViewById(com.teldatro.lib_patrol_shop.R.id.cruise_video_play_container_layout);
    assertTrue(video.isShown());
    for (String turn : new String[] {"+land", "+port"}) {
      RuntimeEnvironment.setQualifiers(turn);
      controller.configurationChange(app.getResources().getConfiguration());
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(controller.get().isFinishing());
  }

  /**
   * A check item related to AI (isRelateAi 1) in the remote patrol (checkType 1) expanded by its AI row: today, yesterday
   * and the day before, the record stored for today under today's row only.
   */
  @Test
  public void anAiItemsRowListsItsRecordsByDay() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String backend = TestBackend.pointAt(app);
    store(backend, "shopweb-check/live-check-task-model/saveTaskDetailById",
        "{\"taskId\":\"41\",\"isTemplate\":0,\"deptId\":12,\"allowContinue\":true,\"score\":\"0\",\"totalScore\":\"100\","
            + "\"parentViewShopBoList\":[{\"id\":\"3\",\"name\":\"Shelves\",\"dbViewShopNum\":1}]}");
    store(backend, "shopweb-check/live-check-task-model/saveCheckTask",
        "{\"id\":41,\"taskId\":\"41\",\"groups\":[{\"id\":\"3\",\"name\":\"Shelves\",\"viewShopBoList\":"
            + "[{\"viewShopId\":\"302\",\"viewShopName\":\"Freezer closed\",\"parentId\":\"3\",\"viewShopStatus\":2,\"isRelateAi\":1}]}]}");
    String today = LocalDate.now() + " 10:00:00";
    store(backend, "api/aicheck/execution/record/v1/saveRecordsForXundian",
        "{\"dbviewshopId\":302,\"deviceId\":5,\"captureTime\":\"" + today + "\",\"createTime\":\"" + today + "\"}");
    ARouter.getInstance().build("/lib_patrol_shop/CruiseRemoteChangeActivity").with(shopChoiceExtras()).navigation(app);
    Activity screen = Robolectric.buildActivity(CruiseRemoteChangeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    CruiseShopViewModel model = new ViewModelProvider((ViewModelStoreOwner) screen).get(CruiseShopViewModel.class);
    TestBackend.await(() -> hasItem(model.getDetailList().getValue(), "Freezer closed"));
    // the check list shows once the camera plays (the player's onVideoSuccess); the stand-in's camera never does: the test reports it
    java.lang.reflect.Field video = CruiseRemoteChangeActivity.class.getDeclaredField("iVideoActionCallback");
    video.setAccessible(true);
    ((VideoPlayFloatingFragment.IVideoActionCallback) video.get(screen)).onVideoSuccess(false, 0);
    View root = screen.getWindow().getDecorView();
    // its title, after its score tag (no score stored)
    String title = app.getString(com.teldatro.lib_patrol_shop.R.string.cruise_score_cell, (Object) null) + "Freezer closed";
    // the item's row comes under the template's and its category's: scrolled to, as the user does
    RecyclerView checks = ((LinkageRecyclerView) screen.findViewById(com.teldatro.lib_patrol_shop.R.id.linkage)).getSecondaryRecyclerView();
    TestBackend.await(() -> {
      checks.scrollToPosition(checks.getAdapter().getItemCount() - 1);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return WorkOrdersPosAndDataBoardTest.shows(root, title);
    });
    View item = (View) WorkGroupContactsAndQueueTest.find(root, title).getParent();
    RecyclerView days = item.findViewById(com.teldatro.lib_patrol_shop.R.id.recycle_ai);
    // one tap unfolds the row (ExpandIconView folded, as the row binds it)
    item.findViewById(com.teldatro.lib_patrol_shop.R.id.ll_ai).performClick();
    assertEquals(View.VISIBLE, days.getVisibility());
    // the day rows the row's list holds (the item's fields stand below the screen's height in this layout)
    AiExecuteDateAdapter dates = (AiExecuteDateAdapter) days.getAdapter();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return dates.getItemCount() == 3;
    });
    List<String> names = new ArrayList<>();
    for (CruiseExecuteDate day : dates.mList) names.add(day.getDateName());
    assertEquals(List.of(app.getString(com.teldatro.lib_patrol_shop.R.string.today), app.getString(com.teldatro.lib_patrol_shop.R.string.yesterday),
        app.getString(com.teldatro.lib_patrol_shop.R.string.before_yesterday)), names);
    assertEquals(1, dates.mList.get(0).getList().size());
    assertEquals(today, dates.mList.get(0).getList().get(0).getCaptureTime());
    for (int i = 1; i < 3; i++) assertTrue(dates.mList.get(i).getList() == null || dates.mList.get(i).getList().isEmpty());
  }
}
