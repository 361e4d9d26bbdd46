/*
 * Looks up the local submit cache row for the current task id through the DbService singleton. It
 * offers two forms: an extension on CruiseCommitActivity and a plain function for
 * CruiseCommitNewActivity.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

/**
 * The nullable result of findByTaskIdCruiseSubmit for mTaskId is returned unchanged.
 */
fun CruiseCommitActivity.findCruiseSubmitCache(): CruiseSubmitCache? {
    return DbService.getInstance(this).findByTaskIdCruiseSubmit(mTaskId)
}

/**
 * 按任务 id 查询巡店提交的本地缓存。
 *
 * @param activity 持久化操作需要的宿主 Activity
 * @return 任务的本地缓存，未命中返回 null
 */
internal fun findCruiseSubmitCache(activity: CruiseCommitNewActivity): CruiseSubmitCache? =
    DbService.getInstance(activity).findByTaskIdCruiseSubmit(activity.mTaskId)
