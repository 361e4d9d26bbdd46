/*
 * Holds references to the two named views of the R.layout.dialog_view_custom_calendar layout: a
 * MaterialCalendarView and a TextView under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks up both ids in order and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.calendar.MaterialCalendarView;

public final class DialogViewCustomCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView viewVipCustomDateCalendarMcv;

  @NonNull
  public final TextView viewVipCustomDateCancelTv;

  private DialogViewCustomCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView viewVipCustomDateCalendarMcv,
      @NonNull TextView viewVipCustomDateCancelTv) {
    this.rootView = rootView;
    this.viewVipCustomDateCalendarMcv = viewVipCustomDateCalendarMcv;
    this.viewVipCustomDateCancelTv = viewVipCustomDateCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewCustomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root rather than parent;
    // attaching happens below and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_view_custom_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewCustomCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are missing only this id appears in the error message.
      id = R.id.view_vip_custom_date_calendar_mcv;
      MaterialCalendarView viewVipCustomDateCalendarMcv = ViewBindings.findChildViewById(rootView, id);
      if (viewVipCustomDateCalendarMcv == null) {
        break missingId;
      }

      id = R.id.view_vip_custom_date_cancel_tv;
      TextView viewVipCustomDateCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (viewVipCustomDateCancelTv == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogViewCustomCalendarBinding((LinearLayout) rootView,
          viewVipCustomDateCalendarMcv, viewVipCustomDateCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
