package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.membership.activity.MemberShipImageViewActivity;
import com.dallalix.teldatro.module.videosetting.activity.DeviceManagerActivity;
import com.dallalix.teldatro.module.videosetting.activity.DeviceSettingActivity;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.Device;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device manager and settings, the membership image view and moving the enterprise open signed in;
 * the device and membership screens are started by intent, as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerAndEnterpriseMoveTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity start(Intent intent) throws Exception {
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    return screen;
  }

  @Test
  public void movingTheEnterpriseOpensThroughItsRouteWithConfirmHidden() throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build("/lib_base_setting/MoveEnterpriseActivity").navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity screen = start(shadowOf(app).getNextStartedActivity());
    assertEquals("MoveEnterpriseActivity", screen.getClass().getSimpleName());
    assertFalse(screen.isFinishing());
    View sure = screen.findViewById(com.teldatro.lib_base_setting.R.id.btn_sure);
    assertEquals(View.GONE, sure.getVisibility());
  }

  @Test
  public void theDeviceManagerOpens() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity screen = start(new Intent(app, DeviceManagerActivity.class));
    assertFalse(screen.isFinishing());
  }

  @Test
  public void deviceSettingsOpenWithTheirDevice() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Device device = new Device();
    device.setId("7");
    device.setName("Front door");
    Intent intent = new Intent(app, DeviceSettingActivity.class);
    intent.putExtra("data", (Serializable) device);
    Activity screen = start(intent);
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theMembershipImageViewClosesWithoutAnImage() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Intent withImage = new Intent(app, MemberShipImageViewActivity.class)
        .putExtra("IMAGE_URL", "http://127.0.0.1/files/member.png");
    assertFalse(start(withImage).isFinishing());
    assertTrue(start(new Intent(app, MemberShipImageViewActivity.class)).isFinishing());
  }
}
