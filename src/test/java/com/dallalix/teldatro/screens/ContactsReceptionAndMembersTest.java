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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.ConversationActivity;
import com.teldatro.blacklist.activity.BlacklistBaselineActivity;
import com.teldatro.im.activity.GroupMemLookActivity;
import com.teldatro.lib_contacts.ui.ContactAddActivity;
import com.teldatro.lib_contacts.ui.ContactOrgActivity;
import com.teldatro.lib_contacts.ui.LabelDetailActivity;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.libworkgroup.activity.WorkCircleListActivity;
import com.teldatro.libworkgroup.activity.WorkCircleVerifyListActivity;
import com.teldatro.libworkgroup.activity.WorkGroupMainActivity;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskAnalysisActivity;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskGroupActivity;
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskMergeActivity;
import com.teldatro.model.membership.BlackListModel;
import com.teldatro.model.membership.Customer;
import com.teldatro.model.ungroup.CrmTicketUserBean;
import com.teldatro.model.ungroup.Privileges;
import com.teldatro.model.ungroup.User;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.UserCache;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.result.ShopListObj;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * People: contacts, the reception desk and list, the blacklist, member management and statements, IM, the
 * work group and attendance statistics open the way their callers open them, signed in against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsReceptionAndMembersTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Posts a form to the stand-in (a write stores it, a read answers from what is stored). */
  private String post(String path, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      in.transferTo(body);
      return body.toString(StandardCharsets.UTF_8);
    }
  }

  /** Gives the signed-in user these privileges, as the sign-in's privilege list would. */
  private static void grant(String... names) {
    java.util.List<Privileges> list = new java.util.ArrayList<>();
    for (String name : names) {
      Privileges p = new Privileges();
      p.setPrivilegeName(name);
      list.add(p);
    }
    AppDataAttach.saveCachePrivileges(list);
  }

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity screen(Class<? extends Activity> type, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "ivy");
    return start(new Intent(app, type).putExtras(extras));
  }

  private Activity routed(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "ivy");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  private String open(String path, Bundle extras) throws Exception {
    return routed(path, extras).getClass().getSimpleName();
  }

  @Test
  public void theContactOrganisationOpensAsContactOrgManagerOpensIt() throws Exception {
    Bundle b = new Bundle();
    b.putString("type", "CONTACT_NORMAL");
    b.putBoolean("CONTACT_ENABLE_MINE", false);
    b.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", false);
    b.putInt("CONTACT_TAG_SHOP_ID", -1);
    b.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", false);
    assertEquals("ContactOrgActivity", screen(ContactOrgActivity.class, b).getClass().getSimpleName());
  }

  /** Lays the view out at the window's size and tells whether it shows all these texts. */
  private static boolean showsAll(View root, String... texts) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    for (String text : texts) {
      if (!StandInListAnswersTest.shows(root, text)) return false;
    }
    return true;
  }

  /** Contacts by organisation open on the stand-in's top organisation and list its two people. */
  @Test
  public void theContactOrganisationListsThePeopleOfItsOrganisation() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("teldatro-organize/treeNode/saveOrganizesTrees", "{\"id\":\"O81\",\"name\":\"Sales\"}");
    post("teldatro-organize/organize/saveUserDosByOrganize", "{\"id\":71,\"showName\":\"Ann Lee\",\"shortName\":\"A\",\"organizeId\":\"O81\"}");
    post("teldatro-organize/organize/saveUserDosByOrganize", "{\"id\":72,\"showName\":\"Bob Ray\",\"shortName\":\"B\",\"organizeId\":\"O81\"}");
    Bundle b = new Bundle();
    b.putString("type", "CONTACT_NORMAL");
    b.putBoolean("CONTACT_ENABLE_MINE", false);
    b.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", false);
    b.putInt("CONTACT_TAG_SHOP_ID", -1);
    b.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", false);
    View screen = screen(ContactOrgActivity.class, b).getWindow().getDecorView();
    TestBackend.await(() -> showsAll(screen, "Sales", "Ann Lee", "Bob Ray"));
  }

  /** The organisation picker, given two chosen people (ContactOrgManager's stored list), lists both in its chosen-people dialog. */
  @Test
  public void theChosenPeopleDialogListsBoth() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    EasyDataStore.INSTANCE.putData(app, "CONTACT_SELECT_USER_KEY_ORG",
        "[{\"id\":71,\"showName\":\"Ann Lee\",\"shortName\":\"A\"},{\"id\":72,\"showName\":\"Bob Ray\",\"shortName\":\"B\"}]");
    Bundle b = new Bundle();
    b.putString("type", "CONTACT_MUTI");
    b.putString("list", "CONTACT_SELECT_USER_KEY_ORG");
    b.putBoolean("CONTACT_ENABLE_MINE", false);
    b.putInt("CONTACT_TAG_SHOP_ID", -1);
    Activity picker = screen(ContactOrgActivity.class, b);
    picker.findViewById(com.teldatro.lib_contacts.R.id.relate_select_bottom).performClick();
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    TestBackend.await(() -> showsAll(dialog, "Ann Lee", "Bob Ray"));
  }

  /** A label's detail (opened from the label list with its id) shows its viewers' dialog from the header: both are listed. */
  @Test
  public void aLabelsViewersAreListedInItsDialog() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("teldatro-organize/userManagement/saveUserTag", "{\"tagId\":41,\"tagName\":\"Floor staff\",\"createTime\":\"2026-12-15\",\"isPublic\":0,\"targetUsers\":[],\"viewOrganizes\":[],"
        + "\"viewRoles\":[],\"viewUsers\":[{\"id\":71,\"userId\":71,\"userName\":\"ann\",\"showName\":\"Ann Lee\",\"shortName\":\"A\"},"
        + "{\"id\":72,\"userId\":72,\"userName\":\"bob\",\"showName\":\"Bob Ray\",\"shortName\":\"B\"}]}");
    Bundle b = new Bundle();
    b.putInt("identify", 41);
    b.putString("type", "CONTACT_NORMAL");
    b.putInt("CONTACT_TAG_SHOP_ID", -1);
    Activity label = screen(LabelDetailActivity.class, b);
    TestBackend.await(() -> showsAll(label.getWindow().getDecorView(), "Floor staff"));
    label.findViewById(com.teldatro.lib_contacts.R.id.tv_examine).performClick();
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    TestBackend.await(() -> showsAll(dialog, "Ann Lee", "Bob Ray"));
  }

  @Test
  public void aNewContactLabelOpensFromTheLabelList() throws Exception {
    Bundle b = new Bundle();
    b.putString("type", "CONTACT_NORMAL");
    assertEquals("ContactLabelActivity", open("/lib_contacts/ContactLabelActivity", b));
  }

  @Test
  public void addingAPersonWithoutAUserCodeIsRefused() throws Exception {
    // ContactV2Activity's add button: readyGo without extras, so the title is "add user".
    Activity screen = screen(ContactAddActivity.class, new Bundle());
    assertEquals(app.getString(com.teldatro.lib_contacts.R.string.add_user), screen.getTitle().toString());
    screen.findViewById(com.teldatro.lib_contacts.R.id.tv_user_save).performClick();
    assertEquals(app.getString(com.teldatro.lib_contacts.R.string.user_code_is_null), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aReceptionDeskCustomerOpensFromItsPush() throws Exception {
    // PushUtils, message type 45: the customer (shop name and id, person id) and the shop name.
    Customer customer = new Customer();
    customer.setDepName("North");
    customer.setDepId(5);
    customer.setPersonId(21);
    Bundle b = new Bundle();
    b.putSerializable("MEMBER_DATA", customer);
    b.putString("SHOP_OBJ", "North");
    // The details close without the privilege, or when the stand-in holds no profile for the person.
    HomeStartTest.signIn(app, "ivy");
    grant("CUSTOMER_DETAILS");
    post("shopweb-receivebook/webCustomer/saveCustomerByGroupId",
        "{\"personId\":21,\"groupId\":1,\"groupName\":\"Basics\",\"dictionarys\":[],\"personTags\":[]}");
    assertEquals("MemberReceptionDeskDetailsActivity",
        open("/lib_member_reception_desk/MemberReceptionDeskDetailsActivity", b));
  }

  @Test
  public void anotherUsersReceptionRecordCannotBeSaved() throws Exception {
    // The customer details' record row: the customer, the shop and the record, here another user's.
    Customer customer = new Customer();
    customer.setDepId(5);
    customer.setPersonId(21);
    com.teldatro.model.membership.ReceptionDeskRecordBean record = new com.teldatro.model.membership.ReceptionDeskRecordBean();
    record.setId(30);
    record.setUserId(-7);
    record.setDictionaryList(new java.util.ArrayList<>());
    Bundle b = new Bundle();
    b.putSerializable("MEMBER_DATA", customer);
    b.putString("SHOP_OBJ", "North");
    b.putSerializable("MEMBER_RECEPTION_RECORD_BEAN", record);
    Activity screen = screen(com.teldatro.member.reception.desk.activity.MemberReceptionDeskAddRecordActivity.class, b);
    shadowOf(screen).clickMenuItem(com.teldatro.member.reception.desk.R.id.action_commit);
    assertEquals(app.getString(com.teldatro.member.reception.desk.R.string.no_permissions), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theReceptionDeskAnalysisOpensFromMyDesk() throws Exception {
    assertEquals("MemberReceptionDeskAnalysisActivity",
        screen(MemberReceptionDeskAnalysisActivity.class, new Bundle()).getClass().getSimpleName());
  }

  /** The manage details' "more" opens the merge screen for a customer without a type; its register item shows the
   * register dialog, whose commit changes the customer's type and closes the screen with result 1. */
  @Test
  public void theMergeScreensRegisterDialogCommitsTheCustomersType() throws Exception {
    Customer customer = new Customer();
    customer.setPersonId(5);
    customer.setFaceCustomerId(9);
    customer.setDepId(7);
    Bundle b = new Bundle();
    b.putInt("MEMBER_TYPE", 2);
    b.putSerializable("MEMBER_DATA", customer);
    b.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", 7);
    Activity screen = screen(MemberReceptionDeskMergeActivity.class, b);
    shadowOf(screen).clickMenuItem(com.teldatro.member.reception.desk.R.id.action_commit);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    ((android.widget.EditText) dialog.findViewById(com.teldatro.member.reception.desk.R.id.dialog_reception_desk_register_remarks_et)).setText("Staff");
    dialog.findViewById(com.teldatro.member.reception.desk.R.id.dialog_reception_desk_register_ok_tv).performClick();
    TestBackend.await(screen::isFinishing);
    assertEquals(1, shadowOf(screen).getResultCode());
  }

  @Test
  public void theReceptionDeskGroupsOpenFromTheAnalysisDrawer() throws Exception {
    assertEquals("MemberReceptionDeskGroupActivity",
        screen(MemberReceptionDeskGroupActivity.class, new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theReceptionListOpensFromTheStoreHome() throws Exception {
    ShopListObj shop = new ShopListObj();
    shop.setId(5);
    shop.setName("North");
    Bundle b = new Bundle();
    b.putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", shop);
    assertEquals("MemberShipReceptionActivity", open("/lib_member_reception_list/MemberShipReceptionActivity", b));
  }

  @Test
  public void aBlacklistEntryFormOpensFromTheArrivalRemindersMenu() throws Exception {
    assertEquals("BlacklistAddActivity", open("/lib_member_blacklist/BlacklistAddActivity", new Bundle()));
  }

  @Test
  public void aBadEventNeedsTenCharactersAndIsSentForItsPerson() throws Exception {
    // BlackListEventView's add button: the person the view shows.
    Bundle b = new Bundle();
    b.putInt("personInfoId", 3);
    Activity screen = routed("/lib_member_blacklist/BlacklistAddBadEventActivity", b);
    EditText event = screen.findViewById(com.teldatro.blacklist.R.id.blacklist_add_bad_event_etv);
    event.setText("short");
    shadowOf(screen).clickMenuItem(com.teldatro.blacklist.R.id.action_commit);
    assertEquals(app.getString(com.teldatro.blacklist.R.string.blacklist_add_describe_min_warning),
        ShadowToast.getTextOfLatestToast());
    event.setText("Took two bottles at the till");
    shadowOf(screen).clickMenuItem(com.teldatro.blacklist.R.id.action_commit);
    TestBackend.await(screen::isFinishing);
    assertEquals(app.getString(com.teldatro.blacklist.R.string.blacklist_add_describe_success),
        ShadowToast.getTextOfLatestToast());
    assertTrue(post("shopweb-blacklist/person/describeList", "personInfoId=3").contains("Took two bottles at the till"));
  }

  /** The arrival reminders (their route) with the report tab tapped. */
  private Activity blacklistReport() throws Exception {
    Activity screen = routed("/lib_member_blacklist/BlacklistArriveRemindActivity", new Bundle());
    View tabs = screen.findViewById(com.teldatro.blacklist.R.id.blacklist_arrive_remind_tab_ctl);
    ((android.view.ViewGroup) ((android.view.ViewGroup) tabs).getChildAt(0)).getChildAt(2).performClick();
    return screen;
  }

  /** The report's gender analysis: both bars as wide as their counts, each with its rate and count. */
  @Test
  public void theBlacklistReportDrawsBothGenderBars() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("shopweb-blacklist/report/saveSexAnalyse",
        "[{\"typeName\":\"Male\",\"number\":30,\"numberRate\":\"30%\"},{\"typeName\":\"Female\",\"number\":70,\"numberRate\":\"70%\"}]");
    Activity screen = blacklistReport();
    TestBackend.await(() -> showsAll(screen.getWindow().getDecorView(), "30% 30", "70% 70"));
    int male = screen.findViewById(com.teldatro.blacklist.R.id.view_blacklist_sex_line_male_v).getWidth();
    assertTrue(male > 0 && screen.findViewById(com.teldatro.blacklist.R.id.view_blacklist_sex_line_female_v).getWidth() > male);
  }

  /** The report's gender analysis with one entry only: that bar and count, the other bar at "0% 0". */
  @Test
  public void theBlacklistReportDrawsTheGenderBarsFromOneEntry() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("shopweb-blacklist/report/saveSexAnalyse", "[{\"id\":\"one\",\"typeName\":\"Male\",\"number\":5,\"numberRate\":\"100%\"}]");
    try {
      Activity screen = blacklistReport();
      TestBackend.await(() -> showsAll(screen.getWindow().getDecorView(), "100% 5", "0% 0"));
    } finally { // the stand-in keeps what is saved, and the two-bar case reads the analysis whole
      post("shopweb-blacklist/report/deleteSexAnalyse", "id=one");
    }
  }

  /** The report's hour analysis lists both hours, the bar of the larger count the taller. */
  @Test
  public void theBlacklistReportListsTheHoursTheLargerTaller() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("shopweb-blacklist/report/saveHourlyAnalyse",
        "[{\"typeLabel\":\"09:00\",\"totalPeopleNumber\":2},{\"typeLabel\":\"10:00\",\"totalPeopleNumber\":5}]");
    Activity screen = blacklistReport();
    RecyclerView hours = screen.findViewById(com.teldatro.blacklist.R.id.view_blacklist_time_rv);
    TestBackend.await(() -> showsAll(screen.getWindow().getDecorView(), "09:00", "10:00"));
    View first = hours.getChildAt(0).findViewById(com.teldatro.blacklist.R.id.item_blacklist_time_view_v);
    View second = hours.getChildAt(1).findViewById(com.teldatro.blacklist.R.id.item_blacklist_time_view_v);
    assertTrue(first.getHeight() > 0 && second.getHeight() > first.getHeight());
  }

  @Test
  public void theBaselineOpensFromAPersonsHead() throws Exception {
    Bundle b = new Bundle();
    b.putInt("personInfoId", 3);
    b.putString("BLACK_LIST_DETAIL_INFO", "");
    assertEquals("BlacklistBaselineActivity",
        screen(BlacklistBaselineActivity.class, b).getClass().getSimpleName());
  }

  @Test
  public void theFaceDeviceRecordsOpenFromTheEntryForm() throws Exception {
    Bundle b = new Bundle();
    b.putInt("max", 5);
    assertEquals("BlacklistFaceDeviceRecordActivity",
        open("/lib_member_blacklist/BlacklistFaceDeviceRecordActivity", b));
  }

  @Test
  public void aPersonsTravelListsTheShopsTheStandInHolds() throws Exception {
    // BlackListTravelView's "more": the person's model.
    HomeStartTest.signIn(app, "ivy");
    post("shopweb-blacklist/faceCustomer/saveLocus", "personInfoId=4&depName=North+store&createTime=2026-12-14+10:00:00");
    BlackListModel model = new BlackListModel();
    model.setPersonInfoId(4);
    Bundle b = new Bundle();
    b.putSerializable("MEMBER_DATA", model);
    Activity screen = routed("/lib_member_blacklist/BlacklistTravelMoreActivity", b);
    RecyclerView list = screen.findViewById(com.teldatro.blacklist.R.id.ay_blacklist_travel_more_list_rv);
    TestBackend.await(() -> list.getChildCount() > 0);
    TextView shop = list.getChildAt(0).findViewById(com.teldatro.blacklist.R.id.item_black_list_travel_more_shop_name_tv);
    assertEquals("North store", shop.getText().toString());
  }

  @Test
  public void memberManagementOpensThroughItsRoute() throws Exception {
    assertEquals("MemberShipManagerActivity", open("/lib_member_manage/MemberShipManagerActivity", new Bundle()));
  }

  @Test
  public void theMemberStatementsOpenThroughTheirRoute() throws Exception {
    assertEquals("MemberShipStatementActivity",
        open("/lib_member_statement/MemberShipStatementActivity", new Bundle()));
  }

  /** The member list (MemberShipManagerActivity opens its activity by class) lists both members; swiped up at its end, it asks for its next page. */
  @Test
  public void theMemberListAsksForItsNextPageAtTheEnd() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("shopweb-vip/migrate/saveAddressList2", "{\"vipId\":611,\"name\":\"Cara Holt\",\"regType\":1}");
    post("shopweb-vip/migrate/saveAddressList2", "{\"vipId\":612,\"name\":\"Dan Webb\",\"regType\":1}");
    View screen = screen(com.teldatro.libmembermanage.ui.MemberShipMessageActivity.class, new Bundle()).getWindow().getDecorView();
    TestBackend.await(() -> showsAll(screen, "Cara Holt", "Dan Webb"));
    int mark = TestBackend.requests();
    WorkOrdersPosAndDataBoardTest.swipeUp(screen);
    TestBackend.await(() -> TestBackend.requestedSince(mark, "shopweb-vip/migrate/getAddressList2"));
    assertTrue(com.teldatro.api.BaseHttpParamsSet.getParams().getFormParams().toString().contains("pageNumber=2"));
  }

  /** A statement's customer type row opens its members (MemberShipStatementActivity's REPORT_DETAIL_PARAM_BEAN): both are listed without a pull. */
  @Test
  public void aStatementRowListsItsMembers() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    // the stand-in filters by the fields sent, the row's name among them: these members hold none
    post("shopweb-vip/migrate/saveCustomeReportDetail", "{\"faceUrl\":\"\",\"createTime\":\"2025-03-01 10:00:00\"}");
    post("shopweb-vip/migrate/saveCustomeReportDetail", "{\"faceUrl\":\"\",\"createTime\":\"2025-03-02 11:00:00\"}");
    com.teldatro.lib_member_statement.model.ReportDetailParamsBean bean = new com.teldatro.lib_member_statement.model.ReportDetailParamsBean();
    bean.setDepId(5);
    bean.setTagId("-1");
    bean.setName(app.getString(com.teldatro.lib_member_statement.R.string.member_from_customer_vip));
    bean.setInclude(false);
    bean.setType(0);
    bean.setGender(0);
    Bundle b = new Bundle();
    b.putSerializable("REPORT_DETAIL_PARAM_BEAN", bean);
    View screen = screen(com.teldatro.lib_member_statement.activity.MemberShipVipReportActivity.class, b).getWindow().getDecorView();
    TestBackend.await(() -> showsAll(screen, "2025/03/01 10:00:00", "2025/03/02 11:00:00"));
  }

  @Test
  public void theConversationsOpenFromTheHomePage() throws Exception {
    assertEquals("ConversationActivity",
        screen(ConversationActivity.class, new Bundle()).getClass().getSimpleName());
  }

  /** The messages (as Home's message entry opens them) list a stored message group; its row opens the group's two stored messages. */
  @Test
  public void theMessagesListAStoredGroupAndItsTwoMessages() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    post("messagehub-manage/userMessage/saveMsgGroupAggrView", "{\"msgGroupCode\":\"G7\",\"msgGroupName\":\"Store notices\",\"unreadMsgNum\":0}");
    for (String title : new String[] {"Fridge alarm", "Door left open"})
      post("messagehub-manage/userMessage/saveGroupMsgCodeView", "{\"msgCode\":\"G7\",\"title\":\"" + title + "\",\"content\":\"Aisle 3\",\"createAt\":\"2026-12-18\",\"recTime\":0}");
    Activity messages = screen(ConversationActivity.class, new Bundle());
    TestBackend.await(() -> showsAll(messages.getWindow().getDecorView(), "Store notices"));
    messages.findViewById(com.dallalix.teldatro.R.id.item_message_layout).performClick();
    View group = start(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
    TestBackend.await(() -> showsAll(group, "Fridge alarm", "Door left open"));
  }

  @Test
  public void theAssistantsHistoryShowsTheConversationsTheStandInHolds() throws Exception {
    // The assistant chat's "more" menu asks for the scene's history; a non-empty answer opens the history dialog.
    HomeStartTest.signIn(app, "ivy");
    post("teldatro/api/bot/text2text/v1/chat/saveHistory", "{\"scenes\":\"chat\",\"res\":[{\"createTime\":\"2026-12-14\","
        + "\"titleMessages\":[{\"title\":\"Opening hours\",\"messages\":[{\"content\":\"We open at nine\",\"conversationId\":\"c1\",\"role\":\"assistant\"}]}],\"text2imgMessages\":[]}]}");
    Bundle b = new Bundle();
    b.putString("SCENE_TYPE", "chat");
    androidx.fragment.app.FragmentActivity screen =
        (androidx.fragment.app.FragmentActivity) screen(com.teldatro.im.activity.CustomerGptActivity.class, b);
    java.lang.reflect.Field more = screen.getClass().getDeclaredField("popMoreBinding");
    more.setAccessible(true);
    ((com.teldatro.im.databinding.PopWindowMoreBinding) more.get(screen)).tvHistory.performClick();
    TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("CHAT_AD_DIALOG") != null);
  }

  @Test
  public void aGroupsNameOpensFromTheGroupSettings() throws Exception {
    Bundle b = new Bundle();
    b.putString(GroupMemLookActivity.GROUP_NAME, "Floor team");
    b.putBoolean(GroupMemLookActivity.GROUP_STATE, true);
    assertEquals("GroupMemLookActivity", screen(GroupMemLookActivity.class, b).getClass().getSimpleName());
  }

  @Test
  public void theWorkGroupTopicsOpenFromTheHandover() throws Exception {
    // The topics tab shows for a user with the topic privilege.
    HomeStartTest.signIn(app, "ivy");
    grant("HANDOVER_BOOK_DETAILS_TOPIC");
    assertEquals("WorkGroupMainActivity", screen(WorkGroupMainActivity.class, new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void theWorkCircleModulesOpenFromTheWorkGroupFilter() throws Exception {
    Bundle b = new Bundle();
    b.putInt("HANDOVER_LIST_TYPE", 2);
    b.putBoolean("IS_CREATE_NEW", false);
    b.putBoolean("FILTER_MODULE", true);
    WorkCircleListActivity screen = (WorkCircleListActivity) screen(WorkCircleListActivity.class, b);
    // The module list ends its refresh once the stand-in has answered, before the next test.
    TestBackend.await(() -> !screen.mP2rLayout.isRefreshing());
  }

  @Test
  public void aHandoversVerifyListOpensFromItsDetail() throws Exception {
    Bundle b = new Bundle();
    b.putBoolean("READ_MODE", true);
    b.putInt("SPOT_LIGHT_ID", 4);
    b.putInt("OPER_ROLE", 2);
    b.putInt("CURRENT_STATE", 1);
    b.putInt("HANDOVER_BOOK_ID", 9);
    b.putBoolean("ABLE_ENTER_PERSONAL", false);
    assertEquals("WorkCircleVerifyListActivity",
        screen(WorkCircleVerifyListActivity.class, b).getClass().getSimpleName());
  }

  @Test
  public void theAttendanceStatisticsOpenFromTheStoreHome() throws Exception {
    Bundle b = new Bundle();
    b.putInt("INTENT_TAG", 2);
    b.putString("id", "5");
    b.putString("data", "North");
    assertEquals("AttendanceNewStatisticsActivity", open("/lib_sign/AttendanceNewStatisticsActivity", b));
  }

  /** Opens the picker that ContactManager's opener (which passes no context to the router) starts. */
  private Activity picker(Runnable opener) throws Exception {
    HomeStartTest.signIn(app, "ivy");
    // ARouter is one per process: point it at this test's Application.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    opener.run();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Lays out a picker's list and gives the names its rows show. */
  private static java.util.List<String> rowNames(Activity screen, int listId, int nameId) {
    RecyclerView list = screen.findViewById(listId);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    java.util.List<String> names = new java.util.ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
    }
    return names;
  }

  /**
   * The contract's person in charge and the approval's add-signer open the CRM picker through
   * ContactManager with one choice allowed: it lists both people, and tapping Bob Ray's row and
   * confirming hands Bob Ray to the caller.
   */
  @Test
  public void theCrmPickerHandsTheChosenPersonToItsCaller() throws Exception {
    java.util.List<CrmTicketUserBean> people = new java.util.ArrayList<>();
    for (String name : new String[] {"Ann Lee", "Bob Ray"}) {
      CrmTicketUserBean person = new CrmTicketUserBean();
      person.setId(people.size() + 1);
      person.setUsername(name);
      people.add(person);
    }
    java.util.List<String> chosen = new java.util.ArrayList<>();
    Activity picker = picker(() -> ContactManager.openCrmContact(app, "CONTACT_SINGLE", null, people,
        (type, users, isAtAll, index) -> {
          for (CrmTicketUserBean user : users) {
            chosen.add(user.getUsername());
          }
        }));
    assertEquals(java.util.Arrays.asList("Ann Lee", "Bob Ray"),
        rowNames(picker, com.teldatro.crm.R.id.recycleview, com.teldatro.crm.R.id.item_contact_name));
    RecyclerView list = picker.findViewById(com.teldatro.crm.R.id.recycleview);
    list.getChildAt(1).findViewById(com.teldatro.crm.R.id.item_contact_layout).performClick();
    shadowOf(picker).clickMenuItem(com.teldatro.crm.R.id.action_commit);
    assertEquals(java.util.Collections.singletonList("Bob Ray"), chosen);
    assertTrue(picker.isFinishing());
  }

  /** A work circle's visible-to choice opens the own-contacts picker with its people: both are listed. */
  @Test
  public void theOwnContactsPickerListsThePeopleItIsGiven() throws Exception {
    java.util.List<User> people = new java.util.ArrayList<>();
    for (String name : new String[] {"Ann Lee", "Bob Ray"}) {
      User person = new User();
      person.id = people.size() + 1;
      person.showName = name;
      people.add(person);
    }
    Activity picker = picker(() -> ContactManager.Companion.openContactSelf(app, "CONTACT_MUTI", null, people, null));
    assertEquals(java.util.Arrays.asList("Ann Lee", "Bob Ray"), rowNames(picker,
        com.teldatro.lib_contacts.R.id.recycleview, com.teldatro.lib_contacts.R.id.item_contact_name));
  }

  /** The contact list, opened by its route with ContactIntentManager.goToContact's extras, lists the people the contacts service stored. */
  @Test
  public void theContactListShowsItsPeople() throws Exception {
    HomeStartTest.signIn(app, "ivy");
    java.util.List<UserCache> people = new java.util.ArrayList<>();
    for (String name : new String[] {"Ann Lee", "Bob Ray"}) {
      UserCache person = new UserCache();
      person.setDbid(people.size() + 1);
      person.setId(people.size() + 71);
      person.setShowName(name);
      person.setShortName(name.substring(0, 1));
      person.setSortLetter(name.substring(0, 1));
      people.add(person);
    }
    DbService.getInstance(app).saveUser(people);
    Bundle b = new Bundle();
    b.putString("INTENT_USER_MODEL", "CONTACT_NORMAL");
    b.putBoolean("CONTACT_AT_ALL", false);
    b.putBoolean("CONTACT_HAS_AT_ALL", false);
    View screen = routed("/lib_contacts/ContactV2Activity", b).getWindow().getDecorView();
    TestBackend.await(() -> showsAll(screen, "Ann Lee", "Bob Ray"));
  }
}
