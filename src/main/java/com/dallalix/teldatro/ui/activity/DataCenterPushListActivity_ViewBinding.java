/*
 * Connects the list and state fields of the push-list screen to views in its layout and clears
 * them later. Lookups run against the window's decor view unless a view is given, and each id must
 * exist with the requested type. unbind works once: it nulls target first, so a second call
 * throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class DataCenterPushListActivity_ViewBinding implements Unbinder {
  private DataCenterPushListActivity target;

  public DataCenterPushListActivity_ViewBinding(DataCenterPushListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataCenterPushListActivity_ViewBinding(DataCenterPushListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    DataCenterPushListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
