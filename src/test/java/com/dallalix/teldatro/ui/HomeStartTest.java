package com.dallalix.teldatro.ui;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
  static { org.robolectric.shadows.ShadowLog.stream = System.out; }

  /** Signs in through the app's own request and stores the user as the sign-in does. */
  static User signIn(Application app, String name) throws Exception {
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
  static Activity startApp(Application app) throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Robolectric.buildActivity(SplashActivity.class, launch).setup();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
  }

  @Test
  public void aStoredTokenGoesPastSignInToHomeAndSigningOutReturnsToSignIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    signIn(app, "alice");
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
}
