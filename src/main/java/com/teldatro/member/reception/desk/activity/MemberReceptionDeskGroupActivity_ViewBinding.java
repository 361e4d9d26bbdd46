/*
 * Binds the group screen's list, state view and search box into the activity, and nulls them on
 * unbind. The lookups share one source root and run in order. An absent or mistyped id stops
 * construction at that lookup.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.teldatro.widget.StateView;

public class MemberReceptionDeskGroupActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskGroupActivity target;

  @UiThread
  public MemberReceptionDeskGroupActivity_ViewBinding(MemberReceptionDeskGroupActivity target) {
    // The decor view root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskGroupActivity_ViewBinding(MemberReceptionDeskGroupActivity target,
      View source) {
    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_group_list_rv, "field 'mListRv'", RecyclerView.class);
    // The view under this id must be the StateView widget class, or binding throws.
    target.mStateRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_group_state_rv, "field 'mStateRv'", StateView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_group_search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskGroupActivity target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mListRv = null;
    target.mStateRv = null;
    target.mSearchEt = null;
  }
}
