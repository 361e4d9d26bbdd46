/*
 * Binds the data-screen widget's four number labels and sends taps on the details view to the
 * widget's no-argument onViewClicked. The details view has no field on the widget and is kept here
 * only so unbind can remove its listener. unbind nulls the four labels and the listener, and it
 * may run only once.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistDataScreenView_ViewBinding implements Unbinder {
  private BlacklistDataScreenView target;

  private View mDetailsClickView;

  @UiThread
  public BlacklistDataScreenView_ViewBinding(final BlacklistDataScreenView target, View source) {
    this.target = target;

    View view;
    target.mDataNumberTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_data_number_tv, "field 'mDataNumberTv'", TextView.class);
    target.mTimesTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_times_tv, "field 'mTimesTv'", TextView.class);
    target.mFollowUpTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_follow_up_tv, "field 'mFollowUpTv'", TextView.class);
    target.mCompletionRateTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_completion_rate_tv, "field 'mCompletionRateTv'", TextView.class);
    // The quoted text mentions only the method because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.view_blacklist_data_details_tv, "method 'onViewClicked'");
    mDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistDataScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataNumberTv = null;
    target.mTimesTv = null;
    target.mFollowUpTv = null;
    target.mCompletionRateTv = null;

    // This step is needed because the widget holds no reference to the view, so nothing else can
    // detach the listener that keeps the widget reachable.
    mDetailsClickView.setOnClickListener(null);
    mDetailsClickView = null;
  }
}
