/*
 * Binds item_business_period_periods, whose LinearLayoutCompat root also serves as the
 * llPeriodContainer field. The layout exposes a header row with a name text and a mask view, a
 * remove icon, two add-new rows, a RecyclerView of times and the library's WeekRangeSelectView.
 * inflate produces the root and hands it to bind, which resolves eight children by id in order and
 * takes the container straight from the root without a lookup. The first absent child aborts
 * binding with a NullPointerException naming its id, so every field of a built instance is set.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.lib_store_home.widget.WeekRangeSelectView;

public final class ItemBusinessPeriodPeriodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivRemoveBusinessPeriod;

  @NonNull
  public final LinearLayoutCompat llAddNewPeriod;

  @NonNull
  public final LinearLayoutCompat llAddNewPeriodTime;

  /**
   * Same object as rootView and getRoot(): bind assigns it from the root, so this name refers to
   * the layout's top element, not to a nested child.
   */
  @NonNull
  public final LinearLayoutCompat llPeriodContainer;

  @NonNull
  public final LinearLayoutCompat llPeriodLayoutHeader;

  @NonNull
  public final RecyclerView rvBusinessPeriodTimes;

  @NonNull
  public final TextView tvPeriodName;

  @NonNull
  public final View viewHeaderMask;

  /**
   * Custom view from this library's widget package; the element under
   * wrsv_business_period_week_range must be this class or a subclass, otherwise the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final WeekRangeSelectView wrsvBusinessPeriodWeekRange;

  private ItemBusinessPeriodPeriodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivRemoveBusinessPeriod, @NonNull LinearLayoutCompat llAddNewPeriod,
      @NonNull LinearLayoutCompat llAddNewPeriodTime,
      @NonNull LinearLayoutCompat llPeriodContainer,
      @NonNull LinearLayoutCompat llPeriodLayoutHeader,
      @NonNull RecyclerView rvBusinessPeriodTimes, @NonNull TextView tvPeriodName,
      @NonNull View viewHeaderMask, @NonNull WeekRangeSelectView wrsvBusinessPeriodWeekRange) {
    this.rootView = rootView;
    this.ivRemoveBusinessPeriod = ivRemoveBusinessPeriod;
    this.llAddNewPeriod = llAddNewPeriod;
    this.llAddNewPeriodTime = llAddNewPeriodTime;
    this.llPeriodContainer = llPeriodContainer;
    this.llPeriodLayoutHeader = llPeriodLayoutHeader;
    this.rvBusinessPeriodTimes = rvBusinessPeriodTimes;
    this.tvPeriodName = tvPeriodName;
    this.viewHeaderMask = viewHeaderMask;
    this.wrsvBusinessPeriodWeekRange = wrsvBusinessPeriodWeekRange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPeriodPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPeriodPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the item root, which bind needs; the parent, when
    // given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_business_period_periods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPeriodPeriodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in field order, and the error names the first one missing. For example,
    // if ll_add_new_period and tv_period_name are both absent, only ll_add_new_period is reported.
    missingId: {
      id = R.id.iv_remove_business_period;
      ImageView ivRemoveBusinessPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveBusinessPeriod == null) {
        break missingId;
      }

      id = R.id.ll_add_new_period;
      LinearLayoutCompat llAddNewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewPeriod == null) {
        break missingId;
      }

      id = R.id.ll_add_new_period_time;
      LinearLayoutCompat llAddNewPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewPeriodTime == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root itself, so this step cannot break out or
      // change id. A failure here is a ClassCastException meaning the root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat llPeriodContainer = (LinearLayoutCompat) rootView;

      id = R.id.ll_period_layout_header;
      LinearLayoutCompat llPeriodLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodLayoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_business_period_times;
      RecyclerView rvBusinessPeriodTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessPeriodTimes == null) {
        break missingId;
      }

      id = R.id.tv_period_name;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      id = R.id.view_header_mask;
      View viewHeaderMask = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderMask == null) {
        break missingId;
      }

      id = R.id.wrsv_business_period_week_range;
      WeekRangeSelectView wrsvBusinessPeriodWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (wrsvBusinessPeriodWeekRange == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llPeriodContainer, so both fields hold the
      // same view.
      return new ItemBusinessPeriodPeriodsBinding((LinearLayoutCompat) rootView,
          ivRemoveBusinessPeriod, llAddNewPeriod, llAddNewPeriodTime, llPeriodContainer,
          llPeriodLayoutHeader, rvBusinessPeriodTimes, tvPeriodName, viewHeaderMask,
          wrsvBusinessPeriodWeekRange);
    }
    // id holds the last lookup that returned null; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
