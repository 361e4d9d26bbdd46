/*
 * Binds the layout_location_picker layout to typed references: a LinearLayout root holding three
 * WheelView descendants exposed as wpProvinceList, wpCityList and wpAreaList. Callers either use
 * inflate, which builds the view tree and then delegates to bind, or call bind directly on a tree
 * they already have. Both paths end in the private constructor, so every instance holds all three
 * wheels and none is null.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelView;

public final class LayoutLocationPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wpAreaList;

  @NonNull
  public final WheelView wpCityList;

  @NonNull
  public final WheelView wpProvinceList;

  private LayoutLocationPickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wpAreaList, @NonNull WheelView wpCityList,
      @NonNull WheelView wpProvinceList) {
    this.rootView = rootView;
    this.wpAreaList = wpAreaList;
    this.wpCityList = wpCityList;
    this.wpProvinceList = wpProvinceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout params for the
    // root. The add below is the only attaching step, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight past the return, with id still holding the id that was not
    // found. Lookups run area, city, province, so only the first missing one is reported.
    missingId: {
      id = R.id.wp_area_list;
      WheelView wpAreaList = ViewBindings.findChildViewById(rootView, id);
      if (wpAreaList == null) {
        break missingId;
      }

      id = R.id.wp_city_list;
      WheelView wpCityList = ViewBindings.findChildViewById(rootView, id);
      if (wpCityList == null) {
        break missingId;
      }

      id = R.id.wp_province_list;
      WheelView wpProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (wpProvinceList == null) {
        break missingId;
      }

      return new LayoutLocationPickerBinding((LinearLayout) rootView, wpAreaList, wpCityList,
          wpProvinceList);
    }
    // For example, a tree with the area wheel but no city wheel yields a message ending in
    // :id/wp_city_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
