/*
 * Binds the activity_storetaglist layout, a LinearLayout root with nine required children,
 * including a search field, a RecyclerView inside a SmartRefreshLayout, a StateView and two
 * buttons. Instances are created only by bind, which the inflate overloads call after inflating
 * the layout detached and optionally adding it to a parent. bind resolves the children in a fixed
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first view it could not find.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoretaglistBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateLabel;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final LinearLayout llMultiLayout;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The refresh container view from the SmartRefreshLayout library; it is bound directly as a
   * field like the other views.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvStoreChooseAddTag;

  private ActivityStoretaglistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateLabel, @NonNull Button btnFinish, @NonNull XEditText etSearch,
      @NonNull LinearLayout llMultiLayout, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvSelectNum, @NonNull TextView tvStoreChooseAddTag) {
    this.rootView = rootView;
    this.btnCreateLabel = btnCreateLabel;
    this.btnFinish = btnFinish;
    this.etSearch = etSearch;
    this.llMultiLayout = llMultiLayout;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvSelectNum = tvSelectNum;
    this.tvStoreChooseAddTag = tvStoreChooseAddTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoretaglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoretaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_storetaglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoretaglistBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before looking it up, so a break leaves id pointing at the first
    // absent view in this order. For example, if btn_create_label and btn_finish exist but
    // et_search does not, id is R.id.et_search and the remaining six views are never searched.
    missingId: {
      id = R.id.btn_create_label;
      Button btnCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLabel == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_multi_layout;
      LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The generic lookup is cast to SmartRefreshLayout on assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_store_choose_add_tag;
      TextView tvStoreChooseAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChooseAddTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new ActivityStoretaglistBinding((LinearLayout) rootView, btnCreateLabel, btnFinish,
          etSearch, llMultiLayout, recycleview, smartRefreshLayout, stateview, tvSelectNum,
          tvStoreChooseAddTag);
    }
    // Only reached through a break. getResourceName converts the stored id to "package:id/name"
    // for the message, for example ending in id/tv_store_choose_add_tag when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
