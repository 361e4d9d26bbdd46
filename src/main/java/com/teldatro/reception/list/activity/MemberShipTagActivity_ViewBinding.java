/*
 * Binds MemberShipTagActivity's views from its layout into the activity's fields and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The constructor looks up the two
 * TagFlowLayouts and the edit TextView, and each must exist with the expected type. unbind may run
 * only once, and after it the activity's three fields are null.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MemberShipTagActivity_ViewBinding implements Unbinder {
  private MemberShipTagActivity target;

  @UiThread
  public MemberShipTagActivity_ViewBinding(MemberShipTagActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipTagActivity_ViewBinding(MemberShipTagActivity target, View source) {
    this.target = target;

    target.mMemberTagFl = Utils.findRequiredViewAsType(source, R.id.ay_member_tag_member_tag_fl, "field 'mMemberTagFl'", TagFlowLayout.class);
    target.mAllTagTfl = Utils.findRequiredViewAsType(source, R.id.ay_member_tag_all_tag_tfl, "field 'mAllTagTfl'", TagFlowLayout.class);
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.ay_member_tag_member_edit_tv, "field 'mEditTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipTagActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call nulls target
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberTagFl = null;
    target.mAllTagTfl = null;
    target.mEditTv = null;
  }
}
