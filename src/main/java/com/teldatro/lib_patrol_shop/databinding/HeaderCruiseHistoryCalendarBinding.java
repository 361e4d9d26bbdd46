/*
 * Holds typed references to the views of the header_cruise_history_calendar layout, whose root is
 * a CardView: a title, a "more" label, and three label/value text pairs. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on a root
 * that is already inflated. bind resolves every required child in a fixed order and builds the
 * object only when all of them are present. Otherwise it throws and names the first id it could
 * not find. All references are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class HeaderCruiseHistoryCalendarBinding implements ViewBinding {
  /**
   * The outermost view of the layout. getRoot returns it, and journeyCardView points to this same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemCruiseHistoryLayout;

  /**
   * This field is not found by id. bind stores the root itself here, so this field and getRoot()
   * always return the same CardView.
   */
  @NonNull
  public final CardView journeyCardView;

  @NonNull
  public final TextView journeyMapMore;

  @NonNull
  public final TextView journeyTitleTv;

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

  private HeaderCruiseHistoryCalendarBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemCruiseHistoryLayout, @NonNull CardView journeyCardView,
      @NonNull TextView journeyMapMore, @NonNull TextView journeyTitleTv,
      @NonNull TextView totalCostTagTv, @NonNull TextView totalCostTv,
      @NonNull TextView totalDistanceTagTv, @NonNull TextView totalDistanceTv,
      @NonNull TextView totalTimeTagTv, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.itemCruiseHistoryLayout = itemCruiseHistoryLayout;
    this.journeyCardView = journeyCardView;
    this.journeyMapMore = journeyMapMore;
    this.journeyTitleTv = journeyTitleTv;
    this.totalCostTagTv = totalCostTagTv;
    this.totalCostTv = totalCostTv;
    this.totalDistanceTagTv = totalDistanceTagTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalTimeTagTv = totalTimeTagTv;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve against
   * and the view is not attached. The caller must add it to a hierarchy.
   */
  @NonNull
  public static HeaderCruiseHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCruiseHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params come from it, but the inflater's attach flag is
    // always false. With true, inflate would return the parent rather than the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.header_cruise_history_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCruiseHistoryCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that failed.
      // The order of these checks decides which id is reported when several views are missing.
      id = R.id.item_cruise_history_layout;
      ConstraintLayout itemCruiseHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseHistoryLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a CardView throws
      // ClassCastException here, before the remaining children are checked.
      CardView journeyCardView = (CardView) rootView;

      id = R.id.journey_map_more;
      TextView journeyMapMore = ViewBindings.findChildViewById(rootView, id);
      if (journeyMapMore == null) {
        break missingId;
      }

      id = R.id.journey_title_tv;
      // Example: if journey_title_tv is absent, the two earlier lookups succeed, id is left at
      // R.id.journey_title_tv, and none of the total_* views are looked up.
      TextView journeyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyTitleTv == null) {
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

      return new HeaderCruiseHistoryCalendarBinding((CardView) rootView, itemCruiseHistoryLayout,
          journeyCardView, journeyMapMore, journeyTitleTv, totalCostTagTv, totalCostTv,
          totalDistanceTagTv, totalDistanceTv, totalTimeTagTv, totalTimeTv);
    }
    // Converts the numeric id into its full resource name (package:type/entry), so the exception
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
