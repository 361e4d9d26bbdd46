/*
 * Gives the EnvironmentProvider interface one fixed flavor string on every call.
 */
package com.dallalix.teldatro.utils

import com.teldatro.lib_robot.utils.EnvironmentProvider

class AppEnvironmentProvider : EnvironmentProvider {

    override fun getFlavor(): String {
        return "a_teldatroCommon"
    }
}
