package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.module.videosetting.activity.ShopSceneListActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.crm.activity.CrmMessageListActivity;
import com.teldatro.lib_graffiti.activity.AddDeviceActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.ServerUrlModel;
import com.teldatro.utils.EasyDataStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Lists and pages as the backend stand-in answers them: each screen opens as its caller opens it and shows
 * what the test saved through the stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInListAnswersTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  /** Signs in, keeps the server addresses as the sign-in screen does and points ARouter at this test's app. */
  private void signIn() throws Exception {
    HomeStartTest.signIn(app, "sara");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-privilege/common/getServerMap").openConnection();
    try (InputStream in = c.getInputStream()) {
      JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
      EasyDataStore.INSTANCE.putData(app, "SERVER_NEW_ADDR_KEY", JSON.toJSONString(ServerUrlModel.ParseData(data)));
    }
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
  }

  /** Stores a record in the stand-in (a JSON post to a write path). */
  private void save(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Posts a form to the stand-in as the app does; returns the answer's "data". */
  private JSONObject read(String path, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }
  }

  private Activity start(Intent intent) throws Exception {
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent);
    opened.add(controller);
    Activity screen = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Opens a route as its callers do (OvoRouter) and starts the screen it leads to. */
  private Activity open(String path, Bundle extras) throws Exception {
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Lets the screen load until one of its text views shows the text. */
  private static void awaitShown(Activity screen, String text) throws Exception {
    View root = screen.getWindow().getDecorView();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idle();
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return shows(root, text);
    });
    assertTrue(shows(root, text));
  }

  static boolean shows(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  /** Closes the screens a test opened (their floating button's animation frames would otherwise fill the heap). */
  @After
  public void dropPrivileges() {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    for (ActivityController<? extends Activity> c : opened) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
  }

  /** The problem centre's statistics (data management, no work bench): its details tab lists the problems (offset pages). */
  @Test
  public void theProblemStatisticsDetailsListTheSavedProblems() throws Exception {
    signIn();
    AppDataAttach.INSTANCE.clearCachePrivileges();
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", "[{\"privilegeName\":\"PROBLEM_DATA_MANAGE\"}]");
    save("shopweb-check/problem/saveProblemsApp", "{\"id\":31,\"deptName\":\"Shop Lake\",\"problemStatus\":3}");
    Activity centre = open("/libproblem/ProblemChangeActivity", new Bundle());
    centre.findViewById(R.id.csl_details).performClick();
    awaitShown(centre, "Shop Lake");
  }

  /** The CRM work page's messages read their page's rows under "message". */
  @Test
  public void theCrmMessagesListTheSavedMessages() throws Exception {
    signIn();
    save("api/crm/work/v1/saveMessage",
        "{\"fromUsername\":\"Grace\",\"content\":\"Visit booked\",\"createTime\":\"2026-12-15 09:00:00\",\"messageType\":1,\"dataId\":3}");
    awaitShown(start(new Intent(app, CrmMessageListActivity.class)), "Visit booked");
  }

  /** A material's comments tab reads the page of comments under data.data (a String callback). */
  @Test
  public void aMaterialsCommentsAreListed() throws Exception {
    signIn();
    save("training/train/saveTrainContent", "{\"id\":21,\"data\":{\"title\":\"Knife skills\",\"resourceId\":21,\"chapterVos\":[]}}");
    save("training/comment/saveComment", "{\"id\":21,\"userName\":\"Tina\",\"stars\":5,\"content\":\"Clear and short\"}");
    Bundle extras = new Bundle();
    extras.putInt("MATERIAL_ID", 21);
    extras.putInt("MATERIAL_LEARN_TYPE", 0);
    extras.putInt("MATERIAL_BIND_TYPE", 1);
    Activity detail = open("/train/MaterialInfoActivity", extras);
    awaitShown(detail, "Clear and short");
    awaitShown(detail, app.getString(R.string.train_course_all_comment, 1));
  }

  /** The circuit breaker's MAC registration (registerDeviceNoDms) answers a boolean: a typed MAC registers. */
  @Test
  public void aTypedBreakerMacRegisters() throws Exception {
    signIn();
    Activity add = start(new Intent(app, AddDeviceActivity.class));
    RecyclerView kinds = add.findViewById(R.id.rv_device_type_list);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return kinds.getAdapter() != null && kinds.getChildCount() == 2;
    });
    RecyclerView rows = kinds.getChildAt(1).findViewById(R.id.rv_add_device);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    rows.getChildAt(0).findViewById(R.id.rl_add_device).performClick();
    Dialog mac = ShadowDialog.getLatestDialog();
    ((TextView) mac.findViewById(R.id.et_device_mac)).setText("AA:BB:CC:DD:EE:FF");
    mac.findViewById(R.id.btn_confirm).performClick();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return app.getString(R.string.message_register_success).equals(ShadowToast.getTextOfLatestToast());
    });
    assertFalse(mac.isShowing());
  }

  /** A store's scene list (no caller opens it: by its intent, the store id under "id") shows the store's scenes, a configured one so. */
  @Test
  public void aStoresScenesAreListed() throws Exception {
    signIn();
    save("shopweb-check/scene/saveSceneConfigs", "{\"nodeIds\":\"S_5\",\"scene\":[{\"sceneName\":\"Entrance\",\"hasConfig\":1}]}");
    Activity scenes = start(new Intent(app, ShopSceneListActivity.class).putExtra("id", "5"));
    awaitShown(scenes, "Entrance");
    awaitShown(scenes, app.getString(R.string.has_configured)); // hasConfig 1, not extended
  }

  // ---- rules ----

  /** A patrol check item save (syncRecord/v1, the task id and its items) is kept per task: a later read of it finds the item. */
  @Test
  public void aCheckItemSaveIsKeptForItsTask() throws Exception {
    signIn();
    save("shopweb-check/live-check-task-model/syncRecord/v1",
        "{\"id\":\"9013\",\"review\":false,\"multiCmd\":[{\"inspectionItemId\":\"71\",\"status\":1,\"subItemStatusList\":[]}]}");
    JSONObject kept = read("shopweb-check/live-check-task-model/getRecord", "id=9013");
    assertEquals("71", kept.getJSONArray("multiCmd").getJSONObject(0).getString("inspectionItemId"));
    assertEquals(1, kept.getJSONArray("multiCmd").getJSONObject(0).getInt("status"));
  }

  /** A read without paging that the app parses with an OnResponseCallback2 of one object (getTaskUserDetail) gets its record under data.data. */
  @Test
  public void aCallback2RecordIsAnsweredUnderDataData() throws Exception {
    signIn();
    save("task/taskModule/v2/saveTaskUser", "{\"id\":57,\"taskUserId\":57,\"taskId\":51,\"userName\":\"Frank\",\"taskStatus\":1}");
    assertEquals("Frank", read("task/taskModule/v2/getTaskUserDetail", "taskUserId=57").getJSONObject("data").getString("userName"));
  }

  /** The problem list pages by offset (index = page × 20): loading more after the first 20 brings the rest, each once. */
  @Test
  public void theProblemListLoadsMoreFromTheNextOffset() throws Exception {
    signIn();
    for (int i = 1; i <= 25; i++) save("shopweb-check/problem/saveProblemsApp", "{\"deptName\":\"Shop " + i + "\"}");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "shopweb-check/problem/getProblemsApp?index=0&num=100").openConnection();
    int total;
    try (InputStream in = c.getInputStream()) {
      total = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getInt("total");
    }
    Activity screen = open("/libproblem/ProblemActivity", new Bundle());
    RecyclerView list = screen.findViewById(R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
    ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter().getItemCount() >= total;
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(total, list.getAdapter().getItemCount());
  }
}
