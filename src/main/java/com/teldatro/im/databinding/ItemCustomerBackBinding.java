/*
 * Wraps the item_customer_back layout. It holds typed references to a ConstraintLayout, an
 * ImageView, a ShapeableImageView, a ChatTextView2 and two TextViews under a LinearLayout root.
 * inflate creates the tree and passes the root to bind. bind searches for the six children by ID
 * in declaration order and stops at the first one that is absent, throwing with its resource name.
 * Only a full set of six reaches the private constructor, so every public field of an instance is
 * non-null.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;
import com.teldatro.widget.im.ChatTextView2;

public final class ItemCustomerBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ImageView ivCursor;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ChatTextView2 tvContent1;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTimes;

  private ItemCustomerBackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull ImageView ivCursor,
      @NonNull ShapeableImageView sivAvatar1, @NonNull ChatTextView2 tvContent1,
      @NonNull TextView tvStop, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.ivCursor = ivCursor;
    this.sivAvatar1 = sivAvatar1;
    this.tvContent1 = tvContent1;
    this.tvStop = tvStop;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind, not parent.
    // parent only contributes layout params unless attachToParent asks for addView, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_customer_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      // If both iv_cursor and tv_times are missing, the search stops here at the second lookup,
      // and the message names iv_cursor only.
      id = R.id.iv_cursor;
      ImageView ivCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivCursor == null) {
        break missingId;
      }

      id = R.id.siv_avatar_1;
      ShapeableImageView sivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      // findChildViewById is generic, so its result is cast to ChatTextView2 on this assignment. A
      // view with this ID but of another class throws ClassCastException here rather than being
      // treated as missing.
      ChatTextView2 tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new ItemCustomerBackBinding((LinearLayout) rootView, clLeft1, ivCursor, sivAvatar1,
          tvContent1, tvStop, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
