/*
 * Binds the state view and recycler view of ModifyCommonModuleActivity by id from a root view,
 * which is the window decor view by default, and clears both fields on unbind. A missing or
 * wrongly typed view makes construction throw.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ModifyCommonModuleActivity_ViewBinding implements Unbinder {
  private ModifyCommonModuleActivity target;

  public ModifyCommonModuleActivity_ViewBinding(ModifyCommonModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCommonModuleActivity_ViewBinding(ModifyCommonModuleActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview_modify_common_module, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_modify_common_module, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifyCommonModuleActivity target = this.target;
    // A repeat unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
