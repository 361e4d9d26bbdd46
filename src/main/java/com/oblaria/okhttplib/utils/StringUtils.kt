package com.oblaria.okhttplib.utils

import com.oblaria.okhttplib.okhttp.platform.Stat

object StringUtils {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean {
        return str == null || str.trim().isEmpty()
    }

    /**
     * A reply is ok when its result is "ok" (any case) and isError is not true. desc is the
     * reply's text; it does not decide the outcome.
     */
    @JvmStatic
    fun isResultOk(result: String?, isError: Boolean?, desc: String?): Boolean {
        return !isEmpty(result) && result.equals("ok", ignoreCase = true) && isError != true
    }

    /**
     * A platform reply is successful when its stat is present with code 0.
     */
    @JvmStatic
    fun isResultSuccess(stat: Stat?): Boolean {
        return stat != null && stat.code == 0
    }
}
