/*
 * Binds the bottom-sheet dialog layout, which has a title row, title and subtitle texts, cancel
 * and confirm texts and a content container. Callers either inflate a fresh copy, optionally
 * attached to a parent, or call bind on a root they already have; both paths end in bind. bind
 * casts the root to ConstraintLayout first. It then requires ll_content, ll_title, tv_cancel,
 * tv_sub_title, tv_sure and tv_title in that fixed order. The first absent id becomes the subject
 * of a NullPointerException.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * Binding for teldatro_bottom_sheet_dialog_fragment with six required children. clBottomSheet is
 * the root view itself, not a separate child.
 */
public final class TeldatroBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private TeldatroBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCancel, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeldatroBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the root is attached separately below.
    View root = inflater.inflate(R.layout.teldatro_bottom_sheet_dialog_fragment, parent, false);
    // Passing true for attachToParent with a null parent makes addView fail, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Because this cast precedes every lookup, a non-ConstraintLayout root fails with
    // ClassCastException regardless of which children exist.
    ConstraintLayout _rootView = (ConstraintLayout) rootView;
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; if ll_content and
    // ll_title exist but tv_sub_title does not, id is R.id.tv_sub_title at the break and tv_sure
    // and tv_title are never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and _rootView are the same view, so the binding's root and clBottomSheet end up
      // identical.
      return new TeldatroBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, _rootView,
          llContent, llTitle, tvCancel, tvSubTitle, tvSure, tvTitle);
    }
    // The id left over from the failed step is resolved to its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
