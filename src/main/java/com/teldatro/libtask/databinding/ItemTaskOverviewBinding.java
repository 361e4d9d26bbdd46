/*
 * Binds the task overview item layout to 22 typed child views plus its RelativeLayout root. The
 * inflate overloads build the tree from item_task_overview and hand it to bind. bind checks the
 * children in alphabetical id order and creates the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The root is exposed twice, privately
 * through getRoot and publicly as llRoot. The executor RecyclerView is only located here and gets
 * no adapter or layout manager.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.SimpleProgressBar;

/**
 * 任务清单Item view
 */
public final class ItemTaskOverviewBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public llRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A widget type from another package. The lookup casts the view found under bar_check, so a view
   * of another class there throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SimpleProgressBar barCheck;

  @NonNull
  public final SimpleProgressBar barComplete;

  @NonNull
  public final SimpleProgressBar barExecute;

  /**
   * Plain View type, so any widget at this id satisfies the lookup.
   */
  @NonNull
  public final View itemTaskIndicator;

  @NonNull
  public final LinearLayout itemTaskListInnerLayout;

  @NonNull
  public final TextView itemTaskName;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Taken from the root itself by bind, never searched for by id, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout llRoot;

  /**
   * Only found here; nothing in this holder configures it.
   */
  @NonNull
  public final RecyclerView rcyExecutorList;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvCheckRate;

  @NonNull
  public final TextView tvCheckRateValue;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final TextView tvCompleteRateValue;

  @NonNull
  public final TextView tvExecuteRate;

  @NonNull
  public final TextView tvExecuteRateValue;

  @NonNull
  public final TextView tvExpandCount;

  @NonNull
  public final TextView tvTaskMode;

  /**
   * Like itemTaskIndicator, typed as plain View, so its widget class is not checked.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only constructor path, and every field is non-null once an instance
   * exists.
   */
  private ItemTaskOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleProgressBar barCheck, @NonNull SimpleProgressBar barComplete,
      @NonNull SimpleProgressBar barExecute, @NonNull View itemTaskIndicator,
      @NonNull LinearLayout itemTaskListInnerLayout, @NonNull TextView itemTaskName,
      @NonNull ImageView ivComplete, @NonNull ImageView ivExpandArrow, @NonNull ImageView ivLoop,
      @NonNull LinearLayout llRate, @NonNull RelativeLayout llRoot,
      @NonNull RecyclerView rcyExecutorList, @NonNull RelativeLayout rlMore,
      @NonNull TextView tvCheckRate, @NonNull TextView tvCheckRateValue,
      @NonNull TextView tvCompleteRate, @NonNull TextView tvCompleteRateValue,
      @NonNull TextView tvExecuteRate, @NonNull TextView tvExecuteRateValue,
      @NonNull TextView tvExpandCount, @NonNull TextView tvTaskMode, @NonNull View vDivider) {
    this.rootView = rootView;
    this.barCheck = barCheck;
    this.barComplete = barComplete;
    this.barExecute = barExecute;
    this.itemTaskIndicator = itemTaskIndicator;
    this.itemTaskListInnerLayout = itemTaskListInnerLayout;
    this.itemTaskName = itemTaskName;
    this.ivComplete = ivComplete;
    this.ivExpandArrow = ivExpandArrow;
    this.ivLoop = ivLoop;
    this.llRate = llRate;
    this.llRoot = llRoot;
    this.rcyExecutorList = rcyExecutorList;
    this.rlMore = rlMore;
    this.tvCheckRate = tvCheckRate;
    this.tvCheckRateValue = tvCheckRateValue;
    this.tvCompleteRate = tvCompleteRate;
    this.tvCompleteRateValue = tvCompleteRateValue;
    this.tvExecuteRate = tvExecuteRate;
    this.tvExecuteRateValue = tvExecuteRateValue;
    this.tvExpandCount = tvExpandCount;
    this.tvTaskMode = tvTaskMode;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes cannot become layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and supplied trees pass the same check.
    return bind(root);
  }

  @NonNull
  public static ItemTaskOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup exits the labeled block to the shared error path, with id still holding
    // the id that returned null.
    missingId: {
      // Order is alphabetical by id, so when several are missing the earliest is reported. For
      // example, with rl_more and tv_task_mode both absent, the message names rl_more.
      id = R.id.bar_check;
      SimpleProgressBar barCheck = ViewBindings.findChildViewById(rootView, id);
      if (barCheck == null) {
        break missingId;
      }

      id = R.id.bar_complete;
      SimpleProgressBar barComplete = ViewBindings.findChildViewById(rootView, id);
      if (barComplete == null) {
        break missingId;
      }

      id = R.id.bar_execute;
      SimpleProgressBar barExecute = ViewBindings.findChildViewById(rootView, id);
      if (barExecute == null) {
        break missingId;
      }

      id = R.id.item_task_indicator;
      View itemTaskIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIndicator == null) {
        break missingId;
      }

      id = R.id.item_task_list_inner_layout;
      LinearLayout itemTaskListInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskListInnerLayout == null) {
        break missingId;
      }

      id = R.id.item_task_name;
      TextView itemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      // Sits where ll_root would fall in the alphabetical order, but it is a cast of the root
      // rather than a lookup, because findChildViewById searches only below the root. A top view
      // that is not a RelativeLayout throws ClassCastException here, before rcy_executor_list is
      // checked.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rcy_executor_list;
      RecyclerView rcyExecutorList = ViewBindings.findChildViewById(rootView, id);
      if (rcyExecutorList == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_check_rate;
      TextView tvCheckRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRate == null) {
        break missingId;
      }

      id = R.id.tv_check_rate_value;
      TextView tvCheckRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRateValue == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate;
      TextView tvCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate_value;
      TextView tvCompleteRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRateValue == null) {
        break missingId;
      }

      id = R.id.tv_execute_rate;
      TextView tvExecuteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteRate == null) {
        break missingId;
      }

      id = R.id.tv_execute_rate_value;
      TextView tvExecuteRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteRateValue == null) {
        break missingId;
      }

      id = R.id.tv_expand_count;
      TextView tvExpandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCount == null) {
        break missingId;
      }

      id = R.id.tv_task_mode;
      TextView tvTaskMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMode == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The second cast of rootView matches the earlier one, so it cannot fail once execution gets
      // here.
      return new ItemTaskOverviewBinding((RelativeLayout) rootView, barCheck, barComplete,
          barExecute, itemTaskIndicator, itemTaskListInnerLayout, itemTaskName, ivComplete,
          ivExpandArrow, ivLoop, llRate, llRoot, rcyExecutorList, rlMore, tvCheckRate,
          tvCheckRateValue, tvCompleteRate, tvCompleteRateValue, tvExecuteRate, tvExecuteRateValue,
          tvExpandCount, tvTaskMode, vDivider);
    }
    // getResourceName expands the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
