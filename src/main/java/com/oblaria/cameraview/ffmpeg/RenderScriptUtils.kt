/*
 * Converts camera YUV frames to ARGB bitmaps and rotates bitmaps by 90 or 270 degrees using
 * RenderScript, through one process-wide instance built from the application context. The
 * RenderScript context and the YUV-to-RGB intrinsic are created in the constructor, but the
 * rotation script exists only after initRotateScript. Input and output allocations are cached and
 * rebuilt only when the frame byte length, the output size or the bitmap size changes, so repeated
 * frames of one size reuse memory. resetRenderScript drops those caches without freeing them.
 * clearRenderScript frees every native object, after which this instance has no RenderScript
 * context.
 */
package com.oblaria.cameraview.ffmpeg

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

import kotlin.jvm.JvmStatic

/**
 * RenderScript 工具类
 */
class RenderScriptUtils private constructor(context: Context)
{
    companion object {

        @JvmStatic
        @Volatile
        private var mRenderScriptUtils : RenderScriptUtils? = null

        @JvmStatic
        fun getInstance(context: Context): RenderScriptUtils? {
            // The lock is taken on every call, not only on first creation, so concurrent first
            // calls still build a single instance. Only the application context reaches the
            // constructor.
            synchronized(RenderScriptUtils::class.java) {
                if (mRenderScriptUtils == null) {
                    mRenderScriptUtils = RenderScriptUtils(context.applicationContext)
                }
            }
            return mRenderScriptUtils
        }
    }

    private var renderScript: RenderScript? = null
    private var inAllocation: Allocation? = null
    /**
     * Holds the byte length of the last YUV input. Together with inAllocation, it decides whether
     * getYuvAllocationIn can reuse the input allocation.
     */
    private var preYuvInLength: Long = 0
    private var outAllocation: Allocation?  = null
    private var preW = 0
    private var preH = 0
    /**
     * These store the last rotate source size swapped, with its width in preRotateHeight.
     * getFromRotateAllocation compares them the same swapped way, so its reuse check stays
     * consistent.
     */
    private var preRotateWidth = 0
    private var preRotateHeight = 0
    private var fromRotateAllocation: Allocation? = null
    private var toRotateAllocation: Allocation?   = null
    private var rotateScript: ScriptC_rotateyuv?  = null
    private var yuvToRgbIntrinsic: ScriptIntrinsicYuvToRGB? = null

    init {
        initRenderScript(context)
    }

