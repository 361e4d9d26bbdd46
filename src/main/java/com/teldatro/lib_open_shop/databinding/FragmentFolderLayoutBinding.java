/*
 * Binds the fragment_folder_layout layout, rooted in a LinearLayout, to ten typed final fields,
 * including two RecyclerViews, a SmartRefreshLayout and a StateView. inflate builds the hierarchy,
 * adds it to a parent if asked, and calls bind. bind resolves each child by ID and constructs the
 * binding only once all of them are found. A missing view ends bind with a NullPointerException
 * naming its resource.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout; bind's cast fails if the layout's root is any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivFolderCancel;

  @NonNull
  public final LinearLayout llFolderSelect;

  @NonNull
  public final LinearLayout llPathShop;

  /**
   * rvFolder and rvFolderPath are separate RecyclerViews; the binding attaches no adapter or
   * layout manager to either.
   */
  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvFolderPath;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderNum;

  @NonNull
  public final TextView tvFolderShop;

  /**
   * Only bind calls this, and only with non-null views. The RecyclerView, LinearLayout and
   * ImageView pairs share types, so their order in bind's call must match these parameters.
   */
  private FragmentFolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllSelect, @NonNull ImageView ivFolderCancel,
      @NonNull LinearLayout llFolderSelect, @NonNull LinearLayout llPathShop,
      @NonNull RecyclerView rvFolder, @NonNull RecyclerView rvFolderPath,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFolderNum, @NonNull TextView tvFolderShop) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.ivFolderCancel = ivFolderCancel;
    this.llFolderSelect = llFolderSelect;
    this.llPathShop = llPathShop;
    this.rvFolder = rvFolder;
    this.rvFolderPath = rvFolderPath;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFolderNum = tvFolderNum;
    this.tvFolderShop = tvFolderShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so no container supplies LayoutParams and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root; parent, when given, only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_folder_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, so IDs also used in other layouts, such as
   * stateview, resolve to this layout's views.
   */
  @NonNull
  public static FragmentFolderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before every lookup so the error reports the view that was actually missing.
      id = R.id.iv_all_select;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_folder_cancel;
      ImageView ivFolderCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderCancel == null) {
        break missingId;
      }

      id = R.id.ll_folder_select;
      LinearLayout llFolderSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFolderSelect == null) {
        break missingId;
      }

      id = R.id.ll_path_shop;
      LinearLayout llPathShop = ViewBindings.findChildViewById(rootView, id);
      if (llPathShop == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rv_folder_path;
      RecyclerView rvFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderPath == null) {
        break missingId;
      }

      // The same ID is looked up in the calendar binding as well; each binding searches only its
      // own root, so the two never clash.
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

      id = R.id.tv_folder_shop;
      TextView tvFolderShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderShop == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views; the cast to LinearLayout matches the root
      // type that getRoot declares.
      return new FragmentFolderLayoutBinding((LinearLayout) rootView, ivAllSelect, ivFolderCancel,
          llFolderSelect, llPathShop, rvFolder, rvFolderPath, smartRefreshLayout, stateview,
          tvFolderNum, tvFolderShop);
    }
    // For example, if rv_folder_path were missing, id would hold R.id.rv_folder_path and the
    // message would end in id/rv_folder_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
