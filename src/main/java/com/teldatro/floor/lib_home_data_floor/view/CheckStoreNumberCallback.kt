package com.teldatro.floor.lib_home_data_floor.view

import com.teldatro.model.homItemData.PostNetData

/**
 * The inspected-store count of ViewDataBoardTop2: the same requests and values as
 * CheckStoreTreeCallback.
 */
class CheckStoreNumberCallback(postNetData: PostNetData, view: ViewDataBoardTop2, dataId: String) :
    CheckStoreTreeCallback(postNetData, view::updateData, dataId)
