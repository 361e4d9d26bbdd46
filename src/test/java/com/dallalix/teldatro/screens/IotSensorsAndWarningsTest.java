package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_graffiti.activity.ReportRecordActivity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop's IoT devices (lib_graffiti): the temperature sensor and the warning records open through the
 * TheRouter routes their callers use, signed in against the stand-in. (The device home,
 * /lib_graffiti/DeviceHomeActivity, starts the IoT SDK, which loads its native libtuya_sign.so through ReLinker;
 * no such library exists for the host, so it is not opened here.)
 */
@RunWith(RobolectricTestRunner.class)
public class IotSensorsAndWarningsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build(path).with(extras).navigation(app);
    // TheRouter sends navigations on the main thread once its start-up task has run.
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theTemperatureSensorOpensFromTheStoreHomesIotCard() throws Exception {
    // As IotInfoFragment opens it: the sensor, the shop id and the device type.
    DeviceBean.Infor infor = new DeviceBean.Infor();
    infor.setId(3);
    infor.setDeviceId("A4:C1:38:00:00:01");
    infor.setCategoryName("Cold room sensor");
    Bundle bundle = new Bundle();
    bundle.putSerializable("device_infor", infor);
    bundle.putInt("INTENT_TAG", 7);
    bundle.putString("device", "WSDCQ");
    Activity sensor = open("/lib_graffiti/TempertureInforActivity", bundle);
    assertEquals("TempertureInforActivity", sensor.getClass().getSimpleName());
    TextView title = sensor.findViewById(com.teldatro.lib_graffiti.R.id.tv_title);
    assertEquals("Cold room sensor", title.getText().toString());
  }

  @Test
  public void theSensorsReportRecordsOpenFromItsScreenWithItsId() throws Exception {
    DeviceBean.Infor infor = new DeviceBean.Infor();
    infor.setId(3);
    infor.setCategoryName("Cold room sensor");
    Bundle bundle = new Bundle();
    bundle.putSerializable("device_infor", infor);
    bundle.putInt("INTENT_TAG", 7);
    bundle.putString("device", "WSDCQ");
    Activity sensor = open("/lib_graffiti/TempertureInforActivity", bundle);
    sensor.findViewById(com.teldatro.lib_graffiti.R.id.tv_report_record).performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals("com.teldatro.lib_graffiti.activity.ReportRecordActivity", next.getComponent().getClassName());
    assertEquals(3, next.getIntExtra("device_id", 0));
    Activity records = Robolectric.buildActivity(ReportRecordActivity.class, next).setup().get();
    TestBackend.await(() -> true);
    assertFalse(records.isFinishing());
  }

  @Test
  public void theWarningRecordsOpenFromTheirPushMessage() throws Exception {
    // As JPushClickHelp opens them for message type 123: the shop and the device.
    Bundle bundle = new Bundle();
    bundle.putInt("INTENT_TAG", 7);
    bundle.putInt("INTENT_CONTENT", 3);
    assertEquals("WarnRecordActivity",
        open("/lib_graffiti/WarnRecordActivity", bundle).getClass().getSimpleName());
  }
}
