/*
 * Attaches the my-circle screen's back icon, clear icon, search field and circle list to the
 * activity's fields from a view tree, and releases them on unbind. The one-argument form searches
 * the window's decor view, so it must run after the layout is in the window. A binding unbinds
 * once, and calling unbind again throws.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkGroupMyCircleActivity_ViewBinding implements Unbinder {
  private WorkGroupMyCircleActivity target;

  @UiThread
  public WorkGroupMyCircleActivity_ViewBinding(WorkGroupMyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGroupMyCircleActivity_ViewBinding(WorkGroupMyCircleActivity target, View source) {
    this.target = target;

    // If any of these four views is missing or of another class, construction fails with an
    // exception naming the field.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
    target.clearEditImg = Utils.findRequiredViewAsType(source, R.id.img_clear_edit, "field 'clearEditImg'", ImageView.class);
    target.searchCircleEt = Utils.findRequiredViewAsType(source, R.id.et_search_circle, "field 'searchCircleEt'", EditText.class);
    target.myCircleListRv = Utils.findRequiredViewAsType(source, R.id.rv_my_circle_list, "field 'myCircleListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkGroupMyCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.clearEditImg = null;
    target.searchCircleEt = null;
    target.myCircleListRv = null;
  }
}
