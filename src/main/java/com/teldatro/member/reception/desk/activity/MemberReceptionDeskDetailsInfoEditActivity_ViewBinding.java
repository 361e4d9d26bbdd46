/*
 * Binds the info-edit screen's head image, name text, modify button and content container into the
 * activity. The modify button calls onViewClicked through a debounced listener. The binding keeps
 * the button in its own field so unbind can remove that listener after clearing the activity's
 * fields.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskDetailsInfoEditActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskDetailsInfoEditActivity target;

  /**
   * Kept apart from target.mModifyTv because unbind nulls that field before it detaches the
   * listener.
   */
  private View mModifyTvView;

  @UiThread
  public MemberReceptionDeskDetailsInfoEditActivity_ViewBinding(
      MemberReceptionDeskDetailsInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskDetailsInfoEditActivity_ViewBinding(
      final MemberReceptionDeskDetailsInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_info_edit_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_info_edit_name_tv, "field 'mNameTv'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.ay_reception_desk_details_info_edit_modify_tv, "field 'mModifyTv' and method 'onViewClicked'");
    // Must be a TextView. A different class throws before the listener is set.
    target.mModifyTv = Utils.castView(view, R.id.ay_reception_desk_details_info_edit_modify_tv, "field 'mModifyTv'", TextView.class);
    mModifyTvView = view;
    // Repeated clicks that arrive while an earlier click is still being debounced are dropped
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The content field is cast to LinearLayout whatever view the id points at, and it fails if
    // the classes differ.
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_details_info_edit_content_tv, "field 'mContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskDetailsInfoEditActivity target = this.target;
    // Throws if called after a previous unbind.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mModifyTv = null;
    target.mContentLl = null;

    // Detaching here ends the listener's hold on the target activity.
    mModifyTvView.setOnClickListener(null);
    mModifyTvView = null;
  }
}
