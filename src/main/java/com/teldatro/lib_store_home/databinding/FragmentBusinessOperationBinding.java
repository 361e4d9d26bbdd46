/*
 * Inflates the fragment_business_operation layout, or wraps a view tree that is already inflated,
 * and exposes its root LinearLayout and nine child views as typed final fields. Both inflate
 * overloads end in bind. bind looks up each child by ID once and passes them all to the private
 * constructor, so a binding exists only when every view was found. Callers read the fields instead
 * of repeating findViewById, and nothing changes after construction.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final RecyclerView rvBusinessOperation;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private FragmentBusinessOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ImageView ivFilterArrow,
      @NonNull LinearLayout llDataNull, @NonNull RecyclerView rvBusinessOperation,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDataNull,
      @NonNull TextView tvFilterTime, @NonNull TextView tvFilterTitle, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.llDataNull = llDataNull;
    this.rvBusinessOperation = rvBusinessOperation;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDataNull = tvDataNull;
    this.tvFilterTime = tvFilterTime;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and its XML layout attributes have no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's LayoutParams, while the addView
    // below does the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_business_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessOperationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that
    // failed.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception.
    // Lookups run in order, so only the first absent view is reported: with just tv_filter_time
    // missing, six checks pass and the message names tv_filter_time.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.rv_business_operation;
      RecyclerView rvBusinessOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessOperation == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new FragmentBusinessOperationBinding((LinearLayout) rootView, clFilter, ivFilterArrow,
          llDataNull, rvBusinessOperation, smartRefreshLayout, tvDataNull, tvFilterTime,
          tvFilterTitle, tvSort);
    }
    // Turns the numeric ID into its full resource name, so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
