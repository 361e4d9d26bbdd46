/*
 * Looks up five required views of the store home activity by resource id, assigns them to its
 * fields, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when binding happens.
 */
package com.teldatro.lib_store_home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public class NewStoreHomeActivity_ViewBinding implements Unbinder {
  private NewStoreHomeActivity target;

  @UiThread
  public NewStoreHomeActivity_ViewBinding(NewStoreHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreHomeActivity_ViewBinding(NewStoreHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout without these ids fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.store_home_title, "field 'homeTitle'", TextView.class);
    target.mSetting = Utils.findRequiredViewAsType(source, R.id.store_home_setting, "field 'mSetting'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.store_home_back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw instead of silently
    // repeating.
    this.target = null;

    target.recyclerView = null;
    target.mStateView = null;
    target.homeTitle = null;
    target.mSetting = null;
    target.mBack = null;
  }
}
