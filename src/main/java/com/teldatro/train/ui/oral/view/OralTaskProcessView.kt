/*
 * Receives the results of three calls: loading the questions as a record bean, saving a scene
 * together with its question, and saving a record.
 */
package com.teldatro.train.ui.oral.view

import com.teldatro.model.train.OralTaskQuestion
import com.teldatro.model.train.UserRecordBean
import com.teldatro.ui.base.mvp.view.MvpView

interface OralTaskProcessView : MvpView {

    fun getProjectQuestions(isSuccess: Boolean, oralTaskDetailBean: UserRecordBean?)

    fun saveUserScene(isSuccess: Boolean, question: OralTaskQuestion?)

    fun saveUserRecord(isSuccess: Boolean)
}
