/*
 * Inflates the dialog_cruise_add_subscribe_calendar layout and binds a MaterialCalendarView plus
 * two TextViews under a LinearLayout root. bind checks the three views in a fixed order, calendar
 * then cancel then confirm, and builds the object only when all are found. If several are missing,
 * the exception names the first one in that order, since the labeled block exits at the first
 * null.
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

public final class DialogCruiseAddSubscribeCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView dialogCruiseCalendarCalendarMcv;

  @NonNull
  public final TextView dialogCruiseCalendarCancelTv;

  @NonNull
  public final TextView dialogCruiseCalendarConfirmTv;

  private DialogCruiseAddSubscribeCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView dialogCruiseCalendarCalendarMcv,
      @NonNull TextView dialogCruiseCalendarCancelTv,
      @NonNull TextView dialogCruiseCalendarConfirmTv) {
    this.rootView = rootView;
    this.dialogCruiseCalendarCalendarMcv = dialogCruiseCalendarCalendarMcv;
    this.dialogCruiseCalendarCancelTv = dialogCruiseCalendarCancelTv;
    this.dialogCruiseCalendarConfirmTv = dialogCruiseCalendarConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruiseAddSubscribeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form, equivalent to inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseAddSubscribeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to generate layout parameters for the root; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_cruise_add_subscribe_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseAddSubscribeCalendarBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that failed.
      id = R.id.dialog_cruise_calendar_calendar_mcv;
      MaterialCalendarView dialogCruiseCalendarCalendarMcv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseCalendarCalendarMcv == null) {
        break missingId;
      }

      id = R.id.dialog_cruise_calendar_cancel_tv;
      TextView dialogCruiseCalendarCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseCalendarCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_cruise_calendar_confirm_tv;
      TextView dialogCruiseCalendarConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseCalendarConfirmTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what makes the @NonNull
      // fields hold.
      return new DialogCruiseAddSubscribeCalendarBinding((LinearLayout) rootView,
          dialogCruiseCalendarCalendarMcv, dialogCruiseCalendarCancelTv,
          dialogCruiseCalendarConfirmTv);
    }
    // getResourceName yields the package:id/entry form of the id, so the message names the missing
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
