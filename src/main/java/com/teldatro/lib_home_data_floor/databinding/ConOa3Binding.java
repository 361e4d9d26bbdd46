/*
 * Holds typed references to the root and six required children of one inflated con_oa_3 layout,
 * among them a RecyclerView and several TextViews. The inflate overloads create the view tree and
 * pass its root to bind, which finds each child by id and builds an instance only when all are
 * present. The first missing id ends the lookups with a NullPointerException that names it, so no
 * instance has a null field.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConOa3Binding implements ViewBinding {
  /**
   * The same object as the public conOa2 field, which here holds this layout's root.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conOa2;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvOa3;

  @NonNull
  public final TextView tvOa3Desc;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvTimeType;

  /**
   * Private, so instances come only from bind after all six lookups succeeded.
   */
  private ConOa3Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout conOa2,
      @NonNull ImageView ivArrowMore, @NonNull RelativeLayout rl, @NonNull RecyclerView rvOa3,
      @NonNull TextView tvOa3Desc, @NonNull TextView tvShopType, @NonNull TextView tvTimeType) {
    this.rootView = rootView;
    this.conOa2 = conOa2;
    this.ivArrowMore = ivArrowMore;
    this.rl = rl;
    this.rvOa3 = rvOa3;
    this.tvOa3Desc = tvOa3Desc;
    this.tvShopType = tvShopType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOa3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOa3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params type; attaching happens below, never inside the
    // inflater.
    View root = inflater.inflate(R.layout.con_oa_3, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConOa3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id on the first missing one.
    missingId: {
      // The root needs no lookup but must be a ConstraintLayout, or this cast fails first.
      androidx.constraintlayout.widget.ConstraintLayout conOa2 = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_oa_3;
      // Only found and typed here; nothing in this class gives the RecyclerView an adapter or
      // layout manager.
      RecyclerView rvOa3 = ViewBindings.findChildViewById(rootView, id);
      if (rvOa3 == null) {
        break missingId;
      }

      id = R.id.tv_oa_3_desc;
      TextView tvOa3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOa3Desc == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      return new ConOa3Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, conOa2,
          ivArrowMore, rl, rvOa3, tvOa3Desc, tvShopType, tvTimeType);
    }
    // Turns the saved id into a package:type/entry name for the message, for example ending in
    // id/tv_time_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
