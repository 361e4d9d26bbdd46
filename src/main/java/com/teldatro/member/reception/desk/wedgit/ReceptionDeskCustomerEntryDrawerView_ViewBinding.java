/*
 * Binds ReceptionDeskCustomerEntryDrawerView to its layout with ButterKnife. Five views are looked
 * up. The end data and identity views are also stored on the target as TextViews, while fast
 * identity, reset and submit are held only here. Each view gets a DebouncingOnClickListener that
 * passes the tapped view to target.onViewClicked. unbind, valid once, nulls the two target fields
 * and then detaches and forgets all five listeners.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomerEntryDrawerView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomerEntryDrawerView target;

  /**
   * This and the next four fields exist so unbind can find every view it put a listener on,
   * including the three that have no target field.
   */
  private View endDataTvView;

  private View identityTvView;

  private View fastIdentityTvView;

  private View resetTvView;

  private View submitTvView;

  @UiThread
  public ReceptionDeskCustomerEntryDrawerView_ViewBinding(
      ReceptionDeskCustomerEntryDrawerView target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_entry_drawer_end_data_tv, "field 'mEndDataTv' and method 'onViewClicked'");
    target.mEndDataTv = Utils.castView(view1, R.id.view_reception_desk_entry_drawer_end_data_tv, "field 'mEndDataTv'", TextView.class);
    endDataTvView = view1;
    // Debounced: a tap that arrives before the shared enabled flag is switched back on by a posted
    // message is ignored, across all debounced views and not just this one.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_entry_drawer_identity_tv, "field 'mIdentityTv' and method 'onViewClicked'");
    target.mIdentityTv = Utils.castView(view1, R.id.view_reception_desk_entry_drawer_identity_tv, "field 'mIdentityTv'", TextView.class);
    identityTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click matters here, so the view is neither cast nor stored on the target.
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_entry_drawer_fast_identity_tv, "method 'onViewClicked'");
    fastIdentityTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_entry_drawer_reset_tv, "method 'onViewClicked'");
    resetTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_entry_drawer_submit_tv, "method 'onViewClicked'");
    submitTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomerEntryDrawerView target = this.target;
    // The first unbind nulls target, so a repeat call fails here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndDataTv = null;
    target.mIdentityTv = null;

    endDataTvView.setOnClickListener(null);
    endDataTvView = null;
    identityTvView.setOnClickListener(null);
    identityTvView = null;
    fastIdentityTvView.setOnClickListener(null);
    fastIdentityTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
