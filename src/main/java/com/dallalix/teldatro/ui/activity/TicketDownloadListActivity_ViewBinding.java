/*
 * ButterKnife binder for TicketDownloadListActivity. The constructor finds the search box and
 * drawer root by id inside a source view and writes them into the activity's fields. unbind hands
 * those references back by nulling them, and it may run only once per binder.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class TicketDownloadListActivity_ViewBinding implements Unbinder {
  private TicketDownloadListActivity target;

  @UiThread
  public TicketDownloadListActivity_ViewBinding(TicketDownloadListActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDownloadListActivity_ViewBinding(TicketDownloadListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.ticket_search_edittext, "field 'mSearch'", XEditText.class);
    target.mDrawerRoot = Utils.findRequiredViewAsType(source, R.id.ticket_detail_drawer_root, "field 'mDrawerRoot'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDownloadListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding views after they are released.
    target.mSearch = null;
    target.mDrawerRoot = null;
  }
}
