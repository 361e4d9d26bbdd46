/*
 * Binds the six views FragmentCourseVideoList uses into its fields: the state view, the
 * RecyclerView, and the learning-progress texts, bar and container. unbind clears those fields,
 * and calling it a second time throws IllegalStateException.
 */
package com.teldatro.train.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public class FragmentCourseVideoList_ViewBinding implements Unbinder {
    private FragmentCourseVideoList target;

    public FragmentCourseVideoList_ViewBinding(FragmentCourseVideoList target, View source) {
        this.target = target;

        // FragmentLiveComment binds this same id. Each binding searches only its own fragment's
        // view tree, so sharing the id does not mix the two up.
        target.mListStateview = Utils.findRequiredViewAsType(source, R.id.live_comment_list_stateview, "field 'mListStateview'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclelists, "field 'mRecyclerView'", RecyclerView.class);
        target.courseLearnTv = Utils.findRequiredViewAsType(source, R.id.tv_course_learn, "field 'courseLearnTv'", TextView.class);
        target.coursePercentTv = Utils.findRequiredViewAsType(source, R.id.tv_course_percent, "field 'coursePercentTv'", TextView.class);
        // If the view under this id is not a ProgressBar, binding fails here at creation time
        // rather than when the field is first used.
        target.courseLearnPb = Utils.findRequiredViewAsType(source, R.id.pb_course_learn_progress, "field 'courseLearnPb'", ProgressBar.class);
        target.courseLearnProgressRoot = Utils.findRequiredViewAsType(source, R.id.rl_course_learn_progress_root, "field 'courseLearnProgressRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentCourseVideoList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListStateview = null;
        target.mRecyclerView = null;
        target.courseLearnTv = null;
        target.coursePercentTv = null;
        target.courseLearnPb = null;
        target.courseLearnProgressRoot = null;
    }
}
