/*
 * Binds the views of the activity_clue_detail_new_layout layout to typed final fields, so callers
 * reach them without repeated id lookups. Callers either use one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or call bind directly on a view tree they already
 * hold. bind resolves each of the 25 required child ids in a fixed order. It then either builds
 * the object through the private constructor or throws, naming the first id it could not find. The
 * object holds no other state, and its fields never change after construction.
 */
package com.teldatro.franchisee.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.franchisee.R;
import com.teldatro.widget.StateView;

public final class ActivityClueDetailNewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to RelativeLayout, so a layout whose top
   * element is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookup of the matching id and is never
   * null, because bind throws before constructing if any lookup returns null.
   */
  @NonNull
  public final LinearLayoutCompat appBarLayout;

  @NonNull
  public final ConstraintLayout clueInfo;

  @NonNull
  public final CommonTabLayout clueInfoTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llClueEmpty;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFollowType;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvFollowUserChannelName;

  @NonNull
  public final TextView tvIntentLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSurname;

  @NonNull
  public final TextView tvTitle;

  /**
   * The declared type of each field must match the view class in the layout. findChildViewById
   * returns a generic type, so a mismatch surfaces as a ClassCastException inside bind rather than
   * as a missing id.
   */
  @NonNull
  public final ViewPager vpInfoContent;

  /**
   * Private, so bind is the only route to an instance. It stores the references it is given and
   * performs no checks of its own.
   */
  private ActivityClueDetailNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat appBarLayout, @NonNull ConstraintLayout clueInfo,
      @NonNull CommonTabLayout clueInfoTabLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyBack, @NonNull ImageView ivMenu, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llClueEmpty, @NonNull LinearLayoutCompat llPhone,
      @NonNull ConstraintLayout rlHeader, @NonNull StateView stateView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvAction3,
      @NonNull TextView tvArea, @NonNull TextView tvFollowType, @NonNull TextView tvFollowUser,
      @NonNull TextView tvFollowUserChannelName, @NonNull TextView tvIntentLevel,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSurname,
      @NonNull TextView tvTitle, @NonNull ViewPager vpInfoContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clueInfo = clueInfo;
    this.clueInfoTabLayout = clueInfoTabLayout;
    this.ivBack = ivBack;
    this.ivEmptyBack = ivEmptyBack;
    this.ivMenu = ivMenu;
    this.llAction = llAction;
    this.llClueEmpty = llClueEmpty;
    this.llPhone = llPhone;
    this.rlHeader = rlHeader;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvArea = tvArea;
    this.tvFollowType = tvFollowType;
    this.tvFollowUser = tvFollowUser;
    this.tvFollowUserChannelName = tvFollowUserChannelName;
    this.tvIntentLevel = tvIntentLevel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSurname = tvSurname;
    this.tvTitle = tvTitle;
    this.vpInfoContent = vpInfoContent;
  }

  /**
   * Returns the same root object that was passed to bind, typed as RelativeLayout, so it can be
   * handed to setContentView or to a parent without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the root element are not
   * resolved against any container until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityClueDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to generate layout params for the
    // root, and attaching is done separately below, so bind receives the layout's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_clue_detail_new_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 25 ids in declaration order and stops at the first one that findChildViewById
   * cannot find among the descendants of rootView. Example: if the layout contains everything up
   * to iv_empty_back but lacks iv_menu, six lookups run, id holds R.id.iv_menu at the break, and
   * the thrown message ends with iv_menu's resource name. A partially filled binding is never
   * returned.
   */
  @NonNull
  public static ActivityClueDetailNewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it always names the view that
      // failed, not an earlier one.
      id = R.id.app_bar_layout;
      LinearLayoutCompat appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clue_info;
      ConstraintLayout clueInfo = ViewBindings.findChildViewById(rootView, id);
      if (clueInfo == null) {
        break missingId;
      }

      id = R.id.clue_info_tab_layout;
      CommonTabLayout clueInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clueInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_back;
      ImageView ivEmptyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_clue_empty;
      LinearLayout llClueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llClueEmpty == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The id constants mix naming styles (tv_followType beside tv_follow_user). Each must match
      // the layout's android:id exactly, or this lookup returns null and bind throws.
      id = R.id.tv_followType;
      TextView tvFollowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowType == null) {
        break missingId;
      }

      id = R.id.tv_follow_user;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_follow_user_channel_name;
      TextView tvFollowUserChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUserChannelName == null) {
        break missingId;
      }

      id = R.id.tv_intent_level;
      TextView tvIntentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_surname;
      TextView tvSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvSurname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_info_content;
      ViewPager vpInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (vpInfoContent == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast to RelativeLayout is done after the
      // lookups, so a wrong root type is reported as a ClassCastException rather than as a missing
      // id.
      return new ActivityClueDetailNewLayoutBinding((RelativeLayout) rootView, appBarLayout,
          clueInfo, clueInfoTabLayout, ivBack, ivEmptyBack, ivMenu, llAction, llClueEmpty, llPhone,
          rlHeader, stateView, toolbar, tvAction1, tvAction2, tvAction3, tvArea, tvFollowType,
          tvFollowUser, tvFollowUserChannelName, tvIntentLevel, tvName, tvPhone, tvSurname, tvTitle,
          vpInfoContent);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable. The exception type is NullPointerException even though the cause is a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
