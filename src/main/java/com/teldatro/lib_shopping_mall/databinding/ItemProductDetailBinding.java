/*
 * Binds the item_product_detail layout: a LinearLayout root holding an ImageView and an
 * IjkPlayView. The inflate overloads produce the view tree and delegate to bind, which looks up
 * both children in order and either returns a binding holding them or throws naming the first
 * missing id. The binding's fields are final and set only in the private constructor.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.lib_shopping_mall.R;

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductDetailImage;

  /**
   * Must be an IjkPlayView or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IjkPlayView ivProductDetailVideo;

  private ItemProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductDetailImage, @NonNull IjkPlayView ivProductDetailVideo) {
    this.rootView = rootView;
    this.ivProductDetailImage = ivProductDetailImage;
    this.ivProductDetailVideo = ivProductDetailVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterward keeps the returned binding rooted
    // at the layout rather than at parent.
    View root = inflater.inflate(R.layout.item_product_detail, parent, false);
    // A null parent combined with a true flag throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.iv_product_detail_image;
      ImageView ivProductDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailImage == null) {
        break missingId;
      }

      id = R.id.iv_product_detail_video;
      // Checked only after the image lookup succeeds, so when both views are missing the error
      // names iv_product_detail_image.
      IjkPlayView ivProductDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailVideo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProductDetailBinding((LinearLayout) rootView, ivProductDetailImage,
          ivProductDetailVideo);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
