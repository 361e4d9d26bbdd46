/*
 * Long-press handler for the play icon of a video cell. It behaves exactly like the photo
 * long-press handler, calling config.showMorePicDialog with the same row and picture arguments,
 * and consumes the event only when CommonUtils.isFastRepeatClick(600) lets it through.
 */
package com.teldatro.lib_patrol_shop.configs

import android.view.View
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CommonUtils

/**
 * 视频播放长按监听器
 */
class CruisePhotoPlayLongClickListener(
    private val config: CruiseDetailNewConfig,
    private val itemPosition: Int,
    private val picIndex: Int,
    private val data: CruiseShopDBviewListObj,
    private val binding: ItemCruiseShopSimpleBinding
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (!CommonUtils.isFastRepeatClick(600)) {
            config.showMorePicDialog(itemPosition, picIndex, data, binding)
            return true
        }
        return false
    }
}
