/*
 * Binds the view_time_period_select layout, a LinearLayout root whose six required children are
 * four TextViews, a GridView and a material TabLayout. bind checks each id under the root in order
 * and returns an instance only when all six resolve, so every public field is non-null. The
 * inflate overloads build the tree from the layout, optionally add it to a parent, then delegate
 * to bind.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_common.R;

public final class ViewTimePeriodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timePeriodCancel;

  /**
   * Typed as TextView, so the widget the layout uses for time_period_cb must be a TextView or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TextView timePeriodCb;

  @NonNull
  public final TextView timePeriodConfirm;

  @NonNull
  public final GridView timePeriodGird;

  @NonNull
  public final TabLayout timePeriodTab;

  @NonNull
  public final TextView timePeriodTitle;

  private ViewTimePeriodSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timePeriodCancel, @NonNull TextView timePeriodCb,
      @NonNull TextView timePeriodConfirm, @NonNull GridView timePeriodGird,
      @NonNull TabLayout timePeriodTab, @NonNull TextView timePeriodTitle) {
    this.rootView = rootView;
    this.timePeriodCancel = timePeriodCancel;
    this.timePeriodCb = timePeriodCb;
    this.timePeriodConfirm = timePeriodConfirm;
    this.timePeriodGird = timePeriodGird;
    this.timePeriodTab = timePeriodTab;
    this.timePeriodTitle = timePeriodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView, so the inflater never adds the root itself. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_time_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePeriodSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // Checked in the order cancel, cb, confirm, gird, tab, title. If the GridView and TabLayout
    // are both missing, id holds time_period_gird when the break happens.
    missingId: {
      id = R.id.time_period_cancel;
      TextView timePeriodCancel = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodCancel == null) {
        break missingId;
      }

      id = R.id.time_period_cb;
      TextView timePeriodCb = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodCb == null) {
        break missingId;
      }

      id = R.id.time_period_confirm;
      TextView timePeriodConfirm = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodConfirm == null) {
        break missingId;
      }

      id = R.id.time_period_gird;
      GridView timePeriodGird = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodGird == null) {
        break missingId;
      }

      id = R.id.time_period_tab;
      // A view with this id that is not a TabLayout fails the implicit cast here with
      // ClassCastException instead of reaching the null check.
      TabLayout timePeriodTab = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTab == null) {
        break missingId;
      }

      id = R.id.time_period_title;
      TextView timePeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTitle == null) {
        break missingId;
      }

      return new ViewTimePeriodSelectBinding((LinearLayout) rootView, timePeriodCancel,
          timePeriodCb, timePeriodConfirm, timePeriodGird, timePeriodTab, timePeriodTitle);
    }
    // Only reached via break, so id names exactly one missing child even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
