/*
 * Gives typed, non-null access to the fourteen views of the activity_file_admins layout, among
 * them an AppBarLayout, Toolbar, SmartRefreshLayout, RecyclerView and StateView. inflate builds
 * the tree from that resource and hands its top view to bind, which resolves each child by ID in
 * field order. bind returns only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing field, so callers never see a partly filled
 * binding.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.libfilemanage.R;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFileAdminsBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * IDs such as stateview and recyclerview_file_admins_list are also looked up by
   * ActivityFileAdminsSettingBinding. Each binding still gets its own views, because findViewById
   * searches only under the root it is called on.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout flFilemanageBottom;

  @NonNull
  public final RecyclerView recyclerviewFileAdminsList;

  @NonNull
  public final RelativeLayout rlFilemanageHead;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView tvFilemanageMove;

  @NonNull
  public final TextView tvFilemanageSelectall;

  @NonNull
  public final TextView tvFilemanageSelectcancel;

  @NonNull
  public final TextView tvFilemanageSelectednum;

  /**
   * Private; only bind calls it, after all fourteen lookups have returned non-null views.
   */
  private ActivityFileAdminsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout flFilemanageBottom,
      @NonNull RecyclerView recyclerviewFileAdminsList, @NonNull RelativeLayout rlFilemanageHead,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ExpandIconView toolbarTitleAction, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull TextView tvFilemanageMove, @NonNull TextView tvFilemanageSelectall,
      @NonNull TextView tvFilemanageSelectcancel, @NonNull TextView tvFilemanageSelectednum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flFilemanageBottom = flFilemanageBottom;
    this.recyclerviewFileAdminsList = recyclerviewFileAdminsList;
    this.rlFilemanageHead = rlFilemanageHead;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleAction = toolbarTitleAction;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvFilemanageMove = tvFilemanageMove;
    this.tvFilemanageSelectall = tvFilemanageSelectall;
    this.tvFilemanageSelectcancel = tvFilemanageSelectcancel;
    this.tvFilemanageSelectednum = tvFilemanageSelectednum;
  }

  /**
   * Returns the top view given to bind, typed as RelativeLayout, for use as the activity's content
   * view or a container child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no LayoutParams from its layout_ attributes and
   * stays detached.
   */
  @NonNull
  public static ActivityFileAdminsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileAdminsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root, not parent. bind
    // relies on that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_file_admins, parent, false);
    // Attaching is done by hand as parent's last child; this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking only tv_filemanage_move passes the first ten checks, from
   * appBarLayout through toolbarTitleLayout. It then throws "Missing required view with ID:
   * tvFilemanageMove".
   */
  @NonNull
  public static ActivityFileAdminsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    String missingId;
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "flFilemanageBottom";
      RelativeLayout flFilemanageBottom = rootView.findViewById(R.id.fl_filemanage_bottom);
      if (flFilemanageBottom == null) {
        break missingId;
      }

      missingId = "recyclerviewFileAdminsList";
      RecyclerView recyclerviewFileAdminsList = rootView.findViewById(R.id.recyclerview_file_admins_list);
      if (recyclerviewFileAdminsList == null) {
        break missingId;
      }

      missingId = "rlFilemanageHead";
      RelativeLayout rlFilemanageHead = rootView.findViewById(R.id.rl_filemanage_head);
      if (rlFilemanageHead == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      // The result is assigned to an AppCompatTextView, so the view at toolbar_title must be that
      // class or a subclass, or this assignment throws ClassCastException.
      AppCompatTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      missingId = "toolbarTitleAction";
      ExpandIconView toolbarTitleAction = rootView.findViewById(R.id.toolbar_title_action);
      if (toolbarTitleAction == null) {
        break missingId;
      }

      missingId = "toolbarTitleLayout";
      LinearLayout toolbarTitleLayout = rootView.findViewById(R.id.toolbar_title_layout);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      missingId = "tvFilemanageMove";
      TextView tvFilemanageMove = rootView.findViewById(R.id.tv_filemanage_move);
      if (tvFilemanageMove == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectall";
      TextView tvFilemanageSelectall = rootView.findViewById(R.id.tv_filemanage_selectall);
      if (tvFilemanageSelectall == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectcancel";
      TextView tvFilemanageSelectcancel = rootView.findViewById(R.id.tv_filemanage_selectcancel);
      if (tvFilemanageSelectcancel == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectednum";
      TextView tvFilemanageSelectednum = rootView.findViewById(R.id.tv_filemanage_selectednum);
      if (tvFilemanageSelectednum == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; only this path builds an
      // instance.
      return new ActivityFileAdminsBinding((RelativeLayout) rootView, appBarLayout,
          flFilemanageBottom, recyclerviewFileAdminsList, rlFilemanageHead, smartRefreshLayout,
          stateview, toolbar, toolbarTitle, toolbarTitleAction, toolbarTitleLayout, tvFilemanageMove,
          tvFilemanageSelectall, tvFilemanageSelectcancel, tvFilemanageSelectednum);
    }
    // Reached only through a break, with missingId naming the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
