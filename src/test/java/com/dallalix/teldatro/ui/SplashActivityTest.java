package com.dallalix.teldatro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** First start: the privacy agreement, its links, and the choice. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private ActivityController<SplashActivity> launch() throws Exception {
    TestBackend.pointAt(app);
    EasyDataStore.INSTANCE.putData(app, "PRIVACY_AGREEMENT", false);
    LoginUtils.clearCacheUser(); // a first start: no one signed in (an earlier test in this JVM may have)
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launch).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return c;
  }

  private PopupWindow popup() {
    PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    assertTrue(popup != null && popup.isShowing());
    return popup;
  }

  @Test
  public void agreeingStoresTheChoiceAndGoesOnToSignIn() throws Exception {
    SplashActivity splash = launch().get();
    popup().getContentView().findViewById(R.id.btn_agree_continue).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    assertTrue(EasyDataStore.INSTANCE.getData(app, "PRIVACY_AGREEMENT", false));
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void notAgreeingClosesTheAppAndThePolicyLinkOpensThePolicy() throws Exception {
    SplashActivity splash = launch().get();
    TextView links = popup().getContentView().findViewById(R.id.privacy_reminder3);
    Spanned text = (Spanned) links.getText();
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(links);
    Intent policy = shadowOf(app).getNextStartedActivity();
    assertEquals(PrivacyWebViewActivity.class.getName(), policy.getComponent().getClassName());
    assertEquals(2019, policy.getIntExtra("WEBVIEW_TYPE", 0));
    Robolectric.buildActivity(PrivacyWebViewActivity.class, policy).setup();

    popup().getContentView().findViewById(R.id.btn_not_agree).performClick();
    assertTrue(splash.isFinishing());
    assertEquals(false, EasyDataStore.INSTANCE.getData(app, "PRIVACY_AGREEMENT", false));
  }
}
