/*
 * View for training statistics, with four independent callbacks for learning, exam, practice and
 * growth data. Each pairs nullable data with isSuccess, so each module can be shown or fall back
 * on its own; only growth delivers a list.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.ExamDataStaticModel
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.lib_store_home.model.LearnDataStaticModel
import com.teldatro.lib_store_home.model.PracticeDataStaticModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TrainDataView : MvpView {

    /**
     * 获取学习静态所需模块数据
     */
    fun getLearnStaticData(result: LearnDataStaticModel?, isSuccess: Boolean)

    /**
     * 获取考试静态所需模块数据
     */
    fun getExamStaticData(result: ExamDataStaticModel?, isSuccess: Boolean)

    /**
     * 获取训练静态所需模块数据
     */
    fun getPracticeStaticData(result: PracticeDataStaticModel?, isSuccess: Boolean)

    /**
     * 获取成长静态所需模块数据
     */
    fun getGrowthStaticData(result: List<GrowthDataStaticModel>?, isSuccess: Boolean)
}
