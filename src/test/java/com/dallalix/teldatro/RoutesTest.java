package com.dallalix.teldatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.teldatro.lib_utils.common.OvoRouter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route paths the app opens that the route groups lacked: one per group, opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static Bundle extras(String key, Object value) {
    Bundle b = new Bundle();
    if (value instanceof Integer) b.putInt(key, (Integer) value);
    else if (value instanceof Boolean) b.putBoolean(key, (Boolean) value);
    else b.putString(key, (String) value);
    return b;
  }

  /** Opens the path as its caller does and returns the intent the router starts. */
  private Intent open(String path, Bundle extras, int flags) throws Exception {
    OvoRouter.build(path).with(extras).addFlags(flags).navigation(app);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void eachGroupOpensThePathsItsCallersUse() throws Exception {
    Object[][] routes = {
        // ManagerFragment, ToolbarActivity, ImChatActivity: back to the old home
        {"/app/HomeOldActivity", new Bundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP, "com.dallalix.teldatro.ui.HomeOldActivity"},
        // JPushClickHelp, message type 50
        {"/lib_ai_problem/ProblemAiCheckDetailActivity", extras("INTENT_ROOT_ID_TAG", "7"), 0,
            "com.teldatro.libproblem.activity.ProblemAiCheckDetailActivity"},
        // HomeItemLearnOverView: a trainee's profile
        {"/lib_contacts/UserInfoActivity", extras("contactUserId", 12), 0, "com.teldatro.lib_contacts.ui.UserInfoActivity"},
        // ModuleSwitchUtils: home module FRANCHISEE_MANAGE
        {"/lib_franchisee_contract/FranchiseeManageActivity", extras("INTENT_ID", 1), 0,
            "com.teldatro.lib_contacts.ui.franchisee.FranchiseeManageActivity"},
        // BaseWebViewFragment: a web page's APP_VERSION_UPDATE
        {"/lib_home/AboutUsActivity", extras("boolean", true), 0, "com.dallalix.teldatro.ui.activity.AboutUsActivity"},
        // ModuleSwitchUtils: home module SHOP_INSPECTION with the old patrol screens
        {"/lib_patrol_shop/CruiseShopTourActivity", extras("type", 0), 0, "com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivity"},
        // JPushClickHelp, message type 188
        {"/lib_sign/SignDetailInfoActivity", extras("id", "31"), 0, "com.teldatro.lib_sign.activity.SignDetailInfoActivity"},
        // AlarmListChangeActivity: choose an organisation
        {"/lib_store_choose/StoreOrgActivity", extras("INTENT_TYPE", 107), 0, "com.teldatro.lib_store_choose.ui.StoreOrgActivity"},
        // BaseWebViewFragment: a web page's ADD_SHIFT
        {"/scheduling/SchedulingCreateOrModifyShiftActivity", new Bundle(), 0,
            "com.teldatro.scheduling.activity.SchedulingCreateOrModifyShiftActivity"},
    };
    for (Object[] route : routes) {
      Bundle sent = (Bundle) route[1];
      Intent intent = open((String) route[0], sent, (Integer) route[2]);
      assertEquals(route[3], intent.getComponent().getClassName());
      for (String key : sent.keySet()) assertEquals(sent.get(key), intent.getExtras().get(key));
    }
    // The about page needs no backend: it opens with what the route carries.
    Intent about = open("/lib_home/AboutUsActivity", extras("boolean", true), 0);
    Activity screen = Robolectric.buildActivity(Class.forName(about.getComponent().getClassName())
        .asSubclass(Activity.class), about).setup().get();
    assertFalse(screen.isFinishing());
  }
}
