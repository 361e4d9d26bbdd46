/*
 * Wraps a nullable list of Data entries; outside code cannot reassign it.
 */
package com.teldatro.model.customermanager

class AreaModel {
    var data: MutableList<Data>? = null
        private set
}
