/*
 * Fills a CrmContactActivity's recycler view and search field from its layout and nulls them again
 * on unbind; no listeners are attached.
 */
package com.teldatro.crm;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CrmContactActivity_ViewBinding implements Unbinder {
  private CrmContactActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this runs.
   */
  @UiThread
  public CrmContactActivity_ViewBinding(CrmContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmContactActivity_ViewBinding(CrmContactActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_crm_create_search, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmContactActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.searchEt = null;
  }
}
