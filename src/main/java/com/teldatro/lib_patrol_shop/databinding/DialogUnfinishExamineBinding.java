/*
 * Gives typed access to the eighteen child views of the dialog_unfinish_examine layout under a
 * ConstraintLayout root, including three BorderTextViews, a RecyclerView and matching ImageView,
 * LinearLayout and TextView trios named negative, qualified and unfit. inflate builds the tree and
 * passes it to bind, which resolves each child in a fixed order, throwing with the name of the
 * first missing id. Only when every lookup succeeds does bind call the private constructor, so
 * each public field of a returned binding refers to a view found in that one tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogUnfinishExamineBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind obtains it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three BorderTextView fields, with btvSubmit and undoneItemsBtn; their lookups cast to
   * BorderTextView, so a view of another class under those ids throws ClassCastException in bind.
   */
  @NonNull
  public final BorderTextView btvGoback;

  @NonNull
  public final BorderTextView btvSubmit;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivQualified;

  @NonNull
  public final ImageView ivUnfit;

  /**
   * ll_negative, ll_qualified and ll_unfit are each a LinearLayout sharing its name with one
   * ImageView and one TextView field, giving three parallel groups of three views.
   */
  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llQualified;

  @NonNull
  public final LinearLayout llUnfit;

  /**
   * Bound from the id recycle, the single RecyclerView this binding exposes.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfit;

  @NonNull
  public final BorderTextView undoneItemsBtn;

  /**
   * Called from bind alone, after all eighteen lookups succeeded, so no argument reaching it is
   * null.
   */
  private DialogUnfinishExamineBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvGoback, @NonNull BorderTextView btvSubmit,
      @NonNull ImageView ivNegative, @NonNull ImageView ivQualified, @NonNull ImageView ivUnfit,
      @NonNull LinearLayout llNegative, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llQualified, @NonNull LinearLayout llUnfit,
      @NonNull RecyclerView recycle, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvNegative, @NonNull TextView tvQualified, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUnfit,
      @NonNull BorderTextView undoneItemsBtn) {
    this.rootView = rootView;
    this.btvGoback = btvGoback;
    this.btvSubmit = btvSubmit;
    this.ivNegative = ivNegative;
    this.ivQualified = ivQualified;
    this.ivUnfit = ivUnfit;
    this.llNegative = llNegative;
    this.llOperation = llOperation;
    this.llQualified = llQualified;
    this.llUnfit = llUnfit;
    this.recycle = recycle;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvNegative = tvNegative;
    this.tvQualified = tvQualified;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnfit = tvUnfit;
    this.undoneItemsBtn = undoneItemsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnfinishExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnfinishExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets parent's layout params without being added; the
    // addView below adds it once when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_unfinish_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnfinishExamineBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run btv_goback through undone_items_btn in the order written; if ll_operation is the
    // first missing view, the six lookups before it succeed, id holds ll_operation at the break,
    // and the remaining eleven are skipped.
    missingId: {
      id = R.id.btv_goback;
      BorderTextView btvGoback = ViewBindings.findChildViewById(rootView, id);
      if (btvGoback == null) {
        break missingId;
      }

      id = R.id.btv_submit;
      BorderTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_qualified;
      ImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      id = R.id.iv_unfit;
      ImageView ivUnfit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfit == null) {
        break missingId;
      }

      id = R.id.ll_negative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_qualified;
      LinearLayout llQualified = ViewBindings.findChildViewById(rootView, id);
      if (llQualified == null) {
        break missingId;
      }

      id = R.id.ll_unfit;
      LinearLayout llUnfit = ViewBindings.findChildViewById(rootView, id);
      if (llUnfit == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_qualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfit;
      TextView tvUnfit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfit == null) {
        break missingId;
      }

      id = R.id.undone_items_btn;
      BorderTextView undoneItemsBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoneItemsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogUnfinishExamineBinding((ConstraintLayout) rootView, btvGoback, btvSubmit,
          ivNegative, ivQualified, ivUnfit, llNegative, llOperation, llQualified, llUnfit, recycle,
          tvContent1, tvContent2, tvNegative, tvQualified, tvTip, tvTitle, tvUnfit, undoneItemsBtn);
    }
    // The id left by the failed lookup is turned into its full resource name so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
