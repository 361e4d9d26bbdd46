/*
 * Shows queued WebSocket reminder events one at a time in a single reusable dialog, and plays a
 * sound chosen by each event's objectType. The head of mList is the event on screen. addShowIndex
 * appends an event and shows the head when the dialog is hidden, and the buttons remove the head
 * before moving on. The Activity supplies the layout, the dialog and the strings, while
 * CallBack.executeTask receives the events the user handles at once. destroy releases the
 * MediaPlayer.
 */
package com.dallalix.teldatro.push

import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.view.View

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogOpenShopPushRemindBinding
import com.teldatro.event.websocket.WebSocketMessageEvent

/**
 * <p>
 *
 * 队列播放音频文件
 *
 * 排队处理任务
 *
 * <p>
 *
 */
class RemindDialogQueue(private val mActivity: Activity,
                        var callback: CallBack?) {
    /**
     * Pending events are kept in arrival order. Index 0 stays in the list while its dialog is
     * shown and is removed only by a button click.
     */
    private val mList: MutableList<WebSocketMessageEvent> = mutableListOf()
    /**
     * One player is reused for every sound, so a new reminder cuts off any sound that is still
     * playing.
     */
    private val mPlayer = MediaPlayer()
    private val binding: DialogOpenShopPushRemindBinding = DialogOpenShopPushRemindBinding.inflate(mActivity.layoutInflater)
    private val openShopTaskDialog: Dialog = Dialog(mActivity)

    init {
        openShopTaskDialog.setContentView(binding.root)
        openShopTaskDialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // Outside touches cannot close the dialog. Closing it with the back key leaves the head
        // event in mList, and resumeRemind then shows that event again.
        openShopTaskDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 添加消息
     */
    fun addShowIndex(event: WebSocketMessageEvent) {
        mList.add(event)
        // The head is shown right away only when the dialog is idle. Otherwise the new event waits
        // until a button click frees the head.
        if (mList.size > 0 && !openShopTaskDialog.isShowing) {
            showQueueDialog(mList[0])
        }
    }



    /**
     * 显示提醒弹窗
     */
    private fun showQueueDialog(event: WebSocketMessageEvent) {
        try {
            val objectType = event.result?.msg?.objectType

            // The two leader types get a single acknowledge button, and every other type gets both
            // handle-now and handle-later.
            when (objectType) {
                "OPEN_SHOP_LEADER",//开店巡检通知超级管理成员
                "OPEN_SHOP_BEFORE_LEADER" -> {//开店逾期前通知超级管理成员
                    binding.tvHandleImmediately.text = mActivity.getString(R.string.str_me_know)
                    binding.tvHandleLater.visibility = View.GONE

                    binding.tvHandleImmediately.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvHandleLater.visibility = View.VISIBLE
                    binding.tvHandleImmediately.visibility = View.VISIBLE

                    binding.tvHandleImmediately.text = mActivity.getString(R.string.check_right_now)
                    binding.tvHandleLater.text = mActivity.getString(R.string.handle_after)
                }

            }

            binding.tvMessage.text = event.result?.msg?.content
            // 稍后处理
            binding.tvHandleLater.setOnClickListener {
                openShopTaskDialog.dismiss()
                mList.removeAt(0)
                if (mList.size > 0 && !openShopTaskDialog.isShowing) {
                    showQueueDialog(mList[0])
                }
            }
            // 立即处理
            binding.tvHandleImmediately.setOnClickListener {
                openShopTaskDialog.dismiss()
                callback?.executeTask(event)
                mList.removeAt(0)
                // Only the two leader types move on to the next event here. For other types, the
                // next event waits for addShowIndex or resumeRemind.
                when (objectType) {
                    "OPEN_SHOP_LEADER",//开店巡检通知超级管理成员
                    "OPEN_SHOP_BEFORE_LEADER" -> {//开店逾期前通知超级管理成员
                        if (mList.size > 0 && !openShopTaskDialog.isShowing) {
                            showQueueDialog(mList[0])
                        }
                    }
                    else -> {

                    }
                }
            }

            openShopTaskDialog.show()
            // 播放音频文件
            when (objectType) {
                "OPEN_SHOP_REMIND" -> playAudioFile(R.raw.open_shop_message_remind)
                "OPEN_SHOP_FLOW" -> playAudioFile(R.raw.open_shop_todo_task_inspect_build)
                "OPEN_SHOP_FLOW_COPY" -> playAudioFile(R.raw.open_shop_todo_task_build_copy)
                "OPEN_SHOP_EXECUTE" -> playAudioFile(R.raw.open_shop_todo_task_execute_build)//开店执行
                "OPEN_SHOP_LEADER" -> playAudioFile(R.raw.open_shop_todo_task_execute_build)//开店巡检通知超级管理成员
                "OPEN_SHOP_BEFORE_EXECUTE" -> playAudioFile(R.raw.open_shop_message_deadline_execute)//执行逾期前
                "OPEN_SHOP_BEFORE_LEADER" -> playAudioFile(R.raw.open_shop_message_deadline_execute_copy)//开店逾期前通知超级管理成员
                "OPEN_SHOP_TIMEOUT_EXECUTE" -> playAudioFile(R.raw.open_shop_message_overtime_execute)//执行逾期
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放音频文件
     */
    private fun playAudioFile(resId: Int) {
        val uri = Uri.parse("android.resource://" + mActivity.packageName + "/" + resId)
        try {
            // reset returns the shared player to idle before setDataSource, whatever state it was
            // in, and the completion listener resets it again.
            mPlayer.reset()
            mPlayer.isLooping = false
            mPlayer.setDataSource(mActivity, uri)
            mPlayer.prepare()
            mPlayer.start()
            mPlayer.setOnCompletionListener { mPlayer.reset() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 恢复播放状态
     */
    fun resumeRemind() {
        // Shows the pending head event again when the dialog is hidden; with an empty queue it
        // does nothing.
        if (mList.size > 0 && !openShopTaskDialog.isShowing) {
            showQueueDialog(mList[0])
        }
    }

    fun destroy() {
        mPlayer.release()
    }

    interface CallBack {
        fun executeTask(event: WebSocketMessageEvent)
    }
}
