/*
 * Wires ten views of the shop list screen from the given root view into ShopFragment fields, and
 * nulls all of them on unbind so the fragment keeps no view references after its view is gone.
 * Each lookup fails with an error naming the field if its id is missing from the layout or the
 * view there has another type.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Taken as a plain View with no type check, unlike the other lookups, so any view class at
    // this id is accepted.
    target.mTopView = Utils.findRequiredView(source, R.id.shop_header_none, "field 'mTopView'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'mHeaderLayout'", StupidHeaderLayout.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list_search_btn, "field 'mSearchBtn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list_side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list_stateview, "field 'mStateView'", StateView.class);
    // The not-logged-in container and its login button are bound along with the list, so both must
    // be present in the same inflated view.
    target.mNoneLoginContainer = Utils.findRequiredViewAsType(source, R.id.none_login_container, "field 'mNoneLoginContainer'", LinearLayout.class);
    target.mGoLoginBtn = Utils.findRequiredViewAsType(source, R.id.none_login_go_btn, "field 'mGoLoginBtn'", Button.class);
    target.orgLayout = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'orgLayout'", AppCompatTextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'labelLayout'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mSearchBtn = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mStateView = null;
    target.mNoneLoginContainer = null;
    target.mGoLoginBtn = null;
    target.orgLayout = null;
    target.labelLayout = null;
  }
}
