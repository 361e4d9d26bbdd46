/*
 * Butter Knife binding for SignDetailInfoV2Activity. The constructor looks up each annotated view
 * by id in the source view and assigns it to the activity's field with the declared type.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has a different type. unbind
 * clears all ten fields and releases the target.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SignDetailInfoV2Activity_ViewBinding implements Unbinder {
  private SignDetailInfoV2Activity target;

  @UiThread
  public SignDetailInfoV2Activity_ViewBinding(SignDetailInfoV2Activity target) {
    // With no explicit source, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailInfoV2Activity_ViewBinding(SignDetailInfoV2Activity target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    // The string argument names the field and only appears in the exception message when the view
    // is missing or has the wrong type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_icon, "field 'mIconIv'", CircularImageView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_name, "field 'mUserTv'", TextView.class);
    target.mSanpshotPhoto = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_sanpshot_photo, "field 'mSanpshotPhoto'", ImageView.class);
    target.mSanpshot = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_sanpshot, "field 'mSanpshot'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_time, "field 'mTimeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_change_date, "field 'mDateTv'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.sign_detail_info_location, "field 'mLocation'", TextView.class);
    target.mShop = Utils.findRequiredViewAsType(source, R.id.sign_detail_info_shop, "field 'mShop'", AppCompatTextView.class);
    target.mAttendance = Utils.findRequiredViewAsType(source, R.id.sign_detail_info_attendance, "field 'mAttendance'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.sign_detail_info_describe, "field 'mDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailInfoV2Activity target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mUserTv = null;
    target.mSanpshotPhoto = null;
    target.mSanpshot = null;
    target.mTimeTv = null;
    target.mDateTv = null;
    target.mLocation = null;
    target.mShop = null;
    target.mAttendance = null;
    target.mDescribe = null;
  }
}
