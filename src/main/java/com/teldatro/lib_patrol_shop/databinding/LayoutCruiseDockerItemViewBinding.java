/*
 * Binds the cruise docker item layout, whose RelativeLayout root is exposed both by getRoot and as
 * rlCategories, along with eight child views. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind looks up the eight children by id and stops at the first missing one
 * with a NullPointerException naming it. rlCategories is taken from the root itself rather than
 * looked up.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseDockerItemViewBinding implements ViewBinding {
  /**
   * Holds the same object as rlCategories; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgressLine;

  @NonNull
  public final GridLayout progressGrid;

  @NonNull
  public final ImageView rightIv;

  /**
   * Refers to the root view, not a child, so rlCategories and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressContent;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvScoreContent;

  @NonNull
  public final TextView tvScoreDesc;

  private LayoutCruiseDockerItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgressLine, @NonNull GridLayout progressGrid,
      @NonNull ImageView rightIv, @NonNull RelativeLayout rlCategories, @NonNull TextView tvName,
      @NonNull TextView tvProgressContent, @NonNull TextView tvProgressDesc,
      @NonNull TextView tvScoreContent, @NonNull TextView tvScoreDesc) {
    this.rootView = rootView;
    this.ivProgressLine = ivProgressLine;
    this.progressGrid = progressGrid;
    this.rightIv = rightIv;
    this.rlCategories = rlCategories;
    this.tvName = tvName;
    this.tvProgressContent = tvProgressContent;
    this.tvProgressDesc = tvProgressDesc;
    this.tvScoreContent = tvScoreContent;
    this.tvScoreDesc = tvScoreDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseDockerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it is used for addView.
   */
  @NonNull
  public static LayoutCruiseDockerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own RelativeLayout and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.layout_cruise_docker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root for both casts. If tv_name and tv_score_desc are both absent, id
   * holds tv_name when the block ends, so that name is reported.
   */
  @NonNull
  public static LayoutCruiseDockerItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_progress_line;
      ImageView ivProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLine == null) {
        break missingId;
      }

      id = R.id.progress_grid;
      GridLayout progressGrid = ViewBindings.findChildViewById(rootView, id);
      if (progressGrid == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // No lookup or null check here: rlCategories is the root itself, so a search among the
      // root's descendants would not be used to find it.
      RelativeLayout rlCategories = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_content;
      TextView tvProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressContent == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_score_content;
      TextView tvScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreContent == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded; rootView is passed twice in effect,
      // once as the root and once as rlCategories.
      return new LayoutCruiseDockerItemViewBinding((RelativeLayout) rootView, ivProgressLine,
          progressGrid, rightIv, rlCategories, tvName, tvProgressContent, tvProgressDesc,
          tvScoreContent, tvScoreDesc);
    }
    // id keeps the id of the failed lookup; the rlCategories step sets no id, so it can never be
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
