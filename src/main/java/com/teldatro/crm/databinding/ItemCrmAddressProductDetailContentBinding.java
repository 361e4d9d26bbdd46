/*
 * Keeps the root and six child views of one inflated layout so callers reach them without further
 * lookups. Both inflate overloads load the layout and hand its root to bind, which finds each
 * child by id in a fixed order and passes them to the private constructor. bind can also be called
 * on a view inflated elsewhere. If any child is absent, no instance is built and the exception
 * names that child's resource id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

@SuppressWarnings("unused")
public final class ItemCrmAddressProductDetailContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrmDelete;

  @NonNull
  public final ImageView ivCrmPlus;

  @NonNull
  public final ImageView ivCrmReduce;

  @NonNull
  public final TextView tvCrmName;

  @NonNull
  public final TextView tvCrmNumInfo;

  @NonNull
  public final TextView tvCrmNums;

  private ItemCrmAddressProductDetailContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrmDelete, @NonNull ImageView ivCrmPlus,
      @NonNull ImageView ivCrmReduce, @NonNull TextView tvCrmName,
      @NonNull TextView tvCrmNumInfo, @NonNull TextView tvCrmNums) {
    this.rootView = rootView;
    this.ivCrmDelete = ivCrmDelete;
    this.ivCrmPlus = ivCrmPlus;
    this.ivCrmReduce = ivCrmReduce;
    this.tvCrmName = tvCrmName;
    this.tvCrmNumInfo = tvCrmNumInfo;
    this.tvCrmNums = tvCrmNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until a
   * container adds the view.
   */
  @NonNull
  public static ItemCrmAddressProductDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmAddressProductDetailContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater builds layout params for the root. Attaching stays
    // off here so the call returns the layout root, which bind needs, and addView then attaches
    // it. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_crm_address_product_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmAddressProductDetailContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups search all descendants of rootView in this order, so the first absent child is the
    // one reported. For example, with iv_crm_plus and tv_crm_nums both absent, id holds
    // R.id.iv_crm_plus at the break.
    missingId: {
      id = R.id.iv_crm_delete;
      ImageView ivCrmDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmDelete == null) {
        break missingId;
      }

      id = R.id.iv_crm_plus;
      ImageView ivCrmPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmPlus == null) {
        break missingId;
      }

      id = R.id.iv_crm_reduce;
      ImageView ivCrmReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmReduce == null) {
        break missingId;
      }

      id = R.id.tv_crm_name;
      TextView tvCrmName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmName == null) {
        break missingId;
      }

      id = R.id.tv_crm_num_info;
      TextView tvCrmNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_crm_nums;
      TextView tvCrmNums = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmNums == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException when the
      // view is not a RelativeLayout.
      return new ItemCrmAddressProductDetailContentBinding((RelativeLayout) rootView, ivCrmDelete,
          ivCrmPlus, ivCrmReduce, tvCrmName, tvCrmNumInfo, tvCrmNums);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
