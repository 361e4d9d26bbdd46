/*
 * Binds the seven view fields of KickGroupMemberActivity to views looked up by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view and passes it to
 * the two-argument one, so the content layout must already be set. unbind nulls every bound field
 * and may run only once; a second call throws IllegalStateException.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public class KickGroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null after unbind, which marks the binding as
   * released.
   */
  private KickGroupMemberActivity target;

  @UiThread
  public KickGroupMemberActivity_ViewBinding(KickGroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KickGroupMemberActivity_ViewBinding(KickGroupMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so a layout that drops any of these ids fails at bind time.
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_select_list, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.contact_search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.contact_search_hint, "field 'mHint'", TextView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.contact_search_edittext, "field 'mSearchEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_contact_list, "field 'mRecyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.activity_contact_side_bar, "field 'sideBar'", WaveSideBar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.activity_contact_stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KickGroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call is rejected by the
    // check above.
    this.target = null;

    target.mSelectRecyclerView = null;
    target.mSearchLayout = null;
    target.mHint = null;
    target.mSearchEditText = null;
    target.mRecyclerView = null;
    target.sideBar = null;
    target.mStateView = null;
  }
}
