/*
 * Looks up five views by id, either in the activity's window or in a given root view, and stores
 * them in the activity's fields. unbind later nulls those fields. The one-argument constructor
 * searches the window's decor view, so it works only after the activity's layout has been set. A
 * missing id or a view of the wrong class makes Utils.findRequiredViewAsType throw, naming the
 * field in its message.
 */
package com.dallalix.teldatro.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private ChooseCountryActivity target;

  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
    this.target = target;

    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.country_side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mCountryRv = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'mCountryRv'", RecyclerView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mBackImg'", ImageView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.xedt_search_country, "field 'mSearchEdt'", XEditText.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ChooseCountryActivity target = this.target;
    // A second unbind fails fast here instead of silently nulling fields of an activity that is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its reference to the activity even while it
    // resets the views.
    this.target = null;

    target.mSideBar = null;
    target.mCountryRv = null;
    target.mBackImg = null;
    target.mSearchEdt = null;
    target.mStateView = null;
  }
}
