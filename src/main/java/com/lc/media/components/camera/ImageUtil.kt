/*
 * Turns YUV 4:2:0 camera Image frames into packed byte arrays, and converts or rotates buffers
 * that are already in NV21 layout. getDataFromImage and getBytesFromImageAsType read each plane
 * buffer, following its row stride and pixel stride. Both write a packed Y plane followed by the
 * chroma samples, and both close the Image before returning. The other methods write into an
 * output array the caller has already allocated, which must hold width*height*3/2 bytes. Their
 * chroma loops step through V,U pairs, so they rely on an even width and height.
 */
package com.lc.media.components.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import java.nio.ByteBuffer

object ImageUtil {

    /**
     * These are the selector values for the colorFormat argument of getDataFromImage, and only
     * these two pass its require check.
     */
    const val I420: Int = 0x25
    const val NV21 = 0x26


    /**
     * Copies the crop region of a three-plane Image into one array: Y first, then the chroma as
     * I420 (the whole U plane, then the whole V plane) or as NV21 (interleaved V,U pairs). Any
     * other colorFormat throws IllegalArgumentException.
     */
    fun getDataFromImage(image: Image, colorFormat: Int): ByteArray {
        require(colorFormat == I420 || colorFormat == NV21) { "only support I420 and NV21" }
        val crop: Rect = image.cropRect
        val format: Int = image.format
        val width: Int = crop.width()
        val height: Int = crop.height()
        val planes: Array<Image.Plane> = image.planes
        // For a 12-bit format such as YUV_420_888 this is width*height*3/2, so a 640x480 crop
        // needs 460800 bytes.
        val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
        // Scratch buffer for strided rows. It is sized by the Y row stride, which must be at least
        // the (w-1)*pixelStride+1 bytes read from one chroma row.
        val rowData =
            ByteArray(planes[0].rowStride)
        var channelOffset = 0
        var outputStride = 1
        for (i in planes.indices) {
            when (i) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }

                1 -> {
                    when (colorFormat) {
                        I420 -> {
                            channelOffset = width * height
                            outputStride = 1
                        }
                        NV21 -> {
                            // NV21 stores V before U in each pair, so U takes the odd slots after
                            // the Y plane. With a 4x2 crop (8 Y bytes), U goes to 9 and 11 and V
                            // goes to 8 and 10.
                            channelOffset = width * height + 1
                            outputStride = 2
                        }
                    }
                }
                2 -> {
                    when (colorFormat) {
                        I420 -> {
                            // In I420 the V plane comes after Y (w*h bytes) and U (w*h/4 bytes),
                            // so it starts at w*h*5/4. For a 4x2 crop that is 10, right after U at
                            // 8..9.
                            channelOffset = (width * height * 1.25).toInt()
                            outputStride = 1
                        }
                        NV21 -> {
                            channelOffset = width * height
                            outputStride = 2
                        }
                    }
                }
            }
            val buffer: ByteBuffer = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            // Chroma planes are subsampled by two in each direction, so their width, height and
            // crop origin are halved.
            val shift = if (i == 0) 0 else 1
            val w = width shr shift
            val h = height shr shift
            // Moves to the crop's top-left sample in this plane before any row is copied.
            buffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
            for (row in 0 until h) {
                val length: Int
                // Bytes are contiguous in both the source and the destination here, so the whole
                // row is copied in one bulk read.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w
                    buffer[data, channelOffset, length]
                    channelOffset += length
                } else {
                    // Reading only up to the last sample, rather than w*pixelStride bytes, keeps
                    // the read inside the buffer, where the final row of an interleaved plane may
                    // lack its trailing byte. For example, w=320 with pixelStride=2 reads 639
                    // bytes.
                    length = (w - 1) * pixelStride + 1
                    buffer[rowData, 0, length]
                    for (col in 0 until w) {
                        data[channelOffset] = rowData[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // Skips the row padding to reach the start of the next row. The last row is left
                // out because that position may lie beyond the buffer limit.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }
        image.close()
        return data
    }


    /**
     * Builds an NV21 array from the full Image, ignoring the crop. Y rows are copied without
     * padding and U and V are sampled separately, then appended after Y as interleaved V,U pairs.
     * Any exception, including a null image reaching !!, closes the image if there is one and
     * returns null.
     */
    fun getBytesFromImageAsType(image: Image?): ByteArray? {
        try {
            //Get the source data: Y plane followed by interleaved VU
            val planes = image!!.planes
            val width = image.width
            val height = image.height
            // YV12 reports 12 bits per pixel, so this holds width*height*3/2 bytes: the Y plane
            // plus room for the chroma appended at the end.
            val yRawSrcBytes = ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.YV12) * width * height / 8)
            val uRawSrcBytes = ByteArray(width * height / 4)
            val vRawSrcBytes = ByteArray(width * height / 4)
            var yPlaneIndex = 0
            var uPlaneIndex = 0
            var vPlaneIndex = 0
            for (i in planes.indices) {

                //Current Y, U or V
                val buffer = planes[i].buffer
                val rowStride = planes[i].rowStride
                val pixelStride = planes[i].pixelStride

                //Width and height of the image
                val h = height
                val w = width

                //The byte array to store current Y, U or V
                val rawSrcBytes = ByteArray(buffer.capacity())

                buffer[rawSrcBytes]
                var srcIndex = 0

                //Start storing data
                when (i) {
                    0 -> for (j in 0 until h) {
                        System.arraycopy(rawSrcBytes, srcIndex, yRawSrcBytes, yPlaneIndex, w)
                        srcIndex += rowStride
                        yPlaneIndex += w
                    }
                    1 -> {
                        //According to the pixelStride, position the byte array for saving
                        when (pixelStride) {
                            // Packed chroma: after w/2 samples, skipping the rest of the row
                            // stride reaches the start of the next row.
                            1 -> for (j in 0 until h / 2) {
                                for (k in 0 until w / 2) {
                                    uRawSrcBytes[uPlaneIndex++] = rawSrcBytes[srcIndex]
                                    srcIndex += pixelStride
                                }
                                srcIndex += rowStride - w / 2
                            }
                            // Interleaved chroma: w/2 samples at stride 2 move srcIndex forward by
                            // w, so adding rowStride - w lands on the start of the next row.
                            2 -> for (j in 0 until h / 2) {
                                for (k in 0 until w / 2) {
                                    uRawSrcBytes[uPlaneIndex++] = rawSrcBytes[srcIndex]
                                    srcIndex += pixelStride
                                }
                                srcIndex += rowStride - w
                            }
                            else -> for (j in 0 until h / 2) {
                                for (k in 0 until w / 2) {
                                    uRawSrcBytes[uPlaneIndex++] = rawSrcBytes[srcIndex]
                                    srcIndex += pixelStride
                                }
                            }
                        }
                    }
                    // Samples the V plane the same way plane 1 samples U, but stores the result in
                    // the V array.
                    2 -> when (pixelStride) {
                        1 -> for (j in 0 until h / 2) {
                            for (k in 0 until w / 2) {
                                vRawSrcBytes[vPlaneIndex++] = rawSrcBytes[srcIndex]
                                srcIndex += pixelStride
                            }
                            srcIndex += rowStride - w / 2
                        }
                        2 -> for (j in 0 until h / 2) {
                            for (k in 0 until w / 2) {
                                vRawSrcBytes[vPlaneIndex++] = rawSrcBytes[srcIndex]
                                srcIndex += pixelStride
                            }
                            srcIndex += rowStride - w
                        }
                        else -> for (j in 0 until h / 2) {
                            for (k in 0 until w / 2) {
                                vRawSrcBytes[vPlaneIndex++] = rawSrcBytes[srcIndex]
                                srcIndex += pixelStride
                            }
                        }
                    }
                }
            }
            image.close()

            // Once plane 0 is done, yPlaneIndex equals width*height, so the chroma starts right
            // after Y. The w*h/4 pairs, each written V then U, fill the remaining w*h/2 bytes
            // exactly.
            var start = yPlaneIndex
            for (i in 0 until uRawSrcBytes.size){
                yRawSrcBytes[start] = vRawSrcBytes[i]
                yRawSrcBytes[start + 1] = uRawSrcBytes[i]
                start += 2
            }
            return yRawSrcBytes
        } catch (e: Exception) {
            if (image != null) {
                image.close()
            }
            return null
        }
    }



