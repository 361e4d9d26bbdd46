/*
 * Fills three optional view fields of CruiseErrorFragment (a container, a state view and a detail
 * list) from its layout, and clears them in unbind. A missing id leaves its field null instead of
 * failing. unbind throws IllegalStateException on a second call.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseErrorFragment_ViewBinding implements Unbinder {
  private CruiseErrorFragment target;

  public CruiseErrorFragment_ViewBinding(CruiseErrorFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout, "field 'mLayout'", LinearLayout.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_layout_stateView, "field 'mStateView'", StateView.class);
    target.mDetailList = Utils.findOptionalViewAsType(source, R.id.cruise_shop_detail_list, "field 'mDetailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CruiseErrorFragment target = this.target;
    // A null target marks this binding as used up. The first call nulls it before clearing the
    // fields, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mStateView = null;
    target.mDetailList = null;
  }
}
