/*
 * Binds the circle_progress_dialog layout. inflate builds the tree and always hands it to bind,
 * which looks up six child views by id below the root. bind passes them, with the root cast to
 * LinearLayout, to the private constructor. A returned binding always holds every view, and a
 * missing id ends bind with an exception instead.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.newCicleProgressView.CircleProgressView;

public final class CircleProgressDialogBinding implements ViewBinding {
  /**
   * The same object as the view given to bind. It is cast to LinearLayout only after all six
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleProgressCurrentNumTv;

  @NonNull
  public final CircleProgressView circleProgressDialogCircleView;

  @NonNull
  public final TextView circleProgressSemicolonTv;

  @NonNull
  public final TextView circleProgressSummaryNumTv;

  @NonNull
  public final TextView progressDialogTitle;

  @NonNull
  public final LinearLayout score;

  private CircleProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleProgressCurrentNumTv,
      @NonNull CircleProgressView circleProgressDialogCircleView,
      @NonNull TextView circleProgressSemicolonTv, @NonNull TextView circleProgressSummaryNumTv,
      @NonNull TextView progressDialogTitle, @NonNull LinearLayout score) {
    this.rootView = rootView;
    this.circleProgressCurrentNumTv = circleProgressCurrentNumTv;
    this.circleProgressDialogCircleView = circleProgressDialogCircleView;
    this.circleProgressSemicolonTv = circleProgressSemicolonTv;
    this.circleProgressSummaryNumTv = circleProgressSummaryNumTv;
    this.progressDialogTitle = progressDialogTitle;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout attributes are not matched to a container and
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its type shape the root's layout params,
    // leaving the attach to the next step.
    View root = inflater.inflate(R.layout.circle_progress_dialog, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // id always holds the most recently attempted id, so the break leaves it naming the first view
    // not found. Lookups run in alphabetical order of field name. If circle_progress_semicolon_tv
    // and score are both missing, only circle_progress_semicolon_tv is reported.
    missingId: {
      id = R.id.circle_progress_current_num_tv;
      TextView circleProgressCurrentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressCurrentNumTv == null) {
        break missingId;
      }

      id = R.id.circle_progress_dialog_circle_view;
      // The lookup's result is assigned to CircleProgressView unchecked, so an element with this
      // id of any other class throws ClassCastException here rather than the missing-view
      // exception.
      CircleProgressView circleProgressDialogCircleView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressDialogCircleView == null) {
        break missingId;
      }

      id = R.id.circle_progress_semicolon_tv;
      TextView circleProgressSemicolonTv = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSemicolonTv == null) {
        break missingId;
      }

      id = R.id.circle_progress_summary_num_tv;
      TextView circleProgressSummaryNumTv = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSummaryNumTv == null) {
        break missingId;
      }

      id = R.id.progress_dialog_title;
      TextView progressDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTitle == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. A root that is not a LinearLayout fails at
      // this cast.
      return new CircleProgressDialogBinding((LinearLayout) rootView, circleProgressCurrentNumTv,
          circleProgressDialogCircleView, circleProgressSemicolonTv, circleProgressSummaryNumTv,
          progressDialogTitle, score);
    }
    // Runs only on the failure path and converts the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
