/*
 * Turns the activity_goods_mark_lib layout into an object with one typed field per required child
 * view. The inflate overloads create the view tree from the layout and pass its root to bind,
 * which looks each child up by id in a fixed order. bind constructs the binding only once all nine
 * children are found. A caller therefore receives either a fully populated binding or an exception
 * naming the first id that could not be found.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

/**
 * Holds final references into one inflated tree; the fields point at the live views, so text or
 * visibility set through them shows on screen.
 */
public final class ActivityGoodsMarkLibBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvShoot;

  @NonNull
  public final BorderTextView btvStandardNotReach;

  @NonNull
  public final ConstraintLayout cslReachStandard;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReachStandard;

  @NonNull
  public final TextView tvTrainFinish;

  private ActivityGoodsMarkLibBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvShoot, @NonNull BorderTextView btvStandardNotReach,
      @NonNull ConstraintLayout cslReachStandard, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvReachStandard,
      @NonNull TextView tvTrainFinish) {
    this.rootView = rootView;
    this.btvShoot = btvShoot;
    this.btvStandardNotReach = btvStandardNotReach;
    this.cslReachStandard = cslReachStandard;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvReachStandard = tvReachStandard;
    this.tvTrainFinish = tvTrainFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent the caller must attach the root itself, for
   * example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityGoodsMarkLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater and adds the root by hand, so the returned view
   * is the layout's own root and can be cast in bind. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityGoodsMarkLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_mark_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is itself a LinearLayout and whose subtree holds the listed ids; a root
   * of another type makes the cast at construction throw ClassCastException.
   */
  @NonNull
  public static ActivityGoodsMarkLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btv_shoot;
      BorderTextView btvShoot = ViewBindings.findChildViewById(rootView, id);
      if (btvShoot == null) {
        break missingId;
      }

      id = R.id.btv_standard_not_reach;
      BorderTextView btvStandardNotReach = ViewBindings.findChildViewById(rootView, id);
      if (btvStandardNotReach == null) {
        break missingId;
      }

      id = R.id.csl_reach_standard;
      ConstraintLayout cslReachStandard = ViewBindings.findChildViewById(rootView, id);
      if (cslReachStandard == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_reach_standard;
      TextView tvReachStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvReachStandard == null) {
        break missingId;
      }

      id = R.id.tv_train_finish;
      TextView tvTrainFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainFinish == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityGoodsMarkLibBinding((LinearLayout) rootView, btvShoot,
          btvStandardNotReach, cslReachStandard, llContent, llEmpty, progressBar, tvProgress,
          tvReachStandard, tvTrainFinish);
    }
    // The numeric id left by the break is turned into its full resource name, in the form
    // package:id/progress_bar when the progress bar is missing, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
