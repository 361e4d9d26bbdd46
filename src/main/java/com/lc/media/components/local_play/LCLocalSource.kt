/*
 * Describes one local file to play: its path, type, decode settings and the window config the
 * plugin applies when this source is set.
 */
package com.lc.media.components.local_play

import com.lc.media.components.source.BaseSource
import com.lc.media.components.ui.config.LCWindowConfig

class LCLocalSource : BaseSource {

    var cid= 0

    var filePath : String? = null

    override var noiseLevel : Int= -1

    override var isSupportHardDecoding = false

    /** 文件类型 **/
    var fileType : Int = 1

    val associcatChannels = ArrayList<LCLocalSource>()

    override var windowConfig: LCWindowConfig = LCWindowConfig()
}
