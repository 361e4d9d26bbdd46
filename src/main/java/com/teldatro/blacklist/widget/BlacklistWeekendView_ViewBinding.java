/*
 * Stores BlacklistWeekendView's RecyclerView, its numerical and average radio buttons and their
 * radio group from the source layout in the target's fields. unbind nulls the same four fields and
 * refuses a second call with IllegalStateException.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistWeekendView_ViewBinding implements Unbinder {
    private BlacklistWeekendView target;

    @UiThread
    public BlacklistWeekendView_ViewBinding(BlacklistWeekendView target, View source) {
        this.target = target;

        // Unlike the other three ids, this one carries the item_ prefix, yet it is still looked up
        // inside source and must exist there or binding fails.
        target.mWeekendRv = Utils.findRequiredViewAsType(source, R.id.item_blacklist_weekend_rv, "field 'mWeekendRv'", RecyclerView.class);
        target.mNumericalRb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_weekend_numerical_rb, "field 'mNumericalRb'", RadioButton.class);
        target.mAverageRb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_weekend_average_rb, "field 'mAverageRb'", RadioButton.class);
        target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.view_blacklist_weekend_select_rg, "field 'mSelectRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistWeekendView target = this.target;
        // The check relies on target being cleared just below, which makes the binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeekendRv = null;
        target.mNumericalRb = null;
        target.mAverageRb = null;
        target.mSelectRg = null;
    }
}
