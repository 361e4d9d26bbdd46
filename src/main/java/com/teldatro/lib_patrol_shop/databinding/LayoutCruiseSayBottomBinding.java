/*
 * Wraps the view tree of the layout_cruise_say_bottom resource so callers reach its child views
 * through typed final fields instead of repeated findViewById calls. Control enters through an
 * inflate overload, which inflates the resource and hands the root to bind, or directly through
 * bind when the tree already exists. bind looks up each required child by id in a fixed order. It
 * stops at the first one that is absent and throws, naming that id's resource. Only when every
 * lookup succeeds does it call the private constructor, so a built instance never holds a null
 * field and keeps no other state.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_patrol_shop.R;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the LinearLayout at the top of the
 * inflated layout.
 */
public final class LayoutCruiseSayBottomBinding implements ViewBinding {
  /**
   * Holds the layout's top view, which bind casts from its argument to LinearLayout. That cast
   * runs only after every child lookup has succeeded, so a root of another type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The animation views are typed as LottieAnimationView, so callers use them without casting.
   * Each is found among the root's descendants by its own id.
   */
  @NonNull
  public final LottieAnimationView animationError;

  @NonNull
  public final LottieAnimationView animationRight;

  @NonNull
  public final LottieAnimationView animationUnfit;

  @NonNull
  public final CardView cardviewExecution;

  @NonNull
  public final TextView contentSayTv;

  @NonNull
  public final TextView countTagTv;

  @NonNull
  public final TextView detailMoneyTv;

  @NonNull
  public final LinearLayout evaluationLayout;

  @NonNull
  public final TextView evaluationScoreTv;

  @NonNull
  public final ImageView extraScoreEditIv;

  @NonNull
  public final ConstraintLayout extraScoreLl;

  @NonNull
  public final TextView extraScoreTv;

  @NonNull
  public final TextView extraTagTv;

  @NonNull
  public final ImageView itemChooseIv;

  @NonNull
  public final TextView itemScoreMinus;

  @NonNull
  public final LinearLayout minusLayout;

  @NonNull
  public final TextView moneyDescTv;

  @NonNull
  public final ImageView moneyEditIv;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final TextView moneyTagTv;

  @NonNull
  public final RelativeLayout moneyTopRlt;

  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final ImageView operateMoreIv;

  @NonNull
  public final NoneScrollGridView photoListGridView;

  @NonNull
  public final LinearLayout picModifyContainer;

  @NonNull
  public final RadioButton positiveRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView realScoreTagTv;

  @NonNull
  public final RecyclerView recycleAi;

  @NonNull
  public final ImageView scoreCountEdit;

  @NonNull
  public final ConstraintLayout scoreCountLinContainer;

  @NonNull
  public final TextView scoreCountTv;

  @NonNull
  public final TextView scoreDescTv;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View scoreDivider;

  @NonNull
  public final ImageView scoreEditIv;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final LinearLayout scoreTopRlt;

  @NonNull
  public final TextView shopDetailScoreTv;

