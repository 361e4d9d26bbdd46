package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.module.shop.activity.ShopManageActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.zeropage.activity.UserCenterActivity;
import com.teldatro.zeropage.activity.ZeroPageHomeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The zero page opens through its TheRouter path and shows its main tab; the shop management list opens
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeroPageAndShopManagementTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    return screen;
  }

  @Test
  public void theZeroPageOpensThroughItsRouteOnItsMainTab() throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build("/lib_zero_page/ZeroPageHomeActivity").navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    assertEquals(ZeroPageHomeActivity.class, screen.getClass());
    assertFalse(screen.isFinishing());
    assertNotNull(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
        .findFragmentById(com.teldatro.lib_zero_page.R.id.fl_content));
  }

  /** A user's centre (opened as a post's author icon opens it, with the author's id) lists the two posts stored for that user. */
  @Test
  public void aUsersCentreListsTheirTwoPosts() throws Exception {
    HomeStartTest.signIn(app, "grace");
    for (String title : new String[] {"Window display", "New shelf labels"}) {
      HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-community/post/saveUserPosts").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(("{\"accountId\":31,\"title\":\"" + title + "\",\"content\":\"\",\"createTime\":\"2026-12-01\",\"userName\":\"Ann\",\"likeCount\":0}").getBytes(StandardCharsets.UTF_8));
      }
      assertEquals(200, c.getResponseCode());
    }
    View root = start(new Intent(app, UserCenterActivity.class).putExtra("INTENT_TAG", 31)).getWindow().getDecorView();
    TestBackend.await(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return StandInListAnswersTest.shows(root, "Window display") && StandInListAnswersTest.shows(root, "New shelf labels");
    });
  }

  @Test
  public void theShopManagementListOpens() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = start(new Intent(app, ShopManageActivity.class));
    assertFalse(screen.isFinishing());
  }
}
