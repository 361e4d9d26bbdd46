/*
 * Binds the views of the activity_cruise_shop_reward layout, whose root is a ConstraintLayout,
 * into one object with a typed field per view. Callers either go through inflate, which builds the
 * layout and hands its root to bind, or call bind directly with a root they already hold. bind
 * looks up twenty views by id under that root, and the private constructor only stores them, so an
 * instance exists only when every view was found. Once built, the fields are final and point at
 * the live views of that one inflated layout.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ScrollEditText;

public final class ActivityCruiseShopRewardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * bind received, so callers can set it as content or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgRewardView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatCheckedTextView btvPunishment;

  @NonNull
  public final AppCompatCheckedTextView btvReward;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageButton captureIv;

  @NonNull
  public final ImageButton captureTakePhotoIv;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView limitCharacterTv;

  @NonNull
  public final LinearLayout llBonusMalusSwitch;

  @NonNull
  public final ConstraintLayout llDescView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ScrollEditText scrollEditText;

  @NonNull
  public final ImageButton tempTakePhotoIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAmountIco;

  @NonNull
  public final TextView tvPicTip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the constructor stores the references and checks nothing itself.
   */
  private ActivityCruiseShopRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgRewardView, @NonNull View bgView,
      @NonNull AppCompatCheckedTextView btvPunishment, @NonNull AppCompatCheckedTextView btvReward,
      @NonNull TextView cancelTv, @NonNull ImageButton captureIv,
      @NonNull ImageButton captureTakePhotoIv, @NonNull View divider, @NonNull EditText etAmount,
      @NonNull ImageView ivClean, @NonNull TextView limitCharacterTv,
      @NonNull LinearLayout llBonusMalusSwitch, @NonNull ConstraintLayout llDescView,
      @NonNull RecyclerView recyclerView, @NonNull TextView saveTv,
      @NonNull ScrollEditText scrollEditText, @NonNull ImageButton tempTakePhotoIv,
      @NonNull TextView titleTv, @NonNull TextView tvAmountIco, @NonNull TextView tvPicTip) {
    this.rootView = rootView;
    this.bgRewardView = bgRewardView;
    this.bgView = bgView;
    this.btvPunishment = btvPunishment;
    this.btvReward = btvReward;
    this.cancelTv = cancelTv;
    this.captureIv = captureIv;
    this.captureTakePhotoIv = captureTakePhotoIv;
    this.divider = divider;
    this.etAmount = etAmount;
    this.ivClean = ivClean;
    this.limitCharacterTv = limitCharacterTv;
    this.llBonusMalusSwitch = llBonusMalusSwitch;
    this.llDescView = llDescView;
    this.recyclerView = recyclerView;
    this.saveTv = saveTv;
    this.scrollEditText = scrollEditText;
    this.tempTakePhotoIv = tempTakePhotoIv;
    this.titleTv = titleTv;
    this.tvAmountIco = tvAmountIco;
    this.tvPicTip = tvPicTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseShopRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater cannot resolve the root's layout attributes
    // against a container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseShopRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root from it. Passing
    // attachToRoot false makes inflate return the inflated root rather than the parent, which is
    // the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_cruise_shop_reward, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps a root view of activity_cruise_shop_reward to a binding, or throws. For example, if the
   * root holds every view except et_amount, the first eight lookups pass, the ninth breaks with id
   * set to R.id.et_amount, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityCruiseShopRewardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Setting id just before each lookup is what lets a break carry the right id. The fixed order
    // decides which view is reported when several are absent, and moving an assignment away from
    // its lookup would report the wrong one. Each lookup searches the views beneath rootView.
    missingId: {
      id = R.id.bg_reward_view;
      View bgRewardView = ViewBindings.findChildViewById(rootView, id);
      if (bgRewardView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btv_punishment;
      AppCompatCheckedTextView btvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (btvPunishment == null) {
        break missingId;
      }

      id = R.id.btv_reward;
      AppCompatCheckedTextView btvReward = ViewBindings.findChildViewById(rootView, id);
      if (btvReward == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.limit_character_tv;
      TextView limitCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv == null) {
        break missingId;
      }

      id = R.id.ll_bonus_malus_switch;
      LinearLayout llBonusMalusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llBonusMalusSwitch == null) {
        break missingId;
      }

      id = R.id.ll_desc_view;
      ConstraintLayout llDescView = ViewBindings.findChildViewById(rootView, id);
      if (llDescView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_amount_ico;
      TextView tvAmountIco = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountIco == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes the root is a
      // ConstraintLayout; any other root type fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityCruiseShopRewardBinding((ConstraintLayout) rootView, bgRewardView, bgView,
          btvPunishment, btvReward, cancelTv, captureIv, captureTakePhotoIv, divider, etAmount,
          ivClean, limitCharacterTv, llBonusMalusSwitch, llDescView, recyclerView, saveTv,
          scrollEditText, tempTakePhotoIv, titleTv, tvAmountIco, tvPicTip);
    }
    // getResourceName turns the int id left by the break into its package:type/name form, so the
    // message names the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for a layout that lacks a required view, and it reaches
    // callers of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
