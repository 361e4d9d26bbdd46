/*
 * Binds the goods-search layout, whose root is a LinearLayout, to its cancel text, search edit
 * field, history flow and its container, result list, state view and refresh container. inflate
 * creates the view detached, optionally adds it to a parent and passes it to bind. bind looks up
 * the seven ids in sequence and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException with the resource name of the first id that failed.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, via the inflate overloads or directly, so every public field
 * refers to a real view in the bound tree.
 */
public final class GoodsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsSearchCancel;

  @NonNull
  public final XEditText goodsSearchEdit;

  @NonNull
  public final FlowLayout goodsSearchHistoryFlow;

  @NonNull
  public final LinearLayout goodsSearchHistoryLayout;

  @NonNull
  public final RecyclerView goodsSearchList;

  @NonNull
  public final StateView goodsSearchStateview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, and called only after bind has checked each of the seven lookups for null.
   */
  private GoodsSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsSearchCancel, @NonNull XEditText goodsSearchEdit,
      @NonNull FlowLayout goodsSearchHistoryFlow, @NonNull LinearLayout goodsSearchHistoryLayout,
      @NonNull RecyclerView goodsSearchList, @NonNull StateView goodsSearchStateview,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.goodsSearchCancel = goodsSearchCancel;
    this.goodsSearchEdit = goodsSearchEdit;
    this.goodsSearchHistoryFlow = goodsSearchHistoryFlow;
    this.goodsSearchHistoryLayout = goodsSearchHistoryLayout;
    this.goodsSearchList = goodsSearchList;
    this.goodsSearchStateview = goodsSearchStateview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // requires. When attachToParent is true, a non-null parent is then needed for the addView that
    // follows.
    View root = inflater.inflate(R.layout.goods_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, starting with goods_search_cancel, and the first one that
    // returns null ends the block early.
    missingId: {
      id = R.id.goods_search_cancel;
      TextView goodsSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchCancel == null) {
        break missingId;
      }

      id = R.id.goods_search_edit;
      XEditText goodsSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchEdit == null) {
        break missingId;
      }

      id = R.id.goods_search_history_flow;
      FlowLayout goodsSearchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.goods_search_history_layout;
      LinearLayout goodsSearchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.goods_search_list;
      RecyclerView goodsSearchList = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchList == null) {
        break missingId;
      }

      id = R.id.goods_search_stateview;
      StateView goodsSearchStateview = ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchStateview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GoodsSearchLayoutBinding((LinearLayout) rootView, goodsSearchCancel,
          goodsSearchEdit, goodsSearchHistoryFlow, goodsSearchHistoryLayout, goodsSearchList,
          goodsSearchStateview, smartRefreshLayout);
    }
    // id holds the id of the lookup that returned null, for example R.id.goods_search_list if that
    // view were absent. It is turned into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
