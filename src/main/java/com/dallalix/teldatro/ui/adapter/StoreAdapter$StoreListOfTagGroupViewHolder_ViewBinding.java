/*
 * Looks up the holder's nested RecyclerView and group TextView in the given row view and assigns
 * them to the holder's fields, failing through Utils when either id is missing or has the wrong
 * type. unbind then nulls both fields and drops the holder reference, so a binding can be cleared
 * only once.
 */
package com.dallalix.teldatro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class StoreAdapter$StoreListOfTagGroupViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.StoreListOfTagGroupViewHolder target;

  @UiThread
  public StoreAdapter$StoreListOfTagGroupViewHolder_ViewBinding(
      StoreAdapter.StoreListOfTagGroupViewHolder target, View source) {
    this.target = target;

    target.groupRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'groupRecyclerview'", RecyclerView.class);
    target.tvGroupForA = Utils.findRequiredViewAsType(source, R.id.tv_group_for_a, "field 'tvGroupForA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.StoreListOfTagGroupViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyclerview = null;
    target.tvGroupForA = null;
  }
}
