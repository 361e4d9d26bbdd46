package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.utils.EasyDataStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store choice and the store manager open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class StoreChoiceAndManagerTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "frank");
    OvoRouter.INSTANCE.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Closes a Home a test started (it would take the next test's events). */
  @After
  public void closeHome() {
    new HomeStartTest().closeApp();
  }

  /** Home's Store tab, its Organization page: the top node of the stored org tree, then its two stores. */
  @Test
  public void theStoreTabsOrganizationPageShowsTheOrgTree() throws Exception {
    HomeStartTest.signIn(app, "frank");
    // the org tree as its reads list it: nodes {id, pid, name}, an organisation's id "O...", a store's "S_<id>"
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-organize/treeNode/saveOrganizesTrees").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(("[{\"id\":\"O71\",\"name\":\"Head office\"},{\"id\":\"S_71\",\"pid\":\"O71\",\"name\":\"North store\"},"
          + "{\"id\":\"S_72\",\"pid\":\"O71\",\"name\":\"South store\"}]").getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) HomeStartTest.startApp(app);
    ((ViewGroup) home.getMTabGroup().getChildAt(0)).getChildAt(1).performClick();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      ViewGroup tabs = home.findViewById(R.id.ll_tab_container);
      return tabs != null && tabs.getChildCount() > 2;
    });
    ((ViewGroup) home.findViewById(R.id.ll_tab_container)).getChildAt(2).performClick();
    View page = home.getWindow().getDecorView();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      page.layout(0, 0, 1080, 1920);
      return StandInListAnswersTest.shows(page, "Head office") && StandInListAnswersTest.shows(page, "North store")
          && StandInListAnswersTest.shows(page, "South store");
    });
  }

  @Test
  public void storeChoiceOpensAsCommonIntentUtilsOpensIt() throws Exception {
    // CommonIntentUtils.goToStoreChoose: INTENT_TYPE and "105" (show closed shops).
    Bundle extras = new Bundle();
    extras.putInt("INTENT_TYPE", 0);
    extras.putBoolean("105", true);
    assertEquals("StoreChooseActivity",
        open("/lib_store_choose/StoreChooseActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theStoreManagerOpensThroughItsRoute() throws Exception {
    assertEquals("StoreManagerActivity",
        open("/lib_store_manager/StoreManagerActivity", new Bundle()).getClass().getSimpleName());
  }
}
