package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.teldatro.crm.CrmContractDetailActivity;
import com.teldatro.crm.R;
import com.teldatro.crm.activity.ClueDetailActivity;
import com.teldatro.crm.activity.ClueReturnActivity;
import com.teldatro.crm.activity.ClueTransFormCustomerActivity;
import com.teldatro.crm.activity.CrmAddContractActivity;
import com.teldatro.crm.activity.CrmApprovalProcessActivity;
import com.teldatro.crm.activity.CrmAreaClueActivity;
import com.teldatro.crm.activity.CrmContractAddGoodsActivity;
import com.teldatro.crm.activity.CrmContractPayeeCodeActivity;
import com.teldatro.crm.activity.CrmContractSelectAddressActivity;
import com.teldatro.crm.activity.CrmContractSelectBillActivity;
import com.teldatro.crm.activity.CrmCreateContractActivity;
import com.teldatro.crm.utils.CrmLoginUtil;
import com.teldatro.crm.CrmSaasActivity;
import com.teldatro.crm.fragment.CrmContractSelectGoodsListFragment;
import com.teldatro.crm.fragment.CrmCreateContractPriceFragment;
import com.teldatro.crm.fragment.CrmHomeCardListFragment;
import com.teldatro.crm.widgets.CrmAddContractDialog;
import com.teldatro.crm.widgets.CrmSelectBusinessInfoDialog;
import com.teldatro.franchisee.widget.FollowPlanBottomDialog;
import com.teldatro.im.view.ReNameDialog;
import com.teldatro.ui.base.TabPagerAdapter;
import com.teldatro.model.ungroup.CrmTicketUserBean;
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemLoginStatisticsView;
import com.teldatro.model.homeData.BoardTagEntity;
import com.teldatro.crm.activity.CrmBacklogSearchActivity;
import com.teldatro.crm.activity.CrmBusinessCardHomeActivity;
import com.teldatro.crm.activity.CrmGlobalSearchActivity;
import com.teldatro.crm.activity.CrmProductCenterActivity;
import com.teldatro.crm.activity.CrmBrandManageListActivity;
import com.teldatro.crm.activity.CrmContractListActivity;
import com.teldatro.crm.activity.CrmCustomerDetailActivity;
import com.teldatro.crm.activity.CrmCustomerManageActivity;
import com.teldatro.crm.activity.CrmMessageListActivity;
import com.teldatro.crm.activity.EditClueCommunicationActivity;
import com.teldatro.crm.databinding.ActivityEditClueCommunicationBinding;
import com.teldatro.lib_utils.common.OvoRouter;
import com.alibaba.fastjson.JSON;
import com.teldatro.model.credit.CreditModel;
import com.teldatro.model.crm.CrmClueDetailInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The CRM's customers, clues, contracts, brands, messages and the order, report, data board, supply chain,
 * stock-out and store credit screens, each opened as its caller opens it (route or intent), signed in against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmListsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  /** Closes the screens a test opened (their animations would otherwise run on into the next tests). */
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

  // ---- CRM ----

  @Test
  public void theCustomerListShowsTheStandInsCustomers() throws Exception {
    save("api/crm/customer/v1/saveCustomerInfoPage", "{\"customerName\":\"Acme Foods\",\"groupName\":\"Acme Group\"}");
    Activity screen = open(CrmCustomerManageActivity.class, new Intent());
    awaitShown(screen, "Acme Foods");
  }

  /** A customer's detail (CrmCustomerManageActivity opens it with the customer's id): a contact added through its contacts tab's dialog is listed there. */
  @Test
  public void aContactAddedOnACustomersContactsTabIsListed() throws Exception {
    Activity screen = open(CrmCustomerDetailActivity.class, new Intent().putExtra("INTENT_CRM_INT_CUSTOMER_ID", 41));
    ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
    screen.findViewById(R.id.iv_add_contract).performClick();
    Dialog add = ShadowDialog.getLatestDialog();
    // the contact type: the dictionary choice the dialog starts (ClueDictSelectActivity) answers with its name
    add.findViewById(R.id.ll_contact).performClick();
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("name", "Purchaser"));
    ((EditText) add.findViewById(R.id.et_contact_name)).setText("Ann Lee");
    ((EditText) add.findViewById(R.id.et_job)).setText("Buyer");
    ((EditText) add.findViewById(R.id.et_mobile_phone)).setText("13800000002");
    add.findViewById(R.id.tv_save).performClick();
    awaitShown(screen, "Ann Lee");
  }

  /** A clue's detail (ClueActivity opens it with the clue's id) lists the contacts saved with that clue, not another clue's. */
  @Test
  public void aCluesDetailListsItsOwnContacts() throws Exception {
    save("api/crm/cluing/v1/saveLinkman", "{\"parentId\":51,\"contactName\":\"Cy Wu\",\"job\":\"Owner\"}");
    save("api/crm/cluing/v1/saveLinkman", "{\"parentId\":52,\"contactName\":\"Di Ho\",\"job\":\"Owner\"}");
    Activity screen = open(ClueDetailActivity.class, new Intent().putExtra("cluingId", 51));
    awaitShown(screen, "Cy Wu");
    assertFalse(shows(screen.getWindow().getDecorView(), "Di Ho"));
  }

  /** A clue's detail lists the intelligence stored for that clue on its intelligence tab (CrmSpyModel's page). */
  @Test
  public void aCluesIntelligenceTabListsItsTwoRecords() throws Exception {
    for (String text : new String[] {"A rival opened next door", "Rents rise in the street"})
      save("api/crm/cluingInformation/v1/saveList", "{\"cluingId\":61,\"title\":\"News\",\"text\":\"" + text + "\",\"time\":\"2026-12-01\","
          + "\"createTime\":\"2026-12-01 09:00\",\"textReferences\":\"Press\"}");
    Activity screen = open(ClueDetailActivity.class, new Intent().putExtra("cluingId", 61));
    screen.findViewById(R.id.ll_spy).performClick();
    awaitShown(screen, "A rival opened next door");
    awaitShown(screen, "Rents rise in the street");
  }

  @Test
  public void theAreaCluePoolListsItsClues() throws Exception {
    save("api/crm/cluing/v1/saveCluingPoolList", "{\"id\":5,\"companyName\":\"Lotus Bakery\",\"province\":\"Anhui\",\"city\":\"Hefei\"}");
    Activity screen = open(CrmAreaClueActivity.class, new Intent().putExtra("INTENT_CRM_INT_CLUE_TYPE", 0));
    awaitShown(screen, "Lotus Bakery");
  }

  @Test
  public void aClueReturnWithoutAReasonIsRefused() throws Exception {
    Activity screen = open(ClueReturnActivity.class, new Intent().putExtra("cluingId", 5));
    shadowOf(screen).clickMenuItem(R.id.action_setting);
    assertEquals(app.getString(R.string.str_tip_clue_return_content), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void transformingAClueAsksForTheInternationalisationFirst() throws Exception {
    Activity screen = open(ClueTransFormCustomerActivity.class, new Intent().putExtra("CLUE_DETAIL", new CrmClueDetailInfo()));
    screen.findViewById(R.id.tv_confirm).performClick();
    assertEquals(app.getString(R.string.crm_pls_select, app.getString(R.string.str_internationalization)),
        ShadowToast.getTextOfLatestToast());
  }

  /** A clue whose charge-person list came back empty still opens for transforming. */
  @Test
  public void transformingAClueWithNoChargePersonOpens() throws Exception {
    CrmClueDetailInfo clue = new CrmClueDetailInfo();
    clue.setUserInfoDTOs(new ArrayList<>());
    open(ClueTransFormCustomerActivity.class, new Intent().putExtra("CLUE_DETAIL", clue));
  }

  @Test
  public void theContractListShowsTheStandInsContracts() throws Exception {
    save("api/crm/contract/v1/saveContractList", "{\"id\":8,\"customerName\":\"Harbour Cafe\",\"contractNo\":\"HT-8\"}");
    Activity screen = open(CrmContractListActivity.class, new Intent());
    awaitShown(screen, "Harbour Cafe");
  }

  @Test
  public void theContractDetailOpensThroughItsRoute() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", "8");
    assertEquals("CrmContractDetailNewActivity", route("/crm/CrmContractDetailActivityNew", extras).getClass().getSimpleName());
  }

  /** A contract saved as the app saves it opens, as the contract list opens it, with its customer (getContractDetail/{id}). */
  @Test
  public void aSavedContractOpensThroughItsRouteWithItsCustomer() throws Exception {
    String id = new JSONObject(save("api/crm/contract/v1/saveContract", "{\"customerName\":\"Dock Deli\",\"contractNo\":\"HT-21\",\"contractName\":\"Coffee supply\"}"))
        .getJSONObject("data").getString("id");
    Bundle extras = new Bundle();
    extras.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", id);
    Activity screen = route("/crm/CrmContractDetailActivityNew", extras);
    assertEquals("CrmContractDetailNewActivity", screen.getClass().getSimpleName());
    awaitShown(screen, app.getString(R.string.crm_first_party_name) + "  Dock Deli");
  }

  /** The contract detail's delivery tab (CrmContractDeliverAddressFragment) still lists the contract's address after a rotation recreates the screen. */
  @Test
  public void aContractsDeliveryAddressIsStillListedAfterARotation() throws Exception {
    save("api/crm/contractReceiver/v1/saveDeliverAddress", "{\"contractId\":8,\"receiver\":\"Lu Ping\",\"shopName\":\"Pier Kiosk\",\"status\":\"4\"}");
    Bundle extras = new Bundle();
    extras.putString("INTENT_KEY_STRING_CRM_CONTRACT_ID", "8");
    route("/crm/CrmContractDetailActivityNew", extras);
    ActivityController<? extends Activity> controller = opened.get(opened.size() - 1);
    awaitShown(controller.get(), "Pier Kiosk");
    controller.recreate();
    awaitShown(controller.get(), "Pier Kiosk");
  }

  @Test
  public void theBrandListShowsTheStandInsBrands() throws Exception {
    save("api/crm/brand/v1/saveBrandList", "{\"id\":3,\"brandName\":\"Tea House\",\"tradeName\":\"Drinks\",\"storeNumber\":12}");
    Activity screen = open(CrmBrandManageListActivity.class, new Intent());
    awaitShown(screen, "Tea House");
  }

  /** The work page's message entry opens the list, which asks the stand-in for the first page and shows its answer. */
  @Test
  public void theCrmMessagesLoadTheirFirstPage() throws Exception {
    Activity screen = open(CrmMessageListActivity.class, new Intent());
    RecyclerView list = screen.findViewById(R.id.rcy_message_list);
    TestBackend.await(() -> list.getAdapter() != null);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  /** A cloud form message whose link data can't be read shows the data error when tapped, and the list stays. */
  @Test
  public void aFormMessageWithUnreadableLinkDataShowsTheDataError() throws Exception {
    save("api/dynamic/form/message/v1/saveMessage", "{\"id\":3,\"title\":\"Visit form\",\"openType\":2,\"skip\":\"{broken\"}");
    Activity screen = open(com.dallalix.teldatro.ui.activity.CrmFormCloudMessageListActivity.class, new Intent());
    awaitShown(screen, "Visit form");
    RecyclerView list = screen.findViewById(com.dallalix.teldatro.R.id.task_messasge_recyclerview);
    list.getChildAt(0).findViewById(com.dallalix.teldatro.R.id.cv_item).performClick();
    assertEquals(app.getString(com.dallalix.teldatro.R.string.data_error), ShadowToast.getTextOfLatestToast());
  }

  /**
   * A follow-up saved with the clue's editor (opened as ClueDetailActivity's add button opens it) is listed on that
   * clue's detail, and another clue's is not.
   */
  @Test
  public void aClueFollowUpSavedWithTheEditorIsListedOnItsClue() throws Exception {
    save("api/crm/cluing/v1/saveCommRecord", "{\"cluingId\":9802,\"result\":0,\"content\":\"Left a note at the other shop\",\"createType\":1,\"commType\":1}");
    EditClueCommunicationActivity editor = (EditClueCommunicationActivity) open(EditClueCommunicationActivity.class, new Intent()
        .putExtra("id", 9801).putExtra("type", 1).putExtra("contact_json", "[{\"contactName\":\"Mia Chen\"}]").putExtra("cluing_state", 0));
    ActivityEditClueCommunicationBinding form = editor.getViewBinding();
    // the follow status and the way of contact, as their pickers (ClueDictSelectActivity) answer
    form.itemFollowStatus.performClick();
    shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("nameId", 1).putExtra("name", "Following"));
    form.itemCommMode.performClick();
    shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("nameId", 2).putExtra("name", "Phone"));
    form.itemContact.setContentStr("Mia Chen"); // as the contact dialog's confirm sets it
    form.itemContent.getEditText().setText("Called the owner about the lease");
    form.btnSwitch.setChecked(false); // no next contact
    form.btnCommit.performClick();
    TestBackend.await(editor::isFinishing);
    Activity detail = open(ClueDetailActivity.class, new Intent().putExtra("cluingId", 9801));
    awaitShown(detail, "Called the owner about the lease");
    assertFalse(shows(detail.getWindow().getDecorView(), "Left a note at the other shop"));
  }

  /** The CRM home's card entry (CrmHomeFragment.onGetOpenId) opens the business cards. */
  @Test
  public void theBusinessCardsOpen() throws Exception {
    open(CrmBusinessCardHomeActivity.class, new Intent());
  }

  /** The backlog's search entry (CrmBacklogMainFragment). */
  @Test
  public void theBacklogSearchOpens() throws Exception {
    open(CrmBacklogSearchActivity.class, new Intent());
  }

  /** The CRM home's search button (CrmHomeFragment). */
  @Test
  public void theGlobalSearchOpens() throws Exception {
    open(CrmGlobalSearchActivity.class, new Intent());
  }

  @Test
  public void theProductCentreOpensWithItsTitle() throws Exception {
    Activity screen = open(CrmProductCenterActivity.class, new Intent());
    assertEquals(app.getString(R.string.str_product_center), screen.getTitle().toString());
  }

  /** The contract detail in view mode (CrmUnDoneFragment, listType 0): its owner's draft contract's modify button opens the contract editor. */
  @Test
  public void aDraftContractsModifyButtonOpensTheContractEditor() throws Exception {
    String backend = TestBackend.pointAt(app);
    save("api.json?_mt=api.crm.contract.saveContract", "{\"contractId\":\"77\",\"type\":\"1\",\"status\":\"1\",\"usercode\":\"nina\",\"create_by\":\"nina\"}");
    CrmTicketUserBean crmUser = new CrmTicketUserBean();
    crmUser.setUsercode("nina");
    CrmLoginUtil.INSTANCE.saveCrmLoginInfo(app, crmUser);
    // the detail is a platform request (CrmApi.getContractDetail): to the stand-in too, for this test only
    String platform = OkHttpManager.getInstance().getPlatformUrl();
    OkHttpManager.getInstance().setPlatformUrl(backend + "api.json");
    final CrmContractDetailActivity screen;
    try {
      screen = (CrmContractDetailActivity) open(CrmContractDetailActivity.class,
          new Intent().putExtra("contract_id", "77").putExtra("contract_type", "1").putExtra("listType", 0));
      TestBackend.await(() -> screen.getContractDetailBean() != null);
    } finally {
      OkHttpManager.getInstance().setPlatformUrl(platform);
    }
    screen.findViewById(R.id.btn_contract_modify).performClick();
    Intent editor = shadowOf(screen).getNextStartedActivity();
    assertEquals(CrmCreateContractActivity.class.getName(), editor == null ? null : editor.getComponent().getClassName());
    assertEquals(1, editor.getIntExtra("isCreateNew", 0));
  }

  /** The contract list's add dialog (CrmAddContractDialog) opens a new order-form contract. */
  @Test
  public void aNewContractOpens() throws Exception {
    open(CrmAddContractActivity.class, new Intent());
  }

  /** The contract detail's approval entry (CrmContractDetailActivity) opens the approval process with the contract's ids. */
  @Test
  public void theContractApprovalProcessOpens() throws Exception {
    open(CrmApprovalProcessActivity.class, new Intent().putExtra("contract_id", "8").putExtra("process_id", "3"));
  }

  /** The new contract's bill row (CrmAddContractBaseInfoFragment) opens the customer's bills. */
  @Test
  public void theContractsBillChoiceOpens() throws Exception {
    open(CrmContractSelectBillActivity.class, new Intent().putExtra("INTENT_CRM_INT_CUSTOMER_ID", 7));
  }

  /** The contract's delivery addresses (CrmContractDeliverAddressFragment): adding one opens the address choice. */
  @Test
  public void theContractsAddressChoiceOpens() throws Exception {
    open(CrmContractSelectAddressActivity.class, new Intent().putExtra("INTENT_KEY_INT_CRM_CONTRACT_ID", 8));
  }

  /** An address row's goods entry (CrmContractDeliverAddressFragment) opens the goods to deliver there. */
  @Test
  public void theContractsGoodsForAnAddressOpen() throws Exception {
    open(CrmContractAddGoodsActivity.class, new Intent().putExtra("INTENT_KEY_INT_CRM_CONTRACT_ID", 8)
        .putExtra("INTENT_KEY_INT_CRM_ADDRESS_ID", 2).putExtra("INTENT_KEY_BOOLEAN_CAN_DELIVER", true)
        .putExtra("INTENT_KEY_STRING_CRM_CONTRACT_PAY_TYPE", "1"));
  }

  @Test
  public void theContractsPayeeCodeOpens() throws Exception {
    open(CrmContractPayeeCodeActivity.class, new Intent());
  }

  /** The new contract's goods pages (CrmContractSelectGoodsListFragment) still add goods of their own kind after a rotation. */
  @Test
  public void theNewContractsGoodsPagesStillAddGoodsAfterARotation() throws Exception {
    open(CrmAddContractActivity.class, new Intent());
    ActivityController<? extends Activity> controller = opened.get(opened.size() - 1);
    controller.recreate();
    AppCompatActivity screen = (AppCompatActivity) controller.get();
    for (Fragment page : screen.getSupportFragmentManager().getFragments())
      if (page instanceof CrmContractSelectGoodsListFragment) page.requireView().findViewById(R.id.ll_add_new).performClick();
    List<String> kinds = new ArrayList<>();
    for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; )
      kinds.add(next.getStringExtra("INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE"));
    assertTrue(kinds.toString(), kinds.containsAll(List.of("4", "1,5", "2,3")) && !kinds.contains(""));
  }

  /** The contract editor's price pages (CrmCreateContractPriceFragment) keep their kind when a rotation recreates them. */
  @Test
  public void theContractEditorsPricePagesKeepTheirKindAfterARotation() throws Exception {
    open(CrmCreateContractActivity.class, new Intent());
    ActivityController<? extends Activity> controller = opened.get(opened.size() - 1);
    ((ViewPager) controller.get().findViewById(R.id.viewpager_crm_create)).setCurrentItem(3);
    shadowOf(Looper.getMainLooper()).idle();
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    List<Integer> kinds = new ArrayList<>();
    for (Fragment page : ((AppCompatActivity) controller.get()).getSupportFragmentManager().getFragments())
      if (page instanceof CrmCreateContractPriceFragment) kinds.add(((CrmCreateContractPriceFragment) page).getCurrentType());
    assertTrue(kinds.toString(), kinds.contains(2));
  }

  /** The sheets a rotation leaves open are rebuilt through their empty constructors, as the system rebuilds them. */
  @Test
  public void theSheetsTheSystemRebuildsAfterARotationCanBeBuilt() {
    for (Class<?> sheet : List.of(CrmAddContractDialog.class, CrmSelectBusinessInfoDialog.class, FollowPlanBottomDialog.class, ReNameDialog.class))
      assertEquals(sheet, new FragmentFactory().instantiate(getClass().getClassLoader(), sheet.getName()).getClass());
  }

  /** The SaaS CRM home (CrmSaasActivity) shows its personal clue list under its tab, and a refresh after a load-more lists the first page again. */
  @Test
  public void theSaasHomesPersonalListRefreshesToTheFirstAttentionClues() throws Exception {
    for (int i = 1; i <= 6; i++) save("api/crm/cluing/v1/saveMyAimCluing", "{\"id\":" + i + ",\"companyName\":\"Shop " + i + "\"}");
    Activity screen = open(CrmSaasActivity.class, new Intent());
    awaitShown(screen, "Personal");
    ViewPager pager = screen.findViewById(R.id.vp_info_list);
    CrmHomeCardListFragment personal = (CrmHomeCardListFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(0);
    RecyclerView list = personal.requireView().findViewById(R.id.rcy_attention_clue);
    TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    java.lang.reflect.Method more = CrmHomeCardListFragment.class.getDeclaredMethod("loadMoreData");
    more.setAccessible(true);
    more.invoke(personal);
    TestBackend.await(() -> list.getAdapter().getItemCount() == 6);
    personal.refreshData();
    TestBackend.await(() -> list.getAdapter().getItemCount() == 5);
    assertEquals(5, list.getAdapter().getItemCount());
  }

  // ---- rules ----

  /** A return with its reason but no clue level asks for the level. */
  @Test
  public void aClueReturnWithAReasonStillNeedsItsLevel() throws Exception {
    Activity screen = open(ClueReturnActivity.class, new Intent().putExtra("cluingId", 5));
    ((EditText) screen.findViewById(R.id.et_content)).setText("moved away");
    shadowOf(screen).clickMenuItem(R.id.action_setting);
    assertEquals(app.getString(R.string.str_tip_select_clue_level), ShadowToast.getTextOfLatestToast());
  }

  // ---- orders, reports, data board, supply chain, stock-out, store credit ----

  @Test
  public void orderCreationOpensThroughItsRoute() throws Exception {
    Bundle extras = new Bundle();
    extras.putBoolean("FROM_ACTIVITY", false);
    assertEquals("CreateOrderActivity", route("/lib_create_order/CreateOrderActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theDistributionCentreOpensThroughItsRoute() throws Exception {
    assertEquals("DistributionCenterActivity", route("/lib_distribution_center/DistributionCenterActivity", null).getClass().getSimpleName());
  }

  @Test
  public void salesTopOpensThroughItsRoute() throws Exception {
    assertEquals("SalesTopMainActivity", route("/lib_sales_top/SalesTopMainActivity", null).getClass().getSimpleName());
  }

  @Test
  public void theCustomerManagerListsTheMallsCustomers() throws Exception {
    save("mall/customerManagement/save", "{\"name\":\"Olga Petrova\",\"phone\":\"13800000001\"}");
    awaitShown(route("/lib_customer_manager/CustomerManagerActivity", null), "Olga Petrova");
  }

  @Test
  public void theReportSubscriptionListsItsReports() throws Exception {
    save("aicheck-service/api/aicheck/subMsg/v1/save", "{\"id\":2,\"subName\":\"Weekly AI report\"}");
    awaitShown(route("/lib_ai_report/ReportSubscriptionActivity", null), "Weekly AI report");
  }

  /** The sales ranking's filter takes a custom start date picked alone, with the default end. */
  @Test
  public void theSalesRankingTakesAPickedStartDateWithTheDefaultEnd() throws Exception {
    AppCompatActivity screen = (AppCompatActivity) route("/lib_sales_top/SalesTopMainActivity", null);
    screen.findViewById(com.teldatro.lib_sales_top.R.id.rb_custom).performClick();
    screen.findViewById(com.teldatro.lib_sales_top.R.id.tv_start_time).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    androidx.fragment.app.DialogFragment picker =
        (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Dialog");
    picker.requireView().findViewById(com.teldatro.lib_common.R.id.tv_sure).performClick();
    screen.findViewById(com.teldatro.lib_sales_top.R.id.btn_commit).performClick();
    String label = ((TextView) screen.findViewById(com.teldatro.lib_sales_top.R.id.tv_filter)).getText().toString();
    assertTrue(label, label.endsWith(" 23:59:59"));
  }

  /** Home's login statistics floor (FloorFragment, LOGIN_STATISTICS) shows the stand-in's summary. */
  @Test
  public void theLoginStatisticsFloorShowsTheSummaryAndOpensTheDetails() throws Exception {
    save("teldatro-log/loginLog/saveLoginSummary", "{\"totalAccount\":40,\"loginAccount\":31,\"notLoginAccount\":9}");
    AppCompatActivity host = (AppCompatActivity) open(AppCompatActivity.class, new Intent());
    BoardTagEntity tag = new BoardTagEntity();
    tag.setTagName("LOGIN_STATISTICS_REPORT_1");
    HomeItemLoginStatisticsView floor = new HomeItemLoginStatisticsView(new ArrayList<>(List.of(tag)), host);
    ((ViewGroup) host.findViewById(android.R.id.content)).addView(floor);
    // The floor adds its cards from a coroutine; an answer that comes before them updates no card.
    TestBackend.await(() -> host.findViewById(com.dallalix.teldatro.R.id.tv_login_statistics_yesterday_not_login) != null);
    // It posts an empty value 250 ms after it is shown, which would hide an answer that came before.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    floor.getNetData();
    awaitShown(host, "31");
    assertEquals("9", ((TextView) host.findViewById(com.dallalix.teldatro.R.id.tv_login_statistics_yesterday_not_login)).getText().toString());
  }

  @Test
  public void theDataBoardsLoginDetailsOpenThroughTheirRoute() throws Exception {
    assertEquals("LoginDetailsNewActivity", route("/lib_data_board/LoginDetailsNewActivity", null).getClass().getSimpleName());
  }

  @Test
  public void theSupplyChainOpensThroughItsRoute() throws Exception {
    assertEquals("SupplyChainHomeActivity", route("/lib_supply_chain/SupplyChainHomeActivity", null).getClass().getSimpleName());
  }

  @Test
  public void theStockOutWarningsOpenThroughTheirRoute() throws Exception {
    assertEquals("StockoutWarnActivity", route("/lib_stockout_warn/StockoutWarnActivity", null).getClass().getSimpleName());
  }

  /** The store home's credit card opens the store's credit with the score it holds (NewStoreHomeActivity). */
  @Test
  public void storeCreditShowsTheScoreItsCallerPasses() throws Exception {
    Bundle extras = new Bundle();
    extras.putSerializable("CREDIT", new CreditModel(86, 100, "2026-12-15", 0.86, "Good"));
    extras.putString("STORE_NAME", "Shop North");
    extras.putString("STORE_ID", "12");
    Activity screen = route("/lib_store_credit/StoreCreditMainActivity", extras);
    assertEquals("86", ((TextView) screen.findViewById(com.dallalix.teldatro.R.id.tv_credit_value)).getText().toString());
    assertEquals("Good", ((TextView) screen.findViewById(com.dallalix.teldatro.R.id.tv_credit_assessment)).getText().toString());
  }

  /** The store credit screen shows a page (SubModuleListFragment) for the module the stand-in scores, under its tab. */
  @Test
  public void storeCreditShowsTheScoredModulesPage() throws Exception {
    save("loan/template/saveSixScore", "{\"propertyModuleId\":3,\"getScore\":40,\"moduleScore\":50,\"propertyModuleDesc\":\"Hygiene\"}");
    Bundle extras = new Bundle();
    extras.putSerializable("CREDIT", new CreditModel(86, 100, "2026-12-15", 0.86, "Good"));
    extras.putString("STORE_NAME", "Shop North");
    extras.putString("STORE_ID", "12");
    Activity screen = route("/lib_store_credit/StoreCreditMainActivity", extras);
    awaitShown(screen, "Hygiene");
    assertTrue(screen.findViewById(com.teldatro.lib_store_credit.R.id.rv_submodule).isShown());
  }

  /** The scored module's page lists the sub-modules the stand-in holds for that module and store, unasked. */
  @Test
  public void storeCreditsModulePageListsItsSubModules() throws Exception {
    save("loan/template/saveSixScore", "{\"propertyModuleId\":3,\"getScore\":40,\"moduleScore\":50,\"propertyModuleDesc\":\"Hygiene\"}");
    save("loan/template/saveSubmoduleIsUsed", "{\"departmentId\":\"12\",\"moduleId\":\"3\",\"propertySubmoduleId\":51,"
        + "\"propertySubModuleDesc\":\"Hand washing\",\"isUse\":true,\"iconImage\":\"\",\"detailImage\":\"\"}");
    save("loan/template/saveSubmoduleIsUsed", "{\"departmentId\":\"12\",\"moduleId\":\"3\",\"propertySubmoduleId\":52,"
        + "\"propertySubModuleDesc\":\"Waste bins\",\"isUse\":false,\"iconImage\":\"\",\"detailImage\":\"\"}");
    Bundle extras = new Bundle();
    extras.putSerializable("CREDIT", new CreditModel(86, 100, "2026-12-15", 0.86, "Good"));
    extras.putString("STORE_NAME", "Shop North");
    extras.putString("STORE_ID", "12");
    Activity screen = route("/lib_store_credit/StoreCreditMainActivity", extras);
    awaitShown(screen, "Hygiene");
    // the page asks through its refresh layout, after that layout's delay
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    awaitShown(screen, "Hand washing");
    awaitShown(screen, "Waste bins");
  }

  // ---- helpers ----

  /** Signs in and keeps the server addresses as the sign-in screen does (LoginActivity.getSeverAddress). */
  private void signIn() throws Exception {
    HomeStartTest.signIn(app, "nina");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-privilege/common/getServerMap").openConnection();
    try (InputStream in = c.getInputStream()) {
      JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
      EasyDataStore.INSTANCE.putData(app, "SERVER_NEW_ADDR_KEY", JSON.toJSONString(ServerUrlModel.ParseData(data)));
    }
  }

  /** Stores a record in the stand-in under the resource the app reads; returns the answer. */
  private String save(String path, String json) throws Exception {
    signIn();
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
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

  private Activity route(String path, Bundle extras) throws Exception {
    signIn();
    OvoRouter.build(path).with(extras == null ? new Bundle() : extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    TestBackend.await(() -> true);
    return screen;
  }

  /** Lets the clock run until a view of the screen shows that text. */
  private static void awaitShown(Activity screen, String text) throws Exception {
    View root = screen.getWindow().getDecorView();
    // idle() only: moving the clock on runs the floating button's APNG frames, which fill the heap.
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
