/*
 * Keeps typed references to the views of the activity_scan_multiple layout so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind finds fifteen required children by id and hands them to the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. Each field is
 * final and set once, so an instance always reflects the tree it was bound to. A missing child
 * stops binding with a NullPointerException that names that child's id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scan.multiple.view.ScanShotView;
import com.teldatro.scan.multiple.view.ScanSurfaceView;
import com.teldatro.train.R;
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView;

public final class ActivityScanMultipleBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is typed as
   * RelativeLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final CardView cvToastLayout;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flShowTips;

  @NonNull
  public final FrameLayout flTakePhoto;

  @NonNull
  public final ImageView ivScanResult;

  @NonNull
  public final ImageView ivTakeMode;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llSurfaceHead;

  @NonNull
  public final BannerRecyclerView rvSelectGoods;

  @NonNull
  public final ScanShotView scanShotView;

  @NonNull
  public final ScanSurfaceView scanSurfaceView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvToastOperation;

  @NonNull
  public final TextView tvToastTextResult;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The argument order must match the bind call exactly: several parameters share a type, so a
   * swap would still compile.
   */
  private ActivityScanMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull CardView cvToastLayout,
      @NonNull View fakeStatusBar, @NonNull FrameLayout flShowTips, @NonNull FrameLayout flTakePhoto,
      @NonNull ImageView ivScanResult, @NonNull ImageView ivTakeMode,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llSurfaceHead,
      @NonNull BannerRecyclerView rvSelectGoods, @NonNull ScanShotView scanShotView,
      @NonNull ScanSurfaceView scanSurfaceView, @NonNull TextView tvInfo,
      @NonNull TextView tvToastOperation, @NonNull TextView tvToastTextResult) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cvToastLayout = cvToastLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.flShowTips = flShowTips;
    this.flTakePhoto = flTakePhoto;
    this.ivScanResult = ivScanResult;
    this.ivTakeMode = ivTakeMode;
    this.ivTakePhoto = ivTakePhoto;
    this.llSurfaceHead = llSurfaceHead;
    this.rvSelectGoods = rvSelectGoods;
    this.scanShotView = scanShotView;
    this.scanSurfaceView = scanSurfaceView;
    this.tvInfo = tvInfo;
    this.tvToastOperation = tvToastOperation;
    this.tvToastTextResult = tvToastTextResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Without a parent, LayoutInflater ignores the root
   * element's layout_ size attributes.
   */
  @NonNull
  public static ActivityScanMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so the view returned is the inflated layout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_multiple, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMultipleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, carrying
    // whichever id was assigned last.
    missingId: {
      // id is assigned before each lookup so that, on a miss, it already names the view that was
      // not found.
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cv_toast_layout;
      CardView cvToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvToastLayout == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_show_tips;
      FrameLayout flShowTips = ViewBindings.findChildViewById(rootView, id);
      if (flShowTips == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      FrameLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_scan_result;
      ImageView ivScanResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScanResult == null) {
        break missingId;
      }

      id = R.id.iv_take_mode;
      ImageView ivTakeMode = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeMode == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_surface_head;
      LinearLayout llSurfaceHead = ViewBindings.findChildViewById(rootView, id);
      if (llSurfaceHead == null) {
        break missingId;
      }

      id = R.id.rv_select_goods;
      BannerRecyclerView rvSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGoods == null) {
        break missingId;
      }

      id = R.id.scan_shot_view;
      ScanShotView scanShotView = ViewBindings.findChildViewById(rootView, id);
      if (scanShotView == null) {
        break missingId;
      }

      id = R.id.scan_surface_view;
      ScanSurfaceView scanSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scanSurfaceView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_toast_operation;
      TextView tvToastOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvToastOperation == null) {
        break missingId;
      }

      id = R.id.tv_toast_text_result;
      TextView tvToastTextResult = ViewBindings.findChildViewById(rootView, id);
      if (tvToastTextResult == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for example when bind receives a tree whose root is some
      // other class.
      return new ActivityScanMultipleBinding((RelativeLayout) rootView, btnClose, cvToastLayout,
          fakeStatusBar, flShowTips, flTakePhoto, ivScanResult, ivTakeMode, ivTakePhoto,
          llSurfaceHead, rvSelectGoods, scanShotView, scanSurfaceView, tvInfo, tvToastOperation,
          tvToastTextResult);
    }
    // For example, if btn_close is found but cv_toast_layout is not, id still holds
    // R.id.cv_toast_layout. The message then ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
