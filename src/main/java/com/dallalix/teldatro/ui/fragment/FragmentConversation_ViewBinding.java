/*
 * Connects a FragmentConversation to its layout. The constructor looks up nine views by id in the
 * given source view and stores each one in the matching field of the fragment. unbind later sets
 * those same fields back to null. Construction is marked for the UI thread and needs an inflated
 * layout that holds every id. unbind can succeed only once per instance.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentConversation_ViewBinding implements Unbinder {
  private FragmentConversation target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the named class. The
   * quoted field name is what that error message reports.
   */
  @UiThread
  public FragmentConversation_ViewBinding(FragmentConversation target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLeftImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_left_image_btn, "field 'toolbarLeftImageBtn'", ImageButton.class);
    target.toolbarRightImageBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image_btn, "field 'toolbarRightImageBtn'", ImageButton.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarTitleAction = Utils.findRequiredViewAsType(source, R.id.toolbar_title_action, "field 'toolbarTitleAction'", ExpandIconView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConversation target = this.target;
    // A second unbind call reaches this throw, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the views be collected while the fragment object itself
    // lives on.
    target.toolbar = null;
    target.toolbarLeftImageBtn = null;
    target.toolbarRightImageBtn = null;
    target.stateview = null;
    target.mRecyclerView = null;
    target.toolbarTitleAction = null;
    target.toolbarBack = null;
    target.smartRefreshLayout = null;
    target.toolbarTitleLayout = null;
  }
}
