/*
 * Binds the subscribed and not-subscribed RecyclerViews of MemberShipModuleFragment from its root
 * view and clears both on unbind. Both lookups run in the constructor, so the view passed as
 * source must contain both ids.
 */
package com.teldatro.reception.list.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipModuleFragment_ViewBinding implements Unbinder {
  private MemberShipModuleFragment target;

  @UiThread
  public MemberShipModuleFragment_ViewBinding(MemberShipModuleFragment target, View source) {
    this.target = target;

    // The lookups run in order, so if this id is missing the exception is thrown before
    // mNotSubscribedRv is assigned.
    target.mSubscribedRv = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_module_subscribed_rv, "field 'mSubscribedRv'", RecyclerView.class);
    target.mNotSubscribedRv = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_module_not_subscribed_rv, "field 'mNotSubscribedRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.mSubscribedRv = null;
    target.mNotSubscribedRv = null;
  }
}
