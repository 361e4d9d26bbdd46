package com.teldatro.lib_data_board.model

/**
 * A device the user watched lately, as eventhub-control/device-log/user/latest returns it: the
 * device's name and snapshot, its shop and when it was last watched.
 */
class RecentWatchDevices {
    var name: String? = null
    var thumbUrl: String? = null
    var latestTimeStr: String? = null //最近查看时间
    var onOff: Int? = null //0:离线
    var validateStatus: Int? = null //1:门店已过期
    var shopId: Int? = null
    var deptName: String? = null
}
