/*
 * Binds the price, id, name and number views of a RankNumberView to its fields and nulls them on
 * unbind.
 */
package com.teldatro.lib_store_home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.RoundTextView;

public class RankNumberView_ViewBinding implements Unbinder {
  private RankNumberView target;

  @UiThread
  public RankNumberView_ViewBinding(RankNumberView target) {
    // The view itself is the lookup root, so its children must already be inflated or added before
    // binding, or the required lookups throw.
    this(target, target);
  }

  @UiThread
  public RankNumberView_ViewBinding(RankNumberView target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.rank_ticket_price, "field 'mPrice'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.rank_ticket_id, "field 'mId'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.rank_goods_name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.rank_num_text, "field 'mNum'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind twice throws rather than nulling fields
    // again.
    this.target = null;

    target.mPrice = null;
    target.mId = null;
    target.mName = null;
    target.mNum = null;
  }
}
