package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.model.storehome.MenuConfigModel;
import com.teldatro.model.ungroup.FavorShop;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The store home and the robot screens open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeAndRobotTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    ARouter.getInstance().build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theStoreHomeOpensWithTheShopTheStoresTabPasses() throws Exception {
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    Bundle bundle = new Bundle();
    bundle.putParcelable("INTENT_PARCEL_TAG", shop);
    Activity home = open("/lib_store_home/StoreHomeActivity", bundle);
    assertEquals("StoreHomeActivity", home.getClass().getSimpleName());
    TextView name = home.findViewById(com.teldatro.lib_store_home.R.id.tv_store_name);
    assertEquals("Harbour Street", name.getText().toString());
  }

  @Test
  public void theStoreDocumentsAndTheirDownloadsOpenFromTheStoreFunctions() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putString("STORE_ID", "7");
    bundle.putString("STORE_NAME", "Harbour Street");
    Activity files = open("/lib_store_home/StoreFileManageActivity", bundle);
    assertEquals("StoreFileManageActivity", files.getClass().getSimpleName());
    // Its download button lists the store files' download queue.
    files.findViewById(com.teldatro.lib_store_home.R.id.iv_download_file).performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    Activity downloads = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
        .asSubclass(Activity.class), next).setup().get();
    assertEquals("StoreFileDownloadActivity", downloads.getClass().getSimpleName());
    assertFalse(downloads.isFinishing());
  }

  @Test
  public void theRobotShelfManagementOpensThroughItsRoute() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putInt("DEP_ID", 7);
    bundle.putString("SHOP_NAME", "Harbour Street");
    assertEquals("ShelfManagerActivity",
        open("/lib_robot/ShelfManagementActivity", bundle).getClass().getSimpleName());
  }

  @Test
  public void theRobotTaskRecordsOpenThroughTheirRoute() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putInt("DEP_ID", 7);
    assertEquals("TaskRecordActivity", open("/lib_robot/TaskRecordActivity", bundle).getClass().getSimpleName());
  }

  @Test
  public void theModuleSubscriptionOpensFromTheStoreHomeMenu() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", new ArrayList<MenuConfigModel>());
    assertEquals("StoreModuleSubscribeActivity",
        open("/lib_store_home/StoreModuleSubscribeActivity", bundle).getClass().getSimpleName());
  }

  /** The module setting, with two modules stored as the store's: the one tapped and saved as mine shows in the store home's functions. */
  @Test
  public void aModuleSavedAsMineShowsInTheStoreHomesFunctions() throws Exception {
    HomeStartTest.signIn(app, "grace");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "teldatro-privilege/shopModule/saveShopModules").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("[{\"id\":5,\"moduleName\":\"HOTSPOT\",\"moduleDesc\":\"Hot spots\"},{\"id\":6,\"moduleName\":\"PROJECT_APP\",\"moduleDesc\":\"Project app\"}]".getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
    Bundle menus = new Bundle();
    menus.putSerializable("data", new ArrayList<MenuConfigModel>());
    Activity settingScreen = open("/lib_store_home/StoreModuleSubscribeActivity", menus);
    View setting = settingScreen.getWindow().getDecorView();
    TestBackend.await(() -> WorkOrdersPosAndDataBoardTest.shows(setting, "Project app", "Hot spots"));
    ((View) WorkGroupContactsAndQueueTest.find(setting, "Project app").getParent()).performClick();
    setting.findViewById(com.teldatro.lib_store_home.R.id.iv_back).performClick();
    WorkGroupContactsAndQueueTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(com.teldatro.lib_store_home.R.string.btn_save)).performClick();
    TestBackend.await(settingScreen::isFinishing); // saved (onSaveModules)
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    Bundle bundle = new Bundle();
    bundle.putParcelable("INTENT_PARCEL_TAG", shop);
    View home = open("/lib_store_home/StoreHomeActivity", bundle).getWindow().getDecorView();
    TestBackend.await(() -> WorkOrdersPosAndDataBoardTest.shows(home, "Project app"));
    assertFalse(WorkOrdersPosAndDataBoardTest.shows(home, "Hot spots"));
  }

  @Test
  public void theRobotShortageAnalysisOpensFromShelfManagement() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putInt("DEP_ID", 7);
    bundle.putString("SHOP_NAME", "Harbour Street");
    assertEquals("AnalysisOfRobotShortageActivity",
        open("/lib_robot/AnalysisOfRobotShortageActivity", bundle).getClass().getSimpleName());
  }
}
