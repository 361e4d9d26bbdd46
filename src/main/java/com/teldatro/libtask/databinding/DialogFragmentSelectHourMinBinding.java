/*
 * Holds typed references to the LinearLayout root and the two WheelNewView children of the
 * dialog_fragment_select_hour_min layout. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when both child views were found.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogFragmentSelectHourMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelNewView wvTime;

  @NonNull
  public final WheelNewView wvUnit;

  private DialogFragmentSelectHourMinBinding(@NonNull LinearLayout rootView,
      @NonNull WheelNewView wvTime, @NonNull WheelNewView wvUnit) {
    this.rootView = rootView;
    this.wvTime = wvTime;
    this.wvUnit = wvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectHourMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectHourMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_select_hour_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectHourMinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // wv_time is checked before wv_unit, so when both are absent the message names wv_time. If
    // rootView is not a LinearLayout, the cast below throws ClassCastException instead.
    missingId: {
      id = R.id.wv_time;
      WheelNewView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        break missingId;
      }

      id = R.id.wv_unit;
      WheelNewView wvUnit = ViewBindings.findChildViewById(rootView, id);
      if (wvUnit == null) {
        break missingId;
      }

      return new DialogFragmentSelectHourMinBinding((LinearLayout) rootView, wvTime, wvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
