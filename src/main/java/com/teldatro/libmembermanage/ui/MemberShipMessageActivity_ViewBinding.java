/*
 * Binds the single FrameLayout of a MemberShipMessageActivity into mLayoutFl and clears it on
 * unbind; there are no listeners to remove.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipMessageActivity_ViewBinding implements Unbinder {
  private MemberShipMessageActivity target;

  @UiThread
  public MemberShipMessageActivity_ViewBinding(MemberShipMessageActivity target) {
    // The decor view is searched, so bind after the content view is set or the required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipMessageActivity_ViewBinding(MemberShipMessageActivity target, View source) {
    this.target = target;

    target.mLayoutFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_message_layout_fl, "field 'mLayoutFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null here.
    this.target = null;

    target.mLayoutFl = null;
  }
}
