/*
 * Builds ffmpeg command lines as string arrays, one token per element, for downloading an M3U8
 * stream, extracting frames, cropping, converting between containers and overlaying watermarks.
 * The builders keep no state and return a new array on each call. Nullable paths are placed into
 * the arrays as given, so a null path becomes a null element. buildAlbumVideoWatermark reuses the
 * array from buildMp4OverLay2 and overwrites one slot by index, so it depends on the element order
 * in that builder.
 */
package com.teldatro.lib_utils

import android.content.Context
import java.io.File
import java.net.URI

object FFWdzUtil {

    fun buildM3U8DownloadCommand(inputUrl: String, outputFile: String, context: Context): Array<String> {
        // The returned command writes to test.mp4 under the app's files directory; outputFile is
        // only checked for being blank.
        val file = File(context.filesDir, "test.mp4")
        val outputPath = file.absolutePath
        // 参数校验
        require(inputUrl.isNotBlank()) { "Input URL cannot be blank." }
        require(outputFile.isNotBlank()) { "Output file path cannot be blank." }

        // 解析 offset_ms → 秒
        val seekTimestamp: Double = try {
            // Reads the offset_ms query parameter in milliseconds and converts it to seconds, e.g.
            // 2500 gives 2.5. A missing query, a value that is not a number or a parse exception
            // all give 0.0, and if the parameter appears more than once the last match wins.
            val uri = URI(inputUrl)
            uri.query?.split(*charArrayOf())?.fold(0.0) { acc, param ->
                val kv = param.split(*charArrayOf(), limit = 2)
                if (kv[0] == "offset_ms" && kv.size > 1) {
                    (kv[1].toLongOrNull() ?: 0L) / 1000.0 // 转为秒（Double）
                } else acc
            } ?: 0.0
        } catch (e: Exception) {
            System.err.println("⚠️ Could not parse offset_ms: ${e.message}")
            0.0
        }

        val args = mutableListOf<String>()
        args.add("ffmpeg")

        // === 日志控制 ===
        args.addAll(listOf("-loglevel", "debug"))

        // PREAMBLE
        args.addAll(listOf("", "", "", ""))
        args.addAll(listOf("-protocol_whitelist", "file,http,https,tcp,tls"))
        args.addAll(listOf("-allowed_extensions", "ALL"))
        args.addAll(listOf("-fflags", "+genpts+igndts"))
        args.addAll(listOf("-http_seekable", "0", "-multiple_requests", "1"))

        // SEEKING BEFORE INPUT
        if (seekTimestamp > 0.01) {
            args.addAll(listOf("", seekTimestamp.toString()))
        }
        // INPUT
        args.addAll(listOf("", inputUrl))

        args.addAll(listOf("", "", "", ""))

        // MUXING
        args.addAll(listOf("", "copy"))
        args.addAll(listOf("", "aac_adtstoasc"))
        args.addAll(listOf("-movflags", "+faststart"))

        // OUTPUT
        args.add("")
        args.add(outputPath)

        val commandString = args.joinToString(" ")

        // Each token is a separate element, so filter expressions that contain spaces or quotes
        // need no extra shell quoting.
        return args.toTypedArray()
    }

    /**
     * 提取指定数量的视频帧
     */
    fun buildVideoFrameExtractCount(inputPath: String?, outputDir: String?, frameCount: Int, imageFormat: String = "jpg"): Array<String?> {

        // The select filter keeps only frames whose scene-change score is above 0.3, and the scale
        // step halves both dimensions. -frames:v stops after frameCount images, which are numbered
        // by the frame_%04d pattern, e.g. frame_0001.jpg.
        return  arrayOf(
            "ffmpeg",
            "-hwaccel",
            "auto",  // 硬件加速
            "-threads",
            "0",  // 解码线程数（0 自动多核）
            "",
            inputPath,
            "",
            "select='gt(scene,0.3)',scale=iw/2:ih/2",  // 缩小 1/2（可调整或省略）
            "-frames:v",
            frameCount.toString(),
            "",
            "",
            "",
            "5",  // JPEG 质量（2=高质量，31=低质量，5 平衡）
            "",
            "image2",
            "",
            outputDir + "/frame_%04d.$imageFormat"
        )
    }

    /**
     * The fps filter expression is built from frameCount and duration, and -frames:v again limits
     * the output to frameCount images.
     */
    fun buildVideoFrameExtractCount(inputPath: String?, outputDir: String?, frameCount: Int,duration :Long, imageFormat: String = "jpg"): Array<String?> {

        return  arrayOf(
            "ffmpeg",
            "-hwaccel",
            "auto",  // 硬件加速
            "-threads",
            "0",  // 解码线程数（0 自动多核）
            "",
            inputPath,
            "", "fps=${frameCount}/(${duration}",
            "-frames:v",
            frameCount.toString(),
            "",
            "5",  // JPEG 质量（2=高质量，31=低质量，5 平衡）
            "",
            "image2",
            "",
            outputDir + "/frame_%04d.$imageFormat"
        )
    }

