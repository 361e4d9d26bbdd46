/*
 * Plays a local media file in a PlayWindow and passes the player's events to one
 * LCOpenSDK_PlayLocalListener. Events arrive through Observer.update on any thread, are moved onto
 * the handler's thread when not already on the main looper, and are then matched by type in
 * switchMainThread. The playState string moves through LOADING, PLAYING, PAUSE and STOPPED as
 * calls and events come in. playFile and stopFilePlay call the window directly, while pause,
 * resume and seek are queued as RunnableRest tasks under a key built from the window handle.
 * Events that arrive while no listener is set are dropped.
 */
package com.lorreno.opensdk.media.local

import android.os.Looper

import com.lorreno.common.play.PlayWindow
import com.lorreno.lc_common.play.PlayerParam
import com.lorreno.opensdk.base.BasePlayProxy
import com.lorreno.opensdk.base.event.AssistFrameInfoEvent
import com.lorreno.opensdk.base.event.ConnectInfoConfigEvent
import com.lorreno.opensdk.base.event.PlayBeganEvent
import com.lorreno.opensdk.base.event.PlayFinishedEvent
import com.lorreno.opensdk.base.event.PlayerResultEvent
import com.lorreno.opensdk.base.event.PlayerTimeEvent
import com.lorreno.opensdk.base.event.ProgressStatusEvent
import com.lorreno.opensdk.base.event.ReceiveDataEvent
import com.lorreno.opensdk.base.event.RecordStopEvent
import com.lorreno.opensdk.base.event.ResolutionChangedEvent
import com.lorreno.opensdk.base.event.StreamCallbackEvent
import com.lorreno.opensdk.base.event.StreamLogInfoEvent
import com.lorreno.opensdk.data.Call
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.media.rest.RunnableRest
import com.lorreno.opensdk.media.local.listener.LCOpenSDK_PlayLocalListener

import java.util.Observable
import java.util.Observer

