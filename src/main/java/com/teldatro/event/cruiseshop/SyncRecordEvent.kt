package com.teldatro.event.cruiseshop

/**
 * 相同运行器间的回调
 */
class SyncRecordEvent {
}
