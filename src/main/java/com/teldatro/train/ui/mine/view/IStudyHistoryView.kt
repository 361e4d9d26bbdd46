package com.teldatro.train.ui.mine.view

import com.teldatro.train.model.StudyHistoryBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IStudyHistoryView: MvpView {

    /**
     * 1. 日历打点数据返回
     */
    fun onCalendarDataSuccess(schemeDates: List<String>)
    /**
     * 2. 当前日期的卡片列表数据返回 (第一页 或 加载更多)
     */
    fun onDayListSuccess(list: List<StudyHistoryBean>, isRefresh: Boolean, hasMore: Boolean, totalCount: Int)

    /**
     * 3. 列表请求失败
     */
    fun onDayListFailure(msg: String?, isRefresh: Boolean)

    /**
     * 更新Tab对应的历史记录列表
     * @param filteredList 当前Tab下、选定日期的数据列表
     * @param schemeDateList 当前Tab下、有数据的日期集合（用于日历打点）
     * @param isSuccess 网络请求是否成功
     */
    fun updateHistoryData(filteredList: List<StudyHistoryBean>, schemeDateList: List<String>, isSuccess: Boolean)


}
