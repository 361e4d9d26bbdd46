/*
 * Inflates a layer item layout whose RelativeLayout root holds a BorderTextView, an ImageView and
 * a TextView, and keeps final, typed references to them. inflate passes the inflated root to bind.
 * bind finds the three children by id in order and builds the instance, or throws
 * NullPointerException naming the first id that has no child.
 */
package com.teldatro.lib_display_comparison.databinding;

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

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemItemLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btvBg;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvStatus;

  private ItemItemLayerBinding(@NonNull RelativeLayout rootView, @NonNull BorderTextView btvBg,
      @NonNull ImageView ivGoods, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btvBg = btvBg;
    this.ivGoods = ivGoods;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below runs only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemLayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId:
    {
      id = R.id.btv_bg;
      BorderTextView btvBg = ViewBindings.findChildViewById(rootView, id);
      if (btvBg == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // The comparison result binding uses the same tv_status id. Lookups search only within the
      // root they are given, so each binding finds its own view.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemItemLayerBinding((RelativeLayout) rootView, btvBg, ivGoods, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
