/*
 * Wraps one inflated approval row and keeps typed references to its child views, so callers can
 * fill them without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view that already exists. bind finds each required child in a fixed order and fails
 * on the first one that is absent. The root view also serves as the swipe layout field, so the
 * layout's root must be a SwipeItemLayout or the casts in bind throw ClassCastException.
 */
package com.teldatro.franchisee.databinding;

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

import com.teldatro.franchisee.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemApprovalBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPra;

  /**
   * Holds the same object as the root that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemApprovalBinding(@NonNull SwipeItemLayout rootView, @NonNull ConstraintLayout ctlPra,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull ImageView ivDelete,
      @NonNull TextView tvCreateTime, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.ivDelete = ivDelete;
    this.tvCreateTime = tvCreateTime;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; the addView below does the attaching, which means passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the row
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ctl_pra;
      ConstraintLayout ctlPra = ViewBindings.findChildViewById(rootView, id);
      if (ctlPra == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and never matches the root itself, so the
      // root is taken by casting rather than by a lookup.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemApprovalBinding((SwipeItemLayout) rootView, ctlPra, itemMessageSwipeLayout,
          ivDelete, tvCreateTime, tvScore, tvTitle, tvUserName);
    }
    // Reached only by a break, with id still holding the last id tried. If tv_score were absent,
    // the message would name tv_score's full resource name, and the title and user-name lookups
    // would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
