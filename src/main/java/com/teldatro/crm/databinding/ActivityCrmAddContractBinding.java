/*
 * Binds the activity_crm_add_contract layout, rooted at a RelativeLayout, to typed fields for
 * twenty-four views found by id. inflate builds the tree from the layout and hands it to bind.
 * bind searches each id under the root, stops at the first one not found and throws, and otherwise
 * passes every view to the private constructor. Stages one to five each get three fields, a Point
 * TextView, a Str TextView and a plain View. Callers reach them one by one, because the binding
 * gathers them into no array or list.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and points
 * into one inflated tree.
 */
public final class ActivityCrmAddContractBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  /**
   * The fifteen stage fields are named by stage number and role, so code that walks all five
   * stages must name each field or gather them itself.
   */
  @NonNull
  public final TextView tvStage1Point;

  @NonNull
  public final TextView tvStage1Str;

  @NonNull
  public final TextView tvStage2Point;

  @NonNull
  public final TextView tvStage2Str;

  @NonNull
  public final TextView tvStage3Point;

  @NonNull
  public final TextView tvStage3Str;

  @NonNull
  public final TextView tvStage4Point;

  @NonNull
  public final TextView tvStage4Str;

  @NonNull
  public final TextView tvStage5Point;

  @NonNull
  public final TextView tvStage5Str;

  @NonNull
  public final TextView tvTemporary;

  @NonNull
  public final TextView tvTitle;

  /**
   * vStage1 to vStage5 are typed as plain View, so bind accepts any view class under those ids,
   * unlike the TextView fields, which need a TextView or subclass.
   */
  @NonNull
  public final View vStage1;

  @NonNull
  public final View vStage2;

  @NonNull
  public final View vStage3;

  @NonNull
  public final View vStage4;

  @NonNull
  public final View vStage5;

  /**
   * Assigns the references without null checks, relying on bind to have stopped before this call
   * if any lookup returned null.
   */
  private ActivityCrmAddContractBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPage, @NonNull ImageView ivBack, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llStage, @NonNull LinearLayout llTitle,
      @NonNull TextView tvNextStep, @NonNull TextView tvPreviousStep,
      @NonNull TextView tvStage1Point, @NonNull TextView tvStage1Str,
      @NonNull TextView tvStage2Point, @NonNull TextView tvStage2Str,
      @NonNull TextView tvStage3Point, @NonNull TextView tvStage3Str,
      @NonNull TextView tvStage4Point, @NonNull TextView tvStage4Str,
      @NonNull TextView tvStage5Point, @NonNull TextView tvStage5Str,
      @NonNull TextView tvTemporary, @NonNull TextView tvTitle, @NonNull View vStage1,
      @NonNull View vStage2, @NonNull View vStage3, @NonNull View vStage4, @NonNull View vStage5) {
    this.rootView = rootView;
    this.flPage = flPage;
    this.ivBack = ivBack;
    this.llBottomBtn = llBottomBtn;
    this.llStage = llStage;
    this.llTitle = llTitle;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
    this.tvStage1Point = tvStage1Point;
    this.tvStage1Str = tvStage1Str;
    this.tvStage2Point = tvStage2Point;
    this.tvStage2Str = tvStage2Str;
    this.tvStage3Point = tvStage3Point;
    this.tvStage3Str = tvStage3Str;
    this.tvStage4Point = tvStage4Point;
    this.tvStage4Str = tvStage4Str;
    this.tvStage5Point = tvStage5Point;
    this.tvStage5Str = tvStage5Str;
    this.tvTemporary = tvTemporary;
    this.tvTitle = tvTitle;
    this.vStage1 = vStage1;
    this.vStage2 = vStage2;
    this.vStage3 = vStage3;
    this.vStage4 = vStage4;
    this.vStage5 = vStage5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, narrowed from View to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent, when given, only supplies LayoutParams,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_crm_add_contract, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every lookup, so after a break it names the view that failed; reaching
    // the code after this block is only possible through a break, because the block ends in a
    // return.
    missingId: {
      // Lookups follow field order and only the first missing view is reported: with both fl_page
      // and v_stage_5 absent, the block breaks at fl_page and v_stage_5 is never searched.
      id = R.id.fl_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_stage;
      LinearLayout llStage = ViewBindings.findChildViewById(rootView, id);
      if (llStage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      // Resource ids keep an underscore before the stage digit that the field names drop, so
      // tv_stage_3_str is bound to tvStage3Str.
      id = R.id.tv_stage_1_point;
      TextView tvStage1Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage1Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_1_str;
      TextView tvStage1Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage1Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_2_point;
      TextView tvStage2Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_2_str;
      TextView tvStage2Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_3_point;
      TextView tvStage3Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage3Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_3_str;
      TextView tvStage3Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage3Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_4_point;
      TextView tvStage4Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage4Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_4_str;
      TextView tvStage4Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage4Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_5_point;
      TextView tvStage5Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage5Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_5_str;
      TextView tvStage5Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage5Str == null) {
        break missingId;
      }

      id = R.id.tv_temporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assigned to plain View, these lookups fail only when the id is absent, never because of
      // the view's class.
      id = R.id.v_stage_1;
      View vStage1 = ViewBindings.findChildViewById(rootView, id);
      if (vStage1 == null) {
        break missingId;
      }

      id = R.id.v_stage_2;
      View vStage2 = ViewBindings.findChildViewById(rootView, id);
      if (vStage2 == null) {
        break missingId;
      }

      id = R.id.v_stage_3;
      View vStage3 = ViewBindings.findChildViewById(rootView, id);
      if (vStage3 == null) {
        break missingId;
      }

      id = R.id.v_stage_4;
      View vStage4 = ViewBindings.findChildViewById(rootView, id);
      if (vStage4 == null) {
        break missingId;
      }

      id = R.id.v_stage_5;
      View vStage5 = ViewBindings.findChildViewById(rootView, id);
      if (vStage5 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root class fails here with a ClassCastException
      // even when all twenty-four views were found.
      return new ActivityCrmAddContractBinding((RelativeLayout) rootView, flPage, ivBack,
          llBottomBtn, llStage, llTitle, tvNextStep, tvPreviousStep, tvStage1Point, tvStage1Str,
          tvStage2Point, tvStage2Str, tvStage3Point, tvStage3Str, tvStage4Point, tvStage4Str,
          tvStage5Point, tvStage5Str, tvTemporary, tvTitle, vStage1, vStage2, vStage3, vStage4,
          vStage5);
    }
    // The resource name puts the missing view in the message, e.g. one ending in
    // ":id/tv_stage_2_point" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
