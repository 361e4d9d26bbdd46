/*
 * Gives typed access to the item_storechoose_header layout: org and tag texts with their dividers,
 * filter and red-point images, and an all-check image in its own container. The inflate methods
 * build the tree and pass the root to bind. bind resolves eight children by id in a fixed order,
 * with the header root itself taken by cast, and returns a fully populated holder or throws on the
 * first absent id. Fields are final and set once by the private constructor.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemStorechooseHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View dividerOrg;

  public final View dividerTag;

  public final ImageView ivAllcheck;

  public final ImageView ivFilter;

  public final ImageView ivRedPoint;

  public final LinearLayout llAllcheck;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  public final LinearLayout llHeader;

  public final AppCompatTextView tvOrg;

  public final AppCompatTextView tvTag;

  private ItemStorechooseHeaderBinding(LinearLayout rootView, View dividerOrg, View dividerTag,
      ImageView ivAllcheck, ImageView ivFilter, ImageView ivRedPoint, LinearLayout llAllcheck,
      LinearLayout llHeader, AppCompatTextView tvOrg, AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.dividerOrg = dividerOrg;
    this.dividerTag = dividerTag;
    this.ivAllcheck = ivAllcheck;
    this.ivFilter = ivFilter;
    this.ivRedPoint = ivRedPoint;
    this.llAllcheck = llAllcheck;
    this.llHeader = llHeader;
    this.tvOrg = tvOrg;
    this.tvTag = tvTag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStorechooseHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStorechooseHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses parent only for the root's layout params. Attaching happens afterwards and only on
    // request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_storechoose_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. All other ids are searched below it, so an id on the root
   * alone would be reported missing.
   */
  public static ItemStorechooseHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider_org;
      View dividerOrg = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrg == null) {
        break missingId;
      }

      id = R.id.divider_tag;
      View dividerTag = ViewBindings.findChildViewById(rootView, id);
      if (dividerTag == null) {
        break missingId;
      }

      id = R.id.iv_allcheck;
      ImageView ivAllcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllcheck == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_allcheck;
      LinearLayout llAllcheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllcheck == null) {
        break missingId;
      }

      // The cast sits after six lookups. A wrong root type therefore shows as ClassCastException
      // only when those six children are present.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_org;
      AppCompatTextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ItemStorechooseHeaderBinding((LinearLayout) rootView, dividerOrg, dividerTag,
          ivAllcheck, ivFilter, ivRedPoint, llAllcheck, llHeader, tvOrg, tvTag);
    }
    // id holds the last id tried. For example, if iv_filter and tv_tag are both missing, iv_filter
    // fails first, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
