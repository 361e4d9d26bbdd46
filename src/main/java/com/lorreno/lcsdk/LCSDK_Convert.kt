/*
 * Wraps one native MediaConvert object per instance: the handle is made at construction and passed
 * to every start, stop and listener call.
 */
package com.lorreno.lcsdk

import com.lorreno.common.convert.MediaConvert

class LCSDK_Convert() {
    /**
     * Fixed for the instance's life, so every call on this instance targets the same native
     * object.
     */
    private val mHandle: Long = MediaConvert.createObject()

    /**
     *
     * @param srcFile String
     * @param dstFile String
     * @param convertType Int 转换处理类型
     * @return Int
     */
    fun startConvert(
        srcFile: String?,
        dstFile: String?,
        convertType: Int): Int {
        return MediaConvert.startConvert(srcFile, dstFile,  convertType, mHandle)
    }

    fun stopConvert(): Int {
        return MediaConvert.stopConvert(mHandle)
    }

    fun setListener(listener: LCSDK_ConvertListener?) {
        MediaConvert.setListener(listener, mHandle)
    }

    /**
     * The native object is released only when the garbage collector finalizes this instance, not
     * when stopConvert is called.
     */
    protected fun finalize() {
        MediaConvert.destroyObject(mHandle)
    }
}
