/*
 * Connects the location search screen's fields to its views: the list, the state view, the locate
 * button and the pop-up anchor. Each view is looked up by id under a given root. unbind clears
 * those fields, and a second call throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class LocationSearchActivity_ViewBinding implements Unbinder {
    private LocationSearchActivity target;

    public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
        // With no root given, the lookup uses the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LocationSearchActivity_ViewBinding(LocationSearchActivity target, View source) {
        this.target = target;

        target.mAdrLv = Utils.findRequiredViewAsType(source, R.id.adr_lv, "field 'mAdrLv'", ListView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", StateView.class);
        target.mLocIb = Utils.findRequiredViewAsType(source, R.id.loc_ib, "field 'mLocIb'", ImageButton.class);
        // This view is only used to position the search pop-up, so its type is not checked.
        target.mPopView = Utils.findRequiredView(source, R.id.popmin_view, "field 'mPopView'");
    }

    @Override
    public void unbind() {
        LocationSearchActivity target = this.target;
        // A second unbind throws, because target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdrLv = null;
        target.mState = null;
        target.mLocIb = null;
        target.mPopView = null;
    }
}
