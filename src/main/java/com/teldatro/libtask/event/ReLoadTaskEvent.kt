package com.teldatro.libtask.event

/**
 * 任务发生变化时 重新获取任务列表
 */
class ReLoadTaskEvent {
}
