/*
 * Handles type-0 rows. isForViewType claims them, the item_water_camera_txt layout is inflated for
 * them, and convert writes the row's value into that layout's TextView.
 */
package com.dallalix.teldatro.module.watercamera.adapter.delegate

import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.lib_utils.video.WaterCameraBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class TextDelegate : ItemViewDelegate<WaterCameraBean.DataBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_water_camera_txt
    }

    override fun isForViewType(item: WaterCameraBean.DataBean, position: Int): Boolean {
        return item.type == 0
    }

    override fun convert(holder: ViewHolder, dataBean: WaterCameraBean.DataBean, position: Int) {
        val textView = holder.getView<TextView>(R.id.item_water_camera_txt_tv)
        textView.text = dataBean.value

        val gravity = dataBean.gravity
        // A gravity of -1 leaves the TextView's current gravity as it is, whether it came from the
        // layout or from a row bound to this view earlier.
        if (gravity != -1) {
            textView.gravity = gravity
        }

    }
}
