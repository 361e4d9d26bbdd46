/*
 * Holds typed references to the title bar, map area, shop details, action buttons, tab layout,
 * list and empty-state views of the view_favor_shop_new layout. inflate builds the layout and
 * hands its root to bind. bind resolves 19 children by id in a fixed order, takes the root itself
 * by cast, and constructs the binding only when every lookup succeeds. Otherwise it throws, naming
 * the first missing id. All fields are final and non-null once built, so callers use them without
 * checks, and getRoot returns the view to add to the screen.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_data_board.R;
import com.teldatro.widget.CustomMapView;

/**
 * 【自动生成】
 * 常点门店控件（新版）ViewBinding
 * 包含标题栏、地图区域、门店信息、操作按钮和Tab切换
 */
public final class ViewFavorShopNewBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as llDeviceinfoRoot; bind supplies the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 巡店按钮
   */
  @NonNull
  public final TextView btnCruise;

  /**
   * 自检按钮
   */
  @NonNull
  public final TextView btnIntrospection;

  /**
   * 定位按钮
   */
  @NonNull
  public final Button btnLocation;

  /**
   * 签到按钮
   */
  @NonNull
  public final TextView btnSign;

  /**
   * 附近容器
   */
  @NonNull
  public final ConstraintLayout clNearby;

  /**
   * 底部栏
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout llDeviceinfoRoot;

  /**
   * 空数据容器
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * 门店信息容器
   */
  @NonNull
  public final LinearLayout llShopInfo;

  /**
   * 标题栏容器
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * 自定义地图控件
   */
  @NonNull
  public final CustomMapView mapNearby;

  /**
   * 门店列表
   */
  @NonNull
  public final RecyclerView rcyList;

  /**
   * Tab切换
   */
  @NonNull
  public final CommonTabLayout tablayout;

  /**
   * 无门店提示
   */
  @NonNull
  public final TextView tvNoShopTip;

  /**
   * 门店地址
   */
  @NonNull
  public final TextView tvShopAddress;

  /**
   * 距离
   */
  @NonNull
  public final TextView tvShopDistance;

  /**
   * 门店名称
   */
  @NonNull
  public final TextView tvShopName;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 去设置常点门店
   */
  @NonNull
  public final TextView tvToFavor;

  /**
   * 遮罩视图
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * Many parameters share the TextView type, so a swapped argument would compile; the call at the
   * end of bind must keep this order.
   */
  private ViewFavorShopNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCruise,
      @NonNull TextView btnIntrospection, @NonNull Button btnLocation, @NonNull TextView btnSign,
      @NonNull ConstraintLayout clNearby, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDeviceinfoRoot, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llShopInfo, @NonNull LinearLayout llTitle,
      @NonNull CustomMapView mapNearby, @NonNull RecyclerView rcyList,
      @NonNull CommonTabLayout tablayout, @NonNull TextView tvNoShopTip,
      @NonNull TextView tvShopAddress, @NonNull TextView tvShopDistance,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle, @NonNull TextView tvToFavor,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnCruise = btnCruise;
    this.btnIntrospection = btnIntrospection;
    this.btnLocation = btnLocation;
    this.btnSign = btnSign;
    this.clNearby = clNearby;
    this.llBottom = llBottom;
    this.llDeviceinfoRoot = llDeviceinfoRoot;
    this.llEmpty = llEmpty;
    this.llShopInfo = llShopInfo;
    this.llTitle = llTitle;
    this.mapNearby = mapNearby;
    this.rcyList = rcyList;
    this.tablayout = tablayout;
    this.tvNoShopTip = tvNoShopTip;
    this.tvShopAddress = tvShopAddress;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvToFavor = tvToFavor;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavorShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavorShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params computed from
    // that parent while still returning the root itself. Adding it afterwards keeps bind working
    // on the layout root, not the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_favor_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavorShopNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order and each stores its id first, so a null result breaks out
    // with id naming that view. For example, if btn_location is absent, the two earlier lookups
    // succeed, and the message names btn_location and never any later view.
    missingId: {
      id = R.id.btn_cruise;
      TextView btnCruise = ViewBindings.findChildViewById(rootView, id);
      if (btnCruise == null) {
        break missingId;
      }

      id = R.id.btn_introspection;
      TextView btnIntrospection = ViewBindings.findChildViewById(rootView, id);
      if (btnIntrospection == null) {
        break missingId;
      }

      id = R.id.btn_location;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id of another class throws ClassCastException instead of taking the
      // missing-id path.
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.cl_nearby;
      ConstraintLayout clNearby = ViewBindings.findChildViewById(rootView, id);
      if (clNearby == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, because findChildViewById searches only beneath
      // rootView and would not match the root's own id.
      LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_shop_info;
      LinearLayout llShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShopInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.map_nearby;
      CustomMapView mapNearby = ViewBindings.findChildViewById(rootView, id);
      if (mapNearby == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_no_shop_tip;
      TextView tvNoShopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShopTip == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_distance;
      TextView tvShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_favor;
      TextView tvToFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvToFavor == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Declared as plain View, so a view of any class with this id is accepted.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeeded, so every argument is non-null as the fields
      // declare.
      return new ViewFavorShopNewBinding((LinearLayout) rootView, btnCruise, btnIntrospection,
          btnLocation, btnSign, clNearby, llBottom, llDeviceinfoRoot, llEmpty, llShopInfo, llTitle,
          mapNearby, rcyList, tablayout, tvNoShopTip, tvShopAddress, tvShopDistance, tvShopName,
          tvTitle, tvToFavor, viewMask);
    }
    // getResourceName turns the numeric id into its full resource name, giving a message like
    // "Missing required view with ID: <package>:id/btn_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
