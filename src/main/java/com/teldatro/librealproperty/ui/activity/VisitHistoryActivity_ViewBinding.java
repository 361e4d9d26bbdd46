/*
 * Assigns and clears the six view fields of VisitHistoryActivity, including the merge warning text
 * and the merge button. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * from the searched root or the view has a different class. Without an explicit root, the activity
 * window's decor view is searched. unbind clears the target reference before nulling the fields,
 * so a second call throws IllegalStateException instead of touching the activity again.
 */
package com.teldatro.librealproperty.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.librealproperty.R;
import com.teldatro.widget.StateView;

public class VisitHistoryActivity_ViewBinding implements Unbinder {
  private VisitHistoryActivity target;

  @UiThread
  public VisitHistoryActivity_ViewBinding(VisitHistoryActivity target) {
    // Delegates with the decor view as root, so every bound id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitHistoryActivity_ViewBinding(VisitHistoryActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
    target.tvMergeWarning = Utils.findRequiredViewAsType(source, R.id.tv_merge_warning, "field 'tvMergeWarning'", TextView.class);
    target.tvMergeToOneGroup = Utils.findRequiredViewAsType(source, R.id.tv_merge_to_one_group, "field 'tvMergeToOneGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitHistoryActivity target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.etSearch = null;
    target.recyclerview = null;
    target.stateview = null;
    target.tvMergeWarning = null;
    target.tvMergeToOneGroup = null;
  }
}
