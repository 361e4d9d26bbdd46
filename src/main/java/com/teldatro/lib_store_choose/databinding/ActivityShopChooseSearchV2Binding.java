/*
 * Gives callers direct, typed references to 47 views of one layout, so they need no id lookups of
 * their own. inflate builds the view tree from R.layout.activity_shop_choose_search_v2, optionally
 * adds it to a parent, and hands the root to bind. bind looks up every child id in a fixed order.
 * It then either builds the binding through the private constructor or throws with the name of the
 * first id it could not find. The object holds only references into that tree, so all real state
 * lives in the views themselves.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopChooseSearchV2Binding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it receives to LinearLayout before it is
   * stored here, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conSearchResult;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final LinearLayout handoverSearchCommentHintLayout;

  @NonNull
  public final LinearLayout handoverSearchDeptHintLayout;

  /**
   * Typed as the project's FlowLayout, so the layout element with this id must be that class or a
   * subclass; any other view type under this id makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final FlowLayout handoverSearchHistoryFlow;

  @NonNull
  public final LinearLayout handoverSearchHistoryLayout;

  @NonNull
  public final LinearLayout handoverSearchWorkcircleHintLayout;

  @NonNull
  public final ImageView imDelSearchHistory;

  @NonNull
  public final ImageView imMoreVideoMode;

  @NonNull
  public final ImageView ivFourScreenDevice;

  @NonNull
  public final ImageView ivFourScreenScence;

  /**
   * These four image views are separate fields, each with its own id and its own lookup in bind,
   * so removing any one of them from the layout makes binding fail for the whole screen.
   */
  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivLoadingAnim1;

  @NonNull
  public final ImageView ivLoadingAnim2;

  @NonNull
  public final ImageView ivLoadingAnim3;

  @NonNull
  public final ImageView ivSearchOldStore;

  @NonNull
  public final LinearLayout linDescScene;

  @NonNull
  public final LinearLayout linDeviceReviewData;

  @NonNull
  public final LinearLayout linDeviceReviewDataItem;

  @NonNull
  public final LinearLayout linDeviceSearchAll;

  @NonNull
  public final LinearLayout linMarkSearchAll;

  @NonNull
  public final LinearLayout linSceneReviewData;

  @NonNull
  public final LinearLayout linSceneReviewDataItem;

  @NonNull
  public final LinearLayout linSceneSearchAll;

  @NonNull
  public final LinearLayout linShopSearchAll;

  @NonNull
  public final LinearLayout linStoreReviewData;

  @NonNull
  public final LinearLayout linStoreReviewDataItem;

  @NonNull
  public final LinearLayout linTagReviewData;

  @NonNull
  public final LinearLayout linTagReviewDataItem;

  @NonNull
  public final ScrollView scrollSearchPre;

  @NonNull
  public final ImageView searchDeviceRightIv;

  @NonNull
  public final TextView shopChooseSearchCancel;

  /**
   * Callers get the field already typed as XEditText and need no extra cast, but only because bind
   * requires the layout to declare this id on that widget class.
   */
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

  /**
   * Comes from the SmartRefresh library; like every field here it is only a reference into the
   * tree, and the binding keeps no state of its own beyond these views.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDeviceReviewData;

  @NonNull
  public final TextView tvSceneReviewData;

  @NonNull
  public final TextView tvSearchHistoryDesc;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvStoreReviewData;

  @NonNull
  public final TextView tvTagReviewData;

  /**
   * Private, so bind is the only way to get an instance; it performs no checks and relies on bind
   * having already found every view.
   */
  private ActivityShopChooseSearchV2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conSearchResult, @NonNull FrameLayout flMark,
      @NonNull LinearLayout handoverSearchCommentHintLayout,
      @NonNull LinearLayout handoverSearchDeptHintLayout,
      @NonNull FlowLayout handoverSearchHistoryFlow,
      @NonNull LinearLayout handoverSearchHistoryLayout,
      @NonNull LinearLayout handoverSearchWorkcircleHintLayout,
      @NonNull ImageView imDelSearchHistory, @NonNull ImageView imMoreVideoMode,
      @NonNull ImageView ivFourScreenDevice, @NonNull ImageView ivFourScreenScence,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivLoadingAnim1,
      @NonNull ImageView ivLoadingAnim2, @NonNull ImageView ivLoadingAnim3,
      @NonNull ImageView ivSearchOldStore, @NonNull LinearLayout linDescScene,
      @NonNull LinearLayout linDeviceReviewData, @NonNull LinearLayout linDeviceReviewDataItem,
      @NonNull LinearLayout linDeviceSearchAll, @NonNull LinearLayout linMarkSearchAll,
      @NonNull LinearLayout linSceneReviewData, @NonNull LinearLayout linSceneReviewDataItem,
      @NonNull LinearLayout linSceneSearchAll, @NonNull LinearLayout linShopSearchAll,
      @NonNull LinearLayout linStoreReviewData, @NonNull LinearLayout linStoreReviewDataItem,
      @NonNull LinearLayout linTagReviewData, @NonNull LinearLayout linTagReviewDataItem,
      @NonNull ScrollView scrollSearchPre, @NonNull ImageView searchDeviceRightIv,
      @NonNull TextView shopChooseSearchCancel, @NonNull XEditText shopChooseSearchEdit,
      @NonNull RecyclerView shopChooseSearchList,
      @NonNull StateView shopChooseSearchStateview, @NonNull TextView shopSearchCommentHintTxt,
      @NonNull TextView shopSearchDeptHintTxt, @NonNull TextView shopSearchMarkHintTxt,
      @NonNull LinearLayout shopSearchOptionsLayout,
      @NonNull TextView shopSearchWorkcircleHintTxt,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDeviceReviewData,
      @NonNull TextView tvSceneReviewData, @NonNull TextView tvSearchHistoryDesc,
      @NonNull TextView tvSearchResult, @NonNull TextView tvStoreReviewData,
      @NonNull TextView tvTagReviewData) {
    // Plain assignments in parameter order; nothing is copied, so each field points at the very
    // view that lives inside rootView's hierarchy.
    this.rootView = rootView;
    this.conSearchResult = conSearchResult;
    this.flMark = flMark;
    this.handoverSearchCommentHintLayout = handoverSearchCommentHintLayout;
    this.handoverSearchDeptHintLayout = handoverSearchDeptHintLayout;
    this.handoverSearchHistoryFlow = handoverSearchHistoryFlow;
    this.handoverSearchHistoryLayout = handoverSearchHistoryLayout;
    this.handoverSearchWorkcircleHintLayout = handoverSearchWorkcircleHintLayout;
    this.imDelSearchHistory = imDelSearchHistory;
    this.imMoreVideoMode = imMoreVideoMode;
    this.ivFourScreenDevice = ivFourScreenDevice;
    this.ivFourScreenScence = ivFourScreenScence;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivLoadingAnim1 = ivLoadingAnim1;
    this.ivLoadingAnim2 = ivLoadingAnim2;
    this.ivLoadingAnim3 = ivLoadingAnim3;
    this.ivSearchOldStore = ivSearchOldStore;
    this.linDescScene = linDescScene;
    this.linDeviceReviewData = linDeviceReviewData;
    this.linDeviceReviewDataItem = linDeviceReviewDataItem;
    this.linDeviceSearchAll = linDeviceSearchAll;
    this.linMarkSearchAll = linMarkSearchAll;
    this.linSceneReviewData = linSceneReviewData;
    this.linSceneReviewDataItem = linSceneReviewDataItem;
    this.linSceneSearchAll = linSceneSearchAll;
    this.linShopSearchAll = linShopSearchAll;
    this.linStoreReviewData = linStoreReviewData;
    this.linStoreReviewDataItem = linStoreReviewDataItem;
    this.linTagReviewData = linTagReviewData;
    this.linTagReviewDataItem = linTagReviewDataItem;
    this.scrollSearchPre = scrollSearchPre;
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
    this.tvDeviceReviewData = tvDeviceReviewData;
    this.tvSceneReviewData = tvSceneReviewData;
    this.tvSearchHistoryDesc = tvSearchHistoryDesc;
    this.tvSearchResult = tvSearchResult;
    this.tvStoreReviewData = tvStoreReviewData;
    this.tvTagReviewData = tvTagReviewData;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete LinearLayout type. A
   * caller passes this to setContentView or adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers that place the tree themselves: no parent, no attach. With a null parent
   * LayoutInflater ignores the layout params declared on the root element, so the root is sized by
   * wherever it is later added.
   */
  @NonNull
  public static ActivityShopChooseSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopChooseSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed through. Inflating with false returns the layout's
    // own root rather than the parent, which is what bind needs, while a non-null parent still
    // lets the root's layout params be built.
    View root = inflater.inflate(R.layout.activity_shop_choose_search_v2, parent, false);
    // When true, the root is added by hand after inflation. parent must then be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails during inflate with the
    // same exception that bind raises.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout. A different root type fails
   * with ClassCastException at the constructor call, and only after all lookups have passed.
   */
  @NonNull
  public static ActivityShopChooseSearchV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return. The statements
    // after the block therefore run only on failure, with id still holding the id that was being
    // searched.
    missingId: {
      // id is set before every lookup rather than after, which is what lets the error name the
      // right view. Example: if con_search_result is found but fl_mark is not, id equals
      // R.id.fl_mark when the break runs.
      id = R.id.con_search_result;
      // findChildViewById searches rootView's descendants for the id and returns the view typed by
      // the assignment target; null means no view in this tree carries that id.
      ConstraintLayout conSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (conSearchResult == null) {
        break missingId;
      }

      id = R.id.fl_mark;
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
      // The generic result is checked against FlowLayout when it is assigned here. A view of
      // another class under this id throws ClassCastException at this line rather than giving
      // null.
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

      id = R.id.im_del_search_history;
      ImageView imDelSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (imDelSearchHistory == null) {
        break missingId;
      }

      id = R.id.im_more_video_mode;
      ImageView imMoreVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (imMoreVideoMode == null) {
        break missingId;
      }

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

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim_1;
      ImageView ivLoadingAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim_2;
      ImageView ivLoadingAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim2 == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim_3;
      ImageView ivLoadingAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim3 == null) {
        break missingId;
      }

      id = R.id.iv_search_old_store;
      ImageView ivSearchOldStore = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOldStore == null) {
        break missingId;
      }

      id = R.id.lin_desc_scene;
      LinearLayout linDescScene = ViewBindings.findChildViewById(rootView, id);
      if (linDescScene == null) {
        break missingId;
      }

      id = R.id.lin_device_review_data;
      LinearLayout linDeviceReviewData = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceReviewData == null) {
        break missingId;
      }

      id = R.id.lin_device_review_data_item;
      LinearLayout linDeviceReviewDataItem = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceReviewDataItem == null) {
        break missingId;
      }

      id = R.id.lin_device_search_all;
      LinearLayout linDeviceSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceSearchAll == null) {
        break missingId;
      }

      id = R.id.lin_mark_search_all;
      LinearLayout linMarkSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (linMarkSearchAll == null) {
        break missingId;
      }

      id = R.id.lin_scene_review_data;
      LinearLayout linSceneReviewData = ViewBindings.findChildViewById(rootView, id);
      if (linSceneReviewData == null) {
        break missingId;
      }

      id = R.id.lin_scene_review_data_item;
      LinearLayout linSceneReviewDataItem = ViewBindings.findChildViewById(rootView, id);
      if (linSceneReviewDataItem == null) {
        break missingId;
      }

      id = R.id.lin_scene_search_all;
      LinearLayout linSceneSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (linSceneSearchAll == null) {
        break missingId;
      }

      // The lookups do not depend on one another. Their order only decides which id gets reported
      // when several are missing: the first one in this sequence.
      id = R.id.lin_shop_search_all;
      LinearLayout linShopSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (linShopSearchAll == null) {
        break missingId;
      }

      id = R.id.lin_store_review_data;
      LinearLayout linStoreReviewData = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReviewData == null) {
        break missingId;
      }

      id = R.id.lin_store_review_data_item;
      LinearLayout linStoreReviewDataItem = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReviewDataItem == null) {
        break missingId;
      }

      id = R.id.lin_tag_review_data;
      LinearLayout linTagReviewData = ViewBindings.findChildViewById(rootView, id);
      if (linTagReviewData == null) {
        break missingId;
      }

      id = R.id.lin_tag_review_data_item;
      LinearLayout linTagReviewDataItem = ViewBindings.findChildViewById(rootView, id);
      if (linTagReviewDataItem == null) {
        break missingId;
      }

      id = R.id.scroll_search_pre;
      ScrollView scrollSearchPre = ViewBindings.findChildViewById(rootView, id);
      if (scrollSearchPre == null) {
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
      // XEditText, and StateView below, are project widgets; the same rule holds, and the element
      // with this id must be of that class.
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
      // Every field is required, so a missing refresh layout stops binding exactly as a missing
      // TextView would; no view here is optional.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_review_data;
      TextView tvDeviceReviewData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceReviewData == null) {
        break missingId;
      }

      id = R.id.tv_scene_review_data;
      TextView tvSceneReviewData = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneReviewData == null) {
        break missingId;
      }

      id = R.id.tv_search_history_desc;
      TextView tvSearchHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_store_review_data;
      TextView tvStoreReviewData = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreReviewData == null) {
        break missingId;
      }

      id = R.id.tv_tag_review_data;
      // Final lookup; reaching the return below means all 47 child views were found.
      TextView tvTagReviewData = ViewBindings.findChildViewById(rootView, id);
      if (tvTagReviewData == null) {
        break missingId;
      }

      // Arguments go to the constructor by position, and many share a type. Swapping two
      // LinearLayout or TextView arguments still compiles but binds fields to the wrong views, so
      // this order must track the constructor's parameter list.
      return new ActivityShopChooseSearchV2Binding((LinearLayout) rootView, conSearchResult, flMark,
          handoverSearchCommentHintLayout, handoverSearchDeptHintLayout, handoverSearchHistoryFlow,
          handoverSearchHistoryLayout, handoverSearchWorkcircleHintLayout, imDelSearchHistory,
          imMoreVideoMode, ivFourScreenDevice, ivFourScreenScence, ivLoadingAnim, ivLoadingAnim1,
          ivLoadingAnim2, ivLoadingAnim3, ivSearchOldStore, linDescScene, linDeviceReviewData,
          linDeviceReviewDataItem, linDeviceSearchAll, linMarkSearchAll, linSceneReviewData,
          linSceneReviewDataItem, linSceneSearchAll, linShopSearchAll, linStoreReviewData,
          linStoreReviewDataItem, linTagReviewData, linTagReviewDataItem, scrollSearchPre,
          searchDeviceRightIv, shopChooseSearchCancel, shopChooseSearchEdit, shopChooseSearchList,
          shopChooseSearchStateview, shopSearchCommentHintTxt, shopSearchDeptHintTxt,
          shopSearchMarkHintTxt, shopSearchOptionsLayout, shopSearchWorkcircleHintTxt,
          smartRefreshLayout, tvDeviceReviewData, tvSceneReviewData, tvSearchHistoryDesc,
          tvSearchResult, tvStoreReviewData, tvTagReviewData);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message is
    // readable. getResourceName itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a half-built binding. For a
    // missing fl_mark the message ends with id/fl_mark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
