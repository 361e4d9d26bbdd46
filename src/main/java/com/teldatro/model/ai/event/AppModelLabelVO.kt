/*
 * Holds one label record tied to an application and a model, with every text field nullable and
 * defaulting to null.
 */
package com.teldatro.model.ai.event

/**
 * Only the timer list can be reassigned after construction, and it starts as an empty mutable
 * list.
 */
data class AppModelLabelVO(
        val id:String? =null,
        val applicationId:String? =null, //应用ID
        val labelId:String? =null, //事件ID
        val modelIdentifier:String? =null, //模型ID
        val labelName:String? =null,
        val labelNickname : String? =null,
        val definedAlerm : String? =null,
        val alarmStatus :String? =null,
        val warningConf :String? =null,
        val serveId :String? = null,
        var modellabelTimerList: MutableList<ModellabelTimer> = mutableListOf()
)
