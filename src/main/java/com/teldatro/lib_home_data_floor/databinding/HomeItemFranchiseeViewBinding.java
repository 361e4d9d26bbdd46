/*
 * Holds the franchisee item's views: a LinearLayout root with an icon, a loading animation
 * ImageView and a title TextView. The public entry points are inflate, which inflates and then
 * binds, and bind, which resolves the three children in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.teldatro.lib_home_data_floor.databinding;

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

import com.teldatro.lib_home_data_floor.R;

public final class HomeItemFranchiseeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFranchiseeIcon;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvFranchiseeTitle;

  /**
   * Private; bind is the only caller and passes only views it has already found, so the fields are
   * never null.
   */
  private HomeItemFranchiseeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFranchiseeIcon, @NonNull ImageView ivLoadingAnim,
      @NonNull TextView tvFranchiseeTitle) {
    this.rootView = rootView;
    this.ivFranchiseeIcon = ivFranchiseeIcon;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvFranchiseeTitle = tvFranchiseeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFranchiseeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFranchiseeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_franchisee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFranchiseeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_franchisee_icon;
      ImageView ivFranchiseeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFranchiseeIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_franchisee_title;
      TextView tvFranchiseeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFranchiseeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when all three children exist.
      return new HomeItemFranchiseeViewBinding((LinearLayout) rootView, ivFranchiseeIcon,
          ivLoadingAnim, tvFranchiseeTitle);
    }
    // getResourceName turns the failing ID into its package-qualified resource name, for example
    // one ending in tv_franchisee_title if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
