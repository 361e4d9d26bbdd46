/*
 * Binds the eight child views of the activity_recognition_failure layout to typed fields on a
 * RelativeLayout root. The inflate overloads produce the tree, and bind resolves each child by id
 * in declaration order. If every child is found, bind passes them all to the private constructor.
 * If one is absent, control jumps past the constructor and a NullPointerException names that id.
 * Callers therefore either get a complete binding or none at all.
 */
package com.teldatro.lib_display_than.databinding;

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

import com.teldatro.lib_display_than.R;
import com.teldatro.lib_display_than.widget.BoxImageView;

/**
 * Created only through bind; the final fields hold fixed references to views inside the bound
 * tree.
 */
public final class ActivityRecognitionFailureBinding implements ViewBinding {
  /**
   * The private root reference is exposed through getRoot, typed as RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BoxImageView ivBg;

  @NonNull
  public final LinearLayout llBottomThan;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llThanWarning;

  @NonNull
  public final TextView tvBottomBg;

  /**
   * llContent and llLayout are both RelativeLayouts, and llBottomThan and llThanWarning are both
   * LinearLayouts, so the argument order in bind must be kept in step with this signature.
   */
  private ActivityRecognitionFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull BoxImageView ivBg,
      @NonNull LinearLayout llBottomThan, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llThanWarning,
      @NonNull TextView tvBottomBg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llBottomThan = llBottomThan;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.llThanWarning = llThanWarning;
    this.tvBottomBg = tvBottomBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognitionFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no layout params are taken from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognitionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root and not the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recognition_failure, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognitionFailureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // The iv_bg view must be a BoxImageView or a subclass; any other type throws a
      // ClassCastException at this assignment.
      BoxImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_than;
      LinearLayout llBottomThan = ViewBindings.findChildViewById(rootView, id);
      if (llBottomThan == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_than_warning;
      LinearLayout llThanWarning = ViewBindings.findChildViewById(rootView, id);
      if (llThanWarning == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bg;
      TextView tvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is reached only after all eight lookups
      // succeed.
      return new ActivityRecognitionFailureBinding((RelativeLayout) rootView, flContainer, ivBack,
          ivBg, llBottomThan, llContent, llLayout, llThanWarning, tvBottomBg);
    }
    // Only a break from the block above leads here, so id holds the first value whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
