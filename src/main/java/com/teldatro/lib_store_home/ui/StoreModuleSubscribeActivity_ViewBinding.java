/*
 * Binds the module subscribe screen's state view and recycler view to the activity's fields,
 * searching the window's decor view by default, and nulls both on unbind.
 */
package com.teldatro.lib_store_home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public class StoreModuleSubscribeActivity_ViewBinding implements Unbinder {
  private StoreModuleSubscribeActivity target;

  @UiThread
  public StoreModuleSubscribeActivity_ViewBinding(StoreModuleSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreModuleSubscribeActivity_ViewBinding(StoreModuleSubscribeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is absent or the view has another
    // type, so binding fails at construction.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.store_home_module_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_home_module_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreModuleSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
