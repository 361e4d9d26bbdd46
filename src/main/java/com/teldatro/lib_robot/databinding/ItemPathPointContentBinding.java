/*
 * Binds the item_path_point_content layout to its two ImageViews and two TextViews. inflate
 * creates the tree and then hands it to bind. bind resolves the four children in a fixed order and
 * builds the binding only when every one is found. On the first child that cannot be found, bind
 * throws a NullPointerException naming that child's id, so callers get either a complete binding
 * or an exception, never a partial one.
 */
package com.teldatro.lib_robot.databinding;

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

import com.teldatro.lib_robot.R;

/**
 * Holds final references that bind resolves once. getRoot gives the ConstraintLayout that callers
 * attach or reuse.
 */
public final class ItemPathPointContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPathPointDel;

  @NonNull
  public final ImageView imPathPointSort;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointNumber;

  private ItemPathPointContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imPathPointDel, @NonNull ImageView imPathPointSort,
      @NonNull TextView tvPointName, @NonNull TextView tvPointNumber) {
    this.rootView = rootView;
    this.imPathPointDel = imPathPointDel;
    this.imPathPointSort = imPathPointSort;
    this.tvPointName = tvPointName;
    this.tvPointNumber = tvPointNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPathPointContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. Attaching happens afterwards
   * through addView, which dereferences parent when attachToParent is true.
   */
  @NonNull
  public static ItemPathPointContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_path_point_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPathPointContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.im_path_point_del;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a root carrying one of these ids does not satisfy the lookup.
      ImageView imPathPointDel = ViewBindings.findChildViewById(rootView, id);
      if (imPathPointDel == null) {
        break missingId;
      }

      id = R.id.im_path_point_sort;
      ImageView imPathPointSort = ViewBindings.findChildViewById(rootView, id);
      if (imPathPointSort == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means every earlier lookup passed, so
      // none of the four arguments is null.
      id = R.id.tv_point_number;
      TextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root of another view type.
      return new ItemPathPointContentBinding((ConstraintLayout) rootView, imPathPointDel,
          imPathPointSort, tvPointName, tvPointNumber);
    }
    // The id variable still holds the value that failed, and its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
