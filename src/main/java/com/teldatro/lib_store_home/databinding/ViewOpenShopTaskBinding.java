/*
 * Binds the view_open_shop_task layout, a LinearLayoutCompat root holding a CardView, a
 * RelativeLayout, a RecyclerView and two text views. inflate creates the layout and passes it to
 * bind, which resolves the five children by id in order and passes them to the private
 * constructor; the first one missing makes bind throw with that id's resource name. Nothing here
 * fills the list or sets text.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ViewOpenShopTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as CardView; the view under ll_open_shop_task must be a CardView for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CardView llOpenShopTask;

  @NonNull
  public final RelativeLayout rlOpenShopTask;

  @NonNull
  public final RecyclerView rvOpenShopTask;

  @NonNull
  public final TextView tvOpenShopTaskName;

  @NonNull
  public final TextView tvOpenShopTaskNone;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewOpenShopTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView llOpenShopTask, @NonNull RelativeLayout rlOpenShopTask,
      @NonNull RecyclerView rvOpenShopTask, @NonNull TextView tvOpenShopTaskName,
      @NonNull TextView tvOpenShopTaskNone) {
    this.rootView = rootView;
    this.llOpenShopTask = llOpenShopTask;
    this.rlOpenShopTask = rlOpenShopTask;
    this.rvOpenShopTask = rvOpenShopTask;
    this.tvOpenShopTaskName = tvOpenShopTaskName;
    this.tvOpenShopTaskNone = tvOpenShopTaskNone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_open_shop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopTaskBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names the first missing view, checked
    // from ll_open_shop_task through tv_open_shop_task_none.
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

      id = R.id.rv_open_shop_task;
      RecyclerView rvOpenShopTask = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenShopTask == null) {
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

      // Reached only when all five views were found; the cast requires a LinearLayoutCompat root.
      return new ViewOpenShopTaskBinding((LinearLayoutCompat) rootView, llOpenShopTask,
          rlOpenShopTask, rvOpenShopTask, tvOpenShopTaskName, tvOpenShopTaskNone);
    }
    // Builds the message from the id's resource name, e.g. a missing tv_open_shop_task_name is
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
