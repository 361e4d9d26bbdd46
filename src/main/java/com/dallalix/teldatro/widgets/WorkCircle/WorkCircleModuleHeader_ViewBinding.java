/*
 * ButterKnife binding for WorkCircleModuleHeader. The constructor assigns the header's four view
 * fields by looking up required IDs in a source view, and unbind sets them back to null. The
 * header's ButterKnife.bind(this) call uses the header itself as the source.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class WorkCircleModuleHeader_ViewBinding implements Unbinder {

    private WorkCircleModuleHeader target;

    /**
     * Convenience form that searches the target's own view tree.
     */
    @UiThread
    public WorkCircleModuleHeader_ViewBinding(WorkCircleModuleHeader target) {
        this(target, target);
    }

    @UiThread
    public WorkCircleModuleHeader_ViewBinding(WorkCircleModuleHeader target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.handover_subitem_title, "field 'mTitle'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.handover_create_subitem_header, "field 'mHeader'", LinearLayout.class);
        target.mHeaderRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_subitem_header, "field 'mHeaderRead'", LinearLayout.class);
        target.mTitleRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_subitem_title, "field 'mTitleRead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkCircleModuleHeader target = this.target;
        // unbind may run only once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the header's references to its child views.
        target.mTitle = null;
        target.mHeader = null;
        target.mHeaderRead = null;
        target.mTitleRead = null;
    }
}
