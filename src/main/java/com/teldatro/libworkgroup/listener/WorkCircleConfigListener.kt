package com.teldatro.libworkgroup.listener

/**
 * @Title: WorkCircleConfigListener
 * @Package com.teldatro.libworkgroup.listener
 * @Description: 工作圈配置信息
 */
interface WorkCircleConfigListener {

    /**
     * Tells whether the work circle may be opened; no arguments are passed.
     */
    fun canOpen() : Boolean
}
