/*
 * Binds the item_open_shop_upload_new_product layout, a RelativeLayout root holding an upload
 * image and a remove icon. inflate builds the tree and gives its root to bind, which finds both
 * children by id and throws naming the first one absent. getRoot returns the RelativeLayout
 * itself.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.SquareImageView;

public final class ItemOpenShopUploadNewProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemoveUpload;

  /**
   * Typed as SquareImageView, so the layout must declare that class under iv_upload_content; any
   * other image class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SquareImageView ivUploadContent;

  private ItemOpenShopUploadNewProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRemoveUpload, @NonNull SquareImageView ivUploadContent) {
    this.rootView = rootView;
    this.ivRemoveUpload = ivRemoveUpload;
    this.ivUploadContent = ivUploadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopUploadNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopUploadNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind; a true attachToParent then
    // adds it, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_open_shop_upload_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopUploadNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_remove_upload;
      // Checked first, so when both children are absent only iv_remove_upload appears in the
      // error.
      ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_content;
      SquareImageView ivUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadContent == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException even
      // though both children were found.
      return new ItemOpenShopUploadNewProductBinding((RelativeLayout) rootView, ivRemoveUpload,
          ivUploadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
