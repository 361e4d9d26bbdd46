/*
 * Binds the item_store_custom_tab layout, a LinearLayout root with an icon and a title looked up
 * by id. The root itself is also exposed as llTabRoot. inflate builds the view tree and passes it
 * to bind, which returns a binding only when both children are found and otherwise throws naming
 * the missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemStoreCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * This field refers to the same view as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final LinearLayout llTabRoot;

  @NonNull
  public final TextView tvTabTitle;

  private ItemStoreCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTabRoot, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTabRoot = llTabRoot;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The view is attached by addView only when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ItemStoreCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCustomTabBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup and survives a break, so the error path can name it.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break. A root that is not a LinearLayout
      // throws ClassCastException here, before tv_tab_title is searched.
      LinearLayout llTabRoot = (LinearLayout) rootView;

      // If the icon is found but the title is missing, id is R.id.tv_tab_title when the block is
      // left, and that view's name appears in the message.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new ItemStoreCustomTabBinding((LinearLayout) rootView, ivTabIcon, llTabRoot,
          tvTabTitle);
    }
    // getResourceName converts the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
