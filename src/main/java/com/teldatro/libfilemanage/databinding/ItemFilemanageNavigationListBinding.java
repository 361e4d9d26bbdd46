/*
 * Binds the item_filemanage_navigation_list layout: a RelativeLayout root with an arrow ImageView
 * and a TextView. Both inflate overloads end in bind, which finds the two children once and keeps
 * them in final fields, so updating the view later needs no tree search. If either child is
 * missing, bind throws with that child's field name.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class ItemFilemanageNavigationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilemanageArrow;

  @NonNull
  public final TextView tvFilemanageNav;

  private ItemFilemanageNavigationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilemanageArrow, @NonNull TextView tvFilemanageNav) {
    this.rootView = rootView;
    this.ivFilemanageArrow = ivFilemanageArrow;
    this.tvFilemanageNav = tvFilemanageNav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilemanageNavigationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilemanageNavigationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Adding the view is left to addView, which throws
    // NullPointerException if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.item_filemanage_navigation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilemanageNavigationListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // The arrow is checked before the text. When both are absent, only "ivFilemanageArrow" is
    // reported.
    missingId: {
      missingId = "ivFilemanageArrow";
      ImageView ivFilemanageArrow = (ImageView) rootView.findViewById(R.id.iv_filemanage_arrow);
      if (ivFilemanageArrow == null) {
        break missingId;
      }

      missingId = "tvFilemanageNav";
      TextView tvFilemanageNav = (TextView) rootView.findViewById(R.id.tv_filemanage_nav);
      if (tvFilemanageNav == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root, otherwise ClassCastException is thrown.
      return new ItemFilemanageNavigationListBinding((RelativeLayout) rootView, ivFilemanageArrow,
          tvFilemanageNav);
    }
    // For example, a missing text view gives "Missing required view with ID: tvFilemanageNav".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
