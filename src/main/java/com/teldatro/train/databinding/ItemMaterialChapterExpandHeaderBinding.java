/*
 * Binds item_material_chapter_expand_header, a RelativeLayout with an ImageView under
 * iv_expand_arrow and two TextViews for an index and a title. bind, reached directly or through
 * inflate, resolves the three children in order before the private constructor runs. The binding
 * holds no state beyond these final references. It sets no text, image or rotation itself.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ItemMaterialChapterExpandHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final TextView tvGroupIndex;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemMaterialChapterExpandHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpandArrow, @NonNull TextView tvGroupIndex,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.tvGroupIndex = tvGroupIndex;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot is declared with the narrower RelativeLayout type, so callers can use RelativeLayout
    // methods on the result without a cast.
    return rootView;
  }

  @NonNull
  public static ItemMaterialChapterExpandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialChapterExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so bind receives the header root and not
    // the parent. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_material_chapter_expand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialChapterExpandHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // The order is iv_expand_arrow, tv_group_index, then tv_group_title. With the arrow and the
    // title both missing, the arrow's ID is the one reported.
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.tv_group_index;
      TextView tvGroupIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupIndex == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemMaterialChapterExpandHeaderBinding((RelativeLayout) rootView, ivExpandArrow,
          tvGroupIndex, tvGroupTitle);
    }
    // For example, a missing tv_group_index produces "Missing required view with ID:
    // <package>:id/tv_group_index".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
