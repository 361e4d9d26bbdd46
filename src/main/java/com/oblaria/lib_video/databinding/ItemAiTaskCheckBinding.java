/*
 * Binds the item_ai_task_check layout, a ConstraintLayout with three BorderTextView children and
 * two ImageView children, to typed fields. inflate builds the tree and passes its root to bind.
 * bind checks the five children in order and throws on the first one absent, so the private
 * constructor only receives views that were found.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAiTaskCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSelect;

  private ItemAiTaskCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvName, @NonNull BorderTextView btvSet,
      @NonNull BorderTextView btvTag, @NonNull ImageView ivLoading, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.btvName = btvName;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.ivLoading = ivLoading;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTaskCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. It is attached afterwards only if
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemAiTaskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_task_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTaskCheckBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Checks run btv_name, btv_set, btv_tag, iv_loading, iv_select, and the exception reports the
    // first absent one in that order; for example, with btv_tag and iv_select both missing, it
    // names btv_tag.
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      id = R.id.btv_set;
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id);
      if (btvSet == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to ConstraintLayout, which
      // throws a ClassCastException for any other root type.
      return new ItemAiTaskCheckBinding((ConstraintLayout) rootView, btvName, btvSet, btvTag,
          ivLoading, ivSelect);
    }
    // id still holds the ID of the failed lookup, so getResourceName yields its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
