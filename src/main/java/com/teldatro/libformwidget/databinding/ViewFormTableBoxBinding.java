/*
 * Binds the view_form_table_box layout to a fold icon, a see-more row, a TableGroupLayout, a fold
 * text view and a title text view. inflate builds the tree and forwards its root to bind. bind
 * resolves the five children by id and wraps them, with the root, in a holder of final fields.
 * This layout binds no flag view or divider, so unlike the form item holders there is nothing for
 * those here. Any missing child makes bind throw instead of returning a holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;
import com.teldatro.widget.tabview.TableGroupLayout;

public final class ViewFormTableBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductSaleDataFold;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final TableGroupLayout tabGroupLayout;

  @NonNull
  public final TextView tvProductSaleDataFold;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only after bind has found every one of the five children.
   */
  private ViewFormTableBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductSaleDataFold, @NonNull LinearLayout llSeeMore,
      @NonNull TableGroupLayout tabGroupLayout, @NonNull TextView tvProductSaleDataFold,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProductSaleDataFold = ivProductSaleDataFold;
    this.llSeeMore = llSeeMore;
    this.tabGroupLayout = tabGroupLayout;
    this.tvProductSaleDataFold = tvProductSaleDataFold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormTableBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormTableBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false on inflation, and the root is added by hand only when attachToParent is
    // true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_form_table_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormTableBoxBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so a break carries the failing id out of the block. For
    // example, if tab_group_layout is missing, the fold icon and see-more row are found, id
    // becomes R.id.tab_group_layout, and the two text views are never searched.
    missingId: {
      id = R.id.iv_product_sale_data_fold;
      ImageView ivProductSaleDataFold = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSaleDataFold == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.tab_group_layout;
      TableGroupLayout tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_data_fold;
      TextView tvProductSaleDataFold = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSaleDataFold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ViewFormTableBoxBinding((LinearLayout) rootView, ivProductSaleDataFold, llSeeMore,
          tabGroupLayout, tvProductSaleDataFold, tvTitle);
    }
    // Reached only through a break. The resource name from getResourceName gives the message a
    // readable package:type/entry id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
