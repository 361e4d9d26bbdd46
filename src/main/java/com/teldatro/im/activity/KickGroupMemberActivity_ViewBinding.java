/*
 * Fills eight view fields of the member-removal activity from its layout, and nulls them again on
 * unbind. Two separate RecyclerViews are bound, the selection list and the contact list. There is
 * also a search bar made of a layout, a hint and an edit text, an alphabet side bar, a state view
 * and a bottom bar. Every lookup is required, so the layout must contain all eight ids.
 */
package com.teldatro.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public final class KickGroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding. It is set to null once unbind runs, and that
   * null is what marks the binding as spent.
   */
  private KickGroupMemberActivity target;

  public KickGroupMemberActivity_ViewBinding(KickGroupMemberActivity target) {
    // This overload searches the activity's decor view. The two-argument form allows any root view
    // to be given instead.
    this(target, target.getWindow().getDecorView());
  }

  public KickGroupMemberActivity_ViewBinding(KickGroupMemberActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the named class. A missing id or a
    // class mismatch throws, and the string argument names the field in that error.
    target.contact_select_list = Utils.findRequiredViewAsType(source, R.id.contact_select_list, "field 'contact_select_list'", RecyclerView.class);
    target.contact_search_layout = Utils.findRequiredViewAsType(source, R.id.contact_search_layout, "field 'contact_search_layout'", LinearLayout.class);
    target.contact_search_hint = Utils.findRequiredViewAsType(source, R.id.contact_search_hint, "field 'contact_search_hint'", TextView.class);
    target.contact_search_edittext = Utils.findRequiredViewAsType(source, R.id.contact_search_edittext, "field 'contact_search_edittext'", EditText.class);
    target.activity_contact_list = Utils.findRequiredViewAsType(source, R.id.activity_contact_list, "field 'activity_contact_list'", RecyclerView.class);
    target.activity_contact_side_bar = Utils.findRequiredViewAsType(source, R.id.activity_contact_side_bar, "field 'activity_contact_side_bar'", WaveSideBar.class);
    target.activity_contact_stateview = Utils.findRequiredViewAsType(source, R.id.activity_contact_stateview, "field 'activity_contact_stateview'", StateView.class);
    target.relate_select_bottom = Utils.findRequiredViewAsType(source, R.id.relate_select_bottom, "field 'relate_select_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KickGroupMemberActivity target = this.target;
    // The target is copied to a local and the field is cleared before any view field is touched.
    // That way a second call always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references to the layout, so the views can be
    // garbage collected after teardown.
    target.contact_select_list = null;
    target.contact_search_layout = null;
    target.contact_search_hint = null;
    target.contact_search_edittext = null;
    target.activity_contact_list = null;
    target.activity_contact_side_bar = null;
    target.activity_contact_stateview = null;
    target.relate_select_bottom = null;
  }
}
