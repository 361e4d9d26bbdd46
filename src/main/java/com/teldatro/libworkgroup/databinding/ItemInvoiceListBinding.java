/*
 * Wraps the item_invoice_list layout, rooted at a LinearLayout, and keeps its four required
 * children as public final fields. inflate produces the root, and bind resolves the children by id
 * in a fixed order. bind throws with the name of the first one missing, so no half-filled binding
 * is ever returned.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;

public final class ItemInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llGotoDetail;

  @NonNull
  public final RecyclerView rcyFieldList;

  @NonNull
  public final TextView tvName;

  private ItemInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llGotoDetail, @NonNull RecyclerView rcyFieldList,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llGotoDetail = llGotoDetail;
    this.rcyFieldList = rcyFieldList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_delete, ll_goto_detail, rcy_field_list, tv_name. The first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_goto_detail;
      LinearLayout llGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGotoDetail == null) {
        break missingId;
      }

      id = R.id.rcy_field_list;
      RecyclerView rcyFieldList = ViewBindings.findChildViewById(rootView, id);
      if (rcyFieldList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and it is the same object getRoot later
      // returns.
      return new ItemInvoiceListBinding((LinearLayout) rootView, ivDelete, llGotoDetail,
          rcyFieldList, tvName);
    }
    // Example: if only tv_name is missing, the first three lookups pass, id is R.id.tv_name, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
