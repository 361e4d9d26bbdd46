/*
 * Binds new_circleprogress_view_layout, which holds a NewCircleprogressView together with several
 * text views and two nested LinearLayouts named percentage and score. The inflate overloads
 * inflate the layout without attaching it, optionally add it to parent, and call bind. bind
 * resolves nine child views by id in a fixed order, from circle_progress_fill_in_arc through
 * semicolon. At the first absent one it leaves the block and throws a NullPointerException with
 * that id's resource name. All nine must be found before the root is cast to LinearLayout and the
 * binding is built.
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
import com.teldatro.widget.newCicleProgressView.NewCircleprogressView;

public final class NewCircleprogressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircleprogressView circleProgressFillInArc;

  @NonNull
  public final TextView denominator;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView percent;

  /**
   * A container rather than a text view; the TextView named percent is a separate field.
   */
  @NonNull
  public final LinearLayout percentage;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final LinearLayout score;

  @NonNull
  public final TextView semicolon;

  private NewCircleprogressViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircleprogressView circleProgressFillInArc, @NonNull TextView denominator,
      @NonNull TextView member, @NonNull TextView number, @NonNull TextView percent,
      @NonNull LinearLayout percentage, @NonNull TextView progressTitle,
      @NonNull LinearLayout score, @NonNull TextView semicolon) {
    this.rootView = rootView;
    this.circleProgressFillInArc = circleProgressFillInArc;
    this.denominator = denominator;
    this.member = member;
    this.number = number;
    this.percent = percent;
    this.percentage = percentage;
    this.progressTitle = progressTitle;
    this.score = score;
    this.semicolon = semicolon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCircleprogressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCircleprogressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_circleprogress_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCircleprogressViewLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the throw after it can still read which lookup failed;
    // each step writes id before its search.
    int id;
    missingId: {
      id = R.id.circle_progress_fill_in_arc;
      // findChildViewById is generic, so the result takes the variable's type; a view with this id
      // but a different class would fail with ClassCastException here rather than reach the null
      // check.
      NewCircleprogressView circleProgressFillInArc = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressFillInArc == null) {
        break missingId;
      }

      id = R.id.denominator;
      TextView denominator = ViewBindings.findChildViewById(rootView, id);
      if (denominator == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentage;
      LinearLayout percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.semicolon;
      TextView semicolon = ViewBindings.findChildViewById(rootView, id);
      if (semicolon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // TextView type, so swapping them would still compile but bind the wrong labels.
      return new NewCircleprogressViewLayoutBinding((LinearLayout) rootView,
          circleProgressFillInArc, denominator, member, number, percent, percentage, progressTitle,
          score, semicolon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
