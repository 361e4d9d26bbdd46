/*
 * Binds the two-button dialog layout. inflate builds the view tree from
 * R.layout.common_dialog_two_btn and hands its root to bind. bind looks up the negative and
 * positive buttons by id and wraps them, with the LinearLayout root, in a holder whose fields
 * never change. bind can also be called on a root that was inflated elsewhere.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class CommonDialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commonDialogNegativeBtn;

  @NonNull
  public final Button commonDialogPositiveBtn;

  /**
   * Private, so every instance comes from bind, and bind has already checked that both buttons are
   * non-null.
   */
  private CommonDialogTwoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull Button commonDialogNegativeBtn, @NonNull Button commonDialogPositiveBtn) {
    this.rootView = rootView;
    this.commonDialogNegativeBtn = commonDialogNegativeBtn;
    this.commonDialogPositiveBtn = commonDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root takes its layout params from it, while the addView below
    // does the attaching; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTwoBtnBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The negative button is searched first, so if both buttons are absent only
    // common_dialog_negative_btn is reported.
    missingId: {
      id = R.id.common_dialog_negative_btn;
      Button commonDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_positive_btn;
      Button commonDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogPositiveBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new CommonDialogTwoBtnBinding((LinearLayout) rootView, commonDialogNegativeBtn,
          commonDialogPositiveBtn);
    }
    // The name comes back in package:id/entry form, ending in id/common_dialog_positive_btn when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
