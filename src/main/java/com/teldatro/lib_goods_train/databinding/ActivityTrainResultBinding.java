/*
 * Wraps the views of the activity_train_result layout in final typed fields. The inflate overloads
 * create the tree, optionally add it to a parent, and delegate to bind, which finds twelve child
 * views by id and passes them with the root to the private constructor. Besides platform and
 * AndroidX widgets, the layout has to supply a ScanAnimationView for scan_view and a
 * ThreeGradientTextView for iv_try, since those lookups are typed to those classes. Any missing id
 * ends bind with a NullPointerException that names it, so a returned object never has a null
 * field.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.animation.ScanAnimationView;
import com.teldatro.widget.gradientText.ThreeGradientTextView;

public final class ActivityTrainResultBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslOperation;

  @NonNull
  public final ConstraintLayout cslRecognition;

  @NonNull
  public final CardView cvRecognition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivGoods;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ThreeGradientTextView ivTry;

  @NonNull
  public final ScanAnimationView scanView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistinguish;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvScheduledTime;

  /**
   * Private; bind is the only caller and has already verified every argument.
   */
  private ActivityTrainResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslOperation, @NonNull ConstraintLayout cslRecognition,
      @NonNull CardView cvRecognition, @NonNull ImageView ivBack,
      @NonNull ImageFilterView ivGoods, @NonNull ImageView ivState,
      @NonNull ThreeGradientTextView ivTry, @NonNull ScanAnimationView scanView,
      @NonNull TextView tvContent, @NonNull TextView tvDistinguish, @NonNull TextView tvOperation,
      @NonNull TextView tvScheduledTime) {
    this.rootView = rootView;
    this.cslOperation = cslOperation;
    this.cslRecognition = cslRecognition;
    this.cvRecognition = cvRecognition;
    this.ivBack = ivBack;
    this.ivGoods = ivGoods;
    this.ivState = ivState;
    this.ivTry = ivTry;
    this.scanView = scanView;
    this.tvContent = tvContent;
    this.tvDistinguish = tvDistinguish;
    this.tvOperation = tvOperation;
    this.tvScheduledTime = tvScheduledTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; passing true for attachToRoot would make inflate
    // return the parent rather than the inflated root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the failing id, e.g. if iv_goods
    // is absent, the four lookups before it succeeded, none after it run, and the exception names
    // iv_goods.
    missingId: {
      id = R.id.csl_operation;
      ConstraintLayout cslOperation = ViewBindings.findChildViewById(rootView, id);
      if (cslOperation == null) {
        break missingId;
      }

      id = R.id.csl_recognition;
      ConstraintLayout cslRecognition = ViewBindings.findChildViewById(rootView, id);
      if (cslRecognition == null) {
        break missingId;
      }

      id = R.id.cv_recognition;
      CardView cvRecognition = ViewBindings.findChildViewById(rootView, id);
      if (cvRecognition == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageFilterView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_try;
      ThreeGradientTextView ivTry = ViewBindings.findChildViewById(rootView, id);
      if (ivTry == null) {
        break missingId;
      }

      id = R.id.scan_view;
      // The lookup's type comes from this declaration; a view with this id that is not a
      // ScanAnimationView throws ClassCastException instead of reaching the null check.
      ScanAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distinguish;
      TextView tvDistinguish = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinguish == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_time;
      TextView tvScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledTime == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast needs the top-level view to be a
      // LinearLayout.
      return new ActivityTrainResultBinding((LinearLayout) rootView, cslOperation, cslRecognition,
          cvRecognition, ivBack, ivGoods, ivState, ivTry, scanView, tvContent, tvDistinguish,
          tvOperation, tvScheduledTime);
    }
    // Resolves the failing numeric id to its package:id/name form so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
