package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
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
import com.teldatro.result.ShopListObj;
import com.teldatro.result.listobj.CruiseShopParentListPic;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store patrol (issue 12, slice s-patrol16): the sign-in screen before a patrol and the inspection
 * photo screen, signed in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SPatrol16Test {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * The template choice opens the sign screen through its route for a shop with a sign photo
   * already taken: a fix at the shop puts the address on screen, and "start" creates the live check
   * task (createLiveCheckTaskNew) whose answer opens the check screen.
   */
  @Test
  public void theSignScreenOpensByItsRouteAndItsTaskAnswerOpensTheCheck() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    TestBackend.pointAt(app);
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
    TestBackend.await(() -> {
      Intent next = shadowOf(app).peekNextStartedActivity();
      return next != null && CruiseShopChangeActivity.class.getName().equals(next.getComponent().getClassName());
    });
  }

  /**
   * The inspection photo screen, opened with the check item's extras: its layout shows, and a typed
   * description is saved for the item (saveLiveCheckAll), after which the screen closes.
   */
  @Test
  public void theInspectionPhotoScreenSavesTheTypedDescription() throws Exception {
    HomeStartTest.signIn(app, "oleg");
    TestBackend.pointAt(app);
    Intent intent = new Intent(app, InspectionPhotoActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("extra_id", 3);
    intent.putExtra("taskId", "41");
    intent.putExtra("evaluationId", "301");
    intent.putExtra("picList", new ArrayList<CruiseShopParentListPic>());
    Activity screen = Robolectric.buildActivity(InspectionPhotoActivity.class, intent).setup().get();
    EditText text = screen.findViewById(R.id.cruise_shop_photo_et);
    assertNotNull(text);
    text.setText("Shelf cleaned");
    screen.findViewById(R.id.btn_save).performClick();
    TestBackend.await(screen::isFinishing);
    assertTrue(screen.isFinishing());
  }
}
