/*
 * Binds the activity_cruise_history_map layout, whose LinearLayout root holds a map view, a back
 * image, a refreshable list with a state view, a cover view and a set of title and total
 * TextViews. Both inflate overloads create the tree and pass its root to bind. bind looks up every
 * child by id in declaration order and builds the binding through the private constructor, which
 * stores each view in a final field. drawerLayout is the only field not found by id; it is the
 * root itself. The first id that cannot be found ends bind with a NullPointerException naming it.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCruiseHistoryMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The map view is held like any other child; this class only stores the reference and does
   * nothing else with it.
   */
  @NonNull
  public final MapView aMapView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView cruiseHistoryRecyclerview;

  @NonNull
  public final StateView cruiseHistoryStateview;

  /**
   * Typed as a plain View, so callers can use only the View API on it unless they cast.
   */
  @NonNull
  public final View cruisePresentationCover;

  /**
   * Always the same object as rootView, because bind takes it from the root by casting instead of
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView journeyTimeTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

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

  /**
   * rootView and drawerLayout receive the same LinearLayout, so getRoot() and drawerLayout can be
   * used interchangeably.
   */
  private ActivityCruiseHistoryMapBinding(@NonNull LinearLayout rootView,
      @NonNull MapView aMapView, @NonNull ImageView backIv,
      @NonNull RecyclerView cruiseHistoryRecyclerview, @NonNull StateView cruiseHistoryStateview,
      @NonNull View cruisePresentationCover, @NonNull LinearLayout drawerLayout,
      @NonNull TextView journeyTimeTv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleTv, @NonNull TextView totalCostTagTv, @NonNull TextView totalCostTv,
      @NonNull TextView totalDistanceTagTv, @NonNull TextView totalDistanceTv,
      @NonNull TextView totalTimeTagTv, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.backIv = backIv;
    this.cruiseHistoryRecyclerview = cruiseHistoryRecyclerview;
    this.cruiseHistoryStateview = cruiseHistoryStateview;
    this.cruisePresentationCover = cruisePresentationCover;
    this.drawerLayout = drawerLayout;
    this.journeyTimeTv = journeyTimeTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.totalCostTagTv = totalCostTagTv;
    this.totalCostTv = totalCostTv;
    this.totalDistanceTagTv = totalDistanceTagTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalTimeTagTv = totalTimeTagTv;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseHistoryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseHistoryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The optional addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cruise_history_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseHistoryMapBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // Fourteen views are looked up in field order, and the first one missing stops the search.
      // For example, if back_iv is absent, the exception names back_iv and nothing after it is
      // checked.
      id = R.id.a_map_view;
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      // The child lookup only searches below the root, so the root is bound by a cast. This step
      // needs no id and has no null check, and it throws a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.journey_time_tv;
      TextView journeyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyTimeTv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout is matched by id like the other children; if the view with this id has
      // a different class, the assignment throws a ClassCastException.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Both the first argument and drawerLayout are the same root cast to LinearLayout.
      return new ActivityCruiseHistoryMapBinding((LinearLayout) rootView, aMapView,
          backIv, cruiseHistoryRecyclerview, cruiseHistoryStateview, cruisePresentationCover,
          drawerLayout, journeyTimeTv, smartRefreshLayout, titleTv, totalCostTagTv,
          totalCostTv, totalDistanceTagTv, totalDistanceTv, totalTimeTagTv,
          totalTimeTv);
    }
    // id still holds the value of the failed lookup, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
