/*
 * Binds the tab layout and the start and end date pickers inside StartEndDateView to its fields.
 * unbind nulls them again and allows only one call.
 */
package com.teldatro.libalarm.widget;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.libalarm.R;

public class StartEndDateView_ViewBinding implements Unbinder {
    private StartEndDateView target;

    public StartEndDateView_ViewBinding(StartEndDateView target) {
        // The view is its own search root, so its child layout must already be inflated into it
        // before this runs, or the required lookups throw.
        this(target, target);
    }

    public StartEndDateView_ViewBinding(StartEndDateView target, View source) {
        this.target = target;

        target.mTabLayout =
                Utils.findRequiredViewAsType(source, R.id.layout_date_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mDateStart =
                Utils.findRequiredViewAsType(source, R.id.layout_date_start, "field 'mDateStart'", DatePicker.class);
        target.mDateEnd =
                Utils.findRequiredViewAsType(source, R.id.layout_date_end, "field 'mDateEnd'", DatePicker.class);
    }

    @Override
    public void unbind() {
        StartEndDateView target = this.target;
        // Throws if the bindings were already cleared, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mDateStart = null;
        target.mDateEnd = null;
    }
}
