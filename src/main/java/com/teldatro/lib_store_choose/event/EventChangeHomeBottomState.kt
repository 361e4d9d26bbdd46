package com.teldatro.lib_store_choose.event

/**
 *  设置首页的底部状态
 */

class EventChangeHomeBottomState(val viewState: Int) {

}
