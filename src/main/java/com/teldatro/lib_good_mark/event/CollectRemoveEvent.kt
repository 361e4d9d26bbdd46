/*
 * Carries a list position and the index of a selected goods entry.
 */
package com.teldatro.lib_good_mark.event

class CollectRemoveEvent(var position: Int, var goodsSelectPosition: Int)
