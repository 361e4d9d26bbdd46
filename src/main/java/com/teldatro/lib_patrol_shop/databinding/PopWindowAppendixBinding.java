/*
 * Gives typed access to two image views and two linear layouts inside the pop_window_appendix
 * layout, whose root is a FrameLayout. inflate creates the tree and hands it to bind; bind finds
 * each child by id and builds the instance only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopWindowAppendixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfinite;

  @NonNull
  public final ImageView ivMySubmit;

  /**
   * bind casts the lookup result to LinearLayout, so the views with ids ll_infinite and
   * ll_my_submit must be LinearLayouts, or ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout llInfinite;

  @NonNull
  public final LinearLayout llMySubmit;

  private PopWindowAppendixBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInfinite,
      @NonNull ImageView ivMySubmit, @NonNull LinearLayout llInfinite,
      @NonNull LinearLayout llMySubmit) {
    this.rootView = rootView;
    this.ivInfinite = ivInfinite;
    this.ivMySubmit = ivMySubmit;
    this.llInfinite = llInfinite;
    this.llMySubmit = llMySubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added by hand below.
    View root = inflater.inflate(R.layout.pop_window_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowAppendixBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order of checks is iv_infinite, iv_my_submit, ll_infinite, ll_my_submit; id keeps the first
    // one not found.
    missingId: {
      id = R.id.iv_infinite;
      ImageView ivInfinite = ViewBindings.findChildViewById(rootView, id);
      if (ivInfinite == null) {
        break missingId;
      }

      id = R.id.iv_my_submit;
      ImageView ivMySubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivMySubmit == null) {
        break missingId;
      }

      id = R.id.ll_infinite;
      LinearLayout llInfinite = ViewBindings.findChildViewById(rootView, id);
      if (llInfinite == null) {
        break missingId;
      }

      id = R.id.ll_my_submit;
      LinearLayout llMySubmit = ViewBindings.findChildViewById(rootView, id);
      if (llMySubmit == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null; the root must be a FrameLayout.
      return new PopWindowAppendixBinding((FrameLayout) rootView, ivInfinite, ivMySubmit,
          llInfinite, llMySubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
