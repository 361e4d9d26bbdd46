/*
 * Binds a LinearLayout-rooted layout to an object holding a BorderTextView, two LinearLayouts and
 * a RecyclerView found by id. The inflate overloads and bind form a chain: inflate with no parent
 * delegates to the three-argument overload, which inflates, optionally attaches and calls bind.
 * bind runs the four lookups and calls the private constructor only when all of them succeed.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityGoodsCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RecyclerView rvGoods;

  private ActivityGoodsCollectBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llCollect, @NonNull RecyclerView rvGoods) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.llAddGoods = llAddGoods;
    this.llCollect = llCollect;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_collect, parent, false);
    // The inflater never attaches the root itself. When attachToParent is true, the parent, which
    // must then be non-null, receives it through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // If btv_confirm and rv_goods are both absent, only btv_confirm is reported, because the
      // first failed lookup ends the block.
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.ll_add_goods;
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      return new ActivityGoodsCollectBinding((LinearLayout) rootView, btvConfirm, llAddGoods,
          llCollect, rvGoods);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
