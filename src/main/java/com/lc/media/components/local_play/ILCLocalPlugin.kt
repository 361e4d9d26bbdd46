package com.lc.media.components.local_play

import com.lc.media.components.base.IBasePlayPlugin
import com.lc.media.components.local_play.observer.LCLocalObserver

/**
 * Plugin contract for playing a single local file, reporting to LCLocalObserver; seek, pause and
 * resume report back asynchronously.
 */
interface ILCLocalPlugin : IBasePlayPlugin<LCLocalObserver> {

    /**
     * 播放
     * @param localSource 本地源信息对象
     */
    fun playLocalFile(localSource: LCLocalSource? = null)

    /**
     * 拖动进度
     * @param playTime 毫秒，回放时间的绝对时间
     * @description 异步回调，SeekCallback **/
    fun seekAsync(playTime: Long)

    /**
     * 暂停
     * @description 异步回调，PauseCallback **/
    fun pause()

    /**
     * 恢复
     * @description 异步回调，ResumeCallback **/
    fun resume()

}
