/*
 * Binds the pop_shop_choose_search layout. Its LinearLayout root holds an XEditText with a cancel
 * TextView, and a search-history area made of a LinearLayout, a FlowLayout, a description
 * TextView, an ImageView and a hint ConstraintLayout. It also holds two RecyclerViews and two
 * SmartRefreshLayouts. The inflate overloads create the view and pass it to bind. bind looks up
 * all eleven children in a fixed order and builds the object only when every one is present, so
 * code holding the binding can use any field without a null check. A layout lacking one of them
 * fails at bind time rather than at first use.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopShopChooseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final ConstraintLayout handoverSearchCommentHintLayout;

  @NonNull
  public final FlowLayout handoverSearchHistoryFlow;

  @NonNull
  public final LinearLayout handoverSearchHistoryLayout;

  @NonNull
  public final ImageView imDelSearchHistory;

  @NonNull
  public final TextView shopChooseSearchCancel;

  @NonNull
  public final XEditText shopChooseSearchEdit;

  /**
   * bind treats each SmartRefreshLayout and each RecyclerView as a separate required child.
   * Nothing in this class links a list to a refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutGroup;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutStore;

  @NonNull
  public final RecyclerView storeRecyclerView;

  @NonNull
  public final TextView tvSearchHistoryDesc;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Parameters follow the field order, which is alphabetical by view id.
   */
  private PopShopChooseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupRecyclerView,
      @NonNull ConstraintLayout handoverSearchCommentHintLayout,
      @NonNull FlowLayout handoverSearchHistoryFlow,
      @NonNull LinearLayout handoverSearchHistoryLayout, @NonNull ImageView imDelSearchHistory,
      @NonNull TextView shopChooseSearchCancel, @NonNull XEditText shopChooseSearchEdit,
      @NonNull SmartRefreshLayout smartRefreshLayoutGroup,
      @NonNull SmartRefreshLayout smartRefreshLayoutStore,
      @NonNull RecyclerView storeRecyclerView, @NonNull TextView tvSearchHistoryDesc) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.handoverSearchCommentHintLayout = handoverSearchCommentHintLayout;
    this.handoverSearchHistoryFlow = handoverSearchHistoryFlow;
    this.handoverSearchHistoryLayout = handoverSearchHistoryLayout;
    this.imDelSearchHistory = imDelSearchHistory;
    this.shopChooseSearchCancel = shopChooseSearchCancel;
    this.shopChooseSearchEdit = shopChooseSearchEdit;
    this.smartRefreshLayoutGroup = smartRefreshLayoutGroup;
    this.smartRefreshLayoutStore = smartRefreshLayoutStore;
    this.storeRecyclerView = storeRecyclerView;
    this.tvSearchHistoryDesc = tvSearchHistoryDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShopChooseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until other code adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShopChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_shop_choose_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShopChooseSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so the id reported is the earliest
      // absent one. For example, if group_recyclerView and store_recyclerView are both missing,
      // only group_recyclerView is named.
      id = R.id.group_recyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.handover_search_comment_hint_layout;
      ConstraintLayout handoverSearchCommentHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCommentHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_history_flow;
      FlowLayout handoverSearchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.handover_search_history_layout;
      LinearLayout handoverSearchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.im_del_search_history;
      ImageView imDelSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (imDelSearchHistory == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_cancel;
      TextView shopChooseSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchCancel == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_edit;
      // The result type comes from the variable. A view with this id that is not an XEditText
      // throws ClassCastException here instead of the missing-view error.
      XEditText shopChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchEdit == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout_group;
      SmartRefreshLayout smartRefreshLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutGroup == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout_store;
      SmartRefreshLayout smartRefreshLayoutStore = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutStore == null) {
        break missingId;
      }

      id = R.id.store_recyclerView;
      RecyclerView storeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_history_desc;
      TextView tvSearchHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryDesc == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. A root that is not a LinearLayout
      // throws ClassCastException.
      return new PopShopChooseSearchBinding((LinearLayout) rootView, groupRecyclerView,
          handoverSearchCommentHintLayout, handoverSearchHistoryFlow, handoverSearchHistoryLayout,
          imDelSearchHistory, shopChooseSearchCancel, shopChooseSearchEdit,
          smartRefreshLayoutGroup, smartRefreshLayoutStore, storeRecyclerView, tvSearchHistoryDesc);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
