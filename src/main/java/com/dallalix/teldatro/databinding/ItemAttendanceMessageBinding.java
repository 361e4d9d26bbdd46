/*
 * Wraps the item_attendance_message layout: a RelativeLayout root holding an ImageView and three
 * TextViews. Callers reach bind either directly with an existing view or through inflate, which
 * builds the layout first; bind fills every field or throws, so a constructed binding never holds
 * a null view. itemShopTagContainer is not a separate child but the root cast once more.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemAttendanceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemShopTagContainer;

  @NonNull
  public final ImageView ivAttendanceIcon;

  @NonNull
  public final TextView tvAttendanceDate;

  @NonNull
  public final TextView tvAttendanceDetail;

  @NonNull
  public final TextView tvAttendanceTitle;

  private ItemAttendanceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemShopTagContainer, @NonNull ImageView ivAttendanceIcon,
      @NonNull TextView tvAttendanceDate, @NonNull TextView tvAttendanceDetail,
      @NonNull TextView tvAttendanceTitle) {
    this.rootView = rootView;
    this.itemShopTagContainer = itemShopTagContainer;
    this.ivAttendanceIcon = ivAttendanceIcon;
    this.tvAttendanceDate = tvAttendanceDate;
    this.tvAttendanceDetail = tvAttendanceDetail;
    this.tvAttendanceTitle = tvAttendanceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent yet leaves it
    // detached until the addView call below.
    View root = inflater.inflate(R.layout.item_attendance_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceMessageBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // Taking the root as the container needs no lookup, which is why no id is assigned before
      // this line.
      RelativeLayout itemShopTagContainer = (RelativeLayout) rootView;

      // Each lookup searches only beneath the root, so an ID placed on the root view itself would
      // not be found here.
      id = R.id.iv_attendance_icon;
      ImageView ivAttendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceIcon == null) {
        break missingId;
      }

      id = R.id.tv_attendance_date;
      TextView tvAttendanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDate == null) {
        break missingId;
      }

      id = R.id.tv_attendance_detail;
      TextView tvAttendanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDetail == null) {
        break missingId;
      }

      // The title is checked last; when every earlier child exists but this one does not, id
      // equals tv_attendance_title and the message names it.
      id = R.id.tv_attendance_title;
      TextView tvAttendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTitle == null) {
        break missingId;
      }

      return new ItemAttendanceMessageBinding((RelativeLayout) rootView, itemShopTagContainer,
          ivAttendanceIcon, tvAttendanceDate, tvAttendanceDetail, tvAttendanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block either returns or falls through to here, so reaching this line means a
    // required child was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
