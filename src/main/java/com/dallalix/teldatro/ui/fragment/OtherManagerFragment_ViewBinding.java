/*
 * Looks up the header layout and tab list inside a fragment's root view and stores them in the
 * fragment's fields, then clears those fields again on unbind.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;

public class OtherManagerFragment_ViewBinding implements Unbinder {
  private OtherManagerFragment target;

  public OtherManagerFragment_ViewBinding(OtherManagerFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'mHeaderLayout'", StupidHeaderLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_manager_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherManagerFragment target = this.target;
    // A second unbind throws, because the first one set target to null, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mRecyclerView = null;
  }
}
