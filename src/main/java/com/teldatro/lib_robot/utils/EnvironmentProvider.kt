/*
 * Supplies a flavor string, which LibraryRepository reads through getFlavor.
 */
package com.teldatro.lib_robot.utils

interface EnvironmentProvider {
    fun getFlavor(): String
}
