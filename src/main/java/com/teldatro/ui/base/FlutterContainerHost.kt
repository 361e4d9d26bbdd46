/*
 * Implemented by hosts that receive a result map, possibly null, when a Flutter container
 * finishes.
 */
package com.teldatro.ui.base

interface FlutterContainerHost {
    fun onFlutterContainerFinished(result: Map<String, Any?>?)
}
