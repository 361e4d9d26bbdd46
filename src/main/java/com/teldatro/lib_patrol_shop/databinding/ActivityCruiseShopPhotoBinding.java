/*
 * Wraps the inflated activity_cruise_shop_photo layout in a holder that exposes its root
 * ConstraintLayout and 57 child views as final fields. Callers get an instance in one of two ways.
 * inflate builds the layout, may attach it to a parent, and then delegates to bind. bind takes a
 * root that has already been inflated. bind resolves every child id beneath that root in a fixed
 * order and builds the object only once all of them are found; otherwise it throws, naming the
 * first id it could not find. No reference changes after construction, so every field points into
 * the same tree that getRoot returns.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.RequiredTextView;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.UISwitchView;

/**
 * The constructor is private and inflate funnels into bind, so every instance has passed the full
 * lookup of all child views.
 */
public final class ActivityCruiseShopPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a further cast; the same
   * holds for the divider and line fields below.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageButton captureIv;

  @NonNull
  public final ImageButton captureTakePhotoIv;

  /**
   * Nested layouts are bound as ordinary fields; bind looks up their own children from the overall
   * root, not from inside this layout.
   */
  @NonNull
  public final ConstraintLayout conLinkScoreEdit;

  /**
   * The only field typed RequiredTextView; the view found under copy_user_tag must be that class
   * or a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RequiredTextView copyUserTag;

  @NonNull
  public final TextView copyUserTv;

  @NonNull
  public final TextView cruiseNowTips;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerCopyUser;

  @NonNull
  public final View dividerModify;

  @NonNull
  public final View dividerModifyNow;

  @NonNull
  public final View dividerModifyUser;

  @NonNull
  public final View dividerRpCopyUser;

  @NonNull
  public final View dividerValidate;

  /**
   * A ConstraintLayout Group helper rather than a content view, yet bind requires it like any
   * drawn child, so a layout without group_copy cannot be bound.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final Group groupRpCopy;

  @NonNull
  public final ImageView imArrowPerson;

  @NonNull
  public final ImageView imArrowScore;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView limitCharacterTv;

  @NonNull
  public final TextView limitCharacterTv2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView linkScorePersonList;

  @NonNull
  public final LinearLayout llScoreRule;

  /**
   * One of two UISwitchView fields, with modifyNowBtn; the holder only stores the reference and
   * attaches no listeners.
   */
  @NonNull
  public final UISwitchView modifyBtn;

  @NonNull
  public final ImageButton modifyCaptureIv;

  /**
   * Shares the ScrollEditText type with scrollEditText but comes from a different id, modify_et
   * instead of scroll_edit_text, so the two are separate views.
   */
  @NonNull
  public final ScrollEditText modifyEt;

  @NonNull
  public final UISwitchView modifyNowBtn;

  @NonNull
  public final ConstraintLayout modifyNowLayout;

  @NonNull
  public final TextView modifyNowTv;

  /**
   * One of four RecyclerView fields; nothing here sets an adapter or layout manager, so the caller
   * must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView modifyRecyclerView;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final TextView modifyUserTag;

  @NonNull
  public final TextView modifyUserTv;

  @NonNull
  public final ImageButton quickAddVideo;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final LinearLayout quickLin;

  @NonNull
  public final RecyclerView quickRecyclerView;

  @NonNull
  public final TextView quickTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rpCopyUserTag;

  @NonNull
  public final TextView rpCopyUserTv;

  @NonNull
  public final RecyclerView rvScoreRule;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ScrollEditText scrollEditText;

  @NonNull
  public final ImageButton tempTakePhotoIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvKou;

  @NonNull
  public final TextView tvLinkScore;

  @NonNull
  public final TextView tvLinkScorePersonDesc;

  @NonNull
  public final TextView tvLinkScoreTitle;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView validateDateTv;

  @NonNull
  public final TextView validateTag;

  /**
   * Takes the root plus one argument per field, in declaration order. It performs no null checks
   * of its own and relies on bind having already rejected every missing view, which is why it
   * stays private.
   */
  private ActivityCruiseShopPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView cancelTv, @NonNull ImageButton captureIv,
      @NonNull ImageButton captureTakePhotoIv, @NonNull ConstraintLayout conLinkScoreEdit,
      @NonNull RequiredTextView copyUserTag, @NonNull TextView copyUserTv,
      @NonNull TextView cruiseNowTips, @NonNull View divider, @NonNull View divider2,
      @NonNull View dividerCopyUser, @NonNull View dividerModify, @NonNull View dividerModifyNow,
      @NonNull View dividerModifyUser, @NonNull View dividerRpCopyUser,
      @NonNull View dividerValidate, @NonNull Group groupCopy, @NonNull Group groupRpCopy,
      @NonNull ImageView imArrowPerson, @NonNull ImageView imArrowScore, @NonNull ImageView leftIv,
      @NonNull TextView limitCharacterTv, @NonNull TextView limitCharacterTv2, @NonNull View line1,
      @NonNull View line2, @NonNull TextView linkScorePersonList,
      @NonNull LinearLayout llScoreRule, @NonNull UISwitchView modifyBtn,
      @NonNull ImageButton modifyCaptureIv, @NonNull ScrollEditText modifyEt,
      @NonNull UISwitchView modifyNowBtn, @NonNull ConstraintLayout modifyNowLayout,
      @NonNull TextView modifyNowTv, @NonNull RecyclerView modifyRecyclerView,
      @NonNull TextView modifyTv, @NonNull TextView modifyUserTag, @NonNull TextView modifyUserTv,
      @NonNull ImageButton quickAddVideo, @NonNull ImageView quickIv,
      @NonNull LinearLayout quickLin, @NonNull RecyclerView quickRecyclerView,
      @NonNull TextView quickTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView rpCopyUserTag, @NonNull TextView rpCopyUserTv,
      @NonNull RecyclerView rvScoreRule, @NonNull TextView saveTv,
      @NonNull ScrollEditText scrollEditText, @NonNull ImageButton tempTakePhotoIv,
      @NonNull TextView titleTv, @NonNull TextView tvKou, @NonNull TextView tvLinkScore,
      @NonNull TextView tvLinkScorePersonDesc, @NonNull TextView tvLinkScoreTitle,
      @NonNull TextView tvPicTip, @NonNull TextView validateDateTv, @NonNull TextView validateTag) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelTv = cancelTv;
    this.captureIv = captureIv;
    this.captureTakePhotoIv = captureTakePhotoIv;
    this.conLinkScoreEdit = conLinkScoreEdit;
    this.copyUserTag = copyUserTag;
    this.copyUserTv = copyUserTv;
    this.cruiseNowTips = cruiseNowTips;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerCopyUser = dividerCopyUser;
    this.dividerModify = dividerModify;
    this.dividerModifyNow = dividerModifyNow;
    this.dividerModifyUser = dividerModifyUser;
    this.dividerRpCopyUser = dividerRpCopyUser;
    this.dividerValidate = dividerValidate;
    this.groupCopy = groupCopy;
    this.groupRpCopy = groupRpCopy;
    this.imArrowPerson = imArrowPerson;
    this.imArrowScore = imArrowScore;
    this.leftIv = leftIv;
    this.limitCharacterTv = limitCharacterTv;
    this.limitCharacterTv2 = limitCharacterTv2;
    this.line1 = line1;
    this.line2 = line2;
    this.linkScorePersonList = linkScorePersonList;
    this.llScoreRule = llScoreRule;
    this.modifyBtn = modifyBtn;
    this.modifyCaptureIv = modifyCaptureIv;
    this.modifyEt = modifyEt;
    this.modifyNowBtn = modifyNowBtn;
    this.modifyNowLayout = modifyNowLayout;
    this.modifyNowTv = modifyNowTv;
    this.modifyRecyclerView = modifyRecyclerView;
    this.modifyTv = modifyTv;
    this.modifyUserTag = modifyUserTag;
    this.modifyUserTv = modifyUserTv;
    this.quickAddVideo = quickAddVideo;
    this.quickIv = quickIv;
    this.quickLin = quickLin;
    this.quickRecyclerView = quickRecyclerView;
    this.quickTv = quickTv;
    this.recyclerView = recyclerView;
    this.rpCopyUserTag = rpCopyUserTag;
    this.rpCopyUserTv = rpCopyUserTv;
    this.rvScoreRule = rvScoreRule;
    this.saveTv = saveTv;
    this.scrollEditText = scrollEditText;
    this.tempTakePhotoIv = tempTakePhotoIv;
    this.titleTv = titleTv;
    this.tvKou = tvKou;
    this.tvLinkScore = tvLinkScore;
    this.tvLinkScorePersonDesc = tvLinkScorePersonDesc;
    this.tvLinkScoreTitle = tvLinkScoreTitle;
    this.tvPicTip = tvPicTip;
    this.validateDateTv = validateDateTv;
    this.validateTag = validateTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no container is known: the layout is inflated standalone and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCruiseShopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters, so
    // the root's own layout size attributes are not turned into parent-specific parameters until
    // something adds it to a parent later.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityCruiseShopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. The inflater can still
    // derive layout parameters from parent, and the returned root is always the inflated layout
    // itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_cruise_shop_photo, parent, false);
    // Attaching happens before bind runs, so the new tree is already inside parent if bind then
    // throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, not the parent, so views elsewhere in the parent can
    // never satisfy a required id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 57 ids. A found view of the wrong class fails with
   * ClassCastException at its typed local assignment. The root itself must be a ConstraintLayout,
   * but that is only checked by the cast when the final object is built.
   */
  @NonNull
  public static ActivityCruiseShopPhotoBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing ends the search.
    int id;
    // The labelled block gives one exit for every missing view. Each break jumps past the return
    // to the throw at the end, and no later id is searched once one fails.
    missingId: {
      // id is overwritten before each lookup so the code after the block knows which one failed.
      // For example, if bg_view and cancel_tv are found but capture_iv is absent, id equals
      // R.id.capture_iv at the break, and that name ends up in the exception message.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      id = R.id.con_link_score_edit;
      ConstraintLayout conLinkScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (conLinkScoreEdit == null) {
        break missingId;
      }

      // A plain TextView under copy_user_tag would be found here and then rejected by the
      // RequiredTextView-typed local, so a non-null result alone is not enough to pass this step.
      id = R.id.copy_user_tag;
      RequiredTextView copyUserTag = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTag == null) {
        break missingId;
      }

      id = R.id.copy_user_tv;
      TextView copyUserTv = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTv == null) {
        break missingId;
      }

      id = R.id.cruise_now_tips;
      TextView cruiseNowTips = ViewBindings.findChildViewById(rootView, id);
      if (cruiseNowTips == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_copy_user;
      View dividerCopyUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerCopyUser == null) {
        break missingId;
      }

      id = R.id.divider_modify;
      View dividerModify = ViewBindings.findChildViewById(rootView, id);
      if (dividerModify == null) {
        break missingId;
      }

      id = R.id.divider_modify_now;
      View dividerModifyNow = ViewBindings.findChildViewById(rootView, id);
      if (dividerModifyNow == null) {
        break missingId;
      }

      id = R.id.divider_modify_user;
      View dividerModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerModifyUser == null) {
        break missingId;
      }

      id = R.id.divider_rp_copy_user;
      View dividerRpCopyUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerRpCopyUser == null) {
        break missingId;
      }

      id = R.id.divider_validate;
      View dividerValidate = ViewBindings.findChildViewById(rootView, id);
      if (dividerValidate == null) {
        break missingId;
      }

      // Helper views are required too: removing group_copy from the layout makes bind throw even
      // if every visible view is present.
      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.group_rp_copy;
      Group groupRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupRpCopy == null) {
        break missingId;
      }

      id = R.id.im_arrow_person;
      ImageView imArrowPerson = ViewBindings.findChildViewById(rootView, id);
      if (imArrowPerson == null) {
        break missingId;
      }

      id = R.id.im_arrow_score;
      ImageView imArrowScore = ViewBindings.findChildViewById(rootView, id);
      if (imArrowScore == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.limit_character_tv;
      TextView limitCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv == null) {
        break missingId;
      }

      id = R.id.limit_character_tv2;
      TextView limitCharacterTv2 = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv2 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.link_score_person_list;
      TextView linkScorePersonList = ViewBindings.findChildViewById(rootView, id);
      if (linkScorePersonList == null) {
        break missingId;
      }

      id = R.id.ll_score_rule;
      LinearLayout llScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (llScoreRule == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      UISwitchView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_capture_iv;
      ImageButton modifyCaptureIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyCaptureIv == null) {
        break missingId;
      }

      id = R.id.modify_et;
      ScrollEditText modifyEt = ViewBindings.findChildViewById(rootView, id);
      if (modifyEt == null) {
        break missingId;
      }

      id = R.id.modify_now_btn;
      UISwitchView modifyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyNowBtn == null) {
        break missingId;
      }

      id = R.id.modify_now_layout;
      ConstraintLayout modifyNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyNowLayout == null) {
        break missingId;
      }

      id = R.id.modify_now_tv;
      TextView modifyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyNowTv == null) {
        break missingId;
      }

      id = R.id.modify_recycler_view;
      RecyclerView modifyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.modify_user_tag;
      TextView modifyUserTag = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserTag == null) {
        break missingId;
      }

      id = R.id.modify_user_tv;
      TextView modifyUserTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserTv == null) {
        break missingId;
      }

      id = R.id.quick_add_video;
      ImageButton quickAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (quickAddVideo == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_lin;
      LinearLayout quickLin = ViewBindings.findChildViewById(rootView, id);
      if (quickLin == null) {
        break missingId;
      }

      id = R.id.quick_recycler_view;
      RecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.quick_tv;
      TextView quickTv = ViewBindings.findChildViewById(rootView, id);
      if (quickTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rp_copy_user_tag;
      TextView rpCopyUserTag = ViewBindings.findChildViewById(rootView, id);
      if (rpCopyUserTag == null) {
        break missingId;
      }

      id = R.id.rp_copy_user_tv;
      TextView rpCopyUserTv = ViewBindings.findChildViewById(rootView, id);
      if (rpCopyUserTv == null) {
        break missingId;
      }

      id = R.id.rv_score_rule;
      RecyclerView rvScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreRule == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scroll_edit_text;
      ScrollEditText scrollEditText = ViewBindings.findChildViewById(rootView, id);
      if (scrollEditText == null) {
        break missingId;
      }

      id = R.id.temp_take_photo_iv;
      ImageButton tempTakePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (tempTakePhotoIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_kou;
      TextView tvKou = ViewBindings.findChildViewById(rootView, id);
      if (tvKou == null) {
        break missingId;
      }

      id = R.id.tv_link_score;
      TextView tvLinkScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkScore == null) {
        break missingId;
      }

      id = R.id.tv_link_score_person_desc;
      TextView tvLinkScorePersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkScorePersonDesc == null) {
        break missingId;
      }

      id = R.id.tv_link_score_title;
      TextView tvLinkScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.validate_date_tv;
      TextView validateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validateDateTv == null) {
        break missingId;
      }

      // Last of the 57 lookups; getting past it means every required child exists under rootView.
      id = R.id.validate_tag;
      TextView validateTag = ViewBindings.findChildViewById(rootView, id);
      if (validateTag == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many neighbours share a type
      // (TextView, View, ImageButton), so a swap would still compile and quietly bind the wrong
      // view to a field. The ConstraintLayout cast of rootView happens only here, after all
      // lookups succeed.
      return new ActivityCruiseShopPhotoBinding((ConstraintLayout) rootView, bgView, cancelTv,
          captureIv, captureTakePhotoIv, conLinkScoreEdit, copyUserTag, copyUserTv, cruiseNowTips,
          divider, divider2, dividerCopyUser, dividerModify, dividerModifyNow, dividerModifyUser,
          dividerRpCopyUser, dividerValidate, groupCopy, groupRpCopy, imArrowPerson, imArrowScore,
          leftIv, limitCharacterTv, limitCharacterTv2, line1, line2, linkScorePersonList,
          llScoreRule, modifyBtn, modifyCaptureIv, modifyEt, modifyNowBtn, modifyNowLayout,
          modifyNowTv, modifyRecyclerView, modifyTv, modifyUserTag, modifyUserTv, quickAddVideo,
          quickIv, quickLin, quickRecyclerView, quickTv, recyclerView, rpCopyUserTag, rpCopyUserTv,
          rvScoreRule, saveTv, scrollEditText, tempTakePhotoIv, titleTv, tvKou, tvLinkScore,
          tvLinkScorePersonDesc, tvLinkScoreTitle, tvPicTip, validateDateTv, validateTag);
    }
    // Reached only through a break, never after the return above. getResourceName turns the
    // numeric id of the failed lookup back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through either inflate overload to
    // whoever asked for the holder, with the missing resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
