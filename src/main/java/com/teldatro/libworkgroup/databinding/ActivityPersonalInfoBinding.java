/*
 * Binds the activity_personal_info layout, whose root is a CoordinatorLayout, to seventeen typed
 * child fields. These include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, TextViews,
 * LinearLayouts, a FrameLayout, an image view, a CircleTextView, a PullToRefreshRecycleView and a
 * StateView. Both inflate overloads feed the inflated tree to bind, which looks up every child by
 * id in a fixed order before the private constructor stores them. A binding therefore exists only
 * when all seventeen views were found, and each public field is final and non-null for its
 * lifetime.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.StateView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The bound tree's root, the very view handed to bind; getRoot returns it with its
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flHeadImg;

  @NonNull
  public final LinearLayout llOrganize;

  @NonNull
  public final PullToRefreshRecycleView personalHandoverList;

  @NonNull
  public final StateView personalListStateview;

  @NonNull
  public final TextView personalMail;

  @NonNull
  public final LinearLayout personalMailLayout;

  @NonNull
  public final TextView personalMobile;

  @NonNull
  public final LinearLayout personalMobileLayout;

  @NonNull
  public final TextView personalName;

  @NonNull
  public final TextView personalRole;

  @NonNull
  public final TextView personalToolbarFakeTitle;

  @NonNull
  public final AppCompatImageView personalUserImage;

  @NonNull
  public final CircleTextView personalUserImageText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvOrganize;

  private ActivityPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flHeadImg,
      @NonNull LinearLayout llOrganize, @NonNull PullToRefreshRecycleView personalHandoverList,
      @NonNull StateView personalListStateview, @NonNull TextView personalMail,
      @NonNull LinearLayout personalMailLayout, @NonNull TextView personalMobile,
      @NonNull LinearLayout personalMobileLayout, @NonNull TextView personalName,
      @NonNull TextView personalRole, @NonNull TextView personalToolbarFakeTitle,
      @NonNull AppCompatImageView personalUserImage,
      @NonNull CircleTextView personalUserImageText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvOrganize) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flHeadImg = flHeadImg;
    this.llOrganize = llOrganize;
    this.personalHandoverList = personalHandoverList;
    this.personalListStateview = personalListStateview;
    this.personalMail = personalMail;
    this.personalMailLayout = personalMailLayout;
    this.personalMobile = personalMobile;
    this.personalMobileLayout = personalMobileLayout;
    this.personalName = personalName;
    this.personalRole = personalRole;
    this.personalToolbarFakeTitle = personalToolbarFakeTitle;
    this.personalUserImage = personalUserImage;
    this.personalUserImageText = personalUserImageText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvOrganize = tvOrganize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added below
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // The tree is attached before bind runs, so a failing bind still leaves the root inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each of the seventeen lookups overwrites id before searching, and a null result breaks to
    // the throw after this block. As a result only the first missing view is reported, and later
    // ones are not searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_head_img;
      FrameLayout flHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (flHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_organize;
      LinearLayout llOrganize = ViewBindings.findChildViewById(rootView, id);
      if (llOrganize == null) {
        break missingId;
      }

      // findChildViewById also matches deeper descendants of rootView, so how deeply a view sits
      // in the layout does not matter to these lookups.
      id = R.id.personal_handover_list;
      PullToRefreshRecycleView personalHandoverList = ViewBindings.findChildViewById(rootView, id);
      if (personalHandoverList == null) {
        break missingId;
      }

      id = R.id.personal_list_stateview;
      StateView personalListStateview = ViewBindings.findChildViewById(rootView, id);
      if (personalListStateview == null) {
        break missingId;
      }

      id = R.id.personal_mail;
      TextView personalMail = ViewBindings.findChildViewById(rootView, id);
      if (personalMail == null) {
        break missingId;
      }

      id = R.id.personal_mail_layout;
      LinearLayout personalMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMailLayout == null) {
        break missingId;
      }

      id = R.id.personal_mobile;
      TextView personalMobile = ViewBindings.findChildViewById(rootView, id);
      if (personalMobile == null) {
        break missingId;
      }

      id = R.id.personal_mobile_layout;
      LinearLayout personalMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMobileLayout == null) {
        break missingId;
      }

      id = R.id.personal_name;
      TextView personalName = ViewBindings.findChildViewById(rootView, id);
      if (personalName == null) {
        break missingId;
      }

      id = R.id.personal_role;
      TextView personalRole = ViewBindings.findChildViewById(rootView, id);
      if (personalRole == null) {
        break missingId;
      }

      id = R.id.personal_toolbar_fake_title;
      TextView personalToolbarFakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarFakeTitle == null) {
        break missingId;
      }

      id = R.id.personal_user_image;
      AppCompatImageView personalUserImage = ViewBindings.findChildViewById(rootView, id);
      if (personalUserImage == null) {
        break missingId;
      }

      id = R.id.personal_user_image_text;
      CircleTextView personalUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (personalUserImageText == null) {
        break missingId;
      }

      // Worked case: if both toolbar and tv_organize are absent, the fourteen earlier lookups pass
      // and id is set to R.id.toolbar. The break then fires, and the error names toolbar while
      // tv_organize goes unreported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_organize;
      TextView tvOrganize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganize == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens last, so a wrong root type surfaces as
      // ClassCastException only after all seventeen ids have been found.
      return new ActivityPersonalInfoBinding((CoordinatorLayout) rootView, appBarLayout, flHeadImg,
          llOrganize, personalHandoverList, personalListStateview, personalMail, personalMailLayout,
          personalMobile, personalMobileLayout, personalName, personalRole, personalToolbarFakeTitle,
          personalUserImage, personalUserImageText, toolbar, toolbarLayout, tvOrganize);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name for the message, and NullPointerException is unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
