/*
 * Two callbacks, each given a position and the SceneryBean at it.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.model.cruise.shakes.SceneryBean

interface ICallBack {
    fun onItemClick(position: Int, data: SceneryBean)
    fun onSingleCheck(position: Int, data: SceneryBean)
}
