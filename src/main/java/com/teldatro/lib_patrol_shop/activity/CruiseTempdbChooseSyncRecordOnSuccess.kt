/*
 * Saves the current checkItemStateList through the photo DAO, posts a SyncRecordEvent, then
 * reloads the displayed files through updateFileList.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.event.cruiseshop.SyncRecordEvent
import com.teldatro.roomdb.AppDatabase

import org.greenrobot.eventbus.EventBus

internal fun CruiseTempdbChooseActivity.syncRecordOn(){
    //将本次选择的数据存入用户缓存数据库
    AppDatabase.getDatabase(this@syncRecordOn).cruiseTempdbPhotoDao().insert(checkItemStateList)
    EventBus.getDefault().post(SyncRecordEvent())
    updateFileList(fileList)
}
