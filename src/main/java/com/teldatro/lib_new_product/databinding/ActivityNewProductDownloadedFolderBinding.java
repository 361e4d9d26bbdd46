/*
 * Binds the views of the activity_new_product_downloaded_folder layout to typed final fields, so
 * callers get each view without a repeated lookup. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an existing root straight to bind.
 * bind fetches thirteen child views by id in a fixed order and builds an instance only if every
 * one is found. Otherwise it throws, naming the first id that was not found. The root must be a
 * RelativeLayout, and getRoot returns that same object.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewProductDownloadedFolderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to RelativeLayout; every public field below is a view
   * found under this root.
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

  /**
   * Private, so instances come only from bind, which gets here only after every lookup has
   * returned non-null; the constructor only stores references and checks nothing itself.
   */
  private ActivityNewProductDownloadedFolderBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityNewProductDownloadedFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; it stays detached until something adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductDownloadedFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets the parent supply layout params during
    // inflation while attaching stays its own step, so the value handed to bind is always the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_product_downloaded_folder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductDownloadedFolderBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so when the block is left early it identifies the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; the return at the end is reached only
    // when all thirteen views exist.
    missingId: {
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

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, not with
      // the missing-view error.
      return new ActivityNewProductDownloadedFolderBinding((RelativeLayout) rootView, btnDel,
          btnShare, ivAllSelect, ivBack, ivFolderCancel, llFolderLayout, llFolderSelect,
          rlTagHeader, rvFolder, smartRefreshLayout, stateview, tvFolderNum, tvGlobalName);
    }
    // Example: if btn_del and btn_share are found but iv_all_select is not, id still holds
    // R.id.iv_all_select here, so the message names that resource; views later in the order are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
