/*
 * Holds typed references to the views of the item_open_list_new_product layout, so a list row can
 * be filled in without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds each of the fifteen required children by id, in a
 * fixed order, and throws as soon as one is absent. Once bind returns, every field is final and
 * non-null, and getRoot returns the ConstraintLayout the children were found under. Callers that
 * already hold an inflated view of this layout can call bind directly instead of inflate.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemOpenListNewProductBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two progress bars are typed as SimpleProgressBar, so the layout must declare that class
   * under bar_date_progress and bar_task_progress or the typed lookup in bind fails.
   */
  @NonNull
  public final SimpleProgressBar barDateProgress;

  @NonNull
  public final SimpleProgressBar barTaskProgress;

  @NonNull
  public final LinearLayoutCompat llDateTotal;

  @NonNull
  public final LinearLayoutCompat llDateUse;

  @NonNull
  public final TextView tvDateOverdueTip;

  @NonNull
  public final TextView tvDateProgress;

  @NonNull
  public final TextView tvDateTotal;

  @NonNull
  public final TextView tvDateUse;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvPrepareDate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final TextView tvTaskFinish;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskTotal;

  /**
   * Private so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ItemOpenListNewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleProgressBar barDateProgress, @NonNull SimpleProgressBar barTaskProgress,
      @NonNull LinearLayoutCompat llDateTotal, @NonNull LinearLayoutCompat llDateUse,
      @NonNull TextView tvDateOverdueTip, @NonNull TextView tvDateProgress,
      @NonNull TextView tvDateTotal, @NonNull TextView tvDateUse, @NonNull TextView tvOpenDate,
      @NonNull TextView tvPrepareDate, @NonNull TextView tvShopName, @NonNull TextView tvShopStatus,
      @NonNull TextView tvTaskFinish, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskTotal) {
    this.rootView = rootView;
    this.barDateProgress = barDateProgress;
    this.barTaskProgress = barTaskProgress;
    this.llDateTotal = llDateTotal;
    this.llDateUse = llDateUse;
    this.tvDateOverdueTip = tvDateOverdueTip;
    this.tvDateProgress = tvDateProgress;
    this.tvDateTotal = tvDateTotal;
    this.tvDateUse = tvDateUse;
    this.tvOpenDate = tvOpenDate;
    this.tvPrepareDate = tvPrepareDate;
    this.tvShopName = tvShopName;
    this.tvShopStatus = tvShopStatus;
    this.tvTaskFinish = tvTaskFinish;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTotal = tvTaskTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no container to build layout params from, so layout attributes on
   * the root element are not applied; the three-argument form supplies a parent for that.
   */
  @NonNull
  public static ItemOpenListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenListNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the item root, which bind needs, rather than
    // the parent; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_open_list_new_product, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and only the first absent id is reported, so adding that view may
   * reveal the next gap. Example: if tv_date_use is absent, the seven lookups before it succeed,
   * id is left at R.id.tv_date_use, and the message ends with that id's resource name in the
   * package:id/tv_date_use form that getResourceName returns.
   */
  @NonNull
  public static ItemOpenListNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bar_date_progress;
      // findChildViewById searches beneath rootView; because its return type is generic, a view of
      // the wrong class under this id fails with a ClassCastException here rather than a null.
      SimpleProgressBar barDateProgress = ViewBindings.findChildViewById(rootView, id);
      if (barDateProgress == null) {
        break missingId;
      }

      id = R.id.bar_task_progress;
      SimpleProgressBar barTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (barTaskProgress == null) {
        break missingId;
      }

      id = R.id.ll_date_total;
      LinearLayoutCompat llDateTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDateTotal == null) {
        break missingId;
      }

      id = R.id.ll_date_use;
      LinearLayoutCompat llDateUse = ViewBindings.findChildViewById(rootView, id);
      if (llDateUse == null) {
        break missingId;
      }

      id = R.id.tv_date_overdue_tip;
      TextView tvDateOverdueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOverdueTip == null) {
        break missingId;
      }

      id = R.id.tv_date_progress;
      TextView tvDateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProgress == null) {
        break missingId;
      }

      id = R.id.tv_date_total;
      TextView tvDateTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTotal == null) {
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

      id = R.id.tv_prepare_date;
      TextView tvPrepareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStatus == null) {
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

      id = R.id.tv_task_total;
      TextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ItemOpenListNewProductBinding((ConstraintLayout) rootView, barDateProgress,
          barTaskProgress, llDateTotal, llDateUse, tvDateOverdueTip, tvDateProgress, tvDateTotal,
          tvDateUse, tvOpenDate, tvPrepareDate, tvShopName, tvShopStatus, tvTaskFinish,
          tvTaskProgress, tvTaskTotal);
    }
    // Reached only by a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
