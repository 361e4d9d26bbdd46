/*
 * Binds the unread presentation list and its state view into the activity and nulls them on
 * unbind. The ids are resolved through the R class of the libproblem package, not this package's
 * own, so they come from that module's resources. Both lookups are optional and leave a field null
 * when the id is absent.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;

public final class UnReadCruisePresentationActivity_ViewBinding implements Unbinder {
  private UnReadCruisePresentationActivity target;

  public UnReadCruisePresentationActivity_ViewBinding(UnReadCruisePresentationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnReadCruisePresentationActivity_ViewBinding(UnReadCruisePresentationActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findOptionalViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    UnReadCruisePresentationActivity target = this.target;
    // A null target means the bindings are cleared; a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateView = null;
  }
}