class PlayLocalProxy(playWindow: PlayWindow, winID: Int) :
    BasePlayProxy<LCOpenSDK_PlayLocalListener>(playWindow, winID), IPlayLocalProxy, Observer {
    /**
     * On the main looper the event is dispatched at once; from any other thread it is posted to
     * handler, so switchMainThread runs on the handler's thread for off-main callers.
     */
    override fun update(o: Observable, arg: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            switchMainThread(arg)
        } else {
            handler.post { switchMainThread(arg) }
        }
    }

    private fun switchMainThread(arg: Any) {
        // The listener is checked when dispatch runs, not when update is called, so a posted event
        // can reach a listener set in between.
        if (playListener == null) {
            return
        }
        // Only the first matching branch runs, and an argument of any other type is ignored
        // without error.
        if (arg is PlayerResultEvent) {
            val event: PlayerResultEvent = arg
            onPlayerResult(event.context, event.code, event.resultSource)
        } else if (arg is ResolutionChangedEvent) {
            playListener?.onResolutionChanged(
                winID,
                (arg as ResolutionChangedEvent).width,
                arg.height
            )
        } else if (arg is PlayBeganEvent) {
            // Of the events handled here, only a play-began event sets playState, and it sets it
            // to PLAYING.
            playState = "PLAYING"
            playListener?.onPlayBegin(
                winID,
                (arg as PlayBeganEvent).context
            )
        } else if (arg is RecordStopEvent) {
            playListener?.onRecordStop(
                winID,
                (arg as RecordStopEvent).context,
                arg.error
            )
        } else if (arg is ReceiveDataEvent) {
            playListener?.onReceiveData(
                winID,
                (arg as ReceiveDataEvent).context,
                arg.len
            )
        } else if (arg is StreamCallbackEvent) {
            playListener?.onStreamCallback(
                winID,
                (arg as StreamCallbackEvent).context,
                arg.data, arg.len
            )
        } else if (arg is ProgressStatusEvent) {
            playListener?.onProgressStatus(
                winID,
                (arg as ProgressStatusEvent).context,
                arg.logMessage
            )
        } else if (arg is StreamLogInfoEvent) {
            playListener?.onStreamLogInfo(
                winID,
                (arg as StreamLogInfoEvent).context,
                arg.logMessage
            )
        } else if (arg is PlayFinishedEvent) {
            playListener?.onPlayFinished(
                winID,
                (arg as PlayFinishedEvent).context
            )
        } else if (arg is ConnectInfoConfigEvent) {
            playListener?.onConnectInfoConfig(
                winID,
                (arg as ConnectInfoConfigEvent).context,
                arg.requestId,
                arg.ip,
                arg.localPort,
                arg.remotePort
            )
        } else if (arg is PlayerTimeEvent) {
            playListener?.onPlayTime(
                winID,
                (arg as PlayerTimeEvent).context,
                arg.playTime
            )
        } else if (arg is AssistFrameInfoEvent) {
            playListener?.onAssistFrameInfo(
                winID,
                (arg as AssistFrameInfoEvent).assistFrameInfo
            )
        }
    }

    private fun onPlayerResult(context: String, code: String, resultSource: Int) {
        // If the window has already been collected, player results are ignored and no failure is
        // reported.
        if (null == weakPlayWindow.get()) {
            return
        }
        // Only a result with source 2 and code "-1" becomes a failure, reported as a file error,
        // and every other combination is ignored. For example, source 2 with code "0" does
        // nothing.
        if (2 == resultSource && "-1" == code) {
            onPlayFail(code, "文件错误", resultSource)
        }
    }

    /**
     * playState is set to STOPPED before the listener is told. The listener is read once into a
     * local, so the null check and the call use the same value.
     */
    override fun onPlayFail(code: String?, msg: String?, type: Int) {
        playState = "STOPPED"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val play = playListener
            if (play != null) {
                play.onPlayFail(winID, code, msg, type)
            }
        } else {
            handler.post(Runnable {
                val play = playListener
                if (play != null) {
                    play.onPlayFail(winID, code, msg, type)
                }
            })
        }
    }

    /**
     * This follows the same main-looper-or-post pattern as onPlayFail, after setting playState to
     * LOADING.
     */
    override fun onPlayLoading() {
        playState = "LOADING"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val play = playListener
            if (play != null) {
                play.onPlayLoading(
                    winID
                )
            }
        } else {
            handler.post(Runnable {
                val play = playListener
                if (play != null) {
                    play.onPlayLoading(
                        winID
                    )
                }
            })
        }
    }

    override fun playFile(filePath: String) {
        val playWindow = weakPlayWindow.get()
        if (playWindow == null) {
            return
        }
        // Loading is reported before playback starts. Each call stores a fresh context in mContext
        // and embeds it in the JSON parameters given to play.
        onPlayLoading()
        mContext = generateContext()
        playWindow.showPlayRander()
        InterfaceStatisticsData.getInstance().setCalls(Call("playFile"))
        val playerParam: PlayerParam = PlayerParam(filePath)
        playerParam.setContext(mContext)
        playWindow.play(playerParam.toJsonString())
    }

    override fun stopFilePlay(isKeepLastFrame: Boolean) {
        val playWindow = weakPlayWindow.get()
        if (playWindow == null) {
            return
        }
        playState = "STOPPED"
        // Keeping the last frame uses the async stop and leaves the renderer visible. Otherwise
        // the window is stopped and its renderer hidden.
        if (isKeepLastFrame) {
            playWindow.stopAsyncEx(isKeepLastFrame)
        } else {
            playWindow.stop()
            playWindow.hidePlayRander()
        }
    }

    override fun pause(isAsync: Boolean) {
        val playWindow = weakPlayWindow.get()
        if (playWindow == null) {
            return
        }
        // playState becomes PAUSE right away, before the queued task actually pauses the window.
        playState = "PAUSE"
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "pauseAsync" else "pause"))
        // Pause, resume and seek are queued under the same window-handle key, each with its own
        // numeric arguments, rather than calling the window on the caller's thread.
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(currentThreadLong: Long) {
                if (isAsync) {
                    playWindow.pauseAsync()
                } else {
                    playWindow.pause()
                }
            }
        }, playWindow.handle.toString() + "PlayWindow", 5, 0)
    }

    /**
     * Unlike pause, resume leaves playState as it is.
     */
    override fun resume(isAsync: Boolean) {
        val playWindow = weakPlayWindow.get()
        if (playWindow == null) {
            return
        }
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "resumeAsync" else "resume"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(currentThreadLong: Long) {
                if (isAsync) {
                    playWindow.resumeAsync()
                } else {
                    playWindow.resume()
                }
            }
        }, playWindow.handle.toString() + "PlayWindow", 4, 0)
    }
    /**
     * seekSeconds is passed to the window unchanged in both the sync and async paths.
     */
    override fun seek(seekSeconds: Long, isAsync: Boolean) {
        val playWindow = weakPlayWindow.get()
        if (playWindow == null) {
            return
        }
        InterfaceStatisticsData.getInstance().setCalls(Call(if (isAsync) "seekAsync" else "seek"))
        RunnableRest.addTask(object : RunnableRest() {
            override fun run(currentThreadLong: Long) {
                if (isAsync) {
                    playWindow.seekAsync(seekSeconds)
                } else {
                    playWindow.seek(seekSeconds)
                }
            }
        }, playWindow.handle.toString() + "PlayWindow", 3, 0)
    }

    /**
     * The new listener replaces any earlier one and also receives events already posted but not
     * yet dispatched.
     */
    override fun setPlayListener(playListener: LCOpenSDK_PlayLocalListener) {
        this.playListener = playListener
    }

    companion object {
        private const val TAG: String = "LCOpenSDK_PlayLocalProxy"
    }
}
