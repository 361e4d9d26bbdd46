/*
 * Inflates the fragment_mall_home layout and keeps typed references to its LinearLayout root and
 * six descendants, among them a RecyclerView, a SmartRefreshLayout, a StateView and a TextView.
 * Both inflate overloads pass the root to bind, which looks the views up by id in field order. It
 * constructs the binding only when all six exist; otherwise it throws a NullPointerException with
 * the first absent id's resource name.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * @名称: 商城首页
 */
public final class FragmentMallHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llHomeHeader;

  /**
   * Held as RelativeLayout; bind throws ClassCastException if the view with id ll_mall_home_head
   * is of another class.
   */
  @NonNull
  public final RelativeLayout llMallHomeHead;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * A TextView here, whereas the category binding types its tv_mall_close as an ImageView, so each
   * layout must supply the class its own binding expects.
   */
  @NonNull
  public final TextView tvMallClose;

  private FragmentMallHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llHomeHeader, @NonNull RelativeLayout llMallHomeHead,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvMallClose) {
    this.rootView = rootView;
    this.llHomeHeader = llHomeHeader;
    this.llMallHomeHead = llMallHomeHead;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvMallClose = tvMallClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the value handed to bind; attaching happens
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The first missing id in this order is reported: without both recycleview and stateview,
      // the message names recycleview.
      id = R.id.ll_home_header;
      LinearLayoutCompat llHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeader == null) {
        break missingId;
      }

      id = R.id.ll_mall_home_head;
      RelativeLayout llMallHomeHead = ViewBindings.findChildViewById(rootView, id);
      if (llMallHomeHead == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      id = R.id.tv_mall_close;
      TextView tvMallClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMallClose == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentMallHomeBinding((LinearLayout) rootView, llHomeHeader, llMallHomeHead,
          recycleview, smartRefreshLayout, stateview, tvMallClose);
    }
    // getResourceName expands the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