    // 需要对I420 和 NV21 格式的YUV进行变换 再根据分辨率来
    fun NV21toI420(input: ByteArray, output: ByteArray, width: Int, height: Int): ByteArray {
        // Copies Y, then splits NV21's interleaved V,U pairs into I420's separate U plane and V
        // plane. For a 4x2 image, input[8]=V0 goes to output[10] and input[9]=U0 goes to
        // output[8].
        val Ysize = width * height
        val Usize = width * height / 4
        System.arraycopy(input, 0, output, 0, Ysize)
        var k = Ysize
        var j = Ysize + Usize
        var i = Ysize
        while (i < Ysize + Usize) {
            output[j] = input[k]
            output[i] = input[k + 1]
            i++
            j++
            k += 2
        }
        return output
    }


    /**
     * Copies Y, then swaps each chroma pair so that U comes before V. If either array is null it
     * returns without writing anything.
     */
    fun NV21ToNV12(nv21: ByteArray?, nv12: ByteArray?, width: Int, height: Int) {
        if (nv21 == null || nv12 == null) return
        val iSize = width * height
        System.arraycopy(nv21, 0, nv12, 0, iSize)
        for (i in 0 until iSize) {
            nv12[i] = nv21[i]
        }
        var i = 0
        // V bytes at even offsets after Y move to the odd chroma offsets, and the next loop moves
        // U the opposite way. Both loops step by 2 over iSize/2 bytes, which covers the whole
        // chroma area.
        while (i < iSize / 2) {
            nv12[i + iSize + 1] = nv21[i + iSize]
            i += 2
        }
        var i1 = 0
        while (i1 < iSize / 2) {
            nv12[i1 + iSize] = nv21[i1 + iSize + 1]
            i1 += 2
        }
    }


