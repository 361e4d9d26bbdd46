/*
 * Fills each row of a device list with the device name, an offline badge and a thumbnail image.
 * The CommonAdapter base class inflates the given layout and calls convert once per position with
 * that position's device.
 */
package com.teldatro.lib_store_home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.teldatro.lib_store_home.R;
import com.teldatro.model.ungroup.Device;
import com.teldatro.utils.glide.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 视频监控
 */
public class ShopVideoAdapter extends CommonAdapter<Device> {
    public ShopVideoAdapter(Context context, int layoutId, List<Device> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Device bean, int position) {
        // A null device leaves the recycled row showing whatever an earlier device set.
        if (bean != null) {
            // Both branches set visibility so that a recycled row never keeps a name view hidden
            // or shown from its previous device.
            if(!TextUtils.isEmpty(bean.getName())){
                holder.setVisible(R.id.store_home_item_tv_name, true);
                holder.setText(R.id.store_home_item_tv_name, bean.getName());
            }else {
                holder.setVisible(R.id.store_home_item_tv_name, false);
            }
            // Only status 0 shows the offline badge; every other status value hides it.
            if(bean.getStatus() == 0){
                holder.setVisible(R.id.store_home_item_device_offline, true);
            }else {
                holder.setVisible(R.id.store_home_item_device_offline, false);
            }

            //设置图片
            ImageView imageView = holder.getView(R.id.item_pic);
            // Without a thumbnail URL the placeholder is set directly, so the row never keeps
            // another device's picture; with a URL, GlideUtils gets the same drawable to use
            // alongside the load.
            if (!TextUtils.isEmpty(bean.getThumbUrl()))
                GlideUtils.create(mContext, bean.getThumbUrl(),
                        R.drawable.mdzy_zwf, imageView);
            else
                imageView.setImageResource(R.drawable.mdzy_zwf);

        }
    }
}
