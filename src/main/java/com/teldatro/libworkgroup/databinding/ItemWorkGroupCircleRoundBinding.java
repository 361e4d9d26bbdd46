/*
 * Wraps the item_work_group_circle_round layout so callers reach its ImageView and CircleTextView
 * through fields instead of id lookups. bind is the single path to an instance: both inflate
 * overloads route the freshly inflated tree through it, and it can also wrap a tree inflated
 * elsewhere. It checks iv_work_group_user first and tv_work_group_user second, and only a root
 * holding both yields a binding.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

public final class ItemWorkGroupCircleRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWorkGroupUser;

  @NonNull
  public final CircleTextView tvWorkGroupUser;

  private ItemWorkGroupCircleRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkGroupUser, @NonNull CircleTextView tvWorkGroupUser) {
    this.rootView = rootView;
    this.ivWorkGroupUser = ivWorkGroupUser;
    this.tvWorkGroupUser = tvWorkGroupUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupCircleRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupCircleRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // equal to the inflated layout root, which bind then casts.
    View root = inflater.inflate(R.layout.item_work_group_circle_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupCircleRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports: if both children are absent, only
      // iv_work_group_user is named, because the second lookup is never reached.
      id = R.id.iv_work_group_user;
      ImageView ivWorkGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkGroupUser == null) {
        break missingId;
      }

      id = R.id.tv_work_group_user;
      CircleTextView tvWorkGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGroupUser == null) {
        break missingId;
      }

      return new ItemWorkGroupCircleRoundBinding((RelativeLayout) rootView, ivWorkGroupUser,
          tvWorkGroupUser);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
