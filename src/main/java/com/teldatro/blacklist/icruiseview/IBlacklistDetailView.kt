/*
 * Callbacks for a blacklist detail screen: one BlackListModel, a list of LocusModel, a describe
 * list sent through separate refresh and load-more methods, and a list of process models. Each of
 * these has its own error callback, and none of those carries a message.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListDescribeModel
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlacklistProcessModel
import com.teldatro.model.membership.LocusModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistDetailView : MvpView{
     fun blacklistDetail(blackListModel: BlackListModel)
    fun blacklistDetailError()
    fun getLocus(list:List<LocusModel>)
    fun getLocusError()
    fun onGetDescribeListRefresh(blacklistDescribeListBean:List<BlackListDescribeModel>)
    fun onGetDescribeListLoadMore(blacklistDescribeListBean:List<BlackListDescribeModel>)
    fun onGetDescribeListError()
    fun getProcessList(blacklistProcessModels:List<BlacklistProcessModel>)
    fun getProcessListError()
}
