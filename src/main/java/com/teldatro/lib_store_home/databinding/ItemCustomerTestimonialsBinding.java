/*
 * Binds the item_customer_testimonials layout, whose root is a ConstraintLayout, to eighteen typed
 * child views. They are a nested ConstraintLayout, an ImageView, three LinearLayouts, a
 * BaseRatingBar and twelve TextViews. Both inflate overloads produce the tree and delegate to
 * bind, which resolves the children one by one in a fixed order. bind stops at the first absent
 * child and throws with its resource name. Only when all eighteen are found is the private
 * constructor called, so a binding never holds a partial set of views.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.ratingbar.BaseRatingBar;

public final class ItemCustomerTestimonialsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than LinearLayout, so getRoot here returns a ConstraintLayout
   * and bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final ImageView ivLikeFace;

  @NonNull
  public final LinearLayout llAppendComment;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llImages;

  /**
   * Typed with BaseRatingBar from a separate widget package, so this binding depends on that class
   * being available at build and run time.
   */
  @NonNull
  public final BaseRatingBar rbStar;

  @NonNull
  public final TextView tvAppendComment;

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
  public final TextView tvGoods;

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

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Many share the
   * TextView type, so swapping two arguments would still compile and bind the wrong views.
   */
  private ItemCustomerTestimonialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplay, @NonNull ImageView ivLikeFace,
      @NonNull LinearLayout llAppendComment, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llImages, @NonNull BaseRatingBar rbStar,
      @NonNull TextView tvAppendComment, @NonNull TextView tvBusiness, @NonNull TextView tvContent,
      @NonNull TextView tvContentExpand, @NonNull TextView tvCustomerName, @NonNull TextView tvDate,
      @NonNull TextView tvGoods, @NonNull TextView tvReplayContent,
      @NonNull TextView tvReplayExpand, @NonNull TextView tvReplayTime, @NonNull TextView tvScore,
      @NonNull TextView tvTestimonialsFrom) {
    this.rootView = rootView;
    this.clReplay = clReplay;
    this.ivLikeFace = ivLikeFace;
    this.llAppendComment = llAppendComment;
    this.llGoods = llGoods;
    this.llImages = llImages;
    this.rbStar = rbStar;
    this.tvAppendComment = tvAppendComment;
    this.tvBusiness = tvBusiness;
    this.tvContent = tvContent;
    this.tvContentExpand = tvContentExpand;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvGoods = tvGoods;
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
  public static ItemCustomerTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the attach flag is handled separately, so the
    // call always returns the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.item_customer_testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all eighteen lookups, so a layout change that removes or renames any of these
    // IDs surfaces as an exception on the first inflate.
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTestimonialsBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The order of checks matters only for the error message: it decides which ID is named when
      // more than one is absent.
      id = R.id.cl_replay;
      ConstraintLayout clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.iv_like_face;
      ImageView ivLikeFace = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFace == null) {
        break missingId;
      }

      id = R.id.ll_append_comment;
      LinearLayout llAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (llAppendComment == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rb_star;
      // A null result here means no view with rb_star exists below the root. A view that exists
      // with the wrong class is not null and instead fails with a ClassCastException on
      // assignment.
      BaseRatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.tv_append_comment;
      TextView tvAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendComment == null) {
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

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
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

      // The cast to ConstraintLayout fails with a ClassCastException if bind is handed a view of
      // another type, even when every child lookup succeeded.
      return new ItemCustomerTestimonialsBinding((ConstraintLayout) rootView, clReplay, ivLikeFace,
          llAppendComment, llGoods, llImages, rbStar, tvAppendComment, tvBusiness, tvContent,
          tvContentExpand, tvCustomerName, tvDate, tvGoods, tvReplayContent, tvReplayExpand,
          tvReplayTime, tvScore, tvTestimonialsFrom);
    }
    // For example, if tv_replay_time is the first absent ID, getResourceName yields
    // "<package>:id/tv_replay_time" and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
