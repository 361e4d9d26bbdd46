/*
 * Marker event with no fields; posting an instance is the whole signal.
 */
package com.teldatro.lib_goods_train.event

class GoBackHomeEvent
