/*
 * Binds the activity_pos_entry layout to twenty typed fields: the LinearLayout root plus nineteen
 * child views found by id. inflate builds the view tree, optionally adds it to a parent, and hands
 * the root to bind. bind alone calls the private constructor, and does so only after every lookup
 * has returned a view. Lookups run in the order of the fields below, and the first id that
 * resolves to nothing ends the search with a NullPointerException naming it.
 */
package com.teldatro.lib_pos.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.lib_pos.R;

public final class ActivityPosEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with id app_title must be that class or a subclass.
   * A plain TextView there would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView appTitle;

  @NonNull
  public final ImageView ivTips;

  /**
   * The three LinearLayout and three RelativeLayout child fields are bound as containers, so
   * callers can act on a whole group of child views through one reference. Their declared types
   * must match the XML just as strictly as the leaf views do.
   */
  @NonNull
  public final LinearLayout posDataLoadingLayout;

  @NonNull
  public final LinearLayout posHandInputLayout;

  @NonNull
  public final TextView posHandInputText;

  @NonNull
  public final LinearLayout posNoDataLayout;

  @NonNull
  public final RelativeLayout posPosTimeLayout;

  @NonNull
  public final TextView posSaleMoney;

  @NonNull
  public final TextView posSaleNumber;

  @NonNull
  public final TextView posTime;

  @NonNull
  public final LottieAnimationView submitLoading;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvPersonAva;

  @NonNull
  public final TextView tvPersonResumeAva;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final RelativeLayout tvShopNameLayout;

  /**
   * Parameter order mirrors the field list, and bind passes the nineteen views positionally.
   * Reordering either side would still compile while silently swapping same-typed views, such as
   * the many TextViews.
   */
  private ActivityPosEntryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appTitle, @NonNull ImageView ivTips,
      @NonNull LinearLayout posDataLoadingLayout, @NonNull LinearLayout posHandInputLayout,
      @NonNull TextView posHandInputText, @NonNull LinearLayout posNoDataLayout,
      @NonNull RelativeLayout posPosTimeLayout, @NonNull TextView posSaleMoney,
      @NonNull TextView posSaleNumber, @NonNull TextView posTime,
      @NonNull LottieAnimationView submitLoading, @NonNull ImageButton titleBack,
      @NonNull ImageView toolbarRightImg, @NonNull TextView toolbarRightText,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvPersonAva,
      @NonNull TextView tvPersonResumeAva, @NonNull TextView tvShopName,
      @NonNull RelativeLayout tvShopNameLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ivTips = ivTips;
    this.posDataLoadingLayout = posDataLoadingLayout;
    this.posHandInputLayout = posHandInputLayout;
    this.posHandInputText = posHandInputText;
    this.posNoDataLayout = posNoDataLayout;
    this.posPosTimeLayout = posPosTimeLayout;
    this.posSaleMoney = posSaleMoney;
    this.posSaleNumber = posSaleNumber;
    this.posTime = posTime;
    this.submitLoading = submitLoading;
    this.titleBack = titleBack;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightText = toolbarRightText;
    this.topLayout = topLayout;
    this.tvPersonAva = tvPersonAva;
    this.tvPersonResumeAva = tvPersonResumeAva;
    this.tvShopName = tvShopName;
    this.tvShopNameLayout = tvShopNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is supplied, because inflating with true would
    // return the parent instead of the layout's own root, which bind could not use. The parent
    // only shapes the root's layout params. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pos_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a view missing, id still holds that view's id when control leaves the block. Example:
    // if pos_time and title_back are both absent, the search stops at pos_time, the tenth lookup,
    // and title_back is never tried.
    missingId: {
      id = R.id.app_title;
      AppCompatTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.pos_data_loading_layout;
      LinearLayout posDataLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (posDataLoadingLayout == null) {
        break missingId;
      }

      id = R.id.pos_hand_input_layout;
      LinearLayout posHandInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (posHandInputLayout == null) {
        break missingId;
      }

      id = R.id.pos_hand_input_text;
      TextView posHandInputText = ViewBindings.findChildViewById(rootView, id);
      if (posHandInputText == null) {
        break missingId;
      }

      id = R.id.pos_no_data_layout;
      LinearLayout posNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (posNoDataLayout == null) {
        break missingId;
      }

      id = R.id.pos_pos_time_layout;
      RelativeLayout posPosTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (posPosTimeLayout == null) {
        break missingId;
      }

      id = R.id.pos_sale_money;
      TextView posSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (posSaleMoney == null) {
        break missingId;
      }

      id = R.id.pos_sale_number;
      TextView posSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (posSaleNumber == null) {
        break missingId;
      }

      id = R.id.pos_time;
      TextView posTime = ViewBindings.findChildViewById(rootView, id);
      if (posTime == null) {
        break missingId;
      }

      id = R.id.submit_loading;
      LottieAnimationView submitLoading = ViewBindings.findChildViewById(rootView, id);
      if (submitLoading == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img;
      ImageView toolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_person_ava;
      TextView tvPersonAva = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAva == null) {
        break missingId;
      }

      id = R.id.tv_person_resume_ava;
      TextView tvPersonResumeAva = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonResumeAva == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name_layout;
      RelativeLayout tvShopNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNameLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityPosEntryBinding((LinearLayout) rootView, appTitle, ivTips,
          posDataLoadingLayout, posHandInputLayout, posHandInputText, posNoDataLayout,
          posPosTimeLayout, posSaleMoney, posSaleNumber, posTime, submitLoading, titleBack,
          toolbarRightImg, toolbarRightText, topLayout, tvPersonAva, tvPersonResumeAva, tvShopName,
          tvShopNameLayout);
    }
    // The local missingId can share its name with the block label because Java keeps labels in a
    // separate namespace. getResourceName converts the int id to its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the rule that no field of a returned
    // binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
