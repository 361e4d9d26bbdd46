/*
 * Holds typed references to the views of the item_store_device_status layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by ID and passes them all to the private constructor. bind
 * can also be called on a tree inflated elsewhere. The fields are final and set once, so an
 * instance belongs to the one tree it was bound to. A missing child makes bind throw instead of
 * returning a partly filled object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Viewbinding
 */
public final class ItemStoreDeviceStatusBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as itemLivelistRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root, not a separate child: bind fills it by casting rootView itself.
   */
  @NonNull
  public final RelativeLayout itemLivelistRoot;

  /**
   * The seven ivPoint fields are looked up in order from iv_point_0 to iv_point_6, and every one
   * must be present.
   */
  @NonNull
  public final ImageView ivPoint0;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivPoint4;

  @NonNull
  public final ImageView ivPoint5;

  @NonNull
  public final ImageView ivPoint6;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDiv;

  private ItemStoreDeviceStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLivelistRoot, @NonNull ImageView ivPoint0,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull ImageView ivPoint4, @NonNull ImageView ivPoint5, @NonNull ImageView ivPoint6,
      @NonNull LinearLayout rlContent, @NonNull TextView tvDeviceName, @NonNull TextView tvStatus,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.itemLivelistRoot = itemLivelistRoot;
    this.ivPoint0 = ivPoint0;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivPoint5 = ivPoint5;
    this.ivPoint6 = ivPoint6;
    this.rlContent = rlContent;
    this.tvDeviceName = tvDeviceName;
    this.tvStatus = tvStatus;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView below. If attachToParent is true and parent is null, that
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_store_device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDeviceStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    RelativeLayout itemLivelistRoot = (RelativeLayout) rootView;
    // Holds the ID of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // A failed lookup breaks to the error path, and the return is reached only when all eleven
    // children were found. For example, if iv_point_3 is absent, points 0 to 2 are found, id is
    // left at R.id.iv_point_3 and the later children are never searched.
    missingId: {
      id = R.id.iv_point_0;
      // findChildViewById searches the children of rootView and returns null when none has the ID.
      // The result takes its type from the assignment, so a child of another class fails with a
      // ClassCastException.
      ImageView ivPoint0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint0 == null) {
        break missingId;
      }
      id = R.id.iv_point_1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }
      id = R.id.iv_point_2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }
      id = R.id.iv_point_3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }
      id = R.id.iv_point_4;
      ImageView ivPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint4 == null) {
        break missingId;
      }
      id = R.id.iv_point_5;
      ImageView ivPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint5 == null) {
        break missingId;
      }
      id = R.id.iv_point_6;
      ImageView ivPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint6 == null) {
        break missingId;
      }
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

      // rootView is cast a second time here, but a root that is not a RelativeLayout has already
      // failed at the first cast above the block.
      return new ItemStoreDeviceStatusBinding((RelativeLayout) rootView, itemLivelistRoot, ivPoint0,
          ivPoint1, ivPoint2, ivPoint3, ivPoint4, ivPoint5, ivPoint6, rlContent, tvDeviceName,
          tvStatus, viewDiv);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message. The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
