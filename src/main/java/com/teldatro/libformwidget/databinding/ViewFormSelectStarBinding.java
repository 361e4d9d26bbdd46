/*
 * Binds the view_form_select_star layout, holding five star image views plus a root row, flag and
 * title text views and a divider. inflate creates the tree and passes it to bind, which resolves
 * the nine children strictly in the order star 1 to star 5, then ll_root, tv_flag, tv_title and
 * v_divider. The holder is built only when every lookup succeeds, and getRoot returns the same
 * LinearLayout the children were found under. Code that drives the stars reads the five ivStar
 * fields directly; the order in which they are looked up has no effect on the result, only on
 * which missing id is reported.
 */
package com.teldatro.libformwidget.databinding;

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

import com.teldatro.libformwidget.R;

public final class ViewFormSelectStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five star fields are distinct ImageView references; nothing here groups them, so callers
   * handling all stars must address each field by its own name.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so callers cannot assemble a holder from unrelated views; bind is the only caller.
   */
  private ViewFormSelectStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull LinearLayout llRoot, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llRoot = llRoot;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormSelectStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root keeps no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormSelectStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent shape layout parameters
    // while deferring the actual add to addView below.
    View root = inflater.inflate(R.layout.view_form_select_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormSelectStarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out with id still holding the id just tried. For example, if
    // iv_star_3 is missing, stars 1 and 2 are found, id becomes R.id.iv_star_3, and the exception
    // names that id; stars 4 and 5 and the rest are never looked up.
    missingId: {
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new ViewFormSelectStarBinding((LinearLayout) rootView, ivStar1, ivStar2, ivStar3,
          ivStar4, ivStar5, llRoot, tvFlag, tvTitle, vDivider);
    }
    // Reached only via a break; getResourceName renders id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
