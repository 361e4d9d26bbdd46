/*
 * Binds six views of the other-detail screen into the activity. These are the same five ids the
 * employee detail binding uses, plus a second LinearLayout under ll_content. unbind nulls each
 * one. Construction stops at the first id that is missing or of the wrong class.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskDetailOtherActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskDetailOtherActivity target;

  @UiThread
  public MemberReceptionDeskDetailOtherActivity_ViewBinding(
      MemberReceptionDeskDetailOtherActivity target) {
    // Uses the decor view as the root, which requires the layout to be attached to the window
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskDetailOtherActivity_ViewBinding(
      MemberReceptionDeskDetailOtherActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // Two LinearLayout fields are bound from the separate ids content_ll and ll_content. The
    // layout must contain both.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // This is the only lookup not shared with the employee detail binding.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskDetailOtherActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // After this the instance is spent, and a repeated unbind throws above.
    this.target = null;

    target.ivHead = null;
    target.tvTitleType = null;
    target.tvName = null;
    target.ivEdit = null;
    target.contentLl = null;
    target.llContent = null;
  }
}
