/*
 * Gives typed access to the views of the dialog_file_select_options layout: its LinearLayout root,
 * an options LinearLayout and a cancel TextView. Both inflate overloads end in bind, and bind also
 * accepts a view that was inflated elsewhere. bind finds every child once, so later access is a
 * plain field read instead of a repeated view search.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class DialogFileSelectOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilemanageOptions;

  @NonNull
  public final TextView tvFilemanageCancelOptions;

  private DialogFileSelectOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilemanageOptions,
      @NonNull TextView tvFilemanageCancelOptions) {
    this.rootView = rootView;
    this.llFilemanageOptions = llFilemanageOptions;
    this.tvFilemanageCancelOptions = tvFilemanageCancelOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_file_select_options, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSelectOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "llFilemanageOptions";
      LinearLayout llFilemanageOptions = (LinearLayout) rootView.findViewById(R.id.ll_filemanage_options);
      if (llFilemanageOptions == null) {
        break missingId;
      }

      missingId = "tvFilemanageCancelOptions";
      TextView tvFilemanageCancelOptions = (TextView) rootView.findViewById(R.id.tv_filemanage_cancel_options);
      if (tvFilemanageCancelOptions == null) {
        break missingId;
      }

      return new DialogFileSelectOptionsBinding((LinearLayout) rootView, llFilemanageOptions,
          tvFilemanageCancelOptions);
    }
    // Reached only through a break, so missingId names the first absent view and no later ones.
    // For example, a layout without the cancel view gives "Missing required view with ID:
    // tvFilemanageCancelOptions".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
