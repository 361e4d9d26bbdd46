/*
 * Connects a MoreLiveActivity's recycler view and state view fields to the views found by id in a
 * layout, and clears them on unbind. The one-argument constructor searches the activity's window
 * decor view. Unbind works only once; a second call throws.
 */
package com.teldatro.train.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public class MoreLiveActivity_ViewBinding implements Unbinder {
  private MoreLiveActivity target;

  public MoreLiveActivity_ViewBinding(MoreLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLiveActivity_ViewBinding(MoreLiveActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.mListStateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mListStateview'", StateView.class);
  }

  @Override
  public void unbind() {
    MoreLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.mRecycleView = null;
    target.mListStateview = null;
  }
}
