/*
 * Callbacks the player raises toward its host screen: showing the no-permission state, routing a
 * chapter attachment to a scored exam or a questionnaire, restarting learning, moving to the next
 * item, and syncing the course list.
 */
package com.teldatro.train.player.callback

import com.teldatro.model.train.TrainContentChapterAttach

interface PlayerOuterCallback {
    //播放器或视图初始化完成
    fun initSuccess()

    //显示播放权限施行
    fun showNoPower(status: String)

    //需要积分考试
    fun gotoExam(attach: TrainContentChapterAttach)

    //需要做无积分考试
    fun gotoQuestionnaire(attach: TrainContentChapterAttach)

    //重新开始学习（重新开始播放）
    fun restartLearn()

    //切换下一个视频
    fun changeNext()

    //同步更新课程列表信息
    fun syncView()

    //自动切换附件（课程）
    fun syncAutoChange(attach: TrainContentChapterAttach)
}
