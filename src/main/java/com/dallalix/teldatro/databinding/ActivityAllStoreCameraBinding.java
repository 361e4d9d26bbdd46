/*
 * Maps the fourteen id'd children of activity_all_store_camera onto typed fields under a
 * ConstraintLayout root. inflate creates the view tree and optionally attaches it to a parent,
 * then passes it to bind. bind resolves each id in turn and builds the binding only when none is
 * missing. Callers get either a fully populated, non-null set of views or a NullPointerException
 * that names the first id not found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllStoreCameraBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout. It is reachable only through getRoot, which callers
   * pass to setContentView or add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDeviceInfo;

  @NonNull
  public final ConstraintLayout conSlideTitle;

  @NonNull
  public final FrameLayout fraTitle;

  @NonNull
  public final ImageView imBackPage;

  @NonNull
  public final ImageView imChangeVideoShowState;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imPageModelChange;

  @NonNull
  public final ImageView imPageModelChangeOther;

  @NonNull
  public final RecyclerView recListTopSlide;

  @NonNull
  public final RecyclerView recVideoList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDevicesCount;

  @NonNull
  public final TextView tvReviewAll;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Reachable only from bind, which passes views it has already checked for null. The public final
   * fields therefore never hold null.
   */
  private ActivityAllStoreCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDeviceInfo, @NonNull ConstraintLayout conSlideTitle,
      @NonNull FrameLayout fraTitle, @NonNull ImageView imBackPage,
      @NonNull ImageView imChangeVideoShowState, @NonNull ImageView imMore,
      @NonNull ImageView imPageModelChange, @NonNull ImageView imPageModelChangeOther,
      @NonNull RecyclerView recListTopSlide, @NonNull RecyclerView recVideoList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDevicesCount,
      @NonNull TextView tvReviewAll, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.conDeviceInfo = conDeviceInfo;
    this.conSlideTitle = conSlideTitle;
    this.fraTitle = fraTitle;
    this.imBackPage = imBackPage;
    this.imChangeVideoShowState = imChangeVideoShowState;
    this.imMore = imMore;
    this.imPageModelChange = imPageModelChange;
    this.imPageModelChangeOther = imPageModelChangeOther;
    this.recListTopSlide = recListTopSlide;
    this.recVideoList = recVideoList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDevicesCount = tvDevicesCount;
    this.tvReviewAll = tvReviewAll;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The resulting root gets no container
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAllStoreCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllStoreCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root rather than the parent comes back
    // and can be handed to bind. A requested attachment is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_all_store_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllStoreCameraBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path can name the view that broke the
    // sequence.
    int id;
    // Each null result jumps past the return to the error path. Lookups follow alphabetical id
    // order, so if im_more and tv_water_mark are both missing, the exception names im_more.
    missingId: {
      id = R.id.con_device_info;
      ConstraintLayout conDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (conDeviceInfo == null) {
        break missingId;
      }

      id = R.id.con_slide_title;
      ConstraintLayout conSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (conSlideTitle == null) {
        break missingId;
      }

      id = R.id.fra_title;
      FrameLayout fraTitle = ViewBindings.findChildViewById(rootView, id);
      if (fraTitle == null) {
        break missingId;
      }

      id = R.id.im_back_page;
      ImageView imBackPage = ViewBindings.findChildViewById(rootView, id);
      if (imBackPage == null) {
        break missingId;
      }

      id = R.id.im_change_video_show_state;
      ImageView imChangeVideoShowState = ViewBindings.findChildViewById(rootView, id);
      if (imChangeVideoShowState == null) {
        break missingId;
      }

      id = R.id.im_more;
      ImageView imMore = ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_page_model_change;
      ImageView imPageModelChange = ViewBindings.findChildViewById(rootView, id);
      if (imPageModelChange == null) {
        break missingId;
      }

      id = R.id.im_page_model_change_other;
      ImageView imPageModelChangeOther = ViewBindings.findChildViewById(rootView, id);
      if (imPageModelChangeOther == null) {
        break missingId;
      }

      id = R.id.rec_list_top_slide;
      RecyclerView recListTopSlide = ViewBindings.findChildViewById(rootView, id);
      if (recListTopSlide == null) {
        break missingId;
      }

      // The id entry keeps its capital L, so an error for this view reads id/rec_video_List, while
      // the field name is recVideoList.
      id = R.id.rec_video_List;
      RecyclerView recVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recVideoList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // Lookups are scoped to this layout's root, so the smart_refresh_layout id, which other
      // layouts also use, resolves to this layout's own view.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_devices_count;
      TextView tvDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesCount == null) {
        break missingId;
      }

      id = R.id.tv_review_all;
      TextView tvReviewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAll == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, even though every child was found.
      return new ActivityAllStoreCameraBinding((ConstraintLayout) rootView, conDeviceInfo,
          conSlideTitle, fraTitle, imBackPage, imChangeVideoShowState, imMore, imPageModelChange,
          imPageModelChangeOther, recListTopSlide, recVideoList, smartRefreshLayout, tvDevicesCount,
          tvReviewAll, tvWaterMark);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
