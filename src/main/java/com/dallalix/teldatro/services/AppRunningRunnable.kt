package com.dallalix.teldatro.services

/**
 * A Runnable whose run body is empty, so running it has no effect.
 */
internal class AppRunningRunnable : Runnable {
    override fun run() {
    }
}
