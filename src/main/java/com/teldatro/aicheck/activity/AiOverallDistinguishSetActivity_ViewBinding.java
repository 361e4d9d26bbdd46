/*
 * Binds the three views of AiOverallDistinguishSetActivity by id and clears them again on unbind.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing from
 * the layout or has the wrong type, so a layout change surfaces at bind time. After unbind, the
 * cleared target makes a second unbind throw IllegalStateException.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;

public class AiOverallDistinguishSetActivity_ViewBinding implements Unbinder {
  private AiOverallDistinguishSetActivity target;

  public AiOverallDistinguishSetActivity_ViewBinding(AiOverallDistinguishSetActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AiOverallDistinguishSetActivity_ViewBinding(AiOverallDistinguishSetActivity target,
      View source) {
    this.target = target;

    target.containerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_container, "field 'containerLl'", LinearLayout.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_confirm, "field 'confirmTv'", TextView.class);
    target.areaIntoTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_into_area, "field 'areaIntoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AiOverallDistinguishSetActivity target = this.target;
    // A null target means unbind already ran; failing loudly here keeps a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLl = null;
    target.confirmTv = null;
    target.areaIntoTv = null;
  }
}
