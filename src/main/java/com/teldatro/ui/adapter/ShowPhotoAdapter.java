/*
 * Lists WaterCameraBean.DataBean entries in a RecyclerView, registering TextDelegate as the one
 * item delegate in the constructor, so each row's layout and binding come from it.
 */
package com.teldatro.ui.adapter;

import android.content.Context;

import com.teldatro.lib_utils.video.WaterCameraBean;
import com.teldatro.ui.adapter.recyclerview.delegate.TextDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ShowPhotoAdapter extends MultiItemTypeAdapter<WaterCameraBean.DataBean> {


    public ShowPhotoAdapter(Context context, List<WaterCameraBean.DataBean> datas) {
        super(context, datas);
        addItemViewDelegate(new TextDelegate());
    }
}
