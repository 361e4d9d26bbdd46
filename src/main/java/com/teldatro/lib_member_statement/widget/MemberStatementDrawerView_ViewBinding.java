/*
 * Binds a MemberStatementDrawerView to its layout and routes its clicks. The constructor stores a
 * LinearLayout and five clickable views: four TextViews for start time, end time, reset and
 * submit, plus a Switch. Each of the five clickable views gets a debouncing listener that sends
 * the click to the drawer's onViewClicked, so that one method has to tell them apart by the view
 * it receives. unbind clears the drawer's fields first and then strips each listener, using the
 * View references this class keeps for itself.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;

public class MemberStatementDrawerView_ViewBinding implements Unbinder {
  private MemberStatementDrawerView target;

  /**
   * These five View fields keep their own handle on each clicked view, apart from the drawer's
   * fields. unbind nulls the drawer's fields first and still needs these to remove the listeners.
   */
  private View mSelectStartTimeView;

  private View mSelectEndTimeView;

  private View mSelectResetView;

  private View mSelectSubmitView;

  private View mBusinessSwhView;

  @UiThread
  public MemberStatementDrawerView_ViewBinding(MemberStatementDrawerView target, View source) {
    this.target = target;

    target.mSelectSortLl = Utils.findRequiredViewAsType(source, R.id.view_member_statement_drawer_time_select_sort_ll, "field 'mSelectSortLl'", LinearLayout.class);
    // A single local variable is reused for each clickable view. It is read into the matching
    // field below before the next lookup overwrites it.
    View view;
    // The lookup is done in two steps: findRequiredView finds the view, and castView checks its
    // type. This way the untyped View is at hand for the listener. Either step throws with the
    // quoted description if the layout does not match.
    view = Utils.findRequiredView(source, R.id.view_member_statement_drawer_time_select_start_time_tv, "field 'mSelectStartTimeTv' and method 'onViewClicked'");
    target.mSelectStartTimeTv = Utils.castView(view, R.id.view_member_statement_drawer_time_select_start_time_tv, "field 'mSelectStartTimeTv'", TextView.class);
    mSelectStartTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captured the constructor's target parameter, not the field. It would keep
        // calling the drawer after unbind unless the listener is removed there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_statement_drawer_time_select_end_time_tv, "field 'mSelectEndTimeTv' and method 'onViewClicked'");
    target.mSelectEndTimeTv = Utils.castView(view, R.id.view_member_statement_drawer_time_select_end_time_tv, "field 'mSelectEndTimeTv'", TextView.class);
    mSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_statement_drawer_time_select_reset_tv, "field 'mSelectResetTv' and method 'onViewClicked'");
    target.mSelectResetTv = Utils.castView(view, R.id.view_member_statement_drawer_time_select_reset_tv, "field 'mSelectResetTv'", TextView.class);
    mSelectResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_statement_drawer_time_select_submit_tv, "field 'mSelectSubmitTv' and method 'onViewClicked'");
    target.mSelectSubmitTv = Utils.castView(view, R.id.view_member_statement_drawer_time_select_submit_tv, "field 'mSelectSubmitTv'", TextView.class);
    mSelectSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Switch is handled through the same click path as the TextViews, so onViewClicked also
    // receives toggles of this switch as plain clicks.
    view = Utils.findRequiredView(source, R.id.layout_member_statement_business_swh, "field 'mBusinessSwh' and method 'onViewClicked'");
    target.mBusinessSwh = Utils.castView(view, R.id.layout_member_statement_business_swh, "field 'mBusinessSwh'", Switch.class);
    mBusinessSwhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberStatementDrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is set to null here, a second unbind throws at the check above and never
    // reaches the listener removal. That removal would fail anyway on the View fields, which are
    // nulled by then.
    this.target = null;

    // The drawer's fields are nulled first. The listener removal below works only through this
    // class's own View fields.
    target.mSelectSortLl = null;
    target.mSelectStartTimeTv = null;
    target.mSelectEndTimeTv = null;
    target.mSelectResetTv = null;
    target.mSelectSubmitTv = null;
    target.mBusinessSwh = null;

    // Removing each listener ends the link from the views back to the drawer through the captured
    // target. After this, clicks on views that are still on screen no longer reach onViewClicked.
    mSelectStartTimeView.setOnClickListener(null);
    mSelectStartTimeView = null;
    mSelectEndTimeView.setOnClickListener(null);
    mSelectEndTimeView = null;
    mSelectResetView.setOnClickListener(null);
    mSelectResetView = null;
    mSelectSubmitView.setOnClickListener(null);
    mSelectSubmitView = null;
    mBusinessSwhView.setOnClickListener(null);
    mBusinessSwhView = null;
  }
}
