/*
 * Binds the item_contract_goods_category layout: a RelativeLayout root holding two TextViews,
 * tvCount and tvGoodsName. inflate builds the tree and passes it to bind. bind resolves each child
 * by id and fails fast, naming the first one it cannot find. rlRoot and the private rootView are
 * the same view object, so the root can be reached through getRoot and through the public field.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemContractGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  private ItemContractGoodsCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCount, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a container, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params still apply. The add happens only on
    // request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractGoodsCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // rlRoot is the root itself, not a child. It needs no lookup or null check, and no id is
      // recorded for it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups run in field-name order and stop at the first null. If tv_count and tv_goods_name
      // are both absent, the error names tv_count.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new ItemContractGoodsCategoryBinding((RelativeLayout) rootView, rlRoot, tvCount,
          tvGoodsName);
    }
    // Control reaches here only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
