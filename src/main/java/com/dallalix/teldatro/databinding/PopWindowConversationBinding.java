/*
 * Gives typed access to the pop-up layout pop_window_conversation: a FrameLayout root, four
 * ImageViews and four ConstraintLayouts. Callers either inflate the layout or pass an existing
 * root to bind. bind looks up all eight views by id and builds the binding only when every lookup
 * succeeds, so each public field is non-null on a returned instance. A missing view ends binding
 * with a NullPointerException that names the first absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ConstraintLayout llItem1;

  @NonNull
  public final ConstraintLayout llItem2;

  @NonNull
  public final ConstraintLayout llItem3;

  @NonNull
  public final ConstraintLayout llItem4;

  private PopWindowConversationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItem1,
      @NonNull ImageView ivItem2, @NonNull ImageView ivItem3, @NonNull ImageView ivItem4,
      @NonNull ConstraintLayout llItem1, @NonNull ConstraintLayout llItem2,
      @NonNull ConstraintLayout llItem3, @NonNull ConstraintLayout llItem4) {
    this.rootView = rootView;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching afterwards keeps the returned view as the
    // pop-up root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowConversationBinding bind(@NonNull View rootView) {
    int id;
    // All four image views are checked before any container, so the reported id follows that
    // order. If iv_item3 and ll_item1 are both absent, the block exits at iv_item3, id holds that
    // value, and ll_item1 is never searched.
    missingId: {
      id = R.id.iv_item1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.iv_item4;
      ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      // The result is assigned to a ConstraintLayout, so a view with this id of another type fails
      // with ClassCastException rather than a null result.
      ConstraintLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      ConstraintLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      ConstraintLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      ConstraintLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      // The constructor takes the four image views first and then the four containers, matching
      // the order of the lookups above.
      return new PopWindowConversationBinding((FrameLayout) rootView, ivItem1, ivItem2, ivItem3,
          ivItem4, llItem1, llItem2, llItem3, llItem4);
    }
    // The id left over from the failed lookup is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
