/*
 * Binds the list and state view of AbnormalOrderExamineFragment from a root view the caller passes
 * in, and releases them in unbind. Both ids must exist under that root with the matching type, or
 * the lookup throws. unbind may run once per binding.
 */
package com.teldatro.abnormal.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;
import com.teldatro.widget.StateView;

public class AbnormalOrderExamineFragment_ViewBinding implements Unbinder {
  private AbnormalOrderExamineFragment target;

  @UiThread
  public AbnormalOrderExamineFragment_ViewBinding(AbnormalOrderExamineFragment target, View source) {
    this.target = target;

    // The list is found under the id recycleview and stored in the field named recycleview.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOrderExamineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the null check.
    this.target = null;

    target.recycleview = null;
    target.stateview = null;
  }
}
