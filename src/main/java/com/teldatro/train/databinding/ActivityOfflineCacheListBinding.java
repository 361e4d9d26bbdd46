/*
 * Binds the seventeen required views of R.layout.activity_offline_cache_list, including the app's
 * StateView, to typed public fields. The inflate overloads build the view tree and pass its root
 * to bind. bind searches the tree once per id in a fixed order; the first absent id aborts with a
 * NullPointerException naming it, and otherwise every view goes to the private constructor.
 * Callers keep the returned instance and read views from its fields, with getRoot giving the
 * LinearLayout to show.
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
import com.teldatro.widget.StateView;

public final class ActivityOfflineCacheListBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so a layout whose root is another class fails
   * with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under fake_status_bar satisfies the lookup, and bind
   * checks only that it exists.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flCaching;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCachingCover;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * The rl_caching_entry lookup is assigned to LinearLayoutCompat, so the layout must use that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final LinearLayoutCompat rlCachingEntry;

  @NonNull
  public final RelativeLayout rlManageBottom;

  @NonNull
  public final RecyclerView rvDownloadTask;

  /**
   * Found like the other views and bound without any setup; this class never configures the
   * StateView.
   */
  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCachedHeader;

  @NonNull
  public final TextView tvCachingCount;

  @NonNull
  public final TextView tvCachingTitle;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMaterialRemove;

  @NonNull
  public final TextView tvMaterialSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument is a non-null view from the same tree as rootView.
   */
  private ActivityOfflineCacheListBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull FrameLayout flCaching, @NonNull ImageView ivBack,
      @NonNull ImageView ivCachingCover, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayoutCompat rlCachingEntry, @NonNull RelativeLayout rlManageBottom,
      @NonNull RecyclerView rvDownloadTask, @NonNull StateView stateview,
      @NonNull TextView tvCachedHeader, @NonNull TextView tvCachingCount,
      @NonNull TextView tvCachingTitle, @NonNull TextView tvManage,
      @NonNull TextView tvMaterialRemove, @NonNull TextView tvMaterialSelectAll,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.flCaching = flCaching;
    this.ivBack = ivBack;
    this.ivCachingCover = ivCachingCover;
    this.ivSelectAll = ivSelectAll;
    this.rlCachingEntry = rlCachingEntry;
    this.rlManageBottom = rlManageBottom;
    this.rvDownloadTask = rvDownloadTask;
    this.stateview = stateview;
    this.tvCachedHeader = tvCachedHeader;
    this.tvCachingCount = tvCachingCount;
    this.tvCachingTitle = tvCachingTitle;
    this.tvManage = tvManage;
    this.tvMaterialRemove = tvMaterialRemove;
    this.tvMaterialSelectAll = tvMaterialSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCacheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; parent, if non-null, only shapes the
    // root's LayoutParams. The explicit addView below then attaches once, and it throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_offline_cache_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCacheListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The generic return type of findChildViewById takes the type of the variable it is assigned
      // to. A view of the wrong class under an id therefore throws a ClassCastException on the
      // assignment, not the missing-view message.
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_caching;
      FrameLayout flCaching = ViewBindings.findChildViewById(rootView, id);
      if (flCaching == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_caching_cover;
      ImageView ivCachingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCachingCover == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_caching_entry;
      LinearLayoutCompat rlCachingEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlCachingEntry == null) {
        break missingId;
      }

      id = R.id.rl_manage_bottom;
      RelativeLayout rlManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlManageBottom == null) {
        break missingId;
      }

      id = R.id.rv_download_task;
      RecyclerView rvDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadTask == null) {
        break missingId;
      }

      // A null here skips every lookup from tv_cached_header to tv_title, because the break leaves
      // the whole labelled block.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cached_header;
      TextView tvCachedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCachedHeader == null) {
        break missingId;
      }

      id = R.id.tv_caching_count;
      TextView tvCachingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCachingCount == null) {
        break missingId;
      }

      id = R.id.tv_caching_title;
      TextView tvCachingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCachingTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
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

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; no partly bound instance can escape
      // bind.
      return new ActivityOfflineCacheListBinding((LinearLayout) rootView, fakeStatusBar, flCaching,
          ivBack, ivCachingCover, ivSelectAll, rlCachingEntry, rlManageBottom, rvDownloadTask,
          stateview, tvCachedHeader, tvCachingCount, tvCachingTitle, tvManage, tvMaterialRemove,
          tvMaterialSelectAll, tvSelectedCount, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
