/*
 * Binds the analysis details screen's list, select-all checkbox, identity radio group and
 * selection container into the activity, and releases them on unbind. The two-argument constructor
 * does the work. The one-argument form only supplies the window's decor view as the search root.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskAnalysisDetailsActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskAnalysisDetailsActivity target;

  @UiThread
  public MemberReceptionDeskAnalysisDetailsActivity_ViewBinding(
      MemberReceptionDeskAnalysisDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskAnalysisDetailsActivity_ViewBinding(
      MemberReceptionDeskAnalysisDetailsActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message raised when this id is absent or the view
    // is not a RecyclerView.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_analysis_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSelectAllCb = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_analysis_select_all_cb, "field 'mSelectAllCb'", CheckBox.class);
    // A view of the wrong class under this id makes the whole binding fail with
    // IllegalStateException, not a ClassCastException later.
    target.mSelectIdentityRg = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_analysis_select_identity_rg, "field 'mSelectIdentityRg'", RadioGroup.class);
    target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_analysis_select_ll, "field 'mSelectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskAnalysisDetailsActivity target = this.target;
    // A second unbind on the same instance throws, because the target was set to null the first
    // time.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mListRv = null;
    target.mSelectAllCb = null;
    target.mSelectIdentityRg = null;
    target.mSelectLl = null;
  }
}
