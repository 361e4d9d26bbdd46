/*
 * Binds the activity's video container, date label and ticket icon by view id into its fields, and
 * clears those fields again on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.CircleImageView;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type.
    target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_video, "field 'mPlayContainer'", FrameLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.ticket_detail_date, "field 'mDate'", TextView.class);
    target.mTicket = Utils.findRequiredViewAsType(source, R.id.ticket_detail_icon, "field 'mTicket'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayContainer = null;
    target.mDate = null;
    target.mTicket = null;
  }
}
