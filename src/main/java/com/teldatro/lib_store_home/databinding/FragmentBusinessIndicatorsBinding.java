/*
 * Gives typed access to the eight ID'd children of the fragment_business_indicators layout, whose
 * root is a NestedScrollView. Both inflate overloads end in bind. bind looks each child up in a
 * fixed order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

/**
 * Follows the same lookup-then-construct pattern as FragmentBaseInfoBinding: the private
 * constructor is reached only after every lookup succeeds.
 */
public final class FragmentBusinessIndicatorsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbBusinessTime;

  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * Custom view from com.teldatro.widget; bind only checks that one exists under R.id.state_view
   * and does not configure it.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvThisCustom;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  private FragmentBusinessIndicatorsBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbBusinessTime, @NonNull LinearLayoutCompat llContent,
      @NonNull StateView stateView, @NonNull TextView tvThisCustom, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisWeek, @NonNull TextView tvTime, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.cbBusinessTime = cbBusinessTime;
    this.llContent = llContent;
    this.stateView = stateView;
    this.tvThisCustom = tvThisCustom;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, id keeps that child's ID and control jumps past the block to the throw.
    // The order of lookups decides which missing ID is reported first, starting with
    // cb_business_time.
    missingId: {
      id = R.id.cb_business_time;
      CheckBox cbBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (cbBusinessTime == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_this_custom;
      TextView tvThisCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvThisCustom == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a NestedScrollView.
      return new FragmentBusinessIndicatorsBinding((NestedScrollView) rootView, cbBusinessTime,
          llContent, stateView, tvThisCustom, tvThisMonth, tvThisWeek, tvTime, tvToday);
    }
    // Runs only after a break; the resource name points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
