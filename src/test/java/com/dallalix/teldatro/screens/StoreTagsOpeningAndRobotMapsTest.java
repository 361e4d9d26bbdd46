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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_good_mark.activity.GoodsCollectActivity;
import com.teldatro.lib_good_mark.activity.SubmitGoodsActivity;
import com.teldatro.lib_new_product.activity.NewProductTemplateSelectActivity;
import com.teldatro.lib_robot.ui.activity.access_network.SelectDeviceAccessNetWorkMethodActivity;
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View;
import com.teldatro.model.robot.ElevatorInfo;
import com.teldatro.lib_store_choose.ui.StoreChooseSearchActivity;
import com.teldatro.lib_store_choose.ui.StoreListOfTagActivity;
import com.teldatro.lib_store_choose.ui.StoreTagCreateGroupActivity;
import com.teldatro.lib_store_choose.ui.StoreTagListActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.librealproperty.ui.activity.mycustomer.AddReturnVisitActivity;
import com.teldatro.librealproperty.ui.activity.mycustomer.CustomerDetailActivity;
import com.teldatro.model.goodsmark.Location;
import com.teldatro.model.goodsmark.RecognizeResult;
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel;
import com.teldatro.model.ungroup.Privileges;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.widget.XEditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stores: store choice on data, its search and tags, opening a shop, new-product templates and documents,
 * franchisees, real-property return visits, goods collection, robot maps, welcome guests and network set-up,
 * signed in against the stand-in, each opened as its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTagsOpeningAndRobotMapsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record in the stand-in as the backend would hold it (a JSON post to a write path). */
  private static void store(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(RuntimeEnvironment.getApplication())
        + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Gives the signed-in user the named privileges, as the sign-in's privilege read keeps them. */
  private static void grant(String... names) {
    List<Privileges> list = new ArrayList<>();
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
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  private Activity open(String path, Bundle extras) throws Exception {
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    return start(shadowOf(app).getNextStartedActivity());
  }

  /** Waits until the list shows rows, moving the clock on (lists load after short delays). */
  private static void rows(RecyclerView list) throws Exception {
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getAdapter() != null && list.getChildCount() > 0;
    });
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * The store choice (CommonIntentUtils' extras) lists the shops the backend holds; its search box
   * opens the search with the choice's extras, which finds a shop of that list by part of its name.
   */
  @Test
  public void storeChoiceListsTheBackendsShopsAndItsSearchFindsOne() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("teldatro-organize/departments/saveUserShop", "{\"id\":71,\"name\":\"Harbour Street\",\"openStatus\":1}");
    store("teldatro-organize/departments/saveUserShop", "{\"id\":72,\"name\":\"Mill Lane\",\"openStatus\":1}");
    Bundle extras = new Bundle();
    extras.putInt("INTENT_TYPE", 0);
    extras.putBoolean("105", true);
    Activity choice = open("/lib_store_choose/StoreChooseActivity", extras);
    RecyclerView list = choice.findViewById(com.teldatro.lib_store_choose.R.id.shop_search_list);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.findViewById(com.teldatro.lib_store_choose.R.id.tv_shop_list_name) != null;
    });
    assertEquals("Harbour Street", text(list, com.teldatro.lib_store_choose.R.id.tv_shop_list_name));

    choice.findViewById(com.teldatro.lib_store_choose.R.id.shop_search_edit).performClick();
    Activity search = start(shadowOf(app).getNextStartedActivity());
    assertEquals(StoreChooseSearchActivity.class, search.getClass());
    ((XEditText) search.findViewById(com.teldatro.lib_store_choose.R.id.shop_choose_search_edit)).getXEditText().setText("mill");
    RecyclerView found = search.findViewById(com.teldatro.lib_store_choose.R.id.shop_choose_search_list);
    rows(found);
    assertEquals(1, found.getAdapter().getItemCount());
    assertEquals("Mill Lane", text(found, com.teldatro.lib_store_choose.R.id.tv_shop_list_name));
  }

  /** The choice's tag button opens the store tags with the choice's filter: they list the backend's tags. */
  @Test
  public void storeTagsFromTheStoreChoiceListTheBackendsTags() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("teldatro-organize/departments/saveEnterpriseTagTree", "{\"id\":31,\"tagName\":\"North region\",\"shopCount\":2}");
    Intent intent = new Intent(app, StoreTagListActivity.class).putExtra("INTENT_TYPE", 0)
        .putExtra("100", "").putExtra("101", "").putExtra("102", 1000);
    RecyclerView list = start(intent).findViewById(com.teldatro.lib_store_choose.R.id.recycleview);
    rows(list);
    assertEquals("North region", text(list, com.teldatro.lib_store_choose.R.id.tv_store_choose_tag_name));
  }

  /** A store tag's manage action (its shop list, opened from the tag list with the tag's id) opens the tag's editor: it lists the tag's two shops. */
  @Test
  public void aStoreTagsEditorListsItsShops() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("teldatro-organize/departments/saveSubTagsAndShops", "{\"tagId\":\"31\",\"tagName\":\"North region\",\"childTags\":[],"
        + "\"shops\":[{\"id\":71,\"name\":\"Harbour Street\",\"sortLetter\":\"H\"},{\"id\":72,\"name\":\"Mill Lane\",\"sortLetter\":\"M\"}]}");
    int mark = TestBackend.requests();
    Activity tag = start(new Intent(app, StoreListOfTagActivity.class).putExtra("tagId", "31").putExtra("shopCount", "2").putExtra("INTENT_TYPE", 0));
    TestBackend.await(() -> TestBackend.requestedSince(mark, "teldatro-organize/departments/getSubTagsAndShops"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    shadowOf(tag).clickMenuItem(com.teldatro.lib_store_choose.R.id.action_setting);
    View editor = start(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
    TestBackend.await(() -> {
      editor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      editor.layout(0, 0, 1080, 1920);
      return StandInListAnswersTest.shows(editor, "Harbour Street") && StandInListAnswersTest.shows(editor, "Mill Lane");
    });
  }

  /** A tag group created under a store tag (StoreLabelActivity puts the tag as parentId) sends the typed name. */
  @Test
  public void aNewStoreTagGroupSendsItsTypedName() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Activity group = start(new Intent(app, StoreTagCreateGroupActivity.class).putExtra("parentId", 31));
    ((XEditText) group.findViewById(com.teldatro.lib_store_choose.R.id.xedittext)).getXEditText().setText("East side");
    shadowOf(group).clickMenuItem(com.teldatro.lib_store_choose.R.id.action_setting);
    TestBackend.await(group::isFinishing);
    assertEquals(999, shadowOf(group).getResultCode());
    HttpURLConnection read = (HttpURLConnection) new URL(TestBackend.pointAt(app)
        + "teldatro-organize/departments/getEnterpriseTag?parentId=31").openConnection();
    String body = new String(read.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(body, body.contains("\"tag\":\"East side\""));
  }

  /** A tag group name that starts with a CJK Extension B character (U+20BB7, beyond the emoji planes' start) is saved whole. */
  @Test
  public void aStoreTagGroupNameWithAnExtensionBCharacterIsSavedWhole() throws Exception {
    HomeStartTest.signIn(app, "stella");
    String name = "\uD842\uDFB7\u91CE\u5BB6"; // U+20BB7, then two common CJK characters
    Activity group = start(new Intent(app, StoreTagCreateGroupActivity.class).putExtra("parentId", 33));
    ((XEditText) group.findViewById(com.teldatro.lib_store_choose.R.id.xedittext)).getXEditText().setText(name);
    shadowOf(group).clickMenuItem(com.teldatro.lib_store_choose.R.id.action_setting);
    TestBackend.await(group::isFinishing);
    HttpURLConnection read = (HttpURLConnection) new URL(TestBackend.pointAt(app)
        + "teldatro-organize/departments/getEnterpriseTag?parentId=33").openConnection();
    String body = new String(read.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(body, body.contains("\"tag\":\"" + name + "\""));
  }

  /** A top-level tag group (no parentId extra, so 0) is saved without a parent. */
  @Test
  public void aNewTopLevelStoreTagGroupIsSaved() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Activity group = start(new Intent(app, StoreTagCreateGroupActivity.class));
    ((XEditText) group.findViewById(com.teldatro.lib_store_choose.R.id.xedittext)).getXEditText().setText("West side");
    shadowOf(group).clickMenuItem(com.teldatro.lib_store_choose.R.id.action_setting);
    TestBackend.await(group::isFinishing);
    assertEquals(999, shadowOf(group).getResultCode());
  }

  /** Opening a shop, as the home module (ModuleSwitchUtils) opens it, for a user with its shop tab. */
  @Test
  public void openingAShopOpensFromItsHomeModule() throws Exception {
    HomeStartTest.signIn(app, "stella");
    grant("NEW_STORE_OPENING_PROCESS_APP_SHOP", "NEW_STORE_OPENING_PROCESS_APP_TASK", "NEW_STORE_OPENING_PROCESS_APP_DOCUMENT");
    assertEquals("OpenShopMainNewActivity", open("/lib_open_shop/OpenShopMainActivity", new Bundle()).getClass().getSimpleName());
  }

  /** A store's opening documents, as the store home's functions open them, name the store. */
  @Test
  public void aStoresOpeningDocumentsOpenFromTheStoreFunctions() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Bundle extras = new Bundle();
    extras.putString("STORE_ID", "7");
    extras.putString("STORE_NAME", "Harbour Street");
    Activity documents = open("/lib_open_shop/StoreOpenShopDocumentActivity", extras);
    assertEquals("Harbour Street", text(documents.getWindow().getDecorView(), com.teldatro.lib_open_shop.R.id.tv_store_name));
  }

  /** The new-product filter's template row opens the templates, which list the backend's templates. */
  @Test
  public void newProductTemplatesListTheBackendsTemplates() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("open-object/config/saveTemplates", "{\"data\":[{\"id\":5,\"name\":\"Spring launch\"}]}");
    Activity templates = start(new Intent(app, NewProductTemplateSelectActivity.class).putExtra("TEMPLATE_ID", ""));
    RecyclerView list = templates.findViewById(com.teldatro.lib_new_product.R.id.rv_open_shop_template);
    rows(list);
    assertEquals("Spring launch", text(list, com.teldatro.lib_new_product.R.id.item_cruise_template_name));
  }

  /** New products' document tab: its menu opens the download folder. */
  @Test
  public void newProductDocumentsOpenTheirDownloadsFromTheMenu() throws Exception {
    HomeStartTest.signIn(app, "stella");
    grant("NEW_STORE_OPENING_PROCESS_APP_DOCUMENT");
    Activity main = open("/lib_new_product/NewProductMainActivity", new Bundle());
    main.findViewById(com.teldatro.lib_new_product.R.id.iv_menu).performClick();
    assertEquals("NewProductShopDownloadFolderActivity",
        start(shadowOf(app).getNextStartedActivity()).getClass().getSimpleName());
  }

  /** Franchisees: the clue manager, as the franchisee home module opens it, lists my clues from the backend. */
  @Test
  public void franchiseeCluesListTheBackendsClues() throws Exception {
    HomeStartTest.signIn(app, "stella");
    grant("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW");
    store("teldatro-franchise/franchiseesRegistration/saveFranchiseesRegistrationByGroupId", "{\"id\":4,\"name\":\"Lee Foods\"}");
    Activity clues = open("/lib_franchisee/ClueManagerActivity", new Bundle());
    assertEquals("ClueManagerActivity", clues.getClass().getSimpleName());
    // The clue tabs are built once the franchise settings are read.
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      RecyclerView list = clues.findViewById(com.teldatro.franchisee.R.id.rv_clue);
      return list != null && list.getChildCount() > 0;
    });
    assertEquals("Lee Foods", text(clues.findViewById(com.teldatro.franchisee.R.id.rv_clue), com.teldatro.franchisee.R.id.tv_name));
  }

  /** A customer of my customers' list opens its detail with the model the list puts. */
  @Test
  public void aRealPropertyCustomerOpensWithItsRecord() throws Exception {
    HomeStartTest.signIn(app, "stella");
    RealPropertyMyCustomerModel customer = new RealPropertyMyCustomerModel();
    customer.setPersonId(9);
    customer.setName("Ada Park");
    Activity detail = start(new Intent(app, CustomerDetailActivity.class).putExtra("MY_CUSTOMER_MODEL", customer));
    assertEquals("Ada Park", text(detail.getWindow().getDecorView(), com.teldatro.librealproperty.R.id.tv_name));
  }

  /** A customer's return-visit form (CustomerDetailActivity puts PERSON_ID) shows the backend's fields. */
  @Test
  public void aReturnVisitFormShowsTheFieldsTheBackendDefines() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("shopweb-estate/record/saveOtherRecord", "{\"name\":\"Visit note\",\"attributeType\":0}");
    Activity form = start(new Intent(app, AddReturnVisitActivity.class).putExtra("PERSON_ID", 9));
    TestBackend.await(() -> form.findViewById(com.teldatro.librealproperty.R.id.view_custom_input_name_tv) != null);
    assertEquals("Visit note", text(form.getWindow().getDecorView(), com.teldatro.librealproperty.R.id.view_custom_input_name_tv));
  }

  /** A return visit whose backend fields hold no picture field is saved on submit. */
  @Test
  public void aReturnVisitWithoutAPictureFieldIsSaved() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("shopweb-estate/record/saveOtherRecord", "{\"name\":\"Visit note\",\"attributeType\":0}");
    Activity form = start(new Intent(app, AddReturnVisitActivity.class).putExtra("PERSON_ID", 9));
    TestBackend.await(() -> form.findViewById(com.teldatro.librealproperty.R.id.view_custom_input_value_tv) != null);
    ((TextView) form.findViewById(com.teldatro.librealproperty.R.id.view_custom_input_value_tv)).setText("Called back");
    form.findViewById(com.teldatro.librealproperty.R.id.tv_submit).performClick();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return form.isFinishing();
    });
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
  }

  /**
   * Marking: the camera's recognition opens the submit screen with the shot and its results; a goods
   * the recognition could not name shows as unknown, and submitting asks first.
   */
  @Test
  public void aMarkWithAnUnnamedGoodsAsksBeforeItIsSubmitted() throws Exception {
    HomeStartTest.signIn(app, "stella");
    ArrayList<RecognizeResult> results = new ArrayList<>();
    results.add(new RecognizeResult(new Location(100, 0, 0, 100), null, null, null, false));
    Activity submit = start(new Intent(app, SubmitGoodsActivity.class).putExtra("data", "")
        .putExtra("list", results).putExtra("tab_message", "A1"));
    assertEquals(submit.getString(com.teldatro.lib_good_mark.R.string.membership_unknown_product),
        ((TextView) submit.findViewById(com.teldatro.lib_good_mark.R.id.tv_goods_name)).getText().toString());
    submit.findViewById(com.teldatro.lib_good_mark.R.id.rl_bottom_submit).performClick();
    assertEquals(submit.getString(com.teldatro.lib_good_mark.R.string.continue_submit_unname_goods),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  /** Goods collection (the recognition result's collect button) starts with one goods to collect, behind its add button. */
  @Test
  public void goodsCollectionStartsWithOneGoodsToCollect() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Activity collect = start(new Intent(app, GoodsCollectActivity.class).putExtra("tab_message", "A1"));
    RecyclerView list = collect.findViewById(com.teldatro.lib_good_mark.R.id.rv_goods);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, collect.findViewById(com.teldatro.lib_good_mark.R.id.ll_add_goods).getVisibility());
  }

  private Bundle newMap(int depId) {
    Bundle extras = new Bundle();
    extras.putInt("DEP_ID", depId);
    extras.putString("SHOP_NAME", "Harbour Street");
    extras.putInt("CURRENT_FLOOR", 1);
    extras.putBoolean("ROBOT_ONLY_MAP_EDIT", true);
    return extras;
  }

  /** A new robot map opens the map editor with the extras CreateMapActivity puts; it loads the floor's map. */
  @Test
  public void theRobotMapEditorOpensOnTheNewMap() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("ai-check-robot/map/app/saveStoreMapByDepIdAndFloor", "{\"id\":5,\"depId\":7,\"floor\":1,\"version\":1}");
    assertEquals("MapEditActivity", open("/lib_robot/MapEditActivity", newMap(7)).getClass().getSimpleName());
  }

  /** The map editor shows the elevator saved on its map (the elevator view's create-or-update, read by query-by-mapId). */
  @Test
  public void theRobotMapEditorShowsTheSavedElevator() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("ai-check-robot/robot/createRobotMap", "{\"id\":6,\"depId\":9,\"floor\":1,\"version\":1}");
    store("ai-check-robot/map/elevator/create-or-update",
        "{\"robotMapId\":6,\"floor\":1,\"points\":[{\"x\":1.0,\"y\":1.0},{\"x\":2.0,\"y\":1.0},{\"x\":2.0,\"y\":2.0},{\"x\":1.0,\"y\":2.0}]}");
    QuadrilateralV2View map = open("/lib_robot/MapEditActivity", newMap(9))
        .findViewById(com.teldatro.lib_robot.R.id.quadrilateral_view);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return map.getCurrentChooseElevator().getValue() != null;
    });
    ElevatorInfo elevator = map.getCurrentChooseElevator().getValue();
    assertEquals(Integer.valueOf(6), elevator.getRobotMapId());
    assertEquals(4, elevator.getAppUsePoints().size());
  }

  /** The map editor has nothing to edit on a floor without a map: it closes. */
  @Test
  public void theRobotMapEditorClosesWithoutAMap() throws Exception {
    HomeStartTest.signIn(app, "stella");
    OvoRouter.build("/lib_robot/MapEditActivity").with(newMap(8)).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity editor = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(editor::isFinishing);
  }

  /** Welcome guests opens from the robot's control screen with the robot's extras. */
  @Test
  public void welcomeGuestsOpenFromTheRobotControl() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Bundle extras = new Bundle();
    extras.putString("ROBOT_MAC", "A0:B1");
    extras.putString("ROBOT_NAME", "A0:B1");
    extras.putInt("DEP_ID", 7);
    extras.putInt("DEVICE_ID", 3);
    extras.putString("SHOP_NAME", "Harbour Street");
    assertEquals("WelcomeGuestsActivity", open("/lib_robot/WelcomeGuestsActivity", extras).getClass().getSimpleName());
  }

  /** The robot's network set-up (RobotChooseDeviceActivity's extras) holds "next" until a method is chosen. */
  @Test
  public void theRobotNetworkSetUpWaitsForAMethod() throws Exception {
    HomeStartTest.signIn(app, "stella");
    Activity setup = start(new Intent(app, SelectDeviceAccessNetWorkMethodActivity.class)
        .putExtra("SHOP_NAME", "Harbour Street").putExtra("DEP_ID", 7));
    assertFalse(setup.findViewById(com.teldatro.lib_robot.R.id.tv_next).isEnabled());
  }
  // ---- rules the jobs rest on ----

  /** The search reads the shops the choice keeps; a choice that hides closed shops ("105" false) leaves them out. */
  @Test
  public void aSearchThatHidesClosedShopsLeavesThemOut() throws Exception {
    HomeStartTest.signIn(app, "stella");
    EasyDataStore.INSTANCE.putData(app, "ds.organization.all",
        "[{\"id\":81,\"name\":\"Dock Road North\",\"openStatus\":2},{\"id\":82,\"name\":\"Dock Road South\",\"openStatus\":1}]");
    Activity search = start(new Intent(app, StoreChooseSearchActivity.class).putExtra("INTENT_TYPE", 0).putExtra("105", false));
    ((XEditText) search.findViewById(com.teldatro.lib_store_choose.R.id.shop_choose_search_edit)).getXEditText().setText("dock");
    RecyclerView found = search.findViewById(com.teldatro.lib_store_choose.R.id.shop_choose_search_list);
    rows(found);
    assertEquals(1, found.getAdapter().getItemCount());
    assertEquals("Dock Road South", text(found, com.teldatro.lib_store_choose.R.id.tv_shop_list_name));
  }

  /** The template filter matches names whatever their case; confirming with nothing chosen gives the app's message. */
  @Test
  public void templatesFilterByNameAndAskForAChoice() throws Exception {
    HomeStartTest.signIn(app, "stella");
    store("open-object/config/saveTemplates", "{\"data\":[{\"id\":5,\"name\":\"Spring launch\"},{\"id\":6,\"name\":\"Autumn fair\"}]}");
    Activity templates = start(new Intent(app, NewProductTemplateSelectActivity.class).putExtra("TEMPLATE_ID", ""));
    RecyclerView list = templates.findViewById(com.teldatro.lib_new_product.R.id.rv_open_shop_template);
    rows(list);
    ((XEditText) templates.findViewById(com.teldatro.lib_new_product.R.id.et_screen_text_word)).getXEditText().setText("AUTUMN");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(1, list.getAdapter().getItemCount());
    templates.findViewById(com.teldatro.lib_new_product.R.id.btn_confirm).performClick();
    assertEquals(templates.getString(com.teldatro.lib_new_product.R.string.str_recorder_select_first), ShadowToast.getTextOfLatestToast());
  }
}
