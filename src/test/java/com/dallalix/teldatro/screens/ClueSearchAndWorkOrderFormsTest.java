package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.crm.activity.ClueActivity;
import com.teldatro.lib_create_order.activity.AddServiceActivity;
import com.teldatro.lib_crm_work_order.ui.activity.StoresListActivity;
import com.teldatro.lib_customer_manager.ui.CustomerManagerSearchActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.alibaba.fastjson.JSON;
import com.teldatro.model.ungroup.ServerUrlModel;
import com.teldatro.utils.EasyDataStore;
import org.json.JSONObject;

import java.io.InputStream;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The clue list, the customer search, a work order's service row and the dynamic form work orders, each
 * opened as its caller opens it, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClueSearchAndWorkOrderFormsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  @After
  public void closeScreens() {
    for (ActivityController<? extends Activity> c : opened) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // a screen that already finished
      }
    }
  }

  /** The CRM home's sales funnel card (CrmHomeCardListFragment) opens the clue list with its filter drawer. */
  @Test
  public void theClueListShowsMyClues() throws Exception {
    save("api/crm/cluing/v1/saveMyCluingList", "{\"id\":6,\"companyName\":\"Maple Deli\",\"province\":\"Anhui\",\"city\":\"Hefei\"}");
    awaitShown(open(ClueActivity.class, new Intent()), "Maple Deli");
  }

  /** A clue's next contact time that is not midnight is shown as it is, not as "-". */
  @Test
  public void aClueShowsItsNextContactTime() throws Exception {
    save("api/crm/cluing/v1/saveMyCluingList", "{\"id\":8,\"companyName\":\"Birch Bakery\",\"nextContactTime\":\"2026-12-30 14:30:00\"}");
    awaitShown(open(ClueActivity.class, new Intent()),
        app.getString(com.teldatro.crm.R.string.crm_next_handle_time) + "2026-12-30 14:30:00");
  }

  /** The customer manager's search entry (CustomerManagerActivity) lists the customers found. */
  @Test
  public void theCustomerSearchListsCustomers() throws Exception {
    save("mall/customerManagement/save", "{\"id\":4,\"name\":\"Nora Lee\",\"phone\":\"13800000001\"}");
    awaitShown(open(CustomerManagerSearchActivity.class, new Intent()), "Nora Lee");
  }

  /** The work order's add-service row (WorkOrderDetailActivity): a row with no service chosen is refused. */
  @Test
  public void aServiceRowWithoutItsServiceIsRefused() throws Exception {
    Activity screen = open(AddServiceActivity.class,
        new Intent().putExtra("SMART_WORK_DEP_ID", 1).putExtra("WORK_ORDER", 5));
    awaitShown(screen, "--");
    screen.findViewById(com.teldatro.lib_create_order.R.id.ll_create_service).performClick();
    assertEquals(app.getString(com.teldatro.lib_create_order.R.string.no_service_items), ShadowToast.getTextOfLatestToast());
  }

  /** The CRM work order's store choice (WorkOrderManager.openStores, from the order form's store row, with the enterprise's id) lists its stores. */
  @Test
  public void theWorkOrdersStoreChoiceListsTheStores() throws Exception {
    save("api/crm/customerDept/v1/saveDept", "{\"deptId\":71,\"deptName\":\"Elm Court\"}");
    save("api/crm/customerDept/v1/saveDept", "{\"deptId\":72,\"deptName\":\"Fir Lane\"}");
    Activity screen = open(StoresListActivity.class, new Intent().putExtra("id", 5));
    awaitShown(screen, "Elm Court");
    awaitShown(screen, "Fir Lane");
  }

  /** The work page's dynamic form entry (ManagerFragment) opens the form's work orders under its name. */
  @Test
  public void theDynamicFormOrdersOpenUnderTheFormsName() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt("id", 3);
    extras.putString("type", "Repairs");
    extras.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0);
    extras.putBoolean("INTENT_BOOLEAN_ENABLE_QUERY", false);
    extras.putString("INTENT_STRING_FIELD_JSON_STR", "[]");
    signIn();
    OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    assertEquals("Repairs", ((TextView) screen.findViewById(com.teldatro.lib_crm_work_order.R.id.tv_title)).getText().toString());
  }

  /** Signs in and keeps the server addresses as the sign-in screen does (LoginActivity.getSeverAddress). */
  private void signIn() throws Exception {
    HomeStartTest.signIn(app, "bruno");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-privilege/common/getServerMap").openConnection();
    try (InputStream in = c.getInputStream()) {
      JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
      EasyDataStore.INSTANCE.putData(app, "SERVER_NEW_ADDR_KEY", JSON.toJSONString(ServerUrlModel.ParseData(data)));
    }
  }

  private void save(String path, String json) throws Exception {
    signIn();
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  private Activity open(Class<? extends Activity> screenClass, Intent intent) throws Exception {
    signIn();
    intent.setClass(app, screenClass);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass, intent);
    opened.add(controller);
    Activity screen = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Lets the clock run until a view of the screen shows that text. */
  private static void awaitShown(Activity screen, String text) throws Exception {
    View root = screen.getWindow().getDecorView();
    TestBackend.await(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return shows(root, text);
    });
    assertTrue(shows(root, text));
  }

  private static boolean shows(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }
}
