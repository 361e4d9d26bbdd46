/*
 * Binds the activity_store_download layout: a RelativeLayout root and sixteen required children,
 * made up of four layouts, two ImageViews, a RecyclerView, a StateView and eight TextViews. Either
 * inflate overload inflates the layout and calls bind, which looks up the sixteen ids one by one
 * in declaration order. The first id that is not found stops the search and is named in a
 * NullPointerException. When all of them resolve, the private constructor stores them in public
 * final fields that callers read directly.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class ActivityStoreDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with id fl_select_status must be a LinearLayout or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout flSelectStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final RelativeLayout rlManageBottom;

  /**
   * Typed LinearLayoutCompat, while rlTagHeaderMenu and rlManageBottom are RelativeLayout; bind
   * enforces these types when it assigns each lookup.
   */
  @NonNull
  public final LinearLayoutCompat rlTagHeader;

  @NonNull
  public final RelativeLayout rlTagHeaderMenu;

  @NonNull
  public final RecyclerView rvDownloadTask;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAllPendingTaskResume;

  @NonNull
  public final TextView tvAllRunningTaskCancel;

  @NonNull
  public final TextView tvDownloadTaskName;

  @NonNull
  public final TextView tvDownloadingCount;

  @NonNull
  public final TextView tvEditDownload;

  @NonNull
  public final TextView tvMaterialRemove;

  @NonNull
  public final TextView tvMaterialSelectAll;

  @NonNull
  public final TextView tvMaterialSelectAllCount;

  /**
   * Private, so instances come only from bind after every argument has passed its null check;
   * callers can read any field without checking for null.
   */
  private ActivityStoreDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flSelectStatus, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectStatus, @NonNull RelativeLayout rlManageBottom,
      @NonNull LinearLayoutCompat rlTagHeader, @NonNull RelativeLayout rlTagHeaderMenu,
      @NonNull RecyclerView rvDownloadTask, @NonNull StateView stateview,
      @NonNull TextView tvAllPendingTaskResume, @NonNull TextView tvAllRunningTaskCancel,
      @NonNull TextView tvDownloadTaskName, @NonNull TextView tvDownloadingCount,
      @NonNull TextView tvEditDownload, @NonNull TextView tvMaterialRemove,
      @NonNull TextView tvMaterialSelectAll, @NonNull TextView tvMaterialSelectAllCount) {
    this.rootView = rootView;
    this.flSelectStatus = flSelectStatus;
    this.ivBack = ivBack;
    this.ivSelectStatus = ivSelectStatus;
    this.rlManageBottom = rlManageBottom;
    this.rlTagHeader = rlTagHeader;
    this.rlTagHeaderMenu = rlTagHeaderMenu;
    this.rvDownloadTask = rvDownloadTask;
    this.stateview = stateview;
    this.tvAllPendingTaskResume = tvAllPendingTaskResume;
    this.tvAllRunningTaskCancel = tvAllRunningTaskCancel;
    this.tvDownloadTaskName = tvDownloadTaskName;
    this.tvDownloadingCount = tvDownloadingCount;
    this.tvEditDownload = tvEditDownload;
    this.tvMaterialRemove = tvMaterialRemove;
    this.tvMaterialSelectAll = tvMaterialSelectAll;
    this.tvMaterialSelectAllCount = tvMaterialSelectAllCount;
  }

  /**
   * Returns the same RelativeLayout that all sixteen children were looked up under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment happens by hand, so the binding always wraps the
    // layout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_store_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, each followed by its null check, so once one id is missing no
      // later id is searched.
      id = R.id.fl_select_status;
      LinearLayout flSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (flSelectStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.rl_manage_bottom;
      RelativeLayout rlManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlManageBottom == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      LinearLayoutCompat rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rl_tag_header_menu;
      RelativeLayout rlTagHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeaderMenu == null) {
        break missingId;
      }

      id = R.id.rv_download_task;
      RecyclerView rvDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadTask == null) {
        break missingId;
      }

      // Example: if the first seven ids resolve but stateview is absent, id is R.id.stateview when
      // the block exits, and the eight TextView lookups below never run.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_all_pending_task_resume;
      TextView tvAllPendingTaskResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPendingTaskResume == null) {
        break missingId;
      }

      id = R.id.tv_all_running_task_cancel;
      TextView tvAllRunningTaskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRunningTaskCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_task_name;
      TextView tvDownloadTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTaskName == null) {
        break missingId;
      }

      id = R.id.tv_downloading_count;
      TextView tvDownloadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      id = R.id.tv_edit_download;
      TextView tvEditDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDownload == null) {
        break missingId;
      }

      id = R.id.tv_material_remove;
      TextView tvMaterialRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRemove == null) {
        break missingId;
      }

      id = R.id.tv_material_select_all;
      TextView tvMaterialSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSelectAll == null) {
        break missingId;
      }

      // The last lookup; control reaches the constructor call only when
      // tv_material_select_all_count is also found.
      id = R.id.tv_material_select_all_count;
      TextView tvMaterialSelectAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSelectAllCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; the
      // root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityStoreDownloadBinding((RelativeLayout) rootView, flSelectStatus, ivBack,
          ivSelectStatus, rlManageBottom, rlTagHeader, rlTagHeaderMenu, rvDownloadTask, stateview,
          tvAllPendingTaskResume, tvAllRunningTaskCancel, tvDownloadTaskName, tvDownloadingCount,
          tvEditDownload, tvMaterialRemove, tvMaterialSelectAll, tvMaterialSelectAllCount);
    }
    // The message joins the fixed prefix with getResourceName's full name for id, which includes
    // package, type and entry, such as a name ending in id/stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
