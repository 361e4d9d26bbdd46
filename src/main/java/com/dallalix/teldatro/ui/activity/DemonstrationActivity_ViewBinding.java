/*
 * Connects the six input, button and image fields of the sign-in screen to views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given view. Each lookup requires the id to exist with the named
 * type, or binding fails. unbind clears target first, so a second call throws instead of clearing
 * the fields twice.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class DemonstrationActivity_ViewBinding implements Unbinder {
  private DemonstrationActivity target;

  public DemonstrationActivity_ViewBinding(DemonstrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemonstrationActivity_ViewBinding(DemonstrationActivity target, View source) {
    this.target = target;

    // The quoted field name in each lookup appears in the error raised when that view is missing
    // or has the wrong type.
    target.mPhoneXEdt = Utils.findRequiredViewAsType(source, R.id.demonstration_mobile_edt, "field 'mPhoneXEdt'", XEditText.class);
    target.mPassXEdt = Utils.findRequiredViewAsType(source, R.id.demonstration_validate_code_edt, "field 'mPassXEdt'", XEditText.class);
    target.mGetPassBt = Utils.findRequiredViewAsType(source, R.id.demonstration_validate_code_get_btn, "field 'mGetPassBt'", AppCompatButton.class);
    target.mLoginBt = Utils.findRequiredViewAsType(source, R.id.demonstration_btn_login, "field 'mLoginBt'", Button.class);
    target.mPicCodeXEdt = Utils.findRequiredViewAsType(source, R.id.demonstration_pic_code_edt, "field 'mPicCodeXEdt'", XEditText.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.demonstration_pic_code, "field 'mPicCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemonstrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneXEdt = null;
    target.mPassXEdt = null;
    target.mGetPassBt = null;
    target.mLoginBt = null;
    target.mPicCodeXEdt = null;
    target.mPicCode = null;
  }
}
