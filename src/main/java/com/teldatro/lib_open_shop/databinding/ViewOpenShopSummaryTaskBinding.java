/*
 * Holds the views of the view_open_shop_summary_task layout under its LinearLayoutCompat root: a
 * CardView, a RelativeLayout, a RecyclerView and three TextViews. The inflate overloads inflate
 * that layout and pass its root to bind, which checks each id in order and throws at the first
 * missing one, so a returned binding has all six views set.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ViewOpenShopSummaryTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed CardView, so the element with this id must be a CardView or subclass, or its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CardView llOpenShopTask;

  @NonNull
  public final RelativeLayout rlOpenShopTask;

  @NonNull
  public final RecyclerView rvFeeList;

  @NonNull
  public final TextView tvFeeTotal;

  @NonNull
  public final TextView tvOpenShopTaskName;

  @NonNull
  public final TextView tvOpenShopTaskNone;

  private ViewOpenShopSummaryTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView llOpenShopTask, @NonNull RelativeLayout rlOpenShopTask,
      @NonNull RecyclerView rvFeeList, @NonNull TextView tvFeeTotal,
      @NonNull TextView tvOpenShopTaskName, @NonNull TextView tvOpenShopTaskNone) {
    this.rootView = rootView;
    this.llOpenShopTask = llOpenShopTask;
    this.rlOpenShopTask = rlOpenShopTask;
    this.rvFeeList = rvFeeList;
    this.tvFeeTotal = tvFeeTotal;
    this.tvOpenShopTaskName = tvOpenShopTaskName;
    this.tvOpenShopTaskNone = tvOpenShopTaskNone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenShopSummaryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopSummaryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of that parent's type; false keeps inflate
    // returning the layout root instead of the parent, and attaching is done below.
    View root = inflater.inflate(R.layout.view_open_shop_summary_task, parent, false);
    // true with a null parent throws NullPointerException at addView, and since attaching precedes
    // bind, the root stays in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopSummaryTaskBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks straight to the error code below with id still holding the id just
    // searched, so tv_open_shop_task_none is reported only when the five ids before it were found.
    missingId: {
      id = R.id.ll_open_shop_task;
      CardView llOpenShopTask = ViewBindings.findChildViewById(rootView, id);
      if (llOpenShopTask == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_task;
      RelativeLayout rlOpenShopTask = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopTask == null) {
        break missingId;
      }

      id = R.id.rv_fee_list;
      RecyclerView rvFeeList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeList == null) {
        break missingId;
      }

      id = R.id.tv_fee_total;
      TextView tvFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTotal == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_task_name;
      TextView tvOpenShopTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopTaskName == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_task_none;
      TextView tvOpenShopTaskNone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopTaskNone == null) {
        break missingId;
      }

      // The root cast comes after all six lookups; a root of another class throws
      // ClassCastException here.
      return new ViewOpenShopSummaryTaskBinding((LinearLayoutCompat) rootView, llOpenShopTask,
          rlOpenShopTask, rvFeeList, tvFeeTotal, tvOpenShopTaskName, tvOpenShopTaskNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; the message names the missing id by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
