/*
 * ButterKnife binding that fills CourselistActivity's two RecyclerView fields from the layout and
 * clears them again on unbind.
 */
package com.teldatro.train.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;

public class CourselistActivity_ViewBinding implements Unbinder {
    private CourselistActivity target;

    /**
     * Binds against the window's decor view, so the content view holding both RecyclerView ids
     * must already be set, or findRequiredViewAsType throws.
     */
    public CourselistActivity_ViewBinding(CourselistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourselistActivity_ViewBinding(CourselistActivity target, View source) {
        this.target = target;

        target.tabRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_list_tab, "field 'tabRecyclerview'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_list, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * The target is cleared before the fields are nulled, so a second unbind call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        CourselistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRecyclerview = null;
        target.recyclerView = null;
    }
}
