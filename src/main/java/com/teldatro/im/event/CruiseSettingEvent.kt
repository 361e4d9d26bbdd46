/*
 * Mutable holder whose single optional thubnail string stays null until assigned.
 */
package com.teldatro.im.event

class CruiseSettingEvent {
    var thubnail: String? = null
}
