/*
 * Binds the activity_shop_choose_search layout, rooted at a LinearLayout, to nineteen typed
 * fields. They cover the search edit box and cancel text, the history flow, hint layouts and
 * texts, image views, the result list, a state view and a SmartRefreshLayout. The inflate
 * overloads inflate without attaching and hand the root to bind, which resolves every child by id
 * in declaration order. bind either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find, so a partly bound object never
 * exists.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopChooseSearchBinding implements ViewBinding {
  /**
   * Holds the layout root handed to bind; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final, so callers read each view directly; getRoot is the only accessor method.
   */
  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final LinearLayout handoverSearchCommentHintLayout;

  @NonNull
  public final LinearLayout handoverSearchDeptHintLayout;

  @NonNull
  public final FlowLayout handoverSearchHistoryFlow;

  @NonNull
  public final LinearLayout handoverSearchHistoryLayout;

  @NonNull
  public final LinearLayout handoverSearchWorkcircleHintLayout;

  @NonNull
  public final ImageView ivFourScreenDevice;

  @NonNull
  public final ImageView ivFourScreenScence;

  @NonNull
  public final ImageView searchDeviceRightIv;

  @NonNull
  public final TextView shopChooseSearchCancel;

  @NonNull
  public final XEditText shopChooseSearchEdit;

  @NonNull
  public final RecyclerView shopChooseSearchList;

  @NonNull
  public final StateView shopChooseSearchStateview;

  @NonNull
  public final TextView shopSearchCommentHintTxt;

  @NonNull
  public final TextView shopSearchDeptHintTxt;

  @NonNull
  public final TextView shopSearchMarkHintTxt;

  @NonNull
  public final LinearLayout shopSearchOptionsLayout;

  @NonNull
  public final TextView shopSearchWorkcircleHintTxt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private and positional: bind is the only caller, and several parameters share a type (five
   * TextViews, three ImageViews, five LinearLayouts), so reordering arguments there would compile
   * yet bind the wrong views.
   */
  private ActivityShopChooseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMark, @NonNull LinearLayout handoverSearchCommentHintLayout,
      @NonNull LinearLayout handoverSearchDeptHintLayout,
      @NonNull FlowLayout handoverSearchHistoryFlow,
      @NonNull LinearLayout handoverSearchHistoryLayout,
      @NonNull LinearLayout handoverSearchWorkcircleHintLayout, @NonNull ImageView ivFourScreenDevice,
      @NonNull ImageView ivFourScreenScence, @NonNull ImageView searchDeviceRightIv,
      @NonNull TextView shopChooseSearchCancel, @NonNull XEditText shopChooseSearchEdit,
      @NonNull RecyclerView shopChooseSearchList, @NonNull StateView shopChooseSearchStateview,
      @NonNull TextView shopSearchCommentHintTxt, @NonNull TextView shopSearchDeptHintTxt,
      @NonNull TextView shopSearchMarkHintTxt, @NonNull LinearLayout shopSearchOptionsLayout,
      @NonNull TextView shopSearchWorkcircleHintTxt,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.flMark = flMark;
    this.handoverSearchCommentHintLayout = handoverSearchCommentHintLayout;
    this.handoverSearchDeptHintLayout = handoverSearchDeptHintLayout;
    this.handoverSearchHistoryFlow = handoverSearchHistoryFlow;
    this.handoverSearchHistoryLayout = handoverSearchHistoryLayout;
    this.handoverSearchWorkcircleHintLayout = handoverSearchWorkcircleHintLayout;
    this.ivFourScreenDevice = ivFourScreenDevice;
    this.ivFourScreenScence = ivFourScreenScence;
    this.searchDeviceRightIv = searchDeviceRightIv;
    this.shopChooseSearchCancel = shopChooseSearchCancel;
    this.shopChooseSearchEdit = shopChooseSearchEdit;
    this.shopChooseSearchList = shopChooseSearchList;
    this.shopChooseSearchStateview = shopChooseSearchStateview;
    this.shopSearchCommentHintTxt = shopSearchCommentHintTxt;
    this.shopSearchDeptHintTxt = shopSearchDeptHintTxt;
    this.shopSearchMarkHintTxt = shopSearchMarkHintTxt;
    this.shopSearchOptionsLayout = shopSearchOptionsLayout;
    this.shopSearchWorkcircleHintTxt = shopSearchWorkcircleHintTxt;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static ActivityShopChooseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must place it, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that inflate returns the layout root, which
    // is what bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.activity_shop_choose_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopChooseSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id first, then looks up and null-checks; keeping that order is what lets the
    // error path report the right id.
    missingId: {
      id = R.id.fl_mark;
      // The generic result is cast to FrameLayout on assignment, so a different class under
      // fl_mark throws ClassCastException before the null check.
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.handover_search_comment_hint_layout;
      LinearLayout handoverSearchCommentHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchCommentHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_dept_hint_layout;
      LinearLayout handoverSearchDeptHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchDeptHintLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_history_flow;
      // FlowLayout comes from the app's widget package; only its class is checked here, nothing
      // about its children.
      FlowLayout handoverSearchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.handover_search_history_layout;
      LinearLayout handoverSearchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.handover_search_workcircle_hint_layout;
      LinearLayout handoverSearchWorkcircleHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverSearchWorkcircleHintLayout == null) {
        break missingId;
      }

      // The three ImageView lookups run back to back; if iv_four_screen_scence alone is missing,
      // id holds that id and search_device_right_iv is never searched.
      id = R.id.iv_four_screen_device;
      ImageView ivFourScreenDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivFourScreenDevice == null) {
        break missingId;
      }

      id = R.id.iv_four_screen_scence;
      ImageView ivFourScreenScence = ViewBindings.findChildViewById(rootView, id);
      if (ivFourScreenScence == null) {
        break missingId;
      }

      id = R.id.search_device_right_iv;
      ImageView searchDeviceRightIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceRightIv == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_cancel;
      TextView shopChooseSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchCancel == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_edit;
      // Must be an XEditText, not a plain EditText; the assignment cast enforces this.
      XEditText shopChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchEdit == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_list;
      RecyclerView shopChooseSearchList = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchList == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_stateview;
      // StateView is matched by class the same way; a null here stops the search before the hint
      // texts below.
      StateView shopChooseSearchStateview = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchStateview == null) {
        break missingId;
      }

      id = R.id.shop_search_comment_hint_txt;
      TextView shopSearchCommentHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchCommentHintTxt == null) {
        break missingId;
      }

      id = R.id.shop_search_dept_hint_txt;
      TextView shopSearchDeptHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchDeptHintTxt == null) {
        break missingId;
      }

      id = R.id.shop_search_mark_hint_txt;
      TextView shopSearchMarkHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchMarkHintTxt == null) {
        break missingId;
      }

      // shop_search_options_layout sits between the hint texts in the order, so a missing options
      // layout hides whether shop_search_workcircle_hint_txt is present.
      id = R.id.shop_search_options_layout;
      LinearLayout shopSearchOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchOptionsLayout == null) {
        break missingId;
      }

      id = R.id.shop_search_workcircle_hint_txt;
      TextView shopSearchWorkcircleHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchWorkcircleHintTxt == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // Checked last, so a layout missing only smart_refresh_layout passes eighteen successful
      // lookups before failing.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen locals are non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityShopChooseSearchBinding((LinearLayout) rootView, flMark,
          handoverSearchCommentHintLayout, handoverSearchDeptHintLayout,
          handoverSearchHistoryFlow, handoverSearchHistoryLayout,
          handoverSearchWorkcircleHintLayout, ivFourScreenDevice, ivFourScreenScence,
          searchDeviceRightIv, shopChooseSearchCancel, shopChooseSearchEdit, shopChooseSearchList,
          shopChooseSearchStateview, shopSearchCommentHintTxt, shopSearchDeptHintTxt,
          shopSearchMarkHintTxt, shopSearchOptionsLayout, shopSearchWorkcircleHintTxt,
          smartRefreshLayout);
    }
    // Example: if handover_search_history_flow is absent, the block breaks with id set to it, and
    // the message ends with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
