package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SimpleProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

/**
 * Binding for item_item_evaluation with a LinearLayout root.
 */
public final class ItemItemEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvRank;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final SimpleProgressBar simpleBar;

  private ItemItemEvaluationBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvRank, @NonNull TextView tvShopName, @NonNull TextView tvProgress, @NonNull SimpleProgressBar simpleBar) {
    this.rootView = rootView;
    this.btvRank = btvRank;
    this.tvShopName = tvShopName;
    this.tvProgress = tvProgress;
    this.simpleBar = simpleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_item_evaluation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemEvaluationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_rank;
      BorderTextView btvRank = ViewBindings.findChildViewById(rootView, id);
      if (btvRank == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.simple_bar;
      SimpleProgressBar simpleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleBar == null) {
        break missingId;
      }

      return new ItemItemEvaluationBinding((LinearLayout) rootView, btvRank, tvShopName, tvProgress, simpleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
