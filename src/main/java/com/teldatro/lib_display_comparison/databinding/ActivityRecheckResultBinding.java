/*
 * Gives typed access to the root and 22 views of the activity_recheck_result layout, a
 * ConstraintLayout tree. Both inflate overloads funnel into bind, which walks the ids in a fixed
 * order, stops at the first view it cannot find and throws with that view's resource name. Only
 * when all 22 are present does it call the private constructor that fills the fields. The fields
 * are final and public, so screen code reads them directly after a single bind and cannot swap a
 * view out later.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.DrawableCenterTextView;

public final class ActivityRecheckResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvActualShot;

  @NonNull
  public final BorderTextView btvLook;

  @NonNull
  public final BorderTextView btvShelfSwitch;

  @NonNull
  public final BorderTextView btvUnqualified;

  @NonNull
  public final CardView cardviewResult;

  @NonNull
  public final CardView cardviewStandard;

  /**
   * Declared as a LinearLayout, and bind looks it up as one, so the element with id csl_bottom
   * must be a LinearLayout or subclass or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout cslBottom;

  @NonNull
  public final ConstraintLayout cslShelfAndNum;

  /**
   * One of three RecyclerView fields; the others are flowRecycleview and recycleStandard, each
   * found under its own id, so the three can hold separate adapters.
   */
  @NonNull
  public final RecyclerView displayStandardRecycle;

  @NonNull
  public final FrameLayout flPhotoAndShelf;

  @NonNull
  public final RecyclerView flowRecycleview;

  @NonNull
  public final HorizontalScrollView hsvDisplayStandard;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivObscurationSwitch;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llObscuration;

  @NonNull
  public final RecyclerView recycleStandard;

  @NonNull
  public final RelativeLayout rlResultPhoto;

  /**
   * Typed only as ImageView, so the layout may use any ImageView subclass here but callers see
   * only the ImageView API.
   */
  @NonNull
  public final ImageView sdvResultPhoto;

  /**
   * tvPass and tvReject are both DrawableCenterTextView from com.teldatro.widget, not plain
   * TextView; a plain TextView in the layout under these ids would fail the assignment in bind.
   */
  @NonNull
  public final DrawableCenterTextView tvPass;

  @NonNull
  public final DrawableCenterTextView tvReject;

  @NonNull
  public final TextView tvStandardDescribe;

  /**
   * Only bind invokes this constructor, with arguments in the same order as the fields are
   * declared; keeping both orders aligned matters because several parameters share a type, e.g.
   * four BorderTextView values in a row that the compiler cannot tell apart if swapped.
   */
  private ActivityRecheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvActualShot, @NonNull BorderTextView btvLook,
      @NonNull BorderTextView btvShelfSwitch, @NonNull BorderTextView btvUnqualified,
      @NonNull CardView cardviewResult, @NonNull CardView cardviewStandard,
      @NonNull LinearLayout cslBottom, @NonNull ConstraintLayout cslShelfAndNum,
      @NonNull RecyclerView displayStandardRecycle, @NonNull FrameLayout flPhotoAndShelf,
      @NonNull RecyclerView flowRecycleview, @NonNull HorizontalScrollView hsvDisplayStandard,
      @NonNull ImageView ivAi, @NonNull ImageView ivObscurationSwitch,
      @NonNull LinearLayout llExplain, @NonNull LinearLayout llObscuration,
      @NonNull RecyclerView recycleStandard, @NonNull RelativeLayout rlResultPhoto,
      @NonNull ImageView sdvResultPhoto, @NonNull DrawableCenterTextView tvPass,
      @NonNull DrawableCenterTextView tvReject, @NonNull TextView tvStandardDescribe) {
    this.rootView = rootView;
    this.btvActualShot = btvActualShot;
    this.btvLook = btvLook;
    this.btvShelfSwitch = btvShelfSwitch;
    this.btvUnqualified = btvUnqualified;
    this.cardviewResult = cardviewResult;
    this.cardviewStandard = cardviewStandard;
    this.cslBottom = cslBottom;
    this.cslShelfAndNum = cslShelfAndNum;
    this.displayStandardRecycle = displayStandardRecycle;
    this.flPhotoAndShelf = flPhotoAndShelf;
    this.flowRecycleview = flowRecycleview;
    this.hsvDisplayStandard = hsvDisplayStandard;
    this.ivAi = ivAi;
    this.ivObscurationSwitch = ivObscurationSwitch;
    this.llExplain = llExplain;
    this.llObscuration = llObscuration;
    this.recycleStandard = recycleStandard;
    this.rlResultPhoto = rlResultPhoto;
    this.sdvResultPhoto = sdvResultPhoto;
    this.tvPass = tvPass;
    this.tvReject = tvReject;
    this.tvStandardDescribe = tvStandardDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the check below so
    // bind always receives the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_recheck_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block with id still set to the view just tried; e.g.
    // if cardview_result is absent, the block is left after the four BorderTextView lookups
    // succeed and id names cardview_result.
    missingId: {
      id = R.id.btv_actual_shot;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic result is cast to the declared type, so a view of another class throws
      // ClassCastException at this assignment rather than returning null.
      BorderTextView btvActualShot = ViewBindings.findChildViewById(rootView, id);
      if (btvActualShot == null) {
        break missingId;
      }

      id = R.id.btv_look;
      BorderTextView btvLook = ViewBindings.findChildViewById(rootView, id);
      if (btvLook == null) {
        break missingId;
      }

      id = R.id.btv_shelf_switch;
      BorderTextView btvShelfSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btvShelfSwitch == null) {
        break missingId;
      }

      id = R.id.btv_unqualified;
      BorderTextView btvUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (btvUnqualified == null) {
        break missingId;
      }

      id = R.id.cardview_result;
      CardView cardviewResult = ViewBindings.findChildViewById(rootView, id);
      if (cardviewResult == null) {
        break missingId;
      }

      id = R.id.cardview_standard;
      CardView cardviewStandard = ViewBindings.findChildViewById(rootView, id);
      if (cardviewStandard == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      LinearLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.csl_shelf_and_num;
      ConstraintLayout cslShelfAndNum = ViewBindings.findChildViewById(rootView, id);
      if (cslShelfAndNum == null) {
        break missingId;
      }

      id = R.id.display_standard_recycle;
      RecyclerView displayStandardRecycle = ViewBindings.findChildViewById(rootView, id);
      if (displayStandardRecycle == null) {
        break missingId;
      }

      id = R.id.fl_photo_and_shelf;
      FrameLayout flPhotoAndShelf = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoAndShelf == null) {
        break missingId;
      }

      id = R.id.flow_recycleview;
      RecyclerView flowRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (flowRecycleview == null) {
        break missingId;
      }

      id = R.id.hsv_display_standard;
      // The horizontal scroll view is required like every other view; bind has no optional
      // entries, so removing any of these ids from the layout makes every bind call throw.
      HorizontalScrollView hsvDisplayStandard = ViewBindings.findChildViewById(rootView, id);
      if (hsvDisplayStandard == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_obscuration_switch;
      ImageView ivObscurationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivObscurationSwitch == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_obscuration;
      LinearLayout llObscuration = ViewBindings.findChildViewById(rootView, id);
      if (llObscuration == null) {
        break missingId;
      }

      id = R.id.recycle_standard;
      RecyclerView recycleStandard = ViewBindings.findChildViewById(rootView, id);
      if (recycleStandard == null) {
        break missingId;
      }

      id = R.id.rl_result_photo;
      RelativeLayout rlResultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlResultPhoto == null) {
        break missingId;
      }

      id = R.id.sdv_result_photo;
      ImageView sdvResultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvResultPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      DrawableCenterTextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      DrawableCenterTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_standard_describe;
      TextView tvStandardDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDescribe == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityRecheckResultBinding((ConstraintLayout) rootView, btvActualShot, btvLook,
          btvShelfSwitch, btvUnqualified, cardviewResult, cardviewStandard, cslBottom,
          cslShelfAndNum, displayStandardRecycle, flPhotoAndShelf, flowRecycleview,
          hsvDisplayStandard, ivAi, ivObscurationSwitch, llExplain, llObscuration, recycleStandard,
          rlResultPhoto, sdvResultPhoto, tvPass, tvReject, tvStandardDescribe);
    }
    // Converts the int id into its resource name for the message, so the thrown
    // NullPointerException names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
