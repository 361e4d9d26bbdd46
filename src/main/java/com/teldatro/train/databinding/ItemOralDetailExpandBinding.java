/*
 * Binds the item_oral_detail_expand layout, whose root is a LinearLayoutCompat, to five child
 * views: an arrow image, a title RelativeLayout, a RecyclerView and two TextViews. inflate creates
 * the view tree and defers to bind, which either returns a complete binding or throws naming the
 * first missing ID. Only references are held here; no adapter, listener or data is set, so callers
 * fill rvChild and the texts themselves.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemOralDetailExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvGroupScore;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemOralDetailExpandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivExpandArrow, @NonNull RelativeLayout rlTitleLayout,
      @NonNull RecyclerView rvChild, @NonNull TextView tvGroupScore, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.rlTitleLayout = rlTitleLayout;
    this.rvChild = rvChild;
    this.tvGroupScore = tvGroupScore;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralDetailExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralDetailExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oral_detail_expand, parent, false);
    // Valid only with a non-null parent. The view was inflated unattached, so it is added here
    // explicitly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralDetailExpandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With iv_expand_arrow missing, id still equals
    // R.id.iv_expand_arrow when the block is left, and the other four views are never searched.
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_group_score;
      TextView tvGroupScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScore == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemOralDetailExpandBinding((LinearLayoutCompat) rootView, ivExpandArrow,
          rlTitleLayout, rvChild, tvGroupScore, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
