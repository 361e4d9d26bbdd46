package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.activity.CruiseCommitNewActivity;
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo;
import com.teldatro.lib_patrol_shop.model.CruiseTaskState;
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper;
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.result.ShopListObj;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store patrol: the commit screen of a patrol check, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatrolCommitScreenTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Sends one request to the stand-in (a form post writes, a get reads) and returns its answer. */
  private static String call(String baseUrl, String path, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    if (form != null) {
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = c.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
    }
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * The check screen's helper opens the commit screen for a remote check of task 41: it shows the
   * task's result counts the stand-in holds; submitting takes one location fix and sends the commit
   * for that task.
   */
  @Test
  public void theCommitScreenShowsTheTaskSummaryAndSubmittingSendsTheCommit() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String url = TestBackend.pointAt(app);
    call(url, "shopweb-check/live-check-task-model/saveLiveTaskScoreV2",
        "id=41&passCount=7&notPassCount=2&notWorkCount=1&realScore=88&score=88&scoreStr=88%2F100");

    FragmentActivity check = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CruiseTaskState state = new CruiseTaskState();
    state.setTaskId("41");
    state.setShopId("12");
    state.setCheckType(1);
    ShopListObj shop = new ShopListObj();
    shop.setName("Shop North");
    CruiseShopViewModel checked = new CruiseShopViewModel();
    checked.getDetailList().setValue(new ArrayList<>()); // the check screen's item list, handed over through SPUtils
    CruiseShopFragmentHelper.INSTANCE.goToCruiseCommitActivity(check, false, state, shop,
        new CruisePlanInfo(), 0L, null, checked);
    Intent opened = shadowOf(check).getNextStartedActivity();

    CruiseCommitNewActivity commit = Robolectric.buildActivity(CruiseCommitNewActivity.class, opened).setup().get();
    TextView pass = commit.findViewById(R.id.right_tv);
    TextView notPass = commit.findViewById(R.id.wrong_tv);
    TestBackend.await(() -> "7".contentEquals(pass.getText()));
    assertEquals("2", notPass.getText().toString());

    commit.findViewById(R.id.commit_tv).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    DefLocation here = new DefLocation();
    here.setAddress("North Street 1");
    EventBus.getDefault().post(new LocationChangeEvent(here, 1002, false, null));
    TestBackend.await(() -> {
      try {
        return call(url, "shopweb-check/live-check-task-model/getLiveTask?id=41", null).contains("\"id\":\"41\"");
      } catch (Exception e) {
        return false;
      }
    });
    // The stand-in's answer to the commit brings up the result (or closes the screen).
    TestBackend.await(() -> commit.isFinishing()
        || commit.getSupportFragmentManager().findFragmentByTag("dialogFragment") != null);
  }
}
