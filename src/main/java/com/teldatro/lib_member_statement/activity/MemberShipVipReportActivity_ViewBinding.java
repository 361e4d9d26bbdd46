/*
 * Binds the RecyclerView, StateView and SmartRefreshLayout of MemberShipVipReportActivity into its
 * fields and nulls them on unbind.
 */
package com.teldatro.lib_member_statement.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_member_statement.R;
import com.teldatro.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberShipVipReportActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind depends on that.
   */
  private MemberShipVipReportActivity target;

  @UiThread
  public MemberShipVipReportActivity_ViewBinding(MemberShipVipReportActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipVipReportActivity_ViewBinding(MemberShipVipReportActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first failure throws IllegalStateException, leaving the
    // later fields unassigned.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipVipReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the guard above.
    this.target = null;

    target.recyclerview = null;
    target.stateview = null;
    target.smartRefreshLayout = null;
  }
}
