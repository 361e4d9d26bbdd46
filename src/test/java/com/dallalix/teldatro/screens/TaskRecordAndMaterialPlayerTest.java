package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.libtask.activity.TaskDataHolder;
import com.teldatro.libtask.activity.TaskSession;
import com.teldatro.libtask.activity.TaskStatusActivity;
import com.teldatro.model.calendar.TaskConfiguration;
import com.teldatro.model.calendar.TaskDeptInfo;
import com.teldatro.model.calendar.TaskDetailVo;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.train.player.MaterialPlayerFragment;
import com.teldatro.train.player.player.PicturePlayerFragment;
import com.teldatro.utils.LoginUtils;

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

/** Task processing and the material player, opened as their callers open them, signed in. */
@RunWith(RobolectricTestRunner.class)
public class TaskRecordAndMaterialPlayerTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Sends a request to the stand-in as the backend would have it; returns the answer's text. */
  private static String send(String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication()) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Opens a route as its callers do (OvoRouter) and starts the screen it leads to. */
  private Activity open(String path, Bundle extras) throws Exception {
    // ARouter is one per process: point it at this test's Application.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> {
      idle();
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** The task detail keeps the task in TaskDataHolder (updateSession), then starts the executor's record. */
  private TaskStatusActivity openRecord(int taskId, int userTaskId, boolean inspector) throws Exception {
    TaskDetailVo task = new TaskDetailVo();
    task.setId(taskId);
    task.setTaskName("Shelf check");
    task.setCreateTime(new java.util.Date(1765800000000L));
    TaskDataHolder.INSTANCE.put(taskId, new TaskSession(task, new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new TaskDeptInfo(), false, false,
        false, new TaskConfiguration(), 0));
    return (TaskStatusActivity) start(new Intent(app, TaskStatusActivity.class)
        .putExtra("INTENT_TASK_ID", taskId).putExtra("INTENT_USER_TASK_ID", userTaskId)
        .putExtra("INTENT_BOOLEAN_ISINSPECTOR", inspector));
  }

  /** Saves an executor's record (getTaskUserDetail asks for it by taskUserId). */
  private static void saveRecord(int id, int taskId, Object userId, String name, int status) throws Exception {
    send("task/taskModule/v2/saveTaskUser", "{\"id\":" + id + ",\"taskUserId\":" + id + ",\"taskId\":"
        + taskId + ",\"userId\":" + userId + ",\"userName\":\"" + name + "\",\"taskStatus\":" + status + "}");
  }

  private static void awaitRecord(TaskStatusActivity screen) throws Exception {
    TestBackend.await(() -> {
      idle();
      return screen.getExecuteTaskUsersVo() != null;
    });
  }

  /** Saves a material (one chapter, one open attachment of the file type) and its study status; opens its detail. */
  private FragmentActivity openMaterial(int id, int materialId, int fileType, String status) throws Exception {
    HomeStartTest.signIn(app, "tina");
    String url = TestBackend.pointAt(app) + "files/shelf.jpg";
    send("training/train/saveTrainContent", "{\"id\":" + id + ",\"data\":{\"title\":\"Shelf layout\",\"resourceId\":" + id + ","
        + "\"chapterVos\":[{\"id\":1,\"name\":\"Basics\",\"chapterSort\":1,\"isLock\":0,\"chapterAttachs\":[{\"id\":" + (id + 1) + ","
        + "\"isLastView\":0,\"readTimes\":0,\"isLock\":0,\"attachStatus\":0,\"attachType\":1,\"fileName\":\"Shelf photo\","
        + "\"templateId\":0,\"materialVo\":{\"id\":" + materialId + ",\"materialName\":\"Shelf photo\",\"fileType\":" + fileType
        + ",\"materialPath\":\"" + url + "\",\"oldPath\":\"" + url + "\",\"coverUrl\":\"\"}}]}]}}");
    // selectMaterialStatusById: "1" lets the user study; 2-4 name why not.
    send("training/material/saveMaterialStatusById", "{\"id\":" + materialId + ",\"data\":\"" + status + "\",\"isDownload\":0,\"isScreen\":0}");
    Bundle extras = new Bundle();
    extras.putInt("MATERIAL_ID", id);
    extras.putInt("MATERIAL_LEARN_TYPE", 0);
    extras.putInt("MATERIAL_BIND_TYPE", 1);
    return (FragmentActivity) open("/train/MaterialInfoActivity", extras);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Task processing: the own record's header says "me" with its status; a typed comment goes to changeTaskUserStatus. */
  @Test
  public void theOwnTaskRecordShowsMeAndSendsTheTypedComment() throws Exception {
    HomeStartTest.signIn(app, "frank");
    saveRecord(57, 51, LoginUtils.getCachedUser().id, "Frank", 1);
    TaskStatusActivity screen = openRecord(51, 57, false);
    awaitRecord(screen);
    View header = screen.findViewById(com.teldatro.libtask.R.id.task_status_executor_header_view);
    assertEquals(app.getString(com.teldatro.libtask.R.string.lib_task_summary_me),
        text(header, com.teldatro.libtask.R.id.execute_task_status_user_name));
    assertEquals(app.getResources().getStringArray(com.teldatro.libtask.R.array.task_detail_status)[1],
        text(header, com.teldatro.libtask.R.id.execute_tv_task_executor_status));
    ((EditText) screen.findViewById(com.teldatro.libtask.R.id.execute_task_process_edit)).setText("Shelves refilled");
    screen.findViewById(com.teldatro.libtask.R.id.execute_task_process_finish).performClick();
    TestBackend.await(() -> {
      idle();
      try {
        return send("task/taskModule/v2/getTaskUserStatus", "").contains("Shelves refilled");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  /** The material player: the detail's first open attachment waits on "start"; a tap shows a picture in the reader. */
  @Test
  public void theMaterialPlayerShowsAPictureMaterialOnStart() throws Exception {
    FragmentActivity detail = openMaterial(61, 63, 2, "1");
    MaterialPlayerFragment player = (MaterialPlayerFragment) detail.getSupportFragmentManager()
        .findFragmentById(com.teldatro.train.R.id.fl_material_player_container);
    View root = player.requireView();
    TestBackend.await(() -> {
      idle();
      return app.getString(com.teldatro.train.R.string.train_start_to_play).equals(text(root, com.teldatro.train.R.id.tv_learn_status));
    });
    // the status's last-time answer may come after the first tap and show "start" again: tap until the reader shows
    TestBackend.await(() -> {
      if (root.findViewById(com.teldatro.train.R.id.fl_material_content_container).getVisibility() != View.VISIBLE)
        root.findViewById(com.teldatro.train.R.id.ll_learn_status_layout).performClick();
      idle();
      return root.findViewById(com.teldatro.train.R.id.fl_material_content_container).getVisibility() == View.VISIBLE;
    });
    Fragment reader = player.getChildFragmentManager().findFragmentById(com.teldatro.train.R.id.fl_material_content_container);
    assertTrue(reader instanceof PicturePlayerFragment);
  }

  /** Another executor's finished record shows their name; others only read it, the inspector may refuse it. */
  @Test
  public void anotherExecutorsFinishedRecordIsCheckedOnlyByTheInspector() throws Exception {
    HomeStartTest.signIn(app, "frank");
    saveRecord(58, 52, 9901, "Grace", 2);
    TaskStatusActivity viewer = openRecord(52, 58, false);
    awaitRecord(viewer);
    assertEquals("Grace", text(viewer.findViewById(com.teldatro.libtask.R.id.task_status_executor_header_view),
        com.teldatro.libtask.R.id.execute_task_status_user_name));
    assertEquals(View.GONE, viewer.findViewById(com.teldatro.libtask.R.id.execute_task_process_layout).getVisibility());
    TaskStatusActivity inspector = openRecord(52, 58, true);
    awaitRecord(inspector);
    assertEquals(View.VISIBLE, inspector.findViewById(com.teldatro.libtask.R.id.execute_ll_refuse_layout).getVisibility());
  }

  /** "Finish all" sends the comment as a status change from in progress (1) to finished (2). */
  @Test
  public void finishingAllChangesTheRecordToFinished() throws Exception {
    HomeStartTest.signIn(app, "frank");
    saveRecord(59, 53, LoginUtils.getCachedUser().id, "Frank", 1);
    TaskStatusActivity screen = openRecord(53, 59, false);
    awaitRecord(screen);
    ((EditText) screen.findViewById(com.teldatro.libtask.R.id.execute_task_process_edit)).setText("All shelves done");
    screen.findViewById(com.teldatro.libtask.R.id.execute_task_process_finish_all).performClick();
    com.alibaba.fastjson.JSONObject[] sent = new com.alibaba.fastjson.JSONObject[1];
    TestBackend.await(() -> {
      idle();
      try {
        String json = com.alibaba.fastjson.JSON.parseObject(send("task/taskModule/v2/getTaskUserStatus", ""))
            .getJSONObject("data").getString("taskUserCommentVoJson");
        sent[0] = json == null ? null : com.alibaba.fastjson.JSON.parseArray(json).getJSONObject(0);
        return sent[0] != null && "All shelves done".equals(sent[0].getString("content"));
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(1, sent[0].getIntValue("lastStatus"));
    assertEquals(2, sent[0].getIntValue("newStatus"));
    assertEquals(1, sent[0].getIntValue("isStatusChange"));
  }

  /** A material the user is excluded from by privilege (status 4) shows the authority notice instead of the detail. */
  @Test
  public void aMaterialWithoutPrivilegeShowsTheAuthorityNotice() throws Exception {
    FragmentActivity detail = openMaterial(65, 67, 2, "4");
    TestBackend.await(() -> {
      idle();
      Fragment notice = detail.getSupportFragmentManager().findFragmentById(com.teldatro.train.R.id.fl_default_container);
      return notice != null && notice.getView() != null;
    });
    assertEquals(View.GONE, detail.findViewById(com.teldatro.train.R.id.ll_main).getVisibility());
    assertEquals(app.getString(com.teldatro.train.R.string.train_material_authority_judgment_exclude_perivilege),
        text(detail.findViewById(com.teldatro.train.R.id.fl_default_container), com.teldatro.train.R.id.stateview_text));
  }

  /** The course info (where /train/CourseInfoChangeActivity leads) opens as a live list row starts it, with the row's course. */
  @Test
  public void aLiveListRowOpensItsCourseInfo() throws Exception {
    HomeStartTest.signIn(app, "tina");
    // MoreLiveActivity.onItemClick: the row's course goes to CurLiveInfo, then TencentIntentUtils starts the screen.
    com.teldatro.model.ungroup.CourseInfor course = new com.teldatro.model.ungroup.CourseInfor();
    course.setId(81);
    course.setTitle("Barista live");
    course.setTrainingNavId("82");
    com.teldatro.train.utils.SetLiveInfoUtils.INSTANCE.assignCurLiveInfo(course);
    com.teldatro.train.utils.TencentIntentUtils.startCourseInfoActivity(app, course.getTrainingNavId());
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals("82", intent.getStringExtra("id"));
    Activity screen = start(intent);
    assertEquals("CourseInfoChangeNewActivity", screen.getClass().getSimpleName());
    assertEquals("Barista live", screen.getTitle().toString());
    assertEquals(3, ((androidx.viewpager.widget.ViewPager) screen.findViewById(com.teldatro.train.R.id.courseinfo_moretab_viewPager))
        .getAdapter().getCount());
  }

  /** The course info's player frame, where the player goes, is laid out with a height in portrait (under the tabs' pages). */
  @Test
  public void theCourseInfoLaysOutItsPlayerFrameInPortrait() throws Exception {
    HomeStartTest.signIn(app, "tina");
    com.teldatro.model.ungroup.CourseInfor course = new com.teldatro.model.ungroup.CourseInfor();
    course.setId(87);
    course.setTrainingNavId("88");
    com.teldatro.train.utils.SetLiveInfoUtils.INSTANCE.assignCurLiveInfo(course);
    com.teldatro.train.utils.TencentIntentUtils.startCourseInfoActivity(app, course.getTrainingNavId());
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    View frame = screen.findViewById(com.teldatro.train.R.id.fl_player_container);
    assertTrue(frame.getHeight() > 0);
    assertTrue(frame.getBottom() <= ((View) frame.getParent()).getHeight());
  }

  /** A comment sent on a live course's comment tab is listed there at once (addComment's OnResponseCallback2 gets the saved comment). */
  @Test
  public void aCommentSentOnALiveCourseIsListed() throws Exception {
    HomeStartTest.signIn(app, "tina");
    com.teldatro.model.ungroup.CourseInfor course = new com.teldatro.model.ungroup.CourseInfor();
    course.setId(84);
    course.setTrainingNavId("85");
    com.teldatro.train.utils.SetLiveInfoUtils.INSTANCE.assignCurLiveInfo(course);
    com.teldatro.train.utils.TencentIntentUtils.startCourseInfoActivity(app, course.getTrainingNavId());
    FragmentActivity screen = (FragmentActivity) start(shadowOf(app).getNextStartedActivity());
    ((androidx.viewpager.widget.ViewPager) screen.findViewById(com.teldatro.train.R.id.courseinfo_moretab_viewPager)).setCurrentItem(2);
    idle();
    View comments = null;
    for (Fragment f : screen.getSupportFragmentManager().getFragments())
      if (f instanceof com.teldatro.train.fragment.FragmentLiveComment) comments = f.getView();
    comments.findViewById(com.teldatro.train.R.id.live_comment_des).performClick();
    android.app.Dialog editor = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((EditText) editor.findViewById(com.teldatro.train.R.id.edit_text)).setText("Great pour-over demo");
    editor.findViewById(com.teldatro.train.R.id.tv_send).performClick();
    androidx.recyclerview.widget.RecyclerView list = comments.findViewById(com.teldatro.train.R.id.recycleview);
    TestBackend.await(() -> {
      idle();
      return list.getChildCount() == 1;
    });
    assertEquals("Great pour-over demo", text(list.getChildAt(0), com.teldatro.train.R.id.tv_comment_content));
  }
}
