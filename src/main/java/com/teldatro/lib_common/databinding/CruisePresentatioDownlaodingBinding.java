/*
 * Binds a dialog layout with four TextViews under a LinearLayout root: two that show a download
 * type and progress, and two cancel/confirm views. inflate builds the tree from
 * R.layout.cruise_presentatio_downlaoding, and bind resolves the four children by id in
 * declaration order before building the holder. A missing child makes bind throw rather than
 * return a partial binding, so code that uses the fields can skip null checks.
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

public final class CruisePresentatioDownlaodingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCruisePresentationCancelTv;

  @NonNull
  public final TextView dialogCruisePresentationConfirmTv;

  @NonNull
  public final TextView downloadTypeTv;

  @NonNull
  public final TextView progressTv;

  /**
   * Private, so a binding can only be built through bind, after every lookup has succeeded.
   */
  private CruisePresentatioDownlaodingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCruisePresentationCancelTv,
      @NonNull TextView dialogCruisePresentationConfirmTv, @NonNull TextView downloadTypeTv,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.dialogCruisePresentationCancelTv = dialogCruisePresentationCancelTv;
    this.dialogCruisePresentationConfirmTv = dialogCruisePresentationConfirmTv;
    this.downloadTypeTv = downloadTypeTv;
    this.progressTv = progressTv;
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
    // The root takes layout params from parent but is attached only by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cruise_presentatio_downlaoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruisePresentatioDownlaodingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Each step writes its id before searching, so after a break id names the view that was not
    // found, and the later children are never looked up.
    missingId: {
      id = R.id.dialog_cruise_presentation_cancel_tv;
      TextView dialogCruisePresentationCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruisePresentationCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_cruise_presentation_confirm_tv;
      TextView dialogCruisePresentationConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruisePresentationConfirmTv == null) {
        break missingId;
      }

      id = R.id.download_type_tv;
      TextView downloadTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTypeTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new CruisePresentatioDownlaodingBinding((LinearLayout) rootView,
          dialogCruisePresentationCancelTv, dialogCruisePresentationConfirmTv, downloadTypeTv,
          progressTv);
    }
    // For a missing progress_tv, the message ends in the resource name in package:id/progress_tv
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
