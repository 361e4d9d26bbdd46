package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.activity.CruiseCommitNewActivity;
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo;
import com.teldatro.lib_patrol_shop.model.CruiseTaskState;
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper;
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel;
import com.teldatro.model.cruise.CruiseShopDBviewListObj;
import com.teldatro.model.cruise.CruiseShopObj;
import com.teldatro.model.cruise.linkage.ElemeGroupedItem;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.result.ShopListObj;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

  /** An item the check screen marked not passed is listed when the commit screen's not-passed count is tapped. */
  @Test
  public void theNotPassedItemHandedOverByTheCheckScreenShowsInTheCommitScreensErrorList() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String url = TestBackend.pointAt(app);
    call(url, "shopweb-check/live-check-task-model/saveLiveTaskScoreV2", "id=57&passCount=0&notPassCount=1&notWorkCount=0");
    FragmentActivity check = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CruiseTaskState state = new CruiseTaskState();
    state.setTaskId("57");
    state.setShopId("12");
    state.setCheckType(1);
    CruiseShopDBviewListObj door = new CruiseShopDBviewListObj("301");
    door.setViewShopName("Door clean");
    door.setParentEvaluationId("30");
    door.setParentViewShopName("Entrance");
    door.setViewShopStatus(0); // not passed
    CruiseShopViewModel checked = new CruiseShopViewModel();
    checked.getDetailList().setValue(List.of(new ElemeGroupedItem(door))); // the check screen's item list
    CruiseShopFragmentHelper.INSTANCE.goToCruiseCommitActivity(check, false, state, new ShopListObj(),
        new CruisePlanInfo(), 0L, null, checked);

    CruiseCommitNewActivity commit = Robolectric.buildActivity(CruiseCommitNewActivity.class,
        shadowOf(check).getNextStartedActivity()).setup().get();
    TextView notPass = commit.findViewById(R.id.wrong_tv);
    TestBackend.await(() -> "1".contentEquals(notPass.getText()));
    notPass.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView errors = commit.findViewById(R.id.swipe_recycler_view);
    assertEquals(2, errors.getAdapter().getItemCount()); // the item's group "Entrance" and the item
  }

  /** The stand-in's bonus of 30 for task 41, opened in its sheet and saved unedited, stays 30. */
  @Test
  public void savingTheLoadedRewardUneditedKeepsItsAmount() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String url = TestBackend.pointAt(app);
    call(url, "shopweb-check/rp/saveTplManual", "taskId=41&amount=30&remark=Clean+shelves");

    FragmentActivity check = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CruiseTaskState state = new CruiseTaskState();
    state.setTaskId("41");
    state.setShopId("12");
    CruiseShopObj task = new CruiseShopObj("41");
    task.setConfigSnap("{\"manualRp\":true}"); // rewards and punishments switched on
    CruiseShopViewModel checked = new CruiseShopViewModel();
    checked.getDetailList().setValue(new ArrayList<>());
    CruiseShopFragmentHelper.INSTANCE.goToCruiseCommitActivity(check, false, state, new ShopListObj(),
        new CruisePlanInfo(), 0L, task, checked);
    CruiseCommitNewActivity commit = Robolectric.buildActivity(CruiseCommitNewActivity.class,
        shadowOf(check).getNextStartedActivity()).setup().get();
    TextView money = commit.findViewById(R.id.reward_money_tv);
    TestBackend.await(() -> money.getText().toString().endsWith(" 30"));

    commit.findViewById(R.id.edit_reward_ib).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    ShadowDialog.getLatestDialog().findViewById(R.id.save_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(commit.getString(R.string.scheme_award_all, "", "30"), money.getText().toString());
    TextView tag = commit.findViewById(R.id.reward_money_tag);
    assertEquals(commit.getString(R.string.bonus), tag.getText().toString());
  }
}
