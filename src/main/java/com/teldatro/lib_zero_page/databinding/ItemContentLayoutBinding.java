/*
 * Wraps an inflated content item so that its four image views and three text views are reached as
 * typed fields. Both inflate overloads build item_content_layout detached, attach it only when
 * asked, and delegate to bind. bind takes the root as itemContent, then looks up seven children in
 * a fixed order and throws with the first missing ID. Because itemContent is the root itself,
 * getRoot() and itemContent refer to the same layout.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;

public final class ItemContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final TextView tvLikeMum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull ImageView ivIco, @NonNull ImageView ivLike,
      @NonNull ImageView ivPic, @NonNull ImageView ivVideoTag, @NonNull TextView tvLikeMum,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivIco = ivIco;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.ivVideoTag = ivVideoTag;
    this.tvLikeMum = tvLikeMum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated without a parent's layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so bind always
    // receives the item root and never the parent.
    View root = inflater.inflate(R.layout.item_content_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException instead of a missing-view message.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      // Lookups follow field order. If both iv_pic and tv_title are absent, the break happens at
      // iv_pic and only that ID is reported.
      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_like_mum;
      TextView tvLikeMum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field is left null.
      return new ItemContentLayoutBinding((ConstraintLayout) rootView, itemContent, ivIco, ivLike,
          ivPic, ivVideoTag, tvLikeMum, tvName, tvTitle);
    }
    // The name comes back in full "package:id/name" form, so a missing tv_name produces a message
    // ending in "id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
