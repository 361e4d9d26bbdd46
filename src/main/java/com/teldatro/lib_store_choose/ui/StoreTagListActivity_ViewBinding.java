/*
 * Binds a StoreTagListActivity to its layout: a StateView, a RecyclerView and two TextViews are
 * looked up by id and assigned to the activity's fields. unbind() drops all four references and
 * may be called only once.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public class StoreTagListActivity_ViewBinding implements Unbinder {
  private StoreTagListActivity target;

  public StoreTagListActivity_ViewBinding(StoreTagListActivity target) {
    // Looks views up under the decor view, which holds the content only after the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTagListActivity_ViewBinding(StoreTagListActivity target, View source) {
    this.target = target;

    // The field names differ from the ids, so renaming a layout id means changing the id here, not
    // the field.
    target.mStoreLabelListStateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStoreLabelListStateview'", StateView.class);
    target.mStoreLabelList = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mStoreLabelList'", RecyclerView.class);
    target.addTagTv = Utils.findRequiredViewAsType(source, R.id.tv_store_choose_add_tag, "field 'addTagTv'", TextView.class);
    // Typed as TextView, so any TextView subclass at this id passes the cast check.
    target.btnCreateLabel = Utils.findRequiredViewAsType(source, R.id.btn_create_label, "field 'btnCreateLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreTagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLabelListStateview = null;
    target.mStoreLabelList = null;
    target.addTagTv = null;
    target.btnCreateLabel = null;
  }
}
