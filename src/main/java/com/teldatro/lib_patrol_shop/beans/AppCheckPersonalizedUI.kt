/*
 * Holds nullable display toggles; only floatVideo takes part in equals, hashCode and copy.
 */
package com.teldatro.lib_patrol_shop.beans

data class AppCheckPersonalizedUI(
    var floatVideo: Boolean? = false
) {
    var toggleCatAuto: Boolean? = true
    var simpleMode: Boolean? = false
    var fixedSearch: Boolean? = false
}
