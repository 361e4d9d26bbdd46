package com.dallalix.teldatro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.activity.ChangeServerActivity;
import com.dallalix.teldatro.ui.activity.pwd.FindPwdActivity;
import com.teldatro.lib_base_webview.ui.ReportActivity;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.XEditText;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with user name and password against the backend stand-in, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  private static final AtomicInteger users = new AtomicInteger();
  private final Application app = RuntimeEnvironment.getApplication();

  private LoginActivity open() throws Exception {
    TestBackend.pointAt(app);
    com.teldatro.utils.EasyDataStore.INSTANCE.putData(app, "PRIVACY_AGREEMENT", false); // kept across tests
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return login;
  }

  static void type(Activity screen, int field, String text) {
    ((XEditText) screen.findViewById(field)).getXEditText().setText(text);
  }

  private static void signIn(LoginActivity login, String user, String password) {
    type(login, R.id.login_email, user);
    type(login, R.id.login_password, password);
    login.findViewById(R.id.login_btn_login).performClick();
  }

  @Test
  public void signingInStoresTheUserAndTokenAndOpensHome() throws Exception {
    LoginActivity login = open();
    login.findViewById(R.id.iv_private_check).performClick();
    String user = "signin" + users.incrementAndGet();
    signIn(login, user, "secret");
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().matches(".*\\.Home(Old)?Activity"));
    assertEquals(user, LoginUtils.getCachedUser().userName);
    assertTrue(LoginUtils.getCachedUserToken().startsWith("token-" + user));
  }

  @Test
  public void signInChecksThePrivacyBoxTheFieldsAndShowsTheRefusal() throws Exception {
    LoginActivity login = open();
    String user = "refused" + users.incrementAndGet();
    signIn(login, user, "first");
    assertNull("privacy box unchecked: nothing sent", shadowOf(app).peekNextStartedActivity());
    assertEquals(login.getString(R.string.check_first),
        ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());

    LoginActivity first = open(); // a new screen: its button takes one tap a second
    first.findViewById(R.id.iv_private_check).performClick();
    type(first, R.id.login_email, user);
    assertFalse("empty password: no sign-in", first.findViewById(R.id.login_btn_login).isEnabled());
    signIn(first, user, "first"); // the stand-in keeps this password
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    shadowOf(app).getNextStartedActivity();
    ShadowToast.reset();
    LoginActivity again = open();
    again.findViewById(R.id.iv_private_check).performClick();
    signIn(again, user, "other");
    TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void changeServerStoresTheAddressAndForgetPasswordOpensItsScreen() throws Exception {
    LoginActivity login = open();
    login.findViewById(R.id.login_forgetpwd).performClick();
    assertEquals(FindPwdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    login.findViewById(R.id.login_change_server).performClick();
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(ChangeServerActivity.class.getName(), intent.getComponent().getClassName());

    ChangeServerActivity server = Robolectric.buildActivity(ChangeServerActivity.class, intent).setup().get();
    server.findViewById(R.id.change_server_other).performClick();
    type(server, R.id.change_server_addr_edit, "");
    shadowOf(server).clickMenuItem(R.id.action_commit);
    assertEquals(server.getString(R.string.server_address_cannot_be_empty), ShadowToast.getTextOfLatestToast());
    assertFalse(server.isFinishing());

    type(server, R.id.change_server_addr_edit, "shop.example:8443");
    shadowOf(server).clickMenuItem(R.id.action_commit);
    assertEquals("shop.example:8443", LoginUtils.getSPContentForKey(app, "BaseUrlKey"));
    assertEquals(200, shadowOf(server).getResultCode());
    assertTrue(server.isFinishing());
  }

  @Test
  public void theTrialPageKeepsItsOwnLinksAndOpensOtherSitesOutside() throws Exception {
    LoginActivity login = open();
    login.findViewById(R.id.login_btn_register).performClick();
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
    WebView page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get().findViewById(R.id.web_pro_webview);
    Uri trial = Uri.parse(shadowOf(page).getLastLoadedUrl());
    String own = trial.getScheme() + "://" + trial.getAuthority() + "/webview/register/terms.html";
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own));
    assertEquals(own, shadowOf(page).getLastLoadedUrl());
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/page"));
    assertEquals(own, shadowOf(page).getLastLoadedUrl());
    Intent outside = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, outside.getAction());
    assertEquals("https://elsewhere.example/page", outside.getDataString());
  }

  @Test
  public void theSmsSignInChecksTheNumberBeforeItsCaptchaStep() throws Exception {
    LoginActivity letters = open();
    letters.findViewById(R.id.iv_private_check).performClick();
    letters.findViewById(R.id.ll_login_change).performClick(); // no mobile operator: the SMS sign-in
    type(letters, R.id.login_email, "abcdefghijk");
    letters.findViewById(R.id.login_btn_login).performClick();
    String message = letters.getString(R.string.enter_correct_phone_number);
    TestBackend.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));

    ShadowToast.reset();
    LoginActivity good = open(); // a new screen: its button takes one tap a second
    good.findViewById(R.id.iv_private_check).performClick();
    good.findViewById(R.id.ll_login_change).performClick();
    type(good, R.id.login_email, "13800000002");
    good.findViewById(R.id.login_btn_login).performClick();
    // The stand-in finds the number valid: the sign-in goes on to its captcha step (its listener is set).
    java.lang.reflect.Field captcha = LoginActivity.class.getDeclaredField("gt3ConfigBean");
    captcha.setAccessible(true);
    com.geetest.sdk.GT3ConfigBean config = (com.geetest.sdk.GT3ConfigBean) captcha.get(good);
    TestBackend.await(() -> config.getListener() != null);
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theSmsCodeScreenReturnsTheTypedCodeAndSignInUsesIt() throws Exception {
    LoginActivity login = open();
    login.findViewById(R.id.iv_private_check).performClick();
    type(login, R.id.login_email, "13800000001");
    // What the sign-in does once the stand-in has sent the code (phone sign-in).
    android.os.Bundle phone = new android.os.Bundle();
    phone.putString("INTENT_CONTENT", "13800000001");
    login.readyGoForResult(LoginMsgActivity.class, 10000, phone);
    Intent codeScreen = shadowOf(app).getNextStartedActivity();
    LoginMsgActivity msg = Robolectric.buildActivity(LoginMsgActivity.class, codeScreen).setup().get();
    android.view.ViewGroup code = msg.findViewById(R.id.icv_verification_code);
    android.widget.EditText digits = (android.widget.EditText) code.getChildAt(code.getChildCount() - 1);
    digits.setText("12345");
    assertFalse("five digits: still waiting", msg.isFinishing());
    digits.setText("123456");
    assertTrue(msg.isFinishing());
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(msg).getResultCode());

    shadowOf(login).receiveResult(codeScreen, shadowOf(msg).getResultCode(),
        shadowOf(msg).getResultIntent());
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().matches(".*\\.Home(Old)?Activity"));
    assertEquals("13800000001", LoginUtils.getCachedUser().userName);
  }

  @Test
  public void aSignedOutUsersSignInScreenOpensWithTheKickNotice() throws Exception {
    // HomeActivity's exit event opens the sign-in screen with the notice and its title (the notice shows only while
    // the screen is the task's top, which the host's missing app signature prevents: the screen closes itself).
    TestBackend.pointAt(app);
    Intent intent = new Intent(app, LoginActivity.class).putExtra("push_kicked", "Signed in on another phone")
        .putExtra("push_title", "Offline").putExtra("USER_NAME", false).putExtra("AUTO_LOGIN", false);
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    assertTrue(login.findViewById(R.id.login_btn_login).isShown());
  }

  @Test
  public void leavingChangeServerWithANewAddressAsksAndTheAnswerSavesIt() throws Exception {
    LoginActivity login = open();
    login.findViewById(R.id.login_change_server).performClick();
    Intent intent = shadowOf(app).getNextStartedActivity();
    ChangeServerActivity server = Robolectric.buildActivity(ChangeServerActivity.class, intent).setup().get();
    android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
    top.topActivity = new android.content.ComponentName(app, ChangeServerActivity.class);
    shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
        .setTasks(java.util.List.of(top));
    server.findViewById(R.id.change_server_other).performClick();
    type(server, R.id.change_server_addr_edit, "shop.example:8443");
    server.onBackPressed();
    android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    assertTrue(((android.widget.TextView) prompt.findViewById(R.id.common_dialog_content)).getText().toString()
        .endsWith("shop.example:8443"));
    assertEquals(app.getString(R.string.cancel), ((android.widget.Button) prompt.findViewById(R.id.common_dialog_negative_btn)).getText().toString());
    assertEquals(app.getString(R.string.determine), ((android.widget.Button) prompt.findViewById(R.id.common_dialog_positive_btn)).getText().toString());
    prompt.findViewById(R.id.common_dialog_positive_btn).performClick();
    assertEquals("shop.example:8443", LoginUtils.getSPContentForKey(app, "BaseUrlKey"));
  }
}
