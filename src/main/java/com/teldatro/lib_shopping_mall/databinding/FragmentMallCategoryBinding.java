/*
 * Inflates the fragment_mall_category layout and keeps typed references to its RelativeLayout root
 * and seven descendants: a LinearLayoutCompat, a LinearLayout, two RecyclerViews, a
 * SmartRefreshLayout, a StateView and an ImageView. Both inflate overloads pass the root to bind,
 * which looks each view up by id and builds the binding once all seven are found. Otherwise it
 * throws a NullPointerException naming the first absent id. Fields are final and set only by the
 * private constructor.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @名称: 分类页面
 */
public final class FragmentMallCategoryBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot narrows its return type to match and bind casts
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCategoryHeader;

  @NonNull
  public final LinearLayout llCategoryMain;

  @NonNull
  public final RecyclerView rvCategoryGoodsList;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Typed ImageView in this binding, while the home binding holds the same tv_mall_close id as a
   * TextView; each layout's view must match its own binding's type.
   */
  @NonNull
  public final ImageView tvMallClose;

  private FragmentMallCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llCategoryHeader, @NonNull LinearLayout llCategoryMain,
      @NonNull RecyclerView rvCategoryGoodsList, @NonNull RecyclerView rvCategoryList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull ImageView tvMallClose) {
    this.rootView = rootView;
    this.llCategoryHeader = llCategoryHeader;
    this.llCategoryMain = llCategoryMain;
    this.rvCategoryGoodsList = rvCategoryGoodsList;
    this.rvCategoryList = rvCategoryList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvMallClose = tvMallClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs; attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order of lookups decides the reported id: missing both ll_category_main and stateview
      // names only ll_category_main.
      id = R.id.ll_category_header;
      LinearLayoutCompat llCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryHeader == null) {
        break missingId;
      }

      id = R.id.ll_category_main;
      LinearLayout llCategoryMain = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryMain == null) {
        break missingId;
      }

      id = R.id.rv_category_goods_list;
      RecyclerView rvCategoryGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryGoodsList == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The assignment casts the found view, so a view with this id but of another class throws
      // ClassCastException rather than failing the null check.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_mall_close;
      ImageView tvMallClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMallClose == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if bind got a root that is not a RelativeLayout.
      return new FragmentMallCategoryBinding((RelativeLayout) rootView, llCategoryHeader,
          llCategoryMain, rvCategoryGoodsList, rvCategoryList, smartRefreshLayout, stateview,
          tvMallClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
