/*
 * Sends a Flutter page's close request to the nearest FlutterContainerHost, trying the parent
 * fragment and then the activity, and otherwise uses FlutterBoost's default closing.
 */
package com.teldatro.ui.base

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class WCommonFlutterFragment : FlutterBoostFragment() {
    override fun finishContainer(result: MutableMap<String, Any>?) {
        (parentFragment as? FlutterContainerHost)?.onFlutterContainerFinished(result)
            ?: (activity as? FlutterContainerHost)?.onFlutterContainerFinished(result)
            ?: super.finishContainer(result)
    }
}
