/*
 * Binds the views of the activity_cruise_shop_history layout to public final fields, covering a
 * calendar area, two lists with their state views, filter controls, totals text and tab labels.
 * Both inflate methods create the view tree and pass its root to bind, and callers holding an
 * inflated root can call bind themselves. bind resolves thirty-five children by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it,
 * so an instance exists only when every lookup succeeded. The root itself must be a DrawerLayout
 * and fills both the rootView and drawerLayout fields.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private; rootView and all thirty-six
 * public fields are set once there and never change.
 */
public final class ActivityCruiseShopHistoryBinding implements ViewBinding {
  /**
   * Backs getRoot; bind hands in the cast root view, which is the same object it stores in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView calendarFilterTv;

  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Has the same type as cruiseHistoryStateview, so only their ids tell them apart; swapping those
   * two ids in the layout would silently swap the fields instead of failing.
   */
  @NonNull
  public final StateView calendarStateView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout calenderContentLayout;

  /**
   * This field and cruiseRecyclerView are both RecyclerView, so, as with the two StateView fields,
   * only the id decides which list each one gets.
   */
  @NonNull
  public final RecyclerView cruiseHistoryRecyclerview;

  @NonNull
  public final StateView cruiseHistoryStateview;

  /**
   * Declared as plain View, as are tvManagerLine and tvMyLine, so any view class under this id is
   * accepted and callers get only View methods from it without a cast.
   */
  @NonNull
  public final View cruisePresentationCover;

  @NonNull
  public final RecyclerView cruiseRecyclerView;

  @NonNull
  public final RelativeLayout dateBgView;

  /**
   * Filled from the root view itself rather than by an id lookup, so it can never be the view
   * named in the missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imChooseFilterCal;

  @NonNull
  public final ImageView imChooseFilterOther;

  @NonNull
  public final CardView journeyCardView;

  @NonNull
  public final TextView journeyMapMore;

  @NonNull
  public final TextView journeyTitleTv;

  @NonNull
  public final LinearLayout llMultiChoice;

  @NonNull
  public final ConstraintLayout llTabLayout;

  @NonNull
  public final FrameLayout problemCreateFilterLayout;

  /**
   * Third-party view types are matched like platform ones: the found view is cast to this class,
   * which succeeds for the class or a subclass and throws ClassCastException otherwise.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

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
  public final TextView tvFilterAction;

  @NonNull
  public final TextView tvManagerCruise;

  @NonNull
  public final View tvManagerLine;

  @NonNull
  public final TextView tvMyCruise;

  @NonNull
  public final View tvMyLine;

  @NonNull
  public final TextView tvYearMonthChoose;

  @NonNull
  public final YearViewPagerGroup yearView;

  /**
   * Arguments are passed by position and many neighbours share the TextView type, so a misordered
   * call still compiles; the field list, this parameter list and the call in bind have to change
   * together.
   */
  private ActivityCruiseShopHistoryBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCreate, @NonNull TextView calendarFilterTv,
      @NonNull CalendarLayout calendarLayout, @NonNull StateView calendarStateView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout calenderContentLayout,
      @NonNull RecyclerView cruiseHistoryRecyclerview, @NonNull StateView cruiseHistoryStateview,
      @NonNull View cruisePresentationCover, @NonNull RecyclerView cruiseRecyclerView,
      @NonNull RelativeLayout dateBgView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imChooseFilterCal, @NonNull ImageView imChooseFilterOther,
      @NonNull CardView journeyCardView, @NonNull TextView journeyMapMore,
      @NonNull TextView journeyTitleTv, @NonNull LinearLayout llMultiChoice,
      @NonNull ConstraintLayout llTabLayout, @NonNull FrameLayout problemCreateFilterLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView totalCostTagTv,
      @NonNull TextView totalCostTv, @NonNull TextView totalDistanceTagTv,
      @NonNull TextView totalDistanceTv, @NonNull TextView totalTimeTagTv,
      @NonNull TextView totalTimeTv, @NonNull TextView tvCount, @NonNull TextView tvFilterAction,
      @NonNull TextView tvManagerCruise, @NonNull View tvManagerLine,
      @NonNull TextView tvMyCruise, @NonNull View tvMyLine,
      @NonNull TextView tvYearMonthChoose, @NonNull YearViewPagerGroup yearView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.calendarFilterTv = calendarFilterTv;
    this.calendarLayout = calendarLayout;
    this.calendarStateView = calendarStateView;
    this.calendarView = calendarView;
    this.calenderContentLayout = calenderContentLayout;
    this.cruiseHistoryRecyclerview = cruiseHistoryRecyclerview;
    this.cruiseHistoryStateview = cruiseHistoryStateview;
    this.cruisePresentationCover = cruisePresentationCover;
    this.cruiseRecyclerView = cruiseRecyclerView;
    this.dateBgView = dateBgView;
    this.drawerLayout = drawerLayout;
    this.imChooseFilterCal = imChooseFilterCal;
    this.imChooseFilterOther = imChooseFilterOther;
    this.journeyCardView = journeyCardView;
    this.journeyMapMore = journeyMapMore;
    this.journeyTitleTv = journeyTitleTv;
    this.llMultiChoice = llMultiChoice;
    this.llTabLayout = llTabLayout;
    this.problemCreateFilterLayout = problemCreateFilterLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.totalCostTagTv = totalCostTagTv;
    this.totalCostTv = totalCostTv;
    this.totalDistanceTagTv = totalDistanceTagTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalTimeTagTv = totalTimeTagTv;
    this.totalTimeTv = totalTimeTv;
    this.tvCount = tvCount;
    this.tvFilterAction = tvFilterAction;
    this.tvManagerCruise = tvManagerCruise;
    this.tvManagerLine = tvManagerLine;
    this.tvMyCruise = tvMyCruise;
    this.tvMyLine = tvMyLine;
    this.tvYearMonthChoose = tvYearMonthChoose;
    this.yearView = yearView;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers get drawer methods without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a parent and the root is attached
   * nowhere.
   */
  @NonNull
  public static ActivityCruiseShopHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivityCruiseShopHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_cruise_shop_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * The first failure decides the error: an absent required child gives NullPointerException
   * naming its id, and a root of another type gives ClassCastException once the lookups before the
   * cast have passed.
   */
  @NonNull
  public static ActivityCruiseShopHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every break lands after this block, skipping the constructor call, and id then holds the
    // failing lookup's id; for instance, with tv_count missing, the twenty-seven lookups before it
    // have passed, id is R.id.tv_count, and the message names tv_count.
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup result is cast to Button on assignment, so a view of another class
      // under btn_cancel throws ClassCastException rather than yielding null.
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

