package com.oblaria.okhttplib.okhttp

/**
 * One request parameter: a form field (key, value) or a file (key, fileWrapper). Two parts are
 * equal when their keys are, so OkHttpRequestParams keeps one value per key.
 */
class Part {
    var key: String? = null
    var value: String? = null
    var fileWrapper: FileWrapper? = null

    constructor(key: String?, value: String?) {
        this.key = key
        this.value = value
    }

    constructor(key: String?, fileWrapper: FileWrapper?) {
        this.key = key
        this.fileWrapper = fileWrapper
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Part) return false
        return key == other.key
    }

    override fun hashCode(): Int = key?.hashCode() ?: 0

    override fun toString(): String = "$key=${fileWrapper?.fileName ?: value}"
}
