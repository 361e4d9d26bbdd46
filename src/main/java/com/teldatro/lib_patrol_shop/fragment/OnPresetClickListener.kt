/*
 * Declares a callback for taps on a preset, giving its position and its possibly null data.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.model.ungroup.PresettingInfo

interface OnPresetClickListener {
    fun onPresetClick(presetPos: Int, data: PresettingInfo?)
}
