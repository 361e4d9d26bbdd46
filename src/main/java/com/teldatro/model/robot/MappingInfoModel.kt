/*
 * Pairs a nullable task info with an optional robot status code.
 */
package com.teldatro.model.robot

data class MappingInfoModel(val taskInfo:TaskInfo?,val robotStatus:Int? = null)
