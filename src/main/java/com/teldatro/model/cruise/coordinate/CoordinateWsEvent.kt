/*
 * Wraps the text of one websocket message, which is null unless given.
 */
package com.teldatro.model.cruise.coordinate

class CoordinateWsEvent(
   var message : String? = null
)
