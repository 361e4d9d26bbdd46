/*
 * Wraps the item_to_be_build_open layout and exposes two SimpleProgressBar views, six TextViews
 * and a divider view under a RelativeLayout root. Callers use inflate, which creates the view
 * tree, optionally adds it to a parent and then calls bind, or they call bind on an existing root.
 * bind checks the nine children one after another in a fixed order and builds the instance only
 * when all nine are present. The fields are final and public, so holders read them directly and
 * cannot replace them.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemToBeBuildOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleProgressBar barDateProgress;

  @NonNull
  public final SimpleProgressBar barTaskProgress;

  @NonNull
  public final TextView tvDateProgress;

  @NonNull
  public final TextView tvDateUse;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTaskFinish;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final View viewDividerLine;

  /**
   * Only bind calls this, and only after each of the nine lookups has returned non-null.
   */
  private ItemToBeBuildOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleProgressBar barDateProgress, @NonNull SimpleProgressBar barTaskProgress,
      @NonNull TextView tvDateProgress, @NonNull TextView tvDateUse, @NonNull TextView tvOpenDate,
      @NonNull TextView tvShopName, @NonNull TextView tvTaskFinish,
      @NonNull TextView tvTaskProgress, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.barDateProgress = barDateProgress;
    this.barTaskProgress = barTaskProgress;
    this.tvDateProgress = tvDateProgress;
    this.tvDateUse = tvDateUse;
    this.tvOpenDate = tvOpenDate;
    this.tvShopName = tvShopName;
    this.tvTaskFinish = tvTaskFinish;
    this.tvTaskProgress = tvTaskProgress;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToBeBuildOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToBeBuildOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root; parent, if given, is used only to
    // build LayoutParams from the root's XML attributes.
    View root = inflater.inflate(R.layout.item_to_be_build_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToBeBuildOpenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order of the fields, and the first null ends the block. Only that view
    // is reported, even if several are missing: with tv_open_date and tv_task_finish both absent,
    // the exception names tv_open_date and the later lookups never run.
    missingId: {
      id = R.id.bar_date_progress;
      // findChildViewById returns a generic type, so the assignment here casts to
      // SimpleProgressBar; a view of another class under this id throws ClassCastException instead
      // of reaching the null check.
      SimpleProgressBar barDateProgress = ViewBindings.findChildViewById(rootView, id);
      if (barDateProgress == null) {
        break missingId;
      }

      id = R.id.bar_task_progress;
      SimpleProgressBar barTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (barTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_date_progress;
      TextView tvDateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProgress == null) {
        break missingId;
      }

      id = R.id.tv_date_use;
      TextView tvDateUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUse == null) {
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

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // The RelativeLayout cast means bind accepts only roots of that type; any other root class
      // throws ClassCastException.
      return new ItemToBeBuildOpenBinding((RelativeLayout) rootView, barDateProgress, barTaskProgress,
          tvDateProgress, tvDateUse, tvOpenDate, tvShopName, tvTaskFinish, tvTaskProgress,
          viewDividerLine);
    }
    // The id left from the failed step is turned into its package:id/entry resource name, so the
    // message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
