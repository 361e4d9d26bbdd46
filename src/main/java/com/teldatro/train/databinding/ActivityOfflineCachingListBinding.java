/*
 * Binds the eighteen required views of R.layout.activity_offline_caching_list, including the app's
 * StateView and two plain View dividers or spacers, to typed public fields. Both inflate overloads
 * create the tree and finish in bind. bind looks up each id once in a fixed order and either
 * builds the binding with every view or throws a NullPointerException naming the first id it could
 * not find. The returned instance is then the single place callers read these views from, with
 * getRoot as the LinearLayout to display.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class ActivityOfflineCachingListBinding implements ViewBinding {
  /**
   * Handed back by getRoot. bind casts the root it is given to LinearLayout, so any other root
   * class fails with a ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as plain View, so whatever view class the layout puts under fake_status_bar is accepted;
   * only its presence is checked.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivActionToggle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Like llActionToggle below, this is found by id and stored with no click handling or other
   * setup in this class.
   */
  @NonNull
  public final LinearLayout llActionClear;

  @NonNull
  public final LinearLayout llActionToggle;

  @NonNull
  public final RelativeLayout rlActionBottom;

  @NonNull
  public final RelativeLayout rlManageBottom;

  @NonNull
  public final RecyclerView rvDownloadTask;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvActionToggle;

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
   * The second plain View field. Like fakeStatusBar, it needs only an id match to bind, with no
   * class requirement beyond View.
   */
  @NonNull
  public final View viewActionDivider;

  /**
   * Private and called only from bind after every argument has been checked non-null.
   */
  private ActivityOfflineCachingListBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull ImageView ivActionToggle, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llActionClear,
      @NonNull LinearLayout llActionToggle, @NonNull RelativeLayout rlActionBottom,
      @NonNull RelativeLayout rlManageBottom, @NonNull RecyclerView rvDownloadTask,
      @NonNull StateView stateview, @NonNull TextView tvActionToggle, @NonNull TextView tvManage,
      @NonNull TextView tvMaterialRemove, @NonNull TextView tvMaterialSelectAll,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTitle,
      @NonNull View viewActionDivider) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivActionToggle = ivActionToggle;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llActionClear = llActionClear;
    this.llActionToggle = llActionToggle;
    this.rlActionBottom = rlActionBottom;
    this.rlManageBottom = rlManageBottom;
    this.rvDownloadTask = rvDownloadTask;
    this.stateview = stateview;
    this.tvActionToggle = tvActionToggle;
    this.tvManage = tvManage;
    this.tvMaterialRemove = tvMaterialRemove;
    this.tvMaterialSelectAll = tvMaterialSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
    this.viewActionDivider = viewActionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCachingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCachingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies LayoutParams and attaching is
    // left to the addView below. That call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_offline_caching_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCachingListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the type of the variable it is assigned to. A
      // view of a different class under the id raises a ClassCastException here instead of the
      // missing-view message.
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_action_toggle;
      ImageView ivActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivActionToggle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_action_clear;
      LinearLayout llActionClear = ViewBindings.findChildViewById(rootView, id);
      if (llActionClear == null) {
        break missingId;
      }

      id = R.id.ll_action_toggle;
      LinearLayout llActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (llActionToggle == null) {
        break missingId;
      }

      id = R.id.rl_action_bottom;
      RelativeLayout rlActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBottom == null) {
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

      // A null here skips the eight later lookups as well, because the break leaves the whole
      // labelled block at once.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_action_toggle;
      TextView tvActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionToggle == null) {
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

      // The last lookup. Only when this one passes does control reach the constructor call below.
      id = R.id.view_action_divider;
      View viewActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewActionDivider == null) {
        break missingId;
      }

      // Every one of the eighteen fields is non-null at this point; an instance with missing views
      // can never be returned.
      return new ActivityOfflineCachingListBinding((LinearLayout) rootView, fakeStatusBar,
          ivActionToggle, ivBack, ivSelectAll, llActionClear, llActionToggle, rlActionBottom,
          rlManageBottom, rvDownloadTask, stateview, tvActionToggle, tvManage, tvMaterialRemove,
          tvMaterialSelectAll, tvSelectedCount, tvTitle, viewActionDivider);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName reports
    // the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
