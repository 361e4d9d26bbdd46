package com.oblaria.cameraview.ffmpeg

import android.content.res.Resources
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.FieldPacker
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptC

/**
 * Reflected class of the rotateyuv script (RenderScript's generated form): the input image and
 * its size are set first, then a rotate kernel writes each output cell. The script itself is the
 * raw resource named rotateyuv.
 */
class ScriptC_rotateyuv @JvmOverloads constructor(rs: RenderScript?, resources: Resources? = rs!!.applicationContext.resources,
                                 id: Int = rs!!.applicationContext.resources.getIdentifier(__rs_resource_name, "raw", rs.applicationContext.packageName)) :
    ScriptC(rs, resources, id) {
    private val __ALLOCATION: Element = Element.ALLOCATION(rs)
    private val __I32: Element = Element.I32(rs)
    private val __U8_4: Element = Element.U8_4(rs)
    private var __rs_fp_I32: FieldPacker? = null

    var mExportVar_inWidth = 0
        private set
    var mExportVar_inHeight = 0
        private set
    var mExportVar_inImage: Allocation? = null
        private set

    @Synchronized
    fun set_inWidth(v: Int) {
        setVar(mExportVarIdx_inWidth, packI32(v))
        mExportVar_inWidth = v
    }

    @Synchronized
    fun set_inHeight(v: Int) {
        setVar(mExportVarIdx_inHeight, packI32(v))
        mExportVar_inHeight = v
    }

    @Synchronized
    fun set_inImage(v: Allocation?) {
        setVar(mExportVarIdx_inImage, v)
        mExportVar_inImage = v
    }

    private fun packI32(v: Int): FieldPacker {
        val fp = __rs_fp_I32?.also { it.reset() } ?: FieldPacker(4).also { __rs_fp_I32 = it }
        fp.addI32(v)
        return fp
    }

    fun forEach_rotate_90_clockwise(ain: Allocation?, aout: Allocation?) {
        checkU8_4(ain, aout)
        forEach(mExportForEachIdx_rotate_90_clockwise, ain, aout, null)
    }

    fun forEach_rotate_270_clockwise(ain: Allocation?, aout: Allocation?) {
        checkU8_4(ain, aout)
        forEach(mExportForEachIdx_rotate_270_clockwise, ain, aout, null)
    }

    private fun checkU8_4(ain: Allocation?, aout: Allocation?) {
        if (!ain!!.type.element.isCompatible(__U8_4) || !aout!!.type.element.isCompatible(__U8_4)) {
            throw RSRuntimeException("Type mismatch with U8_4!")
        }
    }

    companion object {
        private const val __rs_resource_name = "rotateyuv"
        private const val mExportVarIdx_inImage = 0
        private const val mExportVarIdx_inWidth = 1
        private const val mExportVarIdx_inHeight = 2
        private const val mExportForEachIdx_rotate_90_clockwise = 1
        private const val mExportForEachIdx_rotate_270_clockwise = 2
    }
}
