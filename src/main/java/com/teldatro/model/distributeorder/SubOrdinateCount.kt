/*
 * Holds two mutable integer counts in a data class that compares by value.
 */
package com.teldatro.model.distributeorder

data class SubOrdinateCount(
        var oneLevelNum:Int,//一级下线数量
        var twoLevelNum:Int,//二级下线数量
)
