/*
 * Looks up the four views that StoreTagCreateGroupActivity marks with @BindView and assigns them
 * to its fields, then clears them on unbind. Each lookup fails when the view is missing or has
 * another type.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public class StoreTagCreateGroupActivity_ViewBinding implements Unbinder {
  private StoreTagCreateGroupActivity target;

  @UiThread
  public StoreTagCreateGroupActivity_ViewBinding(StoreTagCreateGroupActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTagCreateGroupActivity_ViewBinding(StoreTagCreateGroupActivity target, View source) {
    this.target = target;

    target.xedittext = Utils.findRequiredViewAsType(source, R.id.xedittext, "field 'xedittext'", XEditText.class);
    target.tvAddShops = Utils.findRequiredViewAsType(source, R.id.tv_add_shops, "field 'tvAddShops'", TextView.class);
    target.recyclerviewShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop, "field 'recyclerviewShop'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WithGroupWaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTagCreateGroupActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedittext = null;
    target.tvAddShops = null;
    target.recyclerviewShop = null;
    target.sideBar = null;
  }
}
