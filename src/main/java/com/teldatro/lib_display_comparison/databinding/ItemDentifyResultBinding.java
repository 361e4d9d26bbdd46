/*
 * Inflates a list item layout whose ConstraintLayout root holds two BorderTextView and four
 * TextView children, and keeps final, typed references to them. Callers get an instance from
 * inflate, which inflates and then calls bind, or from bind on a view that is already inflated.
 * bind checks the six ids in a fixed order and stops at the first one with no matching child.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemDentifyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvGoodsNum;

  @NonNull
  public final BorderTextView btvIdentify;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStandard;

  private ItemDentifyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvGoodsNum, @NonNull BorderTextView btvIdentify,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIdentify, @NonNull TextView tvSku,
      @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.btvGoodsNum = btvGoodsNum;
    this.btvIdentify = btvIdentify;
    this.tvGoodsName = tvGoodsName;
    this.tvIdentify = tvIdentify;
    this.tvSku = tvSku;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDentifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDentifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while the view stays unattached. The view is then added by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dentify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDentifyResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Each step reassigns id before its lookup, so when a lookup returns null and the block is
    // left, id names that view. For example, if btv_goods_num is present and btv_identify is
    // absent, the exception reports btv_identify and the four text views are never searched.
    missingId:
    {
      id = R.id.btv_goods_num;
      BorderTextView btvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (btvGoodsNum == null) {
        break missingId;
      }

      id = R.id.btv_identify;
      BorderTextView btvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (btvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      return new ItemDentifyResultBinding((ConstraintLayout) rootView, btvGoodsNum, btvIdentify,
          tvGoodsName, tvIdentify, tvSku, tvStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
