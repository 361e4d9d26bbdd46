/*
 * Binds the twelve view fields of SignDetailInfoActivity to the views with matching ids under a
 * root view. unbind clears them all and drops the activity, and it may be called only once.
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

public class SignDetailInfoActivity_ViewBinding implements Unbinder {
  private SignDetailInfoActivity target;

  @UiThread
  public SignDetailInfoActivity_ViewBinding(SignDetailInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailInfoActivity_ViewBinding(SignDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is not in the layout or the view is not
    // the expected class. The snapshot and face image fields are the views that
    // SignDetailInfoActivity later gives click listeners.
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
    target.mfaceImg = Utils.findRequiredViewAsType(source, R.id.img_sign_photo, "field 'mfaceImg'", ImageView.class);
    target.mfaceTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_photo, "field 'mfaceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailInfoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException. The target is cleared first so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null, including the two clickable images, so the activity
    // keeps no views after unbind.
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
    target.mfaceImg = null;
    target.mfaceTv = null;
  }
}
