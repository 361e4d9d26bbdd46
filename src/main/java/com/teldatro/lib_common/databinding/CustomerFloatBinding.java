/*
 * Binds the customer_float layout, whose RelativeLayout root holds left and right images,
 * containers and text views. The inflate methods build the tree and pass it to bind, or a caller
 * passes an existing tree to bind directly. bind checks each required id in turn and stops at the
 * first one that is absent, reporting its resource name. The root is exposed twice, through
 * getRoot() and through rlFloat.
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

public final class CustomerFloatBinding implements ViewBinding {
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

  /**
   * The root itself, not a child: bind assigns the cast rootView here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so only bind creates instances, and only once all six lookups have found their views.
   */
  private CustomerFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout linearLeft,
      @NonNull LinearLayout linearRight, @NonNull RelativeLayout rlFloat, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
    this.rlFloat = rlFloat;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding the returned root to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // returning the root itself.
    View root = inflater.inflate(R.layout.customer_float, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFloatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first missing view in this order:
    // img_left, img_right, linear_left, linear_right, tv_left, tv_right.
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

      // If the root is not a RelativeLayout this cast throws ClassCastException after the four
      // container and image lookups, before the text lookups.
      RelativeLayout rlFloat = (RelativeLayout) rootView;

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

      return new CustomerFloatBinding((RelativeLayout) rootView, imgLeft, imgRight, linearLeft,
          linearRight, rlFloat, tvLeft, tvRight);
    }
    // Turns the numeric id left by the break into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
