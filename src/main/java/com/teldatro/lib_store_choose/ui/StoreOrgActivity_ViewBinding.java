/*
 * Resolves the ten views used by StoreOrgActivity: state view, organization list, check and
 * uncheck icons with their containers, back and cancel images, search input and navigation list.
 * The constructor assigns each to its activity field, and unbind clears all ten and forgets the
 * activity. Because the lookups are required, the layout must supply every id with a matching
 * widget type, or construction fails.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public class StoreOrgActivity_ViewBinding implements Unbinder {
  private StoreOrgActivity target;

  /**
   * Searches the decor view, so the content view has to be set before this binding is created.
   */
  public StoreOrgActivity_ViewBinding(StoreOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrgActivity_ViewBinding(StoreOrgActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_org_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_org_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.storeorg_all_check, "field 'ivAllCheck'", ImageView.class);
    target.ivAllUncheck = Utils.findRequiredViewAsType(source, R.id.storeorg_all_uncheck, "field 'ivAllUncheck'", ImageView.class);
    target.llAllcheck = Utils.findRequiredViewAsType(source, R.id.storeorg_ll_allcheck, "field 'llAllcheck'", LinearLayout.class);
    target.llAlluncheck = Utils.findRequiredViewAsType(source, R.id.storeorg_ll_alluncheck, "field 'llAlluncheck'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'cancelImg'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.xedt_search, "field 'searchEdt'", XEditText.class);
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'navigationRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreOrgActivity target = this.target;
    // Clearing the stored activity marks the binding as spent; a later unbind throws at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
    target.ivAllCheck = null;
    target.ivAllUncheck = null;
    target.llAllcheck = null;
    target.llAlluncheck = null;
    target.backImg = null;
    target.cancelImg = null;
    target.searchEdt = null;
    target.navigationRv = null;
  }
}
