/*
 * Binds the views of the AI goods-add bottom dialog layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each of the twelve child views by id and calls the private constructor only
 * when all of them are found. A binding therefore always holds every view, with the root
 * LinearLayout reachable through getRoot.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.ThanGoodsView;

/**
 * AI识别选品后
 * */
public final class DialogBottomAiGoodsAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btnSubmitAudit;

  @NonNull
  public final ExpandIconView eivState;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final ThanGoodsView tgvCategory;

  @NonNull
  public final ThanGoodsView tgvGoodsBrand;

  @NonNull
  public final ThanGoodsView tgvGoodsName;

  @NonNull
  public final ThanGoodsView tgvPackaging;

  @NonNull
  public final ThanGoodsView tgvSpecification;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * as given and relies on bind having rejected nulls.
   */
  private DialogBottomAiGoodsAddBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btnSubmitAudit, @NonNull ExpandIconView eivState,
      @NonNull ImageView ivCancle, @NonNull LinearLayout llExplain, @NonNull LinearLayout llState,
      @NonNull RecyclerView recyView, @NonNull ThanGoodsView tgvCategory,
      @NonNull ThanGoodsView tgvGoodsBrand, @NonNull ThanGoodsView tgvGoodsName,
      @NonNull ThanGoodsView tgvPackaging, @NonNull ThanGoodsView tgvSpecification,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnSubmitAudit = btnSubmitAudit;
    this.eivState = eivState;
    this.ivCancle = ivCancle;
    this.llExplain = llExplain;
    this.llState = llState;
    this.recyView = recyView;
    this.tgvCategory = tgvCategory;
    this.tgvGoodsBrand = tgvGoodsBrand;
    this.tgvGoodsName = tgvGoodsName;
    this.tgvPackaging = tgvPackaging;
    this.tgvSpecification = tgvSpecification;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogBottomAiGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAiGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent in place of the layout, while a
    // non-null parent still supplies layout params; attaching is done explicitly below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_bottom_ai_goods_add, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id in a fixed order; id is updated before every search, so a failed
   * lookup breaks out with id still naming the view that was not found.
   */
  @NonNull
  public static DialogBottomAiGoodsAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit_audit;
      BorderTextView btnSubmitAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAudit == null) {
        break missingId;
      }

      id = R.id.eiv_state;
      ExpandIconView eivState = ViewBindings.findChildViewById(rootView, id);
      if (eivState == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tgv_category;
      ThanGoodsView tgvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tgvCategory == null) {
        break missingId;
      }

      id = R.id.tgv_goods_brand;
      ThanGoodsView tgvGoodsBrand = ViewBindings.findChildViewById(rootView, id);
      if (tgvGoodsBrand == null) {
        break missingId;
      }

      id = R.id.tgv_goods_name;
      ThanGoodsView tgvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tgvGoodsName == null) {
        break missingId;
      }

      id = R.id.tgv_packaging;
      ThanGoodsView tgvPackaging = ViewBindings.findChildViewById(rootView, id);
      if (tgvPackaging == null) {
        break missingId;
      }

      id = R.id.tgv_specification;
      ThanGoodsView tgvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tgvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogBottomAiGoodsAddBinding((LinearLayout) rootView, btnSubmitAudit, eivState,
          ivCancle, llExplain, llState, recyView, tgvCategory, tgvGoodsBrand, tgvGoodsName,
          tgvPackaging, tgvSpecification, tvState);
    }
    // Reached only through a break, so id is the first missing view in lookup order; if both
    // eiv_state and tv_state were absent, the message names only eiv_state, because the search
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
