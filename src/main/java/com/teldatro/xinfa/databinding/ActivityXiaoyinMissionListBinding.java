/*
 * Wraps the mission-list layout and exposes its eleven child views (six text views, two images, a
 * container, a tab layout and a pager) as final fields. inflate creates the layout and passes its
 * root to bind. bind finds each required child by id in a fixed order, then calls the private
 * constructor. A missing child stops binding with a NullPointerException naming its id, so a built
 * instance never has a null field.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.widget.NoScrollViewPager;
import com.teldatro.xinfa.R;

public final class ActivityXiaoyinMissionListBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast there to LinearLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPoint;

    /**
     * Declared as LinearLayout here, while the device-list binding types its ll_layout view as
     * RelativeLayout; each binding follows its own layout, so the two fields are not
     * interchangeable.
     */
    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final CommonTabLayout tabLayoutType;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShopAddress;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final NoScrollViewPager viewPagerList;

    /**
     * Only bind calls this, after all eleven lookups succeed; the six TextView parameters sit side
     * by side, so swapping two would still compile but bind each field to the wrong view.
     */
    private ActivityXiaoyinMissionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                              @NonNull ImageView ivPoint, @NonNull LinearLayout llLayout, @NonNull CommonTabLayout tabLayoutType,
                                              @NonNull TextView tvDeviceName, @NonNull TextView tvMac, @NonNull TextView tvSave,
                                              @NonNull TextView tvShopAddress, @NonNull TextView tvStatus, @NonNull TextView tvVersion,
                                              @NonNull NoScrollViewPager viewPagerList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPoint = ivPoint;
        this.llLayout = llLayout;
        this.tabLayoutType = tabLayoutType;
        this.tvDeviceName = tvDeviceName;
        this.tvMac = tvMac;
        this.tvSave = tvSave;
        this.tvShopAddress = tvShopAddress;
        this.tvStatus = tvStatus;
        this.tvVersion = tvVersion;
        this.viewPagerList = viewPagerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXiaoyinMissionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is unattached and gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiaoyinMissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent; parent is still used to build the root's layout params, and the add happens only
        // below when requested.
        View root = inflater.inflate(R.layout.activity_xiaoyin_mission_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiaoyinMissionListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break leaves id pointing at the absent
            // view; findChildViewById searches the root's descendants and returns null when none
            // has the id.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout_type;
            CommonTabLayout tabLayoutType = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutType == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_shop_address;
            TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShopAddress == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.view_pager_list;
            NoScrollViewPager viewPagerList = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerList == null) {
                break missingId;
            }

            return new ActivityXiaoyinMissionListBinding((LinearLayout) rootView, ivBack, ivPoint, llLayout,
                    tabLayoutType, tvDeviceName, tvMac, tvSave, tvShopAddress, tvStatus, tvVersion, viewPagerList);
        }
        // For example, if every view up to tv_status is found but tv_version is not, id holds
        // R.id.tv_version, the message ends with a resource name ending in id/tv_version, and
        // view_pager_list is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
