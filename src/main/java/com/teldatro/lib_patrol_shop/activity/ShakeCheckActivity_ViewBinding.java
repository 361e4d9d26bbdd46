/*
 * Binds the shake-check screen's info text, two tip labels and list view into its activity, and
 * nulls them again on unbind. No click handlers are attached, so the binding keeps only the target
 * reference.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.DrawableText;

public final class ShakeCheckActivity_ViewBinding implements Unbinder {
  private ShakeCheckActivity target;

  public ShakeCheckActivity_ViewBinding(ShakeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShakeCheckActivity_ViewBinding(ShakeCheckActivity target, View source) {
    this.target = target;

    target.mShakeCheckInfo = Utils.findOptionalViewAsType(source, R.id.shake_check_info, "field 'mShakeCheckInfo'", TextView.class);
    // Both tip labels are cast to the project's DrawableText type. A different view class under
    // these ids throws rather than returning null.
    target.mShakeCheckTips = Utils.findOptionalViewAsType(source, R.id.shake_check_tips, "field 'mShakeCheckTips'", DrawableText.class);
    target.mShakeCheckRightTips = Utils.findOptionalViewAsType(source, R.id.shake_check_right_tips, "field 'mShakeCheckRightTips'", DrawableText.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.shake_check_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShakeCheckActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so the next call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShakeCheckInfo = null;
    target.mShakeCheckTips = null;
    target.mShakeCheckRightTips = null;
    target.mListView = null;
  }
}
