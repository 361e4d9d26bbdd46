/*
 * Binds text rows of a camera watermark list through the com.zhy adapter library's delegate
 * interface, not this package's own ItemViewDelegate. It accepts only items of type 0, puts their
 * value into one TextView, and applies the item's gravity unless that gravity is -1.
 */
package com.teldatro.ui.adapter.recyclerview.delegate;

import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.video.WaterCameraBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TextDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<WaterCameraBean.DataBean> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_water_camera_txt;
    }

    @Override
    public boolean isForViewType(WaterCameraBean.DataBean item, int position) {
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, WaterCameraBean.DataBean currentData, int position) {
        TextView tv = holder.getView(R.id.item_water_camera_txt_tv);
        tv.setText(currentData.getValue());

        // -1 means the item sets no gravity, so the layout's own gravity stays.
        if (currentData.getGravity() != -1) {
            tv.setGravity(currentData.getGravity());
        }

    }
}
