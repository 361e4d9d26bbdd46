/*
 * Binds the view_store_device_status_adapter_header layout to final fields. Its RelativeLayout
 * root holds a LinearLayout, a device-name TextView, seven numbered TextViews tvPoint0 to
 * tvPoint6, a status TextView and a plain View. Both inflate overloads funnel into bind, which
 * checks eleven child ids in a fixed order and builds the binding only when every one is found.
 * itemLivelistRoot is not looked up at all; it is the root itself, so it and getRoot return the
 * same object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ViewStoreDeviceStatusAdapterHeaderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from an id
   * lookup. It is therefore non-null whenever bind returns.
   */
  @NonNull public final RelativeLayout itemLivelistRoot;

  @NonNull public final LinearLayout rlContent;

  @NonNull public final TextView tvDeviceName;

  @NonNull public final TextView tvPoint0;

  @NonNull public final TextView tvPoint1;

  @NonNull public final TextView tvPoint2;

  @NonNull public final TextView tvPoint3;

  @NonNull public final TextView tvPoint4;

  @NonNull public final TextView tvPoint5;

  @NonNull public final TextView tvPoint6;

  @NonNull public final TextView tvStatus;

  /**
   * Declared as plain View, so any view class carrying the view_div id satisfies the lookup.
   */
  @NonNull public final View viewDiv;

  private ViewStoreDeviceStatusAdapterHeaderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLivelistRoot,
      @NonNull LinearLayout rlContent,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvPoint0,
      @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2,
      @NonNull TextView tvPoint3,
      @NonNull TextView tvPoint4,
      @NonNull TextView tvPoint5,
      @NonNull TextView tvPoint6,
      @NonNull TextView tvStatus,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.itemLivelistRoot = itemLivelistRoot;
    this.rlContent = rlContent;
    this.tvDeviceName = tvDeviceName;
    this.tvPoint0 = tvPoint0;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvPoint5 = tvPoint5;
    this.tvPoint6 = tvPoint6;
    this.tvStatus = tvStatus;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreDeviceStatusAdapterHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreDeviceStatusAdapterHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself, which is
    // what bind expects; parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.view_store_device_status_adapter_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreDeviceStatusAdapterHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break out of this block carries the failing id in id; the success path returns inside the
    // block.
    missingId:
    {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException first, and no missing-id report is produced even if children are also
      // absent.
      RelativeLayout itemLivelistRoot = (RelativeLayout) rootView;

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The seven point views are checked in index order. If tv_point_3 and tv_point_5 are both
      // missing, only tv_point_3 is reported.
      id = R.id.tv_point_0;
      TextView tvPoint0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint0 == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point_3;
      TextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_point_4;
      TextView tvPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint4 == null) {
        break missingId;
      }

      id = R.id.tv_point_5;
      TextView tvPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint5 == null) {
        break missingId;
      }

      id = R.id.tv_point_6;
      TextView tvPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint6 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held in itemLivelistRoot.
      return new ViewStoreDeviceStatusAdapterHeaderBinding(
          (RelativeLayout) rootView,
          itemLivelistRoot,
          rlContent,
          tvDeviceName,
          tvPoint0,
          tvPoint1,
          tvPoint2,
          tvPoint3,
          tvPoint4,
          tvPoint5,
          tvPoint6,
          tvStatus,
          viewDiv);
    }
    // Example: if only view_div is missing, all ten earlier lookups succeed and id ends as
    // R.id.view_div. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
