/*
 * Event carrying a single mutable flag, isNext, for its receivers.
 */
package com.teldatro.lib_goods_train.event

data class TrainNextEvent(
    var isNext : Boolean
)
