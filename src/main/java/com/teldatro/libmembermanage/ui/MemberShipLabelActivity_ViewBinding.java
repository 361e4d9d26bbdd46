/*
 * Binds the search field, list and StateView of a MemberShipLabelActivity into its fields. The
 * screen has no click bindings, so unbind only clears those three fields after checking it has not
 * run before.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;
import com.teldatro.widget.StateView;

public class MemberShipLabelActivity_ViewBinding implements Unbinder {
  private MemberShipLabelActivity target;

  @UiThread
  public MemberShipLabelActivity_ViewBinding(MemberShipLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for the ids; the one-argument constructor passes the window's
   * decor view.
   */
  @UiThread
  public MemberShipLabelActivity_ViewBinding(MemberShipLabelActivity target, View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_label_search_et, "field 'mSearchEt'", EditText.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_label_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_label_state_sv, "field 'mStateSv'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of touching the
    // cleared activity.
    this.target = null;

    target.mSearchEt = null;
    target.mListRv = null;
    target.mStateSv = null;
  }
}
