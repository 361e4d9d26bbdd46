/*
 * Joins several MP4 clips into one MP4 by copying their compressed samples through MediaExtractor
 * and MediaMuxer, without re-encoding. With a single input the file is simply copied. Otherwise
 * one extractor is opened per input, and the muxer takes its video and audio track formats and its
 * rotation from the first clip. Each clip's samples are then written in input order: the
 * timestamps are rebased to start at zero and shifted by a running offset, which is the sum of the
 * earlier clips' durations. The muxer and all extractors are released in the finally block,
 * whether the merge succeeds or fails.
 */
package com.teldatro.libaicheck.utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/**
 * 视频合并工具类
 * 简单的 MP4 容器级合并，要求所有输入视频编码格式、分辨率、帧率等一致
 */
object VideoMerger {

    /**
     * 合并一组 MP4 视频文件到一个新的 MP4 文件
     * @param videoPaths 输入的视频绝对路径列表
     * @param outputPath 输出的合并视频绝对路径
     * @return 是否合并成功
     */
    fun mergeVideoFiles(videoPaths: List<String>, outputPath: String): Boolean {
        if (videoPaths.isEmpty()) return false
        // With one input no muxing is needed, so the file is copied as is and replaces any
        // existing outputPath; false is returned if the input is missing or the copy throws.
        if (videoPaths.size == 1) {
            try {
                val inp = File(videoPaths[0])
                val out = File(outputPath)
                if (inp.exists()) {
                    inp.copyTo(out, overwrite = true)
                    return true
                }
            } catch (e: Exception) { e.printStackTrace() }
            return false
        }

        var muxer: MediaMuxer? = null
        val extractors = mutableListOf<MediaExtractor>()
        
        try {
            // All extractors are opened before the muxer is created, so an unreadable path fails
            // before MediaMuxer opens outputPath.
            for (path in videoPaths) {
                val extractor = MediaExtractor()
                extractor.setDataSource(path)
                extractors.add(extractor)
            }

            // 输出轨道格式取自第一个片段
            val firstExtractor = extractors[0]
            var audioTrackIndex = -1
            var audioFormat: MediaFormat? = null
            var firstVideoFormat: MediaFormat? = null
            // If a clip has several tracks of one kind, the last one found is used, because each
            // later match overwrites the variable; the loop at 110 behaves the same way.
            for (i in 0 until firstExtractor.trackCount) {
                val trackFormat = firstExtractor.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME) ?: ""
                if (mime.startsWith("video/")) {
                    firstVideoFormat = trackFormat
                } else if (mime.startsWith("audio/")) {
                    audioFormat = trackFormat
                }
            }
            
            if (firstVideoFormat == null) return false

            // 获取视频方向
            var orientationHint = 0
            try {
                val retriever = android.media.MediaMetadataRetriever()
                retriever.setDataSource(videoPaths[0])
                val rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                // A missing or non-numeric rotation falls back to 0, and a metadata failure is
                // only logged, so the merge continues unrotated.
                orientationHint = rotation?.toIntOrNull() ?: 0
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer.setOrientationHint(orientationHint)

            // Tracks and the orientation hint must be set before start(); after that only
            // writeSampleData is allowed until stop().
            val videoTrackIndex = muxer.addTrack(firstVideoFormat)
            if (audioFormat != null) {
                audioTrackIndex = muxer.addTrack(audioFormat)
            }
            muxer.start()

            val byteBufferSize = 1024 * 1024 // 1MB max sample size
            // This one buffer is reused for every sample: readSampleData fills it from offset 0,
            // and bufferInfo describes offset 0 with the returned size.
            val buffer = ByteBuffer.allocate(byteBufferSize)
            val bufferInfo = MediaCodec.BufferInfo()

            var videoTimeOffsetUs = 0L
            // 依次处理每个片段
            for ((fileIdx, path) in videoPaths.withIndex()) {
                val extractor = extractors[fileIdx]
                var durationUs = 0L
                
                // 获取片段时长，优先用 MediaMetadataRetriever
                try {
                    val retriever = android.media.MediaMetadataRetriever()
                    retriever.setDataSource(path)
                    val durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // The duration metadata is in milliseconds, so "2500" becomes 2,500,000 µs; a
                    // missing or unparsable value leaves 0, which is handled at 163.
                    durationUs = (durationStr?.toLongOrNull() ?: 0L) * 1000L
                    retriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var videoTrackIdx = -1
                var audioTrackIdx = -1

                for (i in 0 until extractor.trackCount) {
                    val trackFormat = extractor.getTrackFormat(i)
                    val mime = trackFormat.getString(MediaFormat.KEY_MIME) ?: ""
                    if (mime.startsWith("video/")) {
                        videoTrackIdx = i
                    } else if (mime.startsWith("audio/")) {
                        audioTrackIdx = i
                    }
                }

                var lastSampleDurationUs = 0L

                // A clip without a video track writes nothing and does not advance the offset.
                if (videoTrackIdx != -1) {
                    extractor.selectTrack(videoTrackIdx)
                    var trackStartTime = -1L
                    while (true) {
                        var sampleSize = extractor.readSampleData(buffer, 0)
                        if (sampleSize < 0) break
                        
                        var sampleTime = extractor.sampleTime
                        if (trackStartTime == -1L) trackStartTime = sampleTime
                        
                        // For example, with an offset of 5,000,000 µs and a first sample at 66,000
                        // µs, that sample is written at 5,000,000 µs and a sample at 99,000 µs is
                        // written at 5,033,000 µs.
                        sampleTime -= trackStartTime
                        // This keeps the last rebased video timestamp, which serves as the
                        // fallback duration.
                        lastSampleDurationUs = sampleTime
                        
                        val presentationTimeUs = videoTimeOffsetUs + sampleTime
                        
                        bufferInfo.set(0, sampleSize, presentationTimeUs, extractor.sampleFlags)
                        muxer.writeSampleData(videoTrackIndex, buffer, bufferInfo)
                        extractor.advance()
                    }
                    // Each clip's video is written completely before its audio, with one selected
                    // track per pass.
                    extractor.unselectTrack(videoTrackIdx)

                    // Audio is copied only when this clip has audio and the first clip gave the
                    // muxer an audio track; it is rebased on its own first timestamp but shares
                    // the clip's offset.
                    if (audioTrackIdx != -1 && audioTrackIndex != -1) {
                        extractor.selectTrack(audioTrackIdx)
                        var audioStartTime = -1L
                        while (true) {
                            var sampleSize = extractor.readSampleData(buffer, 0)
                            if (sampleSize < 0) break
                            
                            var sampleTime = extractor.sampleTime
                            if (audioStartTime == -1L) audioStartTime = sampleTime
                            sampleTime -= audioStartTime
                            
                            val presentationTimeUs = videoTimeOffsetUs + sampleTime
                            
                            bufferInfo.set(0, sampleSize, presentationTimeUs, extractor.sampleFlags)
                            muxer.writeSampleData(audioTrackIndex, buffer, bufferInfo)
                            extractor.advance()
                        }
                        extractor.unselectTrack(audioTrackIdx)
                    }
                    
                    if (durationUs <= 0) {
                        // For example, a last video sample at 1,966,000 µs gives a duration of
                        // 1,976,000 µs.
                        durationUs = lastSampleDurationUs + 10000L // +10ms deviation
                    }
                    // The offset is advanced only after both tracks of the clip are written, so
                    // the next clip starts where this one ends.
                    videoTimeOffsetUs += durationUs
                }
            }
            
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // stop() is wrapped on its own so that release and extractor cleanup still run,
                // and a failure here does not change the value already returned.
                muxer?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try { muxer?.release() } catch (e: Exception) { e.printStackTrace() }
            for (extractor in extractors) {
                // Each release is guarded separately, so one failure does not skip the remaining
                // extractors.
                try { extractor.release() } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
