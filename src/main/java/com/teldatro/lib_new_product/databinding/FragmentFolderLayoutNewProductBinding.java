/*
 * Binds the views of fragment_folder_layout_new_product, whose root is a LinearLayout, to typed
 * fields covering two RecyclerViews, a SmartRefreshLayout, a StateView and several image, text and
 * layout views. inflate builds the tree and passes it to bind, which finds all ten ids below the
 * root. bind throws a NullPointerException naming the first absent id and otherwise hands the
 * views to the private constructor.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFolderLayoutNewProductBinding implements ViewBinding {
  /**
   * The root after bind's cast to LinearLayout, returned as is by getRoot.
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

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvFolderPath;

  /**
   * The view under smart_refresh_layout must be this library class or a subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Its type comes from the com.teldatro.widget package, so the layout must use that class or a
   * subclass under stateview.
   */
  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderNum;

  @NonNull
  public final TextView tvFolderShop;

  /**
   * Only bind calls this, after all ten lookups have succeeded.
   */
  private FragmentFolderLayoutNewProductBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentFolderLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_folder_layout_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderLayoutNewProductBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the error.
    // Checks stop at the first miss, so with iv_all_select absent, none of the later ids are
    // searched.
    missingId: {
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

      // Reached only when all ten views are found; a root that is not a LinearLayout still fails
      // the cast with ClassCastException.
      return new FragmentFolderLayoutNewProductBinding((LinearLayout) rootView, ivAllSelect,
          ivFolderCancel, llFolderSelect, llPathShop, rvFolder, rvFolderPath, smartRefreshLayout,
          stateview, tvFolderNum, tvFolderShop);
    }
    // The resource name, not the number, goes into the message, so the missing view can be found
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
