package com.dallalix.teldatro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.lorletia.business.data.modle.ExitEvent;
import com.teldatro.widget.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Modify password (Home opens it): the new password is checked, sent, and the session ends. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

  private ExitEvent exit;

  @Subscribe
  public void onExit(ExitEvent event) {
    exit = event;
  }

  @Test
  public void aMismatchIsRefusedAndAValidNewPasswordIsSentAndEndsTheSession() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    HomeStartTest.signIn(app, "erin");
    ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent(app, ModifyPwdActivity.class)).setup().get();
    assertEquals(screen.getString(R.string.submit), ((android.widget.Button) screen.findViewById(R.id.modify_btn_submit)).getText().toString());
    ((XEditText) screen.findViewById(R.id.modify_old_pwd)).getXEditText().setText("pw");
    ((XEditText) screen.findViewById(R.id.modify_new_pwd)).getXEditText().setText("Kq7mX2pw");
    ((XEditText) screen.findViewById(R.id.modify_new_retry_pwd)).getXEditText().setText("Kq7mX2pz");
    screen.findViewById(R.id.modify_btn_submit).performClick();
    assertEquals(screen.getString(R.string.password_not_consistent), ShadowToast.getTextOfLatestToast());

    EventBus.getDefault().register(this);
    ((XEditText) screen.findViewById(R.id.modify_new_retry_pwd)).getXEditText().setText("Kq7mX2pw");
    Thread.sleep(1200); // the submit button drops taps within 1100 ms of the last one
    screen.findViewById(R.id.modify_btn_submit).performClick();
    TestBackend.await(screen::isFinishing);
    EventBus.getDefault().unregister(this);
    assertEquals(screen.getString(R.string.modify_success_re_login), ShadowToast.getTextOfLatestToast());
    assertTrue("the session ends: sign in again with the new password", exit != null && exit.getData().isClearPwd());
  }
}
