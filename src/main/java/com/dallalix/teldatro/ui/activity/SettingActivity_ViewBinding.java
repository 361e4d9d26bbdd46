/*
 * Connects the ten SettingView rows of SettingActivity's layout to the activity's fields and
 * releases them again. Construction searches a root view for each id in turn. One missing or
 * mistyped row stops binding with an exception and leaves the later fields unassigned. unbind
 * clears the target reference first and then every field, and a second unbind call throws because
 * target is already null.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the decor view covers the whole window, which only works once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.sbTags = Utils.findRequiredViewAsType(source, R.id.sb_tags, "field 'sbTags'", SettingView.class);
    target.sbInvite = Utils.findRequiredViewAsType(source, R.id.sb_invite, "field 'sbInvite'", SettingView.class);
    target.sbApply = Utils.findRequiredViewAsType(source, R.id.sb_apply, "field 'sbApply'", SettingView.class);
    target.sbShop = Utils.findRequiredViewAsType(source, R.id.sb_shop, "field 'sbShop'", SettingView.class);
    target.sbDevice = Utils.findRequiredViewAsType(source, R.id.sb_device, "field 'sbDevice'", SettingView.class);
    target.sbList = Utils.findRequiredViewAsType(source, R.id.sb_list, "field 'sbList'", SettingView.class);
    target.sbMember = Utils.findRequiredViewAsType(source, R.id.sb_member, "field 'sbMember'", SettingView.class);
    // The field is spelled sbBlaclist while the id is sb_blacklist, and the error text quotes the
    // field's spelling.
    target.sbBlaclist = Utils.findRequiredViewAsType(source, R.id.sb_blacklist, "field 'sbBlaclist'", SettingView.class);
    target.sbReceptionBook = Utils.findRequiredViewAsType(source, R.id.sb_reception_book, "field 'sbReceptionBook'", SettingView.class);
    target.sbSaleOrder = Utils.findRequiredViewAsType(source, R.id.sb_sale_order, "field 'sbSaleOrder'", SettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the fields still be cleared after the
    // guard has marked this binding as used.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbTags = null;
    target.sbInvite = null;
    target.sbApply = null;
    target.sbShop = null;
    target.sbDevice = null;
    target.sbList = null;
    target.sbMember = null;
    target.sbBlaclist = null;
    target.sbReceptionBook = null;
    target.sbSaleOrder = null;
  }
}
