/*
 * Holds a mutable record of seven properties that implements java.io.Serializable, so Java object
 * serialization can write it.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MapBean(
        var id:Int,
        var coverUrl:String,
        var peopleNumber :Int,
        var jobNumber:Int,
        var mapName:String,
        var status:Int,
        var finishNumber:Int,
):Serializable
