/*
 * Binds MemberShipHistoryDrawerView, a filter drawer with text fields for shop, start and end
 * date, identity, devices, validity and pattern, two date background views, three clickable rows
 * and a business Switch. Ten views get a debounced click listener that forwards to the drawer's
 * onViewClicked, and each of the ten is also kept in its own field so unbind can remove its
 * listener. Some views are both a field and a click target, while others are only one of the two.
 * unbind nulls the seventeen view fields, detaches the ten listeners, and may run only once.
 */
package com.teldatro.reception.list.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipHistoryDrawerView_ViewBinding implements Unbinder {
  private MemberShipHistoryDrawerView target;

  /**
   * These ten fields each hold one clickable view: view7f0b08cf start date, view7f0b08d1 end date,
   * view7f0b08cc identity, view7f0b08bd invalid, view7f0b08c3 pattern, view7f0b08a5 select shop,
   * view7f0b0880 devices, view7f0b08b8 effective, view7f0b08a1 reset and view7f0b08c9 submit.
   */
  private View view7f0b08cf;

  private View view7f0b08d1;

  private View view7f0b08cc;

  private View view7f0b08bd;

  private View view7f0b08c3;

  private View view7f0b08a5;

  private View view7f0b0880;

  private View view7f0b08b8;

  private View view7f0b08a1;

  private View view7f0b08c9;

  @UiThread
  public MemberShipHistoryDrawerView_ViewBinding(final MemberShipHistoryDrawerView target,
      View source) {
    this.target = target;

    View view;
    target.mSelectShopTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_select_shop_tv, "field 'mSelectShopTv'", TextView.class);
    // For a view that is both a field and a click target, the lookup is done once and then cast,
    // so the same View object receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_start_data_tv, "field 'mStartDataTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws at bind time if it is not.
    target.mStartDataTv = Utils.castView(view, R.id.view_member_ship_history_start_data_tv, "field 'mStartDataTv'", TextView.class);
    view7f0b08cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_end_data_tv, "field 'mEndDataTv' and method 'onViewClicked'");
    target.mEndDataTv = Utils.castView(view, R.id.view_member_ship_history_end_data_tv, "field 'mEndDataTv'", TextView.class);
    view7f0b08d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mStartDataBg and mEndDataBg are bound as TextViews, so the layout must declare these ids as
    // TextView or a subclass of it.
    target.mStartDataBg = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_start_data_v, "field 'mStartDataBg'", TextView.class);
    target.mEndDataBg = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_end_data_v, "field 'mEndDataBg'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mIdentityFastTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_fast_identity_tv, "field 'mIdentityFastTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_identity_ll, "field 'mIdentityLl' and method 'onViewClicked'");
    target.mIdentityLl = Utils.castView(view, R.id.view_member_ship_history_identity_ll, "field 'mIdentityLl'", LinearLayout.class);
    view7f0b08cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDevicesTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_devices_tv, "field 'mDevicesTv'", TextView.class);
    target.mEffectiveTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_effective_tv, "field 'mEffectiveTv'", TextView.class);
    target.mInvalidTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_invalid_tv, "field 'mInvalidTv'", TextView.class);
    target.mInvalidFastTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_invalid_fast_tv, "field 'mInvalidFastTv'", TextView.class);
    target.mPatternTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_pattern_tv, "field 'mPatternTv'", TextView.class);
    target.mPatternFastTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_pattern_fast_tv, "field 'mPatternFastTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_invalid_ll, "field 'mInvalidLl' and method 'onViewClicked'");
    target.mInvalidLl = Utils.castView(view, R.id.view_member_ship_history_invalid_ll, "field 'mInvalidLl'", LinearLayout.class);
    view7f0b08bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_pattern_ll, "field 'mPatternLl' and method 'onViewClicked'");
    target.mPatternLl = Utils.castView(view, R.id.view_member_ship_history_pattern_ll, "field 'mPatternLl'", LinearLayout.class);
    view7f0b08c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The business Switch is only stored and gets no listener here, so unbind has no listener of
    // its own to remove.
    target.mBusinessSw = Utils.findRequiredViewAsType(source, R.id.view_member_ship_history_business_swh, "field 'mBusinessSw'", Switch.class);
    // The select shop, devices and effective rows are bound only for their clicks; the text shown
    // for them sits in the separate TextView fields above.
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_select_shop_ll, "method 'onViewClicked'");
    view7f0b08a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_devices_ll, "method 'onViewClicked'");
    view7f0b0880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_effective_ll, "method 'onViewClicked'");
    view7f0b08b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reset and submit also go to onViewClicked, so that single handler receives all ten clickable
    // views, distinguished only by the View passed in.
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_reset_tv, "method 'onViewClicked'");
    view7f0b08a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_history_submit_tv, "method 'onViewClicked'");
    view7f0b08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipHistoryDrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mSelectShopTv = null;
    target.mStartDataTv = null;
    target.mEndDataTv = null;
    target.mStartDataBg = null;
    target.mEndDataBg = null;
    target.mIdentityTv = null;
    target.mIdentityFastTv = null;
    target.mIdentityLl = null;
    target.mDevicesTv = null;
    target.mEffectiveTv = null;
    target.mInvalidTv = null;
    target.mInvalidFastTv = null;
    target.mPatternTv = null;
    target.mPatternFastTv = null;
    target.mInvalidLl = null;
    target.mPatternLl = null;
    target.mBusinessSw = null;

    // Each listener is removed before its field is cleared. The field is still set at this point
    // because the constructor assigned all ten and unbind runs only once.
    view7f0b08cf.setOnClickListener(null);
    view7f0b08cf = null;
    view7f0b08d1.setOnClickListener(null);
    view7f0b08d1 = null;
    view7f0b08cc.setOnClickListener(null);
    view7f0b08cc = null;
    view7f0b08bd.setOnClickListener(null);
    view7f0b08bd = null;
    view7f0b08c3.setOnClickListener(null);
    view7f0b08c3 = null;
    view7f0b08a5.setOnClickListener(null);
    view7f0b08a5 = null;
    view7f0b0880.setOnClickListener(null);
    view7f0b0880 = null;
    view7f0b08b8.setOnClickListener(null);
    view7f0b08b8 = null;
    view7f0b08a1.setOnClickListener(null);
    view7f0b08a1 = null;
    view7f0b08c9.setOnClickListener(null);
    view7f0b08c9 = null;
  }
}
