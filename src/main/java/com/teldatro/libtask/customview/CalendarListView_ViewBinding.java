/*
 * Fills the RecyclerView and StateView fields of a CalendarListView from ids in a source view,
 * throwing with the field's name if one is missing or of another type, and sets them back to null
 * on unbind.
 */
package com.teldatro.libtask.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;

public class CalendarListView_ViewBinding implements Unbinder {
  private CalendarListView target;

  @UiThread
  public CalendarListView_ViewBinding(CalendarListView target) {
    // The single-argument form uses the target itself as the source view.
    this(target, target);
  }

  @UiThread
  public CalendarListView_ViewBinding(CalendarListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarListStateview = Utils.findRequiredViewAsType(source, R.id.calendar_list_stateview, "field 'calendarListStateview'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListView target = this.target;
    // unbind may run only once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.calendarListStateview = null;
  }
}
