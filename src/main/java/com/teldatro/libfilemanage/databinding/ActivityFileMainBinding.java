/*
 * Gives typed access to the fifteen views of the activity_file_main layout, including a
 * CommonTabLayout and a NoneScrollPager next to a Toolbar and several TextViews. Creation runs
 * from inflate to bind to the private constructor. bind looks up each child by ID in field order
 * and throws NullPointerException with the first missing field's name, so a returned binding has
 * every field set. Many IDs here, such as toolbar and tv_filemanage_selectall, repeat those of
 * ActivityFileAdminsBinding, yet each binding searches only under its own root.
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
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.libfilemanage.R;
import com.teldatro.widget.ExpandIconView;

public final class ActivityFileMainBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout flFilemanageBottom;

  @NonNull
  public final RelativeLayout rlFilemanageHead;

  /**
   * The class here must match the view declared at tab_file_main, since the implicit cast in bind
   * fails otherwise.
   */
  @NonNull
  public final CommonTabLayout tabFileMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView tvFilemanageDownload;

  @NonNull
  public final TextView tvFilemanageMore;

  @NonNull
  public final TextView tvFilemanageSelectall;

  @NonNull
  public final TextView tvFilemanageSelectcancel;

  @NonNull
  public final TextView tvFilemanageSelectednum;

  @NonNull
  public final TextView tvFilemanageShare;

  @NonNull
  public final NoneScrollPager vpFileMain;

  /**
   * Private; reached only from bind once all fifteen lookups have returned non-null views.
   */
  private ActivityFileMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout flFilemanageBottom,
      @NonNull RelativeLayout rlFilemanageHead, @NonNull CommonTabLayout tabFileMain,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ExpandIconView toolbarTitleAction, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull TextView tvFilemanageDownload, @NonNull TextView tvFilemanageMore,
      @NonNull TextView tvFilemanageSelectall, @NonNull TextView tvFilemanageSelectcancel,
      @NonNull TextView tvFilemanageSelectednum, @NonNull TextView tvFilemanageShare,
      @NonNull NoneScrollPager vpFileMain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flFilemanageBottom = flFilemanageBottom;
    this.rlFilemanageHead = rlFilemanageHead;
    this.tabFileMain = tabFileMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleAction = toolbarTitleAction;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvFilemanageDownload = tvFilemanageDownload;
    this.tvFilemanageMore = tvFilemanageMore;
    this.tvFilemanageSelectall = tvFilemanageSelectall;
    this.tvFilemanageSelectcancel = tvFilemanageSelectcancel;
    this.tvFilemanageSelectednum = tvFilemanageSelectednum;
    this.tvFilemanageShare = tvFilemanageShare;
    this.vpFileMain = vpFileMain;
  }

  /**
   * Returns the inflated top view typed as RelativeLayout, the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the top view's layout_ attributes.
   */
  @NonNull
  public static ActivityFileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_file_main, parent, false);
    // Manual attach as parent's last child; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tab_file_main and vp_file_main are both missing, the checks stop at the fourth
   * lookup. The message then names tabFileMain, never vpFileMain.
   */
  @NonNull
  public static ActivityFileMainBinding bind(@NonNull View rootView) {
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

      missingId = "rlFilemanageHead";
      RelativeLayout rlFilemanageHead = rootView.findViewById(R.id.rl_filemanage_head);
      if (rlFilemanageHead == null) {
        break missingId;
      }

      missingId = "tabFileMain";
      CommonTabLayout tabFileMain = rootView.findViewById(R.id.tab_file_main);
      if (tabFileMain == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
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

      missingId = "tvFilemanageDownload";
      TextView tvFilemanageDownload = rootView.findViewById(R.id.tv_filemanage_download);
      if (tvFilemanageDownload == null) {
        break missingId;
      }

      missingId = "tvFilemanageMore";
      TextView tvFilemanageMore = rootView.findViewById(R.id.tv_filemanage_more);
      if (tvFilemanageMore == null) {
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

      missingId = "tvFilemanageShare";
      TextView tvFilemanageShare = rootView.findViewById(R.id.tv_filemanage_share);
      if (tvFilemanageShare == null) {
        break missingId;
      }

      missingId = "vpFileMain";
      // Last lookup; passing it means every field has a view.
      NoneScrollPager vpFileMain = rootView.findViewById(R.id.vp_file_main);
      if (vpFileMain == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout, and throws ClassCastException
      // otherwise.
      return new ActivityFileMainBinding((RelativeLayout) rootView, appBarLayout, flFilemanageBottom,
          rlFilemanageHead, tabFileMain, toolbar, toolbarTitle, toolbarTitleAction,
          toolbarTitleLayout, tvFilemanageDownload, tvFilemanageMore, tvFilemanageSelectall,
          tvFilemanageSelectcancel, tvFilemanageSelectednum, tvFilemanageShare, vpFileMain);
    }
    // Reached only through a break, with missingId holding the failed field's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
