/*
 * Looks up eight views of ElectronicControlActivity by resource id, assigns them to the activity's
 * fields, and nulls those fields again on unbind. All lookups run in the constructor, and
 * construction fails if any id is missing or a view has the wrong type. Unbind may be called at
 * most once; after it runs, the binder holds no target.
 */
package com.teldatro.lib_electronic_control_engineer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_electronic_control_engineer.R;
import com.teldatro.widget.StateView;

public class ElectronicControlActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings were already
   * cleared.
   */
  private ElectronicControlActivity target;

  @UiThread
  public ElectronicControlActivity_ViewBinding(ElectronicControlActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view; otherwise the ids are not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicControlActivity_ViewBinding(ElectronicControlActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view is not of the given class.
    target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", AppCompatTextView.class);
    target.rlChangeStore = Utils.findRequiredViewAsType(source, R.id.rl_change_store, "field 'rlChangeStore'", TextView.class);
    target.llStationNumber = Utils.findRequiredViewAsType(source, R.id.ll_station_number, "field 'llStationNumber'", TextView.class);
    target.llInService = Utils.findRequiredViewAsType(source, R.id.ll_in_service, "field 'llInService'", TextView.class);
    target.llInFree = Utils.findRequiredViewAsType(source, R.id.ll_in_free, "field 'llInFree'", TextView.class);
    target.llPauseService = Utils.findRequiredViewAsType(source, R.id.ll_pause_service, "field 'llPauseService'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the null check instead of writing the fields
    // again.
    this.target = null;

    target.rlStoreName = null;
    target.rlChangeStore = null;
    target.llStationNumber = null;
    target.llInService = null;
    target.llInFree = null;
    target.llPauseService = null;
    target.mRecycleView = null;
    target.stateview = null;
  }
}
