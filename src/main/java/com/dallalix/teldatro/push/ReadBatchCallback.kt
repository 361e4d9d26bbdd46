/*
 * Inherits all behaviour from StringHttpRequestCallback, overriding no response handling.
 */
package com.dallalix.teldatro.push

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class ReadBatchCallback : StringHttpRequestCallback() {
}
