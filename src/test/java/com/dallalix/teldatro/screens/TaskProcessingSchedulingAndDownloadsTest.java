package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.lib_video.service.DownloadVideoForAbnormalService;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.abnormal.ui.activity.AbnormalOrderDetailActivity;
import com.teldatro.abnormal.ui.activity.AbnormalOrderNewActivity;
import com.teldatro.abnormal.ui.activity.AbnormalOrderVideoDownloadActivity;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.AbnormalInfoCache;
import com.teldatro.libtask.R;
import com.teldatro.libtask.activity.TaskDetailActivity;
import com.teldatro.libtask.activity.TaskStatusActivity;
import com.teldatro.model.ungroup.Abnormal;
import com.teldatro.scheduling.activity.SchedulingSelectShiftActivity;
import com.teldatro.scheduling.adapter.SchedulingSelectShiftAdapter;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A task processed from its detail, the scheduling shifts, abnormal order video downloads. */
@RunWith(RobolectricTestRunner.class)
public class TaskProcessingSchedulingAndDownloadsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Sends a request to the stand-in as the backend would have it; returns the answer's text. */
  private static String send(String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication()) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private final List<ActivityController<?>> opened = new ArrayList<>();

  private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    opened.add(controller);
    T screen = controller.setup().get();
    idle();
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Gives the signed-in user privileges as the app keeps them after sign-in. */
  private void grant(String... names) {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    StringBuilder json = new StringBuilder("[");
    for (String name : names) json.append(json.length() > 1 ? "," : "").append("{\"privilegeName\":\"").append(name).append("\"}");
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", json.append("]").toString());
  }

  /** Closes the screens (their floating button's animation frames would fill the heap) and drops the privileges. */
  @After
  public void closeScreens() {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    for (ActivityController<?> c : opened) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
  }

  /** Stores task 81 with the signed-in user as its one executor (record 87) in the given status. */
  private static void saveTask(Object me, int status, String start, String end) throws Exception {
    send("task/taskModule/v2/saveTask", "{\"id\":81,\"taskId\":81,\"taskName\":\"Restock aisle 3\",\"remark\":\"Top shelves\","
        + "\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\",\"creatorId\":9901,\"creatorName\":\"Grace\","
        + "\"taskType\":0,\"taskStatus\":1,\"isStoreMode\":0,\"importance\":1,\"createTime\":" + start + ",\"enableAI\":false,"
        + "\"enableRealtimeShooting\":false,\"overdueInspectionType\":0,\"attachmentLimit\":\"0\",\"isPeriod\":0,"
        + "\"taskExtendInfo\":{\"disableComment\":0,\"regressesCountLimit\":1,\"prohibitDragProgressBar\":0},"
        + "\"taskUsersList\":[{\"id\":87,\"taskId\":81,\"userId\":" + me + ",\"userName\":\"Frank\",\"taskStatus\":" + status + "}],"
        + "\"inspectorList\":[],\"ccpersonList\":[],\"taskCommentList\":[],\"departmentDetail\":[],\"subTaskDetail\":[]}");
  }

  /**
   * Task processing: the list row opens the detail with the task's id and times; the executor's "execute" button
   * opens the executor's record (TaskStatusActivity, request 2), where an empty comment is refused and a typed one is
   * posted to changeTaskUserStatus as finished; the detail, given the record's RESULT_OK, reloads and shows the new status.
   */
  @Test
  public void aTaskIsProcessedFromItsDetailAndTheDetailShowsItsNewStatus() throws Exception {
    HomeStartTest.signIn(app, "frank");
    Object me = LoginUtils.getCachedUser().id;
    String start = String.valueOf(System.currentTimeMillis() - 3600_000L), end = String.valueOf(System.currentTimeMillis() + 86400_000L);
    saveTask(me, 1, start, end);
    send("task/taskModule/v2/saveTaskUser", "{\"id\":87,\"taskUserId\":87,\"taskId\":81,\"userId\":" + me
        + ",\"userName\":\"Frank\",\"taskStatus\":1}");
    TaskDetailActivity detail = start(TaskDetailActivity.class, new Intent(app, TaskDetailActivity.class)
        .putExtra("INTENT_TASK_ID", 81).putExtra("INTENT_TASK_START_TIME", start).putExtra("INTENT_TASK_END_TIME", end));
    String[] status = app.getResources().getStringArray(R.array.task_detail_status);
    awaitExecutorStatus(detail, status[1]);
    assertEquals("Restock aisle 3", ((TextView) detail.findViewById(R.id.task_detail_name)).getText().toString());
    View execute = detail.findViewById(R.id.rl_execute_btn);
    assertEquals(View.VISIBLE, execute.getVisibility());
    execute.performClick();
    ShadowActivity.IntentForResult forResult = shadowOf(detail).getNextStartedActivityForResult();
    assertEquals(TaskStatusActivity.class.getName(), forResult.intent.getComponent().getClassName());
    assertEquals(2, forResult.requestCode);

    TaskStatusActivity record = start(TaskStatusActivity.class, forResult.intent);
    TestBackend.await(() -> {
      idle();
      return record.getExecuteTaskUsersVo() != null;
    });
    record.findViewById(R.id.execute_task_process_finish_all).performClick();
    assertEquals(app.getString(R.string.lib_task_please_input_content), ShadowToast.getTextOfLatestToast());
    ((EditText) record.findViewById(R.id.execute_task_process_edit)).setText("Aisle 3 restocked");
    record.findViewById(R.id.execute_task_process_finish_all).performClick();
    TestBackend.await(() -> {
      idle();
      return shadowOf(record).getResultCode() == Activity.RESULT_OK;
    });
    String sent = send("task/taskModule/v2/getTaskUserStatus", "");
    assertTrue(sent, sent.contains("Aisle 3 restocked") && sent.contains("\\\"newStatus\\\":2"));

    // The backend applies the record's new status to the task; the stand-in keeps the two resources apart (see the note).
    saveTask(me, 2, start, end);
    shadowOf(detail).receiveResult(forResult.intent, Activity.RESULT_OK, null);
    awaitExecutorStatus(detail, status[2]);
    assertEquals(View.GONE, execute.getVisibility());
  }

  /** Waits until the detail's executor list holds the first executor ("me"), its row showing the given status. */
  private static void awaitExecutorStatus(Activity detail, String status) throws Exception {
    RecyclerView executors = detail.findViewById(R.id.rv_detail_executor);
    TestBackend.await(() -> {
      RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) executors.getAdapter();
      if (adapter == null || adapter.getItemCount() == 0) return false;
      RecyclerView.ViewHolder row = adapter.createViewHolder(executors, adapter.getItemViewType(0));
      adapter.bindViewHolder(row, 0);
      return status.equals(((TextView) row.itemView.findViewById(R.id.task_detail_executor_status)).getText().toString());
    });
  }

  /** Scheduling as the web page's "ATTENDENCE_SHIFT_NAME" action opens it (INTENT_ID 1): the shifts tab lists the stand-in's shifts. */
  @Test
  public void schedulingOpensOnTheShiftsTabWithTheStoredShifts() throws Exception {
    HomeStartTest.signIn(app, "frank");
    grant("ATTENDENCE_SHIFT_GROUP", "ATTENDENCE_SHIFT_NAME");
    send("teldatro/attendance/shift/saveNewTemplate", "{\"templateId\":31,\"templateName\":\"Morning shift\",\"shiftTimes\":[]}");
    Bundle extras = new Bundle();
    extras.putInt("INTENT_ID", 1);
    ARouter.getInstance().build("/scheduling/SchedulingMainActivity").with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    FragmentActivity screen = (FragmentActivity) start(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent);
    TestBackend.await(() -> {
      idle();
      for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
        if (!(f instanceof com.teldatro.scheduling.fragment.SchedulingShiftsFragment) || f.getView() == null) continue;
        RecyclerView list = f.getView().findViewById(com.teldatro.scheduling.R.id.recycleview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return f.isVisible() && row != null && "Morning shift".equals(((TextView) row.itemView
            .findViewById(com.teldatro.scheduling.R.id.tv_scheduling_shift_name)).getText().toString());
      }
      return false;
    });
  }

  /** The fixed-shift setting's day row opens the shift choice (single choice, the row and its template): it lists the stored shifts. */
  @Test
  public void theShiftChoiceListsTheStoredShifts() throws Exception {
    HomeStartTest.signIn(app, "frank");
    send("teldatro/attendance/shift/saveNewTemplate", "{\"templateId\":41,\"templateName\":\"Early shift\",\"shiftTimes\":[]}");
    send("teldatro/attendance/shift/saveNewTemplate", "{\"templateId\":42,\"templateName\":\"Late shift\",\"shiftTimes\":[]}");
    Intent intent = new Intent(app, SchedulingSelectShiftActivity.class).putExtra("data", SchedulingSelectShiftAdapter.Companion.getTYPE_SINGLE())
        .putExtra("id", 0).putExtra("extra_id", 41);
    RecyclerView list = start(SchedulingSelectShiftActivity.class, intent).findViewById(com.teldatro.scheduling.R.id.recycleview);
    TestBackend.await(() -> {
      idle();
      List<String> names = new ArrayList<>();
      for (int i = 0; i < list.getChildCount(); i++)
        names.add(((TextView) list.getChildAt(i).findViewById(com.teldatro.scheduling.R.id.tv_scheduling_shift_title)).getText().toString());
      return names.contains("Early shift") && names.contains("Late shift");
    });
  }

  /**
   * Abnormal orders' video download, the detail opened as the order list's row opens it (the page's orders and the row's
   * position): with RECORD_DOWNLOAD and storage access the row's download starts DownloadVideoForAbnormalService with
   * the order's cache for the signed-in user and its recording's address. What that service stores once the video is
   * saved (its saveVideo; the download itself needs FileDownloader's service or the host's ffmpeg) is then listed by the
   * downloads screen the order list's download icon opens.
   */
  @Test
  public void anOrderVideoDownloadedFromItsDetailIsListedWithTheDownloads() throws Exception {
    HomeStartTest.signIn(app, "frank");
    grant("RECORD_DOWNLOAD");
    ShadowEnvironment.addExternalDir("sdcard");
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    Abnormal order = new Abnormal();
    order.setTicketId("T-2001");
    order.setTicketTime("2026-12-15T09:30:00");
    order.setHasRecord(1);
    order.setRecordTime(30000);
    order.setDepName("Shop North");
    order.setRecordUrl(TestBackend.pointAt(app) + "files/T-2001.mp4");
    Activity detail = start(AbnormalOrderDetailActivity.class, new Intent(app, AbnormalOrderDetailActivity.class)
        .putExtra("ABNORMAL_LIST_DATA", new ArrayList<>(List.of(order))).putExtra("CURRENT_POSITION", 0));
    RecyclerView pages = detail.findViewById(com.teldatro.abnormal.R.id.abnormal_order_detail_recyclerview);
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pages.getAdapter();
    RecyclerView.ViewHolder page = adapter.createViewHolder(pages, adapter.getItemViewType(0));
    adapter.bindViewHolder(page, 0);
    page.itemView.findViewById(com.teldatro.abnormal.R.id.ll_download).performClick();
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(DownloadVideoForAbnormalService.class.getName(), service.getComponent().getClassName());
    assertEquals(order.getRecordUrl(), service.getStringExtra("tab_message"));
    AbnormalInfoCache cache = service.getParcelableExtra("data");
    assertEquals("T-2001", cache.getTicketId());

    DbService.getInstance(app).insertAbnormalInfoCache(cache);
    Activity orders = start(AbnormalOrderNewActivity.class, new Intent(app, AbnormalOrderNewActivity.class));
    orders.findViewById(com.teldatro.abnormal.R.id.iv_download).performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(AbnormalOrderVideoDownloadActivity.class.getName(), next.getComponent().getClassName());
    RecyclerView downloads = start(AbnormalOrderVideoDownloadActivity.class, next)
        .findViewById(com.teldatro.abnormal.R.id.rv_video_download);
    TestBackend.await(() -> {
      idle();
      return downloads.getChildCount() > 0;
    });
    assertEquals("T-2001", ((TextView) downloads.getChildAt(0).findViewById(com.teldatro.abnormal.R.id.tv_abnormal_order_no))
        .getText().toString());
  }
}
