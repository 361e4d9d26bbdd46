/*
 * Binds a MemberCustomerGenderView to six child views of the source view. For each gender there is
 * an image, a frame and a number text. The constructor must run before the view reads any of these
 * fields. unbind sets the same six fields back to null and may run only once per binding.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberCustomerGenderView_ViewBinding implements Unbinder {
  private MemberCustomerGenderView target;

  @UiThread
  public MemberCustomerGenderView_ViewBinding(MemberCustomerGenderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is the label used in that error.
    target.mWomanIv = Utils.findRequiredViewAsType(source, R.id.view_member_statement_woman_iv, "field 'mWomanIv'", ImageView.class);
    target.mWomanFl = Utils.findRequiredViewAsType(source, R.id.view_member_statement_woman_fl, "field 'mWomanFl'", FrameLayout.class);
    target.mManIv = Utils.findRequiredViewAsType(source, R.id.view_member_statement_man_iv, "field 'mManIv'", ImageView.class);
    target.mManFl = Utils.findRequiredViewAsType(source, R.id.view_member_statement_man_fl, "field 'mManFl'", FrameLayout.class);
    target.mManNumberTv = Utils.findRequiredViewAsType(source, R.id.view_member_statement_man_number_tv, "field 'mManNumberTv'", TextView.class);
    target.mWomanNumberTv = Utils.findRequiredViewAsType(source, R.id.view_member_statement_woman_number_tv, "field 'mWomanNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCustomerGenderView target = this.target;
    // target goes null after the first unbind, so a repeated call is stopped here rather than
    // clearing an object that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there needs a matching
    // line here, or the view keeps a reference after it is unbound.
    target.mWomanIv = null;
    target.mWomanFl = null;
    target.mManIv = null;
    target.mManFl = null;
    target.mManNumberTv = null;
    target.mWomanNumberTv = null;
  }
}
