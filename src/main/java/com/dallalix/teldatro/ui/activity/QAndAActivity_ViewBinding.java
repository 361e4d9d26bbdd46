/*
 * Binds QAndAActivity's recyclerView field to the view with id recycleview in the given view tree,
 * and sets that field back to null on unbind; unbind works only once, since a second call throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class QAndAActivity_ViewBinding implements Unbinder {
  private QAndAActivity target;

  @UiThread
  public QAndAActivity_ViewBinding(QAndAActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAndAActivity_ViewBinding(QAndAActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAndAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
