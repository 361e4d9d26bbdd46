/*
 * Attaches a ManagerFragment to its layout. The constructor finds the StupidHeaderLayout header
 * and the manager RecyclerView by id in source and stores them in the fragment. unbind clears both
 * fields. Unbinding twice throws, and a missing or mistyped view makes the constructor throw.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'mHeaderLayout'", StupidHeaderLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_manager_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mRecyclerView = null;
  }
}
