/*
 * Attaches the label list page's state view and recycler view to StoreLabelListActivity, and
 * detaches them in unbind. Both ids must be present in the layout, or construction throws.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public class StoreLabelListActivity_ViewBinding implements Unbinder {
  private StoreLabelListActivity target;

  public StoreLabelListActivity_ViewBinding(StoreLabelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreLabelListActivity_ViewBinding(StoreLabelListActivity target, View source) {
    this.target = target;

    target.mStoreLabelListStateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStoreLabelListStateview'", StateView.class);
    target.mStoreLabelList = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mStoreLabelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreLabelListActivity target = this.target;
    // Nulls the stored activity first, so any later unbind call reaches the check above and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLabelListStateview = null;
    target.mStoreLabelList = null;
  }
}
