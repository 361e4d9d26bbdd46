/*
 * Binds a StoreListFragment to views under a root it is given, using optional lookups, so any of
 * the four fields may stay null when the layout lacks that id. Callers of these fields therefore
 * need null checks, while unbind() still clears them once.
 */
package com.teldatro.lib_store_choose.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public final class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  /**
   * The fragment supplies its own inflated view as source; there is no decor-view constructor as
   * in the activity bindings.
   */
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    // Optional lookup: yields null when the id is absent, but still throws IllegalStateException
    // if a view exists with another class.
    target.storeRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_store_list, "field 'storeRecyclerView'", RecyclerView.class);
    target.storeWaveSideBar = Utils.findOptionalViewAsType(source, R.id.wavesiderbar_store_list_select, "field 'storeWaveSideBar'", WaveSideBar.class);
    target.storeStateView = Utils.findOptionalViewAsType(source, R.id.stateview_store_status, "field 'storeStateView'", StateView.class);
    target.tvWaterMark = Utils.findOptionalViewAsType(source, R.id.tv_water_mark, "field 'tvWaterMark'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    // Repeated unbind() calls throw here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRecyclerView = null;
    target.storeWaveSideBar = null;
    target.storeStateView = null;
    target.tvWaterMark = null;
  }
}
