/*
 * Binds the views of the activity_store_file layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up thirteen child views by id in a fixed order and, once all are found, passes them with the
 * root to the private constructor. If any lookup fails, bind throws instead of returning a partial
 * object, so every public field of a returned instance is non-null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreFileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which narrows the
   * return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final FrameLayout flAddNew;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadFile;

  @NonNull
  public final ImageView ivSearchFile;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvFileNavigation;

  @NonNull
  public final RecyclerView rvStoreFileList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityStoreFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clSearch, @NonNull XEditText etSearch,
      @NonNull FrameLayout flAddNew, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownloadFile, @NonNull ImageView ivSearchFile,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvFileNavigation,
      @NonNull RecyclerView rvStoreFileList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvCancel, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flAddNew = flAddNew;
    this.ivBack = ivBack;
    this.ivDownloadFile = ivDownloadFile;
    this.ivSearchFile = ivSearchFile;
    this.rlTagHeader = rlTagHeader;
    this.rvFileNavigation = rvFileNavigation;
    this.rvStoreFileList = rvStoreFileList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent's
    // layout params are still applied to root, and the returned view is root rather than the
    // parent; the addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_store_file, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below and skips the return.
    // Control reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.cl_search;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the variable's type, so a view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_add_new;
      FrameLayout flAddNew = ViewBindings.findChildViewById(rootView, id);
      if (flAddNew == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download_file;
      ImageView ivDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFile == null) {
        break missingId;
      }

      id = R.id.iv_search_file;
      ImageView ivSearchFile = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFile == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_file_navigation;
      RecyclerView rvFileNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvFileNavigation == null) {
        break missingId;
      }

      id = R.id.rv_store_file_list;
      RecyclerView rvStoreFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreFileList == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new ActivityStoreFileBinding((LinearLayoutCompat) rootView, clSearch, etSearch,
          flAddNew, ivBack, ivDownloadFile, ivSearchFile, rlTagHeader, rvFileNavigation,
          rvStoreFileList, smartRefreshLayout, stateview, tvCancel, tvSearchResult);
    }
    // id still holds the id of the lookup that failed, because it is reassigned before each
    // search. For example, if only tv_cancel is absent, the earlier eleven lookups succeed and
    // getResourceName returns the full resource name of R.id.tv_cancel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
