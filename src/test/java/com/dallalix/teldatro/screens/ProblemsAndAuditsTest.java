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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.abnormal.ui.activity.AbnormalOrderVideoDownloadActivity;
import com.teldatro.aicheck.activity.AICreateCheckTaskActivity;
import com.teldatro.aicheck.activity.AIRobotSettingActivity;
import com.teldatro.aicheck.adapter.AiAreaSelectAdapter;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.AbnormalInfoCache;
import com.teldatro.libalarm.activity.AlarmSettingActivity;
import com.teldatro.libproblem.activity.ProblemBatchForwardActivity;
import com.teldatro.libproblem.activity.ProblemDelayApplyActivity;
import com.teldatro.libproblem.activity.ProblemEditActivity;
import com.teldatro.libproblem.activity.ProblemDeferAuditActivity;
import com.teldatro.libproblem.activity.ProblemQuickCreateActivity;
import com.teldatro.libproblem.activity.ProblemRecheckNewActivity;
import com.teldatro.libproblem.activity.ProblemTagActivity;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.aicheck.DetectImageResultBean;
import com.teldatro.model.aicheck.DetectImageResultListBean;
import com.teldatro.model.problem.DelayChecker;
import com.teldatro.model.ungroup.User;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Problems, their audits, alarm settings, downloaded abnormal orders and AI robot settings, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ProblemsAndAuditsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  /** Sends a request to the stand-in as the backend would have it; returns the answer's text. */
  private static String send(String method, String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication()) + path).openConnection();
    c.setRequestMethod(method);
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private Activity start(Intent intent) throws Exception {
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent);
    opened.add(controller);
    Activity screen = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Opens a screen by its route, as its callers do. */
  private Activity open(String path, Bundle extras) throws Exception {
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  private static TextView firstRow(RecyclerView list, int id) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter() != null && list.getChildCount() > 0;
    });
    return list.getChildAt(0).findViewById(id);
  }

  /** A problem the stand-in keeps; getProblemsApp pages them by offset (index, num) under "data". */
  private static void storeProblems(String shop) throws Exception {
    send("POST", "shopweb-check/problem/saveProblemsApp", "{\"id\":12,\"deptName\":\"" + shop + "\",\"problemStatus\":3}");
  }

  /** Gives the signed-in user privileges as the app keeps them after sign-in. */
  private void grant(String... names) {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    StringBuilder json = new StringBuilder("[");
    for (String name : names) json.append(json.length() > 1 ? "," : "").append("{\"privilegeName\":\"").append(name).append("\"}");
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", json.append("]").toString());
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

  /** Waits until the screen shows a view with this id holding the text. */
  private static void awaitText(Activity screen, int id, String text) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      TextView view = screen.findViewById(id);
      return view != null && text.equals(view.getText().toString());
    });
  }

  /** The problem list reads the page of problems two levels down ("data" of "data") and lists each shop. */
  @Test
  public void theProblemListShowsTheProblemsTheBackendHolds() throws Exception {
    HomeStartTest.signIn(app, "frank");
    storeProblems("Shop North");
    Activity screen = open("/libproblem/ProblemActivity", new Bundle());
    TextView shop = firstRow(screen.findViewById(com.teldatro.libproblem.R.id.recycleview),
        com.teldatro.libproblem.R.id.item_problem_shop_name);
    assertEquals("Shop North", shop.getText().toString());
  }

  /** The create form starts with one problem row; sending it without a store gives the row's message. */
  @Test
  public void aProblemWithoutAStoreIsNotSent() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = open("/libproblem/ProblemCreateActivity", new Bundle());
    screen.findViewById(com.teldatro.libproblem.R.id.btv_create).performClick();
    assertEquals(String.format(app.getString(com.teldatro.libproblem.R.string.problem_not_select_shop), 1),
        ShadowToast.getTextOfLatestToast());
  }

  /** The edit screen's send item sits in its app bar: with a store and a handler it posts the problem and closes. */
  @Test
  public void theEditScreenSendsTheProblemFromItsAppBar() throws Exception {
    User user = HomeStartTest.signIn(app, "frank");
    Bundle extras = new Bundle();
    extras.putInt("INTENT_SOURCE_TYPE", 7);
    extras.putInt("INTENT_SHOP_ID", 5);
    extras.putString("INTENT_SHOP_NAME", "Shop North");
    ProblemEditActivity screen = (ProblemEditActivity) open("/libproblem/ProblemEditActivity", extras);
    screen.onContactResult("CONTACT_SINGLE", List.of(user), false);
    int mark = TestBackend.requests();
    Toolbar bar = screen.findViewById(com.teldatro.libproblem.R.id.toolbar);
    bar.getMenu().performIdentifierAction(com.teldatro.libproblem.R.id.action_commit, 0);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return screen.isFinishing();
    });
    assertTrue(TestBackend.requestedSince(mark, "shopweb-check/problem/saveToProblem"));
  }

  /** Problems to merge (the patrol's caller passes their ids) are listed from the stand-in. */
  @Test
  public void theProblemsToMergeAreListed() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "shopweb-check/problem/saveMergeProblem", "deptName=Shop+South&problemStatus=1");
    Bundle bundle = new Bundle();
    bundle.putString("extra_id", "12,15");
    Activity screen = open("/libproblem/MergeProblemActivity", bundle);
    TextView shop = firstRow(screen.findViewById(com.teldatro.libproblem.R.id.recycleview),
        com.teldatro.libproblem.R.id.item_problem_shop_name);
    assertEquals("Shop South", shop.getText().toString());
  }

  /** The tag picker lists the company's tags. */
  @Test
  public void theTagPickerListsTheTags() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "shopweb-check/tag/saveTag", "name=Hygiene&isSelect=false");
    Activity screen = start(new Intent(app, ProblemTagActivity.class).putExtra("INTENT_TAG_LIST ", ""));
    TextView name = firstRow(screen.findViewById(com.teldatro.libproblem.R.id.recycleview),
        com.teldatro.libproblem.R.id.tv_name);
    assertEquals("Hygiene", name.getText().toString());
  }

  /** A delay request opens with the checker the detail passes and sends the typed reason and date. */
  @Test
  public void aDelayRequestSendsTheTypedReasonToTheChecker() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = start(new Intent(app, ProblemDelayApplyActivity.class)
        .putExtra("tab_message", "2026-12-20 18:00:00").putExtra("id", "12")
        .putExtra("datatype", "2026-12-15 09:00:00").putExtra("data", new DelayChecker("Grace", List.of(3))));
    assertEquals("Grace", ((TextView) screen.findViewById(com.teldatro.libproblem.R.id.tv_audit)).getText().toString());
    ((TextView) screen.findViewById(com.teldatro.libproblem.R.id.tv_change_date)).setText("2026-12-22 18:00:00");
    ((TextView) screen.findViewById(com.teldatro.libproblem.R.id.et_remark)).setText("Waiting for parts");
    shadowOf(Looper.getMainLooper()).idle();
    screen.findViewById(com.teldatro.libproblem.R.id.btv_save).performClick();
    TestBackend.await(screen::isFinishing);
    String kept = send("POST", "shopweb-check/problemExtend/list", "problemId=12");
    assertTrue(kept, kept.contains("\"reason\":\"Waiting for parts\"") && kept.contains("\"checkerId\":\"3\""));
  }

  /** Problem audits open in the mode the saved notice config names (2: detection rate). */
  @Test
  public void problemAuditsOpenInTheSavedMode() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "api/aicheck/notice/v1/saveConfig", "type=2");
    Activity screen = open("/lib_problem_audit/ProblemAuditActivity", new Bundle());
    TextView state = screen.findViewById(com.teldatro.lib_problem_audit.R.id.btv_state);
    assertEquals(app.getString(com.teldatro.lib_problem_audit.R.string.workcircle_report_custom), state.getText().toString());
  }

  /** A web page (UpLoadWebActivity's event 38) opens the audits with the start date it has and no end date. */
  @Test
  public void problemAuditsOpenWithAStartDateAlone() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Bundle dates = new Bundle();
    dates.putString("type", "2024-05-01");
    Activity screen = open("/lib_problem_audit/ProblemAuditActivity", dates);
    assertNotNull(screen.findViewById(com.teldatro.lib_problem_audit.R.id.btv_state));
  }

  /** Alarm settings list each store with its alarm switch. */
  @Test
  public void alarmSettingsListTheStores() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "teldatro-device/alert/saveShopSetting", "depId=5&depName=Shop+North&depStatus=1");
    Activity screen = start(new Intent(app, AlarmSettingActivity.class));
    TextView title = firstRow(screen.findViewById(com.teldatro.libalarm.R.id.alarm_setting_list),
        com.teldatro.libalarm.R.id.list_item_alarm_title);
    assertEquals("Shop North", title.getText().toString());
  }

  /** The abnormal orders' download button lists the orders whose videos this user downloaded. */
  @Test
  public void downloadedAbnormalOrdersAreListed() throws Exception {
    User user = HomeStartTest.signIn(app, "frank");
    AbnormalInfoCache order = new AbnormalInfoCache();
    order.setUserId(String.valueOf(user.id));
    order.setTicketId("T-1001");
    order.setTicketTime("2026-12-15T09:30:00");
    order.setTicketWarnings("[]");
    DbService.getInstance(app).insertAbnormalInfoCache(order);
    Activity screen = start(new Intent(app, AbnormalOrderVideoDownloadActivity.class));
    TextView no = firstRow(screen.findViewById(com.teldatro.abnormal.R.id.rv_video_download),
        com.teldatro.abnormal.R.id.tv_abnormal_order_no);
    assertEquals("T-1001", no.getText().toString());
  }

  /** AI robot settings open for the scene the overall-recognition screen hands over. */
  @Test
  public void aiRobotSettingsShowTheSceneTheyWereOpenedFor() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = start(new Intent(app, AIRobotSettingActivity.class).putExtra("deptId", "5")
        .putExtra("deptName", "Shop North").putExtra("deviceId", "D1").putExtra("sceneId", "2")
        .putExtra("sceneName", "Entrance").putExtra("positionId", "9"));
    assertEquals("Shop North / Entrance",
        ((TextView) screen.findViewById(com.teldatro.aicheck.R.id.tv_ai_dept_name)).getText().toString());
  }

  /** Saving two detected areas sends them as one batch; the check task screen opens with both checkers saved. */
  @Test
  public void savedRobotCheckersOpenTheCheckTask() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = start(new Intent(app, AIRobotSettingActivity.class).putExtra("deptId", "5")
        .putExtra("deptName", "Shop North").putExtra("deviceId", "3").putExtra("sceneId", "2")
        .putExtra("sceneName", "Entrance").putExtra("positionId", "9"));
    RecyclerView areas = screen.findViewById(com.teldatro.aicheck.R.id.recycleview_ai_area_select);
    for (String keyword : List.of("cup", "plate")) { // each area as its detection leaves it, its keyword ticked
      DetectImageResultBean found = new DetectImageResultBean();
      found.setKeyword(keyword);
      found.setSelect(true);
      DetectImageResultListBean result = new DetectImageResultListBean();
      result.setResult(List.of(found));
      AiAreaSelectBean area = new AiAreaSelectBean();
      area.setDetectImageBean(new DetectImageBean());
      area.getDetectImageBean().setDetectJson(result);
      ((AiAreaSelectAdapter) areas.getAdapter()).getList().add(area);
    }
    screen.findViewById(com.teldatro.aicheck.R.id.tv_ai_create_task).performClick();
    TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(AICreateCheckTaskActivity.class.getName(), next.getComponent().getClassName());
    List<?> checkers = (List<?>) next.getExtras().getSerializable("robotDetail");
    assertEquals(2, checkers.size());
    assertEquals("plate", ((AiRobotDetailBean) checkers.get(1)).getSelectedName());
  }

  /** Batch forward (from data management) lists the problems that can be forwarded. */
  @Test
  public void batchForwardListsTheProblems() throws Exception {
    HomeStartTest.signIn(app, "frank");
    storeProblems("Shop West");
    Activity screen = start(new Intent(app, ProblemBatchForwardActivity.class));
    awaitText(screen, com.teldatro.libproblem.R.id.item_problem_shop_name, "Shop West");
  }

  /** Recheck (company setting: batch check) lists the problems waiting for review. */
  @Test
  public void recheckListsTheProblemsToReview() throws Exception {
    HomeStartTest.signIn(app, "frank");
    storeProblems("Shop East");
    Activity screen = start(new Intent(app, ProblemRecheckNewActivity.class).putExtra("INTENT_TAG_TYPE", "RECHECK"));
    awaitText(screen, com.teldatro.libproblem.R.id.item_problem_shop_name, "Shop East");
  }

  /** A problem's detail loads it by its id and shows its store as the title. */
  @Test
  public void aProblemDetailShowsItsStore() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("PUT", "shopweb-check/rect/v1/12", "{\"depName\":\"Shop North\",\"status\":3,\"cfg\":{\"allowForward\":true},\"log\":[]}");
    Bundle bundle = new Bundle();
    bundle.putString("INTENT_ROOT_ID_TAG", "12");
    Activity screen = open("/libproblem/ProblemDetailNewActivity", bundle);
    TestBackend.await(() -> "Shop North".contentEquals(String.valueOf(screen.getTitle())));
  }

  /** The edit screen's picture opens the mark-up screen with the extras PicItemClickListener puts, before it has loaded. */
  @Test
  public void aPictureOpensInTheMarkUpScreen() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Bundle bundle = new Bundle();
    bundle.putBoolean("INTENT_ENABLE_DELETE", true);
    bundle.putString("INTENT_IMAGE_URL", "files/capture.jpg");
    bundle.putInt("INTENT_IMAGE_POS", 0);
    Activity screen = open("/libproblem/ProblemPicModifyActivity", bundle);
    assertEquals(app.getString(com.teldatro.libproblem.R.string.arbitrary_shape),
        ((TextView) screen.findViewById(com.teldatro.libproblem.R.id.shake_check_pic_modify_title)).getText().toString());
  }

  /** Quick create from an alarm's capture: the store comes with it, a handler must still be chosen. */
  @Test
  public void aQuickProblemFromACaptureNeedsAHandler() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Activity screen = start(new Intent(app, ProblemQuickCreateActivity.class).putExtra("INTENT_SHOP_ID", 5)
        .putExtra("INTENT_SOURCE_TYPE", 7).putExtra("INTENT_SHOP_NAME", "Shop North")
        .putExtra("INTENT_IMAGE_URL", "files/capture.jpg").putExtra("INTENT_IMAGE_ID", 3L));
    screen.findViewById(com.teldatro.libproblem.R.id.btv_create).performClick();
    assertEquals(String.format(app.getString(com.teldatro.libproblem.R.string.problem_not_select_deal), 1),
        ShadowToast.getTextOfLatestToast());
  }

  /** With the approval privilege, delay requests (what the delay form writes) are listed for review. */
  @Test
  public void deferAuditsListTheDelayRequests() throws Exception {
    HomeStartTest.signIn(app, "frank");
    grant("PROBLEM_DEFERRED_REVIEW_MY_APPROVAL");
    send("POST", "shopweb-check/problemExtend/saveList", "deptName=Shop+South&creatorName=Grace&reason=Parts&sourceTypeName=Patrol&statusName=Pending");
    Activity screen = start(new Intent(app, ProblemDeferAuditActivity.class));
    awaitText(screen, com.teldatro.libproblem.R.id.item_problem_shop_name, "Shop South");
  }

  /** A store's cell in the problems by check model opens the list with type 0, which asks for relatedType 4: only those problems show. */
  @Test
  public void aCheckModelsStoreCellAsksForRelatedType4() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "shopweb-check/problem/saveProblemsApp", "{\"relatedType\":4,\"id\":21,\"deptName\":\"Visited shop\"}");
    send("POST", "shopweb-check/problem/saveProblemsApp", "{\"relatedType\":1,\"id\":22,\"deptName\":\"Patrolled shop\"}");
    Activity screen = start(new Intent(app, com.teldatro.libproblem.activity.ProblemActivity.class).putExtra("id", 5)
        .putExtra("tab_message", "1").putExtra("type", 0));
    RecyclerView list = screen.findViewById(com.teldatro.libproblem.R.id.recycleview);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return listed(list, "Visited shop");
    });
    assertFalse(listed(list, "Patrolled shop")); // the other tests' problems (no relatedType) may be listed too
  }

  /** Whether a row of the list shows the text (each row scrolled into view in turn). */
  private static boolean listed(RecyclerView list, String text) {
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 1920);
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
      if (row != null && shows(row.itemView, text)) return true;
    }
    return false;
  }

  private static boolean shows(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  /** A cell of the data analysis table opens the problems it counts, with the cell's period, status and store. */
  @Test
  public void aDataTableCellListsItsProblems() throws Exception {
    HomeStartTest.signIn(app, "frank");
    storeProblems("Shop Centre");
    Bundle bundle = new Bundle();
    bundle.putString("pic_num", "1");
    bundle.putString("id", "2026-12-01");
    bundle.putString("extra_id", "2026-12-15");
    bundle.putString("data", "1");
    bundle.putString("picture", "S_5");
    Activity screen = open("/libproblem/DataDetailListActivity", bundle);
    awaitText(screen, com.teldatro.libproblem.R.id.item_problem_shop_name, "Shop Centre");
  }

  /** The AI check audit messages list what was detected, by application and store. */
  @Test
  public void auditMessagesListTheDetections() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("POST", "api/aicheck/execution/record/v1/saveAICheckAuditMessage",
        "applicationName=Uniform+check&deptName=Shop+North&createTime=2026-12-15+09:00&type=1&checkTaskLogId=8");
    Activity screen = open("/lib_problem_audit/ProblemAuditMsgActivity", new Bundle());
    awaitText(screen, com.teldatro.lib_problem_audit.R.id.tv_name, "Uniform check");
  }
}
