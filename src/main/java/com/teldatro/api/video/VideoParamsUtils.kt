/*
 * Collects request parameters by chained put calls; each put goes to the single inner Builder,
 * whose own map build returns, so later puts still change it.
 */
package com.teldatro.api.video

class VideoParamsUtils {
    inner class Builder {
        private val mParams: HashMap<String, String> = HashMap()

        init {
            mParams.clear()
        }

        fun put(key: String?, value: String?): Builder {
            (mParams as MutableMap<String?, String?>)[key] = value
            return this
        }

        /**
         * @return the collected params
         */
        fun build(): HashMap<String, String> {
            return mParams
        }
    }

    fun put(key: String?, value: String?): VideoParamsUtils {
        mBuilder.put(key, value)
        return this
    }

    fun build(): HashMap<String, String> {
        return mBuilder.build()
    }

    var mBuilder: Builder

    init {
        mBuilder = Builder()
    }
}
