/*
 * Binds the object-type screen's list and state view into the activity and clears them on unbind.
 * Either field may be null if its id is absent from the layout.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseObjectTypeActivity_ViewBinding implements Unbinder {
  private CruiseObjectTypeActivity target;

  /**
   * The decor view is the search root, so this needs the content view set first.
   */
  public CruiseObjectTypeActivity_ViewBinding(CruiseObjectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseObjectTypeActivity_ViewBinding(CruiseObjectTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findOptionalViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first.
    CruiseObjectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateView = null;
  }
}
