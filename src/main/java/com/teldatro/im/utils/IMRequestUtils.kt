package com.teldatro.im.utils

/**
 * Declares no members, so it holds no state or behaviour of its own.
 */
object IMRequestUtils {
}
