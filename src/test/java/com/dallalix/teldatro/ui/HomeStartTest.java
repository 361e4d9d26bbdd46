package com.dallalix.teldatro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallalix.teldatro.TestBackend;
import com.lorletia.business.data.modle.ExitEvent;
import com.teldatro.model.ungroup.BDMessage;
import org.greenrobot.eventbus.EventBus;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.login.LoginApi;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
  static { org.robolectric.shadows.ShadowLog.stream = System.out; }

  /** Signs in through the app's own request and stores the user as the sign-in does. */
  public static User signIn(Application app, String name) throws Exception {
    TestBackend.pointAt(app);
    User[] user = new User[1];
    LoginApi.getInstance().onLogin(app, name, "pw", 1, false, "", "", new StringHttpRequestCallback() {
      @Override
      public void onSuccess(String data) {
        user[0] = (User) DataProvider.fasetjsonProviderUserDataNew(app, data).getResponseEntity().getSuccessEntity();
      }
    });
    TestBackend.await(() -> user[0] != null);
    LoginUtils.saveCacheUser(user[0]);
    EasyDataStore.INSTANCE.putData(app, "PRIVACY_AGREEMENT", true);
    EasyDataStore.INSTANCE.putData(app, "Install_Version_Code", 5005101);
    return user[0];
  }

  /** Starts the app by its launcher intent and opens the screen the splash goes on to. */
  public static Activity startApp(Application app) throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Robolectric.buildActivity(SplashActivity.class, launch).setup();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    // From Home on, frames run only as the clock moves on: Home's endless animations would keep
    // idle() laying out.
    ShadowChoreographer.setPaused(true);
    started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup();
    return started.get();
  }

  private static org.robolectric.android.controller.ActivityController<? extends Activity> started;

  /** Closes the screen a test opened, as the phone does: a Home left open still takes the next test's events. */
  @org.junit.After
  public void closeApp() {
    if (started != null) started.pause().stop().destroy();
    started = null;
  }

  @Test
  public void aStoredTokenGoesPastSignInToHomeAndSigningOutReturnsToSignIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "alice");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", false);
    Activity home = startApp(app);
    assertEquals(HomeOldActivity.class, home.getClass());
    // Home is run with idle() only (TestBackend.await): advancing the clock (idleFor) lets the
    // floating button's animations lay out the whole Home tree every frame, which takes minutes here.
    // What the sign-out (FragmentMine's confirmed logout; the mine tab's settings screen is not in the
    // build) posts.
    EventBus.getDefault().post(new ExitEvent(new BDMessage()));
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /** Stores a record in the stand-in (a JSON write to the path), as the backend would hold it. */
  private static void save(Application app, String path, String json) throws Exception {
    java.net.HttpURLConnection save = (java.net.HttpURLConnection) new java.net.URL(TestBackend.pointAt(app) + path).openConnection();
    save.setDoOutput(true);
    save.setRequestProperty("Content-Type", "application/json");
    save.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    assertEquals(200, save.getResponseCode());
  }

  @Test
  public void homeRequestsTheDictionariesAndTheUnreadCountsAndStoresTheEnterpriseConfig() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = signIn(app, "frank");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", false);
    int mark = TestBackend.requests();
    startApp(app);
    // The user's enterprise (getMyInfo) lets Home go on to the dictionaries; its config, stored, to the tabs' counts.
    awaitWithClock(() -> TestBackend.requestedSince(mark, "api/crm/dict/v1/getAllDict")
        && TestBackend.requestedSince(mark, "component-approval-flow/flowInstance/countPendingActions")
        && String.valueOf(EasyDataStore.INSTANCE.getData(app, "ENTERPRISE_CONFIG", "")).contains("\"groupId\":" + user.groupId + ","));
    com.teldatro.result.EnterpriseConfigResult config = com.alibaba.fastjson.JSON.parseObject(
        (String) EasyDataStore.INSTANCE.getData(app, "ENTERPRISE_CONFIG", ""), com.teldatro.result.EnterpriseConfigResult.class);
    assertEquals(Integer.valueOf(500), config.getSignScope());
  }

  /** Runs the main looper with the clock moving on in 100 ms steps (real time passing too) until the condition holds, at most 60 s. */
  private static void awaitWithClock(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
    org.junit.Assert.assertTrue("condition not reached in 60 s", done.getAsBoolean());
  }

  @Test
  public void anEnterpriseNotCertifiedGetsHomesCertificationDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = signIn(app, "gina");
    save(app, "teldatro-organize/enterprise/updateEnterprise", "{\"id\":" + user.groupId + ",\"isPass\":0,\"phone\":\"4000100200\"}");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    startApp(app);
    String notCertified = app.getString(com.dallalix.teldatro.R.string.message_not_certified_nosupper) + "4000100200";
    awaitWithClock(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
        && d instanceof android.app.AlertDialog && notCertified.equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()))));
  }

  @Test
  public void eachTabOfHomeOpensItsPageAndTheMineTabOpensItsScreens() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "carol");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    java.util.List<String> names = java.util.Arrays.asList("MinimalistDataFragment", "StoreGroupFragment",
        "ManagerFragment", "NewPendingMessageFragment", "FragmentMineNew");
    android.view.ViewGroup tabs = (android.view.ViewGroup) home.getMTabGroup().getChildAt(0);
    java.util.List<String> pages = new java.util.ArrayList<>();
    androidx.fragment.app.Fragment page = null;
    for (int i = 0; i < tabs.getChildCount(); i++) {
      tabs.getChildAt(i).performClick();
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
        if (f.isResumed() && names.contains(f.getClass().getSimpleName())) {
          pages.add(f.getClass().getSimpleName());
          page = f;
        }
      }
    }
    assertEquals(names, pages);
    page.requireView().findViewById(com.dallalix.teldatro.R.id.rl_enterprise_manage).performClick();
    assertEquals(com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void comingToTheFrontHomeStartsTheSocketServiceWhichStopsWhenTheStandInRefusesTheLink() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "dave");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    startApp(app);
    // What AppLifecycleObserver posts when the app comes to the front (ProcessLifecycleOwner is one
    // per process: in a test run it follows the first test's Application only).
    EventBus.getDefault().post(new com.teldatro.event.AppStatusChangeEvent(true, 0));
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    Intent started = null;
    for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
      if (com.dallalix.teldatro.services.WebSocketService.class.getName().equals(i.getComponent().getClassName())) started = i;
    }
    assertNotNull("Home starts the socket service", started);
    com.dallalix.teldatro.services.WebSocketService service =
        Robolectric.buildService(com.dallalix.teldatro.services.WebSocketService.class, started).create().startCommand(0, 1).get();
    // The stand-in has no web socket: the handshake is refused and the link closes; with no task of
    // the app on the host's task list (PushUtils.isAppRunning) the service stops itself.
    TestBackend.await(() -> shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void aModuleOfTheWorkBenchOpensItsScreenThroughItsRoute() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "erin");
    // The work bench lists the module groups the backend holds for the user.
    java.net.HttpURLConnection save = (java.net.HttpURLConnection) new java.net.URL(TestBackend.pointAt(app)
        + "teldatro-privilege/privilege/saveUserSubscribeModules").openConnection();
    save.setDoOutput(true);
    save.setRequestProperty("Content-Type", "application/json");
    save.getOutputStream().write("{\"id\":1,\"name\":\"Work\",\"children\":[{\"id\":8,\"parentId\":1,\"privilegeName\":\"PROBLEM\"}]}".getBytes());
    assertEquals(200, save.getResponseCode());
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    // ARouter is one per process: point it at this test's Application, as its init did for the first test's.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    ((android.view.ViewGroup) home.getMTabGroup().getChildAt(0)).getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    androidx.recyclerview.widget.RecyclerView list = home.findViewById(com.dallalix.teldatro.R.id.tab_manager_list);
    // The module list's answer is handed on after a delay: let the clock run while it comes.
    for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    list.getChildAt(list.getChildCount() - 1).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertEquals("com.teldatro.libproblem.activity.ProblemChangeActivity",
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void searchingTheWorkBenchShowsTheMatchingModuleAndCancelShowsTheWholeGroupAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "jill");
    // The other work bench case's module group (the same ids, so either case may run first), with a second module.
    save(app, "teldatro-privilege/privilege/saveUserSubscribeModules", "{\"id\":1,\"name\":\"Work\",\"privilegeDesc\":\"Work\",\"children\":["
        + "{\"id\":8,\"parentId\":1,\"privilegeName\":\"PROBLEM\",\"privilegeDesc\":\"Store issues\"},"
        + "{\"id\":63,\"parentId\":1,\"privilegeName\":\"HANDOVER_BOOK\",\"privilegeDesc\":\"Shift handover\"}]}");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    ((android.view.ViewGroup) home.getMTabGroup().getChildAt(0)).getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    androidx.recyclerview.widget.RecyclerView list = home.findViewById(com.dallalix.teldatro.R.id.tab_manager_list);
    // The cells of this group in the work bench's grid, by the text they show.
    java.util.function.Supplier<java.util.List<String>> cells = () -> ((com.dallalix.teldatro.ui.adapter.ManagerDragAdapter) list.getAdapter())
        .getList().stream().filter(m -> !m.isLabel() && m.getParentId() == 1).map(m -> m.getPrivilegeDesc())
        .collect(java.util.stream.Collectors.toList());
    awaitWithClock(() -> cells.get().size() == 2);
    android.view.View bench = home.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof com.dallalix.teldatro.ui.fragment.ManagerFragment).findFirst().get().requireView();
    bench.findViewById(com.dallalix.teldatro.R.id.iv_search).performClick();
    ((android.widget.EditText) bench.findViewById(com.dallalix.teldatro.R.id.et_search)).setText("handover");
    awaitWithClock(() -> !cells.get().contains("Store issues"));
    assertEquals(java.util.Arrays.asList("Shift handover"), cells.get());
    bench.findViewById(com.dallalix.teldatro.R.id.tv_cancel).performClick();
    awaitWithClock(() -> cells.get().equals(java.util.Arrays.asList("Store issues", "Shift handover")));
  }

  @Test
  public void aCrmFormModuleWhosePrivilegeNameHasNoFormIdOpensTheCrmFormListWhenTapped() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "kate");
    // The other work bench cases' module group (the same ids, so either case may run first), holding a CRM form
    // module whose privilege name is the bare CRM form marker, with no form id digits in it.
    save(app, "teldatro-privilege/privilege/saveUserSubscribeModules", "{\"id\":1,\"name\":\"Work\",\"privilegeDesc\":\"Work\",\"children\":["
        + "{\"id\":71,\"parentId\":1,\"privilegeName\":\"FORM_APPLICATION_CRM\",\"name\":\"Customer forms\",\"privilegeDesc\":\"Customer forms\"}]}");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    // ARouter is one per process: point it at this test's Application, as its init did for the first test's.
    java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    router.setAccessible(true);
    router.set(null, app);
    ((android.view.ViewGroup) home.getMTabGroup().getChildAt(0)).getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    androidx.recyclerview.widget.RecyclerView list = home.findViewById(com.dallalix.teldatro.R.id.tab_manager_list);
    // The work bench's cell that shows the module's text.
    java.util.function.Supplier<android.view.View> cell = () -> {
      for (int i = 0; i < list.getChildCount(); i++) {
        android.widget.TextView text = list.getChildAt(i).findViewById(com.dallalix.teldatro.R.id.item_manager_item);
        if (text != null && "Customer forms".contentEquals(text.getText())) return list.getChildAt(i);
      }
      return null;
    };
    awaitWithClock(() -> cell.get() != null);
    // Only the screens the tap starts are looked at.
    while (shadowOf(app).getNextStartedActivity() != null) { }
    cell.get().findViewById(com.dallalix.teldatro.R.id.item_manager_layout).performClick();
    awaitWithClock(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent formList = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.lib_crm_work_order.ui.activity.DynamicFormOrderListActivity", formList.getComponent().getClassName());
    // No form id in the privilege name: the form list is opened for id 0.
    assertEquals(0, formList.getIntExtra("id", -1));
  }

  @Test
  public void anEnterpriseChangeOpensHomeOnTheMineTab() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "hank");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    // What the splash stores when a link (type 4) brings the app back with the user's enterprise changed.
    EasyDataStore.INSTANCE.putData(app, "ENTERPRISE_TAIJI", "4");
    started.pause().resume();
    awaitWithClock(() -> home.getMTabGroup().getCurrentTab() == 4);
    assertEquals("", EasyDataStore.INSTANCE.getData(app, "ENTERPRISE_TAIJI", ""));
  }

  @Test
  public void theLoginGoldDialogShowsTheLoginDaysAndTheGold() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "ivy");
    EasyDataStore.INSTANCE.putData(app, "KEY_IS_NEW_HOME", true);
    HomeActivity home = (HomeActivity) startApp(app);
    com.teldatro.model.ungroup.GoldLoginBean gold = new com.teldatro.model.ungroup.GoldLoginBean();
    gold.setGold(5);
    gold.setLoginStatus(3);
    home.showLoginGoldDialog(gold);
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals("Goldcoin title 3 5",
        ((android.widget.TextView) dialog.findViewById(com.dallalix.teldatro.R.id.tv_days)).getText().toString());
  }
}
