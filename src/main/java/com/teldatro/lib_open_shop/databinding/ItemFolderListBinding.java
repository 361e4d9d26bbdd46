/*
 * Binds the item_folder_list layout to seven typed child views under a LinearLayout root: a
 * RelativeLayout, an ImageView, a RadioButton and four TextViews. Both inflate overloads lead into
 * bind, which resolves the children by id in field order. bind stops at the first absent child
 * with a NullPointerException that names it. Only bind calls the private constructor, so a
 * returned binding never holds a null view.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;

public final class ItemFolderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout nested inside the layout, distinct from the LinearLayout returned by
   * getRoot().
   */
  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final ImageView ivFolder;

  /**
   * The checked state of this RadioButton is kept by the view itself and stays until something
   * sets it again.
   */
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

  private ItemFolderListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clItem,
      @NonNull ImageView ivFolder, @NonNull RadioButton rbFolder, @NonNull TextView tvCount,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderShop,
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
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params here. The addView call
    // attaches the root once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several children are absent, the error
      // reports the earliest one: cl_item before iv_folder, and so on.
      id = R.id.cl_item;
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

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException after all seven lookups succeed.
      return new ItemFolderListBinding((LinearLayout) rootView, clItem, ivFolder, rbFolder, tvCount,
          tvFolderName, tvFolderShop, tvFolderTime);
    }
    // Example: with every child present except tv_folder_time, id was last set to
    // R.id.tv_folder_time, so the message ends with id/tv_folder_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
