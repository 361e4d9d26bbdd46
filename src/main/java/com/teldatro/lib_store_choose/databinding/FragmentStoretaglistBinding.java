/*
 * Provides typed references to the seven required views of the fragment_storetaglist layout, among
 * them a RecyclerView, a StateView, a nested RelativeLayout and a MultiSwipeRefreshLayout. The
 * views are looked up once in bind and stored in final fields, so callers read fields rather than
 * searching the tree. inflate builds the tree from the resource and feeds its root to bind. If any
 * id is absent, bind throws and names the first missing one in lookup order.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.teldatro.widget.StateView;

public final class FragmentStoretaglistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStoreTagManage;

  @NonNull
  public final RecyclerView recyclerStoreList;

  /**
   * A RelativeLayout inside the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout rlStoreTag1;

  @NonNull
  public final StateView stateviewStoreTag;

  /**
   * Typed as MultiSwipeRefreshLayout, where the list, map and org layouts use SmartRefreshLayout,
   * so swipe_refresh_layout must be that class in the layout.
   */
  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvStoreTagManage;

  @NonNull
  public final TextView tvWaterMark;

  private FragmentStoretaglistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStoreTagManage, @NonNull RecyclerView recyclerStoreList,
      @NonNull RelativeLayout rlStoreTag1, @NonNull StateView stateviewStoreTag,
      @NonNull MultiSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvStoreTagManage,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.ivStoreTagManage = ivStoreTagManage;
    this.recyclerStoreList = recyclerStoreList;
    this.rlStoreTag1 = rlStoreTag1;
    this.stateviewStoreTag = stateviewStoreTag;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvStoreTagManage = tvStoreTagManage;
    this.tvWaterMark = tvWaterMark;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoretaglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoretaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent next, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.fragment_storetaglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoretaglistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before every lookup, so it always matches the view being checked.
    missingId: {
      id = R.id.iv_store_tag_manage;
      ImageView ivStoreTagManage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreTagManage == null) {
        break missingId;
      }

      // recycler_store_list is also an id in fragment_store_list; here it is resolved only under
      // this root.
      id = R.id.recycler_store_list;
      RecyclerView recyclerStoreList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreList == null) {
        break missingId;
      }

      id = R.id.rl_store_tag1;
      RelativeLayout rlStoreTag1 = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreTag1 == null) {
        break missingId;
      }

      id = R.id.stateview_store_tag;
      StateView stateviewStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (stateviewStoreTag == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_store_tag_manage;
      TextView tvStoreTagManage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTagManage == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new FragmentStoretaglistBinding((RelativeLayout) rootView, ivStoreTagManage,
          recyclerStoreList, rlStoreTag1, stateviewStoreTag, swipeRefreshLayout, tvStoreTagManage,
          tvWaterMark);
    }
    // For example, if iv_store_tag_manage is found but recycler_store_list is absent, id is
    // R.id.recycler_store_list and the message ends in "id/recycler_store_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
