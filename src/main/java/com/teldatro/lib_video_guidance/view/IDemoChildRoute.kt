package com.teldatro.lib_video_guidance.view

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the demo login needs from the app: the country code picker (its result comes back to the
 * activity with request code 0). Registered with ARouter as a provider, as the app's other
 * child routes are.
 */
interface IDemoChildRoute : IProvider {
    fun goToCountryCode(activity: Activity, defindex: Int, defCountryCode: String?)
}
