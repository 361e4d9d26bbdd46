/*
 * Declares search screen callbacks for the history list, clearing history, and result files with
 * their total count.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.SearchHistoryBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * setHistoryList takes a non-null list even when it fails, and a separate show flag.
 */
interface IMaterialSearchView : MvpView {

    /**
     * 获取历史搜索列表
     */
    fun setHistoryList(isSuccess: Boolean, historyList: MutableList<SearchHistoryBean>, show: Boolean)

    /**
     * 删除历史
     */
    fun clearHistoryList(isSuccess: Boolean)

    /**
     * 设置文件列表
     */
    fun setFileList(isSuccess: Boolean, materialList: MutableList<MaterialCommonBean>?, totalCount: Int)
}
