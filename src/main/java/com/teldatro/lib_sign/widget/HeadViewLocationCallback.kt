/*
 * Copies a located position into an ApplicationContentHeadView; a null location leaves its address
 * and location data unchanged.
 */
package com.teldatro.lib_sign.widget

import com.teldatro.model.ungroup.DefLocation

/**
 * 定位回调
 */
class HeadViewLocationCallback(val headView: ApplicationContentHeadView) :
    ApplicationContentHeadView.CallBack {

    override fun getLocation(location: DefLocation?) {
        if(location!=null){
            headView.outAddress = location.address
            // Positions 0, 1 and 2 receive the address, longitude and latitude as text and must
            // already exist.
            headView.locationInfos.apply {
                set(0,location.address)
                set(1,location.longitude.toString())
                set(2,location.latitude.toString())
            }
        }

    }

}
