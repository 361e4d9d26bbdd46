/*
 * Binds StoreLabelListActivity's views: the constructor finds the state view and the RecyclerView
 * by id in the decor view, or in a given root, and stores them in the activity's fields; it fails
 * if either is missing or of the wrong type. unbind clears both fields.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class StoreLabelListActivity_ViewBinding implements Unbinder {
  private StoreLabelListActivity target;

  @UiThread
  public StoreLabelListActivity_ViewBinding(StoreLabelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLabelListActivity_ViewBinding(StoreLabelListActivity target, View source) {
    this.target = target;

    target.mStoreLabelListStateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStoreLabelListStateview'", StateView.class);
    target.mStoreLabelList = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mStoreLabelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLabelListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLabelListStateview = null;
    target.mStoreLabelList = null;
  }
}
