/*
 * Binds a screen layout of fourteen views: a header with back and title, a folder list in a
 * pull-to-refresh container with a state view, and a selection bar with count, select-all, cancel,
 * share and delete controls. Callers get an instance only through inflate or bind, and inflate
 * always ends in bind. bind searches for the thirteen child ids one after another in a fixed order
 * and stops at the first one missing, naming it in a NullPointerException. Only when all are found
 * does it cast the root to RelativeLayout and pass everything to the private constructor, which
 * stores each view once in a final field.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDownloadedFolderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFolderCancel;

  @NonNull
  public final LinearLayout llFolderLayout;

  @NonNull
  public final LinearLayout llFolderSelect;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderNum;

  @NonNull
  public final TextView tvGlobalName;

  private ActivityDownloadedFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDel, @NonNull TextView btnShare, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull ImageView ivFolderCancel,
      @NonNull LinearLayout llFolderLayout, @NonNull LinearLayout llFolderSelect,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvFolder,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFolderNum, @NonNull TextView tvGlobalName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnShare = btnShare;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.ivFolderCancel = ivFolderCancel;
    this.llFolderLayout = llFolderLayout;
    this.llFolderSelect = llFolderSelect;
    this.rlTagHeader = rlTagHeader;
    this.rvFolder = rvFolder;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFolderNum = tvFolderNum;
    this.tvGlobalName = tvGlobalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only shapes the root's layout
    // params, and attaching is done by addView below, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downloaded_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedFolderBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so a failed lookup can report which view is missing.
    int id;
    // Labelled block: every failed lookup breaks out to the error path after the block, and the
    // only normal exit is the return at its end.
    missingId: {
      // id is assigned before each search, so whatever value it holds at a break is the one that
      // failed. If btn_del is present and btn_share is absent, the message names btn_share and the
      // other eleven ids are not searched.
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_folder_cancel;
      ImageView ivFolderCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderCancel == null) {
        break missingId;
      }

      id = R.id.ll_folder_layout;
      LinearLayout llFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFolderLayout == null) {
        break missingId;
      }

      id = R.id.ll_folder_select;
      LinearLayout llFolderSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFolderSelect == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      // This view is typed RelativeLayout. The lookup casts to the local's type, so a view of
      // another type under this id fails with ClassCastException on this line rather than taking
      // the missing-view path.
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout comes from a third-party refresh library. Like every other child here
      // it is required, and there is no fallback when it is absent.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_folder_num;
      TextView tvFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNum == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast still fails if the
      // layout's root is not a RelativeLayout.
      return new ActivityDownloadedFolderBinding((RelativeLayout) rootView, btnDel, btnShare,
          ivAllSelect, ivBack, ivFolderCancel, llFolderLayout, llFolderSelect, rlTagHeader, rvFolder,
          smartRefreshLayout, stateview, tvFolderNum, tvGlobalName);
    }
    // Turns the failed numeric id into its full resource name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
