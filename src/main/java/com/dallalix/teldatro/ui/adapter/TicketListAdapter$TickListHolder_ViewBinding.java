/*
 * Looks up each view of a ticket list row by its resource id inside the source view and stores it
 * in the matching field of the holder, then clears those same fields on unbind. The constructor
 * must run before unbind. Unbind can succeed only once, because it nulls target and a second call
 * throws IllegalStateException.
 */
package com.dallalix.teldatro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.SwipeItemLayout;

public class TicketListAdapter$TickListHolder_ViewBinding implements Unbinder {
  private TicketListAdapter.TickListHolder target;

  @UiThread
  public TicketListAdapter$TickListHolder_ViewBinding(TicketListAdapter.TickListHolder target,
      View source) {
    this.target = target;

    // If the id is missing from source, or the view found is not of the given class,
    // findRequiredViewAsType throws, and the quoted field name appears in that error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_ticket_swipe_layout, "field 'swipeLayout'", SwipeItemLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_ticket_delete, "field 'delete'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.item_ticket_image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_ticket_image, "field 'mImage'", ImageView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.item_ticket_number, "field 'mNum'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_ticket_time, "field 'mTime'", TextView.class);
    target.mDept = Utils.findRequiredViewAsType(source, R.id.item_ticket_department, "field 'mDept'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_ticket_count, "field 'mCount'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_ticket_container, "field 'mContainer'", LinearLayout.class);
    target.mPlaying = Utils.findRequiredViewAsType(source, R.id.item_ticket_playing, "field 'mPlaying'", TextView.class);
    target.mDownloaded = Utils.findRequiredViewAsType(source, R.id.item_ticket_downloaded_finished, "field 'mDownloaded'", RoundStokeTextView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.item_ticket_downloaded, "field 'mDownload'", RoundStokeTextView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.item_video_download_share, "field 'mShareBtn'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.video_type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListAdapter.TickListHolder target = this.target;
    // The holder is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are no longer
    // reachable through this holder.
    target.swipeLayout = null;
    target.delete = null;
    target.mImageLayout = null;
    target.mImage = null;
    target.mNum = null;
    target.mTime = null;
    target.mDept = null;
    target.mCount = null;
    target.mContainer = null;
    target.mPlaying = null;
    target.mDownloaded = null;
    target.mDownload = null;
    target.mShareBtn = null;
    target.mType = null;
  }
}
