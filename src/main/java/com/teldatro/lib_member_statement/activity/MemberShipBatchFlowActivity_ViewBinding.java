/*
 * Binds the single RecyclerView of MemberShipBatchFlowActivity into its mListRv field and clears
 * that field on unbind.
 */
package com.teldatro.lib_member_statement.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberShipBatchFlowActivity_ViewBinding implements Unbinder {
  private MemberShipBatchFlowActivity target;

  @UiThread
  public MemberShipBatchFlowActivity_ViewBinding(MemberShipBatchFlowActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipBatchFlowActivity_ViewBinding(MemberShipBatchFlowActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mListRv if the id is absent or the view is not a
    // RecyclerView.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_batch_flow_list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipBatchFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
  }
}
