/*
 * Supplies LeableShopActivity's @BindView fields: the pull-to-refresh scroll view, the grid inside
 * it, and the progress layout that shows content, empty or failure states. The constructor looks
 * up each id once. unbind nulls the fields and may run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.framework.widgets.ObservableScrollView;
import com.teldatro.widget.ProgressTypeLayout;

public class LeableShopActivity_ViewBinding implements Unbinder {
    private LeableShopActivity target;

    public LeableShopActivity_ViewBinding(LeableShopActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public LeableShopActivity_ViewBinding(LeableShopActivity target, View source) {
        this.target = target;

        // These ids match the @BindView annotations on the activity's fields. Each lookup throws
        // if the view is missing or of another class.
        target.mLiveListOsv = Utils.findRequiredViewAsType(source, R.id.leableshop_scrollview, "field 'mLiveListOsv'", ObservableScrollView.class);
        target.mLiveListGv = Utils.findRequiredViewAsType(source, R.id.leableshop_shop_gv, "field 'mLiveListGv'", NoneScrollGridView.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.leableshop_page_layout, "field 'mDataLayout'", ProgressTypeLayout.class);
    }

    @Override
    public void unbind() {
        LeableShopActivity temp = target;
        // A second unbind finds target null and throws.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mLiveListOsv = null;
        temp.mLiveListGv = null;
        temp.mDataLayout = null;
    }
}
