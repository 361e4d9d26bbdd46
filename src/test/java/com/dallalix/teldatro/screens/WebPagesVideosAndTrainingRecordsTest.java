package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_goods_train.activity.GoodsTrainRecordActivity;
import com.teldatro.lib_short_video.activity.VideoSquareActivity;
import com.teldatro.lib_short_video.fragment.ShortVideoFragment;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.scan.qrcode.TvDeviceListActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web pages, goods training records, short videos and TV devices: each opens as its caller opens it,
 * signed in against the backend stand-in, with the layout the code binds.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesVideosAndTrainingRecordsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private String signIn() throws Exception {
    HomeStartTest.signIn(app, "carla");
    // ARouter is one per process: point it at this test's Application.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    return TestBackend.pointAt(app);
  }

  /** Opens a route as its caller does and starts the screen it leads to. */
  private Activity route(String path, Bundle extras) throws Exception {
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    return start(shadowOf(app).getNextStartedActivity());
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** A page the training web page opens (HostJsScope.startNewWebPage): its title in the toolbar, its address loaded. */
  @Test
  public void aTrainingWebPageOpensANewPageWithItsTitle() throws Exception {
    String url = signIn() + "/mobile/course.html";
    Bundle b = new Bundle();
    b.putInt("WEBVIEW_TYPE", 0);
    b.putString("INTENT_URL_TAG", url);
    b.putString("INTENT_TITLE_TAG", "Course");
    Activity screen = route("/lib_base_webview/TrainWebViewActivity", b);
    assertEquals("Course", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_pro_webview)).getLastLoadedUrl());
  }

  /** A scanned address opens in the other web page (ScanCodeActivity: type 2012). */
  @Test
  public void aScannedAddressOpensInTheWebPage() throws Exception {
    String url = signIn() + "/mobile/scanned.html";
    Bundle b = new Bundle();
    b.putString("INTENT_URL_TAG", url);
    b.putInt("WEBVIEW_TYPE", 2012);
    Activity screen = route("/lib_base_webview/WebOtherActivity", b);
    assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_pro_webview)).getLastLoadedUrl());
  }

  /** The home's patrol statistics open the upload web page (type 772) with its app bar. */
  @Test
  public void patrolStatisticsOpenTheUploadWebPage() throws Exception {
    signIn();
    Bundle b = new Bundle();
    b.putInt("WEBVIEW_TYPE", 772);
    b.putString("INTENT_NAME_TAG", "%7B%7D");
    Activity screen = route("/lib_base_webview/UpLoadWebActivity", b);
    assertNotNull(screen.findViewById(R.id.web_upload_webview));
    assertNotNull(screen.findViewById(R.id.toolbar));
  }

  /** Goods training's record entry (GoodsTrainMainActivity) opens the record list. */
  @Test
  public void goodsTrainingRecordsOpenTheirList() throws Exception {
    signIn();
    Activity screen = start(new Intent(app, GoodsTrainRecordActivity.class));
    assertNotNull(screen.findViewById(R.id.recycleview));
    assertNotNull(screen.findViewById(R.id.smart_refresh_layout));
  }

  /** The short videos' square (ShortVideoActivity) opens its grid. */
  @Test
  public void theVideoSquareOpensItsGrid() throws Exception {
    signIn();
    Activity screen = start(new Intent(app, VideoSquareActivity.class));
    assertNotNull(screen.findViewById(R.id.recyclerview));
    assertEquals(app.getString(R.string.str_video_square), screen.getTitle().toString());
  }

  /** The short video list (the home's short video entry) shows a released video in its row. */
  @Test
  public void theShortVideoListShowsAReleasedVideo() throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(signIn() + "gold/video/release").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write("{\"id\":3,\"userId\":1,\"showName\":\"Ann\",\"content\":\"Shelf tour\",\"videoUrl\":\"v.mp4\"}".getBytes());
    assertEquals(200, c.getResponseCode());
    FragmentActivity screen = (FragmentActivity) route("/libshortvideo/ShortVideoActivity", new Bundle());
    RecyclerView list = screen.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ShortVideoFragment).findFirst().get().requireView().findViewById(R.id.recycleview);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter().getItemCount() > 0;
    });
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("@Ann", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("Shelf tour", ((TextView) row.findViewById(R.id.tv_introduce)).getText().toString());
  }

  /** The shop setting's TV entry opens the shop's TV devices. */
  @Test
  public void aShopsTvDevicesOpen() throws Exception {
    signIn();
    Activity screen = start(new Intent(app, TvDeviceListActivity.class).putExtra("INTENT_ROOT_ID_TAG", "7"));
    assertNotNull(screen.findViewById(R.id.recycleview));
    assertEquals(app.getString(R.string.title_device_list), screen.getTitle().toString());
  }
}
