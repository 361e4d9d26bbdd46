/*
 * A named path built from a list of points, offered as a selectable item whose chosen flag flips
 * on each toggle call.
 */
package com.teldatro.model.robot

 data class DepPathListInfo(
   var depId: Int? = 0,
   var mapVersion: String? = "",
   var name: String? = "",
   var pathId: Int? = 0,
   var pointList: MutableList<PathPointInfo>? = ArrayList(),
   var appIsChoose:Boolean=false
) : RobotCommonChoose {

    /**
     * A null name is returned as empty text.
     */
    override fun getItemName():String{
        return name ?: ""
    }

    override fun getState():Boolean{
        return appIsChoose
    }

    override fun changeChooseState(){
        appIsChoose = !appIsChoose
    }
}
