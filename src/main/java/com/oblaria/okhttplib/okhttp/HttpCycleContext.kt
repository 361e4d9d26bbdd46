package com.oblaria.okhttplib.okhttp

/**
 * What a screen (activity, fragment, popup, service) that sends requests implements: the key its
 * requests are registered under in HttpTaskHandler, so they can be dropped together when it goes.
 */
interface HttpCycleContext {
    fun getHttpTaskKey(): String?
}
