package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.teldatro.libworkgroup.R;
import com.teldatro.libworkgroup.activity.WorkCircleCreateNewActivity;
import com.teldatro.libworkgroup.widgets.WorkCircleProgressDialog;
import com.teldatro.model.handover.HandoverBookMoudle;
import com.teldatro.model.handover.HandoverSortModel;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.WorkCircleCache;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * People: the work group summary, contacts and queue reminders open the way their callers open them, signed
 * in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkGroupContactsAndQueueTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theWorkGroupSummaryOpensThroughItsRoute() throws Exception {
    // As the web page's event 33 opens it: module id, store name and store id.
    Bundle extras = new Bundle();
    extras.putInt("TRANSIT_MODULE_ID", 1);
    extras.putString("TRANSIT_SHOP_NAME", "North store");
    extras.putString("TRANSIT_SHOP_IDS", "12");
    assertEquals("WorkCircleDataSummarizeActivity",
        open("/lib_workgroup/WorkCircleDataSummarizeActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theContactsOpenThroughTheirRoute() throws Exception {
    // As ContactIntentManager.goToContact sends the picker: the model and the flags.
    Bundle extras = new Bundle();
    extras.putString("INTENT_USER_MODEL", "CONTACT_NORMAL");
    extras.putBoolean("CONTACT_AT_ALL", false);
    extras.putBoolean("CONTACT_HAS_AT_ALL", false);
    assertEquals("ContactV2Activity", open("/lib_contacts/ContactV2Activity", extras).getClass().getSimpleName());
  }

  /** A handover book made with the editor (opened as the handover book's add button opens it) is on the handover list. */
  @Test
  public void aHandoverBookMadeWithTheEditorIsListed() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity editor = start(new Intent(app, WorkCircleCreateNewActivity.class).putExtra("transit_BOOLEAN_is_usedraft", true));
    // its template, as the template list (WorkCircleListActivity) answers the pick
    editor.findViewById(R.id.handover_create_module).performClick();
    HandoverBookMoudle module = new HandoverBookMoudle();
    module.setId(3);
    module.setName("Daily handover");
    shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
        .putExtra("RESULT_HANDOVER_LIST", new HandoverSortModel("3", "Daily handover", 0)).putExtra("MODULE_SELECT", module));
    ((EditText) editor.findViewById(R.id.handover_create_content)).setText("Fridge 2 needs a new seal");
    editor.findViewById(R.id.tv_create_submit).performClick();
    TestBackend.await(editor::isFinishing);
    try {
      openHandoverList("Fridge 2 needs a new seal");
    } finally {
      new HomeStartTest().closeApp();
    }
  }

  /** A partly visible book's visibility tag opens the dialog of its viewers (stored as the backend works them out). */
  @Test
  public void aHandoverBooksViewersAreListedInItsDialog() throws Exception {
    HomeStartTest.signIn(app, "grace");
    // a book as the editor saves it, partly visible (lookLevel 0), and its two viewers
    save("workCircle/saveSpecificHandoverBookBo",
        "{\"handoverBookBo\":{\"id\":9101,\"lookLevel\":0,\"content\":\"Back door lock changed\"},\"sendMsg\":0}");
    save("workCircle/saveHandbookLooks", "{\"hbId\":9101,\"userId\":71,\"showName\":\"Olive Park\"}");
    save("workCircle/saveHandbookLooks", "{\"hbId\":9101,\"userId\":72,\"showName\":\"Ravi Shah\"}");
    try {
      View row = openHandoverList("Back door lock changed");
      while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
      row.findViewById(R.id.handover_list_view_layout).performClick();
      TestBackend.await(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof WorkCircleProgressDialog)) return false;
        View v = d.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return find(v, "Olive Park") != null && find(v, "Ravi Shah") != null;
      });
    } finally {
      new HomeStartTest().closeApp();
    }
  }

  /** A book saved as the editor saves it opens from its list row in its detail, which shows its content. */
  @Test
  public void aHandoverBookOpensFromItsListRowInItsDetail() throws Exception {
    HomeStartTest.signIn(app, "grace");
    save("workCircle/saveSpecificHandoverBookBo",
        "{\"handoverBookBo\":{\"id\":9102,\"lookLevel\":1,\"moudleId\":3,\"moudleName\":\"Daily handover\",\"content\":\"Coffee machine descaled\"},\"sendMsg\":0}");
    try {
      openHandoverList("Coffee machine descaled").performClick();
      TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
      Activity detail = start(shadowOf(app).getNextStartedActivity());
      assertEquals("WorkCircleDetailActivity", detail.getClass().getSimpleName());
      View root = detail.getWindow().getDecorView();
      TestBackend.await(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, "Coffee machine descaled") != null;
      });
    } finally {
      new HomeStartTest().closeApp();
    }
  }

  /** A new handover book from no pictures (the 4-argument goToCreateHandoverBook with an empty list) opens the editor, with no loading box left up. */
  @Test
  public void aHandoverBookFromNoPicturesOpensTheEditor() throws Exception {
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    while (shadowOf(app).getNextStartedActivity() != null) { }
    // ARouter is one per process: point it at this test's Application
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    com.teldatro.utils.IntentUtils.goToCreateHandoverBook(from, "", Collections.<String>emptyList(), 0);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertEquals(WorkCircleCreateNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    Dialog loading = ShadowDialog.getLatestDialog();
    assertTrue(loading == null || !loading.isShowing());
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

  /** The handover list, from Home's entry for a user with its privilege (as HomeEntriesTest opens it): the view showing text. */
  private View openHandoverList(String text) throws Exception {
    save("teldatro-privilege/privilege/savePrivileges", "[{\"privilegeName\":\"HANDOVER_BOOK_DETAILS_TAB\"}]");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    Activity home = HomeStartTest.startApp(app);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB");
    });
    while (shadowOf(app).getNextStartedActivity() != null) { }
    // ARouter is one per process: point it at this test's Application
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    // the list shows the books its cache (one per process) kept when an earlier test left it: a new process has none
    WorkCircleCache.getInstance().clearDate();
    // the list loads once storage (on this SDK the pictures and videos) may be read: the user has allowed it
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    ModuleSwitchUtils.switchModule("HANDOVER_BOOK", home);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    View root = start(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
    // from Home on, frames (the window's first traversal, which lets the pager add the list) run as the clock moves on
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      if (find(root, text) != null) return true;
      // the stand-in keeps the books of earlier tests, listed first: scroll down, as a user looks for a book
      RecyclerView list = root.findViewById(R.id.handover_recyclerview);
      if (list != null) list.scrollBy(0, 400);
      return false;
    });
    return find(root, text);
  }

  static View find(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }

  @Test
  public void theQueueReminderTasksOpenThroughTheirRoute() throws Exception {
    assertEquals("QueueRemindTaskListActivity",
        open("/lib_queue_remind/AiTraceTaskListActivity", new Bundle()).getClass().getSimpleName());
  }
}
