/*
 * Binds the sixteen required child views of the fragment_pending_new layout, whose root is a
 * RelativeLayout, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called directly on an existing root. bind checks each id in a
 * fixed order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class FragmentPendingNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the field's type fixes the cast that bind makes on the root it
   * receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flResponsible;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivDate;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineCopy;

  @NonNull
  public final View lineResponsible;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llResponsible;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopOne;

  @NonNull
  public final RelativeLayout rlTopTwo;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvResponsible;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every argument has
   * passed its null check.
   */
  private FragmentPendingNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCopy,
      @NonNull FrameLayout flResponsible, @NonNull ImageView ivBatch, @NonNull ImageView ivDate,
      @NonNull View lineCopy, @NonNull View lineResponsible, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llResponsible, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopOne, @NonNull RelativeLayout rlTopTwo, @NonNull TextView tvCancle,
      @NonNull TextView tvCopy, @NonNull TextView tvFinish, @NonNull TextView tvResponsible,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCopy = flCopy;
    this.flResponsible = flResponsible;
    this.ivBatch = ivBatch;
    this.ivDate = ivDate;
    this.lineCopy = lineCopy;
    this.lineResponsible = lineResponsible;
    this.llCopy = llCopy;
    this.llResponsible = llResponsible;
    this.rlTop = rlTop;
    this.rlTopOne = rlTopOne;
    this.rlTopTwo = rlTopTwo;
    this.tvCancle = tvCancle;
    this.tvCopy = tvCopy;
    this.tvFinish = tvFinish;
    this.tvResponsible = tvResponsible;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then carries no layout
   * params from a container.
   */
  @NonNull
  public static FragmentPendingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root and not the parent;
    // a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pending_new, parent, false);
    // Passing true with a null parent fails on this addView call, so a parent must be given
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingNewBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block to the throw below, and id keeps the
    // value that failed, so later ids are never checked.
    missingId: {
      id = R.id.fl_copy;
      FrameLayout flCopy = ViewBindings.findChildViewById(rootView, id);
      if (flCopy == null) {
        break missingId;
      }

      id = R.id.fl_responsible;
      FrameLayout flResponsible = ViewBindings.findChildViewById(rootView, id);
      if (flResponsible == null) {
        break missingId;
      }

      id = R.id.iv_batch;
      ImageView ivBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivBatch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.line_copy;
      // A View lookup accepts any view type, so this check fails only when the id is absent, never
      // because of the element's class.
      View lineCopy = ViewBindings.findChildViewById(rootView, id);
      if (lineCopy == null) {
        break missingId;
      }

      id = R.id.line_responsible;
      View lineResponsible = ViewBindings.findChildViewById(rootView, id);
      if (lineResponsible == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_responsible;
      LinearLayout llResponsible = ViewBindings.findChildViewById(rootView, id);
      if (llResponsible == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_one;
      RelativeLayout rlTopOne = ViewBindings.findChildViewById(rootView, id);
      if (rlTopOne == null) {
        break missingId;
      }

      id = R.id.rl_top_two;
      RelativeLayout rlTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_responsible;
      TextView tvResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsible == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. A root that is not a RelativeLayout fails
      // at this cast with a ClassCastException instead of the missing-id error.
      return new FragmentPendingNewBinding((RelativeLayout) rootView, flCopy, flResponsible,
          ivBatch, ivDate, lineCopy, lineResponsible, llCopy, llResponsible, rlTop, rlTopOne,
          rlTopTwo, tvCancle, tvCopy, tvFinish, tvResponsible, tvTitle);
    }
    // Resolves the failing id to its resource name, so the exception text identifies the absent
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
