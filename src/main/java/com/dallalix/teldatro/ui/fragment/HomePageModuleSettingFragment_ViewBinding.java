/*
 * Attaches a HomePageModuleSettingFragment to its layout. The constructor finds the RecyclerView
 * that holds all modules and the StateView by id in source and stores them in the fragment. unbind
 * clears both fields and throws if called after the bindings are already gone. A missing or
 * mistyped view makes the constructor throw.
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

public class HomePageModuleSettingFragment_ViewBinding implements Unbinder {
  private HomePageModuleSettingFragment target;

  @UiThread
  public HomePageModuleSettingFragment_ViewBinding(HomePageModuleSettingFragment target,
      View source) {
    this.target = target;

    target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_module_all, "field 'mAllRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.home_page_module_stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageModuleSettingFragment target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllRecyclerView = null;
    target.mStateView = null;
  }
}
