/*
 * Binds the list_item_check_scene layout, a ConstraintLayout root holding a count text, a name
 * text and a right arrow image. The inflate overloads build the tree and pass it to bind, which
 * casts the root and then finds the three children by id. The first child not found stops binding
 * with a NullPointerException naming its id. The root is both getRoot's result and containerView.
 */
package com.teldatro.lib_checkcenter.databinding;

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

import com.teldatro.lib_checkcenter.R;

public final class ListItemCheckSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightArrow;

  private ListItemCheckSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout parameters without attaching it; addView below
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_check_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the error path, with id naming the view that failed.
    missingId: {
      // Unlike the lookups, this cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ListItemCheckSceneBinding((ConstraintLayout) rootView, containerView, countTv,
          nameTv, rightArrow);
    }
    // For example, a layout lacking right_arrow passes the first two lookups and fails with a
    // message ending in the resource name for R.id.right_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
