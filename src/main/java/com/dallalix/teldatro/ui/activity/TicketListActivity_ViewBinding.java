/*
 * ButterKnife binder for TicketListActivity. The constructor finds ten views by id: the search
 * box, drawer root, reset and submit buttons, store and date fields, return goods switch and row,
 * and drawer close icon. It writes each into the matching activity field, which must exist in the
 * layout with that type. unbind clears them all and refuses a second call.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // The decor view is searched when no source is given, covering the toolbar and the drawer
    // panel.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, so a layout without
    // these ids fails here.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.ticket_search_edittext, "field 'mSearch'", XEditText.class);
    target.mDrawerRoot = Utils.findRequiredViewAsType(source, R.id.ticket_detail_drawer_root, "field 'mDrawerRoot'", DrawerLayout.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.ticket_detail_reset, "field 'mReset'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.ticket_detail_submit, "field 'mSubmit'", TextView.class);
    target.shopSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket_shop_select, "field 'shopSelectTv'", TextView.class);
    target.startTimeSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket_start_time_select, "field 'startTimeSelectTv'", TextView.class);
    target.endTimeSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_ticket_end_time_select, "field 'endTimeSelectTv'", TextView.class);
    target.returnGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_ticket_return_goods, "field 'returnGoodsSwitch'", Switch.class);
    target.rootReturnGoodsLl = Utils.findRequiredViewAsType(source, R.id.ll_ticket_return_goods_root, "field 'rootReturnGoodsLl'", LinearLayout.class);
    target.closeDrawerIv = Utils.findRequiredViewAsType(source, R.id.iv_ticket_close_drawer, "field 'closeDrawerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListActivity target = this.target;
    // target is nulled on the first call, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled so the activity no longer holds its views.
    target.mSearch = null;
    target.mDrawerRoot = null;
    target.mReset = null;
    target.mSubmit = null;
    target.shopSelectTv = null;
    target.startTimeSelectTv = null;
    target.endTimeSelectTv = null;
    target.returnGoodsSwitch = null;
    target.rootReturnGoodsLl = null;
    target.closeDrawerIv = null;
  }
}
