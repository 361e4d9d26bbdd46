/*
 * Defines a callback that receives one SkuGoodInfo whose picture is to be shown.
 */
package com.teldatro.lib_robot.utils

import com.teldatro.model.robot.SkuGoodInfo

interface OnShowShelfPicListener {

	fun showPic(data: SkuGoodInfo)
}
