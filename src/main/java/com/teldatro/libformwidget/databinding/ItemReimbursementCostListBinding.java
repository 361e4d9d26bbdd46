/*
 * Binds the views of the item_reimbursement_cost_list layout, whose root is a SwipeItemLayout, to
 * typed final fields. Both inflate overloads end in bind. bind looks up eleven child ids in a
 * fixed order and either passes all of them to the private constructor or throws, naming the first
 * id it could not find. The binding only holds references and sets nothing on the views it finds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemReimbursementCostListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * SwipeItemLayout, so a root of another type fails with ClassCastException after every child
   * lookup has succeeded.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Each public view field is set once from bind's lookups and is never null, because bind throws
   * before construction if any id is absent.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDepShare;

  @NonNull
  public final LinearLayout llProShare;

  @NonNull
  public final RecyclerView rcyDepShare;

  @NonNull
  public final RecyclerView rcyProShare;

  @NonNull
  public final TextView tvAttachCount;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvExpenseReason;

  @NonNull
  public final TextView tvHasInvoice;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemReimbursementCostListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDepShare,
      @NonNull LinearLayout llProShare, @NonNull RecyclerView rcyDepShare,
      @NonNull RecyclerView rcyProShare, @NonNull TextView tvAttachCount,
      @NonNull TextView tvCostName, @NonNull TextView tvExpenseReason,
      @NonNull TextView tvHasInvoice, @NonNull TextView tvPriceTotal, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llDepShare = llDepShare;
    this.llProShare = llProShare;
    this.rcyDepShare = rcyDepShare;
    this.rcyProShare = rcyProShare;
    this.tvAttachCount = tvAttachCount;
    this.tvCostName = tvCostName;
    this.tvExpenseReason = tvExpenseReason;
    this.tvHasInvoice = tvHasInvoice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemReimbursementCostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemReimbursementCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand lets parent supply layout params while the method
    // still gets the layout root back; LayoutInflater would return the parent instead if asked to
    // attach.
    View root = inflater.inflate(R.layout.item_reimbursement_cost_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReimbursementCostListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in this order, so when several are absent the exception names the earliest
    // one. For example, a layout lacking both ll_pro_share and tv_time reports ll_pro_share.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_dep_share;
      LinearLayout llDepShare = ViewBindings.findChildViewById(rootView, id);
      if (llDepShare == null) {
        break missingId;
      }

      id = R.id.ll_pro_share;
      LinearLayout llProShare = ViewBindings.findChildViewById(rootView, id);
      if (llProShare == null) {
        break missingId;
      }

      id = R.id.rcy_dep_share;
      RecyclerView rcyDepShare = ViewBindings.findChildViewById(rootView, id);
      if (rcyDepShare == null) {
        break missingId;
      }

      id = R.id.rcy_pro_share;
      RecyclerView rcyProShare = ViewBindings.findChildViewById(rootView, id);
      if (rcyProShare == null) {
        break missingId;
      }

      id = R.id.tv_attach_count;
      TextView tvAttachCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachCount == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tv_expense_reason;
      TextView tvExpenseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseReason == null) {
        break missingId;
      }

      id = R.id.tv_has_invoice;
      TextView tvHasInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHasInvoice == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemReimbursementCostListBinding((SwipeItemLayout) rootView, ivDelete, llDepShare,
          llProShare, rcyDepShare, rcyProShare, tvAttachCount, tvCostName, tvExpenseReason,
          tvHasInvoice, tvPriceTotal, tvTime);
    }
    // getResourceName turns the int id into its full resource name so the message is readable; id
    // still holds the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
