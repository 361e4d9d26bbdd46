/*
 * Holds direct references to the eleven child views of the item_second_message layout, which has a
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up every child by ID in a fixed order and
 * builds the immutable holder only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a layout edit that drops or renames one of
 * these IDs fails at bind time.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;

public final class ItemSecondMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvCircle;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final ConstraintLayout cslGroupTag;

  @NonNull
  public final FrameLayout flGroupTag;

  @NonNull
  public final ImageView ivGroupState;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument for null, so every public field is set once
   * and is never null.
   */
  private ItemSecondMessageBinding(@NonNull ConstraintLayout rootView, @NonNull BorderTextView btvCircle,
      @NonNull BorderTextView btvTag, @NonNull ConstraintLayout cslGroupTag,
      @NonNull FrameLayout flGroupTag, @NonNull ImageView ivGroupState, @NonNull ImageFilterView ivImage,
      @NonNull ImageView ivState, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCircle = btvCircle;
    this.btvTag = btvTag;
    this.cslGroupTag = cslGroupTag;
    this.flGroupTag = flGroupTag;
    this.ivGroupState = ivGroupState;
    this.ivImage = ivImage;
    this.ivState = ivState;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied; use the
   * three-argument form when the item will sit inside a container.
   */
  @NonNull
  public static ItemSecondMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and the
    // attach happens separately below. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_second_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondMessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing the exception names btv_circle
      // before btv_tag, and so on down the list.
      id = R.id.btv_circle;
      BorderTextView btvCircle = ViewBindings.findChildViewById(rootView, id);
      if (btvCircle == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.csl_group_tag;
      ConstraintLayout cslGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (cslGroupTag == null) {
        break missingId;
      }

      id = R.id.fl_group_tag;
      FrameLayout flGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (flGroupTag == null) {
        break missingId;
      }

      id = R.id.iv_group_state;
      ImageView ivGroupState = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupState == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even when all children were found.
      return new ItemSecondMessageBinding((ConstraintLayout) rootView, btvCircle, btvTag,
          cslGroupTag, flGroupTag, ivGroupState, ivImage, ivState, llContent, tvContent, tvNum,
          tvTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
