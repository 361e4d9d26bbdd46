/*
 * Wraps the views of the activity_locsearch layout in one object. inflate builds the view tree
 * from the layout and passes it to bind, which looks up each required child by id and hands them
 * all to the private constructor, so every public field is set once and is never null. Two map
 * views, the AMap MapView and the Google Maps MapView, are looked up and held side by side. A
 * missing child stops bind with a NullPointerException naming that id, and the root must be a
 * LinearLayout or the cast in bind fails.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityLocsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateView actitySignStateview;

  @NonNull
  public final ImageButton activitySignLoc;

  @NonNull
  public final ListView lvAddress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final com.google.android.gms.maps.MapView mapView2;

  @NonNull
  public final View signHeaderNone;

  private ActivityLocsearchBinding(@NonNull LinearLayout rootView,
      @NonNull StateView actitySignStateview, @NonNull ImageButton activitySignLoc,
      @NonNull ListView lvAddress, @NonNull MapView mapView,
      @NonNull com.google.android.gms.maps.MapView mapView2, @NonNull View signHeaderNone) {
    this.rootView = rootView;
    this.actitySignStateview = actitySignStateview;
    this.activitySignLoc = activitySignLoc;
    this.lvAddress = lvAddress;
    this.mapView = mapView;
    this.mapView2 = mapView2;
    this.signHeaderNone = signHeaderNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be applied to the new root, while false leaves
    // attaching to the step below. If attachToParent is true with a null parent, addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_locsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocsearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Setting id before each lookup is what makes the report correct, and the later ids are not
    // checked at all. For example, a layout that lacks activity_sign_loc ends with a message of
    // the form "Missing required view with ID: package:id/activity_sign_loc".
    missingId: {
      id = R.id.actity_sign_stateview;
      StateView actitySignStateview = ViewBindings.findChildViewById(rootView, id);
      if (actitySignStateview == null) {
        break missingId;
      }

      id = R.id.activity_sign_loc;
      ImageButton activitySignLoc = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLoc == null) {
        break missingId;
      }

      id = R.id.lv_address;
      ListView lvAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvAddress == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapView2;
      com.google.android.gms.maps.MapView mapView2 = ViewBindings.findChildViewById(rootView, id);
      if (mapView2 == null) {
        break missingId;
      }

      id = R.id.sign_header_none;
      View signHeaderNone = ViewBindings.findChildViewById(rootView, id);
      if (signHeaderNone == null) {
        break missingId;
      }

      return new ActivityLocsearchBinding((LinearLayout) rootView, actitySignStateview,
          activitySignLoc, lvAddress, mapView, mapView2, signHeaderNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
