/*
 * Binds the product edit screen's list and its cancel and confirm labels to
 * CrmProductEditActivity, and nulls them in unbind. Construction must follow inflation, and unbind
 * may run once.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmProductEditActivity_ViewBinding implements Unbinder {
  private CrmProductEditActivity target;

  @UiThread
  public CrmProductEditActivity_ViewBinding(CrmProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmProductEditActivity_ViewBinding(CrmProductEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is not the
    // requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Cancel and confirm are bound as TextViews; no click listener is attached here, as the
    // binding only stores the views.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_cancel, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_confirm, "field 'confirmTv'", TextView.class);
  }

  /**
   * Throws on a second call, because target is null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmProductEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
