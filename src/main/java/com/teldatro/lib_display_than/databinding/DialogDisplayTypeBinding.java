/*
 * Binds the layout of the module-switching dialog, a FrameLayout root holding one RecyclerView.
 * inflate builds the layout, and bind confirms that rv_study_module exists before the binding is
 * created.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

/**
 * 功能模块切换 Dialog
 */
public final class DialogDisplayTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStudyModule;

  private DialogDisplayTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStudyModule) {
    this.rootView = rootView;
    this.rvStudyModule = rvStudyModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives this layout's root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_display_type, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayTypeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means rv_study_module is missing, and the
    // exception after the block names it.
    missingId: {
      id = R.id.rv_study_module;
      RecyclerView rvStudyModule = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyModule == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new DialogDisplayTypeBinding((FrameLayout) rootView, rvStudyModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
