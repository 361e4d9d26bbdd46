/*
 * Binds the view_week_select layout to final fields: a LinearLayout root with a nested
 * LinearLayout, cancel and confirm TextViews, and a WheelView. inflate hands the inflated root to
 * bind. bind resolves the four children in order and only then constructs the binding, so a
 * missing id fails at bind time.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.wheelview.WheelView;

public final class ViewWeekSelectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llWeek;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvConfirm;

  @NonNull public final WheelView wvWeek;

  private ViewWeekSelectBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeek,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull WheelView wvWeek) {
    this.rootView = rootView;
    this.llWeek = llWeek;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvWeek = wvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.view_week_select, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break exits with id naming the first child that was not found.
    missingId:
    {
      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wv_week;
      // The found view must actually be a WheelView. A view of another type under wv_week throws
      // ClassCastException at this assignment.
      WheelView wvWeek = ViewBindings.findChildViewById(rootView, id);
      if (wvWeek == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ViewWeekSelectBinding(
          (LinearLayout) rootView, llWeek, tvCancel, tvConfirm, wvWeek);
    }
    // Example: if tv_confirm is missing, ll_week and tv_cancel were found, id holds
    // R.id.tv_confirm, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
