/*
 * Binds the views of the activity_create_reward_punishment layout to typed final fields, so
 * callers reach each child without their own id lookups or casts. Either inflate overload builds
 * the view tree from R.layout.activity_create_reward_punishment and hands its root to bind. bind
 * finds each required child by id, casts it to its declared type and passes all of them to the
 * private constructor. bind succeeds or fails as a whole: if any of the 42 children is absent it
 * throws a NullPointerException naming that id, and no partly filled binding is ever returned.
 * Once built, the object only holds references and does no work of its own.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityCreateRewardPunishmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * view it receives to LinearLayout, so a root of another type ends in a ClassCastException, and
   * only after all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id is the snake_case form of its name, such as
   * btv_confirm here. Fields are final and set once by the constructor, so a binding never points
   * at a different view later.
   */
  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final BorderTextView btvPunishment;

  @NonNull
  public final BorderTextView btvReward;

  /**
   * Declared as EditText, so bind throws a ClassCastException rather than the missing-view error
   * if a view under et_amount exists but is of some other type.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flAddAttachment;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivState;

  /**
   * The four line fields are typed as plain View, so any widget under those ids satisfies them and
   * only its presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View linePhotoAdd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llBonusMalusSwitch;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llRuleTotal;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView recyclePhotoAdd;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final RecyclerView rvCheckRule;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountIco;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyTitle;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvPhotoAdd;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvRewardPunishmentType;

  @NonNull
  public final TextView tvRuleNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceHint;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references.
   */
  private ActivityCreateRewardPunishmentBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull BorderTextView btvPunishment,
      @NonNull BorderTextView btvReward, @NonNull EditText etAmount, @NonNull EditText etInput,
      @NonNull FrameLayout flAddAttachment, @NonNull ImageView ivClean, @NonNull ImageView ivState,
      @NonNull View line, @NonNull View lineBottom, @NonNull View linePhotoAdd,
      @NonNull View lineTop, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llBonusMalusSwitch, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llFilter, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llRule, @NonNull LinearLayout llRuleTotal,
      @NonNull LinearLayout llSource, @NonNull LinearLayout llStore,
      @NonNull RecyclerView recyclePhotoAdd, @NonNull RecyclerView rvAttachment,
      @NonNull RecyclerView rvCheckRule, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAmountIco, @NonNull TextView tvCheck, @NonNull TextView tvCheckTitle,
      @NonNull TextView tvCopy, @NonNull TextView tvCopyTitle, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvNum, @NonNull TextView tvPerson, @NonNull TextView tvPersonTitle,
      @NonNull TextView tvPhotoAdd, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvRewardPunishmentType, @NonNull TextView tvRuleNum,
      @NonNull TextView tvSource, @NonNull TextView tvSourceHint, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.btvPunishment = btvPunishment;
    this.btvReward = btvReward;
    this.etAmount = etAmount;
    this.etInput = etInput;
    this.flAddAttachment = flAddAttachment;
    this.ivClean = ivClean;
    this.ivState = ivState;
    this.line = line;
    this.lineBottom = lineBottom;
    this.linePhotoAdd = linePhotoAdd;
    this.lineTop = lineTop;
    this.llAttachment = llAttachment;
    this.llBonusMalusSwitch = llBonusMalusSwitch;
    this.llCheck = llCheck;
    this.llCopy = llCopy;
    this.llFilter = llFilter;
    this.llPerson = llPerson;
    this.llRule = llRule;
    this.llRuleTotal = llRuleTotal;
    this.llSource = llSource;
    this.llStore = llStore;
    this.recyclePhotoAdd = recyclePhotoAdd;
    this.rvAttachment = rvAttachment;
    this.rvCheckRule = rvCheckRule;
    this.scrollView = scrollView;
    this.tvAmountIco = tvAmountIco;
    this.tvCheck = tvCheck;
    this.tvCheckTitle = tvCheckTitle;
    this.tvCopy = tvCopy;
    this.tvCopyTitle = tvCopyTitle;
    this.tvMaxAmount = tvMaxAmount;
    this.tvNum = tvNum;
    this.tvPerson = tvPerson;
    this.tvPersonTitle = tvPersonTitle;
    this.tvPhotoAdd = tvPhotoAdd;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRewardPunishmentType = tvRewardPunishmentType;
    this.tvRuleNum = tvRuleNum;
    this.tvSource = tvSource;
    this.tvSourceHint = tvSourceHint;
    this.tvStore = tvStore;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so changes to it act on the live
   * view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller has to place getRoot()
   * itself.
   */
  @NonNull
  public static ActivityCreateRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, because attachToRoot is passed as
   * false. The root is added by hand when attachToParent is true, and that case needs a non-null
   * parent since addView is called on it directly.
   */
  @NonNull
  public static ActivityCreateRewardPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_reward_punishment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it is already inside the parent when bind checks
      // its children or throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is this layout's root. The result is either a
   * binding with every field set or an exception.
   */
  @NonNull
  public static ActivityCreateRewardPunishmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block turns each failed lookup into a jump straight to the error code after it.
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.btv_confirm;
      // findChildViewById searches beneath rootView. If an id occurs more than once, only the
      // first view the search reaches is bound.
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.btv_punishment;
      BorderTextView btvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (btvPunishment == null) {
        break missingId;
      }

      id = R.id.btv_reward;
      BorderTextView btvReward = ViewBindings.findChildViewById(rootView, id);
      if (btvReward == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_add_attachment;
      FrameLayout flAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAddAttachment == null) {
        break missingId;
      }

      // Lookup order decides which id is named when several are missing. For example, with both
      // iv_clean and tv_store absent, this check breaks first, the message names iv_clean, and
      // tv_store is never looked up.
      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_photo_add;
      View linePhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (linePhotoAdd == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_bonus_malus_switch;
      LinearLayout llBonusMalusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llBonusMalusSwitch == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_rule_total;
      LinearLayout llRuleTotal = ViewBindings.findChildViewById(rootView, id);
      if (llRuleTotal == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.recycle_photo_add;
      RecyclerView recyclePhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyclePhotoAdd == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.rv_check_rule;
      RecyclerView rvCheckRule = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckRule == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount_ico;
      TextView tvAmountIco = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountIco == null) {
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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_title;
      TextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_title;
      TextView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_add;
      TextView tvPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAdd == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_punishment_type;
      TextView tvRewardPunishmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPunishmentType == null) {
        break missingId;
      }

      id = R.id.tv_rule_num;
      TextView tvRuleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleNum == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_hint;
      TextView tvSourceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceHint == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The root cast happens here, last, so a wrong
      // root type is reported after the children are found rather than before.
      return new ActivityCreateRewardPunishmentBinding((LinearLayout) rootView, btvConfirm,
          btvPunishment, btvReward, etAmount, etInput, flAddAttachment, ivClean, ivState, line,
          lineBottom, linePhotoAdd, lineTop, llAttachment, llBonusMalusSwitch, llCheck, llCopy,
          llFilter, llPerson, llRule, llRuleTotal, llSource, llStore, recyclePhotoAdd, rvAttachment,
          rvCheckRule, scrollView, tvAmountIco, tvCheck, tvCheckTitle, tvCopy, tvCopyTitle,
          tvMaxAmount, tvNum, tvPerson, tvPersonTitle, tvPhotoAdd, tvRemarkTitle,
          tvRewardPunishmentType, tvRuleNum, tvSource, tvSourceHint, tvStore);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If fl_add_attachment
    // were the missing child, the message would read "Missing required view with ID:
    // <package>:id/fl_add_attachment".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object is built, so no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
