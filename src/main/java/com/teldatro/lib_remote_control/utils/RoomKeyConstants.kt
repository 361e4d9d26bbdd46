/*
 * Room key that push events receive as their JSON "key" field.
 */
package com.teldatro.lib_remote_control.utils

object RoomKeyConstants {
    const val KEY_ROOM_ID = "zhanting"
}
