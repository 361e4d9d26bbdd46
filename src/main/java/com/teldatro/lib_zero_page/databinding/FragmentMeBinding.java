/*
 * Binds the me fragment layout, whose CoordinatorLayout root holds an app bar, a collapsing
 * toolbar, a refresh layout, a list, a state view and many text and image views, in one object
 * whose fields are never reassigned. inflate loads the layout and delegates to bind. bind performs
 * twenty-six lookups by id in a fixed order and passes the results, with the root, to the private
 * constructor. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id, so a caller never receives a partly filled binding. Callers
 * with an already inflated view call bind directly.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CoordinatorLayout rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * appBarLayout, collToolbar and toolbar are each found independently by id, so how they nest in
   * the layout is not checked here.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView imgBackground;

  /**
   * ivAvatar and toolbarIco share a type but have different ids, so setting an image on one leaves
   * the other untouched.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarEditInfo;

  @NonNull
  public final CircleImageView toolbarIco;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEditInfo;

  /**
   * Fans, follows and praise each get a Num and a Tip text view under separate ids, so text set on
   * one of a pair leaves the other as it was.
   */
  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFansTip;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowTip;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPraiseTip;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserGroup;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * viewCover and viewWhite are bound as plain View, so only View methods such as visibility,
   * alpha or background are available without a cast.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewWhite;

  /**
   * Private, with one positional argument per field, so bind's call must match this order exactly;
   * swapping two TextView arguments would compile and quietly bind each field to the wrong view.
   */
  private FragmentMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collToolbar,
      @NonNull ImageView imgBackground, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarEditInfo,
      @NonNull CircleImageView toolbarIco, @NonNull TextView toolbarTitle,
      @NonNull TextView tvEditInfo, @NonNull TextView tvFansNum, @NonNull TextView tvFansTip,
      @NonNull TextView tvFollowNum, @NonNull TextView tvFollowTip, @NonNull TextView tvPraiseNum,
      @NonNull TextView tvPraiseTip, @NonNull TextView tvSignature, @NonNull TextView tvUserGroup,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRole, @NonNull View viewCover,
      @NonNull View viewWhite) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collToolbar = collToolbar;
    this.imgBackground = imgBackground;
    this.ivAvatar = ivAvatar;
    this.llToolbar = llToolbar;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarEditInfo = toolbarEditInfo;
    this.toolbarIco = toolbarIco;
    this.toolbarTitle = toolbarTitle;
    this.tvEditInfo = tvEditInfo;
    this.tvFansNum = tvFansNum;
    this.tvFansTip = tvFansTip;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowTip = tvFollowTip;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPraiseTip = tvPraiseTip;
    this.tvSignature = tvSignature;
    this.tvUserGroup = tvUserGroup;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.viewCover = viewCover;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the CoordinatorLayout root is what comes back; attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labelled block; id then names the missing view.
    int id;
    // The twenty-six lookups run in field order. Each search covers the whole subtree under the
    // root's children, so a view nested inside the app bar or toolbar is found as readily as a
    // direct child.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coll_toolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // The home binding also looks up R.id.rv_content, but each lookup is confined to its own
      // root, so each binding gets the RecyclerView from its own layout.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_info;
      TextView toolbarEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_ico;
      CircleImageView toolbarIco = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIco == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_tip;
      TextView tvFansTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTip == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_tip;
      TextView tvPraiseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTip == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_group;
      TextView tvUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGroup == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root, and the argument list must keep the
      // constructor's order.
      return new FragmentMeBinding((CoordinatorLayout) rootView, appBarLayout, collToolbar,
          imgBackground, ivAvatar, llToolbar, rvContent, smartRefreshLayout, stateview, toolbar,
          toolbarBack, toolbarEditInfo, toolbarIco, toolbarTitle, tvEditInfo, tvFansNum, tvFansTip,
          tvFollowNum, tvFollowTip, tvPraiseNum, tvPraiseTip, tvSignature, tvUserGroup, tvUserName,
          tvUserRole, viewCover, viewWhite);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if only view_white is missing, all twenty-five earlier lookups have succeeded and
    // the message names view_white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
