/*
 * Displays WaterCameraBean.DataBean rows through two registered delegates. The library sends each
 * row to TextDelegate when its type is 0 and to TimeDelegate when its type is 1, so a row of any
 * other type matches neither.
 */
package com.dallalix.teldatro.module.watercamera.adapter

import android.content.Context
import com.dallalix.teldatro.module.watercamera.adapter.delegate.TextDelegate
import com.dallalix.teldatro.module.watercamera.adapter.delegate.TimeDelegate
import com.teldatro.lib_utils.video.WaterCameraBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class ShowPhotoAdapter(context: Context?, datas: List<WaterCameraBean.DataBean>?) : MultiItemTypeAdapter<WaterCameraBean.DataBean>(context, datas) {

    init {
        addItemViewDelegate(TextDelegate())
        addItemViewDelegate(TimeDelegate())
    }
}
