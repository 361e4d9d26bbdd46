package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.im.activity.ImChatActivity;
import com.teldatro.im.activity.KickGroupMemberActivity;
import com.teldatro.lib_sign.activity.ApplicationContentActivity;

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
import org.robolectric.shadows.ShadowToast;

/**
 * IM and attendance: the sign-in screen, the attendance details, the applications list, the attendance
 * application form, a one-to-one chat and its settings, the assistant chat, the customer service session and the
 * blacklist arrival reminders open the way their callers open them, signed in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ImAndAttendanceTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "heidi");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theSignScreenOpensThroughItsRoute() throws Exception {
    assertEquals("SignModuleActivity", open("/lib_sign/SignModuleActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theApplicationsListOpensThroughItsRoute() throws Exception {
    assertEquals("MyApplicationsActivity",
        open("/lib_sign/MyApplicationsActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theAttendanceDetailsOpenThroughTheirRoute() throws Exception {
    assertEquals("AttendanceNewDetailsActivity",
        open("/lib_sign/AttendanceNewDetailsActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theAttendanceDetailsHeadShowsTheMonthsDayCounts() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app)
        + "teldatro/attendance/apply/saveShiftSignShow").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("{\"attendanceTime\":22,\"signDate\":20,\"noSignDate\":2}".getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    Activity screen = open("/lib_sign/AttendanceNewDetailsActivity", new Bundle());
    TextView need = screen.findViewById(com.teldatro.lib_sign.R.id.tv_need_attendance_num);
    TestBackend.await(() -> need.getText().length() > 0);
    assertEquals("22", need.getText().toString());
    assertEquals("20", ((TextView) screen.findViewById(com.teldatro.lib_sign.R.id.tv_attendance_normal_num)).getText().toString());
    assertEquals("2", ((TextView) screen.findViewById(com.teldatro.lib_sign.R.id.tv_attendance_error_num)).getText().toString());
  }

  /** The attendance details (their route, as the work circle's "LAST_WEEK" entry opens them): the sign tab lists two stored sign records. */
  @Test
  public void theAttendanceDetailsListTwoStoredSignRecords() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    for (String[] sign : new String[][] {{"15", "Dock Road"}, {"16", "Mill Lane"}}) {
      HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro/attendance/sign/saveSign").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(("{\"signTime\":\"2026-12-" + sign[0] + " 08:30:00\",\"signDateStr\":\"2026-12-" + sign[0] + "\",\"signTimeStr\":\"08:30:00\","
            + "\"depName\":\"" + sign[1] + "\"}").getBytes(StandardCharsets.UTF_8));
      }
      assertEquals(200, c.getResponseCode());
    }
    Activity screen = open("/lib_sign/AttendanceNewDetailsActivity", new Bundle());
    ((ViewPager) screen.findViewById(com.teldatro.lib_sign.R.id.viewpager)).setCurrentItem(1);
    View root = screen.getWindow().getDecorView();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return StandInListAnswersTest.shows(root, "Dock Road") && StandInListAnswersTest.shows(root, "Mill Lane");
    });
  }

  @Test
  public void aLeaveApplicationWithoutATimeIsRefused() throws Exception {
    // As the attendance application page opens it: the application type (66, leave).
    HomeStartTest.signIn(app, "heidi");
    Intent intent = new Intent(app, ApplicationContentActivity.class);
    ApplicationContentActivity.Companion.setIntentData(intent, 66);
    Activity screen = start(intent);
    View commit = screen.findViewById(com.teldatro.lib_sign.R.id.tv_commit_apply);
    commit.performClick();
    assertEquals(screen.getString(com.teldatro.lib_sign.R.string.select_date_tip), ShadowToast.getTextOfLatestToast());
  }

  /** A leave type whose approver answer has no groups: the form says it can't get approvers. */
  @Test
  public void aLeaveApplicationWithNoApproverGroupsSaysSo() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app)
        + "teldatro/attendance/apply/saveApplyUsers").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("{\"applyUsersList\":[],\"leaveTime\":0}".getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    Intent intent = new Intent(app, ApplicationContentActivity.class);
    ApplicationContentActivity.Companion.setIntentData(intent, 66);
    Activity screen = start(intent);
    TextView getting = screen.findViewById(com.teldatro.lib_sign.R.id.tv_getting);
    TestBackend.await(() -> getting.getText().length() > 0);
    assertEquals(screen.getString(com.teldatro.lib_sign.R.string.can_not_get_approvers), getting.getText().toString());
  }

  private Activity chat() throws Exception {
    // As ImChatActivity.nav2Chat (a contact's row) puts them: the name, type 0 and the contact's id.
    HomeStartTest.signIn(app, "heidi");
    Intent intent = new Intent(app, ImChatActivity.class);
    intent.putExtra("name", "Ivan");
    intent.putExtra("type", 0);
    intent.putExtra("isCustomService", false);
    intent.putExtra("contactUserId", 7);
    return start(intent);
  }

  @Test
  public void aChatOpensAsAContactRowOpensIt() throws Exception {
    assertEquals("ImChatActivity", chat().getClass().getSimpleName());
  }

  @Test
  public void tappingGif17OfTheChatsEmoticonPanelPutsItsNumberInTheInput() throws Exception {
    Activity screen = chat();
    screen.findViewById(com.teldatro.lib_common.R.id.btnEmoticon).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // The panel holds its emoji pages, then the GIF rows of seven: GIF 17 is row 2, column 3.
    ViewGroup panel = screen.findViewById(com.teldatro.lib_common.R.id.emoticonPanel);
    View gif = ((ViewGroup) panel.getChildAt(1 + 2)).getChildAt(3);
    int[] at = new int[2];
    gif.getLocationInWindow(at);
    float x = at[0] + gif.getWidth() / 2f;
    float y = at[1] + gif.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    View window = screen.getWindow().getDecorView();
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("17", ((TextView) screen.findViewById(com.teldatro.lib_common.R.id.input)).getText().toString());
  }

  @Test
  public void aChatsSettingsOpenAsTheChatOpensThem() throws Exception {
    // As ProfileSettingActivity.navToProfile (the chat title's more button) puts it: the contact's id.
    HomeStartTest.signIn(app, "heidi");
    Intent intent = new Intent(app, com.teldatro.im.activity.ProfileSettingActivity.class);
    intent.putExtra("contactUserId", 7);
    assertEquals("ProfileSettingActivity", start(intent).getClass().getSimpleName());
  }

  @Test
  public void theRemoveMembersScreenOpensForAGroupWithNoOtherMember() throws Exception {
    // As a group's settings open it (ProfileSettingActivity): with no member to list, no "list" is put.
    HomeStartTest.signIn(app, "heidi");
    Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
    KickGroupMemberActivity.nav2KickGroupMember(settings, "Remove", "", new ArrayList<>(), null, false, false, -1, 3, 9, 15,
        (users, kicked) -> { });
    assertEquals("KickGroupMemberActivity", start(shadowOf(settings).getNextStartedActivity()).getClass().getSimpleName());
  }

  @Test
  public void theAssistantChatOpensWithItsScene() throws Exception {
    // As its route is opened: the scene of the conversation (Constants SCENE_TYPE_CHAT).
    HomeStartTest.signIn(app, "heidi");
    Intent intent = new Intent(app, com.teldatro.im.activity.CustomerGptActivity.class);
    intent.putExtra("SCENE_TYPE", "chat");
    assertEquals("CustomerGptActivity", start(intent).getClass().getSimpleName());
  }

  @Test
  public void theCustomerServiceSessionOpensThroughItsRoute() throws Exception {
    assertEquals("SessionActivity", open("/im/SessionActivity1", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theBlacklistArrivalRemindersOpenThroughTheirRoute() throws Exception {
    assertEquals("BlacklistArriveRemindActivity",
        open("/lib_member_blacklist/BlacklistArriveRemindActivity", new Bundle()).getClass().getSimpleName());
  }
}
