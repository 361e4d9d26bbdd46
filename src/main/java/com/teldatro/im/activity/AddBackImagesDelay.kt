/*
 * Suspends the calling coroutine for half a second, nothing more.
 */
package com.teldatro.im.activity

import kotlinx.coroutines.delay

private suspend fun CustomerGptActivity.addBackImagesDelay() {
    delay(500)
}
