package com.teldatro.lib_patrol_shop.viewmodel

import androidx.lifecycle.ViewModel
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.cruise.SubscribeEntity
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CruiseShopViewModel : ViewModel() {

// 重新统计各父项下已完成的子项数量并刷新界面
   suspend fun refreshParentCompleteAll(
       parentList: List<SubscribeEntity>?,
       mDataList: List<ElemeGroupedItem>?
   ) = withContext(Dispatchers.IO) {
       // Iterates a snapshot copy; returns without changes when parentList is null.
       val safeParentList = parentList?.toList() ?: return@withContext
       val safeDataList = mDataList?.toList()

       safeParentList.forEachIndexed { index, parent ->
           val isTemplate = getIsTemplate(parent.id, _taskState.value.isTemplate())
           // Counts non-header, completed items whose title equals isTemplate; a null data list
           // gives 0.
           val completeCount = safeDataList?.count { item ->
               !item.isHeader && item.info?.title == isTemplate && (item as? ElemeGroupedItem)?.info?.isComplete == true
           } ?: 0
           // Writes to the caller's list rather than the copy; getOrNull skips indices that no
           // longer exist.
           synchronized(this@CruiseShopViewModel) {
               parentList.getOrNull(index)?.completeCount = completeCount
           }
           // Switches to Main once per parent; an exception is logged so later parents still
           // update.
           withContext(Dispatchers.Main) {
               try {
                   triggerParentListUpdate(index, completeCount)
               } catch (e: Exception) {
                   KLog.e(TAG, "Error updating adapter: ${e.message}")
                   e.printStackTrace()
               }
           }
       }
   }
}
