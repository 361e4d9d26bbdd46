/*
 * Binds the white bottom-sheet variant without a title, whose ConstraintLayout root wraps a single
 * content container. The short inflate forwards to the full inflate with no parent and no
 * attaching. The full inflate inflates the layout, adds the root to parent on request and calls
 * bind. bind only needs ll_content; without it a NullPointerException naming that id is thrown.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * Binding for teldatro_bottom_sheet_no_title_white_dialog_fragment. llRoot is the root view itself,
 * so both fields refer to the same object.
 */
public final class TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llRoot;

  private TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llRoot) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, supplies layout params; attaching is left to the following step.
    View root = inflater.inflate(R.layout.teldatro_bottom_sheet_no_title_white_dialog_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only ll_content is searched, so the error path can only ever name ll_content.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast runs only after ll_content is found; a root of another type therefore surfaces
      // as ClassCastException here, while a missing ll_content is reported first as a
      // NullPointerException.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      return new TeldatroBottomSheetNoTitleWhiteDialogFragmentBinding((ConstraintLayout) rootView,
          llContent, llRoot);
    }
    // The failed id is resolved to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
