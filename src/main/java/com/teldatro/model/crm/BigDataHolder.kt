package com.teldatro.model.crm

/** Holds one object at a time; reading it clears the slot. */
class BigDataHolder private constructor() {
    private var data: Any? = null

    /**
     * Replaces any unread object, so only the latest one set is ever returned.
     */
    fun setData(data: Any?) {
        this.data = data
    }

    /**
     * After one read, later calls return null until setData runs again.
     */
    fun getData(): Any? {
        val d = data
        data = null
        return d
    }

    companion object {
        private val instance = BigDataHolder()

        fun getInstance(): BigDataHolder {
            return instance
        }
    }
}
