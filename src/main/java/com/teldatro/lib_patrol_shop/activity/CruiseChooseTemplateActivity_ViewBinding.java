/*
 * Binds the template-choosing screen's save button, list and state view to the activity's fields
 * by id, and nulls them on unbind. A view missing from the layout leaves its field null.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class CruiseChooseTemplateActivity_ViewBinding implements Unbinder {
  private CruiseChooseTemplateActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public CruiseChooseTemplateActivity_ViewBinding(CruiseChooseTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseChooseTemplateActivity_ViewBinding(CruiseChooseTemplateActivity target, View source
  ) {
    this.target = target;

    target.saveBtn = Utils.findOptionalViewAsType(source, R.id.btn_choosetemplate_save, "field 'saveBtn'", Button.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview_choosetemplate, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findOptionalViewAsType(source, R.id.stateview_choosetemplate, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    CruiseChooseTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.recyclerView = null;
    target.stateView = null;
  }
}
