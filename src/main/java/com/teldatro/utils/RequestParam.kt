/*
 * Holds request parameters as string key/value pairs, with each typed put storing its value in
 * string form, and renders them as a query string. A separate filter returns a copy without empty
 * values and signature keys.
 */
package com.teldatro.utils

class RequestParam {
    private var mParams : MutableMap<String, String>? = null

    constructor() {
        mParams = HashMap()
    }

    constructor(params: Map<String, String>?) {
        mParams = if (params == null) HashMap() else HashMap(params)
    }

    /**
     * Replaces any earlier value for the same key; each typed overload below passes through here,
     * e.g. put("page", 2) stores "2".
     */
    fun put(key: String, value: String) {
        mParams!![key] = value
    }

    fun put(key: String, value: Int) {
        put(key, value.toString())
    }

    fun put(key: String, value: Boolean) {
        put(key, value.toString())
    }

    fun put(key: String, value: Char) {
        put(key, value.toString())
    }

    fun put(key: String, value: Double) {
        put(key, value.toString())
    }

    fun put(key: String, value: Float) {
        put(key, value.toString())
    }

    fun put(key: String, value: Long) {
        put(key, value.toString())
    }

    val isEmpty: Boolean
        get() = (mParams == null) || (mParams != null && mParams!!.isEmpty())

    /**
     * Appends "k=v&" for every entry in map iteration order, then deletes the last character: the
     * trailing "&", or the lone "?" when there are no entries, so an empty set yields "".
     */
    fun toParamString(): String {
        paraFilter(mParams)
        val params = StringBuilder()
        params.append("?")
        for (key in mParams!!.keys) {
            params.append(key).append("=").append(mParams!![key]).append("&")
        }
        params.deleteCharAt(params.length - 1)
        return params.toString()
    }

    fun get(): Map<String, String>? {
        return mParams
    }

    /**
     * 除去数组中的空值和签名参数
     *
     * @param sArray 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */
    fun paraFilter(sArray: Map<String, String?>?): MutableMap<String, String?> {
        // Builds a new map and leaves the input untouched; null or empty input gives an empty map.
        val result: MutableMap<String, String?> = java.util.HashMap()
        if (sArray == null || sArray.size <= 0) {
            return result
        }
        for (key in sArray.keys) {
            val value = sArray[key]
            // Drops null or empty values and the keys sign and sign_type in any letter case, e.g.
            // {a=1, SIGN=x, b=""} becomes {a=1}.
            if ((value == null) || value == "" || key.equals("sign", ignoreCase = true) || key.equals(
                    "sign_type",
                    ignoreCase = true
                )
            ) {
                continue
            }
            result[key] = value
        }
        return result
    }
}
