/*
 * Keeps typed references to the views of item_bill_list: a CardView cvRoot, an ImageView ivIcon
 * and seven TextViews, all required. Construction goes from inflate to bind to the private
 * constructor. bind is public, so it also works on a row view inflated elsewhere. Each field is
 * final and is checked for null before the constructor runs, so code holding a binding can use
 * every field without null checks.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBillAccountCheck;

  @NonNull
  public final TextView tvBillCycle;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvBillPrice;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTime;

  private ItemBillListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivIcon, @NonNull TextView tvArea, @NonNull TextView tvBillAccountCheck,
      @NonNull TextView tvBillCycle, @NonNull TextView tvBillNo, @NonNull TextView tvBillPrice,
      @NonNull TextView tvCompany, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivIcon = ivIcon;
    this.tvArea = tvArea;
    this.tvBillAccountCheck = tvBillAccountCheck;
    this.tvBillCycle = tvBillCycle;
    this.tvBillNo = tvBillNo;
    this.tvBillPrice = tvBillPrice;
    this.tvCompany = tvCompany;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and is inflated without
    // a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned view equal
    // to the layout's own root rather than the parent, which bind needs in order to cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_bill_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it holds the one that failed; with iv_icon
      // missing, cvRoot is found first and id ends as R.id.iv_icon.
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bill_account_check;
      TextView tvBillAccountCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAccountCheck == null) {
        break missingId;
      }

      id = R.id.tv_bill_cycle;
      TextView tvBillCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCycle == null) {
        break missingId;
      }

      id = R.id.tv_bill_no;
      TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tv_bill_price;
      TextView tvBillPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPrice == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is another view type.
      return new ItemBillListBinding((LinearLayout) rootView, cvRoot, ivIcon, tvArea,
          tvBillAccountCheck, tvBillCycle, tvBillNo, tvBillPrice, tvCompany, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
