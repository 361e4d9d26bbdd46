/*
 * Finds the six views of a shop report item (title, author, content, date, views and cover) in a
 * source view by resource id, stores them in the target's fields, and sets them back to null on
 * unbind. Each lookup fails when the view is missing or has another type, and the quoted field
 * name marks which one failed.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ShopReportView_ViewBinding implements Unbinder {
    private ShopReportView target;

    public ShopReportView_ViewBinding(ShopReportView target) {
        // With no separate source the target itself is searched, so its own view tree must contain
        // all six ids.
        this(target, target);
    }

    public ShopReportView_ViewBinding(ShopReportView target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_title, "field 'mTitle'", TextView.class);
        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_author, "field 'mAuthor'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_content, "field 'mContent'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_date, "field 'mDate'", TextView.class);
        target.mViews = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_views, "field 'mViews'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.item_home_shop_paper_cover, "field 'mCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopReportView target = this.target;
        // A second unbind throws here, because the target reference is cleared on the next line
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mAuthor = null;
        target.mContent = null;
        target.mDate = null;
        target.mViews = null;
        target.mCover = null;
    }
}
