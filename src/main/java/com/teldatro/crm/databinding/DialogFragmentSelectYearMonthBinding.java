/*
 * Binds the dialog_fragment_select_year_month layout, a LinearLayout root holding two WheelNewView
 * widgets, wv_num and wv_type. inflate creates the tree, and bind resolves wv_num before wv_type,
 * building the binding only when both are found.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogFragmentSelectYearMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the WheelNewView found at wv_num; the binding sets no data or listeners on either wheel.
   */
  @NonNull
  public final WheelNewView wvNum;

  @NonNull
  public final WheelNewView wvType;

  private DialogFragmentSelectYearMonthBinding(@NonNull LinearLayout rootView,
      @NonNull WheelNewView wvNum, @NonNull WheelNewView wvType) {
    this.rootView = rootView;
    this.wvNum = wvNum;
    this.wvType = wvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the LinearLayout root. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_select_year_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectYearMonthBinding bind(@NonNull View rootView) {
    int id;
    // If wv_num is absent, the block is left before wv_type is searched, and the exception's
    // message names wv_num.
    missingId: {
      id = R.id.wv_num;
      WheelNewView wvNum = (WheelNewView) ViewBindings.findChildViewById(rootView, id);
      if (wvNum == null) {
        break missingId;
      }

      id = R.id.wv_type;
      WheelNewView wvType = (WheelNewView) ViewBindings.findChildViewById(rootView, id);
      if (wvType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new DialogFragmentSelectYearMonthBinding((LinearLayout) rootView, wvNum, wvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
