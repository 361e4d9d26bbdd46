/*
 * Binds the view_form_goods layout: a LinearLayout root with two LinearLayout containers and a
 * plain View divider. inflate feeds the new tree to bind, which requires ll_add_new,
 * ll_children_view and v_divider in that order. If one is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

/**
 * 商品信息
 */
public final class ViewFormGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final LinearLayout llChildrenView;

  /**
   * Typed as plain View, so bind accepts any view class that carries the v_divider id.
   */
  @NonNull
  public final View vDivider;

  private ViewFormGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddNew,
      @NonNull LinearLayout llChildrenView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llAddNew = llAddNew;
    this.llChildrenView = llChildrenView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the method returns the layout root, not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_add_new;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.ll_children_view;
      LinearLayout llChildrenView = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenView == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after all three lookups have succeeded.
      return new ViewFormGoodsBinding((LinearLayout) rootView, llAddNew, llChildrenView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
