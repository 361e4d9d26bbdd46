/*
 * Binds a MemberPassengerFlowView to its one RecyclerView, which is set on the target when
 * constructed and cleared by unbind.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberPassengerFlowView_ViewBinding implements Unbinder {
  private MemberPassengerFlowView target;

  @UiThread
  public MemberPassengerFlowView_ViewBinding(MemberPassengerFlowView target, View source) {
    this.target = target;

    target.mPassengerRv = Utils.findRequiredViewAsType(source, R.id.layout_member_statement_passenger_rv, "field 'mPassengerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPassengerFlowView target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassengerRv = null;
  }
}
