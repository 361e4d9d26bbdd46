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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivityNew;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.EnterpriseConfigResult;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.ExpiredDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Store patrol: the patrol entry screen (the shop choice of a patrol), signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatrolEntryTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
  private static void store(String baseUrl, String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** The shown row of the list whose shop name is the given one, or null. */
  private static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (name.equals(((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString())) {
        return row;
      }
    }
    return null;
  }

  /** Opens the entry as the home module's "store patrol" item does, and gives it a location fix. */
  private Activity openEntry() throws Exception {
    // ARouter is one per process: point it at this test's Application.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    // The company uses the new patrol UI; the home module's entry then takes its route.
    EnterpriseConfigResult config = new EnterpriseConfigResult();
    config.setInspectionNewUi(1);
    CompanyConfigUtils.saveEnterpriseConfig(app, config);
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    ModuleSwitchUtils.switchModule("SHOP_INSPECTION", home);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(CruiseShopTourActivityNew.class.getName(), opened.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(CruiseShopTourActivityNew.class, opened).setup().get();
    DefLocation here = new DefLocation();
    here.setLatitude(31.2);
    here.setLongitude(121.4);
    EventBus.getDefault().post(new LocationChangeEvent(here, 1002, false, null));
    Thread.sleep(650); // a tap within 600 ms (wall clock) of an earlier test's tap counts as a repeat (CommonUtils.isFastRepeatClick)
    return screen;
  }

  private static boolean hasText(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
      return true;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (hasText(((ViewGroup) v).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The home module's "store patrol" entry opens the screen through its route (type 0): once the
   * location arrives it loads the plan tasks' shops and the recommended shops from the stand-in
   * and shows them in their lists; a shop whose service has expired is not opened.
   */
  @Test
  public void theEntryOpensByItsRouteAndShowsThePlanAndRecommendedShops() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String backend = TestBackend.pointAt(app);
    store(backend, "teldatro-organize/departmentAndDevice/saveStorePlanTaskShop",
        "{\"id\":12,\"name\":\"Shop North\",\"distance\":120.5,\"taskName\":\"Weekly check\"}");
    store(backend, "teldatro-organize/departmentAndDevice/saveNewRecommendShop",
        "{\"id\":14,\"name\":\"Shop South\",\"distance\":2500,\"score\":4.5,\"validateStatus\":1}");

    Activity screen = openEntry();
    RecyclerView plans = screen.findViewById(R.id.rv_cruise_plan);
    RecyclerView recommended = screen.findViewById(R.id.rv_recommend);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      return row(plans, "Shop North") != null && row(recommended, "Shop South") != null;
    });
    // The recommended shop is 2.5 km away: distances from 1000 m on are shown in km.
    TextView distance = row(recommended, "Shop South").findViewById(R.id.tv_distance);
    assertEquals("2.50km", distance.getText().toString());
    // The plan row's task shows as a tag of the row (the split file's tag adapter).
    assertTrue(hasText(row(plans, "Shop North"), "Weekly check"));
    // The recommended shop's service has expired (validateStatus 1): tapping it only shows the notice.
    row(recommended, "Shop South").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof ExpiredDialog);
    assertFalse(screen.isFinishing());
  }

  /** "My follow" opens the favourite shops sheet, which lists the user's favourite shops from the stand-in. */
  @Test
  public void theFavouriteShopsSheetListsTheFavouriteShops() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    String backend = TestBackend.pointAt(app);
    store(backend, "teldatro-organize/departments/saveFavorDepartment", "{\"id\":21,\"name\":\"Shop East\"}");
    store(backend, "teldatro-organize/departments/saveFavorDepartment", "{\"id\":22,\"name\":\"Shop West\"}");
    Activity screen = openEntry();
    screen.findViewById(R.id.btn_my_follow).performClick();
    RecyclerView favourites = ShadowDialog.getLatestDialog().findViewById(R.id.rv_favor_shop);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      return row(favourites, "Shop East") != null && row(favourites, "Shop West") != null;
    });
  }

  /** A user whose profile has no group: the favourite shops are listed as they come, without the group's details. */
  @Test
  public void theFavouriteShopsOfAUserWithNoGroupAreListed() throws Exception {
    User user = HomeStartTest.signIn(app, "olga");
    user.groupId = null;
    LoginUtils.saveCacheUser(user);
    store(TestBackend.pointAt(app), "teldatro-organize/departments/saveFavorDepartment", "{\"id\":23,\"name\":\"Shop Far\"}");
    Activity screen = openEntry();
    screen.findViewById(R.id.btn_my_follow).performClick();
    RecyclerView favourites = ShadowDialog.getLatestDialog().findViewById(R.id.rv_favor_shop);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      return row(favourites, "Shop Far") != null;
    });
  }
}
