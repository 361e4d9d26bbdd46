/*
 * Binds a layout whose root is a LinearLayout to seven required text views: six declared as
 * TextView and one as AppCompatTextView. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves each id in order and returns a holder only when all seven are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ActivityElectronicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llInFree;

  @NonNull
  public final TextView llInService;

  @NonNull
  public final TextView llPauseService;

  @NonNull
  public final TextView llStationNumber;

  @NonNull
  public final TextView rlChangeStore;

  /**
   * Declared as AppCompatTextView, so callers can use that class's API without a cast; the layout
   * must place a view of that class or a subclass under this id.
   */
  @NonNull
  public final AppCompatTextView rlStoreName;

  @NonNull
  public final TextView tvWaitService;

  /**
   * Private; the only way in is bind, which guarantees every argument is non-null.
   */
  private ActivityElectronicControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llInFree, @NonNull TextView llInService, @NonNull TextView llPauseService,
      @NonNull TextView llStationNumber, @NonNull TextView rlChangeStore,
      @NonNull AppCompatTextView rlStoreName, @NonNull TextView tvWaitService) {
    this.rootView = rootView;
    this.llInFree = llInFree;
    this.llInService = llInService;
    this.llPauseService = llPauseService;
    this.llStationNumber = llStationNumber;
    this.rlChangeStore = rlChangeStore;
    this.rlStoreName = rlStoreName;
    this.tvWaitService = tvWaitService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached and is not given
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the root itself; the manual addView below then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_electronic_control, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicControlBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break leaves the block it holds the id that was not
    // found.
    int id;
    missingId: {
      // The seven lookups run in this fixed order; if both the first and the fourth ids were
      // absent, only the first would be reported.
      id = R.id.ll_in_free;
      TextView llInFree = ViewBindings.findChildViewById(rootView, id);
      if (llInFree == null) {
        break missingId;
      }

      id = R.id.ll_in_service;
      TextView llInService = ViewBindings.findChildViewById(rootView, id);
      if (llInService == null) {
        break missingId;
      }

      id = R.id.ll_pause_service;
      TextView llPauseService = ViewBindings.findChildViewById(rootView, id);
      if (llPauseService == null) {
        break missingId;
      }

      id = R.id.ll_station_number;
      TextView llStationNumber = ViewBindings.findChildViewById(rootView, id);
      if (llStationNumber == null) {
        break missingId;
      }

      id = R.id.rl_change_store;
      TextView rlChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeStore == null) {
        break missingId;
      }

      id = R.id.rl_store_name;
      // The generic return type is inferred from this declaration, so a plain TextView under this
      // id would throw ClassCastException here instead of breaking out.
      AppCompatTextView rlStoreName = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreName == null) {
        break missingId;
      }

      id = R.id.tv_wait_service;
      TextView tvWaitService = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitService == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class fails here after
      // every child lookup has succeeded.
      return new ActivityElectronicControlBinding((LinearLayout) rootView, llInFree, llInService,
          llPauseService, llStationNumber, rlChangeStore, rlStoreName, tvWaitService);
    }
    // Builds the message from the resource name, for example package:id/rl_change_store when that
    // lookup was the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
