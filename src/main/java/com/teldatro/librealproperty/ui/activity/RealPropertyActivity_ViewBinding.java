/*
 * Connects the four view fields of RealPropertyActivity to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root. Each lookup throws if the id is missing or the view has a different
 * class. unbind nulls the stored target before the fields, so a second call throws
 * IllegalStateException.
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

public class RealPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect repeated calls.
   */
  private RealPropertyActivity target;

  @UiThread
  public RealPropertyActivity_ViewBinding(RealPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealPropertyActivity_ViewBinding(RealPropertyActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.etSearch = null;
    target.recyclerview = null;
    target.stateview = null;
  }
}
