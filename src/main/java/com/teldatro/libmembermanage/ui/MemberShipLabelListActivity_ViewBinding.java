/*
 * Looks up one RecyclerView in a MemberShipLabelListActivity's layout and stores it in mlListRv;
 * unbind nulls it and throws if the binding was already cleared.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipLabelListActivity_ViewBinding implements Unbinder {
  private MemberShipLabelListActivity target;

  @UiThread
  public MemberShipLabelListActivity_ViewBinding(MemberShipLabelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipLabelListActivity_ViewBinding(MemberShipLabelListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is not under source or the view found is not a
    // RecyclerView, so a layout without this list fails at bind time.
    target.mlListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_label_list_rv, "field 'mlListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipLabelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlListRv = null;
  }
}
