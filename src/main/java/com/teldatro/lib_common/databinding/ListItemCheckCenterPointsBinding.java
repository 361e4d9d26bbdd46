/*
 * Binds list_item_check_center_points, a row whose top RelativeLayout is also exposed as
 * listItemCheckCenterPointsContainer, together with its image and its status, task and title
 * labels. inflate builds the row without attaching it, optionally adds it to parent, and passes it
 * to bind. bind takes the container from the root itself, then resolves the four children by id in
 * order. The first missing child ends the block and produces a NullPointerException naming that
 * id.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ListItemCheckCenterPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root it was given.
   */
  @NonNull
  public final RelativeLayout listItemCheckCenterPointsContainer;

  @NonNull
  public final ImageView listItemCheckCenterPointsImage;

  @NonNull
  public final TextView listItemCheckCenterPointsStatus;

  @NonNull
  public final TextView listItemCheckCenterPointsTask;

  @NonNull
  public final TextView listItemCheckCenterPointsTitle;

  private ListItemCheckCenterPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemCheckCenterPointsContainer,
      @NonNull ImageView listItemCheckCenterPointsImage,
      @NonNull TextView listItemCheckCenterPointsStatus,
      @NonNull TextView listItemCheckCenterPointsTask,
      @NonNull TextView listItemCheckCenterPointsTitle) {
    this.rootView = rootView;
    this.listItemCheckCenterPointsContainer = listItemCheckCenterPointsContainer;
    this.listItemCheckCenterPointsImage = listItemCheckCenterPointsImage;
    this.listItemCheckCenterPointsStatus = listItemCheckCenterPointsStatus;
    this.listItemCheckCenterPointsTask = listItemCheckCenterPointsTask;
    this.listItemCheckCenterPointsTitle = listItemCheckCenterPointsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckCenterPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckCenterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row the parent's layout parameters without adding it;
    // the flag below decides whether to add it.
    View root = inflater.inflate(R.layout.list_item_check_center_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckCenterPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself; a root that is not a
      // RelativeLayout fails this cast with ClassCastException before any id is checked.
      RelativeLayout listItemCheckCenterPointsContainer = (RelativeLayout) rootView;

      id = R.id.list_item_check_center_points_image;
      ImageView listItemCheckCenterPointsImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterPointsImage == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_points_status;
      TextView listItemCheckCenterPointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterPointsStatus == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_points_task;
      TextView listItemCheckCenterPointsTask = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterPointsTask == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_points_title;
      TextView listItemCheckCenterPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterPointsTitle == null) {
        break missingId;
      }

      return new ListItemCheckCenterPointsBinding((RelativeLayout) rootView,
          listItemCheckCenterPointsContainer, listItemCheckCenterPointsImage,
          listItemCheckCenterPointsStatus, listItemCheckCenterPointsTask,
          listItemCheckCenterPointsTitle);
    }
    // id still holds the constant of the failed lookup here, because each step assigns id before
    // searching; getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
