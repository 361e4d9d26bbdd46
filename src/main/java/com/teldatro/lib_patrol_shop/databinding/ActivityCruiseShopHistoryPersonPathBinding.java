/*
 * Binds the views of the activity_cruise_shop_history_person_path layout to typed fields, so
 * callers can reach each widget without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up every required child by id in a fixed order. It then either
 * builds the binding or throws an exception that names the first id it could not find. Every
 * reference is final and set once, so a binding always reflects the view tree it was built from.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.YearViewPagerGroup;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

/**
 * Implements ViewBinding, so getRoot hands out the layout's top-level view. Each public field
 * points at one descendant of that root, found by bind.
 */
public final class ActivityCruiseShopHistoryPersonPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView calendarFilterTv;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final StateView calendarStateView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout calenderContentLayout;

  /**
   * A second ConstraintLayout, separate from rootView. bind finds it as a descendant under the
   * con_content id.
   */
  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final RecyclerView cruiseRecyclerView;

  @NonNull
  public final RelativeLayout dateBgView;

  /**
   * Found by id under the root, so this DrawerLayout is a descendant of the root ConstraintLayout,
   * not the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CardView journeyCardView;

  @NonNull
  public final TextView journeyMapMore;

  @NonNull
  public final TextView journeyTitleTv;

  @NonNull
  public final LinearLayout llMultiChoice;

  @NonNull
  public final FrameLayout problemCreateFilterLayout;

  @NonNull
  public final TextView totalCostTagTv;

  @NonNull
  public final TextView totalCostTv;

  @NonNull
  public final TextView totalDistanceTagTv;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final TextView totalTimeTagTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvYearMonthChoose;

  @NonNull
  public final YearViewPagerGroup yearView;

  private ActivityCruiseShopHistoryPersonPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCreate, @NonNull TextView calendarFilterTv,
      @NonNull CalendarLayout calendarLayout, @NonNull StateView calendarStateView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout calenderContentLayout,
      @NonNull ConstraintLayout conContent, @NonNull RecyclerView cruiseRecyclerView,
      @NonNull RelativeLayout dateBgView, @NonNull DrawerLayout drawerLayout,
      @NonNull CardView journeyCardView, @NonNull TextView journeyMapMore,
      @NonNull TextView journeyTitleTv, @NonNull LinearLayout llMultiChoice,
      @NonNull FrameLayout problemCreateFilterLayout, @NonNull TextView totalCostTagTv,
      @NonNull TextView totalCostTv, @NonNull TextView totalDistanceTagTv,
      @NonNull TextView totalDistanceTv, @NonNull TextView totalTimeTagTv,
      @NonNull TextView totalTimeTv, @NonNull TextView tvCount, @NonNull TextView tvYearMonthChoose,
      @NonNull YearViewPagerGroup yearView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.calendarFilterTv = calendarFilterTv;
    this.calendarLayout = calendarLayout;
    this.calendarStateView = calendarStateView;
    this.calendarView = calendarView;
    this.calenderContentLayout = calenderContentLayout;
    this.conContent = conContent;
    this.cruiseRecyclerView = cruiseRecyclerView;
    this.dateBgView = dateBgView;
    this.drawerLayout = drawerLayout;
    this.journeyCardView = journeyCardView;
    this.journeyMapMore = journeyMapMore;
    this.journeyTitleTv = journeyTitleTv;
    this.llMultiChoice = llMultiChoice;
    this.problemCreateFilterLayout = problemCreateFilterLayout;
    this.totalCostTagTv = totalCostTagTv;
    this.totalCostTv = totalCostTv;
    this.totalDistanceTagTv = totalDistanceTagTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalTimeTagTv = totalTimeTagTv;
    this.totalTimeTv = totalTimeTv;
    this.tvCount = tvCount;
    this.tvYearMonthChoose = tvYearMonthChoose;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind. When the binding comes from inflate, that is the view
    // inflated from the layout resource.
    return rootView;
  }

  @NonNull
  public static ActivityCruiseShopHistoryPersonPathBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The inflated root therefore has no
    // parent layout params applied, and the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseShopHistoryPersonPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so inflate returns the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params when one is given.
    View root = inflater.inflate(R.layout.activity_cruise_shop_history_person_path, parent, false);
    // Attaching manually after inflating keeps bind working on the layout root. A true flag with a
    // null parent reaches parent.addView and fails there, so callers pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload is used, the inflated view always goes through the same id checks in
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseShopHistoryPersonPathBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // The labelled block makes every failed lookup jump to the reporting code below, with id still
    // set to the failing lookup. A full pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants for the id. Lookups run in declaration
      // order, so when several views are missing, only the first in this sequence is reported. For
      // example, if both btn_create and tv_count were absent, btn_create would be named.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.calendar_filter_tv;
      TextView calendarFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTv == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_state_view;
      StateView calendarStateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarStateView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calender_content_layout;
      LinearLayout calenderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderContentLayout == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.cruise_recycler_view;
      RecyclerView cruiseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.date_bg_view;
      RelativeLayout dateBgView = ViewBindings.findChildViewById(rootView, id);
      if (dateBgView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.journey_card_view;
      CardView journeyCardView = ViewBindings.findChildViewById(rootView, id);
      if (journeyCardView == null) {
        break missingId;
      }

      id = R.id.journey_map_more;
      TextView journeyMapMore = ViewBindings.findChildViewById(rootView, id);
      if (journeyMapMore == null) {
        break missingId;
      }

      id = R.id.journey_title_tv;
      TextView journeyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyTitleTv == null) {
        break missingId;
      }

      id = R.id.ll_multi_choice;
      LinearLayout llMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultiChoice == null) {
        break missingId;
      }

      id = R.id.problem_create_filter_layout;
      // The FrameLayout type is checked by the generic return assignment. A view with this id but
      // an unrelated class would fail with ClassCastException, not take the missing-id path.
      FrameLayout problemCreateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateFilterLayout == null) {
        break missingId;
      }

      id = R.id.total_cost_tag_tv;
      TextView totalCostTagTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTagTv == null) {
        break missingId;
      }

      id = R.id.total_cost_tv;
      TextView totalCostTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTv == null) {
        break missingId;
      }

      id = R.id.total_distance_tag_tv;
      TextView totalDistanceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTagTv == null) {
        break missingId;
      }

      id = R.id.total_distance_tv;
      TextView totalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTv == null) {
        break missingId;
      }

      id = R.id.total_time_tag_tv;
      TextView totalTimeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTagTv == null) {
        break missingId;
      }

      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      id = R.id.yearView;
      // Last lookup. Passing it means all twenty-five child references are non-null when the
      // constructor runs.
      YearViewPagerGroup yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The cast happens only after every child was found. A root of another type makes it throw
      // ClassCastException here rather than reporting a missing id.
      return new ActivityCruiseShopHistoryPersonPathBinding((ConstraintLayout) rootView, btnCancel,
          btnCreate, calendarFilterTv, calendarLayout, calendarStateView, calendarView,
          calenderContentLayout, conContent, cruiseRecyclerView, dateBgView, drawerLayout,
          journeyCardView, journeyMapMore, journeyTitleTv, llMultiChoice, problemCreateFilterLayout,
          totalCostTagTv, totalCostTv, totalDistanceTagTv, totalDistanceTv, totalTimeTagTv,
          totalTimeTv, tvCount, tvYearMonthChoose, yearView);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into the package-qualified name, such as one ending in id/btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying its resource name, so the
    // failing layout id can be found straight from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
