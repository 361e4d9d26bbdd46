/*
 * View contract through which a presenter supplies the file administrators list and asks for that
 * list to be reloaded.
 */
package com.teldatro.libfilemanage.iview

import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface IFileAdminsView : MvpView {
    /**
     * 加载负责人列表
     * @param fileAdminsList
     */
    fun setFileAdmisList(fileAdminsList: List<User>)

    /**
     * 刷新负责人列表
     */
    fun refreshAdminsList()
}
