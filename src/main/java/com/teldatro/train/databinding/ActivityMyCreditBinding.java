/*
 * Exposes the seven child views of the activity_my_credit layout as non-null fields under a
 * LinearLayoutCompat root: a header row, a filter row, the ll_sort_name group with its
 * iv_sort_name icon, a sort-time text and the credit RecyclerView. Inflation goes through inflate
 * into bind. bind looks up each id in turn and throws a NullPointerException with the resource
 * name of the first that is missing, so a partly filled object is never returned.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityMyCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final LinearLayoutCompat llSortName;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvCreditList;

  @NonNull
  public final TextView tvSortTime;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityMyCreditBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSortName, @NonNull LinearLayoutCompat llSortName,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvCreditList, @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSortName = ivSortName;
    this.llSortName = llSortName;
    this.rlFilter = rlFilter;
    this.rlTagHeader = rlTagHeader;
    this.rvCreditList = rvCreditList;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The returned root gets no layout params from a
   * parent until the caller adds it to one.
   */
  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view. Attaching, when asked, is
    // done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_my_credit, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreditBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. If tv_sort_time were the only missing view, all six
    // earlier lookups succeed and the message names tv_sort_time.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.ll_sort_name;
      LinearLayoutCompat llSortName = ViewBindings.findChildViewById(rootView, id);
      if (llSortName == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_credit_list;
      RecyclerView rvCreditList = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditList == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown after all lookups pass.
      return new ActivityMyCreditBinding((LinearLayoutCompat) rootView, ivBack, ivSortName,
          llSortName, rlFilter, rlTagHeader, rvCreditList, tvSortTime);
    }
    // getResourceName gives the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
