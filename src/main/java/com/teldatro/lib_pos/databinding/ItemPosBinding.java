/*
 * Inflates or wraps the item_pos layout, whose root is a SwipeItemLayout, and keeps final
 * references to six TextViews inside it plus the root itself. Both inflate overloads end in bind.
 * bind looks up the text views in a fixed order, then either builds the binding or throws naming
 * the first missing id.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_pos.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemPosBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind stores the same SwipeItemLayout instance here and
   * in itemMessageSwipeLayout.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView itemMessageDelete;

  /**
   * Filled from the root by a cast, not by an id lookup, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final TextView posDate;

  @NonNull
  public final TextView posTime;

  @NonNull
  public final TextView salesSingular;

  @NonNull
  public final TextView totalSales;

  private ItemPosBinding(@NonNull SwipeItemLayout rootView, @NonNull TextView goodsNumber,
      @NonNull TextView itemMessageDelete, @NonNull SwipeItemLayout itemMessageSwipeLayout,
      @NonNull TextView posDate, @NonNull TextView posTime, @NonNull TextView salesSingular,
      @NonNull TextView totalSales) {
    this.rootView = rootView;
    this.goodsNumber = goodsNumber;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.posDate = posDate;
    this.posTime = posTime;
    this.salesSingular = salesSingular;
    this.totalSales = totalSales;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; with a non-null parent
    // the inflater still builds layout params for it, which the parent's addView then keeps.
    View root = inflater.inflate(R.layout.item_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing text view, and
   * ClassCastException if the root is not a SwipeItemLayout.
   */
  @NonNull
  public static ItemPosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.item_message_delete;
      TextView itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so id is not changed and this step cannot take the
      // missing-id path; the cast fails instead if the root has another type.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.pos_date;
      TextView posDate = ViewBindings.findChildViewById(rootView, id);
      if (posDate == null) {
        break missingId;
      }

      id = R.id.pos_time;
      TextView posTime = ViewBindings.findChildViewById(rootView, id);
      if (posTime == null) {
        break missingId;
      }

      id = R.id.sales_singular;
      TextView salesSingular = ViewBindings.findChildViewById(rootView, id);
      if (salesSingular == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      return new ItemPosBinding((SwipeItemLayout) rootView, goodsNumber, itemMessageDelete,
          itemMessageSwipeLayout, posDate, posTime, salesSingular, totalSales);
    }
    // If pos_time were absent, id would still be R.id.pos_time here and getResourceName would give
    // a name ending in id/pos_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
