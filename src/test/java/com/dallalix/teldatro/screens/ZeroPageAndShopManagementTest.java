package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.module.shop.activity.ShopManageActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.zeropage.activity.ContentDetailActivity;
import com.teldatro.zeropage.activity.UserCenterActivity;
import com.teldatro.zeropage.activity.ZeroPageHomeActivity;
import com.teldatro.zeropage.adapter.CommentAdapter;
import com.teldatro.zeropage.model.CommentModel;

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

  /** Stores a record through the stand-in (a write of the path, the JSON as its body). */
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

  private static boolean lists(RecyclerView comments, String content) {
    for (CommentModel c : ((CommentAdapter) comments.getAdapter()).getList()) {
      if (content.equals(c.getContent())) return true;
    }
    return false;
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

  /** Loading more in a user's centre (21 posts: a page of 20, then one) adds the last post after the first page, and the footer stops loading. */
  @Test
  public void loadingMoreInAUsersCentreAddsTheLastPostAndStopsLoading() throws Exception {
    HomeStartTest.signIn(app, "grace");
    for (int i = 1; i <= 21; i++) {
      save("teldatro-community/post/saveUserPosts", "{\"accountId\":32,\"title\":\"Aisle post " + i + "\",\"content\":\"\",\"createTime\":\"2026-12-01\",\"userName\":\"Ann\",\"likeCount\":0}");
    }
    Activity screen = start(new Intent(app, UserCenterActivity.class).putExtra("INTENT_TAG", 32));
    RecyclerView posts = screen.findViewById(com.teldatro.lib_zero_page.R.id.rv_content);
    TestBackend.await(() -> posts.getAdapter().getItemCount() == 20);
    // the first page's own answer settles (the clock moved on) before the footer is pulled
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    SmartRefreshLayout refresh = screen.findViewById(com.teldatro.lib_zero_page.R.id.smart_refresh_layout);
    assertTrue(refresh.autoLoadMore());
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return posts.getAdapter().getItemCount() > 20;
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(21, posts.getAdapter().getItemCount());
    assertFalse(refresh.isLoading());
    View root = screen.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    assertTrue(StandInListAnswersTest.shows(root, "Aisle post 1"));
  }

  /** A post's "more comments" loads its comments 10 a page: two taps list the first 20 of its 25, page 2 after page 1. */
  @Test
  public void twoTapsOnMoreCommentsListTwoPagesOfComments() throws Exception {
    HomeStartTest.signIn(app, "grace");
    StringBuilder firstThree = new StringBuilder();
    for (int i = 1; i <= 25; i++) {
      String comment = "{\"postId\":9102,\"userId\":7,\"userName\":\"Ann\",\"content\":\"Comment " + i + "\",\"createTime\":\"2026-12-01\",\"likeCount\":0}";
      save("teldatro-community/comment/saveComment", comment);
      if (i <= 3) firstThree.append(i > 1 ? "," : "").append(comment);
    }
    // the detail carries the first three comments and the total, as the backend's does
    save("teldatro-community/post/savePost", "{\"postId\":9102,\"userId\":7,\"title\":\"Spring window\",\"createTime\":\"2026-12-01\",\"userName\":\"Ann\",\"likeCount\":0,\"comments\":{\"total\":25,\"list\":[" + firstThree + "]}}");
    Activity screen = start(new Intent(app, ContentDetailActivity.class).putExtra("INTENT_TAG", 9102));
    RecyclerView comments = screen.findViewById(com.teldatro.lib_zero_page.R.id.rv_comment);
    View more = screen.findViewById(com.teldatro.lib_zero_page.R.id.tv_comment_more);
    TestBackend.await(() -> comments.getAdapter().getItemCount() == 3);
    more.performClick();
    TestBackend.await(() -> lists(comments, "Comment 10"));
    more.performClick();
    TestBackend.await(() -> lists(comments, "Comment 20"));
    assertEquals(20, comments.getAdapter().getItemCount());
    assertEquals("Comment 1", ((CommentAdapter) comments.getAdapter()).getList().get(0).getContent());
  }

  @Test
  public void theShopManagementListOpens() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = start(new Intent(app, ShopManageActivity.class));
    assertFalse(screen.isFinishing());
  }
}
