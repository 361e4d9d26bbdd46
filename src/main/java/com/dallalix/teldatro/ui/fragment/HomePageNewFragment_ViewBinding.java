/*
 * Looks up nine views of the home page layout by id and stores them in the matching fields of a
 * HomePageNewFragment, then clears them again in unbind. No click listeners are set, so binding
 * and unbinding touch only the fragment's fields.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.scwang.smart.refresh.header.TwoLevelHeader;

public class HomePageNewFragment_ViewBinding implements Unbinder {
    private HomePageNewFragment target;

    /**
     * Each lookup throws if its id is missing from source or its view has another type. A layout
     * change that drops one of these ids therefore fails when binding rather than on first use of
     * the field.
     */
    public HomePageNewFragment_ViewBinding(HomePageNewFragment target, View source) {
        this.target = target;

        target.llHead = Utils.findRequiredViewAsType(source, R.id.homev2_head, "field 'llHead'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.homev2_iv_setting, "field 'ivSetting'", ImageView.class);
        target.waterCamera = Utils.findRequiredViewAsType(source, R.id.homev2_water_camera, "field 'waterCamera'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.homev2_tv_title, "field 'tvTitle'", TextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.homev2_root, "field 'mRootLayout'", LinearLayout.class);
        target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.two_level_header, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
        target.rlSecondFloor = Utils.findRequiredViewAsType(source, R.id.iv_second_floor, "field 'rlSecondFloor'", RelativeLayout.class);
        target.ivSecondFloor = Utils.findRequiredViewAsType(source, R.id.iv_second_floor_image, "field 'ivSecondFloor'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views, so a second unbind throws "Bindings already
        // cleared." instead of passing silently.
        HomePageNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHead = null;
        target.recyclerView = null;
        target.ivSetting = null;
        target.waterCamera = null;
        target.tvTitle = null;
        target.mRootLayout = null;
        target.mTwoLevelHeader = null;
        target.rlSecondFloor = null;
        target.ivSecondFloor = null;
    }
}
