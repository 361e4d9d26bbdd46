/*
 * Attaches a HomePageLabelSubscribeFragment to its layout. The constructor finds its StateView and
 * RecyclerView by id in source and stores them in the fragment. unbind clears both fields and
 * throws if called after the bindings are already gone. A missing or mistyped view makes the
 * constructor throw.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class HomePageLabelSubscribeFragment_ViewBinding implements Unbinder {
  private HomePageLabelSubscribeFragment target;

  @UiThread
  public HomePageLabelSubscribeFragment_ViewBinding(HomePageLabelSubscribeFragment target,
      View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.home_page_module_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_module_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageLabelSubscribeFragment target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
