/*
 * Binds my_badge_layout, a ConstraintLayout root with a nested ConstraintLayout, two images, a
 * GridView and two text views. bind looks them up in the order cl_count, iv_avatar, iv_back,
 * rv_badge, tv_badge_count, tv_title and returns an instance only if every one is present. inflate
 * creates the view tree, adds it to a parent if asked, then delegates to bind. A missing id
 * produces a NullPointerException with that id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class MyBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by lookup; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed GridView, so the view under rv_badge must be a GridView or a subclass, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final GridView rvBadge;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvTitle;

  private MyBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull GridView rvBadge, @NonNull TextView tvBadgeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvBadge = rvBadge;
    this.tvBadgeCount = tvBadgeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the explicit addView below does the
    // attach, so the returned root is always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.my_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to the failing id.
    missingId: {
      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      GridView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_count;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after the six lookups, so a wrong root type is reported only after all
      // children have been found.
      return new MyBadgeLayoutBinding((ConstraintLayout) rootView, clCount, ivAvatar, ivBack,
          rvBadge, tvBadgeCount, tvTitle);
    }
    // Example: if tv_badge_count is missing, the first four lookups pass, id is left at
    // tv_badge_count, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
