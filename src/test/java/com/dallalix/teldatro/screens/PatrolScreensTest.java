package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_patrol_shop.activity.AppendixHistoryActivity;
import com.teldatro.lib_patrol_shop.activity.CloudWatchMsgActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseAddSubscribeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseChooseTemplateActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseHistoryMapActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseReportActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopHistoryPersonPathActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopSubscribeChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopTourActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseStorePlanWebActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseSubscribeListActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseTemplateActivity;
import com.teldatro.lib_patrol_shop.activity.MutualInspectionDetailActivity;
import com.teldatro.lib_patrol_shop.activity.ShakeCheckActivity;
import com.teldatro.lib_patrol_shop.activity.ShopChooseActivity;
import com.teldatro.lib_patrol_shop.activity.SignNameActivity;
import com.teldatro.result.ShopListObj;
import com.teldatro.utils.DateChangeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store patrol: the template choice, the store's patrol subscription, the patrol history with its map and a person's
 * path, the tour, the store choice, the store plan page, mutual inspection, the shake check, the appendix history,
 * report and cloud-watch messages, report subscriptions and the signature pad open with the extras their callers
 * put, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolScreensTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Class<? extends Activity> screenClass, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "ivan");
    Intent intent = new Intent(app, screenClass).putExtras(extras);
    Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** The template choice as the problem category screen opens it. */
  @Test
  public void aTemplateIsChosenForAStore() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("id", "");
    extras.putInt("isCruiseOrCate", 0);
    extras.putString("extra_shop_id", "12");
    assertEquals("CruiseChooseTemplateActivity",
        start(CruiseChooseTemplateActivity.class, extras).getClass().getSimpleName());
  }

  /** A push of type 89 opens the mutual inspection proposal by its id. */
  @Test
  public void aMutualInspectionProposalOpensByItsId() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt("id", 5);
    assertEquals("MutualInspectionDetailActivity",
        start(MutualInspectionDetailActivity.class, extras).getClass().getSimpleName());
  }

  /** The home module switch opens the shake check. */
  @Test
  public void theShakeCheckOpens() throws Exception {
    assertEquals("ShakeCheckActivity", start(ShakeCheckActivity.class, new Bundle()).getClass().getSimpleName());
  }

  /** The patrol's appendix button opens the store's appendix history. */
  @Test
  public void theAppendixHistoryOpensForTheStore() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("id", "12");
    assertEquals("AppendixHistoryActivity",
        start(AppendixHistoryActivity.class, extras).getClass().getSimpleName());
  }

  /** A person's patrol journey opens on the history map. */
  @Test
  public void thePatrolHistoryMapOpens() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("INTENT_USER_ID", "1");
    assertEquals("CruiseHistoryMapActivity",
        start(CruiseHistoryMapActivity.class, extras).getClass().getSimpleName());
  }

  /** The history map's total time (formatSecondsToHHMMSS of the journeys' duration sum) carries a full minute and a full hour. */
  @Test
  public void theHistoryMapsTotalTimeCarriesAFullMinuteAndAFullHour() {
    assertEquals("01'00'00'", DateChangeUtils.INSTANCE.formatSecondsToHHMMSS(3600L));
    assertEquals("00'01'00'", DateChangeUtils.INSTANCE.formatSecondsToHHMMSS(60L));
  }

  /** Notification type 92 opens the patrol report messages with their category and title. */
  @Test
  public void patrolReportMessagesOpenFromTheirNotification() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("type", "CHECK_REPORT_SUBSCRIPTION");
    extras.putString("picture", "Patrol reports");
    assertEquals("CruiseReportActivity", start(CruiseReportActivity.class, extras).getClass().getSimpleName());
  }

  /** Notification type 99 opens the cloud watch messages; the stand-in has none stored. */
  @Test
  public void cloudWatchMessagesOpenFromTheirNotification() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("type", "CLOUD_WATCH");
    extras.putString("picture", "Cloud watch");
    Activity screen = start(CloudWatchMsgActivity.class, extras);
    RecyclerView list = screen.findViewById(com.teldatro.lib_common.R.id.recycleview);
    TestBackend.await(() -> list.getAdapter() != null);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  /** The patrol report subscriptions list, and its add form (mode 1, no id). */
  @Test
  public void reportSubscriptionsAreListedAndAdded() throws Exception {
    assertEquals("CruiseSubscribeListActivity",
        start(CruiseSubscribeListActivity.class, new Bundle()).getClass().getSimpleName());
    Bundle add = new Bundle();
    add.putInt("edit_type", 1);
    assertEquals("CruiseAddSubscribeActivity",
        start(CruiseAddSubscribeActivity.class, add).getClass().getSimpleName());
  }

  /** The signature pad opens. */
  @Test
  public void theSignaturePadOpens() throws Exception {
    assertEquals("SignNameActivity", start(SignNameActivity.class, new Bundle()).getClass().getSimpleName());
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
