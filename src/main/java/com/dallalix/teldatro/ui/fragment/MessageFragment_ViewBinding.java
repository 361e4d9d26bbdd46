/*
 * Connects a MessageFragment to its layout. The constructor finds seven views by id in source and
 * stores them in the fragment's fields: the header, the message list, the notice row and its text,
 * and the empty-state container, button and view. unbind sets those fields back to null.
 * Construction fails if any id is missing or has a different view type. unbind can succeed only
 * once per instance.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'mHeaderLayout'", StupidHeaderLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_message_list, "field 'mRecyclerView'", RecyclerView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_message_notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.fragment_message_notice, "field 'notice'", TextView.class);
    target.mNoneLayout = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneLayout'", LinearLayout.class);
    target.mNoneBt = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mNoneBt'", Button.class);
    // This view is looked up as a ScrollView, so the element with this id in the layout must be
    // one.
    target.mNoneTextView = Utils.findRequiredViewAsType(source, R.id.fragment_message_none, "field 'mNoneTextView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Runs on a second unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mRecyclerView = null;
    target.noticeLayout = null;
    target.notice = null;
    target.mNoneLayout = null;
    target.mNoneBt = null;
    target.mNoneTextView = null;
  }
}
