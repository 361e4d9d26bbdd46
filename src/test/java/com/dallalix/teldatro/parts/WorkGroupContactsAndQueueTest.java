package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.libworkgroup.activity.WorkGroupMainActivity;
import com.teldatro.model.ungroup.Privileges;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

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

  /** Stores a record in the stand-in (a JSON write to the path), as the backend would hold it. */
  private void save(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** The handover book (Home's HANDOVER_BOOK entry, with its privilege): a book seen by some lists its two viewers from its tag. */
  @Test
  public void aHandoverBooksViewersAreListed() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Privileges tab = new Privileges();
    tab.setPrivilegeName("HANDOVER_BOOK_DETAILS_TAB");
    AppDataAttach.saveCachePrivileges(List.of(tab));
    // a book seen by some (lookLevel 0) on the list's own resource, and its viewers (the backend keeps who saw a book)
    save("workCircle/saveSpecificAllHandoverBooks", "{\"id\":9101,\"lookLevel\":0,\"userId\":11,\"showName\":\"Tom\",\"content\":\"Fridge door sticks\"}");
    save("workCircle/saveHandbookLooks", "{\"hbId\":9101,\"userId\":12,\"showName\":\"Vera\"}");
    save("workCircle/saveHandbookLooks", "{\"hbId\":9101,\"userId\":13,\"showName\":\"Walt\"}");
    Activity screen = start(new Intent(app, WorkGroupMainActivity.class));
    View root = screen.getWindow().getDecorView();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return screen.findViewById(R.id.handover_list_view_layout) != null;
    });
    screen.findViewById(R.id.handover_list_view_layout).performClick();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Dialog viewers = ShadowDialog.getLatestDialog();
      if (viewers == null || !viewers.isShowing()) return false;
      View list = viewers.getWindow().getDecorView();
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
      return StandInListAnswersTest.shows(list, "Vera") && StandInListAnswersTest.shows(list, "Walt");
    });
  }

  @Test
  public void theQueueReminderTasksOpenThroughTheirRoute() throws Exception {
    assertEquals("QueueRemindTaskListActivity",
        open("/lib_queue_remind/AiTraceTaskListActivity", new Bundle()).getClass().getSimpleName());
  }
}
