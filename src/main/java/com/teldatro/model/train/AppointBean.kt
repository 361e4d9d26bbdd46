/*
 * Serializable, mutable holder pairing a show name with a thumbnail URL string.
 */
package com.teldatro.model.train

import java.io.Serializable

data class AppointBean(var showName:String,
                            var thumbUrl : String):Serializable
