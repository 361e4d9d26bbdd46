/*
 * Binds six view fields on a ScheduleAttendanceDetailView to the children of the given view with
 * matching ids, casting each to its declared widget type, and sets them back to null on unbind.
 * Construction must come before the fields are read, and unbind works only once.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ScheduleAttendanceDetailView_ViewBinding implements Unbinder {

    private ScheduleAttendanceDetailView target;

    /**
     * Every lookup is required: a missing id or a mismatched view type fails with an exception
     * naming the field.
     */
    public ScheduleAttendanceDetailView_ViewBinding(ScheduleAttendanceDetailView target, View view) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.signDetailUsericon = Utils.findRequiredViewAsType(view, R.id.sign_detail_usericon, "field 'signDetailUsericon'", CircularImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserDes = Utils.findRequiredViewAsType(view, R.id.tv_user_des, "field 'tvUserDes'", TextView.class);
        target.ivMode = Utils.findRequiredViewAsType(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes any later unbind call throw instead of repeating the
        // clearing.
        ScheduleAttendanceDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.llDate = null;
        target.signDetailUsericon = null;
        target.tvUserName = null;
        target.tvUserDes = null;
        target.ivMode = null;
    }
}
