/*
 * Holds typed references to the views of the item_un_solve layout. The inflate overloads build the
 * tree and call bind. bind takes clRoot from the root itself and finds an icon and two text
 * children by ID. If any child is missing, bind throws an exception naming the first one not
 * found, and no instance is created.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

/**
 * Viewbinding
 */
public final class ItemUnSolveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root, not a separate child: it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSolveIcon;

  @NonNull
  public final TextView tvSolveContent;

  @NonNull
  public final TextView tvSolveTitle;

  private ItemUnSolveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivSolveIcon, @NonNull TextView tvSolveContent,
      @NonNull TextView tvSolveTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSolveIcon = ivSolveIcon;
    this.tvSolveContent = tvSolveContent;
    this.tvSolveTitle = tvSolveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView below. That
    // call throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_un_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnSolveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout throws a
      // ClassCastException before id is assigned.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_solve_icon;
      // A null result breaks out with id still set. For example, a missing iv_solve_icon stops the
      // search before the two text views are looked up.
      ImageView ivSolveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSolveIcon == null) {
        break missingId;
      }
      id = R.id.tv_solve_content;
      TextView tvSolveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveContent == null) {
        break missingId;
      }
      id = R.id.tv_solve_title;
      TextView tvSolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveTitle == null) {
        break missingId;
      }

      // The root cast is repeated here and cannot fail, because the cast above already succeeded.
      return new ItemUnSolveBinding((ConstraintLayout) rootView, clRoot, ivSolveIcon,
          tvSolveContent, tvSolveTitle);
    }
    // Turns the numeric ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
