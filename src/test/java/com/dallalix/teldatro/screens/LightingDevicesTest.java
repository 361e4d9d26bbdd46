package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teldatro.intelligentcontrol.R;
import com.teldatro.intelligentcontrol.ui.UpdateNameActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.FavorShop;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Intelligent control through the lighting SDK's plugins: the device list signs in to the lighting
 * cloud with the enterprise's account, takes the first project, lists the devices of its area and
 * shows those the shop has; a device is renamed through the device plugin. The cloud is the backend
 * stand-in, which the test fills as the platform would hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class LightingDevicesTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private String backend;

  private JsonObject post(String path, String... fields) throws Exception {
    FormBody.Builder form = new FormBody.Builder();
    for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url(backend + path).post(form.build()).build()).execute()) {
      return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
    }
  }

  @Test
  public void theDeviceListShowsTheShopsDevicesOfTheProjectsArea() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    backend = TestBackend.pointAt(app);
    post("shopweb-intelligent-control/enterprise/saveEnterpriseInfo", "uid", "lighting-8", "passwd", "lamp-secret");
    String project = post("api.json", "_mt", "tuya.m.cl.project.add", "name", "Quay lights").get("id").getAsString();
    post("api.json", "_mt", "tuya.m.device.add", "id", "lamp-1", "name", "Counter lamp", "categoryCode", "dj", "isOnline", "true", "gid", project);
    post("api.json", "_mt", "tuya.m.device.add", "id", "lamp-2", "name", "Stock room lamp", "categoryCode", "dj", "isOnline", "true", "gid", project);
    post("shopweb-intelligent-control/shop/saveShopDevices", "shopId", "8", "deviceId", "lamp-1");

    // CruiseShopPresenter (store choice, type 11): the chosen store under FAVOR_SHOP.
    FavorShop shop = new FavorShop();
    shop.setId(8);
    shop.setName("Quay Street");
    Bundle extras = new Bundle();
    extras.putParcelable("FAVOR_SHOP", shop);
    OvoRouter.INSTANCE.build("/lib_intelligentcontrol/IntelligentDeviceListActivity").with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
    RecyclerView rows = list.findViewById(R.id.recycleview);
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return refresh.getState() == RefreshState.None && rows.getAdapter().getItemCount() > 0;
    });
    // lamp-2 is in the project's area but not in the shop: left out.
    assertEquals(1, rows.getAdapter().getItemCount());
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    assertEquals("Counter lamp", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
  }

  @Test
  public void renamingADeviceSendsTheTypedNameToItsCloudRecord() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    backend = TestBackend.pointAt(app);
    post("api.json", "_mt", "tuya.m.device.add", "id", "lamp-3", "name", "Door lamp", "categoryCode", "dj", "isOnline", "true");
    // IntelligentDeviceListActivity's right-arrow on a panel: DEV_ID and DEV_NAME.
    Intent intent = new Intent(app, UpdateNameActivity.class);
    intent.putExtra("DEV_ID", "lamp-3");
    intent.putExtra("DEV_NAME", "Door lamp");
    Activity edit = Robolectric.buildActivity(UpdateNameActivity.class, intent).setup().get();
    ((EditText) edit.findViewById(R.id.et_name)).setText("Entrance lamp");
    shadowOf(edit).clickMenuItem(R.id.action_setting);
    TestBackend.await(edit::isFinishing);
    assertEquals("Entrance lamp", shadowOf(edit).getResultIntent().getStringExtra("SUB_DEV_NAME"));
    assertEquals("Entrance lamp", post("api.json", "_mt", "tuya.m.device.get", "id", "lamp-3").get("name").getAsString());
  }
}
