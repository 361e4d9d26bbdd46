/*
 * Binds the contact fragment's seven view fields. The constructor looks up each view by id in the
 * given root and casts it to the field's type, and unbind sets every field back to null. A lookup
 * throws an exception naming the field when the view is missing or has another type.
 */
package com.dallalix.teldatro.ui.fragment;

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
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public class FragmentContact_ViewBinding implements Unbinder {
  private FragmentContact target;

  @UiThread
  public FragmentContact_ViewBinding(FragmentContact target, View source) {
    // Keeps the target so unbind can clear its fields later.
    this.target = target;

    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contactTitle, "field 'contactTitle'", TemplateTitle.class);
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
    FragmentContact target = this.target;
    // A second unbind call throws, because the first one cleared target; the fragment must not
    // touch these fields after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTitle = null;
    target.mSearchLayout = null;
    target.mHint = null;
    target.mSearchEditText = null;
    target.mRecyclerView = null;
    target.sideBar = null;
    target.mStateView = null;
  }
}
