package com.teldatro.lib_patrol_shop.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache

/**
 * 落库当前任务的巡店提交缓存。
 *
 * 存在旧缓存时以 `updateByTaskIdCruiseSubmit` 刷新（携带原 autoid）；
 * 不存在时 `insertCruiseSubmit` 新插。
 *
 * @param existingCache 通过 [findCruiseSubmitCache] 查出的已有缓存
 * @param cruiseSubmitCache 本次要写入的数据
 * @param activity 持久化操作需要的宿主 Activity
 */
internal fun saveCruiseSubmitCache(
    existingCache: CruiseSubmitCache?,
    cruiseSubmitCache: CruiseSubmitCache,
    activity: CruiseCommitNewActivity
) {
    if (existingCache != null) {
        // Copying the old autoid makes the update hit the existing row. This mutates the passed
        // cruiseSubmitCache.
        cruiseSubmitCache.autoid = existingCache.autoid
        DbService.getInstance(activity)
            .updateByTaskIdCruiseSubmit(cruiseSubmitCache)
    } else {
        DbService.getInstance(activity)
            .insertCruiseSubmit(cruiseSubmitCache)
    }
}
