/*
 * Gives typed, final references to the views of the activity_store_new_product_document layout,
 * whose root is a RelativeLayout. An instance comes from one of the inflate methods or from bind
 * on a view that is already inflated. Both inflate methods end in bind, which looks up every
 * required child by ID before the private constructor stores them. If any child is absent, no
 * instance is built and a NullPointerException naming the missing ID is thrown instead.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class ActivityStoreNewProductDocumentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, while the children are public fields set once at
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFolderCancel;

  @NonNull
  public final LinearLayout llFolderLayout;

  @NonNull
  public final LinearLayout llFolderSelect;

  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderNum;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so bind is the only route to an instance, and bind passes only references it has
   * already checked for null.
   */
  private ActivityStoreNewProductDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownload, @NonNull ImageView ivAllSelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFolderCancel,
      @NonNull LinearLayout llFolderLayout, @NonNull LinearLayout llFolderSelect,
      @NonNull Toolbar rlTagHeader, @NonNull RecyclerView rvDocument,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFolderNum, @NonNull TextView tvGlobalName, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivFolderCancel = ivFolderCancel;
    this.llFolderLayout = llFolderLayout;
    this.llFolderSelect = llFolderSelect;
    this.rlTagHeader = rlTagHeader;
    this.rvDocument = rvDocument;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFolderNum = tvFolderNum;
    this.tvGlobalName = tvGlobalName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout_*
   * attributes stay unresolved until the view is added to a container.
   */
  @NonNull
  public static ActivityStoreNewProductDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreNewProductDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while
    // passing parent still lets the root's layout_* attributes become real layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_store_new_product_document, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and direct callers of bind share this single lookup and failure path.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreNewProductDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a null result that breaks out of the
    // block leaves id naming that missing view. Lookups run in field order, and the first missing
    // one is reported: if btn_download is found but iv_all_select is not, the block exits at the
    // second step with id equal to R.id.iv_all_select.
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_document;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityStoreNewProductDocumentBinding((RelativeLayout) rootView, btnDownload,
          ivAllSelect, ivBack, ivDownload, ivFolderCancel, llFolderLayout, llFolderSelect,
          rlTagHeader, rvDocument, smartRefreshLayout, stateview, tvFolderNum, tvGlobalName,
          tvStoreName);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message points at the
    // exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
