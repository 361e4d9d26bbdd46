/*
 * Binds the event widget's record list and add-event image. A tap on the image calls the widget's
 * no-argument onViewClicked. unbind nulls both fields, detaches the listener and rejects a second
 * call.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlackListEventView_ViewBinding implements Unbinder {
  private BlackListEventView target;

  private View mAddEventClickView;

  @UiThread
  public BlackListEventView_ViewBinding(final BlackListEventView target, View source) {
    this.target = target;

    View view;
    target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_event_record_rv, "field 'mRecordRv'", RecyclerView.class);
    // The add-event view is fetched once and stored twice: as the typed mEventIv field and as the
    // untyped click view. This lets unbind detach the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.view_blacklist_event_add_event_iv, "field 'mEventIv' and method 'onViewClicked'");
    target.mEventIv = Utils.castView(view, R.id.view_blacklist_event_add_event_iv, "field 'mEventIv'", ImageView.class);
    mAddEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListEventView target = this.target;
    // Nulling this.target first is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordRv = null;
    target.mEventIv = null;

    mAddEventClickView.setOnClickListener(null);
    mAddEventClickView = null;
  }
}
