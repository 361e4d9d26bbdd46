/*
 * Binds the view pager and the save button of PermissionConfigurationActivity's layout onto its
 * fields and routes clicks on both to the activity's single onClick. The views are also kept in
 * this object's own fields so unbind can detach their listeners after the activity's fields are
 * nulled. Each lookup is required, so a missing view or one of the wrong type fails during
 * construction.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CustomViewPager;

public class PermissionConfigurationActivity_ViewBinding implements Unbinder {
  private PermissionConfigurationActivity target;

  private View viewpagerView;

  private View saveView;

  @UiThread
  public PermissionConfigurationActivity_ViewBinding(PermissionConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionConfigurationActivity_ViewBinding(final PermissionConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.permission_config_viewpager, "field 'permissionConfigViewpager' and method 'onClick'");
    target.permissionConfigViewpager = Utils.castView(view, R.id.permission_config_viewpager, "field 'permissionConfigViewpager'", CustomViewPager.class);
    viewpagerView = view;
    // Clicks pass through ButterKnife's debouncing listener, and because both views call the same
    // method, the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_config_save, "field 'permissionConfigSave' and method 'onClick'");
    target.permissionConfigSave = Utils.castView(view, R.id.permission_config_save, "field 'permissionConfigSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionConfigurationActivity target = this.target;
    // A second unbind throws because target was cleared on the first; the listeners are removed so
    // the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionConfigViewpager = null;
    target.permissionConfigSave = null;

    viewpagerView.setOnClickListener(null);
    viewpagerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
