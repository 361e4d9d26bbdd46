/*
 * Gives typed access to the view_open_shop_display layout, whose LinearLayoutCompat root holds two
 * CircularProgress widgets, two SimpleProgressBar widgets, a LinearLayoutCompat, a RelativeLayout
 * and thirteen text views. The inflate overloads create that layout and delegate to bind, which
 * looks up all nineteen children by id one after another and only then calls the private
 * constructor. If any lookup comes back null, bind stops at once and throws an exception carrying
 * that id's resource name, so a returned binding always has every field set. The class sets no
 * text, progress or visibility; callers do that through the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;
import com.teldatro.widget.SimpleProgressBar;

public final class ViewOpenShopDisplayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The two CircularProgress fields, like the SimpleProgressBar ones, are only located here; their
   * values are set by whoever holds the binding.
   */
  @NonNull
  public final CircularProgress cpCircleProgressProportion;

  @NonNull
  public final CircularProgress cpOpenShopFinishRate;

  @NonNull
  public final LinearLayoutCompat llOpenShopStoreInfo;

  @NonNull
  public final RelativeLayout rlOpenShopProgress;

  /**
   * All fields are final, so a binding keeps the same view objects for its lifetime; pointing at
   * other views needs a new bind call.
   */
  @NonNull
  public final SimpleProgressBar spOpenShopTimeProgress;

  @NonNull
  public final SimpleProgressBar spOpenTaskFinishStatus;

  /**
   * The thirteen TextView fields start here and run to tvShopStatus; each maps to the id of the
   * same name in snake case, e.g. tvDepName to tv_dep_name.
   */
  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvOpenShopDisplayName;

  @NonNull
  public final TextView tvOpenShopFinishProgressValue;

  @NonNull
  public final TextView tvOpenShopOvertimeTag;

  @NonNull
  public final TextView tvOpenShopOvertimeValue;

  @NonNull
  public final TextView tvOpenShopProgressProportion;

  @NonNull
  public final TextView tvOpenShopProgressProportionTag;

  @NonNull
  public final TextView tvOpenShopProgressTag;

  @NonNull
  public final TextView tvOpenTaskFinishStatus;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeStatus;

  @NonNull
  public final TextView tvPrepareDate;

  @NonNull
  public final TextView tvShopStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without further checks.
   */
  private ViewOpenShopDisplayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgress cpCircleProgressProportion,
      @NonNull CircularProgress cpOpenShopFinishRate,
      @NonNull LinearLayoutCompat llOpenShopStoreInfo,
      @NonNull RelativeLayout rlOpenShopProgress,
      @NonNull SimpleProgressBar spOpenShopTimeProgress,
      @NonNull SimpleProgressBar spOpenTaskFinishStatus, @NonNull TextView tvDepName,
      @NonNull TextView tvOpenShopDisplayName, @NonNull TextView tvOpenShopFinishProgressValue,
      @NonNull TextView tvOpenShopOvertimeTag, @NonNull TextView tvOpenShopOvertimeValue,
      @NonNull TextView tvOpenShopProgressProportion,
      @NonNull TextView tvOpenShopProgressProportionTag, @NonNull TextView tvOpenShopProgressTag,
      @NonNull TextView tvOpenTaskFinishStatus, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOpenTimeStatus, @NonNull TextView tvPrepareDate,
      @NonNull TextView tvShopStatus) {
    this.rootView = rootView;
    this.cpCircleProgressProportion = cpCircleProgressProportion;
    this.cpOpenShopFinishRate = cpOpenShopFinishRate;
    this.llOpenShopStoreInfo = llOpenShopStoreInfo;
    this.rlOpenShopProgress = rlOpenShopProgress;
    this.spOpenShopTimeProgress = spOpenShopTimeProgress;
    this.spOpenTaskFinishStatus = spOpenTaskFinishStatus;
    this.tvDepName = tvDepName;
    this.tvOpenShopDisplayName = tvOpenShopDisplayName;
    this.tvOpenShopFinishProgressValue = tvOpenShopFinishProgressValue;
    this.tvOpenShopOvertimeTag = tvOpenShopOvertimeTag;
    this.tvOpenShopOvertimeValue = tvOpenShopOvertimeValue;
    this.tvOpenShopProgressProportion = tvOpenShopProgressProportion;
    this.tvOpenShopProgressProportionTag = tvOpenShopProgressProportionTag;
    this.tvOpenShopProgressTag = tvOpenShopProgressTag;
    this.tvOpenTaskFinishStatus = tvOpenTaskFinishStatus;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeStatus = tvOpenTimeStatus;
    this.tvPrepareDate = tvPrepareDate;
    this.tvShopStatus = tvShopStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the stored root, the same view that inflate created or bind received.
    return rootView;
  }

  @NonNull
  public static ViewOpenShopDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false), so parent only supplies layout params;
    // the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_open_shop_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenShopDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming the
    // first missing view, starting with cp_circle_progress_proportion and ending with
    // tv_shop_status.
    missingId: {
      id = R.id.cp_circle_progress_proportion;
      // The found view is assigned to the declared widget type; a view with this id but a
      // different class fails with ClassCastException rather than yielding null.
      CircularProgress cpCircleProgressProportion = ViewBindings.findChildViewById(rootView, id);
      if (cpCircleProgressProportion == null) {
        break missingId;
      }

      id = R.id.cp_open_shop_finish_rate;
      CircularProgress cpOpenShopFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (cpOpenShopFinishRate == null) {
        break missingId;
      }

      id = R.id.ll_open_shop_store_info;
      LinearLayoutCompat llOpenShopStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOpenShopStoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_progress;
      RelativeLayout rlOpenShopProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopProgress == null) {
        break missingId;
      }

      id = R.id.sp_open_shop_time_progress;
      SimpleProgressBar spOpenShopTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (spOpenShopTimeProgress == null) {
        break missingId;
      }

      id = R.id.sp_open_task_finish_status;
      SimpleProgressBar spOpenTaskFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (spOpenTaskFinishStatus == null) {
        break missingId;
      }

      // From here on every lookup expects a TextView; a missing one among them is reported
      // individually by its id, not as a group.
      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_display_name;
      TextView tvOpenShopDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_finish_progress_value;
      TextView tvOpenShopFinishProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopFinishProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_overtime_tag;
      TextView tvOpenShopOvertimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopOvertimeTag == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_overtime_value;
      TextView tvOpenShopOvertimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopOvertimeValue == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_progress_proportion;
      TextView tvOpenShopProgressProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopProgressProportion == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_progress_proportion_tag;
      TextView tvOpenShopProgressProportionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopProgressProportionTag == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_progress_tag;
      TextView tvOpenShopProgressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopProgressTag == null) {
        break missingId;
      }

      id = R.id.tv_open_task_finish_status;
      TextView tvOpenTaskFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTaskFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_status;
      TextView tvOpenTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_prepare_date;
      TextView tvPrepareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the TextView type, so
      // a swap would still compile and silently bind the wrong views.
      return new ViewOpenShopDisplayBinding((LinearLayoutCompat) rootView,
          cpCircleProgressProportion, cpOpenShopFinishRate, llOpenShopStoreInfo,
          rlOpenShopProgress, spOpenShopTimeProgress, spOpenTaskFinishStatus, tvDepName,
          tvOpenShopDisplayName, tvOpenShopFinishProgressValue, tvOpenShopOvertimeTag,
          tvOpenShopOvertimeValue, tvOpenShopProgressProportion, tvOpenShopProgressProportionTag,
          tvOpenShopProgressTag, tvOpenTaskFinishStatus, tvOpenTime, tvOpenTimeStatus, tvPrepareDate,
          tvShopStatus);
    }
    // Converts the failing int id into a package:id/entry name for the exception message, e.g. a
    // missing tv_open_time is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
