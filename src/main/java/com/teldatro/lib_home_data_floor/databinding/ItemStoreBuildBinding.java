/*
 * Holds typed references to the views of the item_store_build layout: a ConstraintLayout root with
 * two ImageViews, a LinearLayout, two LinePercentView views and six TextViews. The inflate methods
 * build the tree and hand it to bind. bind resolves all eleven children by id in declaration order
 * and calls the private constructor only after every lookup succeeds. This class sets no content,
 * so callers write texts, images and percentages through the public fields.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.LinePercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ItemStoreBuildBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, the root here is a ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLine1;

  @NonNull
  public final ImageView imStore;

  @NonNull
  public final LinearLayout linStoreStateDetail;

  /**
   * The lookup's result is assigned to this type, so a view with this id but another class throws
   * ClassCastException in bind instead of reaching callers.
   */
  @NonNull
  public final LinePercentView percentStoreBuild;

  @NonNull
  public final LinePercentView percentStoreOpen;

  @NonNull
  public final TextView tvStoreBuildDate;

  @NonNull
  public final TextView tvStoreBuildSchedule;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOpenDate;

  @NonNull
  public final TextView tvStoreOpenSchedule;

  @NonNull
  public final TextView tvStoreState;

  /**
   * Private, so every instance comes from bind with all eleven references already checked as
   * non-null.
   */
  private ItemStoreBuildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLine1,
      @NonNull ImageView imStore, @NonNull LinearLayout linStoreStateDetail,
      @NonNull LinePercentView percentStoreBuild, @NonNull LinePercentView percentStoreOpen,
      @NonNull TextView tvStoreBuildDate, @NonNull TextView tvStoreBuildSchedule,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreOpenDate,
      @NonNull TextView tvStoreOpenSchedule, @NonNull TextView tvStoreState) {
    this.rootView = rootView;
    this.imLine1 = imLine1;
    this.imStore = imStore;
    this.linStoreStateDetail = linStoreStateDetail;
    this.percentStoreBuild = percentStoreBuild;
    this.percentStoreOpen = percentStoreOpen;
    this.tvStoreBuildDate = tvStoreBuildDate;
    this.tvStoreBuildSchedule = tvStoreBuildSchedule;
    this.tvStoreName = tvStoreName;
    this.tvStoreOpenDate = tvStoreOpenDate;
    this.tvStoreOpenSchedule = tvStoreOpenSchedule;
    this.tvStoreState = tvStoreState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_store_build, parent, false);
    // Attaching is explicit, and a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBuildBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding the missing id; reaching the return means all
    // eleven were found.
    missingId: {
      // Lookups stop at the first miss, so with im_store and tv_store_state both absent the
      // message names im_store only.
      id = R.id.im_line_1;
      ImageView imLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imLine1 == null) {
        break missingId;
      }

      id = R.id.im_store;
      ImageView imStore = ViewBindings.findChildViewById(rootView, id);
      if (imStore == null) {
        break missingId;
      }

      id = R.id.lin_store_state_detail;
      LinearLayout linStoreStateDetail = ViewBindings.findChildViewById(rootView, id);
      if (linStoreStateDetail == null) {
        break missingId;
      }

      id = R.id.percent_store_build;
      LinePercentView percentStoreBuild = ViewBindings.findChildViewById(rootView, id);
      if (percentStoreBuild == null) {
        break missingId;
      }

      id = R.id.percent_store_open;
      LinePercentView percentStoreOpen = ViewBindings.findChildViewById(rootView, id);
      if (percentStoreOpen == null) {
        break missingId;
      }

      id = R.id.tv_store_build_date;
      TextView tvStoreBuildDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBuildDate == null) {
        break missingId;
      }

      id = R.id.tv_store_build_schedule;
      TextView tvStoreBuildSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBuildSchedule == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_open_date;
      TextView tvStoreOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_store_open_schedule;
      TextView tvStoreOpenSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOpenSchedule == null) {
        break missingId;
      }

      id = R.id.tv_store_state;
      TextView tvStoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all children exist.
      return new ItemStoreBuildBinding((ConstraintLayout) rootView, imLine1, imStore,
          linStoreStateDetail, percentStoreBuild, percentStoreOpen, tvStoreBuildDate,
          tvStoreBuildSchedule, tvStoreName, tvStoreOpenDate, tvStoreOpenSchedule, tvStoreState);
    }
    // Maps the failing id to its resource name in package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
