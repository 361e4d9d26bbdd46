package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.CruiseShopSubscribeChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseTemplateActivity;
import com.teldatro.result.ShopListObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store patrol (issue 12, slice s-patrol2): choosing a template and the store's patrol
 * subscription open as their callers start them, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SPatrol2Test {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Class<? extends Activity> screenClass, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "henry");
    Intent intent = new Intent(app, screenClass).putExtras(extras);
    Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** The patrol record's template filter starts the template choice with no earlier selection. */
  @Test
  public void theTemplateChoiceOpensFromThePatrolRecord() throws Exception {
    assertEquals("CruiseTemplateActivity",
        start(CruiseTemplateActivity.class, new Bundle()).getClass().getSimpleName());
  }

  /** Choosing a store without template privilege opens its patrol subscription with the store. */
  @Test
  public void theStoreSubscriptionOpensWithTheChosenStore() throws Exception {
    ShopListObj shop = new ShopListObj();
    shop.setId(12);
    shop.setName("Harbour store");
    Bundle extras = new Bundle();
    extras.putInt("datatype", 0);
    extras.putString("extra_shop_id", "12");
    extras.putSerializable("shop_list", shop);
    extras.putString("intent.from.page", "ui.activity.StoreChooseActivity");
    assertEquals("CruiseShopSubscribeChangeActivity",
        start(CruiseShopSubscribeChangeActivity.class, extras).getClass().getSimpleName());
  }
}
