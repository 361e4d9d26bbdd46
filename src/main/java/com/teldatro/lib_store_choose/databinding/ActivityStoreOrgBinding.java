/*
 * Binds the activity_store_org layout, whose root is a RelativeLayout, to fourteen final view
 * fields. The inflate overloads create the tree and delegate to bind, which resolves the ids one
 * after another and builds the object only after all of them are found. If a lookup fails, the
 * remaining lookups are skipped and a NullPointerException names the missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public final class ActivityStoreOrgBinding implements ViewBinding {
  /**
   * Root view of the tree. It is set by the constructor and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, btnFinish is final and non-null once construction succeeds. Its
   * id btn_finish also appears in ActivityStoreSelectBinding, but each binding searches only its
   * own tree.
   */
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final RecyclerView contactOrgRecyclerview;

  @NonNull
  public final FrameLayout flSearchLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llMultiLayout;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final StateView orgStateView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is only reachable from bind, so every reference it stores has already passed a
   * null check.
   */
  private ActivityStoreOrgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull RecyclerView contactOrgRecyclerview, @NonNull FrameLayout flSearchLayout,
      @NonNull ImageView imgBack, @NonNull ImageView imgCancel, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llMultiLayout, @NonNull LinearLayout llSelectAll,
      @NonNull StateView orgStateView, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvNavigation, @NonNull TextView tvSelectNum, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contactOrgRecyclerview = contactOrgRecyclerview;
    this.flSearchLayout = flSearchLayout;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.ivSelectAll = ivSelectAll;
    this.llMultiLayout = llMultiLayout;
    this.llSelectAll = llSelectAll;
    this.orgStateView = orgStateView;
    this.rlSearch = rlSearch;
    this.rvNavigation = rvNavigation;
    this.tvSelectNum = tvSelectNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false here, and attaching is done afterwards with
    // addView, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_store_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. The casts need the found views to match the declared
   * types and rootView to be a RelativeLayout, otherwise ClassCastException is thrown instead of
   * the missing-view exception.
   */
  @NonNull
  public static ActivityStoreOrgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Field order sets the search order. If btn_finish is present but contact_org_recyclerview
      // is absent, the message names contact_org_recyclerview and no later id is ever looked up.
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.contact_org_recyclerview;
      RecyclerView contactOrgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_search_layout;
      FrameLayout flSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSearchLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_multi_layout;
      LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.org_state_view;
      StateView orgStateView = ViewBindings.findChildViewById(rootView, id);
      if (orgStateView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // rv_navigation is the same resource id that ActivityStoreOrgStructBinding resolves, and in
      // each binding it is looked up only within that binding's own tree.
      id = R.id.rv_navigation;
      RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found.
      return new ActivityStoreOrgBinding((RelativeLayout) rootView, btnFinish,
          contactOrgRecyclerview, flSearchLayout, imgBack, imgCancel, ivSelectAll, llMultiLayout,
          llSelectAll, orgStateView, rlSearch, rvNavigation, tvSelectNum, tvTag, tvTitle);
    }
    // Resolving the name happens only on failure. id holds the value set just before the lookup
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