    /**

     *  @param nv21_data
     *
     * @param nv21_rotated
     *
     * @param width
     *            NV21图像的宽度，适用于所有满足 NV21图像宽度跟nv21_data[]的宽度相同 的情形。不同的情形（例如对图像进行了裁剪）还不能用。
     *
     * @param height
     *            NV21图像的高度
     *
     */

    fun NV21_rotate_to_270(nv21_data: ByteArray, nv21_rotated: ByteArray, width: Int, height: Int): ByteArray {
        var i: Int
        var x: Int
        var y: Int
        val YSize: Int = width * height
        // Rotate the Y luma
        i = 0
        // Walks the source columns from right to left and reads each one top to bottom, which
        // rotates Y counter-clockwise. A 3x2 image with rows abc and def becomes rows cf, be and
        // ad, so the output is height wide and width tall.
        y = width - 1
        while (y >= 0) {
            x = 0
            while (x < height) {
                nv21_rotated[i] = nv21_data[y + x * width]
                i++
                x++
            }
            y--
        }

        // Rotate the U and V color components
        //step=2
        y = width - 1
        // Handles chroma one column pair at a time, starting from the right, going down each of
        // the height/2 chroma rows. V (y-1) is written before U (y) to keep NV21 order, and the y
        // > 0 test relies on an even width.
        while (y > 0) {
            x = YSize
            while (x < YSize + height / 2 * width) {
                nv21_rotated[i] = nv21_data[y - 1 + x]
                i++
                nv21_rotated[i] = nv21_data[y + x]
                i++
                x += width
            }
            y -= 2
        }
        return nv21_rotated
    }


    /**

     *  @param nv21_data
     * @param nv21_rotated
     *
     * @param width
     *            NV21图像的宽度，适用于所有满足 NV21图像宽度跟nv21_data[]的宽度相同 的情况。其它情况（例如对图像进行了裁剪）就不适用了。
     *
     * @param height
     *            NV21图像的高度
     *
     */


    fun NV21_rotate_to_180(nv21_data: ByteArray, nv21_rotated: ByteArray, width: Int, height: Int): ByteArray {
        var i: Int
        var j: Int
        var count = 0
        val nWidth = width
        val nHeight = height
        // Reversing the Y plane byte by byte rotates it by 180 degrees.
        j = nWidth * nHeight - 1
        while (j >= 0) {
            nv21_rotated[count++] = nv21_data[j]
            j--
        }
        // Takes chroma pairs from the end backwards but writes each pair V then U, which keeps
        // NV21 order. With 8 Y bytes, indices 10,11 are written first, then 8,9.
        i = nWidth * nHeight * 3 / 2 - 1
        while (i >= nWidth * nHeight) {
            nv21_rotated[count++] = nv21_data[i - 1]
            nv21_rotated[count++] = nv21_data[i]
            i -= 2
        }
        return nv21_rotated

    }


    /**

     *  将原始的NV21图像数据顺时针旋转一定的角度，使用的算法仅仅对 NV21图像宽度跟nv21_data[]的宽度相同 的情况有效。

     *  @param nv21_data
     *            原始的NV21图像的数据

     * @param nv21_rotated
     *            旋转后的NV21图像。该参数事先分配好内存。

     * @param width
     *            原始的NV21图像的宽度，单位为像素。

     * @param height
     *            原始的NV21图像的高度，单位为像素。

     */

    fun NV21_rotate_to_90(nv21_data: ByteArray, nv21_rotated: ByteArray, width: Int, height: Int): ByteArray {
        var i: Int
        i = 0
        var y: Int
        var x = 0
        var k: Int
        // For each source column from left to right, reads the rows from bottom to top, which
        // rotates Y clockwise. Rows abc and def become rows da, eb and fc.
        while (x < width) {
            y = height - 1
            k = y * width
            while (y >= 0) {
                nv21_rotated[i] = nv21_data[k + x]
                i++
                k -= width
                y--
            }
            x++
        }

        // 复制NV
        i = width * height * 3 / 2 - 1
        x = width - 1
        while (x > 0) {
            y = 0
            k = width * height
            while (y < height / 2) {
                nv21_rotated[i] = nv21_data[k + x]
                nv21_rotated[i - 1] = nv21_data[k + x - 1]
                i -= 2
                k += width
                y++
            }
            x -= 2
        }
        return nv21_rotated
    }


}
