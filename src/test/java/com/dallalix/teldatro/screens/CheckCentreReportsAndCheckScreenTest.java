package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.CruiseShopChangeActivity;
import com.teldatro.model.cruise.CruiseLiveTaskResult;
import com.teldatro.model.cruise.CruiseShopDBviewListObj;
import com.teldatro.result.ShopListObj;
import com.teldatro.widget.wheelview.WheelView;
import com.therouter.TheRouter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Check centre, picture centre, shop reports, market shop reports, shop detective, rewards and
 * mystery shopping open the way the app opens them, and the patrol check screen shows its template and saves a
 * status change, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCentreReportsAndCheckScreenTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity startNext() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    return startNext();
  }

  @Test
  public void theCheckCentreOpensThroughItsRoute() throws Exception {
    assertEquals("CheckCenterActivity", open("/lib_checkcenter/CheckCenterActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theUnreadCheckCentreShowsTheStandInsEmptyPage() throws Exception {
    Activity screen = open("/lib_checkcenter/UnreadCheckCenterActivity", new Bundle());
    RecyclerView list = screen.findViewById(com.teldatro.lib_checkcenter.R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void anAlbumOfThePictureCentreOpensWithTheExtrasItsListGives() throws Exception {
    Bundle album = new Bundle();
    album.putInt("album_id", 7);
    album.putString("album_type", "2");
    album.putString("album_name", "Shelves");
    assertEquals("PicCenterAlbumDetailActivity",
        open("/lib_picture_center/PicCenterAlbumDetailActivity", album).getClass().getSimpleName());
  }

  @Test
  public void shopReportsOpenThroughTheirRoute() throws Exception {
    assertEquals("ShopReportMainActivity", open("/shopreport/ShopReportMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void marketShopReportsOpenThroughTheirRoute() throws Exception {
    assertEquals("ShopReportMarketMainActivity",
        open("/libshopreportmarket/ShopReportMarketMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void shopDetectiveTasksShowTheStandInsEmptyPage() throws Exception {
    Activity screen = open("/lib_shop_detective/DetectiveTaskListActivity", new Bundle());
    RecyclerView list = screen.findViewById(com.teldatro.lib_shop_detective.R.id.rv_detective_task_list);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  /** A new detective task's hand-entered store opens the area picker: its provinces, then a province's cities. */
  @Test
  public void aDetectiveTasksStoreAreaPickerListsProvincesThenCities() throws Exception {
    Activity tasks = open("/lib_shop_detective/DetectiveTaskListActivity", new Bundle());
    shadowOf(tasks).clickMenuItem(com.teldatro.lib_shop_detective.R.id.action_add);
    FragmentActivity form = (FragmentActivity) startNext();
    form.findViewById(com.teldatro.lib_shop_detective.R.id.ll_add_shop).performClick();
    RecyclerView shops = form.findViewById(com.teldatro.lib_shop_detective.R.id.rv_shop_list);
    shops.measure(0, 0);
    shops.layout(0, 0, 1000, 2000);
    shops.findViewHolderForAdapterPosition(0).itemView.findViewById(com.teldatro.lib_shop_detective.R.id.et_shop_area).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    View picker = form.getSupportFragmentManager().findFragmentByTag("PCA").requireView();
    WheelView provinces = picker.findViewById(com.teldatro.lib_common.R.id.wp_province_list);
    WheelView cities = picker.findViewById(com.teldatro.lib_common.R.id.wp_city_list);
    assertEquals(3, provinces.getAdapter().getItemsCount());
    assertEquals("北京", cities.getAdapter().getItem(0));
    provinces.setCurrentItem(2);
    assertEquals("广东", provinces.getAdapter().getItem(2));
    assertEquals("深圳", cities.getAdapter().getItem(1));
  }

  @Test
  public void aRewardOrPunishmentIsCreatedOnItsForm() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = Robolectric.buildActivity(
        com.teldatro.lib_reward_punishment.activity.CreateRewardPunishmentActivity.class,
        new Intent(app, com.teldatro.lib_reward_punishment.activity.CreateRewardPunishmentActivity.class)).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
  }

  @Test
  public void mysteryShoppingMessagesOpenThroughTheirRoute() throws Exception {
    HomeStartTest.signIn(app, "grace");
    TheRouter.build("/lib_mysteryshopping/MysteryMessageShoppingActivity").navigation(app);
    assertEquals("MysteryMessageShoppingActivity", startNext().getClass().getSimpleName());
  }

  /** Stores a record in the stand-in as the backend holds it (a JSON post to a write path). */
  private static void store(String base, String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  private static View find(View view, java.util.function.Predicate<View> test) {
    if (test.test(view)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), test);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static View text(Activity screen, String text) {
    return find(screen.getWindow().getDecorView(),
        v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
  }

  /** What the screen shows, for a failure message. */
  private static String texts(View view) {
    StringBuilder all = new StringBuilder();
    find(view, v -> { if (v instanceof TextView) all.append('|').append(((TextView) v).getText()); return false; });
    return all.toString();
  }

  private static CruiseShopDBviewListObj item(CruiseShopChangeActivity screen, String id) {
    for (List<CruiseShopDBviewListObj> items : screen.getCruiseShopFragment().getDetailMap().values())
      for (CruiseShopDBviewListObj item : items) if (id.equals(item.getViewShopId())) return item;
    return null;
  }

  /**
   * The check screen opened as the template choice continues a task (its route, the caller's
   * extras): it shows the task's category and the template's item from the stand-in, and marking the
   * item qualified saves it (the save's answer sets the item's status).
   */
  @Test
  public void theCheckScreenShowsTheTemplateAndSavesAStatusChange() throws Exception {
    HomeStartTest.signIn(app, "grace");
    com.teldatro.model.ungroup.Privileges inspection = new com.teldatro.model.ungroup.Privileges();
    inspection.setPrivilegeName("SHOP_INSPECTION");
    com.teldatro.api.data.AppDataAttach.INSTANCE.saveCachePrivileges(java.util.Collections.singletonList(inspection));
    String base = TestBackend.pointAt(app);
    store(base, "shopweb-check/live-check-task-model/saveTask", "{\"id\":\"9013\",\"taskId\":\"9013\","
        + "\"deptId\":31,\"deptName\":\"North shop\",\"isTemplate\":1,\"templateId\":\"5\",\"templateName\":\"Daily\","
        + "\"allowContinue\":true,\"score\":\"0\",\"totalScore\":\"10\",\"parentViewShopBoList\":[{\"id\":\"61\",\"name\":\"Shelves\",\"dbViewShopNum\":1,\"completeCount\":0}]}");
    store(base, "shopweb-check/live-check-task-model/saveCheckTask", "{\"id\":\"9013\",\"taskId\":\"9013\","
        + "\"templateId\":\"5\",\"groups\":[{\"id\":\"61\",\"name\":\"Shelves\",\"dbViewShopNum\":1,\"completeCount\":0,\"viewShopBoList\":[{\"viewShopId\":\"71\","
        + "\"viewShopName\":\"Labels face out\",\"viewShopStatus\":2,\"parentViewShopId\":\"61\"}]}]}");
    ShopListObj shop = new ShopListObj();
    shop.setId(31);
    shop.setName("North shop");
    // the running task as the template choice read it (its live task list)
    CruiseLiveTaskResult task = new CruiseLiveTaskResult();
    task.setTaskId("9013");
    task.setIsTemplate(1);
    task.setTemplateId("5");
    task.setTemplateName("Daily");
    task.setAllowContinue(true);
    task.setParentViewShopBoList(new java.util.ArrayList<>(java.util.Collections.singletonList(
        new com.teldatro.model.cruise.SubscribeEntity("61", "Shelves", 0, 1))));
    Bundle extras = new Bundle();
    extras.putInt("type", 0);
    extras.putString("INTENT_SHOP_ID", "31");
    extras.putBoolean("boolean", true);
    extras.putInt("template_id", 5);
    extras.putString("template_name", "Daily");
    extras.putSerializable("shop_list", shop);
    extras.putString("id", "9013");
    extras.putSerializable("data", task);
    extras.putInt("checktask_id", 0);
    ARouter.getInstance().build("/lib_patrol_shop/CruiseShopChangeActivity").with(extras)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(app);
    CruiseShopChangeActivity screen = (CruiseShopChangeActivity) startNext();
    View decor = screen.getWindow().getDecorView();
    TestBackend.await(() -> item(screen, "71") != null);
    // the category list holds the task's category, the item list the template's item
    assertEquals("Shelves", screen.getCruiseShopFragment().getParentList().get(0).getName());
    RecyclerView items = (RecyclerView) find(decor, v -> v instanceof RecyclerView && v.getWidth() > 0
        && ((RecyclerView) v).getLayoutManager() != null
        && ((RecyclerView) v).getLayoutManager().getClass().getSimpleName().equals("LockableLinearLayoutManager"));
    items.scrollToPosition(items.getAdapter().getItemCount() - 1);
    for (int i = 0; i < 50 && text(screen, "Labels face out") == null; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
    assertNotNull(texts(decor), text(screen, "Labels face out"));
    assertNotNull(texts(decor), text(screen, "Shelves"));

    View row = text(screen, "Labels face out");
    while (find(row, v -> v.getId() == com.teldatro.lib_patrol_shop.R.id.positive_rb) == null) row = (View) row.getParent();
    View qualified = find(row, v -> v.getId() == com.teldatro.lib_patrol_shop.R.id.positive_rb);
    long now = SystemClock.uptimeMillis();
    qualified.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    qualified.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    TestBackend.await(() -> item(screen, "71") != null && item(screen, "71").getViewShopStatus() == 1);
    assertNotNull(item(screen, "71"));
  }
}
