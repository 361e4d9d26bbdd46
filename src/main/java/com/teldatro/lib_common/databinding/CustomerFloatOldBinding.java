/*
 * Binds the customer_float_old layout, looking up the same six ids as customer_float: left and
 * right images, containers and text views. The difference from that binding is that no extra field
 * repeats the root; it is reachable only through getRoot(). inflate builds the tree and hands it
 * to bind, and bind either returns a complete binding or throws naming the first missing view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class CustomerFloatOldBinding implements ViewBinding {
  /**
   * The layout's root, cast to RelativeLayout by bind; the only way callers reach it is getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private CustomerFloatOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout linearLeft,
      @NonNull LinearLayout linearRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFloatOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; attaching it later is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFloatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root while still using parent to
    // create its layout params.
    View root = inflater.inflate(R.layout.customer_float_old, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFloatOldBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves it holding the first absent view's id.
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.linear_left;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new CustomerFloatOldBinding((RelativeLayout) rootView, imgLeft, imgRight, linearLeft,
          linearRight, tvLeft, tvRight);
    }
    // getResourceName converts the failing integer id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
