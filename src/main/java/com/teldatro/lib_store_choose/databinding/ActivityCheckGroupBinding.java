/*
 * Binds the activity_check_group layout to typed view fields. The inflate overloads load the
 * layout and hand its root to bind, which looks up each required child by id and either builds the
 * binding or throws NullPointerException naming the absent view. Callers then reach the button,
 * list, side bar and text views through the public fields and the root through getRoot.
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
import com.teldatro.widget.WaveSideBar;

public final class ActivityCheckGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LinearLayout llMultiLayout;

  @NonNull
  public final RecyclerView recyclerviewShop;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvShopsCount;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private ActivityCheckGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull LinearLayout llMultiLayout, @NonNull RecyclerView recyclerviewShop,
      @NonNull WaveSideBar sideBar, @NonNull TextView tvGroupName, @NonNull TextView tvSelectNum,
      @NonNull TextView tvShopsCount) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.llMultiLayout = llMultiLayout;
    this.recyclerviewShop = recyclerviewShop;
    this.sideBar = sideBar;
    this.tvGroupName = tvGroupName;
    this.tvSelectNum = tvSelectNum;
    this.tvShopsCount = tvShopsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_check_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById is generic, so the result is cast to Button on assignment; a different
      // view class under this id throws ClassCastException.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ll_multi_layout;
      LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_shop;
      RecyclerView recyclerviewShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShop == null) {
        break missingId;
      }

      // If side_bar and tv_select_num were both absent, id would hold side_bar when the block
      // breaks, so only side_bar is reported.
      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_shops_count;
      TextView tvShopsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopsCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Arguments are positional, so swapping
      // the three TextViews would compile yet bind the wrong views.
      return new ActivityCheckGroupBinding((LinearLayout) rootView, btnFinish, llMultiLayout,
          recyclerviewShop, sideBar, tvGroupName, tvSelectNum, tvShopsCount);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
