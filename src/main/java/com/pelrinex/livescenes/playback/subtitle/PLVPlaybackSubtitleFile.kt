/*
 * Parses SRT text into timed subtitle entries and finds the entry that covers a playback time.
 * parseSrt sends the text through parseSrtInner, which reads it line by line and uses parseSrtTime
 * to fill in the times. Entries missing a start, end or text are dropped, and the rest are sorted
 * by start. Each lookup first reuses lastAccessIndex and only falls back to a binary search when
 * that fails.
 */
package com.pelrinex.livescenes.playback.subtitle

import com.pelrinex.foundationsdk.utils.PLVTimeUnit

/**
 * 回放字幕文件，提供查询指定时间戳的字幕功能
 */
class PLVPlaybackSubtitleFile private constructor(
    private val subtitleTexts: List<PLVPlaybackSubtitleText>
) {

    /**
     * 查询指定时间戳的字幕
     * @param time 时间戳
     */
    fun getSubtitleTextAtTime(time: Long): PLVPlaybackSubtitleText? {
        // The cached entry and its two neighbours are tried first, so times moving by at most one
        // entry need no search.
        val lastAccess = subtitleTexts.getOrNull(lastAccessIndex)
        if (lastAccess != null && lastAccess.isTimeInRange(time)) {
            return lastAccess
        }
        val nextAccess = subtitleTexts.getOrNull(lastAccessIndex + 1)
        if (nextAccess != null && nextAccess.isTimeInRange(time)) {
            lastAccessIndex++
            return nextAccess
        }
        val previousAccess = subtitleTexts.getOrNull(lastAccessIndex - 1)
        if (previousAccess != null && previousAccess.isTimeInRange(time)) {
            lastAccessIndex--
            return previousAccess
        }
        // On a miss binarySearch returns a negative insertion point, so getOrNull yields null; a
        // time before the first entry gives -1.
        lastAccessIndex = subtitleTexts.binarySearch {
            when {
                it.end < time -> -1
                it.start > time -> 1
                else -> 0
            }
        }
        return subtitleTexts.getOrNull(lastAccessIndex)
    }

    /**
     * 上次查询到的字幕索引
     */
    private var lastAccessIndex = 0

    companion object {

        /**
         * 解析srt内容
         * @param rawSrt srt字幕文件内容
         */
        @JvmStatic
        fun parseSrt(rawSrt: String): PLVPlaybackSubtitleFile {
            val subtitles = mutableListOf<PLVPlaybackSubtitleText>()
            for (item in parseSrtInner(rawSrt)) {
                // Each continue skips an item that lacks a start, end or text.
                subtitles.add(PLVPlaybackSubtitleText(item.startTime ?: continue, item.endTime ?: continue, item.text ?: continue))
            }
            // Sorting by start keeps the binary search in getSubtitleTextAtTime valid.
            return PLVPlaybackSubtitleFile(subtitles.sortedBy { it.start })
        }

    }

}

private val srtTimePattern = Regex("(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})")

/**
 * 按行解析srt内容：序号行、时间行、若干文本行，空行结束一条字幕
 */
internal fun parseSrtInner(srt: String): List<SrtItem> {
    val list = mutableListOf<SrtItem>()
    var item = SrtItem()
    for (line in srt.lines()) {
        // A line that is not an integer leaves index null, so the next line is tried as the index.
        if (item.index == null) {
            item.index = line.trim().toIntOrNull()
            continue
        }
        // A line that does not match as a time leaves startTime null, so following lines are tried
        // as times.
        if (item.startTime == null) {
            parseSrtTime(item, line.trim())
            continue
        }
        if (line.isNotBlank()) {
            if (item.text == null) {
                item.text = line
                continue
            }
            item.text = "${item.text}\n$line"
            continue
        }
        // Only a blank line after the time line ends the entry.
        list.add(item)
        item = SrtItem()
    }
    // Keeps the last entry when the text does not end with a blank line.
    if (item.index != null && list.lastOrNull() !== item) {
        list.add(item)
    }
    return list
}

private fun parseSrtTime(item: SrtItem, line: String) {
    // Non-matching lines leave item unchanged; "00:01:02,500 --> 00:01:04,000" gives start 62500
    // and end 64000.
    val result = srtTimePattern.matchEntire(line) ?: return
    val (startHour, startMinute, startSecond, startMillis, endHour, endMinute, endSecond, endMillis) = result.destructured
    item.startTime = PLVTimeUnit.hours(startHour.toLong()).toMillis() +
            PLVTimeUnit.minutes(startMinute.toLong()).toMillis() +
            PLVTimeUnit.seconds(startSecond.toLong()).toMillis() +
            startMillis.toLong()
    item.endTime = PLVTimeUnit.hours(endHour.toLong()).toMillis() +
            PLVTimeUnit.minutes(endMinute.toLong()).toMillis() +
            PLVTimeUnit.seconds(endSecond.toLong()).toMillis() +
            endMillis.toLong()
}
