package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.scan.qrcode.RegisterTvDeviceActivity;
import com.teldatro.scan.qrcode.TvDeviceListActivity;
import com.teldatro.train.download.DownloadManager;
import com.teldatro.train.ui.mine.activity.DownloadManageActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scanned TV device is registered with the backend, and training's download queue runs once the
 * Application has started it.
 */
@RunWith(RobolectricTestRunner.class)
public class TvDeviceAndTrainingDownloadsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private String signIn() throws Exception {
    HomeStartTest.signIn(app, "app5");
    return TestBackend.pointAt(app);
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** A scanned TV box (CaptureActivity's "mac;type" code) is registered and the shop's device list opens. */
  @Test
  public void aScannedTvDeviceIsRegistered() throws Exception {
    String url = signIn();
    Activity screen = start(new Intent(app, RegisterTvDeviceActivity.class).putExtra("INTENT_TAG_MAC", "AA:BB:CC:DD:EE:01")
        .putExtra("INTENT_TAG_TYPE", "2").putExtra("INTENT_ROOT_ID_TAG", "7").putExtra("INTENT_FROM", "1"));
    screen.findViewById(com.teldatro.scan.R.id.register_tv_device_btn_reg).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent list = shadowOf(app).getNextStartedActivity();
    assertEquals(TvDeviceListActivity.class.getName(), list.getComponent().getClassName());
    assertEquals("7", list.getStringExtra("INTENT_ROOT_ID_TAG"));
    HttpURLConnection c = (HttpURLConnection) new URL(url + "service/getDeviceList.action").openConnection();
    try (InputStream in = c.getInputStream()) {
      String sent = new String(in.readAllBytes(), "UTF-8");
      assertTrue(sent, sent.contains("AA:BB:CC:DD:EE:01"));
    }
  }

  /** The download centre's queue lists the training downloads kept by the manager the Application started. */
  @Test
  public void theDownloadQueueListsItsTasks() throws Exception {
    String url = signIn();
    DownloadManager.getInstance().newTask(url + "files/a.pdf", "a.pdf", app.getCacheDir() + "/q/a.pdf").create();
    Activity screen = start(new Intent(app, DownloadManageActivity.class));
    // The queue is the second tab; its list loads when the tab is shown.
    ((ViewPager) screen.findViewById(com.teldatro.train.R.id.vp_download_page)).setCurrentItem(1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    RecyclerView queue = screen.findViewById(com.teldatro.train.R.id.rv_download_task);
    assertEquals(1, queue.getAdapter().getItemCount());
  }
}
