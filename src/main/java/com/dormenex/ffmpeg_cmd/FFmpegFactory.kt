package com.dormenex.ffmpeg_cmd

/**
 * Builds ffmpeg command lines (program name first) for FFmpegUtil.enQueueTask.
 */
object FFmpegFactory {

    /**
     * Cuts [startTime, endTime) seconds of the video without re-encoding.
     */
    @JvmStatic
    fun cutVideoTime(path: String?, startTime: Int, endTime: Int, output: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-ss", startTime.toString(), "-t", (endTime - startTime).toString(),
            "-i", path.orEmpty(), "-c", "copy", output.orEmpty())
    }

    /**
     * Lays the image over the video's top left corner.
     */
    @JvmStatic
    fun addWaterMark(imageUrl: String?, videoUrl: String?, outputUrl: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-i", videoUrl.orEmpty(), "-i", imageUrl.orEmpty(),
            "-filter_complex", "overlay=0:0", "-preset", "ultrafast", outputUrl.orEmpty())
    }

    /**
     * A GIF of the first duration seconds of the video.
     */
    @JvmStatic
    fun cutVideoGif(videoUrl: String?, imageUrl: String?, duration: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-ss", "0", "-t", duration.orEmpty(), "-i", videoUrl.orEmpty(),
            "-f", "gif", imageUrl.orEmpty())
    }

    /**
     * A GIF of the first duration seconds of the video, at fps frames a second and wxh ("150*150") in size.
     */
    @JvmStatic
    fun cutVideoGif(videoUrl: String?, imageUrl: String?, duration: String?, fps: String?, wxh: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-ss", "0", "-t", duration.orEmpty(), "-i", videoUrl.orEmpty(),
            "-r", fps.orEmpty(), "-s", wxh.orEmpty().replace('*', 'x'), "-f", "gif", imageUrl.orEmpty())
    }

    /**
     * Rewraps an FLV download as MP4, audio as AAC.
     */
    @JvmStatic
    fun buildFlv2Mp4(input: String?, output: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-i", input.orEmpty(), "-c:v", "copy", "-c:a", "aac", output.orEmpty())
    }

    /**
     * Saves an RTSP stream (or a file it was dumped to) as MP4.
     */
    @JvmStatic
    fun buildRtsp2Mp4(input: String?, output: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-rtsp_transport", "tcp", "-i", input.orEmpty(), "-c:v", "copy",
            "-c:a", "aac", output.orEmpty())
    }

    /**
     * Rewrites an HEVC MP4 with the hvc1 tag and the index at the front, so players can open it.
     */
    @JvmStatic
    fun buildNormalizeHevcMp4(input: String?, output: String?): Array<String> {
        return arrayOf("ffmpeg", "-y", "-i", input.orEmpty(), "-c", "copy", "-tag:v", "hvc1",
            "-movflags", "+faststart", output.orEmpty())
    }
}
