/*
 * Binds the post map detail layout, rooted in a FrameLayout, to seventeen typed fields holding
 * image, layout, list, refresh, progress bar, state and text views. inflate creates the layout and
 * passes the root to bind, and bind is also the entry point for a root inflated elsewhere. bind
 * looks up each child by ID in a fixed order and calls the private constructor only when all
 * seventeen are present, so an instance never holds a null field. The first absent ID ends the
 * process with a NullPointerException naming that ID.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostMapDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to FrameLayout before storing
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackView;

  @NonNull
  public final ImageView ivBackViewEmpty;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final LinearLayout llCalculate;

  @NonNull
  public final LinearLayout llMapProgress;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Declared as LinearLayoutCompat, so the view under rl_status_layout must be of that class,
   * since bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final LinearLayoutCompat rlStatusLayout;

  @NonNull
  public final RecyclerView rvMapTaskMain;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SimpleProgressBar spbMapProject;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvGotoDetail;

  @NonNull
  public final TextView tvMapCalculate;

  @NonNull
  public final TextView tvMapDetailName;

  @NonNull
  public final TextView tvMapProgress;

  @NonNull
  public final TextView tvMapStatus;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPostMapDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackView, @NonNull ImageView ivBackViewEmpty,
      @NonNull ImageView ivStatusImg, @NonNull LinearLayout llCalculate,
      @NonNull LinearLayout llMapProgress, @NonNull RelativeLayout rlHeader,
      @NonNull LinearLayoutCompat rlStatusLayout, @NonNull RecyclerView rvMapTaskMain,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SimpleProgressBar spbMapProject,
      @NonNull StateView stateview, @NonNull TextView tvGotoDetail,
      @NonNull TextView tvMapCalculate, @NonNull TextView tvMapDetailName,
      @NonNull TextView tvMapProgress, @NonNull TextView tvMapStatus,
      @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.ivBackView = ivBackView;
    this.ivBackViewEmpty = ivBackViewEmpty;
    this.ivStatusImg = ivStatusImg;
    this.llCalculate = llCalculate;
    this.llMapProgress = llMapProgress;
    this.rlHeader = rlHeader;
    this.rlStatusLayout = rlStatusLayout;
    this.rvMapTaskMain = rvMapTaskMain;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spbMapProject = spbMapProject;
    this.stateview = stateview;
    this.tvGotoDetail = tvGotoDetail;
    this.tvMapCalculate = tvMapCalculate;
    this.tvMapDetailName = tvMapDetailName;
    this.tvMapProgress = tvMapProgress;
    this.tvMapStatus = tvMapStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityPostMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done below, and a non-null
    // parent here only provides layout params.
    View root = inflater.inflate(R.layout.activity_post_map_detail, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a FrameLayout. The children are found beneath it,
   * and the cast at construction throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityPostMapDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each step sets id first, so breaking out leaves id at the ID whose lookup returned null, and
    // the error path below reports exactly that one.
    missingId: {
      id = R.id.iv_back_view;
      ImageView ivBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackView == null) {
        break missingId;
      }

      id = R.id.iv_back_view_empty;
      ImageView ivBackViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewEmpty == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.ll_calculate;
      LinearLayout llCalculate = ViewBindings.findChildViewById(rootView, id);
      if (llCalculate == null) {
        break missingId;
      }

      id = R.id.ll_map_progress;
      LinearLayout llMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMapProgress == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_status_layout;
      LinearLayoutCompat rlStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_map_task_main;
      RecyclerView rvMapTaskMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMapTaskMain == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.spb_map_project;
      // findChildViewById is generic, so the class is checked on assignment: a view of another
      // class under spb_map_project throws ClassCastException here instead of the missing-view
      // error.
      SimpleProgressBar spbMapProject = ViewBindings.findChildViewById(rootView, id);
      if (spbMapProject == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_goto_detail;
      TextView tvGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDetail == null) {
        break missingId;
      }

      id = R.id.tv_map_calculate;
      TextView tvMapCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCalculate == null) {
        break missingId;
      }

      id = R.id.tv_map_detail_name;
      TextView tvMapDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDetailName == null) {
        break missingId;
      }

      id = R.id.tv_map_progress;
      TextView tvMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapProgress == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      TextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view.
      return new ActivityPostMapDetailBinding((FrameLayout) rootView, ivBackView, ivBackViewEmpty,
          ivStatusImg, llCalculate, llMapProgress, rlHeader, rlStatusLayout, rvMapTaskMain,
          smartRefreshLayout, spbMapProject, stateview, tvGotoDetail, tvMapCalculate,
          tvMapDetailName, tvMapProgress, tvMapStatus, tvStatusText);
    }
    // Example: if tv_goto_detail is absent while the earlier views are present, id equals
    // R.id.tv_goto_detail and the message ends with a name of the form package:id/tv_goto_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, so a layout lacking any
    // required view fails when it is inflated rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
