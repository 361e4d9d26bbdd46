package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.teldatro.libworkgroup.activity.WorkGroupMainActivity;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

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
import org.robolectric.shadows.ShadowToast;

/** Home's module entries, followed from their entry (ModuleSwitchUtils.switchModule) against the stand-in, signed in. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record on the stand-in (JSON), as the app or an admin writes it. */
  private void post(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Calls the entry from the given screen and opens the screen it starts. */
  private Activity open(String type, Activity from) throws Exception {
    // ARouter is one per process: point it at this test's Application.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    ModuleSwitchUtils.switchModule(type, from);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent opened = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
  }

  /** Runs the main looper while the screen's answers come in. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(100);
    }
  }

  @Test
  public void theMallsDataShowsItsGoodsRankingAndEmptyTrend() throws Exception {
    HomeStartTest.signIn(app, "mona");
    post("mall/dataStatistics/saveGoodsRankingList", "{\"goodsName\":\"Rose\",\"number\":1,\"quantity\":3}");
    Activity screen = open("YUNJI_MALL_DATA", Robolectric.buildActivity(Activity.class).setup().get());
    RecyclerView goods = screen.findViewById(com.teldatro.lib_data_statistics.R.id.ll_content1)
        .findViewById(com.teldatro.lib_data_statistics.R.id.recycler_view);
    TestBackend.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1);
    settle();
    assertEquals(null, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theSalesRankingShowsItsStoresRanked() throws Exception {
    HomeStartTest.signIn(app, "pia");
    // The ranking reads its rows from data.data.records.
    post("shopweb-ipos/sales/saveDepartmentSalesRanking", "{\"deptName\":\"North store\",\"personnel\":3,\"dealNum\":5,\"orders\":7,\"total\":120.5,\"unit\":\"yuan\"}");
    Activity screen = open("TRACK_SALES_RANKING", Robolectric.buildActivity(Activity.class).setup().get());
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return StandInListAnswersTest.shows(screen.getWindow().getDecorView(), "North store");
    });
    assertEquals(null, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theProblemsStatisticsShowNoErrorWhenThereIsNoProblemYet() throws Exception {
    HomeStartTest.signIn(app, "nina");
    Activity screen = open("PROBLEM", Robolectric.buildActivity(Activity.class).setup().get());
    settle();
    assertEquals(null, ShadowToast.getTextOfLatestToast());
    assertEquals("0", ((TextView) screen.findViewById(com.teldatro.libproblem.R.id.tv_cover_stores)).getText().toString());
  }

  @Test
  public void aUserGivenTheHandoverBookPrivilegeOpensTheHandoverBook() throws Exception {
    HomeStartTest.signIn(app, "olga");
    // A user's privileges, stored as getPrivileges reads them (a list of privilegeName records).
    post("teldatro-privilege/privilege/savePrivileges", "[{\"privilegeName\":\"HANDOVER_BOOK_DETAILS_TAB\"}]");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    Activity home = HomeStartTest.startApp(app);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB");
    });
    while (shadowOf(app).getNextStartedActivity() != null) { }
    Activity screen = open("HANDOVER_BOOK", home);
    assertEquals(WorkGroupMainActivity.class, screen.getClass());
  }
}
