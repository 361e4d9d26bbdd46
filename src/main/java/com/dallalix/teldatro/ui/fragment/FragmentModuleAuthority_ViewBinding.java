/*
 * Binds the module-authority fragment's tag container, list and scroll view by id when
 * constructed, and sets them back to null on unbind.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.TagCloudLayout;
import com.teldatro.framework.widgets.NoneScrollListView;

public class FragmentModuleAuthority_ViewBinding implements Unbinder {
  private FragmentModuleAuthority target;

  @UiThread
  public FragmentModuleAuthority_ViewBinding(FragmentModuleAuthority target, View source) {
    this.target = target;

    target.mModuleauthorityContainer = Utils.findRequiredViewAsType(source, R.id.moduleauthority_container, "field 'mModuleauthorityContainer'", TagCloudLayout.class);
    target.mModuleauthorityListview = Utils.findRequiredViewAsType(source, R.id.moduleauthority_listview, "field 'mModuleauthorityListview'", NoneScrollListView.class);
    target.mModuleauthorityRootSv = Utils.findRequiredViewAsType(source, R.id.moduleauthority_root_sv, "field 'mModuleauthorityRootSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentModuleAuthority target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleauthorityContainer = null;
    target.mModuleauthorityListview = null;
    target.mModuleauthorityRootSv = null;
  }
}
