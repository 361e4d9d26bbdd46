package com.dallalix.teldatro.event

/**
 * Holds a non-null String, json; nothing here parses or validates it.
 */
class SimpleHomeWebViewEvent(var json: String)
