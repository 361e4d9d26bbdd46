/*
 * Binds the item_customer_sse_back layout. Inflation creates the view tree, and bind resolves ten
 * required child views by id. bind checks them in a fixed order and fails on the first one that is
 * absent. The resulting instance exposes those views as final public fields and the LinearLayout
 * root through getRoot, so an adapter or screen can update them without further lookups.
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

/**
 * Every public field is filled only by bind, so a constructed instance never holds a null view
 * reference.
 */
public final class ItemCustomerSseBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ImageView ivCloseExpand;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCursor;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinking;

  @NonNull
  public final TextView tvTimes;

  private ItemCustomerSseBackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull ImageView ivCloseExpand,
      @NonNull ImageView ivCopy, @NonNull ImageView ivCursor,
      @NonNull ShapeableImageView sivAvatar1, @NonNull TextView tvContent1,
      @NonNull TextView tvStop, @NonNull TextView tvThink, @NonNull TextView tvThinking,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.ivCloseExpand = ivCloseExpand;
    this.ivCopy = ivCopy;
    this.ivCursor = ivCursor;
    this.sivAvatar1 = sivAvatar1;
    this.tvContent1 = tvContent1;
    this.tvStop = tvStop;
    this.tvThink = tvThink;
    this.tvThinking = tvThinking;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSseBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSseBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching is done manually so the returned
    // root is always the inflated item, even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_sse_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSseBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below. The last id
    // assigned before the break identifies the view that was not found.
    missingId: {
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      // ImageView is the declared type here. findChildViewById casts its result to the requested
      // type, so a layout entry of another class would fail at this assignment.
      id = R.id.iv_close_expand;
      ImageView ivCloseExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseExpand == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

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
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_thinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The eleven arguments must stay in the constructor's parameter order, because several share
      // the same type and would not be caught if swapped.
      return new ItemCustomerSseBackBinding((LinearLayout) rootView, clLeft1, ivCloseExpand, ivCopy,
          ivCursor, sivAvatar1, tvContent1, tvStop, tvThink, tvThinking, tvTimes);
    }
    // getResourceName yields the full name in package:type/entry form, for example
    // package:id/tv_stop when the tv_stop view is absent, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
