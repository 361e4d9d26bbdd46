/*
 * Assigns the must and name text views and the value and delete image views of a
 * ReceptionDeskImageView from its layout. No listeners are set here, and unbind() clears all four
 * fields once.
 */
package com.teldatro.member.reception.desk.wedgit.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskImageView_ViewBinding implements Unbinder {
  private ReceptionDeskImageView target;

  @UiThread
  public ReceptionDeskImageView_ViewBinding(ReceptionDeskImageView target, View source) {
    this.target = target;

    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_img_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_img_name_tv, "field 'mNameTv'", TextView.class);
    // Both ImageView lookups throw IllegalStateException if the id is missing or the view is not
    // an ImageView.
    target.mValueIv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_img_value_iv, "field 'mValueIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_img_delete_iv, "field 'mDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind() throws instead of silently succeeding.
    this.target = null;

    // Nulling all four fields releases the target's hold on the layout's views.
    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueIv = null;
    target.mDeleteIv = null;
  }
}
