/*
 * Binds the tag RecyclerView and a CheckBox of MemberShipSelectTagActivity by id into its fields,
 * and clears both in unbind. No listeners are attached, so unbinding only nulls fields and runs
 * once.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipSelectTagActivity_ViewBinding implements Unbinder {
  private MemberShipSelectTagActivity target;

  @UiThread
  public MemberShipSelectTagActivity_ViewBinding(
      MemberShipSelectTagActivity target) {
    // Uses the window's decor view as the lookup root, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipSelectTagActivity_ViewBinding(
      MemberShipSelectTagActivity target, View source) {
    this.target = target;

    target.mTagsRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_tags_rv, "field 'mTagsRv'", RecyclerView.class);
    // Although the id carries an item_ prefix, the lookup is required, so binding throws unless
    // the activity's own layout holds this view.
    target.mAllTagsTagCb = Utils.findRequiredViewAsType(source, R.id.item_member_ship_tags_tag_cb, "field 'mAllTagsTagCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipSelectTagActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagsRv = null;
    target.mAllTagsTagCb = null;
  }
}
