/*
 * Long-pressing a grid photo calls config.showMorePicDialog with the row position, picture index,
 * row data and row binding. It returns true only when CommonUtils.isFastRepeatClick(600) does not
 * reject the press; otherwise it returns false and leaves the event unconsumed.
 */
package com.teldatro.lib_patrol_shop.configs

import android.view.View
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CommonUtils

/**
 * 照片长按监听器
 */
class CruisePhotoLongClickListener(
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
