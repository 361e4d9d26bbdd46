/*
 * Fills the store-history activity's view fields from a root view and wires its two clickable
 * labels to onViewClicked; unbind reverses all of it. The one-argument constructor uses the
 * window's decor view as that root, and unbind throws if it is called a second time.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

public class MemberShipEnteringStoreHistoryActivity_ViewBinding implements Unbinder {
  private MemberShipEnteringStoreHistoryActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View patternTvView;

  private View timeTvView;

  @UiThread
  public MemberShipEnteringStoreHistoryActivity_ViewBinding(
      MemberShipEnteringStoreHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipEnteringStoreHistoryActivity_ViewBinding(
      final MemberShipEnteringStoreHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is absent from the
    // layout; castView then checks the type before the field is stored.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_entering_store_history_pattern_tv, "field 'mPatternTv' and method 'onViewClicked'");
    target.mPatternTv = Utils.castView(view, R.id.ay_member_ship_entering_store_history_pattern_tv, "field 'mPatternTv'", TextView.class);
    patternTvView = view;
    // The debounced listener forwards to the activity's single handler, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_entering_store_history_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
    target.mTimeTv = Utils.castView(view, R.id.ay_member_ship_entering_store_history_time_tv, "field 'mTimeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are looked up and cast in one call each, with no listeners.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_entering_store_history_list_rv, "field 'mListRv'", PullToRefreshRecycleView.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_entering_store_history_state_sv, "field 'mStateSv'", StateView.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_entering_store_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mDrawerDl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_entering_store_drawer_dl, "field 'mDrawerDl'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipEnteringStoreHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.mPatternTv = null;
    target.mTimeTv = null;
    target.mListRv = null;
    target.mStateSv = null;
    target.mDrawerFl = null;
    target.mDrawerDl = null;

    patternTvView.setOnClickListener(null);
    patternTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
  }
}
