/*
 * Wraps an inflated pop_filter_task_pic view tree, with a RelativeLayout root, in typed fields:
 * time selection views, a content container, a RecyclerView, a SmartRefreshLayout, a StateView and
 * two RoundStokeTextView fields. Both inflate overloads feed bind, which also accepts an existing
 * view. bind looks up twelve children by id in a fixed order and takes the root itself as
 * popFilterTaskRlRoot part way through. It throws on the first child it cannot find, naming that
 * id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopFilterTaskPicBinding implements ViewBinding {
  /**
   * The same object as popFilterTaskRlRoot; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout popFilterTaskContent;

  /**
   * Not a child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout popFilterTaskRlRoot;

  @NonNull
  public final TextView popFilterTv2;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final RoundStokeTextView tvAllTask;

  @NonNull
  public final RoundStokeTextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Being private, it is only called from bind, after every view has been found non-null. The
   * argument order must match the call in bind, since several parameters share a type and a
   * swapped pair would still compile.
   */
  private PopFilterTaskPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout popFilterTaskContent, @NonNull RelativeLayout popFilterTaskRlRoot,
      @NonNull TextView popFilterTv2, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull RoundStokeTextView tvAllTask, @NonNull RoundStokeTextView tvConfirm,
      @NonNull TextView tvEndTime, @NonNull TextView tvLine, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.llSelectTime = llSelectTime;
    this.popFilterTaskContent = popFilterTaskContent;
    this.popFilterTaskRlRoot = popFilterTaskRlRoot;
    this.popFilterTv2 = popFilterTv2;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAllTask = tvAllTask;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterTaskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterTaskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned unattached so bind always works on the RelativeLayout root; the parent, if any,
    // only decides the root's layout params.
    View root = inflater.inflate(R.layout.pop_filter_task_pic, parent, false);
    // True requires a non-null parent, since the root is handed to its addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterTaskPicBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still names the child that was not found.
    int id;
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.pop_filter_task_content;
      LinearLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing cl_time, ll_select_time or
      // pop_filter_task_content is reported before a root of the wrong type would throw
      // ClassCastException.
      RelativeLayout popFilterTaskRlRoot = (RelativeLayout) rootView;

      id = R.id.pop_filter_tv2;
      TextView popFilterTv2 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv2 == null) {
        break missingId;
      }

      id = R.id.recycleview;
      // findChildViewById is generic, so a view under this id that is not a RecyclerView throws
      // ClassCastException at this assignment rather than yielding null.
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all_task;
      RoundStokeTextView tvAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTask == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundStokeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; rootView is passed twice, once as
      // the root and once as popFilterTaskRlRoot.
      return new PopFilterTaskPicBinding((RelativeLayout) rootView, clTime, llSelectTime,
          popFilterTaskContent, popFilterTaskRlRoot, popFilterTv2, recycleview, smartRefreshLayout,
          stateview, tvAllTask, tvConfirm, tvEndTime, tvLine, tvStartTime);
    }
    // With several children missing, only the first in lookup order is reported; for example,
    // missing tv_confirm and tv_line yields a message naming tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