    /**
     * crop takes the width and height first and then the top-left corner. For example, x=10, y=20,
     * width=640 and height=360 give crop=640:360:10:20.
     */
    fun buildVideoCrop(inputPath: String?, outputPath: String?, x: Int, y: Int, width: Int, height: Int): Array<String?> {
        /**
         *  width、height：输出视频的宽度和高度；
         *  x、y：输出的矩形的左上角坐标。
         */
        return arrayOf(
            "ffmpeg",
            "",
            inputPath,
            "-filter:v", "crop=$width:$height:$x:$y",
            "", "copy",
            "-preset", "ultrafast",   // 仅在转码时用
            "",
            outputPath
        )
    }

   //rtsp-mp4 +watermark
    fun buildRtsp2Mp4Overlay(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
        // The RTSP input is read over TCP, and the second input is overlaid at the top-left
        // corner. -shortest ends the output when the shortest stream ends.
        return arrayOf(
        "ffmpeg",

        // RTSP 输入配置
        "-rtsp_transport", "tcp",
        "", inputPath,                   // RTSP 流

        // 水印输入
        "", waterPath,                   // 水印图片/视频

        // 叠加水印（x=0:y=0）
        "-filter_complex", "overlay=x=0:y=0",

        "-acodec", "",
        "",
        "",

        "-shortest",                     // 以最短流（音频/视频）为准结束
        "-preset", "ultrafast",

        // 输出文件
        "",
        outputPath
        )
    }


    fun buildSimple(inputPath: String?, outputPath: String?): Array<String?> {
        return arrayOf("", "", inputPath,  "", outputPath)
    }

    fun buildFlv2Mp4(inputPath: String?, outputPath: String?): Array<String?> {
        // With both codecs set to copy, the streams are remuxed into the new container without
        // re-encoding.
        return arrayOf("ffmpeg", "", inputPath, "-vcodec", "copy" , "-acodec", "copy",  "", "18",  "-preset", "ultrafast",outputPath)  // 如果copy ，不能trim，不能改比例，不能水印
    }

    fun buildMp42Mp4(inputPath: String?, outputPath: String?): Array<String?> {
        return arrayOf("", "", inputPath,  "",  "", "", outputPath)
    }

    /**
     * Uses the same overlay as the RTSP builder, at the top-left corner, but without the RTSP
     * transport option.
     */
    fun buildFlv2Mp4OverLay(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
        //flv-mp4 +watermark
        return arrayOf("ffmpeg", "", inputPath, "", waterPath, "-filter_complex", "overlay=x=0:y=0", "-acodec", "", "", "", "-shortest", "-preset", "ultrafast", "", outputPath)
    }

    fun buildMp4OverLay(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
        return arrayOf("", "", inputPath, "", waterPath, "", "", "", "", "", "", "", "", "", "", "", "", "", "", outputPath)
    }

    fun buildMp4OverLaySmartAudio(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
       return arrayOf("", "", inputPath, "", waterPath, "", "", "", "", "", "", "", "", "", "", outputPath)
    }

    fun addWaterMark(videoUrl: String?, imageUrl: String?, outputUrl: String?): Array<String?> {
        // Input 0 (videoUrl) fades out with alpha starting at 30 seconds and lasting 1 second. It
        // is then centered on input 1 (imageUrl) using (main_w-overlay_w)/2 and
        // (main_h-overlay_h)/2.
        return arrayOf(
            "ffmpeg",
            "",
            videoUrl,
            "",
            imageUrl,
            "-filter_complex","[0:v] fade=out:st=30:d=1:alpha=1 [ov]; [1:v][ov] overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2  [v]",
            "-map",
            "",
            "-map", "",
            "",
            "",
            "", "copy",
            "", "15",
            "", "28",
            "-shortest",
            "-preset", "ultrafast",
            "", outputUrl
        )
    }

    /**
     * The first input is scaled, cropped to 1080x1920 and set to 30 fps. The watermark is then
     * placed at the bottom-left, at x=0 and y=main_h-overlay_h.
     */
    fun buildMp4OverLay2(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
        //mp4 +watermark
        return arrayOf(
            "ffmpeg",
            "",
            inputPath,
            "",
            waterPath,
            "-filter_complex",
            "[0:v]scale=h='if(gt(iw,1920),1920,iw)':w='if(gt(ih,1080),1080,ih)':force_original_aspect_ratio=increase,crop=1080:1920,fps=30[bg];" + "[bg][1:v]overlay=0:(main_h-overlay_h)", "",
            "",
            "-preset", "ultrafast","-tune",  "film",
            "","copy",
            "","26",
            "-threads","8",

            "", "",
            "-bufsize",
            "",
            "-maxrate",
            "",
            "-shortest",
            "",
            outputPath)
    }

    //maintain alpha
    fun buildAlbumVideoWatermark(inputPath: String?, waterPath: String?, outputPath: String?): Array<String?> {
        // 复用 buildMp4OverLay2 的参数，只替换滤镜
        val ret = buildMp4OverLay2(inputPath, waterPath, outputPath)
        // Index 6 holds the -filter_complex value in the array from buildMp4OverLay2, so only the
        // filter is replaced. This filter separates the watermark's alpha channel, merges it back
        // as yuva420p and overlays the result at 0:0.
        ret[6] = "[1:v]format=rgba,split=2[wmcolor][wmalpha];[wmalpha]alphaextract[alpha];[wmcolor]format=rgb24[wmrgb];[wmrgb][alpha]alphamerge,format=yuva420p[watermark];[0:v][watermark]overlay=0:0:format=auto"

        return ret
    }
}
