/*
 * Binds and releases the only view field of a MineCourseListActivity, its course-list
 * RecyclerView. The constructor looks it up by id under a root view and fails if it is missing or
 * of another type. unbind nulls it, and throws if called twice.
 */
package com.teldatro.train.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;

public class MineCourseListActivity_ViewBinding implements Unbinder {
  private MineCourseListActivity target;

  public MineCourseListActivity_ViewBinding(MineCourseListActivity target) {
    // The decor-view root means the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineCourseListActivity_ViewBinding(MineCourseListActivity target, View source) {
    this.target = target;

    target.courseListRv = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_list, "field 'courseListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final MineCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRv = null;
  }
}
