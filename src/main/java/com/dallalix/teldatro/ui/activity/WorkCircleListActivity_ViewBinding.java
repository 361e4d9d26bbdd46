/*
 * Butter Knife binding for WorkCircleListActivity. The constructor looks up each bound view by id
 * under a root view, the window's decor view by default, and assigns it to the matching field;
 * findRequiredViewAsType throws if a view is missing or of the wrong type. unbind clears those
 * fields and this holder's target, and may run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshListView;

public class WorkCircleListActivity_ViewBinding implements Unbinder {
  private WorkCircleListActivity target;

  @UiThread
  public WorkCircleListActivity_ViewBinding(WorkCircleListActivity target) {
    // With no root given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleListActivity_ViewBinding(WorkCircleListActivity target, View source) {
    this.target = target;

    target.mNoneContainer = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneContainer'", LinearLayout.class);
    target.mNoneDataDes = Utils.findRequiredViewAsType(source, R.id.none_all_des, "field 'mNoneDataDes'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mRefreshBtn'", Button.class);
    target.mP2rLayout = Utils.findRequiredViewAsType(source, R.id.handover_p2r_listview, "field 'mP2rLayout'", PullToRefreshListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.handover_search_edittext, "field 'mSearch'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.handover_list_search_layout, "field 'mSearchLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoneContainer = null;
    target.mNoneDataDes = null;
    target.mRefreshBtn = null;
    target.mP2rLayout = null;
    target.mSearch = null;
    target.mSearchLayout = null;
  }
}
