/*
 * Binds the item layout of the module-switching selection list: a LinearLayout root with an icon
 * image and a type-name text. inflate builds the layout and hands the root to bind, which finds
 * both children in order and only then creates the binding.
 */
package com.teldatro.lib_display_than.databinding;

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

import com.teldatro.lib_display_than.R;

/**
 * 功能模块切换选择适配
 */
public final class ItemDisplayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentTypeIcon;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private; called only from bind after both children were found.
   */
  private ItemDisplayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentTypeIcon, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivCurrentTypeIcon = ivCurrentTypeIcon;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on this layout's root, while a parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_display_type, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayTypeBinding bind(@NonNull View rootView) {
    int id;
    // iv_current_type_icon is searched first, so if both views are missing the exception names it
    // and tv_type_name is never looked up.
    missingId: {
      id = R.id.iv_current_type_icon;
      ImageView ivCurrentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemDisplayTypeBinding((LinearLayout) rootView, ivCurrentTypeIcon, tvTypeName);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
