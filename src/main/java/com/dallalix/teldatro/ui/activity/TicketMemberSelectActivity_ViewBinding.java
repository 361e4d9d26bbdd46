/*
 * Wires the filter screen's four labels and two age boxes into the activity's fields. It gives the
 * shop, date, type, gender, reset and confirm views click listeners that all forward to
 * onViewClicked. Views that take a listener are looked up first and then cast, because the same
 * view both fills a field and needs the listener. Reset and confirm get a listener only and fill
 * no field. The six clickable views are kept in their own fields so unbind can detach their
 * listeners. unbind nulls the activity's fields and can run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class TicketMemberSelectActivity_ViewBinding implements Unbinder {
  private TicketMemberSelectActivity target;

  /**
   * References that unbind uses to remove click listeners after target's fields are cleared.
   */
  private View shopView;
  private View dateView;
  private View typeView;
  private View genderView;
  private View resetView;
  private View confirmView;

  @UiThread
  public TicketMemberSelectActivity_ViewBinding(TicketMemberSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketMemberSelectActivity_ViewBinding(TicketMemberSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the method, so a failure shows which binding needs the view.
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_shop_tv, "field 'mShopTv' and method 'onViewClicked'");
    target.mShopTv = Utils.castView(view, R.id.ay_ticket_member_select_shop_tv, "field 'mShopTv'", TextView.class);
    shopView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_date_tv, "field 'mDateTv' and method 'onViewClicked'");
    target.mDateTv = Utils.castView(view, R.id.ay_ticket_member_select_date_tv, "field 'mDateTv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_type_tv, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.ay_ticket_member_select_type_tv, "field 'mTypeTv'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_gender_tv, "field 'mGenderTv' and method 'onViewClicked'");
    target.mGenderTv = Utils.castView(view, R.id.ay_ticket_member_select_gender_tv, "field 'mGenderTv'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The age boxes get no listener; confirm reads their text directly.
    target.mMinAgeTv = Utils.findRequiredViewAsType(source, R.id.ay_ticket_member_select_min_age_tv, "field 'mMinAgeTv'", EditText.class);
    target.mMaxAgeTv = Utils.findRequiredViewAsType(source, R.id.ay_ticket_member_select_max_age_tv, "field 'mMaxAgeTv'", EditText.class);
    // Reset has no field in the activity, so only its listener binds; the same holds for confirm
    // below.
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_reset_tv, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_ticket_member_select_confirm_tv, "method 'onViewClicked'");
    confirmView = view;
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
    TicketMemberSelectActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopTv = null;
    target.mDateTv = null;
    target.mTypeTv = null;
    target.mGenderTv = null;
    target.mMinAgeTv = null;
    target.mMaxAgeTv = null;

    // Each listener captures target, so detaching them stops these views from keeping the activity
    // reachable after unbind.
    shopView.setOnClickListener(null);
    shopView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
