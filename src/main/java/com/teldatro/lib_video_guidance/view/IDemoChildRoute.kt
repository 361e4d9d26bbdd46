package com.teldatro.lib_video_guidance.view

import android.app.Activity

/**
 * What the demo login needs from the app: the country code picker (its result comes back to the
 * activity with request code 0).
 */
interface IDemoChildRoute {
    fun goToCountryCode(activity: Activity, defindex: Int, defCountryCode: String?)
}
