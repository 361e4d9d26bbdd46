/*
 * Binds the five view fields of AiHistoryDetailActivity by id beneath a root view and releases
 * them in unbind; ButterKnife.bind in the activity's addEvents uses the window's decor view as
 * that root. A lookup that finds no view, or a view of another type, throws at bind time, and
 * calling unbind twice throws IllegalStateException.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.MultCropImageView;

public class AiHistoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    private AiHistoryDetailActivity target;

    public AiHistoryDetailActivity_ViewBinding(AiHistoryDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AiHistoryDetailActivity_ViewBinding(AiHistoryDetailActivity target, View source) {
        this.target = target;

        target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
        target.snapIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_snap, "field 'snapIv'", ImageView.class);
        target.multCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_ai, "field 'multCropImageView'", MultCropImageView.class);
        target.areaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_ai_area_select, "field 'areaSelectRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_ai_history, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AiHistoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears every field bound in the constructor, so the activity keeps no reference to the
        // views after unbind.
        target.deptNameTv = null;
        target.snapIv = null;
        target.multCropImageView = null;
        target.areaSelectRecyclerView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
