/*
 * Holds typed references to the ConstraintLayout root of fragment_shake_filter and to eleven views
 * inside it, among them a SwipeRefreshLayout, a RecyclerView, a nested ConstraintLayout and
 * several TextViews. The inflate overloads build the tree and hand it to bind. bind looks up each
 * id in the order the fields are declared and constructs the binding only after all eleven are
 * found. The first missing id aborts with a NullPointerException naming it. All fields are final
 * and set once, so the references stay tied to the tree that was passed to bind.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class FragmentShakeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeAllTv;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as plain View, like topBgView, so the lookup accepts a view of any type with this id.
   */
  @NonNull
  public final View bottomBgView;

  @NonNull
  public final TextView checkTv;

  /**
   * A ConstraintLayout nested inside the root, found by its own id and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout llTabLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tipsActionTv;

  @NonNull
  public final View topBgView;

  @NonNull
  public final TextView uncheckTv;

  private FragmentShakeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeAllTv, @NonNull ImageView backIv, @NonNull View bottomBgView,
      @NonNull TextView checkTv, @NonNull ConstraintLayout llTabLayout,
      @NonNull RecyclerView recyclerview, @NonNull TextView saveTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tipsActionTv,
      @NonNull View topBgView, @NonNull TextView uncheckTv) {
    this.rootView = rootView;
    this.agreeAllTv = agreeAllTv;
    this.backIv = backIv;
    this.bottomBgView = bottomBgView;
    this.checkTv = checkTv;
    this.llTabLayout = llTabLayout;
    this.recyclerview = recyclerview;
    this.saveTv = saveTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsActionTv = tipsActionTv;
    this.topBgView = topBgView;
    this.uncheckTv = uncheckTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShakeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShakeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent for the
    // explicit addView.
    View root = inflater.inflate(R.layout.fragment_shake_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShakeFilterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // With eleven checks in sequence, only the first absent id is reported: if back_iv and save_tv
    // were both removed, the message names back_iv, and save_tv's absence appears only once
    // back_iv is restored.
    missingId: {
      id = R.id.agree_all_tv;
      TextView agreeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.check_tv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      // The result is assigned to ConstraintLayout, so a view with this id of another type throws
      // ClassCastException here rather than reaching the null check.
      ConstraintLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Same typed lookup as above; a view with this id that is not a SwipeRefreshLayout fails
      // with ClassCastException, not with the missing-id error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tips_action_tv;
      TextView tipsActionTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsActionTv == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.uncheck_tv;
      TextView uncheckTv = ViewBindings.findChildViewById(rootView, id);
      if (uncheckTv == null) {
        break missingId;
      }

      // Construction happens only here, after every lookup has returned non-null, which is what
      // backs the @NonNull on each field.
      return new FragmentShakeFilterBinding((ConstraintLayout) rootView, agreeAllTv, backIv,
          bottomBgView, checkTv, llTabLayout, recyclerview, saveTv, swipeRefreshLayout, tipsActionTv,
          topBgView, uncheckTv);
    }
    // The resource name is in package:type/entry form, for example "<package>:id/back_iv", which
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
