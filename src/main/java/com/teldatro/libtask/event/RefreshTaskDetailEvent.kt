package com.teldatro.libtask.event

/**
 * 刷新任务详情页
 */
class RefreshTaskDetailEvent {
}
