/*
 * Wraps the activity_material_new_search layout in one object that holds a typed, non-null
 * reference to each required view: the search field, history tag flow, result list, refresh
 * container, state view and cancel text. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each id in turn and calls the private constructor only once all ten child views
 * are found. If any of them is absent, it throws a NullPointerException that names that id instead
 * of returning a partial object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMaterialNewSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayoutCompat, so the
   * layout's top element must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final TagFlowLayout llFlowLayout;

  @NonNull
  public final LinearLayout llSearchActive;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Private so that bind is the only caller, which is what lets every field above be declared
   * non-null.
   */
  private ActivityMaterialNewSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XEditText etScreenTextWord, @NonNull ImageView ivDeleteHistory,
      @NonNull TagFlowLayout llFlowLayout, @NonNull LinearLayout llSearchActive,
      @NonNull RelativeLayout rlSearchHistory, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llFlowLayout = llFlowLayout;
    this.llSearchActive = llSearchActive;
    this.rlSearchHistory = rlSearchHistory;
    this.rvSearchList = rvSearchList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root element, so width or height attributes set on it are ignored.
   */
  @NonNull
  public static ActivityMaterialNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout root
    // itself rather than the parent, which is what bind needs to search. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_material_new_search, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialNewSearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the
    // first id that was not found. Lookups run in this order, so if both iv_delete_history and
    // tv_cancel are missing, the error names iv_delete_history.
    int id;
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ll_flow_layout;
      TagFlowLayout llFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFlowLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_active;
      LinearLayout llSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (llSearchActive == null) {
        break missingId;
      }

      id = R.id.rl_search_history;
      RelativeLayout rlSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityMaterialNewSearchBinding((LinearLayoutCompat) rootView, etScreenTextWord,
          ivDeleteHistory, llFlowLayout, llSearchActive, rlSearchHistory, rvSearchList,
          smartRefreshLayout, stateview, tvCancel, tvSearchHistory);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with a
    // name of the form package:id/entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
