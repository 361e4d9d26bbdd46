/*
 * Binds the assist problem detail layout, whose root is a RelativeLayout, to 33 typed view fields.
 * These include border text buttons, two capture image buttons, four RecyclerViews, a scrolling
 * edit text and many text views. inflate builds the view tree and passes its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves the children in alphabetical
 * order of their id names, storing the current id before each lookup. On the first absent view it
 * throws a NullPointerException naming that id, so a returned instance has all 33 fields non-null.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScrollEditText;

public final class ActivityAssistProblemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BorderTextView is a project widget, so the view under btv_appeal_num must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final BorderTextView btvAppealNum;

  @NonNull
  public final BorderTextView btvPriority;

  @NonNull
  public final BorderTextView btvSubmit;

  /**
   * Both capture fields are ImageButtons, so the layout must declare ImageButton, or a subclass,
   * for these two ids.
   */
  @NonNull
  public final ImageButton captureIv;

  @NonNull
  public final ImageButton captureTakePhotoIv;

  @NonNull
  public final ConstraintLayout cslCheck;

  @NonNull
  public final ConstraintLayout cslPic;

  @NonNull
  public final CardView cvReform;

  /**
   * Declared as a plain View, so whatever view class sits under R.id.divider satisfies the type;
   * only its absence makes bind fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView limitCharacterTv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Uses the generic id recycler_view. Because the lookup is confined to this root, the same id
   * used in the picture-select layout does not collide here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final RecyclerView rvRectificationPic;

  @NonNull
  public final RecyclerView rvReformPic;

  /**
   * The view under scroll_edit_text has to be a ScrollEditText, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ScrollEditText scrollEditText;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView tvRectificationProblemPic;

  @NonNull
  public final TextView tvReformDescription;

  @NonNull
  public final TextView tvReformDescriptionTitle;

  @NonNull
  public final TextView tvReformTitle;

  @NonNull
  public final TextView tvRewardPunishment;

  @NonNull
  public final TextView tvRewardPunishmentTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvStandard;

  /**
   * Takes the root plus one argument per field, in the same alphabetical order in which bind
   * passes them. Many parameters share the TextView or RecyclerView type, so reordering them would
   * compile but silently swap fields.
   */
  private ActivityAssistProblemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvAppealNum, @NonNull BorderTextView btvPriority,
      @NonNull BorderTextView btvSubmit, @NonNull ImageButton captureIv,
      @NonNull ImageButton captureTakePhotoIv, @NonNull ConstraintLayout cslCheck,
      @NonNull ConstraintLayout cslPic, @NonNull CardView cvReform, @NonNull View divider,
      @NonNull ImageView ivCheck, @NonNull TextView limitCharacterTv, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCheck, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvCheck,
      @NonNull RecyclerView rvRectificationPic, @NonNull RecyclerView rvReformPic,
      @NonNull ScrollEditText scrollEditText, @NonNull TextView tvCheck,
      @NonNull TextView tvCheckTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvPicTip,
      @NonNull TextView tvRectificationProblemPic, @NonNull TextView tvReformDescription,
      @NonNull TextView tvReformDescriptionTitle, @NonNull TextView tvReformTitle,
      @NonNull TextView tvRewardPunishment, @NonNull TextView tvRewardPunishmentTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTitle, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.btvAppealNum = btvAppealNum;
    this.btvPriority = btvPriority;
    this.btvSubmit = btvSubmit;
    this.captureIv = captureIv;
    this.captureTakePhotoIv = captureTakePhotoIv;
    this.cslCheck = cslCheck;
    this.cslPic = cslPic;
    this.cvReform = cvReform;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.limitCharacterTv = limitCharacterTv;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.nsvContent = nsvContent;
    this.recyclerView = recyclerView;
    this.rvCheck = rvCheck;
    this.rvRectificationPic = rvRectificationPic;
    this.rvReformPic = rvReformPic;
    this.scrollEditText = scrollEditText;
    this.tvCheck = tvCheck;
    this.tvCheckTitle = tvCheckTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvPicTip = tvPicTip;
    this.tvRectificationProblemPic = tvRectificationProblemPic;
    this.tvReformDescription = tvReformDescription;
    this.tvReformDescriptionTitle = tvReformDescriptionTitle;
    this.tvReformTitle = tvReformTitle;
    this.tvRewardPunishment = tvRewardPunishment;
    this.tvRewardPunishmentTitle = tvRewardPunishmentTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Fulfils ViewBinding with the narrower RelativeLayout return type, so callers get the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAssistProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so that the returned view is this layout's root. The
    // inflater has already used parent for layout params, and addView below attaches the root only
    // when requested.
    View root = inflater.inflate(R.layout.activity_assist_problem_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistProblemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump past the return. Only falling
    // through all 33 checks reaches the constructor.
    missingId: {
      id = R.id.btv_appeal_num;
      // findChildViewById infers its return type from the local variable, so a view of the wrong
      // class here raises a ClassCastException instead of the missing-id error.
      BorderTextView btvAppealNum = ViewBindings.findChildViewById(rootView, id);
      if (btvAppealNum == null) {
        break missingId;
      }

      id = R.id.btv_priority;
      BorderTextView btvPriority = ViewBindings.findChildViewById(rootView, id);
      if (btvPriority == null) {
        break missingId;
      }

      id = R.id.btv_submit;
      BorderTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.capture_iv;
      ImageButton captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.capture_take_photo_iv;
      ImageButton captureTakePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (captureTakePhotoIv == null) {
        break missingId;
      }

      id = R.id.csl_check;
      ConstraintLayout cslCheck = ViewBindings.findChildViewById(rootView, id);
      if (cslCheck == null) {
        break missingId;
      }

      id = R.id.csl_pic;
      ConstraintLayout cslPic = ViewBindings.findChildViewById(rootView, id);
      if (cslPic == null) {
        break missingId;
      }

      id = R.id.cv_reform;
      CardView cvReform = ViewBindings.findChildViewById(rootView, id);
      if (cvReform == null) {
        break missingId;
      }

      // Any View subclass passes this step; only a null result breaks out.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.limit_character_tv;
      TextView limitCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // Lookups run in id-name order, not screen order, so if several ids were missing, the error
      // names only the earliest one in this sequence.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.rv_rectification_pic;
      RecyclerView rvRectificationPic = ViewBindings.findChildViewById(rootView, id);
      if (rvRectificationPic == null) {
        break missingId;
      }

      id = R.id.rv_reform_pic;
      RecyclerView rvReformPic = ViewBindings.findChildViewById(rootView, id);
      if (rvReformPic == null) {
        break missingId;
      }

      // A null here means the layout has no scroll_edit_text beneath the root; id already holds
      // that id for the message.
      id = R.id.scroll_edit_text;
      ScrollEditText scrollEditText = ViewBindings.findChildViewById(rootView, id);
      if (scrollEditText == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.tv_rectification_problem_pic;
      TextView tvRectificationProblemPic = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationProblemPic == null) {
        break missingId;
      }

      id = R.id.tv_reform_description;
      TextView tvReformDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReformDescription == null) {
        break missingId;
      }

      id = R.id.tv_reform_description_title;
      TextView tvReformDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReformDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_reform_title;
      TextView tvReformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReformTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_punishment;
      TextView tvRewardPunishment = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPunishment == null) {
        break missingId;
      }

      id = R.id.tv_reward_punishment_title;
      TextView tvRewardPunishmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPunishmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // This is the last lookup: once tv_standard is found, every field has a view.
      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the inflated root is some other
      // ViewGroup.
      return new ActivityAssistProblemDetailBinding((RelativeLayout) rootView, btvAppealNum,
          btvPriority, btvSubmit, captureIv, captureTakePhotoIv, cslCheck, cslPic, cvReform, divider,
          ivCheck, limitCharacterTv, llBottom, llCheck, nsvContent, recyclerView, rvCheck,
          rvRectificationPic, rvReformPic, scrollEditText, tvCheck, tvCheckTitle, tvDescription,
          tvDescriptionTitle, tvPicTip, tvRectificationProblemPic, tvReformDescription,
          tvReformDescriptionTitle, tvReformTitle, tvRewardPunishment, tvRewardPunishmentTitle,
          tvScore, tvScoreTitle, tvStandard);
    }
    // getResourceName turns the id saved before the failing lookup into a package:type/name
    // string, so a missing score view would give the message Missing required view with ID:
    // followed by its package, then id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
