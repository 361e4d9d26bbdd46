/*
 * Adapts AMap's geocode listener to a lambda that receives the formatted address of a
 * reverse-geocode result; forward geocode results are ignored.
 */
package com.teldatro.lib_base_webview.ui

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

class GeocodeSearchListener(
    private val callback: (address: String?) -> Unit
) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // rCode is not checked, so a failed search passes null or whatever address the result
        // holds.
        callback.invoke(result?.regeocodeAddress?.formatAddress)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, i: Int) { /* 无需实现 */ }
}
