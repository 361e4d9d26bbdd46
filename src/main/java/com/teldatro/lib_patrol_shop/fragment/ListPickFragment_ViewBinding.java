/*
 * Fills ListPickFragment's list, backing view and list container from the layout, and nulls them
 * in unbind. None of the three is required, so an absent id leaves a null field. unbind throws if
 * run twice.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class ListPickFragment_ViewBinding implements Unbinder {
  private ListPickFragment target;

  public ListPickFragment_ViewBinding(ListPickFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.fragment_list_pick_list, "field 'mRecyclerView'", RecyclerView.class);
    // Uses findViewById directly, so this field is untyped and, like the other two, null when the
    // id is missing.
    target.mBackView = source.findViewById(R.id.fragment_list_pick_view);
    target.mLayout = Utils.findOptionalViewAsType(source, R.id.fragment_list_pick_list_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListPickFragment target = this.target;
    // Nulling the target before the fields is what makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBackView = null;
    target.mLayout = null;
  }
}
