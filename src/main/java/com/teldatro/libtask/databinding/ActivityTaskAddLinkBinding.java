/*
 * Holds typed references to the views of the activity_task_add_link layout so callers can read
 * fields instead of calling findViewById. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by id and only then calls the private constructor.
 * bind casts the root to RelativeLayout, so the layout's top view must be one. Once built, every
 * field is final and non-null, and getRoot returns the same root view each time.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskAddLinkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView rcyLinkList;

  @NonNull
  public final ConstraintLayout rlNoChild;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityTaskAddLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivNodata, @NonNull RecyclerView rcyLinkList,
      @NonNull ConstraintLayout rlNoChild, @NonNull TextView tvNoDataTips,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivNodata = ivNodata;
    this.rcyLinkList = rcyLinkList;
    this.rlNoChild = rlNoChild;
    this.tvNoDataTips = tvNoDataTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes that need a parent are not turned into
    // LayoutParams, so the caller supplies those when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the root view
    // itself comes back rather than the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_task_add_link, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAddLinkBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so if both iv_add and
    // tv_title are missing, the exception names only iv_add.
    missingId: {
      id = R.id.cl_title;
      // findChildViewById searches only the descendants of rootView and returns null when rootView
      // is not a ViewGroup, so an id carried by the root itself never matches.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rcy_link_list;
      RecyclerView rcyLinkList = ViewBindings.findChildViewById(rootView, id);
      if (rcyLinkList == null) {
        break missingId;
      }

      id = R.id.rl_no_child;
      ConstraintLayout rlNoChild = ViewBindings.findChildViewById(rootView, id);
      if (rlNoChild == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTaskAddLinkBinding((RelativeLayout) rootView, clTitle, ivAdd, ivBack,
          ivNodata, rcyLinkList, rlNoChild, tvNoDataTips, tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
