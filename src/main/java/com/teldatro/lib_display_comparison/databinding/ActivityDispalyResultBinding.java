/*
 * Binds the activity_dispaly_result layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up 23 required child views by id and passes them with the root to the
 * private constructor. Because only bind can call the constructor, every public field is a
 * non-null reference to a view of that layout. A missing view makes bind throw
 * NullPointerException naming the first absent id. A root that is not a ConstraintLayout fails the
 * cast when the binding is created.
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

public final class ActivityDispalyResultBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the alphabetical order of their ids, the same order in which bind looks them up
   * and the constructor takes them.
   */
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

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ConstraintLayout cslShelfAndNum;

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

  @NonNull
  public final ImageView sdvResultPhoto;

  @NonNull
  public final TextView tvIdentifyMistake;

  @NonNull
  public final TextView tvStandardDescribe;

  @NonNull
  public final TextView tvSubmitInspection;

  @NonNull
  public final TextView tvTakePhotoRestart;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityDispalyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvActualShot, @NonNull BorderTextView btvLook,
      @NonNull BorderTextView btvShelfSwitch, @NonNull BorderTextView btvUnqualified,
      @NonNull CardView cardviewResult, @NonNull CardView cardviewStandard,
      @NonNull ConstraintLayout cslBottom, @NonNull ConstraintLayout cslShelfAndNum,
      @NonNull RecyclerView displayStandardRecycle, @NonNull FrameLayout flPhotoAndShelf,
      @NonNull RecyclerView flowRecycleview, @NonNull HorizontalScrollView hsvDisplayStandard,
      @NonNull ImageView ivAi, @NonNull ImageView ivObscurationSwitch,
      @NonNull LinearLayout llExplain, @NonNull LinearLayout llObscuration,
      @NonNull RecyclerView recycleStandard, @NonNull RelativeLayout rlResultPhoto,
      @NonNull ImageView sdvResultPhoto, @NonNull TextView tvIdentifyMistake,
      @NonNull TextView tvStandardDescribe, @NonNull TextView tvSubmitInspection,
      @NonNull TextView tvTakePhotoRestart) {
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
    this.tvIdentifyMistake = tvIdentifyMistake;
    this.tvStandardDescribe = tvStandardDescribe;
    this.tvSubmitInspection = tvSubmitInspection;
    this.tvTakePhotoRestart = tvTakePhotoRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispalyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispalyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params suited to
    // that parent; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_dispaly_result, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so a failing bind still leaves it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispalyResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step assigns id first and breaks out on null, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btv_actual_shot;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root view would not be found.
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
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.csl_shelf_and_num;
      ConstraintLayout cslShelfAndNum = ViewBindings.findChildViewById(rootView, id);
      if (cslShelfAndNum == null) {
        break missingId;
      }

      id = R.id.display_standard_recycle;
      // The lookup result is cast to the declared type at assignment, so a view with this id but
      // another type fails with ClassCastException rather than the missing-id message.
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

      id = R.id.tv_identify_mistake;
      TextView tvIdentifyMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyMistake == null) {
        break missingId;
      }

      id = R.id.tv_standard_describe;
      TextView tvStandardDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDescribe == null) {
        break missingId;
      }

      id = R.id.tv_submit_inspection;
      TextView tvSubmitInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInspection == null) {
        break missingId;
      }

      id = R.id.tv_take_photo_restart;
      TextView tvTakePhotoRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoRestart == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDispalyResultBinding((ConstraintLayout) rootView, btvActualShot, btvLook,
          btvShelfSwitch, btvUnqualified, cardviewResult, cardviewStandard, cslBottom,
          cslShelfAndNum, displayStandardRecycle, flPhotoAndShelf, flowRecycleview,
          hsvDisplayStandard, ivAi, ivObscurationSwitch, llExplain, llObscuration, recycleStandard,
          rlResultPhoto, sdvResultPhoto, tvIdentifyMistake, tvStandardDescribe, tvSubmitInspection,
          tvTakePhotoRestart);
    }
    // Turns the failing numeric id into its full resource name, so a missing tv_submit_inspection
    // is reported in the package:id/tv_submit_inspection form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind get no compile-time signal; it fires
    // as soon as bind meets a view tree lacking one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
