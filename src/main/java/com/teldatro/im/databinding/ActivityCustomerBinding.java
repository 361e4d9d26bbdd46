/*
 * Binds the views of the activity_customer layout to typed final fields, so callers reach them
 * without their own findViewById calls. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each of the thirty-one required children by id in a fixed order and,
 * once all are found, passes them with the root to the private constructor. If any lookup fails,
 * bind throws instead of returning a partial binding, so an instance always holds every view.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;
import com.teldatro.im.view.MyEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and set once in the constructor.
 */
public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * The outermost layout of the inflated tree, exposed only through getRoot; bind obtains it by
   * casting the view it was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id et_msg must be a MyEditText, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MyEditText etMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCursor;

  @NonNull
  public final ImageView ivDeepThink;

  @NonNull
  public final ImageView ivDefaultStyle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPicRatio;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llBtmAi;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDeepThink;

  @NonNull
  public final LinearLayout llDefaultStyle;

  @NonNull
  public final LinearLayout llGenerateImgBottom;

  @NonNull
  public final LinearLayout llPicRatio;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llWordsSize;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final ShapeableImageView sivAvatarMe;

  @NonNull
  public final TextView tvBtmAiAd;

  @NonNull
  public final TextView tvBtmAiChat;

  @NonNull
  public final TextView tvBtmAiPoster;

  @NonNull
  public final TextView tvBtmCustomer;

  @NonNull
  public final TextView tvDeepThink;

  @NonNull
  public final TextView tvDefaultStyle;

  @NonNull
  public final TextView tvNumberOfWords;

  @NonNull
  public final TextView tvPicRatio;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvWarningTips;

  @NonNull
  public final TextView tvWordsSize;

  private ActivityCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText etMsg,
      @NonNull ImageView ivBack, @NonNull ImageView ivCursor, @NonNull ImageView ivDeepThink,
      @NonNull ImageView ivDefaultStyle, @NonNull ImageView ivMore, @NonNull ImageView ivPicRatio,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llBtmAi,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDeepThink,
      @NonNull LinearLayout llDefaultStyle, @NonNull LinearLayout llGenerateImgBottom,
      @NonNull LinearLayout llPicRatio, @NonNull LinearLayout llTopBar,
      @NonNull LinearLayout llWordsSize, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvRatio,
      @NonNull RecyclerView rvStyle, @NonNull ShapeableImageView sivAvatarMe,
      @NonNull TextView tvBtmAiAd, @NonNull TextView tvBtmAiChat, @NonNull TextView tvBtmAiPoster,
      @NonNull TextView tvBtmCustomer, @NonNull TextView tvDeepThink,
      @NonNull TextView tvDefaultStyle, @NonNull TextView tvNumberOfWords,
      @NonNull TextView tvPicRatio, @NonNull TextView tvStop, @NonNull TextView tvWarningTips,
      @NonNull TextView tvWordsSize) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivCursor = ivCursor;
    this.ivDeepThink = ivDeepThink;
    this.ivDefaultStyle = ivDefaultStyle;
    this.ivMore = ivMore;
    this.ivPicRatio = ivPicRatio;
    this.llBottom = llBottom;
    this.llBtmAi = llBtmAi;
    this.llContent = llContent;
    this.llDeepThink = llDeepThink;
    this.llDefaultStyle = llDefaultStyle;
    this.llGenerateImgBottom = llGenerateImgBottom;
    this.llPicRatio = llPicRatio;
    this.llTopBar = llTopBar;
    this.llWordsSize = llWordsSize;
    this.nsv = nsv;
    this.rvRatio = rvRatio;
    this.rvStyle = rvStyle;
    this.sivAvatarMe = sivAvatarMe;
    this.tvBtmAiAd = tvBtmAiAd;
    this.tvBtmAiChat = tvBtmAiChat;
    this.tvBtmAiPoster = tvBtmAiPoster;
    this.tvBtmCustomer = tvBtmCustomer;
    this.tvDeepThink = tvDeepThink;
    this.tvDefaultStyle = tvDefaultStyle;
    this.tvNumberOfWords = tvNumberOfWords;
    this.tvPicRatio = tvPicRatio;
    this.tvStop = tvStop;
    this.tvWarningTips = tvWarningTips;
    this.tvWordsSize = tvWordsSize;
  }

  /**
   * Returns the same view instance that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller places it.
   */
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater.inflate returns the
    // parent rather than the new view when it attaches, and bind needs the new view; passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it has these ids with these view types.
   */
  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose view was not
    // found; the return at the end of the block is the only exit without an exception.
    missingId: {
      // Lookups stop at the first failure, so with both iv_back and tv_stop missing the message
      // names only iv_back and later views are never searched.
      id = R.id.et_msg;
      // findChildViewById returns null when no view under rootView has the id; a found view is
      // cast to the declared local type.
      MyEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cursor;
      ImageView ivCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivCursor == null) {
        break missingId;
      }

      id = R.id.iv_deep_think;
      ImageView ivDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepThink == null) {
        break missingId;
      }

      id = R.id.iv_default_style;
      ImageView ivDefaultStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStyle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pic_ratio;
      ImageView ivPicRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivPicRatio == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // ll_bottom is expected as a ConstraintLayout, unlike the other ll_ ids here, which are
      // LinearLayouts.
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_btm_ai;
      LinearLayout llBtmAi = ViewBindings.findChildViewById(rootView, id);
      if (llBtmAi == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_deep_think;
      LinearLayout llDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (llDeepThink == null) {
        break missingId;
      }

      id = R.id.ll_default_style;
      LinearLayout llDefaultStyle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultStyle == null) {
        break missingId;
      }

      id = R.id.ll_generate_img_bottom;
      LinearLayout llGenerateImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGenerateImgBottom == null) {
        break missingId;
      }

      id = R.id.ll_pic_ratio;
      LinearLayout llPicRatio = ViewBindings.findChildViewById(rootView, id);
      if (llPicRatio == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_words_size;
      LinearLayout llWordsSize = ViewBindings.findChildViewById(rootView, id);
      if (llWordsSize == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.siv_avatar_me;
      ShapeableImageView sivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatarMe == null) {
        break missingId;
      }

      id = R.id.tv_btm_ai_ad;
      TextView tvBtmAiAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmAiAd == null) {
        break missingId;
      }

      id = R.id.tv_btm_ai_chat;
      TextView tvBtmAiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmAiChat == null) {
        break missingId;
      }

      id = R.id.tv_btm_ai_poster;
      TextView tvBtmAiPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmAiPoster == null) {
        break missingId;
      }

      id = R.id.tv_btm_customer;
      TextView tvBtmCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmCustomer == null) {
        break missingId;
      }

      id = R.id.tv_deep_think;
      TextView tvDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThink == null) {
        break missingId;
      }

      id = R.id.tv_default_style;
      TextView tvDefaultStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStyle == null) {
        break missingId;
      }

      id = R.id.tv_number_of_words;
      TextView tvNumberOfWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfWords == null) {
        break missingId;
      }

      id = R.id.tv_pic_ratio;
      TextView tvPicRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPicRatio == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_warning_tips;
      TextView tvWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTips == null) {
        break missingId;
      }

      id = R.id.tv_words_size;
      TextView tvWordsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsSize == null) {
        break missingId;
      }

      // No earlier step checks the root's type, so a root of another type fails here with a
      // ClassCastException even after all lookups succeeded. Argument order must match the
      // constructor's parameters, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityCustomerBinding((ConstraintLayout) rootView, etMsg, ivBack, ivCursor,
          ivDeepThink, ivDefaultStyle, ivMore, ivPicRatio, llBottom, llBtmAi, llContent,
          llDeepThink, llDefaultStyle, llGenerateImgBottom, llPicRatio, llTopBar, llWordsSize, nsv,
          rvRatio, rvStyle, sivAvatarMe, tvBtmAiAd, tvBtmAiChat, tvBtmAiPoster, tvBtmCustomer,
          tvDeepThink, tvDefaultStyle, tvNumberOfWords, tvPicRatio, tvStop, tvWarningTips,
          tvWordsSize);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing iv_back
    // gives a message ending in id/iv_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
