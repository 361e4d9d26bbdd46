/*
 * Connects the fields of a StoreChooseActivity to the views in its layout, and later disconnects
 * them. Construction looks up each listed view id under a root view and assigns the view to the
 * matching activity field, so the activity can use those fields right away. unbind sets every one
 * of those fields back to null and forgets the activity. The binding holds the activity between
 * the two calls, so unbind is meant to be called once, when the views are no longer needed.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public class StoreChooseActivity_ViewBinding implements Unbinder {
  private StoreChooseActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public StoreChooseActivity_ViewBinding(StoreChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or bound to a view of another type, makes its lookup throw; the
   * quoted text names the field in that error.
   */
  public StoreChooseActivity_ViewBinding(StoreChooseActivity target, View source) {
    this.target = target;

    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.shop_search_edit, "field 'searchLayout'", LinearLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.shop_search_stateview, "field 'mStateView'", StateView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.shop_search_list_side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.ll_allcheck, "field 'allLayout'", LinearLayout.class);
    target.allCheck = Utils.findRequiredViewAsType(source, R.id.iv_allcheck, "field 'allCheck'", ImageView.class);
    target.orgLayout = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'orgLayout'", AppCompatTextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'labelLayout'", AppCompatTextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tabTitle'", AppCompatTextView.class);
    target.tabSearchLl = Utils.findRequiredViewAsType(source, R.id.ll_tab_search, "field 'tabSearchLl'", LinearLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLl'", LinearLayout.class);
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.tv_action_menu, "field 'menuTv'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreChooseActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity alive, even if
    // the binding object itself is kept.
    this.target = null;

    target.searchLayout = null;
    target.mStateView = null;
    target.mSideBar = null;
    target.mRecyclerView = null;
    target.allLayout = null;
    target.allCheck = null;
    target.orgLayout = null;
    target.labelLayout = null;
    target.appBarLayout = null;
    target.tabTitle = null;
    target.tabSearchLl = null;
    target.tabLl = null;
    target.menuTv = null;
    target.backImg = null;
  }
}
