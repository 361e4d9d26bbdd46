/*
 * Binds the one RecyclerView of ReceptionDeskCustomerAgeView through ButterKnife and clears it
 * again on unbind; no click listeners are set, so there is nothing else to release.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomerAgeView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomerAgeView target;

  @UiThread
  public ReceptionDeskCustomerAgeView_ViewBinding(ReceptionDeskCustomerAgeView target, View view) {
    this.target = target;

    // Throws IllegalStateException if the id is absent under view or the view is not a
    // RecyclerView.
    target.mAgeRv = Utils.findRequiredViewAsType(view, R.id.view_reception_desk_statement_age_rv, "field 'mAgeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomerAgeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgeRv = null;
  }
}
