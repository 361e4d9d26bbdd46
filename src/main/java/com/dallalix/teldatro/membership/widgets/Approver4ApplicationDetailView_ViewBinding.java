/*
 * Connects the Approver4ApplicationDetailView fields to the views in its layout by id, and
 * releases them again. The constructor looks up each required view and assigns it to the matching
 * field. unbind() clears every field and the target reference, so a second unbind() call fails.
 */
package com.dallalix.teldatro.membership.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.DashLine;
import com.teldatro.widget.RoundTextView;

public class Approver4ApplicationDetailView_ViewBinding implements Unbinder {

    private Approver4ApplicationDetailView target;

    @UiThread
    public Approver4ApplicationDetailView_ViewBinding(Approver4ApplicationDetailView target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name goes into that error message.
        target.ctvAvatarNoIcon = Utils.findRequiredViewAsType(view, R.id.ctv_avatar_no_icon, "field 'ctvAvatarNoIcon'", RoundTextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.civ_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNameAndApplyState = Utils.findRequiredViewAsType(view, R.id.tv_name_and_apply_state, "field 'tvNameAndApplyState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.viewDash1 = Utils.findRequiredViewAsType(view, R.id.view_dash_1, "field 'viewDash1'", DashLine.class);
        target.viewDash2 = Utils.findRequiredViewAsType(view, R.id.view_dash_2, "field 'viewDash2'", DashLine.class);
        target.tvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // the null check also guards against unbinding twice.
        Approver4ApplicationDetailView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ctvAvatarNoIcon = null;
        target.ivAvatar = null;
        target.tvNameAndApplyState = null;
        target.tvTime = null;
        target.viewDash1 = null;
        target.viewDash2 = null;
        target.tvMore = null;
    }
}
