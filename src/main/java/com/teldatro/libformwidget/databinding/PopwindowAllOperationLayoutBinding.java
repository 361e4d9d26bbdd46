/*
 * Binds the popwindow_all_operation_layout layout, whose LinearLayout root holds one required
 * llBtn container. With a single view to check, bind skips the labeled block used by the larger
 * bindings and throws directly when ll_btn is absent.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

/**
 * 全部的操作项
 */
public final class PopwindowAllOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  private PopwindowAllOperationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtn) {
    this.rootView = rootView;
    this.llBtn = llBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAllOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAllOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_all_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAllOperationLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.ll_btn;
    LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
    if (llBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when llBtn was found; the cast also requires the root itself to be a
    // LinearLayout.
    return new PopwindowAllOperationLayoutBinding((LinearLayout) rootView, llBtn);
  }
}
