/*
 * Enumerates the pages of the device configuration flow.
 */
package com.teldatro.lib_graffiti.manager

enum class ConfigPage {
    SCAN_PAGE,
    CONNECTING_PAGE,
    WIFI_CONFIG_PAGE,
    SUCCESS_PAGE,
}
