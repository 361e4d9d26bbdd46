/*
 * Binds the pager and the three tab views of HomeConversationActivity, found by id inside a root
 * view (the window's decor view by default), to its fields, and sets them back to null on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollPager;

public class HomeConversationActivity_ViewBinding implements Unbinder {
  private HomeConversationActivity target;

  @UiThread
  public HomeConversationActivity_ViewBinding(HomeConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeConversationActivity_ViewBinding(HomeConversationActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mContainer'", NoneScrollPager.class);
    // The tab views are bound as plain View, so findRequiredView only checks that each id is
    // present.
    target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab_0, "field 'viewTab0'");
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab_1, "field 'viewTab1'");
    target.viewTab2 = Utils.findRequiredView(source, R.id.view_tab_2, "field 'viewTab2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeConversationActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.viewTab0 = null;
    target.viewTab1 = null;
    target.viewTab2 = null;
  }
}
