/*
 * Wraps the item_cruise_history_map tree, whose root is a CardView, and exposes ten TextViews and
 * two plain Views found under it, plus the root itself under a second name. inflate builds the
 * tree and passes it to bind; bind checks each child in a fixed order and returns a holder only if
 * every one is present, otherwise it throws with the name of the first absent ID.
 * cruiseRecordMainLayout and the private rootView hold the same CardView object, so changes made
 * through either affect the whole card.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseHistoryMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createTimeTv;

  /**
   * Same object as rootView; bind assigns it from a cast of the root instead of a lookup.
   */
  @NonNull
  public final CardView cruiseRecordMainLayout;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerTimeTop;

  @NonNull
  public final View indexVerticalView;

  @NonNull
  public final TextView journeyCostTv;

  @NonNull
  public final TextView journeyTimeTv;

  @NonNull
  public final TextView journeyTv;

  @NonNull
  public final TextView playMapTv;

  @NonNull
  public final TextView posEndTv;

  @NonNull
  public final TextView posStartTv;

  @NonNull
  public final TextView redPointBottomTv;

  @NonNull
  public final TextView redPointTv;

  @NonNull
  public final TextView shareTv;

  private ItemCruiseHistoryMapBinding(@NonNull CardView rootView, @NonNull TextView createTimeTv,
      @NonNull CardView cruiseRecordMainLayout, @NonNull View dividerTimeTop,
      @NonNull View indexVerticalView, @NonNull TextView journeyCostTv,
      @NonNull TextView journeyTimeTv, @NonNull TextView journeyTv, @NonNull TextView playMapTv,
      @NonNull TextView posEndTv, @NonNull TextView posStartTv, @NonNull TextView redPointBottomTv,
      @NonNull TextView redPointTv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.createTimeTv = createTimeTv;
    this.cruiseRecordMainLayout = cruiseRecordMainLayout;
    this.dividerTimeTop = dividerTimeTop;
    this.indexVerticalView = indexVerticalView;
    this.journeyCostTv = journeyCostTv;
    this.journeyTimeTv = journeyTimeTv;
    this.journeyTv = journeyTv;
    this.playMapTv = playMapTv;
    this.posEndTv = posEndTv;
    this.posStartTv = posStartTv;
    this.redPointBottomTv = redPointBottomTv;
    this.redPointTv = redPointTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseHistoryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseHistoryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_history_map, parent, false);
    // Attaching here instead of in inflate keeps root as the item view that bind needs, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseHistoryMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // create_time_tv is checked first, so it is the one named when it and later children are
      // both missing.
      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, never the root itself, so
      // the view bound to the root is taken by a cast. A root that is not a CardView fails here
      // with ClassCastException before any later child is checked.
      CardView cruiseRecordMainLayout = (CardView) rootView;

      // id is reassigned before each lookup, so after a break it holds the ID of the child just
      // found missing; the cast above leaves id unchanged.
      id = R.id.divider_time_top;
      View dividerTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeTop == null) {
        break missingId;
      }

      id = R.id.index_vertical_view;
      View indexVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (indexVerticalView == null) {
        break missingId;
      }

      id = R.id.journey_cost_tv;
      TextView journeyCostTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyCostTv == null) {
        break missingId;
      }

      id = R.id.journey_time_tv;
      TextView journeyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyTimeTv == null) {
        break missingId;
      }

      id = R.id.journey_tv;
      TextView journeyTv = ViewBindings.findChildViewById(rootView, id);
      if (journeyTv == null) {
        break missingId;
      }

      id = R.id.play_map_tv;
      TextView playMapTv = ViewBindings.findChildViewById(rootView, id);
      if (playMapTv == null) {
        break missingId;
      }

      id = R.id.pos_end_tv;
      TextView posEndTv = ViewBindings.findChildViewById(rootView, id);
      if (posEndTv == null) {
        break missingId;
      }

      id = R.id.pos_start_tv;
      TextView posStartTv = ViewBindings.findChildViewById(rootView, id);
      if (posStartTv == null) {
        break missingId;
      }

      id = R.id.red_point_bottom_tv;
      TextView redPointBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (redPointBottomTv == null) {
        break missingId;
      }

      id = R.id.red_point_tv;
      TextView redPointTv = ViewBindings.findChildViewById(rootView, id);
      if (redPointTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cruiseRecordMainLayout.
      return new ItemCruiseHistoryMapBinding((CardView) rootView, createTimeTv,
          cruiseRecordMainLayout, dividerTimeTop, indexVerticalView, journeyCostTv, journeyTimeTv,
          journeyTv, playMapTv, posEndTv, posStartTv, redPointBottomTv, redPointTv, shareTv);
    }
    // getResourceName yields a package:type/name string, so the message carries the ID's name
    // rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
