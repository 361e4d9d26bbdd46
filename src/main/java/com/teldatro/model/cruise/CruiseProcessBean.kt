/*
 * Pairs a list of SubscribeEntity groups with one Score.
 */
package com.teldatro.model.cruise

data class CruiseProcessBean(
    val groups:List<SubscribeEntity> ,
    val score:Score
)
