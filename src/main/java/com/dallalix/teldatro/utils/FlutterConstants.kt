/*
 * Holds one fixed string used as the Flutter engine's id.
 */
package com.dallalix.teldatro.utils

object FlutterConstants {
    val TELDATRO_ENGINE_ID = "teldatro_engine"
}
