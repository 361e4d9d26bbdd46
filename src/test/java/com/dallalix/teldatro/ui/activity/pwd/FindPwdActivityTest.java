package com.dallalix.teldatro.ui.activity.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Find password (the one sign-in opens): user, phone and SMS code checked, then the new password set. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void checkedAccountLeadsToResetWhichSetsTheNewPassword() throws Exception {
    TestBackend.pointAt(app);
    FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, new Intent(app, FindPwdActivity.class)).setup().get();
    ((EditText) find.findViewById(R.id.et_input_user_code)).setText("bob");
    ((EditText) find.findViewById(R.id.et_input_phone)).setText("13800000000");
    ((EditText) find.findViewById(R.id.et_input_phone_msg)).setText("123456");
    Thread.sleep(600); // taps within 600 ms of the last one (an earlier test's, in this JVM) are dropped
    find.findViewById(R.id.btn_next).performClick();
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent reset = shadowOf(app).getNextStartedActivity();
    assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
    assertEquals("bob", reset.getStringExtra("INTENT_USER_NAME"));
    assertEquals("123456", reset.getStringExtra("INTENT_VALUE"));

    ResetPwdActivity screen = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
    ((EditText) screen.findViewById(R.id.et_input_pwd)).setText("Kq7mX2pw");
    ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText("Kq7mX2pz");
    Thread.sleep(600); // taps within 600 ms of the last one (next, on the screen before) are dropped
    screen.findViewById(R.id.btn_submit).performClick();
    assertEquals(screen.getString(R.string.password_not_consistent), topToast());

    ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText("Kq7mX2pw");
    Thread.sleep(600); // the submit button drops taps within 600 ms
    screen.findViewById(R.id.btn_submit).performClick();
    TestBackend.await(() -> screen.findViewById(R.id.ll_reset_result).getVisibility() == View.VISIBLE);
  }

  private static String topToast() {
    return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_notice_content)).getText().toString();
  }
}