  @NonNull
  public final ImageView standardPicIv;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final RadioButton unfitRb;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it is
   * non-null; the body only stores the references.
   */
  private LayoutCruiseSayBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationError, @NonNull LottieAnimationView animationRight,
      @NonNull LottieAnimationView animationUnfit, @NonNull CardView cardviewExecution,
      @NonNull TextView contentSayTv, @NonNull TextView countTagTv, @NonNull TextView detailMoneyTv,
      @NonNull LinearLayout evaluationLayout, @NonNull TextView evaluationScoreTv,
      @NonNull ImageView extraScoreEditIv, @NonNull ConstraintLayout extraScoreLl,
      @NonNull TextView extraScoreTv, @NonNull TextView extraTagTv, @NonNull ImageView itemChooseIv,
      @NonNull TextView itemScoreMinus, @NonNull LinearLayout minusLayout,
      @NonNull TextView moneyDescTv, @NonNull ImageView moneyEditIv,
      @NonNull ConstraintLayout moneyLayout, @NonNull TextView moneyTagTv,
      @NonNull RelativeLayout moneyTopRlt, @NonNull RadioButton negativeRb,
      @NonNull ImageView operateMoreIv, @NonNull NoneScrollGridView photoListGridView,
      @NonNull LinearLayout picModifyContainer, @NonNull RadioButton positiveRb,
      @NonNull RadioGroup radioGroup, @NonNull TextView realScoreTagTv,
      @NonNull RecyclerView recycleAi, @NonNull ImageView scoreCountEdit,
      @NonNull ConstraintLayout scoreCountLinContainer, @NonNull TextView scoreCountTv,
      @NonNull TextView scoreDescTv, @NonNull View scoreDivider, @NonNull ImageView scoreEditIv,
      @NonNull ConstraintLayout scoreLayout, @NonNull LinearLayout scoreTopRlt,
      @NonNull TextView shopDetailScoreTv, @NonNull ImageView standardPicIv,
      @NonNull ImageView takePhotoIv, @NonNull RadioButton unfitRb) {
    this.rootView = rootView;
    this.animationError = animationError;
    this.animationRight = animationRight;
    this.animationUnfit = animationUnfit;
    this.cardviewExecution = cardviewExecution;
    this.contentSayTv = contentSayTv;
    this.countTagTv = countTagTv;
    this.detailMoneyTv = detailMoneyTv;
    this.evaluationLayout = evaluationLayout;
    this.evaluationScoreTv = evaluationScoreTv;
    this.extraScoreEditIv = extraScoreEditIv;
    this.extraScoreLl = extraScoreLl;
    this.extraScoreTv = extraScoreTv;
    this.extraTagTv = extraTagTv;
    this.itemChooseIv = itemChooseIv;
    this.itemScoreMinus = itemScoreMinus;
    this.minusLayout = minusLayout;
    this.moneyDescTv = moneyDescTv;
    this.moneyEditIv = moneyEditIv;
    this.moneyLayout = moneyLayout;
    this.moneyTagTv = moneyTagTv;
    this.moneyTopRlt = moneyTopRlt;
    this.negativeRb = negativeRb;
    this.operateMoreIv = operateMoreIv;
    this.photoListGridView = photoListGridView;
    this.picModifyContainer = picModifyContainer;
    this.positiveRb = positiveRb;
    this.radioGroup = radioGroup;
    this.realScoreTagTv = realScoreTagTv;
    this.recycleAi = recycleAi;
    this.scoreCountEdit = scoreCountEdit;
    this.scoreCountLinContainer = scoreCountLinContainer;
    this.scoreCountTv = scoreCountTv;
    this.scoreDescTv = scoreDescTv;
    this.scoreDivider = scoreDivider;
    this.scoreEditIv = scoreEditIv;
    this.scoreLayout = scoreLayout;
    this.scoreTopRlt = scoreTopRlt;
    this.shopDetailScoreTv = shopDetailScoreTv;
    this.standardPicIv = standardPicIv;
    this.takePhotoIv = takePhotoIv;
    this.unfitRb = unfitRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseSayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseSayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated view itself rather than the
    // parent. Passing parent still lets it build layout params of the parent's type from the
    // root's XML attributes; attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_cruise_say_bottom, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseSayBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message built below the block.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the remaining lookups
    // and the constructor and lands on the throw after the block; success leaves through the
    // return inside it.
    missingId: {
      id = R.id.animation_error;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view of an unrelated class
      // under this id throws ClassCastException here instead of reaching the null check.
      LottieAnimationView animationError = ViewBindings.findChildViewById(rootView, id);
      if (animationError == null) {
        break missingId;
      }

      // Because lookups run in a fixed order, only the first absent id is reported. For example,
      // if take_photo_iv and unfit_rb are both missing, id holds R.id.take_photo_iv at the break,
      // and the message names that view alone.
      id = R.id.animation_right;
      LottieAnimationView animationRight = ViewBindings.findChildViewById(rootView, id);
      if (animationRight == null) {
        break missingId;
      }

      id = R.id.animation_unfit;
      LottieAnimationView animationUnfit = ViewBindings.findChildViewById(rootView, id);
      if (animationUnfit == null) {
        break missingId;
      }

      id = R.id.cardview_execution;
      CardView cardviewExecution = ViewBindings.findChildViewById(rootView, id);
      if (cardviewExecution == null) {
        break missingId;
      }

      id = R.id.content_say_tv;
      TextView contentSayTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSayTv == null) {
        break missingId;
      }

      id = R.id.count_tag_tv;
      TextView countTagTv = ViewBindings.findChildViewById(rootView, id);
      if (countTagTv == null) {
        break missingId;
      }

      id = R.id.detail_money_tv;
      TextView detailMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (detailMoneyTv == null) {
        break missingId;
      }

      id = R.id.evaluation_layout;
      LinearLayout evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_score_tv;
      TextView evaluationScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationScoreTv == null) {
        break missingId;
      }

      id = R.id.extra_score_edit_iv;
      ImageView extraScoreEditIv = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreEditIv == null) {
        break missingId;
      }

      id = R.id.extra_score_ll;
      ConstraintLayout extraScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreLl == null) {
        break missingId;
      }

      id = R.id.extra_score_tv;
      TextView extraScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreTv == null) {
        break missingId;
      }

      id = R.id.extra_tag_tv;
      TextView extraTagTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTagTv == null) {
        break missingId;
      }

      id = R.id.item_choose_iv;
      ImageView itemChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseIv == null) {
        break missingId;
      }

      id = R.id.item_score_minus;
      TextView itemScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreMinus == null) {
        break missingId;
      }

      id = R.id.minus_layout;
      LinearLayout minusLayout = ViewBindings.findChildViewById(rootView, id);
      if (minusLayout == null) {
        break missingId;
      }

      id = R.id.money_desc_tv;
      TextView moneyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyDescTv == null) {
        break missingId;
      }

      id = R.id.money_edit_iv;
      ImageView moneyEditIv = ViewBindings.findChildViewById(rootView, id);
      if (moneyEditIv == null) {
        break missingId;
      }

      id = R.id.money_layout;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_tag_tv;
      TextView moneyTagTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTagTv == null) {
        break missingId;
      }

      id = R.id.money_top_rlt;
      RelativeLayout moneyTopRlt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTopRlt == null) {
        break missingId;
      }

      id = R.id.negative_rb;
      RadioButton negativeRb = ViewBindings.findChildViewById(rootView, id);
      if (negativeRb == null) {
        break missingId;
      }

      id = R.id.operate_more_iv;
      ImageView operateMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (operateMoreIv == null) {
        break missingId;
      }

      id = R.id.photo_list_grid_view;
      NoneScrollGridView photoListGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoListGridView == null) {
        break missingId;
      }

      id = R.id.pic_modify_container;
      LinearLayout picModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (picModifyContainer == null) {
        break missingId;
      }

      id = R.id.positive_rb;
      RadioButton positiveRb = ViewBindings.findChildViewById(rootView, id);
      if (positiveRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.real_score_tag_tv;
      TextView realScoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (realScoreTagTv == null) {
        break missingId;
      }

      id = R.id.recycle_ai;
      RecyclerView recycleAi = ViewBindings.findChildViewById(rootView, id);
      if (recycleAi == null) {
        break missingId;
      }

      id = R.id.score_count_edit;
      ImageView scoreCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountEdit == null) {
        break missingId;
      }

      id = R.id.score_count_lin_container;
      ConstraintLayout scoreCountLinContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountLinContainer == null) {
        break missingId;
      }

      id = R.id.score_count_tv;
      TextView scoreCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountTv == null) {
        break missingId;
      }

      id = R.id.score_desc_tv;
      TextView scoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescTv == null) {
        break missingId;
      }

      id = R.id.score_divider;
      View scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.score_edit_iv;
      ImageView scoreEditIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreEditIv == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_top_rlt;
      LinearLayout scoreTopRlt = ViewBindings.findChildViewById(rootView, id);
      if (scoreTopRlt == null) {
        break missingId;
      }

      id = R.id.shop_detail_score_tv;
      TextView shopDetailScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailScoreTv == null) {
        break missingId;
      }

      id = R.id.standard_pic_iv;
      ImageView standardPicIv = ViewBindings.findChildViewById(rootView, id);
      if (standardPicIv == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.unfit_rb;
      RadioButton unfitRb = ViewBindings.findChildViewById(rootView, id);
      if (unfitRb == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast of rootView to LinearLayout
      // happens here, after the lookups.
      return new LayoutCruiseSayBottomBinding((LinearLayout) rootView, animationError,
          animationRight, animationUnfit, cardviewExecution, contentSayTv, countTagTv,
          detailMoneyTv, evaluationLayout, evaluationScoreTv, extraScoreEditIv, extraScoreLl,
          extraScoreTv, extraTagTv, itemChooseIv, itemScoreMinus, minusLayout, moneyDescTv,
          moneyEditIv, moneyLayout, moneyTagTv, moneyTopRlt, negativeRb, operateMoreIv,
          photoListGridView, picModifyContainer, positiveRb, radioGroup, realScoreTagTv,
          recycleAi, scoreCountEdit, scoreCountLinContainer, scoreCountTv, scoreDescTv,
          scoreDivider, scoreEditIv, scoreLayout, scoreTopRlt, shopDetailScoreTv, standardPicIv,
          takePhotoIv, unfitRb);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, such as a name
    // ending in id/unfit_rb when that view was absent, so the message names the view as it appears
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
