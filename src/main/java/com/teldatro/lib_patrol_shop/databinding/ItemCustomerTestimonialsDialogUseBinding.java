/*
 * Inflates or wraps the item_customer_testimonials_dialog_use layout and exposes its root
 * ConstraintLayout plus seventeen required children as public final fields. The one-argument
 * inflate delegates to the three-argument form, which inflates without attaching, optionally adds
 * the result to the parent, and then calls bind. bind resolves the children by id one after
 * another; the first id with no matching view stops the lookup and ends in a NullPointerException.
 * No state is shared between instances, and each binding refers only to the tree it was built
 * from.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ratingbar.BaseRatingBar;

public final class ItemCustomerTestimonialsDialogUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final ConstraintLayout conDataShow;

  @NonNull
  public final ImageView imBottom;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView ivLikeFace;

  @NonNull
  public final LinearLayout llImages;

  /**
   * This field is typed as the library rating-bar class, so the layout element with id rb_star
   * must be that class or a subclass.
   */
  @NonNull
  public final BaseRatingBar rbStar;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentExpand;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReplayContent;

  @NonNull
  public final TextView tvReplayExpand;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTestimonialsFrom;

  private ItemCustomerTestimonialsDialogUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplay, @NonNull ConstraintLayout conDataShow,
      @NonNull ImageView imBottom, @NonNull ImageView imHead, @NonNull ImageView ivLikeFace,
      @NonNull LinearLayout llImages, @NonNull BaseRatingBar rbStar, @NonNull TextView tvBusiness,
      @NonNull TextView tvContent, @NonNull TextView tvContentExpand,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDate,
      @NonNull TextView tvReplayContent, @NonNull TextView tvReplayExpand,
      @NonNull TextView tvReplayTime, @NonNull TextView tvScore,
      @NonNull TextView tvTestimonialsFrom) {
    this.rootView = rootView;
    this.clReplay = clReplay;
    this.conDataShow = conDataShow;
    this.imBottom = imBottom;
    this.imHead = imHead;
    this.ivLikeFace = ivLikeFace;
    this.llImages = llImages;
    this.rbStar = rbStar;
    this.tvBusiness = tvBusiness;
    this.tvContent = tvContent;
    this.tvContentExpand = tvContentExpand;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvReplayContent = tvReplayContent;
    this.tvReplayExpand = tvReplayExpand;
    this.tvReplayTime = tvReplayTime;
    this.tvScore = tvScore;
    this.tvTestimonialsFrom = tvTestimonialsFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTestimonialsDialogUseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the layout parameters of the top-level view are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTestimonialsDialogUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Attaching is done by addView afterwards, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_customer_testimonials_dialog_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTestimonialsDialogUseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // The labelled block exists so that any failed lookup can jump straight to the error path with
    // id still naming the missing view. The lookup order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.cl_replay;
      ConstraintLayout clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.con_data_show;
      ConstraintLayout conDataShow = ViewBindings.findChildViewById(rootView, id);
      if (conDataShow == null) {
        break missingId;
      }

      id = R.id.im_bottom;
      ImageView imBottom = ViewBindings.findChildViewById(rootView, id);
      if (imBottom == null) {
        break missingId;
      }

      id = R.id.im_head;
      ImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.iv_like_face;
      ImageView ivLikeFace = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFace == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rb_star;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of an unrelated class under this id raises a ClassCastException here instead of
      // returning null.
      BaseRatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_expand;
      TextView tvContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExpand == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_replay_content;
      TextView tvReplayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayContent == null) {
        break missingId;
      }

      id = R.id.tv_replay_expand;
      TextView tvReplayExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayExpand == null) {
        break missingId;
      }

      id = R.id.tv_replay_time;
      TextView tvReplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_testimonials_from;
      TextView tvTestimonialsFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialsFrom == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them are TextViews,
      // so swapping two would still compile but would wire fields to the wrong views.
      return new ItemCustomerTestimonialsDialogUseBinding((ConstraintLayout) rootView, clReplay,
          conDataShow, imBottom, imHead, ivLikeFace, llImages, rbStar, tvBusiness, tvContent,
          tvContentExpand, tvCustomerName, tvDate, tvReplayContent, tvReplayExpand, tvReplayTime,
          tvScore, tvTestimonialsFrom);
    }
    // This is reached only through a break, at which point id holds the last assigned id, the one
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
