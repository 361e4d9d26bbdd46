/*
 * Gives typed access to the views of one ai_detection_item layout: an ImageView, a nested
 * LinearLayout and three TextViews. The layout is either built by an inflate overload or taken as
 * an existing view by bind. bind resolves the five children by id in order and throws
 * NullPointerException naming the first one it cannot find; otherwise the private constructor
 * stores them.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class AiDetectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A LinearLayout inside the root LinearLayout, found by ll_state; it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private AiDetectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llState, @NonNull TextView tvCustomize, @NonNull TextView tvSource,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llState = llState;
    this.tvCustomize = tvCustomize;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDetectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent-derived LayoutParams, so the caller sets them when adding
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ai_detection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDetectionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // tv_title is also bound in the audit list layout. The lookup runs only under this rootView,
      // so the shared id finds this layout's view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AiDetectionItemBinding((LinearLayout) rootView, ivSelect, llState, tvCustomize,
          tvSource, tvTitle);
    }
    // For example, if iv_select, ll_state and tv_customize are found but tv_source is not, id
    // holds tv_source and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
