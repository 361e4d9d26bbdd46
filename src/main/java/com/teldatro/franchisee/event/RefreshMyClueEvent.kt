package com.teldatro.franchisee.event

/**
 *   刷新我的线索
 */
class RefreshMyClueEvent {
}
