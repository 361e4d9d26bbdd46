/*
 * Binds the progress widget's one RecyclerView from the given source view. unbind nulls it and
 * throws if the binding was already cleared.
 */
package com.teldatro.blacklist.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistDetailsProgressView_ViewBinding implements Unbinder {
  private BlacklistDetailsProgressView target;

  @UiThread
  public BlacklistDetailsProgressView_ViewBinding(BlacklistDetailsProgressView target,
      View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView, and the message names
    // mListRv.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_details_progress_list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistDetailsProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
  }
}
