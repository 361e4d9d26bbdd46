/*
 * Holds references to the views of the activity_store_open_shop_document layout, whose root is a
 * RelativeLayout. Calls flow from either inflate overload to bind. bind checks fourteen required
 * children in a fixed order, stops at the first missing id and throws a NullPointerException that
 * names it. When all are found, bind casts the root and hands everything to the private
 * constructor, which stores the references unchanged for getRoot and the public fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreOpenShopDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView although its id starts with btn, so bind expects a TextView, or a
   * subclass such as Button, under btn_download.
   */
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

  /**
   * The Toolbar type means a view of another class under rl_tag_header makes the assignment in
   * bind fail with ClassCastException instead of the missing-view error.
   */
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
   * Private, and reached only from bind once all fourteen lookups have passed.
   */
  private ActivityStoreOpenShopDocumentBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent and no attachment, so the caller must place getRoot into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityStoreOpenShopDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only contributes layout params. addView runs
   * afterwards when attachToParent is true, and then requires a non-null parent. Because bind runs
   * last, a missing child throws after the root has already been added.
   */
  @NonNull
  public static ActivityStoreOpenShopDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_open_shop_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreOpenShopDocumentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // When more than one required view is absent, only the earliest in this order is reported, for
    // example btn_download before rv_document.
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

      // Reached only with all fourteen views found. Casting the root to RelativeLayout matches
      // getRoot and fails with ClassCastException for any other root type.
      return new ActivityStoreOpenShopDocumentBinding((RelativeLayout) rootView, btnDownload,
          ivAllSelect, ivBack, ivDownload, ivFolderCancel, llFolderLayout, llFolderSelect,
          rlTagHeader, rvDocument, smartRefreshLayout, stateview, tvFolderNum, tvGlobalName,
          tvStoreName);
    }
    // The failing id is turned into its resource name, so the exception message identifies the
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
