/*
 * Fills the scene screen's state view, grid and search box fields by looking up required views by
 * id, and nulls them on unbind.
 */
package com.teldatro.lib_picture_center.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public class SceneSelectActivity_ViewBinding implements Unbinder {
  private SceneSelectActivity target;

  public SceneSelectActivity_ViewBinding(SceneSelectActivity target) {
    // The decor view is the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SceneSelectActivity_ViewBinding(SceneSelectActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type, naming the field in the message.
    target.stateviewScene = Utils.findRequiredViewAsType(source, R.id.stateview_scene, "field 'stateviewScene'", StateView.class);
    target.rvSceneList = Utils.findRequiredViewAsType(source, R.id.rv_scene_list, "field 'rvSceneList'", RecyclerView.class);
    target.shopChooseSearchEdit = Utils.findRequiredViewAsType(source, R.id.shop_choose_search_edit, "field 'shopChooseSearchEdit'", XEditText.class);
  }

  @Override
  public void unbind() {
    SceneSelectActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateviewScene = null;
    target.rvSceneList = null;
    target.shopChooseSearchEdit = null;
  }
}
