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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.User;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Training: the AI chat opened by its route, and the certificates' statistics report opened from the
 * certificate records screen, signed in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatAndCertificateStatisticsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private User signIn() throws Exception {
    User user = HomeStartTest.signIn(app, "tess");
    // ARouter is one per process: point it at this test's Application, as its init did for the first test's.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    return user;
  }

  /** Runs the clock in small steps (the screens animate) until the condition holds. */
  private static void until(BooleanSupplier done) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return done.getAsBoolean();
    });
  }

  /** The screen the program starts next (routes start theirs from a background thread). */
  private Activity next() throws Exception {
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
  private void backend(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    try (InputStream in = c.getInputStream()) {
      in.readAllBytes();
    }
  }

  /** The texts the text views under the view show (lists laid out first). */
  private static java.util.List<String> texts(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    java.util.List<String> found = new java.util.ArrayList<>();
    collect(root, found);
    return found;
  }

  private static void collect(View v, java.util.List<String> found) {
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) found.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
  }

  /** The message a chat row shows (the list laid out on its own, every row). */
  private static String message(RecyclerView list, int position) {
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id("tv_message"))).getText().toString();
  }

  private static int id(String name) {
    return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.dallalix.teldatro");
  }

  /**
   * The AI chat (route /train/AiChatActivity, no extras) resumes the user's latest session from the stand-in and shows
   * its question and answer; a typed message is sent: it is shown as the user's, and a failed connection gives the
   * button back.
   */
  @Test
  public void theAiChatResumesTheLatestSessionAndSendsATypedMessage() throws Exception {
    signIn();
    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    backend("training/aiKnowledge/saveRecord", "{\"id\":\"r-7\",\"sessionId\":\"s-7\",\"content\":\"Shelf rules\",\"createTime\":\"" + now + "\",\"contentType\":0}");
    backend("training/aiKnowledge/saveMsgRecord", "{\"sessionId\":\"s-7\",\"recordId\":\"m-1\",\"content\":\"How high is the top shelf?\",\"replyMethod\":0,\"score\":0,\"references\":[],\"fileInfos\":[]}");
    backend("training/aiKnowledge/saveMsgRecord", "{\"sessionId\":\"s-7\",\"recordId\":\"m-2\",\"content\":\"At most 1.8 m.\",\"replyMethod\":20,\"score\":0,\"references\":[],\"fileInfos\":[]}");
    OvoRouter.build("/train/AiChatActivity").with(new Bundle()).navigation(app);
    Activity chat = next();
    assertEquals("AiChatActivity", chat.getClass().getSimpleName());
    RecyclerView list = chat.findViewById(id("rv_chat_list"));
    until(() -> list.getAdapter().getItemCount() == 2);
    assertEquals("How high is the top shelf?", message(list, 0));
    assertEquals("At most 1.8 m.", message(list, 1));
    assertEquals(View.GONE, chat.findViewById(id("ll_welcome")).getVisibility());

    ((EditText) chat.findViewById(id("message_edit_text"))).setText("And the bottom one?");
    chat.findViewById(id("send_btn")).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // The message, then the reply's place.
    assertEquals(4, list.getAdapter().getItemCount());
    assertEquals("And the bottom one?", message(list, 2));
    assertEquals("", ((EditText) chat.findViewById(id("message_edit_text"))).getText().toString());
    // The stand-in takes no socket: once the connection fails, the send button is on again.
    until(() -> chat.findViewById(id("send_btn")).isEnabled());
  }

  /**
   * The certificate records screen's report button opens the statistics with the certificate types it loaded; the
   * report asks for the signed-in user's group (User.groupId) and shows that group's staff rows from the stand-in.
   */
  @Test
  public void theRecordsReportButtonOpensTheStatisticsOfTheUsersGroup() throws Exception {
    User user = signIn();
    backend("teldatro-organize/certificate/saveCertificateUserExcelData", "{\"groupId\":\"" + user.groupId
        + "\",\"certificateTypeId\":3,\"certificateName\":\"Health\",\"userList\":[{\"userId\":\"41\",\"userName\":\"Wendy\",\"status\":1}]}");
    backend("teldatro-organize/certificate/saveCertificateUserExcelData", "{\"groupId\":\"other-" + user.groupId
        + "\",\"certificateTypeId\":3,\"certificateName\":\"Health\",\"userList\":[{\"userId\":\"42\",\"userName\":\"Otto\",\"status\":1}]}");
    backend("teldatro-organize/certificate/saveCertificate", "{\"certificateName\":\"Health\",\"fieldId\":3,\"number\":1,\"isFronzen\":0,\"edit\":true,\"abnormal\":false,\"status\":1}");
    Bundle extras = new Bundle();
    extras.putString("STORE_ID", "12");
    extras.putString("STORE_NAME", "North");
    extras.putInt("FIELD_ID", 3);
    extras.putString("TITLE_CERTIFICATE", "Health");
    OvoRouter.build("/lib_certificates/CertificatesRecordActivity").with(extras).navigation(app);
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity records = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    // The report button opens the report once the certificate types (the stand-in's) have loaded.
    until(() -> {
      records.findViewById(id("tv_statistic_report")).performClick();
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    Intent open = shadowOf(app).peekNextStartedActivity();
    assertEquals("3", open.getStringExtra("FILEDID_STR"));
    assertEquals("12", open.getStringExtra("DEP_ID"));
    Activity report = next();
    assertEquals("StatisticReportActivity", report.getClass().getSimpleName());
    View root = report.getWindow().getDecorView();
    until(() -> texts(root).contains("Wendy"));
    assertFalse(texts(root).contains("Otto"));
  }
}
