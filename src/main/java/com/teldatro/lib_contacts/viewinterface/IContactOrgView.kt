/*
 * MVP view contract for the organization screen: the presenter hands back the department and role
 * tree as a raw result string with success and error details, plus a refresh hook and users loaded
 * for a given organization id.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface IContactOrgView : MvpView {
    /**
     * 获取部门和角色树
     */
    fun onGetOrganizesTree(
        isRefresh: Boolean,
        id: String?,
        result: String?,
        isSuccess: Boolean,
        errorMsg: String?,
    )

    /**
     * 刷新部门、角色树的数量  之前数量为0 再选择部门或者角色 在刷新成员列表，员工数量要发生变化。需要更新部门、角色树。
     */
    fun onRefreshAdapter()

    /**
     * 获取部门信息，通过点击目录树
     */
    fun onGetAllUsersByOrgId(isSuccess: Boolean, favorShops: List<User>?, id: String)

    /**
     * 获取部门信息 根据部门生成树
     */
    fun onGetUsersIncludeChildOrgByOrgId(isSuccess: Boolean, favorShops: List<User>, id: String)
}
