package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.activity.CruiseShopChangeActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseShopSignActivity;
import com.teldatro.lib_patrol_shop.activity.InspectionPhotoActivity;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.result.EnterpriseConfigResult;
import com.teldatro.result.ShopListObj;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.result.listobj.CruiseShopParentListPic;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Store patrol: the sign-in screen before a patrol and the inspection photo screen, signed in against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolSignAndInspectionPhotoTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * The template choice opens the sign screen through its route for a shop with a sign photo
   * already taken: a fix at the shop puts the address on screen, and "start" creates the live check
   * task (createLiveCheckTaskNew) whose answer opens the check screen with the sign photo and address.
   */
  @Test
  public void theSignScreenOpensByItsRouteAndItsTaskAnswerOpensTheCheck() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    TestBackend.pointAt(app);
    // The shop choice routes to the sign screen only with the company's new patrol UI on.
    EnterpriseConfigResult config = new EnterpriseConfigResult();
    config.setInspectionNewUi(1);
    CompanyConfigUtils.saveEnterpriseConfig(app, config);
    ShopListObj shop = new ShopListObj();
    shop.setId(12);
    shop.setName("Shop North");
    shop.setLatitude("31.2");
    shop.setLongitude("121.4");
    Bundle extras = new Bundle();
    extras.putInt("type", 0);
    extras.putSerializable("shop_list", shop);
    extras.putString("INTENT_SHOP_ID", "12");
    extras.putInt("template_id", 7);
    extras.putString("picture", "https://oss.example/sign.jpg");

    ARouter.getInstance().build("/lib_patrol_shop/CruiseShopSignActivity").with(extras).navigation(app);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(CruiseShopSignActivity.class.getName(), opened.getComponent().getClassName());
    CruiseShopSignActivity screen = Robolectric.buildActivity(CruiseShopSignActivity.class, opened).setup().get();
    assertEquals("Shop North", ((TextView) screen.findViewById(R.id.dept_name_tv)).getText().toString());

    DefLocation here = new DefLocation();
    here.setLatitude(31.2);
    here.setLongitude(121.4);
    here.setAddress("1 North Road");
    EventBus.getDefault().post(new LocationChangeEvent(here, 1002, false, null));
    assertEquals("1 North Road", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());

    screen.findViewById(R.id.ll_start_shop).performClick();
    TestBackend.await(() -> opened(CruiseShopChangeActivity.class));
    assertEquals("https://oss.example/sign.jpg", check.getStringExtra("picture"));
    assertEquals("1 North Road", check.getStringExtra("tab_message"));
  }

  private Intent check;

  /** Looks through the started screens (the storage/camera permission pages come first) for cls. */
  private boolean opened(Class<?> cls) {
    if (check != null) return true;
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
        check = next;
        return true;
      }
    }
    return false;
  }

  /**
   * The inspection photo screen, opened with the check item's extras: its layout shows, and a typed
   * description is saved for the item (saveLiveCheckPoints), after which the screen closes.
   */
  @Test
  public void theInspectionPhotoScreenSavesTheTypedDescription() throws Exception {
    Activity screen = inspection(0);
    ((EditText) screen.findViewById(R.id.cruise_shop_photo_et)).setText("Shelf cleaned");
    screen.findViewById(R.id.btn_save).performClick();
    TestBackend.await(screen::isFinishing);
  }

  /** Neither a picture nor a description: nothing is sent and the app asks for a description. */
  @Test
  public void anEmptyInspectionAsksForADescription() throws Exception {
    Activity screen = inspection(0);
    screen.findViewById(R.id.btn_save).performClick();
    assertEquals(app.getString(R.string.introspection_ouload_des), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
  }

  /** A qualified item whose rule asks for pictures (code 1) needs one even with a description. */
  @Test
  public void aRequiredPictureIsAskedForEvenWithADescription() throws Exception {
    Activity screen = inspection(1);
    ((EditText) screen.findViewById(R.id.cruise_shop_photo_et)).setText("Shelf cleaned");
    screen.findViewById(R.id.btn_save).performClick();
    assertEquals(app.getString(R.string.cruise_shop_add_msg_pic), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
  }

  /** The inspection photo screen as a qualified (type 1) check item of a live task opens it. */
  private Activity inspection(int needPicture) throws Exception {
    HomeStartTest.signIn(app, "oleg");
    TestBackend.pointAt(app);
    Intent intent = new Intent(app, InspectionPhotoActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("extra_id", 3);
    intent.putExtra("taskId", "41");
    intent.putExtra("evaluationId", "301");
    intent.putExtra(InspectionPhotoActivity.Companion.getEXTRA_NEED_PIC(), needPicture);
    intent.putExtra("picList", new ArrayList<CruiseShopParentListPic>());
    Activity screen = Robolectric.buildActivity(InspectionPhotoActivity.class, intent).setup().get();
    assertNotNull(screen.findViewById(R.id.cruise_shop_photo_et));
    Thread.sleep(600); // save ignores taps within 600 ms (wall clock) of the previous test's tap
    return screen;
  }
}
