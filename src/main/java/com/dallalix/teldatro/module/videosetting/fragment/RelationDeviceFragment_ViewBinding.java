/*
 * Wires the fragment's recycler view and relation button to views found under a given root, and
 * clears both fields on unbind. Both lookups are required, so the constructor throws if either id
 * is missing or has the wrong view type.
 */
package com.dallalix.teldatro.module.videosetting.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class RelationDeviceFragment_ViewBinding implements Unbinder {
  private RelationDeviceFragment target;

  public RelationDeviceFragment_ViewBinding(RelationDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.relation_device_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelationBtn = Utils.findRequiredViewAsType(source, R.id.relation_device_btn, "field 'mRelationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RelationDeviceFragment target = this.target;
    // Since target is nulled just below, a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelationBtn = null;
  }
}
