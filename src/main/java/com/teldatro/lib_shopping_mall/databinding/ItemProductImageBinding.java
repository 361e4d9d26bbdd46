/*
 * Binds the item_product_image layout, whose root is a RelativeLayout holding an IjkPlayView and
 * an ImageView. Both inflate overloads inflate the layout and end in bind, which finds the two
 * children in a fixed order and returns a binding or throws naming the first missing id.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.lib_shopping_mall.R;

public final class ItemProductImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike most bindings here, so getRoot returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IjkPlayView ivItemVideo;

  @NonNull
  public final ImageView ivItemView;

  private ItemProductImageBinding(@NonNull RelativeLayout rootView,
      @NonNull IjkPlayView ivItemVideo, @NonNull ImageView ivItemView) {
    this.rootView = rootView;
    this.ivItemVideo = ivItemVideo;
    this.ivItemView = ivItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a ViewGroup and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    // Attaching here rather than in inflate keeps root as the layout root passed to bind; parent
    // must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The video view is looked up first, so when both children are missing the exception names
    // iv_item_video.
    missingId: {
      id = R.id.iv_item_video;
      IjkPlayView ivItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideo == null) {
        break missingId;
      }

      id = R.id.iv_item_view;
      // A view under iv_item_view that is not an ImageView fails with ClassCastException at this
      // assignment.
      ImageView ivItemView = ViewBindings.findChildViewById(rootView, id);
      if (ivItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemProductImageBinding((RelativeLayout) rootView, ivItemVideo, ivItemView);
    }
    // id still holds the failing lookup's id, which becomes a name of the form
    // package:id/iv_item_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
