package com.lc.media.components.dev.source

/**
 * Holds the time range, P2P keys and stream code for playDHDevRecordStream. The streamType setter
 * stores a numeric code rather than the name given: null or "main" become "0", "extra1" to
 * "extra3" become "1" to "3", and any other text falls back to "0". For example, assigning
 * "extra2" stores "2".
 */
class LCNetDevSource : BaseDevSource() {

    var startPlayTime: Long = 0
    var endPlayTime: Long = 0
    var devP2PAk: String = ""
    var devP2PSk: String = ""

    // 未匹配的类型默认主码流
    var streamType: String? = null
        set(value) {
            field = if (value == null) {
                "0"
            } else {
                when (value) {
                    "main" -> {
                        "0"
                    }

                    "extra1" -> {
                        "1"
                    }

                    "extra2" -> {
                        "2"
                    }

                    "extra3" -> {
                        "3"
                    }

                    else -> {
                        "0"
                    }
                }
            }
        }
}
