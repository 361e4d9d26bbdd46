/*
 * Lists the HTTP verbs a request can be sent with.
 */
package com.oblaria.okhttplib.okhttp

/**
 * Request type
 */
enum class OkHttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH
}
