/*
 * Binds a customer service row whose LinearLayout root holds a picture frame with an image and a
 * second image view, a RelativeLayout, and title, text and detail text views. The inflate
 * overloads create the tree and always hand it to bind. bind looks up all seven children by id in
 * a fixed order, throws on the first one not found, and builds the binding only when every view is
 * present.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  /**
   * This view is looked up as a child by id, so it is not the root of this binding; getRoot
   * returns the LinearLayout instead.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView texttureMbPlay;

  @NonNull
  public final TextView tvDeatail;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPic,
      @NonNull ImageView ivPic, @NonNull RelativeLayout rlRoot, @NonNull ImageView texttureMbPlay,
      @NonNull TextView tvDeatail, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.rlRoot = rlRoot;
    this.texttureMbPlay = texttureMbPlay;
    this.tvDeatail = tvDeatail;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is passed so the inflater can build layout params for the row, while attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order, and the first null skips the rest and reaches the throw
    // with its id.
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.textture_mb_play;
      ImageView texttureMbPlay = ViewBindings.findChildViewById(rootView, id);
      if (texttureMbPlay == null) {
        break missingId;
      }

      id = R.id.tv_deatail;
      TextView tvDeatail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeatail == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view reaches the constructor non-null, and the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemCustomerServiceBinding((LinearLayout) rootView, flPic, ivPic, rlRoot,
          texttureMbPlay, tvDeatail, tvText, tvTitle);
    }
    // The exception message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
