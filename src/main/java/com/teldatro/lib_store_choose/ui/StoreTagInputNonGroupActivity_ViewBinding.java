/*
 * Binds a StoreTagInputNonGroupActivity to a list, a count label, a done button and a StateView
 * from its layout. The constructor fills the activity's fields and unbind() nulls them again, so
 * views must not be used after unbinding.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public class StoreTagInputNonGroupActivity_ViewBinding implements Unbinder {
  private StoreTagInputNonGroupActivity target;

  public StoreTagInputNonGroupActivity_ViewBinding(StoreTagInputNonGroupActivity target) {
    // The one-argument form takes the window's decor view as root; calling it before the layout is
    // set leaves the ids unfound and throws.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTagInputNonGroupActivity_ViewBinding(StoreTagInputNonGroupActivity target,
      View source) {
    this.target = target;

    // Required lookup: throws IllegalStateException, with the quoted field name in the message, if
    // the id is absent or the cast to the stated class fails.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_label_count, "field 'tvLabelCount'", TextView.class);
    target.btnDoneInput = Utils.findRequiredViewAsType(source, R.id.btn_done_input, "field 'btnDoneInput'", Button.class);
    target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
  }

  @Override
  public void unbind() {
    StoreTagInputNonGroupActivity target = this.target;
    // Guards against double release: the first call clears the target, the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvLabelCount = null;
    target.btnDoneInput = null;
    target.stateview = null;
  }
}
