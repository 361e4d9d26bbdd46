/*
 * Connects six views of the list screen to WorkCircleListActivity: an empty-state container with
 * its description and refresh button, the pull-to-refresh list, and the search box with its
 * layout. The constructors fill all six fields before returning, and unbind nulls them, after
 * which a second unbind throws.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.libworkgroup.R;

public final class WorkCircleListActivity_ViewBinding implements Unbinder {
  private WorkCircleListActivity target;

  @UiThread
  public WorkCircleListActivity_ViewBinding(WorkCircleListActivity target) {
    // The decor view holds the content only after setContentView, so binding must follow it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleListActivity_ViewBinding(WorkCircleListActivity target, View source) {
    this.target = target;

    // The empty-state views are required like the rest, so the layout must include them whether or
    // not they are shown.
    target.mNoneContainer = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneContainer'", LinearLayout.class);
    target.mNoneDataDes = Utils.findRequiredViewAsType(source, R.id.none_all_des, "field 'mNoneDataDes'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mRefreshBtn'", Button.class);
    // PullToRefreshListView is a project class; the view at this ID must be that type for the cast
    // to succeed.
    target.mP2rLayout = Utils.findRequiredViewAsType(source, R.id.handover_p2r_listview, "field 'mP2rLayout'", PullToRefreshListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.handover_search_edittext, "field 'mSearch'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.handover_list_search_layout, "field 'mSearchLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first ensures the check above rejects any later unbind.
    this.target = null;

    target.mNoneContainer = null;
    target.mNoneDataDes = null;
    target.mRefreshBtn = null;
    target.mP2rLayout = null;
    target.mSearch = null;
    target.mSearchLayout = null;
  }
}
