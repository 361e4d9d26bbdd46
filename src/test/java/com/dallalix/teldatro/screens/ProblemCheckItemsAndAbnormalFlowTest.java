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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.MessageAbnormalFlowActivity;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.libproblem.activity.CheckCategoryActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.utils.EasyDataStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Problem categories with their check items, the abnormal flow messages and the problem statistics card
 * against the stand-in, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemCheckItemsAndAbnormalFlowTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  /** Stores a record in the stand-in (a JSON post to a write path). */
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

  private Activity start(Intent intent) throws Exception {
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent);
    opened.add(controller);
    Activity screen = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Opens a route as its callers do and starts the screen it leads to. */
  private Activity open(String path, Bundle extras) throws Exception {
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Lets the screen's answers arrive until the text view shows the text. */
  private static void awaitText(TextView view, String text) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return text.equals(view.getText().toString());
    });
  }

  @After
  public void close() {
    AppDataAttach.INSTANCE.clearCachePrivileges();
    for (ActivityController<? extends Activity> c : opened) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
  }

  /** The check item picker (its route, no extras) lists the stand-in's main categories and the first one's check items. */
  @Test
  public void theCategoriesAndTheFirstOnesCheckItemsAreListed() throws Exception {
    HomeStartTest.signIn(app, "hana");
    save("shopweb-check/dbviewshop/saveMainItemsByEnterpriseId", "{\"id\":\"41\",\"name\":\"Cold chain\"}");
    save("shopweb-check/dbviewshop/saveSubItemsByMainItemId",
        "{\"parentViewShopId\":\"41\",\"data\":[{\"id\":\"7\",\"name\":\"Freezer below -18\"}]}");
    Activity screen = open("/libproblem/ProblemCategoryActivity", new Bundle());
    ListView categories = screen.findViewById(com.teldatro.libproblem.R.id.problem_category_list_view);
    ListView items = screen.findViewById(com.teldatro.libproblem.R.id.problem_category_list_view_detail);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return categories.getAdapter().getCount() > 0 && items.getAdapter().getCount() > 0;
    });
    View row = categories.getAdapter().getView(0, null, categories);
    assertEquals("Cold chain", ((TextView) row.findViewById(com.teldatro.libproblem.R.id.item_info_list_item)).getText().toString());
    assertEquals(1, items.getAdapter().getCount());
    View item = items.getAdapter().getView(0, null, items);
    assertEquals("Freezer below -18", ((TextView) item.findViewById(com.teldatro.libproblem.R.id.item_info_list_item)).getText().toString());
  }

  /** An occupancy push opens the abnormal flow messages; page 1 (index=1) starts with the first message. */
  @Test
  public void theAbnormalFlowListStartsWithItsFirstMessage() throws Exception {
    HomeStartTest.signIn(app, "hana");
    for (String shop : new String[] {"Shop First", "Shop Second"}) {
      save("shopweb-passengerflow/message/saveUnreadMessagesListByUserAndMessageType",
          "{\"messageType\":\"Shop_Occupancy_Notify\",\"objectType\":\"Shop_Occupancy_Notify\",\"content\":\"{\\\"depName\\\":\\\""
              + shop + "\\\",\\\"pushDetail\\\":\\\"Full\\\",\\\"pushTime\\\":\\\"10:00\\\"}\"}");
    }
    // NotificationSwitchUtils (type 90) starts it by class; the push opens it by its route /app/MessageAbnormalFlowActivity.
    Activity screen = start(new Intent(app, MessageAbnormalFlowActivity.class).putExtra("type", "Shop_Occupancy_Notify"));
    RecyclerView list = screen.findViewById(R.id.recycleview);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
    });
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Shop First", ((TextView) list.getChildAt(0).findViewById(R.id.tv_abnormal_shop_name)).getText().toString());
  }

  /** The home's problem statistics card (statistics privilege only, "boolean" true) shows the stand-in's status counts. */
  @Test
  public void theStatisticsCardShowsTheStandInsCounts() throws Exception {
    HomeStartTest.signIn(app, "hana");
    AppDataAttach.INSTANCE.clearCachePrivileges();
    EasyDataStore.INSTANCE.putData(app, "TeldatroCachePrivileges", "[{\"privilegeName\":\"PROBLEM_DATA_MANAGE\"}]");
    save("check-report/rectDashboard/saveStatusDistribution",
        "{\"totalNum\":20,\"toAppealNum\":3,\"toRectificationNum\":5,\"toApprovalNum\":2,\"toRecheckNum\":1,\"completedNum\":6}");
    save("check-report/rectDashboard/saveSummary", "{\"deptNum\":4,\"unfinishedDeptNum\":2,\"unfinishedUserNum\":3}");
    Bundle extras = new Bundle();
    extras.putBoolean("boolean", true);
    Activity centre = open("/libproblem/ProblemChangeActivity", extras);
    awaitText(centre.findViewById(com.teldatro.libproblem.R.id.tv_overview_sum_num), "11");
    awaitText(centre.findViewById(com.teldatro.libproblem.R.id.tv_cover_stores), "4");
  }

  /** The problem form's check item row opens the check item choice (boolean_three, not by user): its template tab lists both stored templates. */
  @Test
  public void theProblemFormsCheckItemChoiceListsTheTemplates() throws Exception {
    HomeStartTest.signIn(app, "hana");
    save("shopweb-check/live-check-task-model/saveCheckTemplatesApp", "{\"id\":31,\"name\":\"Hygiene round\",\"isOpen\":1,\"deleted\":0}");
    save("shopweb-check/live-check-task-model/saveCheckTemplatesApp", "{\"id\":32,\"name\":\"Opening check\",\"isOpen\":1,\"deleted\":0}");
    Activity form = open("/libproblem/ProblemCreateActivity", new Bundle());
    // ARouter is one per process: point it at this test's Application (the row navigates without a context)
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    form.findViewById(com.teldatro.libproblem.R.id.ll_select_check_item).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity choice = start(shadowOf(app).getNextStartedActivity());
    WorkOrdersPosAndDataBoardTest.awaitShown(choice.findViewById(com.teldatro.libproblem.R.id.fl_template), "Hygiene round", "Opening check");
  }

  /**
   * The problem filter's check item choice (ProblemFilterFragment: its selection, multiple, by the user's privilege) lists
   * the open template, not the closed one until its menu's "closed" choice.
   */
  @Test
  public void theFiltersTemplateChoiceListsTheClosedTemplateAfterItsMenusChoice() throws Exception {
    HomeStartTest.signIn(app, "hana");
    save("shopweb-check/checkTemplate/saveDataQueryVisibilityTemplate", "{\"id\":35,\"name\":\"Night round\",\"isOpen\":1,\"deleted\":0}");
    save("shopweb-check/checkTemplate/saveDataQueryVisibilityTemplate", "{\"id\":36,\"name\":\"Old layout\",\"isOpen\":0,\"deleted\":0}");
    Activity choice = start(new Intent(app, CheckCategoryActivity.class).putExtra("data", new ArrayList<>())
        .putExtra("boolean", true).putExtra("template_search_by_user", true));
    View templates = choice.findViewById(com.teldatro.libproblem.R.id.fl_template);
    WorkOrdersPosAndDataBoardTest.awaitShown(templates, "Night round");
    assertFalse(WorkOrdersPosAndDataBoardTest.shows(templates, "Old layout"));
    templates.findViewById(com.teldatro.libproblem.R.id.btv_module).performClick();
    shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.teldatro.libproblem.R.id.ll_all).performClick();
    WorkOrdersPosAndDataBoardTest.awaitShown(templates, "Night round", "Old layout");
  }
}
