/*
 * Binds the header image, title and name text, edit icon and content container of the employee
 * detail screen into the activity, then clears them on unbind. The ids here are short layout-wide
 * names, so they resolve to whichever matching view the source tree holds.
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

public class MemberReceptionDeskDetailEmployeeActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskDetailEmployeeActivity target;

  @UiThread
  public MemberReceptionDeskDetailEmployeeActivity_ViewBinding(
      MemberReceptionDeskDetailEmployeeActivity target) {
    // Delegates with the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskDetailEmployeeActivity_ViewBinding(
      MemberReceptionDeskDetailEmployeeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming ivHead if this id is missing or not an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The content container is cast to LinearLayout. Any other view class under this id fails the
    // binding.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskDetailEmployeeActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.ivHead = null;
    target.tvTitleType = null;
    target.tvName = null;
    target.ivEdit = null;
    target.contentLl = null;
  }
}
