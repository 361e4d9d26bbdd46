/*
 * Binds item_aim_progress, a row layout with a LinearLayoutCompat root. The root holds a
 * SimpleProgressBar and three TextViews. inflate builds the row and passes it to bind, which looks
 * up the four views in order and keeps them with the root. The first missing ID stops bind and is
 * named in a NullPointerException.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemAimProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the project's SimpleProgressBar; a view of another class under bar_task_progress
   * fails bind with ClassCastException.
   */
  @NonNull
  public final SimpleProgressBar barTaskProgress;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTaskFinish;

  private ItemAimProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleProgressBar barTaskProgress, @NonNull TextView tvOpenDate,
      @NonNull TextView tvShopName, @NonNull TextView tvTaskFinish) {
    this.rootView = rootView;
    this.barTaskProgress = barTaskProgress;
    this.tvOpenDate = tvOpenDate;
    this.tvShopName = tvShopName;
    this.tvTaskFinish = tvTaskFinish;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row the parent's layout params without adding it; when
    // attachToParent is true the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aim_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimProgressBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so a break reports exactly the view that returned null.
    int id;
    missingId: {
      // Checks run in field order: bar, open date, shop name, task finish; only the first failure
      // is ever reported.
      id = R.id.bar_task_progress;
      SimpleProgressBar barTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (barTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_task_finish;
      TextView tvTaskFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinish == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast fails with ClassCastException if
      // the row root is not a LinearLayoutCompat.
      return new ItemAimProgressBinding((LinearLayoutCompat) rootView, barTaskProgress, tvOpenDate,
          tvShopName, tvTaskFinish);
    }
    // Example: if the bar and tv_open_date are found but tv_shop_name is not, id holds
    // R.id.tv_shop_name and the message names it, even if tv_task_finish is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
