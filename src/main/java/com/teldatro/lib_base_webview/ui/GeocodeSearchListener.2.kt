package com.teldatro.lib_base_webview.ui

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

internal class GeocodeSearchListener(
    private val callback: (String?) -> Unit
) : GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Passes null when the result or its address is missing. Forward geocode results are ignored.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        val formatAddress = result?.regeocodeAddress?.formatAddress
        callback(formatAddress)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) = Unit
}
