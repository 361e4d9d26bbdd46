/*
 * Gives typed access to the activity_shelf_manager layout, which holds nine views bound by id, one
 * of them an included title bar that gets its own binding. inflate builds the tree and calls bind
 * with its root, or a caller can bind an existing tree directly. bind looks the views up one by
 * one, in a fixed order, and creates the instance only after all nine are found. The first lookup
 * that fails ends the search, and bind throws with that view's resource name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.DragZoomCommRelativeLayout;
import com.teldatro.lib_robot.wiget.ImageMarkerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShelfManagerBinding implements ViewBinding {
  /**
   * Top of the tree, as returned by getRoot; bind casts the given root to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conHeadView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final DragZoomCommRelativeLayout draggableZoomableFrameLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Binding of the included title bar rather than the include view itself; its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final RecyclerView recShelfMangerInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageMarkerView tagImageView;

  @NonNull
  public final TextView tvCurrentDepName;

  private ActivityShelfManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHeadView, @NonNull CommonTabLayout ctlTabLayout,
      @NonNull DragZoomCommRelativeLayout draggableZoomableFrameLayout,
      @NonNull AppCompatEditText etSearch,
      @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull RecyclerView recShelfMangerInfo,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageMarkerView tagImageView,
      @NonNull TextView tvCurrentDepName) {
    this.rootView = rootView;
    this.conHeadView = conHeadView;
    this.ctlTabLayout = ctlTabLayout;
    this.draggableZoomableFrameLayout = draggableZoomableFrameLayout;
    this.etSearch = etSearch;
    this.inTitleBar = inTitleBar;
    this.recShelfMangerInfo = recShelfMangerInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tagImageView = tagImageView;
    this.tvCurrentDepName = tvCurrentDepName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attaching is done below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_shelf_manager, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfManagerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.con_head_view;
      // The order of checks decides what is reported: if both et_search and tv_current_dep_name
      // were absent, et_search would be named, since it is checked first.
      ConstraintLayout conHeadView = ViewBindings.findChildViewById(rootView, id);
      if (conHeadView == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.draggable_zoomable_frame_layout;
      DragZoomCommRelativeLayout draggableZoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableZoomableFrameLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // The include is found as a plain View by its root id, then typed by the nested binding's
      // bind on the next step.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.rec_shelf_manger_info;
      RecyclerView recShelfMangerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recShelfMangerInfo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      ImageMarkerView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_current_dep_name;
      TextView tvCurrentDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDepName == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityShelfManagerBinding((ConstraintLayout) rootView, conHeadView,
          ctlTabLayout, draggableZoomableFrameLayout, etSearch, binding_inTitleBar,
          recShelfMangerInfo, smartRefreshLayout, tagImageView, tvCurrentDepName);
    }
    // id keeps the value assigned just before the lookup that failed, so the message names that
    // exact view as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
