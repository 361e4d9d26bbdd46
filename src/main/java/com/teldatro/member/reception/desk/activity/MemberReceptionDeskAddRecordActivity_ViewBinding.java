/*
 * Finds four views of the add-record screen by id under a root view and stores them in the
 * activity's fields. The one-argument constructor uses the window's decor view as that root and
 * passes it to the two-argument one. unbind clears those fields and the stored target, so it works
 * once per instance.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskAddRecordActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskAddRecordActivity target;

  @UiThread
  public MemberReceptionDeskAddRecordActivity_ViewBinding(
      MemberReceptionDeskAddRecordActivity target) {
    // The activity's layout must already be set when this runs, because the decor view is searched
    // by id and every lookup below throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskAddRecordActivity_ViewBinding(
      MemberReceptionDeskAddRecordActivity target, View source) {
    this.target = target;

    // If a lookup fails, fields assigned before it stay set on the target, since each assignment
    // happens in turn.
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_add_record_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mModifyTv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_add_record_modify_tv, "field 'mModifyTv'", TextView.class);
    // Fetched with findRequiredView instead of the typed variant, so the field takes whatever View
    // carries this id with no class check.
    target.mClickV = Utils.findRequiredView(source, R.id.ay_reception_desk_add_record_not_click_v, "field 'mClickV'");
    target.mAccompanyRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_add_record_accompany_rv, "field 'mAccompanyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskAddRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling an already cleared
    // activity twice.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mContentLl = null;
    target.mModifyTv = null;
    target.mClickV = null;
    target.mAccompanyRv = null;
  }
}
