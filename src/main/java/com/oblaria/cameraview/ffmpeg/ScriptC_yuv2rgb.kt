/*
 * Wraps the RenderScript kernel loaded from the raw resource named yuv2rgb. The setters pack the
 * frame width, height and YUV input allocation into the script's exported globals, and
 * forEach_YUV2RGB then runs the kernel over an RGBA output allocation. The globals must be set
 * before the kernel runs, since the kernel takes no input allocation and reads its source only
 * through gYUV.
 */
package com.oblaria.cameraview.ffmpeg

import android.content.res.Resources
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.FieldPacker
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.Script
import android.renderscript.ScriptC

/**
 * Both defaults dereference rs with !!, so a null RenderScript throws. The resource id is looked
 * up by name in the app's own package.
 */
class ScriptC_yuv2rgb @JvmOverloads constructor(rs: RenderScript?, resources: Resources? = rs!!.applicationContext.resources,
                               id: Int = rs!!.applicationContext.resources.getIdentifier(__rs_resource_name, "raw", rs.applicationContext.packageName)) :
    ScriptC(rs, resources, id) {
    val __ALLOCATION: Element
    val __U32: Element
    var __rs_fp_ALLOCATION: FieldPacker? = null
        private set
    var __rs_fp_U32: FieldPacker? = null
    val __U8_4: Element

    /**
     * Only set_gW, set_gH and set_gYUV push values into the script through setVar. Assigning these fields
     * directly changes only the Kotlin copy.
     */
    var mExportVar_gH: Long = 0
    var mExportVar_gW: Long = 0
    var mExportVar_gYUV: Allocation?        = null

    @Synchronized
    fun set_gW(`val`: Long) {
        // set_gW and set_gH share one 4-byte packer that holds a single U32, and reset empties it
        // for reuse. @Synchronized locks both setters on this object, so they cannot pack into it
        // at the same time.
        if (__rs_fp_U32 != null) {
            __rs_fp_U32?.reset()
        } else {
            __rs_fp_U32 = FieldPacker(4)
        }
        __rs_fp_U32!!.addU32(`val`)
        setVar(mExportVarIdx_gW, __rs_fp_U32)
        mExportVar_gW = `val`
    }

    fun getFieldID_gW(): Script.FieldID {
        val f = createFieldID(mExportVarIdx_gW, null)
        return f
    }

    @Synchronized
    fun set_gH(`val`: Long) {
        if (__rs_fp_U32 != null) {
            __rs_fp_U32?.reset()
        } else {
            __rs_fp_U32 = FieldPacker(4)
        }
        __rs_fp_U32!!.addU32(`val`)
        setVar(mExportVarIdx_gH, __rs_fp_U32)
        mExportVar_gH = `val`
    }

    fun getFieldID_gH(): Script.FieldID {
        val f = createFieldID(mExportVarIdx_gH, null)
        return f
    }

    @Synchronized
    fun set_gYUV(`val`: Allocation?) {
        setVar(mExportVarIdx_gYUV, `val`)
        mExportVar_gYUV = `val`
    }

    fun getFieldID_gYUV(): Script.FieldID {
        val f = createFieldID(mExportVarIdx_gYUV, null)
        return f
    }

    fun getKernelID_YUV2RGB(): Script.KernelID {
        val k = createKernelID(mExportForEachIdx_YUV2RGB, 58, null, null)
        return k
    }

    fun forEach_YUV2RGB(aout: Allocation?) {
        val ein: Allocation? = null

        // A null aout throws from !!, and an output whose element is not U8_4 is rejected before
        // the kernel runs.
        if (!aout!!.type.element.isCompatible(__U8_4)) {
            throw RSRuntimeException("Type mismatch with U8_4!")
        }

        forEach(mExportForEachIdx_YUV2RGB, ein, aout, null)
    }

    companion object {
        private const val __rs_resource_name = "yuv2rgb"
        /**
         * Variable indices and the forEach index are separate slots in the script, which is why gW
         * and YUV2RGB can both use 1.
         */
        private const val mExportVarIdx_gYUV      = 0
        private const val mExportForEachIdx_YUV2RGB = 1
        private const val mExportVarIdx_gW        = 1
        private const val mExportVarIdx_gH        = 2
    }

    init {

        __ALLOCATION = Element.ALLOCATION(rs)
        __U32 = Element.U32(rs)
        __U8_4 = Element.U8_4(rs)
    }
}
