/*
 * Binds the list_item_check_center layout: a ConstraintLayout root holding a linear column area,
 * an image, a title, a tag image and two text views. Both inflate overloads build the tree and
 * call bind, which also wraps trees inflated elsewhere. bind finds the six children by id, in
 * field order, and builds the holder through the private constructor. The first child not found
 * ends binding with a NullPointerException naming its id. The root appears twice, through getRoot
 * and as containerView.
 */
package com.teldatro.lib_checkcenter.databinding;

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

import com.teldatro.lib_checkcenter.R;

public final class ListItemCheckCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout columnsLinear;

  /**
   * The root view itself, so the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView listItemCheckCenterImage;

  @NonNull
  public final TextView listItemCheckCenterTitle;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tvDepname;

  @NonNull
  public final TextView tvTime;

  private ListItemCheckCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout columnsLinear, @NonNull ConstraintLayout containerView,
      @NonNull ImageView listItemCheckCenterImage, @NonNull TextView listItemCheckCenterTitle,
      @NonNull ImageView tagIv, @NonNull TextView tvDepname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.columnsLinear = columnsLinear;
    this.containerView = containerView;
    this.listItemCheckCenterImage = listItemCheckCenterImage;
    this.listItemCheckCenterTitle = listItemCheckCenterTitle;
    this.tagIv = tagIv;
    this.tvDepname = tvDepname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters but attaching is deferred to addView below
    // and done only on request; that request needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_check_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup returning null breaks out here with id naming the view that was missing; only a
    // full set of six children reaches the return.
    missingId: {
      id = R.id.columns_linear;
      LinearLayout columnsLinear = ViewBindings.findChildViewById(rootView, id);
      if (columnsLinear == null) {
        break missingId;
      }

      // This cast runs after columns_linear was found, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.list_item_check_center_image;
      ImageView listItemCheckCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterImage == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_title;
      TextView listItemCheckCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterTitle == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      // The generic lookup casts at this assignment, so a non-ImageView under tag_iv throws
      // ClassCastException here rather than being treated as missing.
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tv_depname;
      TextView tvDepname = ViewBindings.findChildViewById(rootView, id);
      if (tvDepname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListItemCheckCenterBinding((ConstraintLayout) rootView, columnsLinear,
          containerView, listItemCheckCenterImage, listItemCheckCenterTitle, tagIv, tvDepname,
          tvTime);
    }
    // Example: if tv_depname is missing, four lookups succeed, tv_time is never searched, and the
    // message ends with the resource name for R.id.tv_depname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
