/*
 * Gives CruiseSubscribeFragment its state view and list from the layout and clears both in unbind.
 * Both lookups are optional, so a layout without either id leaves that field null instead of
 * throwing.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseSubscribeFragment_ViewBinding implements Unbinder {
  private CruiseSubscribeFragment target;

  public CruiseSubscribeFragment_ViewBinding(CruiseSubscribeFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_subscribe_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_subscribe_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CruiseSubscribeFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