    private fun initRenderScript(context: Context) {
        //创建相关对象
        renderScript = RenderScript.create(context)
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript , Element.U8_4(renderScript))
    }

    fun initRotateScript() {
        rotateScript = ScriptC_rotateyuv(renderScript)
    }

    fun resetRenderScript() {
        preW = 0
        preH = 0
        preRotateWidth = 0
        preRotateHeight = 0
        preYuvInLength = 0
        // References are only dropped here, not destroyed, so the next conversion or rotation
        // builds fresh allocations sized from its input.
        inAllocation = null
        outAllocation = null
        fromRotateAllocation = null
        toRotateAllocation = null
    }

    fun clearRenderScript() {
        preW = 0
        preH = 0
        preRotateWidth = 0
        preRotateHeight = 0
        preYuvInLength = 0
        inAllocation?.destroy()
        outAllocation?.destroy()
        fromRotateAllocation?.destroy()
        toRotateAllocation?.destroy()
        yuvToRgbIntrinsic?.destroy()
        rotateScript?.destroy()
        renderScript?.destroy()
        inAllocation = null
        outAllocation = null
        fromRotateAllocation = null
        toRotateAllocation = null
        yuvToRgbIntrinsic = null
        rotateScript = null
        renderScript = null
    }

    /**
     * create Allocation
     * @param yuvByteArray    yuv 数据
     * @param bmp    Bitmap
     * @param width  图片宽度
     * @param height 图片高度
     * @return return Bitmap
     */
    fun NV21ToRGB(yuvByteArray: ByteArray, bmp: Bitmap?, width: Int, height: Int): Bitmap? {
        // When a bitmap is given it is filled in place, and copyTo needs it to be width by height
        // in ARGB_8888. On any exception the stack trace is printed and bmp is returned, which may
        // be null or left unfilled.
        var outBitmap = bmp
        try {
            // For a 640x480 NV21 frame the array is 640*480*3/2 = 460800 bytes, which becomes a
            // one-dimensional U8 input allocation of that length.
            val yuvTypeIn: Allocation? = getYuvAllocationIn(yuvByteArray)
            val yuvTypeOut: Allocation? = getAllocationOut(width,height)
            //yuvTypeIn 中填充数据
            yuvTypeIn?.copyFrom(yuvByteArray)
            //yuv 数据传入
            yuvToRgbIntrinsic?.setInput(yuvTypeIn)
            //开始转换
            yuvToRgbIntrinsic?.forEach(yuvTypeOut)
            //从yuvTypeOut 获取转换后的数据
            if (outBitmap == null) {
                outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            yuvTypeOut?.copyTo(outBitmap)
            return outBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outBitmap
    }

    fun NV12ToRGB(yuv: ByteArray, width: Int, height: Int): Bitmap {
        // Shares the cached input allocation with NV21ToRGB, but builds and destroys its own
        // ScriptC_yuv2rgb and always returns a new bitmap.
        val allocationYuv = getYuvAllocationIn(yuv)
        val allocationRgb = getAllocationOut(width, height) // one RGBA value per pixel
        val scriptC: ScriptC_yuv2rgb = ScriptC_yuv2rgb(renderScript)

        allocationYuv?.copyFrom(yuv)

        scriptC.set_gW(width.toLong())
        scriptC.set_gH(height.toLong())
        scriptC.set_gYUV(allocationYuv)
        scriptC.forEach_YUV2RGB(allocationRgb)

        val bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        allocationRgb?.copyTo(bmpout)

        allocationYuv?.destroy()
        // The input allocation was destroyed just above. Nulling the cache forces
        // getYuvAllocationIn to allocate a new one next time rather than hand back a destroyed
        // object.
        inAllocation = null
        scriptC.destroy()

        return bmpout
    }

    private fun getYuvAllocationIn(yuvByteArray: ByteArray): Allocation? {
        if (inAllocation == null || yuvByteArray.size.toLong() != preYuvInLength) {
            preYuvInLength = yuvByteArray.size.toLong()
            //Type.Builder yuvIn 中申请开辟内存空间。对应yuv 那个 in
            val yuvTypeIn = Type.Builder(renderScript, Element.U8(renderScript)).setX(yuvByteArray.size)
            inAllocation = Allocation.createTyped(
                renderScript, yuvTypeIn.create(),
                Allocation.USAGE_SCRIPT
            )// yuv中的y分量值个数width*height + yuv中的UV 分量的值：width * height /2
        }
        return inAllocation
    }

    private fun getAllocationOut(preW: Int, preH: Int): Allocation? {
        // The parameters shadow the fields, so this.preW and this.preH are the cached size. For
        // example, two calls at 1280x720 build one allocation, and a later 720x1280 call builds
        // another.
        if (this.preW != preW || this.preH != preH){
            this.preW = preW
            this.preH = preH
            //创建bitmap < key,value> type，待取出的数据 三值合一 数组
            val rgbaType = Type.Builder(renderScript , Element.RGBA_8888(renderScript)).setX(preW).setY(preH)
            outAllocation = Allocation.createTyped(renderScript,rgbaType.create(),Allocation.USAGE_SCRIPT)
        }
        return outAllocation
    }

    /**
     * Needs initRotateScript first, because with a null rotateScript none of the script calls run.
     * The input bitmap is recycled, so the caller must not use it afterwards.
     */
    fun rotate(bitmap: Bitmap,degree: Int): Bitmap? {

        val config = bitmap.config
        val inWidth = bitmap.width
        val inHeight = bitmap.height
        rotateScript?.set_inWidth(bitmap.width)
        rotateScript?.set_inHeight(bitmap.height)
        val fromBitmap = getFromRotateAllocation(bitmap)
        fromBitmap?.copyFrom(bitmap)
        rotateScript?.set_inImage(fromBitmap)

        bitmap.recycle()

        // The output swaps width and height, so a 1920x1080 input gives a 1080x1920 bitmap. A null
        // config falls back to ARGB_8888.
        val toBitmapData = if (config != null) {
            Bitmap.createBitmap(inHeight, inWidth, config)
        } else {
            Bitmap.createBitmap(inHeight, inWidth, Bitmap.Config.ARGB_8888)
        }
        val toBitmap = getToRotateAllocation(toBitmapData)
        // Only 90 and 270 run a kernel. Any other degree still returns the swapped-size bitmap,
        // but without a rotation pass.
        if (degree == 90) {
            rotateScript?.forEach_rotate_90_clockwise(toBitmap, toBitmap)
        } else if (degree == 270) {
            rotateScript?.forEach_rotate_270_clockwise(toBitmap, toBitmap)
        }

        toBitmap?.copyTo(toBitmapData)

        return toBitmapData
    }

    private fun getFromRotateAllocation(bitmap: Bitmap): Allocation? {
        val w = bitmap.width
        val h = bitmap.height
        if(w != preRotateHeight || h != preRotateWidth) {
            this.preRotateHeight = w
            this.preRotateWidth = h
            fromRotateAllocation = Allocation.createFromBitmap(
                renderScript, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
        }
        return fromRotateAllocation
    }

    private fun getToRotateAllocation(bitmap: Bitmap): Allocation? {
        val w = bitmap.width
        val h = bitmap.height
        // Rebuilt when it is absent, or when the cached type's x or y differs from the target
        // bitmap's width or height.
        if(toRotateAllocation == null || toRotateAllocation?.type?.x != w || toRotateAllocation?.type?.y != h) {
            toRotateAllocation = Allocation.createFromBitmap(
                renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        }
        return toRotateAllocation
    }

}
