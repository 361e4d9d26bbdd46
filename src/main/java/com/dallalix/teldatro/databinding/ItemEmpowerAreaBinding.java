/*
 * Binds the item_empower_area layout, a RelativeLayout root holding an ImageView and a TextView,
 * to two typed fields. inflate builds the tree and passes it to bind, which resolves both children
 * by id in order and throws if either is missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemEmpowerAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAreaName;

  private ItemEmpowerAreaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmpowerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmpowerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters; the view is added to it below when
    // attachToParent is set, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empower_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmpowerAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Reached only when iv_tag was found, so a tree lacking both children reports iv_tag, the
      // first one checked.
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      return new ItemEmpowerAreaBinding((RelativeLayout) rootView, ivTag, tvAreaName);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, ending
    // in id/tv_area_name when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
