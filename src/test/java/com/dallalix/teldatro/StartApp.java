package com.dallalix.teldatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric (not a test; run it with `mvn -B test -Dtest=StartApp`).
 * Boots the Application named in the manifest and starts the launcher activity, or the screen given
 * by -Dstart.screen (an activity class, an ARouter/TheRouter path, or a ViewBinding class shown in
 * a bare activity) with -Dstart.extras=key=value,key:int=1,... Follows the activities each screen
 * starts, then prints the visible texts of the screen reached and saves target/start.png.
 * With -Dstart.user=NAME -Dstart.password=PW it agrees to the privacy popup and signs in on the
 * sign-in screen as a user would (types into its fields, presses its button), then opens -Dstart.screen if given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // Frames run as the clock moves on: Home's endless animations would keep idle() laying out.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Application app = RuntimeEnvironment.getApplication();
    String user = System.getProperty("start.user", "");
    System.out.println("Application: " + app.getClass().getName());
    String screen = System.getProperty("start.screen", "");
    Bundle extras = extras(System.getProperty("start.extras", ""));
    Activity activity = null;
    if (screen.isEmpty() || !user.isEmpty()) {
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      activity = follow(app, open(launch), user);
    }
    if (screen.startsWith("/")) {
      route("com.alibaba.android.arouter.launcher.ARouter", screen, app);
      if (shadowOf(app).peekNextStartedActivity() == null) {
        route("com.therouter.TheRouter", screen, app);
      }
      // TheRouter holds navigations back until its start-up task has run, then sends them on the
      // main thread.
      Intent routed = shadowOf(app).getNextStartedActivity();
      for (int i = 0; i < 50 && routed == null; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        routed = shadowOf(app).getNextStartedActivity();
      }
      activity = follow(app, open(routed == null ? null : routed.putExtras(extras)), "");
    } else if (!screen.isEmpty() && androidx.viewbinding.ViewBinding.class.isAssignableFrom(Class.forName(screen))) {
      activity = Robolectric.buildActivity(Activity.class).setup().get();
      Object binding = Class.forName(screen).getMethod("inflate", LayoutInflater.class)
          .invoke(null, activity.getLayoutInflater());
      activity.setContentView(((androidx.viewbinding.ViewBinding) binding).getRoot());
      activity = follow(app, activity, "");
    } else if (!screen.isEmpty()) {
      activity = follow(app, open(new Intent().setClassName(app, screen).putExtras(extras.isEmpty() ? new Intent() : new Intent().putExtras(extras))), "");
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Screen: " + activity.getClass().getName() + "  title: " + activity.getTitle());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // Frames run only as the clock moves on: the screen is laid out at the window's size before it is drawn.
    android.util.DisplayMetrics window = app.getResources().getDisplayMetrics();
    root.measure(View.MeasureSpec.makeMeasureSpec(window.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(window.heightPixels, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, window.widthPixels, window.heightPixels);
    Bitmap bitmap = Bitmap.createBitmap(window.widthPixels, window.heightPixels, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  /** Follows the activities each screen starts; with a user, signs in on the way (see signIn). */
  private static Activity follow(Application app, Activity activity, String user) throws Exception {
    for (int hop = 0; hop < 5; hop++) {
      // The stand-in answers in real time: the clock moves on in steps while real time passes too.
      for (long ms = 0; ms < Long.getLong("start.wait", 3) * 1000; ms += 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
      }
      if (!user.isEmpty()) {
        signIn(app, activity, user, System.getProperty("start.password", ""));
        // The screen goes on after the stand-in's answers (real time) and its own timers (fake time).
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
          Thread.sleep(100);
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
      }
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null || next.getComponent() == null) break;
      activity = open(next);
    }
    return activity;
  }

  private static void signIn(Application app, Activity activity, String user, String password)
      throws InterruptedException {
    android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    View agree = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.btn_agree_continue);
    if (agree != null) {
      System.out.println("Agreeing to the privacy agreement");
      agree.performClick();
    }
    if (!(activity instanceof com.dallalix.teldatro.ui.LoginActivity)) return;
    if (!com.teldatro.utils.EasyDataStore.INSTANCE.getData(app, "PRIVACY_AGREEMENT", false)) {
      activity.findViewById(R.id.iv_private_check).performClick();
    }
    ((com.teldatro.widget.XEditText) activity.findViewById(R.id.login_email)).getXEditText().setText(user);
    ((com.teldatro.widget.XEditText) activity.findViewById(R.id.login_password)).getXEditText().setText(password);
    System.out.println("Signing in as " + user);
    activity.findViewById(R.id.login_btn_login).performClick();
  }

  private static Activity open(Intent intent) throws ClassNotFoundException {
    if (intent == null || intent.getComponent() == null) {
      throw new IllegalStateException("nothing to open: " + intent);
    }
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("Opening " + type.getName() + " " + intent.getExtras());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Navigates the way the app's router does: Router.build(path).navigation(context). */
  private static void route(String router, String path, Application app) {
    try {
      Class<?> type = Class.forName(router);
      Object target = null;
      try {
        target = type.getMethod("getInstance").invoke(null);
      } catch (NoSuchMethodException notARouter) {
        try {
          target = type.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException jvmStatic) {
          // TheRouter.build is static
        }
      }
      Object card = type.getMethod("build", String.class).invoke(target, path);
      card.getClass().getMethod("navigation", android.content.Context.class).invoke(card, app);
    } catch (ClassNotFoundException notInBuild) {
      System.out.println(router + " is not in the build");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(router + " could not open " + path, e);
    }
  }

  /** "key=value,key:int=1,key:long=2,key:boolean=true,key:double=0.5" */
  private static Bundle extras(String spec) {
    Bundle b = new Bundle();
    for (String pair : spec.split(",")) {
      if (!pair.contains("=")) continue;
      String key = pair.substring(0, pair.indexOf('='));
      String value = pair.substring(pair.indexOf('=') + 1);
      String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
      key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
      switch (type) {
        case "int": b.putInt(key, Integer.parseInt(value)); break;
        case "long": b.putLong(key, Long.parseLong(value)); break;
        case "boolean": b.putBoolean(key, Boolean.parseBoolean(value)); break;
        case "double": b.putDouble(key, Double.parseDouble(value)); break;
        default: b.putString(key, value);
      }
    }
    return b;
  }

  private static void printTexts(View view) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
