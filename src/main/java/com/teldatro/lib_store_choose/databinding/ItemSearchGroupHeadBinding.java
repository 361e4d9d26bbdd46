/*
 * Wraps the item_search_group_head layout, a ConstraintLayout root with a LinearLayout, an
 * ImageView and a TextView, exposed as handoverSearchCommentHintLayout, ivLoadingAnim1 and
 * shopSearchCommentHintTxt. Instances come only from inflate or bind, since the constructor is
 * private, and inflate always finishes by calling bind. bind checks the three children in a fixed
 * order and throws on the first absent one. Every instance it returns therefore holds non-null
 * references to views in the same tree as its root.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemSearchGroupHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout handoverSearchCommentHintLayout;

  @NonNull
  public final ImageView ivLoadingAnim1;

  @NonNull
  public final TextView shopSearchCommentHintTxt;

  private ItemSearchGroupHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout handoverSearchCommentHintLayout, @NonNull ImageView ivLoadingAnim1,
      @NonNull TextView shopSearchCommentHintTxt) {
    this.rootView = rootView;
    this.handoverSearchCommentHintLayout = handoverSearchCommentHintLayout;
    this.ivLoadingAnim1 = ivLoadingAnim1;
    this.shopSearchCommentHintTxt = shopSearchCommentHintTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the layout's size params for
    // that parent without adding the view, so the returned root stays the item layout itself.
    View root = inflater.inflate(R.layout.item_search_group_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handover_search_comment_hint_layout;
      // findChildViewById searches the root's children and their descendants, so these views may
      // sit at any depth under the root, but the root itself is never matched.
      LinearLayout handoverSearchCommentHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCommentHintLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim_1;
      ImageView ivLoadingAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim1 == null) {
        break missingId;
      }

      id = R.id.shop_search_comment_hint_txt;
      TextView shopSearchCommentHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchCommentHintTxt == null) {
        break missingId;
      }

      return new ItemSearchGroupHeadBinding((ConstraintLayout) rootView,
          handoverSearchCommentHintLayout, ivLoadingAnim1, shopSearchCommentHintTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
