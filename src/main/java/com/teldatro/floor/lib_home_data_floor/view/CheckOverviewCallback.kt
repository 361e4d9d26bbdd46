package com.teldatro.floor.lib_home_data_floor.view

import com.teldatro.model.homItemData.PostNetData

/**
 * The inspection overview of ViewDataBoardTop2: the same requests and values as
 * CheckOverviewTreeCallback.
 */
class CheckOverviewCallback(postNetData: PostNetData, view: ViewDataBoardTop2, dataId: String) :
    CheckOverviewTreeCallback(postNetData, view::updateData, dataId)
