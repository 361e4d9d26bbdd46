/*
 * Binds the pop_task_create_check_cut_off layout, a FrameLayout root with two ImageViews and two
 * LinearLayouts found by id. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind checks each child in turn and returns a complete binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class PopTaskCreateCheckCutOffBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It must be a FrameLayout, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivEndTimeOf;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llEndTimeOf;

  /**
   * Reached only through bind after all four lookups succeed. Same-typed parameters must stay in
   * the order bind passes them.
   */
  private PopTaskCreateCheckCutOffBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEndTime, @NonNull ImageView ivEndTimeOf,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llEndTimeOf) {
    this.rootView = rootView;
    this.ivEndTime = ivEndTime;
    this.ivEndTimeOf = ivEndTimeOf;
    this.llEndTime = llEndTime;
    this.llEndTimeOf = llEndTimeOf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskCreateCheckCutOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskCreateCheckCutOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only supplies LayoutParams.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_task_create_check_cut_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskCreateCheckCutOffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // Example: if only ll_end_time is missing, the first two lookups succeed, id is set to
    // R.id.ll_end_time, and that check breaks. The exception then names ll_end_time, and
    // ll_end_time_of is never looked up.
    missingId: {
      id = R.id.iv_end_time;
      ImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_end_time_of;
      ImageView ivEndTimeOf = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeOf == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time_of;
      LinearLayout llEndTimeOf = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeOf == null) {
        break missingId;
      }

      return new PopTaskCreateCheckCutOffBinding((FrameLayout) rootView, ivEndTime, ivEndTimeOf,
          llEndTime, llEndTimeOf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
