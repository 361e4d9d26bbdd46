/*
 * Binds the bottom-sheet layout variant that has no title row, only a content container inside a
 * ConstraintLayout root. Both inflate overloads finish in bind. bind requires just ll_content and
 * otherwise throws a NullPointerException naming it.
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
 * Binding for teldatro_bottom_sheet_no_title_dialog_fragment. llRoot is the root view itself, not a
 * separate child.
 */
public final class TeldatroBottomSheetNoTitleDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llRoot;

  private TeldatroBottomSheetNoTitleDialogFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static TeldatroBottomSheetNoTitleDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroBottomSheetNoTitleDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root is added to it afterwards when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.teldatro_bottom_sheet_no_title_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroBottomSheetNoTitleDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a failed lookup always reports ll_content.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing ll_content is reported as a
      // NullPointerException even when the root is not a ConstraintLayout; a wrong root type with
      // ll_content present gives ClassCastException here.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      return new TeldatroBottomSheetNoTitleDialogFragmentBinding((ConstraintLayout) rootView,
          llContent, llRoot);
    }
    // getResourceName returns the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
