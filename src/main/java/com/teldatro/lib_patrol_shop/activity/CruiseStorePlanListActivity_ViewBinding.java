/*
 * Binds the store plan list screen's recycler view and state view into its activity, and clears
 * them on unbind. Both lookups are optional, so a layout lacking either id leaves that field null,
 * and the activity has to handle that.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseStorePlanListActivity_ViewBinding implements Unbinder {
  private CruiseStorePlanListActivity target;

  public CruiseStorePlanListActivity_ViewBinding(CruiseStorePlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseStorePlanListActivity_ViewBinding(CruiseStorePlanListActivity target, View source) {
    this.target = target;

    // A view found under either id but of another class throws IllegalStateException naming the
    // quoted field.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findOptionalViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    CruiseStorePlanListActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateView = null;
  }
}
