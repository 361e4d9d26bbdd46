/*
 * Collects typed references to the views of the activity_than_mark layout: a FrameLayout root and
 * eleven required descendants, including a NewDragPolygonView, a FocusMarkerView and a
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind resolves each id
 * once, in a fixed order, and either builds the object or throws for the first id it cannot find.
 * The fields are final, so a binding always points at the views of the one root it was built from.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_display_than.R;
import com.teldatro.widget.polygonview.NewDragPolygonView;

public final class ActivityThanMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMarkOperation;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final NewDragPolygonView polygonView;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvExplain;

  /**
   * Filled from tv_selectNum, which is a different id from the tv_select_num used by the goods
   * detail layout. A layout that gives the view the other id fails this lookup.
   */
  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has returned a view, so none of the eleven fields
   * holds null.
   */
  private ActivityThanMarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMarkOperation, @NonNull RelativeLayout llLayout,
      @NonNull NewDragPolygonView polygonView, @NonNull FocusMarkerView recordBeforeView,
      @NonNull ImageView recordCameraPhoto, @NonNull RecyclerView recycle,
      @NonNull TextView tvComplete, @NonNull TextView tvExplain, @NonNull TextView tvSelectNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMarkOperation = ivMarkOperation;
    this.llLayout = llLayout;
    this.polygonView = polygonView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.recycle = recycle;
    this.tvComplete = tvComplete;
    this.tvExplain = tvExplain;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThanMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and its layout params
    // are not built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThanMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it once, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_than_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after addView, which leaves an attached root and returns no
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityThanMarkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names that view.
    int id;
    // With recycle and tv_complete both missing, the break happens at recycle, so only it is
    // named. Lookups search the descendants of rootView, and rootView itself is never matched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mark_operation;
      ImageView ivMarkOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkOperation == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // Assigning to NewDragPolygonView casts the found view, so a different class under
      // polygonView throws ClassCastException rather than reaching the error below.
      NewDragPolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.record_before_view;
      FocusMarkerView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
        break missingId;
      }

      id = R.id.record_camera_photo;
      ImageView recordCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraPhoto == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_selectNum;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityThanMarkBinding((FrameLayout) rootView, ivBack, ivMarkOperation, llLayout,
          polygonView, recordBeforeView, recordCameraPhoto, recycle, tvComplete, tvExplain,
          tvSelectNum, tvTitle);
    }
    // Builds the message from the last id tried, for example package:id/tv_explain when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
