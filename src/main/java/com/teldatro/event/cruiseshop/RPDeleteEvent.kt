package com.teldatro.event.cruiseshop

/**
 * 删除当前任务的对应的报告列表
 */
class RPDeleteEvent {
}
