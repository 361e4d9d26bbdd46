/*
 * Connects nine view fields of AddPosEntryActivity to views found by id in a layout, and later
 * clears them. The constructor looks up each view under the given root and assigns it to the
 * activity. unbind must then be called at most once to null the same fields, so the activity no
 * longer holds the views.
 */
package com.teldatro.lib_pos.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.widgets.MyStickScrollView;

public class AddPosEntryActivity_ViewBinding implements Unbinder {
  private AddPosEntryActivity target;

  @UiThread
  public AddPosEntryActivity_ViewBinding(AddPosEntryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPosEntryActivity_ViewBinding(AddPosEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a missing view fails at bind time rather than on first use.
    target.llGoodRoot = Utils.findRequiredViewAsType(source, R.id.llgoodroot, "field 'llGoodRoot'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.pos_add_tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.pos_add_tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.pos_add_tvinfo, "field 'tvInfo'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llAddType = Utils.findRequiredViewAsType(source, R.id.pos_add_addtype, "field 'llAddType'", LinearLayout.class);
    target.myStickScrollView = Utils.findRequiredViewAsType(source, R.id.about_us_app_name, "field 'myStickScrollView'", MyStickScrollView.class);
    target.viewSpace = Utils.findRequiredViewAsType(source, R.id.stick_view_space, "field 'viewSpace'", LinearLayout.class);
    target.stickView = Utils.findRequiredViewAsType(source, R.id.stick_view, "field 'stickView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPosEntryActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoodRoot = null;
    target.tvData = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvShopName = null;
    target.llAddType = null;
    target.myStickScrollView = null;
    target.viewSpace = null;
    target.stickView = null;
  }
}
