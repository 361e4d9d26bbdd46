/*
 * Binds the pop_cruise_calendar_layout tree: a LinearLayout root holding a calendar view and four
 * text views. inflate creates the tree and passes it to bind, which finds each child by id. bind
 * stops at the first missing child with a NullPointerException naming it; otherwise it builds an
 * instance whose fields all point into that one tree. The root is exposed twice, through getRoot
 * and through popCruiseCalendarLayout.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.calendar.MaterialCalendarView;

public final class PopCruiseCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCruiseCalendarLastMonthTv;

  /**
   * Same object as rootView: bind stores the root itself here rather than searching for a child,
   * so changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout popCruiseCalendarLayout;

  /**
   * Comes from com.teldatro.widget.calendar rather than the Android framework; the generic lookup
   * result is cast to this type, so the view under pop_cruise_calendar_mcv must be one.
   */
  @NonNull
  public final MaterialCalendarView popCruiseCalendarMcv;

  @NonNull
  public final TextView popCruiseCalendarResetTv;

  @NonNull
  public final TextView popCruiseCalendarSubmitTv;

  @NonNull
  public final TextView popCruiseCalendarThisMonthTv;

  private PopCruiseCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popCruiseCalendarLastMonthTv,
      @NonNull LinearLayout popCruiseCalendarLayout,
      @NonNull MaterialCalendarView popCruiseCalendarMcv, @NonNull TextView popCruiseCalendarResetTv,
      @NonNull TextView popCruiseCalendarSubmitTv,
      @NonNull TextView popCruiseCalendarThisMonthTv) {
    this.rootView = rootView;
    this.popCruiseCalendarLastMonthTv = popCruiseCalendarLastMonthTv;
    this.popCruiseCalendarLayout = popCruiseCalendarLayout;
    this.popCruiseCalendarMcv = popCruiseCalendarMcv;
    this.popCruiseCalendarResetTv = popCruiseCalendarResetTv;
    this.popCruiseCalendarSubmitTv = popCruiseCalendarSubmitTv;
    this.popCruiseCalendarThisMonthTv = popCruiseCalendarThisMonthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCruiseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCruiseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params even when not attaching, and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_cruise_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCruiseCalendarLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order: last_month_tv, mcv, reset_tv, submit_tv, this_month_tv; id always
    // holds the one being tried, so a break reports exactly that id.
    missingId: {
      id = R.id.pop_cruise_calendar_last_month_tv;
      TextView popCruiseCalendarLastMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (popCruiseCalendarLastMonthTv == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so it can never trigger the missing-view
      // error; it still throws ClassCastException when the root is not a LinearLayout.
      LinearLayout popCruiseCalendarLayout = (LinearLayout) rootView;

      id = R.id.pop_cruise_calendar_mcv;
      MaterialCalendarView popCruiseCalendarMcv = ViewBindings.findChildViewById(rootView, id);
      if (popCruiseCalendarMcv == null) {
        break missingId;
      }

      id = R.id.pop_cruise_calendar_reset_tv;
      TextView popCruiseCalendarResetTv = ViewBindings.findChildViewById(rootView, id);
      if (popCruiseCalendarResetTv == null) {
        break missingId;
      }

      id = R.id.pop_cruise_calendar_submit_tv;
      TextView popCruiseCalendarSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (popCruiseCalendarSubmitTv == null) {
        break missingId;
      }

      id = R.id.pop_cruise_calendar_this_month_tv;
      TextView popCruiseCalendarThisMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (popCruiseCalendarThisMonthTv == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, cast twice.
      return new PopCruiseCalendarLayoutBinding((LinearLayout) rootView, popCruiseCalendarLastMonthTv,
          popCruiseCalendarLayout, popCruiseCalendarMcv, popCruiseCalendarResetTv,
          popCruiseCalendarSubmitTv, popCruiseCalendarThisMonthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
