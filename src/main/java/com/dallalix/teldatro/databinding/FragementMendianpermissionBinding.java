/*
 * Binds the fragement_mendianpermission layout, rooted in a FrameLayout, to nine typed fields so
 * callers reach its child views without their own lookups. Both inflate overloads inflate the
 * layout and pass the result to bind, the one place where views are resolved. bind looks up each
 * required child by id in a fixed order and hands them all to the private constructor, so a
 * binding exists only when every child was found; otherwise it throws and no object is made.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.widget.ProgressTypeLayout;
import com.teldatro.widget.SideBar;

public final class FragementMendianpermissionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the View return type of ViewBinding to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fragmentMendianPermissionLetterShow;

  @NonNull
  public final PullToRefreshListView fragmentMendianPermissionP2rListview;

  @NonNull
  public final AppCompatTextView fragmentMendianPermissionSearchBtn;

  @NonNull
  public final LinearLayout fragmentMendianPermissionSearchLayout;

  @NonNull
  public final LinearLayout fragmentMendianPermissionSelectShop;

  @NonNull
  public final SideBar fragmentMendianPermissionSideBar;

  @NonNull
  public final TextView selectedNum;

  @NonNull
  public final View shopHeaderNone;

  @NonNull
  public final ProgressTypeLayout typePageProgress;

  /**
   * Only bind calls this, after every argument has passed its null check, and all fields are
   * final, so each public field stays non-null and unchanged for the binding's life.
   */
  private FragementMendianpermissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentMendianPermissionLetterShow,
      @NonNull PullToRefreshListView fragmentMendianPermissionP2rListview,
      @NonNull AppCompatTextView fragmentMendianPermissionSearchBtn,
      @NonNull LinearLayout fragmentMendianPermissionSearchLayout,
      @NonNull LinearLayout fragmentMendianPermissionSelectShop,
      @NonNull SideBar fragmentMendianPermissionSideBar, @NonNull TextView selectedNum,
      @NonNull View shopHeaderNone, @NonNull ProgressTypeLayout typePageProgress) {
    this.rootView = rootView;
    this.fragmentMendianPermissionLetterShow = fragmentMendianPermissionLetterShow;
    this.fragmentMendianPermissionP2rListview = fragmentMendianPermissionP2rListview;
    this.fragmentMendianPermissionSearchBtn = fragmentMendianPermissionSearchBtn;
    this.fragmentMendianPermissionSearchLayout = fragmentMendianPermissionSearchLayout;
    this.fragmentMendianPermissionSelectShop = fragmentMendianPermissionSelectShop;
    this.fragmentMendianPermissionSideBar = fragmentMendianPermissionSideBar;
    this.selectedNum = selectedNum;
    this.shopHeaderNone = shopHeaderNone;
    this.typePageProgress = typePageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementMendianpermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container; the
    // caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementMendianpermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: parent still lets the inflater build
    // layout params for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragement_mendianpermission, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementMendianpermissionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and id is set before each one, so the error names the first
    // missing view: if letter_show is found but p2r_listview is not, id still holds
    // R.id.fragment_mendian_permission_p2r_listview when the block is left.
    missingId: {
      id = R.id.fragment_mendian_permission_letter_show;
      // findChildViewById returns a generic type, so a view with this id that is not a TextView
      // fails with ClassCastException at this assignment rather than at the null check.
      TextView fragmentMendianPermissionLetterShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionLetterShow == null) {
        break missingId;
      }

      id = R.id.fragment_mendian_permission_p2r_listview;
      PullToRefreshListView fragmentMendianPermissionP2rListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionP2rListview == null) {
        break missingId;
      }

      id = R.id.fragment_mendian_permission_search_btn;
      AppCompatTextView fragmentMendianPermissionSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionSearchBtn == null) {
        break missingId;
      }

      id = R.id.fragment_mendian_permission_search_layout;
      LinearLayout fragmentMendianPermissionSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionSearchLayout == null) {
        break missingId;
      }

      id = R.id.fragment_mendian_permission_select_shop;
      LinearLayout fragmentMendianPermissionSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionSelectShop == null) {
        break missingId;
      }

      id = R.id.fragment_mendian_permission_side_bar;
      SideBar fragmentMendianPermissionSideBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMendianPermissionSideBar == null) {
        break missingId;
      }

      id = R.id.selected_num;
      TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedNum == null) {
        break missingId;
      }

      id = R.id.shop_header_none;
      // Typed as plain View, so any kind of view with this id passes.
      View shopHeaderNone = ViewBindings.findChildViewById(rootView, id);
      if (shopHeaderNone == null) {
        break missingId;
      }

      id = R.id.type_page_progress;
      ProgressTypeLayout typePageProgress = ViewBindings.findChildViewById(rootView, id);
      if (typePageProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and it runs
      // only after all nine children were found.
      return new FragementMendianpermissionBinding((FrameLayout) rootView,
          fragmentMendianPermissionLetterShow, fragmentMendianPermissionP2rListview,
          fragmentMendianPermissionSearchBtn, fragmentMendianPermissionSearchLayout,
          fragmentMendianPermissionSelectShop, fragmentMendianPermissionSideBar, selectedNum,
          shopHeaderNone, typePageProgress);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
