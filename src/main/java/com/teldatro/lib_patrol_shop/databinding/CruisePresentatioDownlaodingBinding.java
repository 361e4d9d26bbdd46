/*
 * Binds the cruise_presentatio_downlaoding layout, a LinearLayout with two required text views
 * named for cancel and confirm. The inflate overloads build the tree and pass it to bind, which
 * looks up the cancel view and then the confirm view. If either id is missing, bind throws a
 * NullPointerException naming it, so a returned binding always holds both views together with the
 * root.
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

import com.teldatro.lib_patrol_shop.R;

public final class CruisePresentatioDownlaodingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCruisePresentationCancelTv;

  @NonNull
  public final TextView dialogCruisePresentationConfirmTv;

  private CruisePresentatioDownlaodingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCruisePresentationCancelTv,
      @NonNull TextView dialogCruisePresentationConfirmTv) {
    this.rootView = rootView;
    this.dialogCruisePresentationCancelTv = dialogCruisePresentationCancelTv;
    this.dialogCruisePresentationConfirmTv = dialogCruisePresentationConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruisePresentatioDownlaodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruisePresentatioDownlaodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached while still using the parent for layout params;
    // the addView that follows is the only place it gets attached.
    View root = inflater.inflate(R.layout.cruise_presentatio_downlaoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruisePresentatioDownlaodingBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a layout missing both ids reports only
    // dialogCruisePresentationCancelTv, because the first failed check throws before the second
    // lookup runs.
    TextView dialogCruisePresentationCancelTv = rootView.findViewById(R.id.dialog_cruise_presentation_cancel_tv);
    if (dialogCruisePresentationCancelTv == null) {
      String missingId = "dialogCruisePresentationCancelTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogCruisePresentationConfirmTv = rootView.findViewById(R.id.dialog_cruise_presentation_confirm_tv);
    if (dialogCruisePresentationConfirmTv == null) {
      String missingId = "dialogCruisePresentationConfirmTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout, so binding any other view type throws
    // ClassCastException.
    return new CruisePresentatioDownlaodingBinding((LinearLayout) rootView,
        dialogCruisePresentationCancelTv, dialogCruisePresentationConfirmTv);
  }
}
