/*
 * Binds the activity_store_select layout, a LinearLayout root with seven direct views and one
 * included header that gets its own ItemStorechooseHeaderBinding. inflate builds the tree and
 * passes it to bind, which resolves ids in field order. The header is found as a plain View and
 * then handed to ItemStorechooseHeaderBinding.bind before the remaining lookups continue. A
 * missing id ends the lookup and throws with its resource name.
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
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public final class ActivityStoreSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final XEditText contactLabelName;

  /**
   * Holds a nested binding rather than a view. Its views are reached through this object, and its
   * root is the view found under ll_storechoose_header.
   */
  @NonNull
  public final ItemStorechooseHeaderBinding llStorechooseHeader;

  @NonNull
  public final RecyclerView shopSearchList;

  @NonNull
  public final WaveSideBar shopSearchListSideBar;

  @NonNull
  public final StateView shopSearchStateview;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * The constructor is private, so instances come only from bind, with the nested header binding
   * already built.
   */
  private ActivityStoreSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull XEditText contactLabelName, @NonNull ItemStorechooseHeaderBinding llStorechooseHeader,
      @NonNull RecyclerView shopSearchList, @NonNull WaveSideBar shopSearchListSideBar,
      @NonNull StateView shopSearchStateview, @NonNull TextView tvCloseDialog,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contactLabelName = contactLabelName;
    this.llStorechooseHeader = llStorechooseHeader;
    this.shopSearchList = shopSearchList;
    this.shopSearchListSideBar = shopSearchListSideBar;
    this.shopSearchStateview = shopSearchStateview;
    this.tvCloseDialog = tvCloseDialog;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives addView. It is never
   * passed as the inflater's attach target.
   */
  @NonNull
  public static ActivityStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include all eight ids, the header included.
   */
  @NonNull
  public static ActivityStoreSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.contact_label_name;
      XEditText contactLabelName = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelName == null) {
        break missingId;
      }

      id = R.id.ll_storechoose_header;
      // This lookup is typed as plain View because the header's own binding does its own typing
      // when it binds.
      View llStorechooseHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStorechooseHeader == null) {
        break missingId;
      }
      // The header is bound here, before shop_search_list and the later ids are looked up, so
      // anything ItemStorechooseHeaderBinding.bind throws surfaces ahead of a missing later view.
      ItemStorechooseHeaderBinding binding_llStorechooseHeader = ItemStorechooseHeaderBinding.bind(llStorechooseHeader);

      id = R.id.shop_search_list;
      RecyclerView shopSearchList = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchList == null) {
        break missingId;
      }

      id = R.id.shop_search_list_side_bar;
      WaveSideBar shopSearchListSideBar = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchListSideBar == null) {
        break missingId;
      }

      id = R.id.shop_search_stateview;
      StateView shopSearchStateview = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchStateview == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only when all lookups and the nested bind have completed.
      return new ActivityStoreSelectBinding((LinearLayout) rootView, btnFinish, contactLabelName,
          binding_llStorechooseHeader, shopSearchList, shopSearchListSideBar, shopSearchStateview,
          tvCloseDialog, tvSelectNum);
    }
    // Names only the first missing id among this binding's own lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
