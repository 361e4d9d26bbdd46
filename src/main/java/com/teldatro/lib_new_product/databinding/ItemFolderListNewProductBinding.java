/*
 * Binds item_folder_list_new_product: a LinearLayout with a RelativeLayout container, a folder
 * image, a radio button and four text views for count, name, shop and time. inflate creates the
 * tree without attaching it and hands the root to bind, which looks up the seven children one by
 * one in a fixed order. The first absent child ends the search and raises an exception naming its
 * id. Only a complete set reaches the private constructor, which fixes every field.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemFolderListNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final RadioButton rbFolder;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderShop;

  @NonNull
  public final TextView tvFolderTime;

  private ItemFolderListNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clItem, @NonNull ImageView ivFolder, @NonNull RadioButton rbFolder,
      @NonNull TextView tvCount, @NonNull TextView tvFolderName, @NonNull TextView tvFolderShop,
      @NonNull TextView tvFolderTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivFolder = ivFolder;
    this.rbFolder = rbFolder;
    this.tvCount = tvCount;
    this.tvFolderName = tvFolderName;
    this.tvFolderShop = tvFolderShop;
    this.tvFolderTime = tvFolderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderListNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_list_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderListNewProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. For example, if cl_item through tv_count are found but
    // tv_folder_name is not, the break leaves tv_folder_name's id here, and tv_folder_shop and
    // tv_folder_time are never searched.
    int id;
    missingId: {
      id = R.id.cl_item;
      // Lookups search all descendants of the root, so views nested at any depth are found
      // directly from the root.
      RelativeLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.rb_folder;
      RadioButton rbFolder = ViewBindings.findChildViewById(rootView, id);
      if (rbFolder == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_shop;
      TextView tvFolderShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderShop == null) {
        break missingId;
      }

      id = R.id.tv_folder_time;
      TextView tvFolderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are non-null, so a root of
      // another type throws ClassCastException here.
      return new ItemFolderListNewProductBinding((LinearLayout) rootView, clItem, ivFolder,
          rbFolder, tvCount, tvFolderName, tvFolderShop, tvFolderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
