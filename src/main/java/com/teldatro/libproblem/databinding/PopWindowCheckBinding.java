/*
 * Binds pop_window_check, a FrameLayout tree with nine required children. Their ids fall into
 * three groups, all, part and turned on, and each group has an iv, an ll and a tv view. inflate
 * creates the tree and hands the root to bind. bind resolves the nine ids in a fixed order and
 * either returns a binding holding every view or throws naming the first one not found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Nine public final fields are filled once by the private constructor. Only bind calls that
 * constructor, and only after every lookup has returned a view.
 */
public final class PopWindowCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind searches by type and then by group: the three ImageViews, then the three LinearLayouts,
   * then the three TextViews.
   */
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivPart;

  @NonNull
  public final ImageView ivTurnedOn;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llPart;

  @NonNull
  public final LinearLayout llTurnedOn;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvTurnedOn;

  /**
   * Argument order follows the lookup order in bind, not any grouping by row.
   */
  private PopWindowCheckBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivPart, @NonNull ImageView ivTurnedOn, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llPart, @NonNull LinearLayout llTurnedOn, @NonNull TextView tvAll,
      @NonNull TextView tvPart, @NonNull TextView tvTurnedOn) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivPart = ivPart;
    this.ivTurnedOn = ivTurnedOn;
    this.llAll = llAll;
    this.llPart = llPart;
    this.llTurnedOn = llTurnedOn;
    this.tvAll = tvAll;
    this.tvPart = tvPart;
    this.tvTurnedOn = tvTurnedOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater; attaching happens below through addView
    // when the flag is true.
    View root = inflater.inflate(R.layout.pop_window_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCheckBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Nine sequential lookups mean an error only ever names the first gap in this order. For
    // example, if ll_part and tv_all are both missing, the message names ll_part, because ll_part
    // is searched fifth and tv_all seventh.
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_part;
      ImageView ivPart = ViewBindings.findChildViewById(rootView, id);
      if (ivPart == null) {
        break missingId;
      }

      id = R.id.iv_turned_on;
      ImageView ivTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnedOn == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_part;
      LinearLayout llPart = ViewBindings.findChildViewById(rootView, id);
      if (llPart == null) {
        break missingId;
      }

      id = R.id.ll_turned_on;
      LinearLayout llTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (llTurnedOn == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_turned_on;
      TextView tvTurnedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnedOn == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException here
      // instead of the missing-view exception.
      return new PopWindowCheckBinding((FrameLayout) rootView, ivAll, ivPart, ivTurnedOn, llAll,
          llPart, llTurnedOn, tvAll, tvPart, tvTurnedOn);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
