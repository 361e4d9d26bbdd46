/*
 * Binds the views of the fragment_customer_base__info layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads inflate the layout and pass its root to bind, which
 * checks the twenty-two required ids one by one and calls the private constructor only when all
 * are present. The first missing id stops the checks and is reported by name in a
 * NullPointerException, so no field of a built binding is null. Unlike FragmentCrmWorkBinding
 * there are no nested bindings and the root does not double as a named field.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Instances come only from bind; each field references a view inside the tree rooted at rootView
 * and never changes after construction.
 */
public final class FragmentCustomerBaseInfoBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image and text fields are looked up in bind by their snake_case ids, in the same order
   * they are declared here.
   */
  @NonNull
  public final ImageView ivTrainingAccountCopy;

  @NonNull
  public final ImageView ivTrainingAccountEdit;

  @NonNull
  public final ImageView ivTrainingPasswordCopy;

  @NonNull
  public final ImageView ivTrainingPasswordVisible;

  @NonNull
  public final LinearLayout llDetailTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrandTop;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCrmPayer;

  @NonNull
  public final TextView tvCustomerLevel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerSource;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvIndustryTop;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvTaxpayerRegistrationNumber;

  @NonNull
  public final TextView tvTrainingAccount;

  @NonNull
  public final TextView tvTrainingAccountPassword;

  /**
   * Only stores its arguments; nullness of every view was already checked in bind.
   */
  private FragmentCustomerBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrainingAccountCopy, @NonNull ImageView ivTrainingAccountEdit,
      @NonNull ImageView ivTrainingPasswordCopy, @NonNull ImageView ivTrainingPasswordVisible,
      @NonNull LinearLayout llDetailTop, @NonNull TextView tvAddress, @NonNull TextView tvBrandTop,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreator, @NonNull TextView tvCrmPayer,
      @NonNull TextView tvCustomerLevel, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerSource, @NonNull TextView tvCustomerType,
      @NonNull TextView tvFunction, @NonNull TextView tvIndustryTop, @NonNull TextView tvNote,
      @NonNull TextView tvPayType, @NonNull TextView tvShopCount,
      @NonNull TextView tvTaxpayerRegistrationNumber, @NonNull TextView tvTrainingAccount,
      @NonNull TextView tvTrainingAccountPassword) {
    this.rootView = rootView;
    this.ivTrainingAccountCopy = ivTrainingAccountCopy;
    this.ivTrainingAccountEdit = ivTrainingAccountEdit;
    this.ivTrainingPasswordCopy = ivTrainingPasswordCopy;
    this.ivTrainingPasswordVisible = ivTrainingPasswordVisible;
    this.llDetailTop = llDetailTop;
    this.tvAddress = tvAddress;
    this.tvBrandTop = tvBrandTop;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCrmPayer = tvCrmPayer;
    this.tvCustomerLevel = tvCustomerLevel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerSource = tvCustomerSource;
    this.tvCustomerType = tvCustomerType;
    this.tvFunction = tvFunction;
    this.tvIndustryTop = tvIndustryTop;
    this.tvNote = tvNote;
    this.tvPayType = tvPayType;
    this.tvShopCount = tvShopCount;
    this.tvTaxpayerRegistrationNumber = tvTaxpayerRegistrationNumber;
    this.tvTrainingAccount = tvTrainingAccount;
    this.tvTrainingAccountPassword = tvTrainingAccountPassword;
  }

  /**
   * Returns the root typed as LinearLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params while attachToRoot stays false; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_base__info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Checks ids under rootView in declared order; if both tv_note and tv_shop_count were missing,
   * only tv_note would be named, since it is checked first. The cast of rootView to LinearLayout
   * happens last, after every lookup.
   */
  @NonNull
  public static FragmentCustomerBaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_training_account_copy;
      ImageView ivTrainingAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingAccountCopy == null) {
        break missingId;
      }

      id = R.id.iv_training_account_edit;
      ImageView ivTrainingAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingAccountEdit == null) {
        break missingId;
      }

      id = R.id.iv_training_password_copy;
      ImageView ivTrainingPasswordCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingPasswordCopy == null) {
        break missingId;
      }

      id = R.id.iv_training_password_visible;
      ImageView ivTrainingPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingPasswordVisible == null) {
        break missingId;
      }

      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brand_top;
      TextView tvBrandTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTop == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_crm_payer;
      TextView tvCrmPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPayer == null) {
        break missingId;
      }

      id = R.id.tv_customer_level;
      TextView tvCustomerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLevel == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_source;
      TextView tvCustomerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSource == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_industry_top;
      TextView tvIndustryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTop == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_registration_number;
      TextView tvTaxpayerRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_training_account;
      TextView tvTrainingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingAccount == null) {
        break missingId;
      }

      id = R.id.tv_training_account_password;
      TextView tvTrainingAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingAccountPassword == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups found a view; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new FragmentCustomerBaseInfoBinding((LinearLayout) rootView, ivTrainingAccountCopy,
          ivTrainingAccountEdit, ivTrainingPasswordCopy, ivTrainingPasswordVisible, llDetailTop,
          tvAddress, tvBrandTop, tvCreateTime, tvCreator, tvCrmPayer, tvCustomerLevel,
          tvCustomerName, tvCustomerSource, tvCustomerType, tvFunction, tvIndustryTop, tvNote,
          tvPayType, tvShopCount, tvTaxpayerRegistrationNumber, tvTrainingAccount,
          tvTrainingAccountPassword);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, so the message
    // can name, for example, id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller holds either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
