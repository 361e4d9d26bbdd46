/*
 * Binds the twelve required child views of the activity_pending_second layout, under a
 * LinearLayout root, to typed final fields. inflate builds the tree and passes its root to bind.
 * bind looks each ID up in a fixed order and builds the binding only if all of them are found;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.ExpandIconView;

public final class ActivityPendingSecondBinding implements ViewBinding {
  /**
   * The same view object given to bind, held as a LinearLayout because bind casts it; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView eivSort;

  /**
   * Held as a RelativeLayout although its ID begins with fl_; the field type, not the ID, decides
   * which methods callers get.
   */
  @NonNull
  public final RelativeLayout flManageBottom;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCombineRemove;

  @NonNull
  public final TextView tvCombineSelectAll;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind has checked every reference for null before calling it, so all the fields hold
   * non-null views.
   */
  private ActivityPendingSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView eivSort, @NonNull RelativeLayout flManageBottom,
      @NonNull ImageView ivBatch, @NonNull ImageView ivCancel, @NonNull LinearLayout llSort,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel, @NonNull TextView tvCombineRemove,
      @NonNull TextView tvCombineSelectAll, @NonNull TextView tvFinish, @NonNull TextView tvSort,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.eivSort = eivSort;
    this.flManageBottom = flManageBottom;
    this.ivBatch = ivBatch;
    this.ivCancel = ivCancel;
    this.llSort = llSort;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvCombineRemove = tvCombineRemove;
    this.tvCombineSelectAll = tvCombineSelectAll;
    this.tvFinish = tvFinish;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityPendingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attachment, if asked for, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pending_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingSecondBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    // The first null lookup breaks out of this block. For example, if both tv_cancel and tv_title
    // are absent, the error names tv_cancel because it is checked earlier.
    missingId: {
      id = R.id.eiv_sort;
      ExpandIconView eivSort = ViewBindings.findChildViewById(rootView, id);
      if (eivSort == null) {
        break missingId;
      }

      id = R.id.fl_manage_bottom;
      RelativeLayout flManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (flManageBottom == null) {
        break missingId;
      }

      id = R.id.iv_batch;
      ImageView ivBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivBatch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_combine_remove;
      TextView tvCombineRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineRemove == null) {
        break missingId;
      }

      id = R.id.tv_combine_select_all;
      TextView tvCombineSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, and the cast throws ClassCastException if
      // the root is not a LinearLayout. Same-typed arguments such as the six TextViews must stay
      // in the constructor's order, or they would bind to the wrong fields.
      return new ActivityPendingSecondBinding((LinearLayout) rootView, eivSort, flManageBottom,
          ivBatch, ivCancel, llSort, rlTop, tvCancel, tvCombineRemove, tvCombineSelectAll, tvFinish,
          tvSort, tvTitle);
    }
    // Converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
