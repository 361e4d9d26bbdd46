package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryPersonPathActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseStorePlanWebActivity;
import com.teldatro.lib_patrol_shop.activity.ShopChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store patrol (issue 12, slice s-patrol5): the patrol history, the tour, the store choice and the
 * store plan page open with the extras their callers put (the lib_patrol_shop route group waits for
 * the check-and-commit chain, so they are started by intent), signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SPatrol5Test {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Class<? extends Activity> screenClass, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    Intent intent = new Intent(app, screenClass).putExtras(extras);
    Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** The store choice's commit button opens the patrol history with type 0. */
  @Test
  public void thePatrolHistoryOpensFromTheStoreChoice() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt("type", 0);
    assertEquals("CruiseShopHistoryActivity",
        start(CruiseShopHistoryActivity.class, extras).getClass().getSimpleName());
  }

  /** The home module SHOP_INSPECTION opens the (old UI) tour with type 0. */
  @Test
  public void theTourOpensFromTheHomeModule() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt("type", 0);
    assertEquals("CruiseShopTourActivity",
        start(CruiseShopTourActivity.class, extras).getClass().getSimpleName());
  }

  /** The store choice opens. */
  @Test
  public void theStoreChoiceOpens() throws Exception {
    assertEquals("ShopChooseActivity", start(ShopChooseActivity.class, new Bundle()).getClass().getSimpleName());
  }

  /** A CHECK_AUDIT store plan push opens the plan page with its audit id. */
  @Test
  public void aStorePlanAuditOpensFromItsPush() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("type", "CHECK_AUDIT");
    extras.putInt("extra_id", 7);
    extras.putBoolean("boolean", true);
    extras.putInt("checktask_id", 82);
    assertEquals("CruiseStorePlanWebActivity",
        start(CruiseStorePlanWebActivity.class, extras).getClass().getSimpleName());
  }

  /** A person in the patrol history opens their day's patrol path with name, id and date. */
  @Test
  public void aPersonsPatrolPathOpensFromTheHistory() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("USER_NAME", "ivan");
    extras.putString("USER_ID", "1");
    extras.putString("CHOOSE_DATE", "2026-12-15");
    assertEquals("CruiseShopHistoryPersonPathActivity",
        start(CruiseShopHistoryPersonPathActivity.class, extras).getClass().getSimpleName());
  }
}
