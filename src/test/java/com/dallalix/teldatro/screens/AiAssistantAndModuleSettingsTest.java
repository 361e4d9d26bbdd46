package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.HomeSettingCommonModuleActivity;
import com.teldatro.lib_base_webview.webview.HostJsScope;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI assistant page that the video, patrol and Flutter screens open with their message, and the
 * home's module settings (the home's settings pop-up, "module settings").
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantAndModuleSettingsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  /** Posts a JSON record to the stand-in (a write stores it; the app's read answers it). */
  private String post(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      in.transferTo(body);
      return body.toString(StandardCharsets.UTF_8);
    }
  }

  private static View withText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The AI assistant opens by its route with the caller's message and hands it to the page once the page is ready. */
  @Test
  public void theAiAssistantGetsTheCallersMessage() throws Exception {
    HomeStartTest.signIn(app, "app6");
    Bundle extras = new Bundle();
    extras.putString("message", "{\"chatMsg\":\"camera offline\"}");
    ARouter.getInstance().build("/app/SimpleHomeWebviewActivity").with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    WebView page = screen.findViewById(R.id.web_pro_webview);
    assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("webview/ai-assistant"));
    // The page's bridge says it is ready (HostJsScope.webviewReady) while the screen is the task's top.
    ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
    top.topActivity = new ComponentName(app, screen.getClass());
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
    HostJsScope.webviewReady(page, "");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    String js = shadowOf(page).getLastEvaluatedJavascript();
    assertTrue(js, js.startsWith("javascript:window.setAiAssistantUserMsg(") && js.contains("camera offline"));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_assistant).getVisibility());
  }

  /** Module settings show the stand-in's modules; a tapped module joins the user's and saving posts their ids. */
  @Test
  public void moduleSettingsSaveTheChosenModules() throws Exception {
    HomeStartTest.signIn(app, "app6m");
    post("teldatro-privilege/app-home-module/saveAppHomeModuleConfig", "{\"unconfig\":[{\"id\":5,\"privilegeDesc\":\"Shop work\","
        + "\"children\":[{\"id\":51,\"parentId\":5,\"privilegeName\":\"ALARM\",\"privilegeDesc\":\"Alarms\"},"
        + "{\"id\":52,\"parentId\":5,\"privilegeName\":\"PROBLEM\",\"privilegeDesc\":\"Problems\"}]}]}");
    post("teldatro-privilege/app-home-module/saveUserModules", "{\"id\":51,\"parentId\":5,\"privilegeName\":\"ALARM\",\"privilegeDesc\":\"Alarms\"}");
    Activity screen = start(new Intent(app, HomeSettingCommonModuleActivity.class));
    RecyclerView grid = screen.findViewById(R.id.home_page_module_all);
    // One saved module (Alarms), the tab row, and the category's modules (Alarms, Problems).
    TestBackend.await(() -> grid.getAdapter().getItemCount() == 4);
    grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 1080, 1920);
    ((View) withText(grid, "Problems").getParent()).performClick();
    screen.findViewById(R.id.iv_back).performClick();
    withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.btn_save)).performClick();
    TestBackend.await(screen::isFinishing);
    assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    String saved = post("teldatro-privilege/privilege/getUserHomeModules", "{}");
    assertTrue(saved, saved.contains("\"moduleIds\":\"51,52\""));
  }
}
