package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.MessageAbnormalFlowActivity;
import com.teldatro.scheduling.activity.AttendancePersonListActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared list layout's toolbar: the screens that bind the toolbar onto activity_base_pull_refresh open
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedListToolbarTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Class<? extends Activity> screenClass, Intent intent) {
    Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** An occupancy push (type 90) opens the abnormal flow messages: its title, and the shop each message's content names. */
  @Test
  public void occupancyMessagesShowTheirTitleAndTheShopTheStandInHolds() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String base = TestBackend.pointAt(app);
    String record = "{\"messageType\":\"Shop_Occupancy_Notify\",\"objectType\":\"Shop_Occupancy_Notify\","
        + "\"content\":\"{\\\"depName\\\":\\\"Shop North\\\",\\\"pushDetail\\\":\\\"Full\\\",\\\"pushTime\\\":\\\"10:00\\\"}\"}";
    // The screen asks for page 1 as index=1, which the stand-in reads as a page number (no page's start): both records are on it.
    for (int i = 0; i < 2; i++) {
      HttpURLConnection c = (HttpURLConnection) new URL(base
          + "shopweb-passengerflow/message/saveUnreadMessagesListByUserAndMessageType").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(record.getBytes(StandardCharsets.UTF_8));
      }
      assertEquals(200, c.getResponseCode());
    }
    Activity screen = start(MessageAbnormalFlowActivity.class,
        new Intent(app, MessageAbnormalFlowActivity.class).putExtra("type", "Shop_Occupancy_Notify"));
    TextView title = screen.findViewById(R.id.toolbar_title);
    assertEquals(app.getString(R.string.message_occupancy_title), title.getText().toString());
    RecyclerView list = screen.findViewById(R.id.recycleview);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getChildCount() > 0;
    });
    TextView shop = list.getChildAt(0).findViewById(R.id.tv_abnormal_shop_name);
    assertEquals("Shop North", shop.getText().toString());
  }

  /** A group's member count opens the person list with the names as SHIFT_USERS; the toolbar's back closes it. */
  @Test
  public void thePersonListShowsTheNamesItIsGivenAndItsBackCloses() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    Activity screen = start(AttendancePersonListActivity.class, new Intent(app, AttendancePersonListActivity.class)
        .putExtra("SHIFT_USERS", "[\"Ann Lee\",\"Bo Chen\"]"));
    RecyclerView list = screen.findViewById(com.teldatro.scheduling.R.id.recycleview);
    assertEquals(2, list.getAdapter().getItemCount());
    TextView first = list.getChildAt(0).findViewById(com.teldatro.scheduling.R.id.item_textview);
    assertEquals("Ann Lee", first.getText().toString());
    Toolbar toolbar = screen.findViewById(com.teldatro.scheduling.R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    assertTrue(screen.isFinishing());
  }
}
