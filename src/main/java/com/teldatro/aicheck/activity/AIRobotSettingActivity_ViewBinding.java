/*
 * Fills the view fields of AIRobotSettingActivity by looking each one up by id under a root view
 * and casting it to the field's type, then clears them again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so it can only find views once
 * the content view has been set. Each binding object serves one target, and once unbind has run a
 * second unbind throws.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.MultCropImageView;

/**
 * 机器人配置页
 * @see AIRobotSettingActivity
 */
public class AIRobotSettingActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; a null value here is how unbind tells that the
     * bindings were already cleared.
     */
    private AIRobotSettingActivity target;

    public AIRobotSettingActivity_ViewBinding(AIRobotSettingActivity activity) {
        // Passes on the decor view, the top of the window's view hierarchy, so every id in the
        // content layout can be found beneath it.
        this(activity, activity.getWindow().getDecorView());
    }

    public AIRobotSettingActivity_ViewBinding(AIRobotSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has a
        // different type, and the quoted field name goes into that error, so a missing view fails
        // here and not as a later NullPointerException.
        target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
        target.startContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_start_container, "field 'startContainerLl'", LinearLayout.class);
        target.resultContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_result_container, "field 'resultContainerLl'", LinearLayout.class);
        target.detectResultContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_distinguish_result, "field 'detectResultContainerLl'", LinearLayout.class);
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_ai, "field 'cropImageView'", MultCropImageView.class);
        target.snapIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_snap, "field 'snapIv'", ImageView.class);
        target.distinguishLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_distinguish, "field 'distinguishLl'", LinearLayout.class);
        target.againSnapTv = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_again, "field 'againSnapTv'", TextView.class);
        target.againDistinguishTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_again_distinguish, "field 'againDistinguishTv'", TextView.class);
        target.resultTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_result_title, "field 'resultTitleTv'", TextView.class);
        target.createTaskTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_create_task, "field 'createTaskTv'", TextView.class);
        target.addAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_add_area, "field 'addAreaTv'", TextView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_bottom, "field 'bottomLl'", LinearLayout.class);
        target.areaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_ai_area_select, "field 'areaSelectRecyclerView'", RecyclerView.class);
        target.rulesTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_ai_rules, "field 'rulesTabLayout'", SegmentTabLayout.class);
    }

    @Override
    public void unbind() {
        AIRobotSettingActivity target = this.target;
        // Stops a second unbind, since by then the fields of the released activity have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling each field drops the activity's references to the views, so the hierarchy is no
        // longer reachable through these fields after teardown.
        target.deptNameTv = null;
        target.startContainerLl = null;
        target.resultContainerLl = null;
        target.detectResultContainerLl = null;
        target.cropImageView = null;
        target.snapIv = null;
        target.distinguishLl = null;
        target.againSnapTv = null;
        target.againDistinguishTv = null;
        target.resultTitleTv = null;
        target.createTaskTv = null;
        target.addAreaTv = null;
        target.bottomLl = null;
        target.areaSelectRecyclerView = null;
        target.rulesTabLayout = null;

        // Cleared last, after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
