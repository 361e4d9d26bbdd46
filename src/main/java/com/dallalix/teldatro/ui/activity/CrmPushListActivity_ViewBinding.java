/*
 * Assigns the RecyclerView and StateView of CrmPushListActivity by resource id, and unbind nulls
 * both fields again.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class CrmPushListActivity_ViewBinding implements Unbinder {
  private CrmPushListActivity target;

  public CrmPushListActivity_ViewBinding(CrmPushListActivity target) {
    // The lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CrmPushListActivity_ViewBinding(CrmPushListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    CrmPushListActivity target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
