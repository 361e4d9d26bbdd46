/*
 * Binds PositionFragment's state view and grid as optional fields, and its close icon as a
 * required view whose clicks go, debounced, to onViewClicked. The close view is also kept in
 * view3bd2 so unbind can remove its listener after nulling the three fields. unbind throws if
 * called twice.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  private View view3bd2;

  /**
   * The target is final because the anonymous click listener below captures it.
   */
  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findOptionalViewAsType(source, R.id.position_state, "field 'mStateView'", StateView.class);
    target.mPositionGv = Utils.findOptionalViewAsType(source, R.id.position_gv, "field 'mPositionGv'", GridView.class);
    View view;
    // Required: a layout without this id throws here, so every layout this fragment inflates must
    // contain the close icon.
    view = Utils.findRequiredView(source, R.id.fragment_cruise_position_cancel, "method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.fragment_cruise_position_cancel, "field 'mCloseIv'", ImageView.class);
    view3bd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPositionGv = null;
    target.mCloseIv = null;

    // Removing the listener drops the anonymous object that holds the fragment, so the close view
    // no longer keeps it reachable.
    view3bd2.setOnClickListener(null);
    view3bd2 = null;
  }
}