      // R.id constants mirror the layout's id strings exactly, so camelCase ids such as this one
      // sit beside snake_case ones, and renaming an id in the layout requires the same rename
      // here.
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

      id = R.id.cruise_history_recyclerview;
      RecyclerView cruiseHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cruiseHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.cruise_history_stateview;
      StateView cruiseHistoryStateview = ViewBindings.findChildViewById(rootView, id);
      if (cruiseHistoryStateview == null) {
        break missingId;
      }

      id = R.id.cruise_presentation_cover;
      View cruisePresentationCover = ViewBindings.findChildViewById(rootView, id);
      if (cruisePresentationCover == null) {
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

      // Sits between lookups, so missing views looked up before it are reported ahead of a wrong
      // root type; a root other than DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.im_choose_filter_cal;
      ImageView imChooseFilterCal = ViewBindings.findChildViewById(rootView, id);
      if (imChooseFilterCal == null) {
        break missingId;
      }

      id = R.id.im_choose_filter_other;
      ImageView imChooseFilterOther = ViewBindings.findChildViewById(rootView, id);
      if (imChooseFilterOther == null) {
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

      id = R.id.ll_tab_layout;
      ConstraintLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.problem_create_filter_layout;
      FrameLayout problemCreateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateFilterLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      id = R.id.tv_filter_action;
      TextView tvFilterAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAction == null) {
        break missingId;
      }

      id = R.id.tv_manager_cruise;
      TextView tvManagerCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCruise == null) {
        break missingId;
      }

      id = R.id.tv_manager_line;
      View tvManagerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerLine == null) {
        break missingId;
      }

      id = R.id.tv_my_cruise;
      TextView tvMyCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCruise == null) {
        break missingId;
      }

      id = R.id.tv_my_line;
      View tvMyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLine == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      id = R.id.yearView;
      YearViewPagerGroup yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups and the cast succeeded; the root is cast again
      // for the rootView argument, so rootView and drawerLayout end up as the same object.
      return new ActivityCruiseShopHistoryBinding((DrawerLayout) rootView, btnCancel, btnCreate,
          calendarFilterTv, calendarLayout, calendarStateView, calendarView, calenderContentLayout,
          cruiseHistoryRecyclerview, cruiseHistoryStateview, cruisePresentationCover,
          cruiseRecyclerView, dateBgView, drawerLayout, imChooseFilterCal, imChooseFilterOther,
          journeyCardView, journeyMapMore, journeyTitleTv, llMultiChoice, llTabLayout,
          problemCreateFilterLayout, smartRefreshLayout, totalCostTagTv, totalCostTv,
          totalDistanceTagTv, totalDistanceTv, totalTimeTagTv, totalTimeTv, tvCount, tvFilterAction,
          tvManagerCruise, tvManagerLine, tvMyCruise, tvMyLine, tvYearMonthChoose, yearView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception text shows a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
