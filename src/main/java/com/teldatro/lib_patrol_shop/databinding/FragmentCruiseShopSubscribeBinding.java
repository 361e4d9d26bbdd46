/*
 * Holds typed references to the RelativeLayout root of the fragment_cruise_shop_subscribe layout
 * and to seven views inside it. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and constructs the object only
 * once all seven are found. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id, so a layout that lacks one of these ids fails here rather
 * than at a later field access.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;

public final class FragmentCruiseShopSubscribeBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; bind obtains it by casting the passed view,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final ExpandIconView eivSubscribe;

  @NonNull
  public final RecyclerView fragmentCruiseSubscribeRecyclerview;

  @NonNull
  public final StateView fragmentCruiseSubscribeStateview;

  @NonNull
  public final LinearLayout llSelectAlreadyLayout;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private FragmentCruiseShopSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnSelect, @NonNull ExpandIconView eivSubscribe,
      @NonNull RecyclerView fragmentCruiseSubscribeRecyclerview,
      @NonNull StateView fragmentCruiseSubscribeStateview,
      @NonNull LinearLayout llSelectAlreadyLayout, @NonNull RelativeLayout relateSelectBottom,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.eivSubscribe = eivSubscribe;
    this.fragmentCruiseSubscribeRecyclerview = fragmentCruiseSubscribeRecyclerview;
    this.fragmentCruiseSubscribeStateview = fragmentCruiseSubscribeStateview;
    this.llSelectAlreadyLayout = llSelectAlreadyLayout;
    this.relateSelectBottom = relateSelectBottom;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCruiseShopSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseShopSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching is done by the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cruise_shop_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseShopSubscribeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so when several views are missing the error names the
    // earliest one: with both btn_select and tv_select_num absent, only btn_select is reported.
    missingId: {
      id = R.id.btn_select;
      FrameLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.eiv_subscribe;
      // The result is assigned to ExpandIconView, so a view with this id of another type throws
      // ClassCastException here instead of reaching the null check.
      ExpandIconView eivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (eivSubscribe == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_subscribe_recyclerview;
      RecyclerView fragmentCruiseSubscribeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseSubscribeRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_subscribe_stateview;
      StateView fragmentCruiseSubscribeStateview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseSubscribeStateview == null) {
        break missingId;
      }

      id = R.id.ll_select_already_layout;
      LinearLayout llSelectAlreadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAlreadyLayout == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new FragmentCruiseShopSubscribeBinding((RelativeLayout) rootView, btnSelect,
          eivSubscribe, fragmentCruiseSubscribeRecyclerview, fragmentCruiseSubscribeStateview,
          llSelectAlreadyLayout, relateSelectBottom, tvSelectNum);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/btn_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
