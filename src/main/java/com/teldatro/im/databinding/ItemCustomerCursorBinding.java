/*
 * Wraps the item_customer_cursor layout, giving typed access to a ConstraintLayout, two ImageViews
 * and a ShapeableImageView under a LinearLayout root. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the four children by ID in order and returns an instance
 * only if none is missing. Otherwise it throws a NullPointerException carrying the first missing
 * ID's resource name.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

public final class ItemCustomerCursorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  private ItemCustomerCursorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull ImageView iv, @NonNull ImageView ivGenerate,
      @NonNull ShapeableImageView sivAvatar1) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.iv = iv;
    this.ivGenerate = ivGenerate;
    this.sivAvatar1 = sivAvatar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind searches, while parent
    // still supplies layout params. The optional addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_cursor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerCursorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      // Lookup order decides the report. If iv and siv_avatar_1 are both missing, the failure is
      // raised here for iv, and siv_avatar_1 is never searched.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_generate;
      ImageView ivGenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerate == null) {
        break missingId;
      }

      id = R.id.siv_avatar_1;
      ShapeableImageView sivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar1 == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemCustomerCursorBinding((LinearLayout) rootView, clLeft1, iv, ivGenerate,
          sivAvatar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
