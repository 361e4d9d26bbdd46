/*
 * Keeps the state of a store-inspection screen and applies each successful save response to check
 * items the screen already holds. The fuller process*Success handlers, such as the check-item,
 * picture and rule ones, work on the shown list, which is the filtered one when non-empty. They
 * mutate the item at the given position in place, copy the overall score into the caller's
 * CruisePatrolCommon and post it, recount completion per parent, write the item back into
 * detailMap and emit a partial refresh. Parents and detailMap entries are matched by keys from
 * getIsTemplate, which reads _taskState, so updateTaskState must run first. Requests report
 * through launchRequestWithResult on _uiEvent and need initRepository beforehand.
 */
package com.teldatro.lib_patrol_shop.viewmodel

import androidx.lifecycle.ViewModel
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.cruise.SubscribeEntity
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_patrol_shop.business.CheckItemProcessor
import com.teldatro.lib_patrol_shop.business.CoordinateManager
import com.teldatro.lib_patrol_shop.business.CruiseTaskManager
import com.teldatro.lib_patrol_shop.business.LocationManager
import com.teldatro.lib_patrol_shop.business.LocationResult
import com.teldatro.lib_patrol_shop.business.MediaManager
import com.teldatro.lib_patrol_shop.business.SearchResult
import com.teldatro.lib_patrol_shop.business.ValidationResult
import com.teldatro.lib_patrol_shop.extensions.launchRequestWithResult
import com.teldatro.lib_patrol_shop.repository.CruiseShopRepository
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.CruiseViewShopBean
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.RecordBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CruiseShopViewModel : ViewModel() {

// 重新统计各父项下已完成的子项数量并刷新界面
   suspend fun refreshParentCompleteAll(
       parentList: List<SubscribeEntity>?,
       mDataList: List<ElemeGroupedItem>?
   ) = withContext(Dispatchers.IO) {
       // The parent list is copied, so later changes to the caller's list do not disturb the loop.
       // A null parent list ends the call with nothing updated.
       val safeParentList = parentList?.toList() ?: return@withContext
       // A null data list is allowed and makes every count 0.
       val safeDataList = mDataList?.toList()

       safeParentList.forEachIndexed { index, parent ->
           val isTemplate = getIsTemplate(parent.id, _taskState.value.isTemplate)
           // Despite its name, isTemplate holds the key string, such as "12+". An item counts when
           // it is not a header, its title equals that key and it is complete. The whole data list
           // is scanned once per parent.
           val completeCount = safeDataList?.count { item ->
               !item.isHeader && item.info?.title == isTemplate && (item as? ElemeGroupedItem)?.info?.isComplete == true
           } ?: 0
           // The count is written to the caller's original list, not the copy, under a lock on
           // this ViewModel. getOrNull skips the write if that list has shrunk in the meantime.
           synchronized(this@CruiseShopViewModel) {
               parentList.getOrNull(index)?.completeCount = completeCount
           }
           // Each parent switches to the main thread once. The catch only covers launching the
           // emit, because triggerParentListUpdate runs the emit in its own coroutine.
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

    var videoDownloadList: MutableLiveData<List<RecordBean>>? = MutableLiveData()//巡店视频

    /**
     * Receives the CruisePatrolCommon after every score change in the save handlers. postValue
     * lets those handlers run off the main thread.
     */
    var mCruiseData: MutableLiveData<CruisePatrolCommon>? = MutableLiveData()

    var parentList = MutableLiveData<List<SubscribeEntity>>()//一级列表

    /**
     * Filled only by statisticsDetailMap.
     */
    var detailList = MutableLiveData<List<ElemeGroupedItem>>()//二级列表;

    /**
     * Receives the loaded task detail from getTaskDetail, as mCruiseTaskDetail does.
     */
    var cruiseShopObj: MutableLiveData<CruiseShopObj>? = MutableLiveData()

    var errorList = MutableLiveData<List<CruiseShopDBviewListObj>>()

    var errorModifyData: MutableLiveData<CruiseShopDBviewListObj>? = MutableLiveData()

    var errorDeleteData: MutableLiveData<CruiseShopDBviewListObj>? = MutableLiveData()

    var viewShopIdData: MutableLiveData<CruiseViewShopBean>? = MutableLiveData()

    var mCruiseTaskDetail: MutableLiveData<CruiseShopObj>? = MutableLiveData()

    /**
     * Set by initRepository. Every request method reads it inside its request block, so calling
     * one first throws UninitializedPropertyAccessException there.
     */
    private lateinit var repository: CruiseShopRepository

    // 业务管理类
    private var taskManager: CruiseTaskManager? = null

    /**
     * locationManager and mediaManager are created in initRepository, and taskManager in
     * initTaskManager. Until then the wrappers that use them do nothing or return null.
     */
    private var locationManager: LocationManager? = null

    private var mediaManager: MediaManager? = null

    private val checkItemProcessor = CheckItemProcessor()

    private val coordinateManager = CoordinateManager()

    val TAG = "CruiseShopViewModel"

    /**
     * 触发RecyclerView数据更新
     */
    private fun triggerRecyclerViewUpdate() {
        // A new timestamp forces a StateFlow emission. Two triggers within the same millisecond
        // carry equal values and are conflated into one.
        _recyclerViewUpdateTrigger.value = System.currentTimeMillis()
    }
    
    /**
     * 触发一级列表更新事件
     */
    fun triggerParentListUpdate(position: Int, completeCount: Int) {
        // The emit runs in a new coroutine. With replay 0 and no buffer, it suspends until every
        // current collector has taken the event, and the event is lost if nobody collects.
        viewModelScope.launch {
            _parentListUpdateEvent.emit(ParentListUpdateEvent(position, completeCount))
        }
    }
    
    /**
     * 触发二级列表更新事件
     */
    private fun triggerSecondListUpdate(position: Int, item: ElemeGroupedItem? = null) {
        // Delivery works as for the parent event. Callers in this class pass only the position, so
        // item stays null.
        viewModelScope.launch {
            _secondListUpdateEvent.emit(SecondListUpdateEvent(position, item))
        }
    }

    /**
     * 通知数据变更
     */
    fun notifyDataChanged() {
        // Public entry point for a full list refresh through recyclerViewUpdateTrigger.
        triggerRecyclerViewUpdate()
    }

    /**
     * 处理保存点检成功后的数据更新
     */
    fun processSaveCheckItemSuccess(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        parentPosition: Int,
        cruiseShopObj: CruiseShopObj?,
        mCruisePatrolCommon: CruisePatrolCommon?
    ) {
        // position indexes the shown list: the filtered list when it is non-empty, otherwise the
        // full list.
        KLog.i(TAG, "processSaveCheckItemSuccess#destStatus:${destStatus} , pos-> $position")
        
        // 设置点击的item位置
        _uiState.value = _uiState.value.copy(detailPosition = position)
        
        // 优先判断显示的列表
        val list = if (!ListUtils.isEmpty(mFitleList)) mFitleList else mDataList
        // get throws if position is outside the shown list. Only a null list or an item without
        // info leads to the early return.
        val destData = list?.get(position)?.info
        // On the early return a full refresh is still triggered, and none of the later steps run.
        if (destData == null) {
            KLog.e(TAG, "processSaveCheckItemSuccess: destData is null at position $position")
            triggerRecyclerViewUpdate()
            return
        }
        
        // 更新item数据
        data.getInspList()?.getOrNull(0)?.let { info ->
            destData.times = info.getTimes() ?: 0
            // Fields come from the first inspection entry of the response. A missing item score
            // falls back to the response's top-level score, and times defaults to 0.
            destData.score = info.getScore() ?: data.getScore()
            KLog.i(TAG, "get new score :${destData.score} , total score:${info.getTotalScore()}")
            destData.totalScore = info.getTotalScore()
            destData.money = info.getMoney()
            destData.cfgExtraScore = info.getExtraScore()
            destData.ruleRedudence = info.getRuleRedudence()
            destData.rewardScore = info.getRewardScore()
            destData.singleMoney = info.getSingleMoney()
            destData.moneyTimes = info.getMoneyTimes()
            destData.version = info.getVersion()
            destData.rpCcUserList = info.getRpCcUserList()
        }

        // Flag 1 wipes the item's description, inspector remark and pictures, and deselects every
        // score option.
        if (saveLiveCheckPointsFlag == 1) {
            KLog.e(TAG, "\u68c0\u6d4b\u5230\u5220\u9664tag\uff1a\u6e05\u7a7a\u63cf\u8ff0\u548c\u56fe\u7247\u4fe1\u606f~\uff01")
            destData.description = ""
            destData.inspectorRemark = ""
            destData.pictureList = ArrayList()
            destData.scoreOptions?.forEach { it.selected = false }
        }

        // A status change drops issueLightId, so a light chosen for the old status is not carried
        // over.
        val preStatus = destData.viewShopStatus
        if (destStatus != preStatus) {
            destData.issueLightId = null
        }
        destData.viewShopStatus = destStatus
        // Statuses -1, 0 and 1 count as complete; status 2, which the rule handler uses as its
        // reset state, does not.
        destData.isComplete = destStatus in -1..1

        // 更新选项状态
        if (data.getInspList() != null && data.getInspList()?.getOrNull(0) != null) {
            val optionId = data.getInspList()?.getOrNull(0)?.getOptionId()
            if (optionId != null) {
                // Options are reselected only when the response's option id exists among the
                // item's options; otherwise the current selection stays as it is.
                val findIndex = destData.scoreOptions?.indexOfFirst { it.id == optionId } ?: -1
                KLog.i(TAG, "\u9009\u9879\u66f4\u65b0=====> index:$findIndex ,option id:$optionId,name :${data.getInspList()?.getOrNull(0)?.getOptionName()}")
                if (findIndex > -1) {
                    destData.scoreOptions?.forEach { it.selected = it.id == optionId }
                }
            }
        }

        // 更新rulesList
        if (!changeList.isNullOrEmpty() && rulesList != null) {
            // Statuses from changeList are copied onto rulesList by matching ruleId, comparing
            // every pair.
            rulesList.forEach { detailRulesBo ->
                changeList.forEach { child ->
                    if (child.ruleId == detailRulesBo.ruleId) {
                        detailRulesBo.status = child.status
                    }
                }
            }
        }
        // The item takes rulesList even when it is null, which leaves the item with no rules.
        destData.rulesBoList = rulesList
        
        // 更新 parentList
        updateParentScoreInternal(destData.parentEvaluationId, data.scoreDetail, parentList)
        // 更新一级分类分值~
        updateCategoryScoreInternal(data.scoreDetail, mDataList)
        // Category scores go into both lists, so whichever one is shown next carries them.
        updateCategoryScoreInternal(data.scoreDetail, mFitleList)

        // 更新巡店分数~
        val scoreDetail = data.scoreDetail
        // When the response has no scoreDetail, the overall score is left unchanged and nothing is
        // posted.
        if (scoreDetail != null) {
            mCruisePatrolCommon?.setNewScore(scoreDetail.score, scoreDetail.totalScore)
            mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = scoreDetail.redudenceScore?.toDouble()
            mCruisePatrolCommon?.scoreDetail = scoreDetail
            KLog.i(TAG, "cruise patrol common score changed! score:${scoreDetail.score}, total:${scoreDetail.totalScore}")
            mCruiseData?.postValue(mCruisePatrolCommon)
        }
        
        // 更新 ListView 状态~
        refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
        // Completion is recounted only after the new status is set above; then the updated item
        // replaces its entry in detailMap.
        updateDetailMapInternal(destData, detailMap)
        
        // 触发二级列表更新事件（带部分刷新信息）
        triggerSecondListUpdate(position)
    }
    
    /**
     * 处理保存图片成功后的数据更新
     */
    fun processSavePicsSuccess(
        position: Int,
        detailId: String?,
        list: List<CruiseShopParentListPic>?,
        data: LiveCheckResult,
        status: Int?,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        parentPosition: Int,
        cruiseShopObj: CruiseShopObj?,
        mCruisePatrolCommon: CruisePatrolCommon?
    ) {
        // Uses the same shown-list choice and early return as processSaveCheckItemSuccess. Item
        // values other than pictures and version change only when status differs from the item's
        // current status.
        KLog.i(TAG, "processSavePicsSuccess#pic list size:${list?.size}, position:${position}, status:${status}")
        
        // 设置点击的item位置
        _uiState.value = _uiState.value.copy(detailPosition = position)
        
        // 优先判断显示的列表
        val shownList = if (!ListUtils.isEmpty(mFitleList)) mFitleList else mDataList
        val tempData = shownList?.get(position)?.info
        if (tempData == null) {
            KLog.e(TAG, "processSavePicsSuccess: tempData is null at position $position")
            triggerRecyclerViewUpdate()
            return
        }

        // 更新 item picList~
        if (list != null) {
            KLog.i(TAG, "set new pic at ${position}, new pic size:${list.size}")
            // The new pictures replace the old ones inside the existing list object. If the item's
            // pictureList is null, nothing is stored.
            tempData.pictureList?.clear()
            tempData.pictureList?.addAll(list)
        }

        // 更新点检项状态~
        if (status != null && status != tempData.viewShopStatus) {
            // A null status, or one equal to the current status, skips this block, so the money
            // and score fields keep their old values.
            tempData.viewShopStatus = status
            tempData.isComplete = status in -1..1
            tempData.money = data.getInspList()?.get(0)?.getMoney()
            tempData.cfgExtraScore = data.getInspList()?.get(0)?.getExtraScore()
            tempData.rewardScore = data.getInspList()?.get(0)?.getRewardScore()
            tempData.ruleRedudence = data.getInspList()?.get(0)?.getRuleRedudence()
            tempData.singleMoney = data.getInspList()?.get(0)?.getSingleMoney()
            tempData.moneyTimes = data.getInspList()?.get(0)?.getMoneyTimes()
            tempData.isComplete = status in -1..1
            tempData.score = data.getScore()
        }

        // 更新version
        tempData.version = data.getInspList()?.get(0)?.getVersion()
        // 更新 一级分类分数~
        updateParentScoreInternal(tempData.parentEvaluationId, data.scoreDetail, parentList)
        updateCategoryScoreInternal(data.scoreDetail, mDataList)
        updateCategoryScoreInternal(data.scoreDetail, mFitleList)

        // 更新巡店分数~
        val scoreDetail = data.scoreDetail
        if (scoreDetail != null) {
            mCruisePatrolCommon?.setNewScore(scoreDetail.score, scoreDetail.totalScore)
            mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = scoreDetail.redudenceScore?.toDouble()
            mCruisePatrolCommon?.scoreDetail = scoreDetail
            KLog.i(TAG, "cruise patrol common score changed! score:${scoreDetail.score}, total:${scoreDetail.totalScore}")
            mCruiseData?.postValue(mCruisePatrolCommon)
        }

        // 更新 ListView 状态~
        refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
        // As in the check-item handler, completion is recounted and the item is written back to
        // detailMap before the partial refresh.
        updateDetailMapInternal(tempData, detailMap)
        
        // 触发二级列表更新事件（带部分刷新信息）
        triggerSecondListUpdate(position)
    }
    
    /**
     * 处理保存分数成功后的数据更新
     */
    fun processSaveScoreSuccess(
        position: Int,
        data: LiveCheckResult,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        cruiseShopObj: CruiseShopObj?,
        mCruisePatrolCommon: CruisePatrolCommon?
    ) {
        // Updates the overall score, the parent score and the item's score fields, but does not
        // recount completion or touch detailMap.
        KLog.i(TAG, "processSaveScoreSuccess#position:$position, currentScore:${data.getScore()}, totalScore:${data.getTotalScore()}")
        
        // 更新巡店分数~
        val scoreDetail = data.scoreDetail
        // Unlike the other handlers, this one takes the overall score from the response's
        // top-level score and total. scoreDetail must still be present for the update to apply.
        if (scoreDetail != null) {
            mCruisePatrolCommon?.setNewScore(data.getScore(), data.getTotalScore())
            mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = scoreDetail.redudenceScore?.toDouble()
            mCruisePatrolCommon?.scoreDetail = scoreDetail
            mCruiseData?.postValue(mCruisePatrolCommon)
        }
        
        // 优先判断显示的列表~~~~~~~~~~
        val tempData = if (ListUtils.isEmpty(mFitleList)) {
            mDataList?.get(position)
        } else {
            mFitleList?.get(position)
        }
        // parentId is null when no item was found, which makes updateParentScoreInternal return
        // without changes.
        val parentId = tempData?.info?.parentEvaluationId
        // 更新 一级分类分数~
        updateParentScoreInternal(parentId, data.scoreDetail, parentList)
        
        // 更新 item data
        if (data.getInspList()?.get(0) != null) {
            tempData?.info?.score = data.getInspList()?.get(0)?.getScore()
            tempData?.info?.times = data.getInspList()?.get(0)?.getTimes() ?: 0
            // totalScore is set on the grouped item itself, not on its info.
            tempData?.totalScore = data.getInspList()?.get(0)?.getTotalScore()
            tempData?.info?.cfgExtraScore = data.getInspList()?.get(0)?.getExtraScore()
            tempData?.info?.rewardScore = data.getInspList()?.get(0)?.getRewardScore()
            tempData?.info?.ruleRedudence = data.getInspList()?.get(0)?.getRuleRedudence()
            tempData?.info?.version = data.getInspList()?.get(0)?.getVersion()
            
            KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
            // The partial refresh is emitted only when the response has a first inspection entry.
            triggerSecondListUpdate(position)
        }
    }
    
    /**
     * 处理保存倒扣分成功后的数据更新
     */
    fun processSaveRedudenceSuccess(
        position: Int,
        data: LiveCheckResult,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        cruiseShopObj: CruiseShopObj?,
        mCruisePatrolCommon: CruisePatrolCommon?
    ) {
        // Runs the same steps, on the same fields, as processSaveScoreSuccess, here for a
        // deduction save.
        KLog.i(TAG, "processSaveRedudenceSuccess#position:$position, currentScore:${data.getScore()}, totalScore:${data.getTotalScore()}")
        
        // 更新巡店分数~
        val scoreDetail = data.scoreDetail
        if (scoreDetail != null) {
            mCruisePatrolCommon?.setNewScore(data.getScore(), data.getTotalScore())
            mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = scoreDetail.redudenceScore?.toDouble()
            mCruisePatrolCommon?.scoreDetail = scoreDetail
            mCruiseData?.postValue(mCruisePatrolCommon)
        }
        
        // 优先判断显示的列表~~~~~~~~~~
        val tempData = if (ListUtils.isEmpty(mFitleList)) {
            mDataList?.get(position)
        } else {
            mFitleList?.get(position)
        }
        val parentId = tempData?.info?.parentEvaluationId
        // 更新 一级分类分数~
        updateParentScoreInternal(parentId, data.scoreDetail, parentList)
        
        // 更新 item data
        if (data.getInspList()?.get(0) != null) {
            tempData?.info?.score = data.getInspList()?.get(0)?.getScore()
            tempData?.info?.times = data.getInspList()?.get(0)?.getTimes() ?: 0
            tempData?.totalScore = data.getInspList()?.get(0)?.getTotalScore()
            tempData?.info?.cfgExtraScore = data.getInspList()?.get(0)?.getExtraScore()
            tempData?.info?.ruleRedudence = data.getInspList()?.get(0)?.getRuleRedudence()
            tempData?.info?.rewardScore = data.getInspList()?.get(0)?.getRewardScore()
            tempData?.info?.version = data.getInspList()?.get(0)?.getVersion()
            
            KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
            triggerSecondListUpdate(position)
        }
    }
    
    /**
     * 处理保存金额成功后的数据更新
     */
    fun processSaveMoneySuccess(
        position: Int,
        data: LiveCheckResult,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?
    ) {
        // Updates only the money fields and version of the shown item. There is no early return: a
        // missing item skips the writes and the detailMap update, but the refresh event is still
        // emitted.
        KLog.i(TAG, "processSaveMoneySuccess#position:$position")

        // 优先判断显示的列表
        val list = if (!ListUtils.isEmpty(mFitleList)) mFitleList else mDataList
        val tempData = list?.get(position)?.info
        tempData?.money = data.getInspList()?.get(0)?.getMoney()
        tempData?.singleMoney = data.getInspList()?.get(0)?.getSingleMoney()
        tempData?.moneyTimes = data.getInspList()?.get(0)?.getMoneyTimes()
        tempData?.version = data.getInspList()?.get(0)?.getVersion()

        // 更新 detailMap
        updateDetailMapInternal(tempData, detailMap)

        // 触发二级列表更新事件
        triggerSecondListUpdate(position)
    }
    
    /**
     * 处理CheckPoints with Rules成功后的数据更新
     */
    fun processSaveCheckPointsWithRulesSuccess(
        rulePosition: Int,
        position: Int,
        isChecked: Boolean,
        status: Int,
        saveLiveCheckPointsFlag: Int,
        data: LiveCheckResult,
        mDataList: List<ElemeGroupedItem>?,
        mFitleList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        parentPosition: Int,
        cruiseShopObj: CruiseShopObj?,
        mCruisePatrolCommon: CruisePatrolCommon?,
        callBack: com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack?
    ) {
        // rulePosition -1 stands for the whole item; any other value indexes the item's
        // rulesBoList. Flag 1 takes priority over both.
        KLog.w(TAG, "processSaveCheckPointsWithRulesSuccess rulePosition:$rulePosition position:$position saveLiveCheckPointsFlag:$saveLiveCheckPointsFlag")
        
        // 优先判断显示的列表~~~~~~~~~~
        val tempData = if (ListUtils.isEmpty(mFitleList)) {
            mDataList?.get(position)
        } else {
            mFitleList?.get(position)
        }
        
        // 更新 item data
        tempData?.info?.times = data.getInspList()?.get(0)?.getTimes() ?: 0
        // These fields are written for every branch below, including the reset.
        tempData?.totalScore = data.getInspList()?.get(0)?.getTotalScore()
        tempData?.info?.money = data.getInspList()?.get(0)?.getMoney()
        tempData?.info?.cfgExtraScore = data.getInspList()?.get(0)?.getExtraScore()
        tempData?.info?.rewardScore = data.getInspList()?.get(0)?.getRewardScore()
        tempData?.info?.ruleRedudence = data.getInspList()?.get(0)?.getRuleRedudence()
        tempData?.info?.singleMoney = data.getInspList()?.get(0)?.getSingleMoney()
        tempData?.info?.moneyTimes = data.getInspList()?.get(0)?.getMoneyTimes()
        tempData?.info?.version = data.getInspList()?.get(0)?.getVersion()
        
        // 更新巡店分数~
        val scoreDetail = data.scoreDetail
        if (scoreDetail != null) {
            mCruisePatrolCommon?.setNewScore(scoreDetail.score, scoreDetail.totalScore)
            mCruisePatrolCommon?.revertScoreDisplay = cruiseShopObj?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = scoreDetail.redudenceScore?.toDouble()
            mCruisePatrolCommon?.scoreDetail = scoreDetail
            KLog.i(TAG, "cruise patrol common score changed! score:${scoreDetail.score}, total:${scoreDetail.totalScore}")
            mCruiseData?.postValue(mCruisePatrolCommon)
        }
        
        // 处理不同的saveLiveCheckPointsFlag
        when {
            // Reset: the item becomes incomplete with status 2 and its score returns to its own
            // totalScore. Its text and pictures are cleared and every rule is unchecked.
            saveLiveCheckPointsFlag == 1 -> {
                // flag=1: 重置状态
                tempData?.info?.isComplete = false
                tempData?.info?.score = tempData?.info?.totalScore
                tempData?.info?.viewShopStatus = 2
                tempData?.info?.description = ""
                tempData?.info?.inspectorRemark = ""
                tempData?.info?.pictureList = ArrayList()
                if (!ListUtils.isEmpty(tempData?.info?.rulesBoList)) {
                    tempData?.info?.rulesBoList?.let { rulesList ->
                        com.teldatro.lib_patrol_shop.configs.CruiseModelUtils.setDetailRulesUncheck(rulesList)
                    }
                }
                
                // 更新parent和detail map
                refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
                updateDetailMapInternal(tempData?.info, detailMap)
                
                // 触发RecyclerView更新
                triggerRecyclerViewUpdate()
                // The reset ends with a full refresh and returns before the partial refresh event
                // below.
                return
            }
            
            // Whole-item update: status 0 asks the callback for failure pictures, and any other
            // status unchecks every rule.
            rulePosition == -1 -> {
                // rulePosition=-1: 整体状态更新
                tempData?.info?.viewShopStatus = status
                tempData?.info?.isComplete = status in -1..1
                tempData?.info?.score = data.getScore()
                
                if (status == 0) {
                    // 不合格
                    callBack?.onFailPictureSuccesss(position, null)
                } else {
                    tempData?.info?.rulesBoList
                    tempData?.info?.rulesBoList?.let { rulesList ->
                        com.teldatro.lib_patrol_shop.configs.CruiseModelUtils.setDetailRulesUncheck(rulesList)
                    }
                }
            }
            else -> {
                // 单个rule状态更新
                tempData?.info?.rulesBoList?.get(rulePosition)?.ruleStatus = if (isChecked) 1 else 0
                // For a single rule, e.g. rulePosition 2 with isChecked true, rule 2 gets
                // ruleStatus 1. The item is then always forced to status 0 and marked complete.
                // get throws if rulePosition is outside the rules list.
                tempData?.info?.viewShopStatus = 0
                tempData?.info?.isComplete = true
                tempData?.info?.score = data.getScore()
            }
        }
        
        // 更新 ListView 状态
        refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
        updateDetailMapInternal(tempData?.info, detailMap)
        
        // 触发二级列表更新事件
        triggerSecondListUpdate(position)
    }
    
    /**
     * 统计detailList
     */
    private fun statisticsDetailMap(mDataList: List<ElemeGroupedItem>?) {
        // Posts the given list to detailList, so observers receive it on the main thread.
        KLog.i(TAG, "viewModel update detailList size:${mDataList?.size}")
        detailList.postValue(mDataList)
    }
    
    /**
     * 处理简单点检项完成后的更新
     */
    fun processSaveCheckPointsSimpleSuccess(
        position: Int,
        mDataList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        parentPosition: Int,
        mFitleList: List<ElemeGroupedItem>?
    ) {
        // position indexes the full list, not the filtered one. An item that is already complete
        // leaves everything untouched, with no refresh.
        KLog.i(TAG, "processSaveCheckPointsSimpleSuccess($position)")
        val data = mDataList?.get(position)
        if (data?.info?.isComplete == false) {
            data.info?.isComplete = true
            data.info?.viewShopStatus = 1
            
            // 更新 ListView 状态
            refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
            
            // A full refresh follows, not a partial event.
            triggerRecyclerViewUpdate()
        }
    }
    
    /**
     * 处理带媒体的点检项完成后的更新
     */
    fun processSaveCheckPointsWithMediaSuccess(
        position: Int,
        message: String?,
        list: List<CruiseShopParentListPic>?,
        mDataList: List<ElemeGroupedItem>?,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        parentPosition: Int,
        mFitleList: List<ElemeGroupedItem>?
    ) {
        // position indexes the full list. The description changes only when message is non-null.
        // The picture list is always replaced by a fresh list holding the given pictures, which is
        // empty when list is null.
        KLog.d(TAG, "processSaveCheckPointsWithMediaSuccess ----List size:${list?.size} position:$position")
        
        // 更新item data
        val iten = mDataList?.get(position)
        message?.let {
            iten?.info?.description = it
        }
        iten?.info?.pictureList = ArrayList()
        list?.forEach { picture ->
            iten?.info?.pictureList?.add(picture)
        }
        
        val data = mDataList?.get(position)
        // Completion, the recount and the partial refresh happen only for an item that was
        // incomplete. An already complete item gets its new text and pictures without any event.
        if (data?.info?.isComplete == false) {
            data.info?.isComplete = true
            data.info?.viewShopStatus = 1
            
            // 更新 ListView 状态
            refreshParentCompleteInternal(parentPosition, parentList, detailMap, mFitleList, mDataList)
            
            // 触发二级列表更新事件
            triggerSecondListUpdate(position)
        }
    }
    
    /**
     * 更新parent分数
     */
    private fun updateParentScoreInternal(
        parentId: String?, 
        scoreDetail: LiveCheckResult.ScoreDetail?, 
        parentList: List<SubscribeEntity>?
    ) {
        // Both ids must be present. Every parent with a matching id takes the matching child's
        // showScore (or score when showScore is null) and its totalScore.
        if (parentId == null || scoreDetail == null) return
        parentList?.filter { it.id == parentId }?.forEach { entity ->
            scoreDetail.children?.forEach inner@{ child ->
                if (child?.id == parentId) {
                    entity.score = child?.showScore ?: child?.score
                    entity.totalScore = child?.totalScore
                    KLog.i(TAG, "update \u5206\u7c7b id~${child?.id} score: ${child?.showScore ?: child?.score} /${child?.totalScore},${entity.name}")
                }
            }
        }
    }
    
    /**
     * 更新分类分数信息到一级和二级列表
     */
    private fun updateCategoryScoreInternal(
        scoreDetail: LiveCheckResult.ScoreDetail?,
        list: List<ElemeGroupedItem>?
    ) {
        // Walks two levels of scoreDetail. First-level children update header items with the same
        // id; second-level children update items whose viewShopId, in text form, equals their id.
        if (scoreDetail == null || list == null) return

        // The loop runs over a copy, so changes to the caller's list during the walk do not
        // disturb it. The items themselves are shared and are changed in place.
        val listCopy = list.toList()

        scoreDetail.children?.forEach { child ->
            val id = child?.id ?: return@forEach
            // showScore is preferred over score at both levels.
            val showScore = child?.showScore ?: child?.score
            val totalScore = child?.totalScore

            // 更新一级列表
            listCopy.forEach { item ->
                if (item.isHeader && item.id == id) {
                    item.score = showScore
                    item.totalScore = totalScore
                }
            }

            // 更新二级列表
            child?.children?.forEach inner@{ second ->
                val idChild = second?.id ?: return@inner
                val secondShowScore = second?.showScore ?: second?.score
                listCopy.forEach { item ->
                    if (item.info?.viewShopId?.toString() == idChild) {
                        // A second-level id "345" matches an item whose viewShopId is 345. That
                        // item also takes its category's score as parentScore and the overall
                        // showScore as allTotalScore.
                        item.info?.score = secondShowScore
                        item.info?.parentScore = showScore
                        item.info?.allTotalScore = scoreDetail.showScore
                    }
                }
            }
        }
    }
    
    /**
     * 刷新父级完成状态
     */
    fun refreshParentCompleteInternal(
        parentPosition: Int,
        parentList: List<SubscribeEntity>?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?,
        mFitleList: List<ElemeGroupedItem>?,
        mDataList: List<ElemeGroupedItem>?
    ) {
        // Nothing happens without both the parent list and detailMap, although detailMap is only
        // checked for null here.
        if (parentList == null || detailMap == null) return
        
        // A first parent with id "-200" is an extra group at index 0, so parentPosition is shifted
        // by one: parentPosition 2 then reads parentList[3]. An empty parent list throws here.
        val add = if (parentList[0]?.id == "-200") 1 else 0
        KLog.i(TAG, "add is :$add")
        
        val parentId = parentList[parentPosition + add]?.id
        // Items belong to this parent when their title equals this key.
        val parentIdKey = getIsTemplate(parentId, _taskState.value.isTemplate)
        KLog.i(TAG, "refreshParentComplete~parentPosition\uff1a$parentPosition ,parentIdKey:$parentIdKey")
        KLog.i(TAG, "isTemplate:${_taskState.value.isTemplate},parentId:$parentId")
        
        // 统计完成数量
        var completeCount = 0
        var recommendCompleteCount = 0
        var recommandCount = 0

        val listData = if (!ListUtils.isEmpty(mFitleList)) mFitleList else mDataList
        
        listData?.toList()?.forEachIndexed { index, data ->
            // 获取推荐点的总数
            try {
                // Cast failures are swallowed and leave recommandCount unchanged.
                val isRecommend = (data as ElemeGroupedItem).isRecommend
                if (isRecommend == true) {
                    recommandCount = (data.recommendCount ?: 0) + 1
                    KLog.i(TAG, "recommendCount:$recommandCount")
                }
            } catch (e: Exception) {
            }
            
            // The last item flagged isRecommend sets recommandCount to its recommendCount plus
            // one. Indices up to and including that value go to the recommended branch:
            // recommendCount 3 sends indices 0 to 4 there. With no flagged item, only index 0 goes
            // there.
            if (index > recommandCount) {
                KLog.i(TAG, "${index} -> #isComplete:${(data as? ElemeGroupedItem)?.info?.isComplete},name: ${(data as? ElemeGroupedItem)?.info?.viewShopName} ")
                KLog.i(TAG, "isHeader:${data.isHeader},isRealHeader:${data.isRealHeader},title:${(data as? ElemeGroupedItem)?.info?.title}")
                // 统计普通数据的完成情况
                if (!data.isHeader && !data.isRealHeader) {
                    // A normal item counts only when neither header flag is set, its title matches
                    // the key and it is complete.
                    if ((data as? ElemeGroupedItem)?.info?.title == parentIdKey) {
                        if ((data as? ElemeGroupedItem)?.info?.isComplete == true) {
                            completeCount++
                            KLog.i(TAG, "isComplete:${(data as? ElemeGroupedItem)?.info?.isComplete},${(data as? ElemeGroupedItem)?.info?.viewShopName}")
                        }
                    }
                }
            } else {
                // 统计推荐点检项的完成次数
                if (!data.isHeader) {
                    // A recommended item counts when it is not a header and is complete, whatever
                    // parent it belongs to.
                    if ((data as? ElemeGroupedItem)?.info?.isComplete == true) {
                        recommendCompleteCount++
                        KLog.i(TAG, "index->" + index + ", \u63a8\u8350\u70b9\u68c0\u9879# isComplete:" + (data as? ElemeGroupedItem)?.info?.isComplete + "," + (data as? ElemeGroupedItem)?.info?.viewShopName)
                    }
                }
            }
        }
        
        // The recommended total goes to parentList[0], with an event for position 0. The normal
        // total goes to the shifted parent, but its event position adds the shift only when no
        // filter is active. For example, parentPosition 2 with "-200" first emits position 3
        // unfiltered and 2 filtered.
        KLog.i(TAG, "refreshParentComplete~${parentPosition} -> $completeCount/${parentList[parentPosition + add]?.dbViewShopNum}")
        
        // 更新推荐点完成数量
        if (parentList[0]?.id == "-200") {
            parentList[0]?.completeCount = recommendCompleteCount
            KLog.i(TAG, "refresh parent complete recommand completed count:$recommendCompleteCount/${recommandCount - 1}")
            // 触发一级列表更新事件
            triggerParentListUpdate(0, recommendCompleteCount)
        }
        
        // 更新普通点完成数量
        parentList[parentPosition + add]?.completeCount = completeCount
        // 触发一级列表更新事件
        triggerParentListUpdate(parentPosition + if (ListUtils.isEmpty(mFitleList)) add else 0, completeCount)
    }
    
    /**
     * 获取模板key
     */
    fun getIsTemplate(parentId: String?, isTemplate: Int): String {
        // Builds the key used for item titles and detailMap. parentId "7" gives "7+" when
        // isTemplate is 0 and "7-" for any other value; a null id gives "null+" or "null-".
        return when {
            isTemplate == 0 -> "$parentId+"
            else -> "$parentId-"
        }
    }
    
    /**
     * 更新detail map（内部使用）
     */
    private fun updateDetailMapInternal(
        destData: CruiseShopDBviewListObj?,
        detailMap: Map<String, List<CruiseShopDBviewListObj>>?
    ) {
        // Needs both an item and a map.
        if (destData == null || detailMap == null) return

        val parentKey = getIsTemplate(destData.parentEvaluationId, _taskState.value.isTemplate)
        val data = detailMap[parentKey]
        // The item's position in its parent's list is found by viewShopId. An unknown parent key
        // or item is only logged.
        val findIndex = data?.indexOfFirst { it.viewShopId == destData.viewShopId } ?: -1
        // The match is replaced in place in the list the map already holds; no new map or list is
        // created.
        if (findIndex >= 0) {
            KLog.i(TAG, "\u547d\u4e2d#update detail map parentKey\uff1a$parentKey -> pos: $findIndex , ${destData.viewShopName}")
            (detailMap[parentKey] as? MutableList<CruiseShopDBviewListObj>)?.set(findIndex, destData)
        } else {
            KLog.i(TAG, "\u672a\u547d\u4e2d~! parentId\uff1a${destData.parentEvaluationId} ,parentKey:$parentKey")
        }
    }
    
    /**
     * 一级列表更新事件
     */
    data class ParentListUpdateEvent(
        val position: Int,
        val completeCount: Int,
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * 二级列表更新事件
     */
    data class SecondListUpdateEvent(
        val position: Int,
        val item: ElemeGroupedItem? = null,
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * 初始化Repository
     */
    fun initRepository(context: Context) {
        /**
         * Must run before any request, media or location call. It also creates the location and
         * media managers used by the wrappers below.
         */
        repository = CruiseShopRepository(context)
        locationManager = LocationManager(context)
        mediaManager = MediaManager(context)
    }
    
    /**
     * 初始化TaskManager
     */
    fun initTaskManager(context: Context, presenter: com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter?) {
        // Without this call, syncTaskDuration and syncLocation do nothing.
        taskManager = CruiseTaskManager(context, presenter)
    }
    
    // ========== UI State 管理 ==========
    private val _uiState = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruiseUIConfig()
    )

    val uiState: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruiseUIConfig> = _uiState.asStateFlow()
    
    /**
     * Left public and mutable. Its isTemplate picks the key suffix for every recount and detailMap
     * lookup, and the task-creation requests set isCreateTask on it.
     */
    val _taskState = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruiseTaskState()
    )

    val taskState: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruiseTaskState> = _taskState.asStateFlow()
    
    private val _statistics = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruiseStatistics()
    )

    val statistics: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruiseStatistics> = _statistics.asStateFlow()
    
    private val _planInfo = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruisePlanInfo()
    )

    val planInfo: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruisePlanInfo> = _planInfo.asStateFlow()
    
    private val _coordinateInfo = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo()
    )

    val coordinateInfo: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo> = _coordinateInfo.asStateFlow()
    
    private val _locationInfo = kotlinx.coroutines.flow.MutableStateFlow(
        com.teldatro.lib_patrol_shop.model.CruiseLocationInfo()
    )

    val locationInfo: kotlinx.coroutines.flow.StateFlow<com.teldatro.lib_patrol_shop.model.CruiseLocationInfo> = _locationInfo.asStateFlow()
    
    private val _shopInfo = kotlinx.coroutines.flow.MutableStateFlow<com.teldatro.result.ShopListObj?>(null)

    val shopInfo: kotlinx.coroutines.flow.StateFlow<com.teldatro.result.ShopListObj?> = _shopInfo.asStateFlow()

    private val _checkItems = kotlinx.coroutines.flow.MutableStateFlow<com.teldatro.model.cruise.CruiseShopObj?>(null)

    val checkItems: kotlinx.coroutines.flow.StateFlow<com.teldatro.model.cruise.CruiseShopObj?> = _checkItems.asStateFlow()

    // RecyclerView更新触发器
    private val _recyclerViewUpdateTrigger = MutableStateFlow(0L)

    val recyclerViewUpdateTrigger: StateFlow<Long> = _recyclerViewUpdateTrigger.asStateFlow()
    
    // 一级列表更新事件
    private val _parentListUpdateEvent = MutableSharedFlow<ParentListUpdateEvent>(replay = 0)

    /**
     * With replay 0, a collector sees only the events emitted while it is collecting.
     */
    val parentListUpdateEvent: SharedFlow<ParentListUpdateEvent> = _parentListUpdateEvent.asSharedFlow()
    
    // 二级列表更新事件
    private val _secondListUpdateEvent = MutableSharedFlow<SecondListUpdateEvent>(replay = 0)

    val secondListUpdateEvent: SharedFlow<SecondListUpdateEvent> = _secondListUpdateEvent.asSharedFlow()

    // ✅ 协作者列表
    private val _cooperators = MutableStateFlow<List<com.teldatro.model.cruise.coordinate.Cooperator>>(emptyList())

    val cooperators: StateFlow<List<com.teldatro.model.cruise.coordinate.Cooperator>> = _cooperators.asStateFlow()

    
    // ✅ Loading 状态（已废弃，使用 uiEvent 替代）
    @Deprecated("使用 uiEvent 替代", ReplaceWith("uiEvent"))
    private val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    // ✅ 错误消息（已废弃，使用 uiEvent 替代）
    @Deprecated("使用 uiEvent 替代", ReplaceWith("uiEvent"))
    private val _errorMessage = MutableSharedFlow<String>()

    /**
     * With no buffer, each emit waits for active collectors and is lost when there are none.
     */
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()
    
    // ✅ 成功消息（已废弃，使用 uiEvent 替代）
    @Deprecated("使用 uiEvent 替代", ReplaceWith("uiEvent"))
    private val _successMessage = MutableSharedFlow<String>()

    val successMessage: SharedFlow<String> = _successMessage.asSharedFlow()
    
    // 任务详情加载完成事件
    private val _taskDetailLoaded = MutableSharedFlow<com.teldatro.model.cruise.CruiseShopObj>(extraBufferCapacity = 1)

    /**
     * One extra buffer slot lets the emit in getTaskDetail go through without waiting on a slow
     * collector.
     */
    val taskDetailLoaded: SharedFlow<com.teldatro.model.cruise.CruiseShopObj> = _taskDetailLoaded.asSharedFlow()
    
    // ========== UI Event 管理 ==========
    private val _uiEvent = kotlinx.coroutines.flow.MutableSharedFlow<com.teldatro.lib_patrol_shop.model.UIEvent<Any>>(
        extraBufferCapacity = 100,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )

    /**
     * Up to 100 events wait for slow collectors, after which the oldest are dropped, so emitting
     * never suspends. Events emitted with no collector are still lost, because nothing is
     * replayed.
     */
    val uiEvent = _uiEvent.asSharedFlow()

    // ========== UI Actions ==========
    
    /**
     * 加载任务详情
     */
    fun getTaskDetail(taskId: String) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.LOAD_TASK_DETAIL,
            loadingMessage = "\u52a0\u8f7d\u4efb\u52a1\u8be6\u60c5\u4e2d...",
            successMessage = null
        ) {
            // onSuccess only runs side effects and hands back the same result.
            val result = repository.getTaskDetail(taskId)
            result.onSuccess { taskDetail ->
                if (taskDetail != null) {
                    // A successful null detail changes nothing here.
                    _checkItems.value = taskDetail
                    cruiseShopObj?.postValue(taskDetail)
                    mCruiseTaskDetail?.postValue(taskDetail)
                    _taskDetailLoaded.emit(taskDetail)
                }
            }
            // The value is widened to Any so that every request can share the one event flow.
            result.map { it as Any }
        }
    }

    
    /**
     * 创建点检任务
     */
    fun createLiveCheckTask(params: com.oblaria.okhttplib.okhttp.OkHttpRequestParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.CREATE_TASK,
            loadingMessage = "\u521b\u5efa\u4efb\u52a1\u4e2d...",
            successMessage = "\u4efb\u52a1\u521b\u5efa\u6210\u529f"
        ) {
            val result = repository.createLiveCheckTask(params)
            result.onSuccess {
                // copy keeps every other task-state field.
                _taskState.value = _taskState.value.copy(isCreateTask = true)
            }
            result.map { it as Any }
        }
    }
    
    /**
     * 创建内省任务
     */
    fun createIntrospectionTask(params: com.oblaria.okhttplib.okhttp.OkHttpRequestParams) {
        // Uses the same event type as createLiveCheckTask, so collectors cannot tell the two apart
        // by type.
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.CREATE_TASK,
            loadingMessage = "\u521b\u5efa\u4efb\u52a1\u4e2d...",
            successMessage = "\u4efb\u52a1\u521b\u5efa\u6210\u529f"
        ) {
            val result = repository.createIntrospectionTask(params)
            result.onSuccess {
                _taskState.value = _taskState.value.copy(isCreateTask = true)
            }
            result.map { it as Any }
        }
    }
    
    /**
     * 保存点位检查状态
     */
    fun saveLiveCheckItemV1(params: CruiseShopRepository.SaveCheckItemParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM,
            loadingMessage = "\u4fdd\u5b58\u4e2d...",
            successMessage = "\u4fdd\u5b58\u6210\u529f"
        ) {
            repository.saveLiveCheckItemV1(params).map { it as Any }
        }
    }
    
    /**
     * 保存逐项点检规则
     */
    fun saveLiveCheckV1(params: CruiseShopRepository.SaveCheckItemWithRulesParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_WITH_RULES,
            loadingMessage = "\u4fdd\u5b58\u4e2d...",
            successMessage = "\u4fdd\u5b58\u6210\u529f"
        ) {
            repository.saveLiveCheckV1(params).map { it as Any }
        }
    }
    
    /**
     * 保存简单点检项图片
     */
    fun saveLiveCheckV1Pics(params: CruiseShopRepository.SaveCheckItemPicsParams) {
        KLog.i(TAG, "saveLiveCheckV1Pics \u88ab\u8c03\u7528, params=$params")
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_PICS,
            loadingMessage = "\u4e0a\u4f20\u56fe\u7247\u4e2d...",
            successMessage = "\u56fe\u7247\u4e0a\u4f20\u6210\u529f"
        ) {
            KLog.i(TAG, "saveLiveCheckV1Pics~ \u5f00\u59cb\u6267\u884c repository \u8bf7\u6c42")
            val result = repository.saveLiveCheckV1Pics(params)
            KLog.i(TAG, "saveLiveCheckV1Pics~ repository \u8bf7\u6c42\u5b8c\u6210, result=$result")
            // The map only widens the value type; failures pass through unchanged.
            val mappedResult = result.map { saveResult ->
                // 确保返回正确的类型
                KLog.i(TAG, "saveLiveCheckV1Pics~ \u8f6c\u6362\u7ed3\u679c\u4e3a Any")
                saveResult as Any
            }
            KLog.i(TAG, "saveLiveCheckV1Pics~ \u8fd4\u56de\u6620\u5c04\u540e\u7684\u7ed3\u679c")
            mappedResult
        }
    }
    
    /**
     * 保存检查点
     */
    fun saveLiveCheckPoints(params: CruiseShopRepository.SaveCheckItemPointsParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_POINTS,
            loadingMessage = "\u4fdd\u5b58\u4e2d...",
            successMessage = "\u4fdd\u5b58\u6210\u529f"
        ) {
            repository.saveLiveCheckPoints(params).map { it as Any }
        }
    }
    
    /**
     * 保存检查点分数
     */
    fun saveLiveCheckPointsScore(params: CruiseShopRepository.SaveCheckItemScoreParams) {
        // The score, deduction and money saves pass a null success message, as getTaskDetail does.
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_SCORE,
            loadingMessage = "\u4fdd\u5b58\u5206\u6570\u4e2d...",
            successMessage = null
        ) {
            repository.saveLiveCheckPointsScore(params).map { it as Any }
        }
    }
    
    /**
     * 保存检查点倒扣分
     */
    fun saveLiveCheckRedudence(params: CruiseShopRepository.SaveCheckItemRedudenceParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_REDUDENCE,
            loadingMessage = "\u4fdd\u5b58\u5012\u6263\u5206\u4e2d...",
            successMessage = null
        ) {
            repository.saveLiveCheckRedudence(params).map { it as Any }
        }
    }
    
    /**
     * 保存检查点金额
     */
    fun saveLiveCheckPointsMoney(params: CruiseShopRepository.SaveCheckItemMoneyParams) {
        launchRequestWithResult(
            eventFlow = _uiEvent,
            eventType = com.teldatro.lib_patrol_shop.model.UIEventType.SAVE_CHECK_ITEM_MONEY,
            loadingMessage = "\u4fdd\u5b58\u91d1\u989d\u4e2d...",
            successMessage = null
        ) {
            repository.saveLiveCheckPointsMoney(params).map { it as Any }
        }
    }
    
    /**
     * 加载可用协作者列表
     * TODO: 等待 Repository 实现 getAvailableCooperators
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 getAvailableCooperators")
    fun loadAvailableCooperators(cycleContext: HttpCycleContext?, taskId: String) {
        // 暂时为空实现
        viewModelScope.launch {
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
        }
    }
    
    /**
     * 邀请协作者
     * TODO: 等待 Repository 实现 inviteCooperator
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 inviteCooperator")
    fun inviteCooperators(cycleContext: HttpCycleContext?, taskId: String, userIds: List<String>) {
        // 暂时为空实现
        viewModelScope.launch {
            // Both loading values are set around a single emit. Because StateFlow conflates,
            // collectors may never see the true value.
            _isLoading.value = true
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
            _isLoading.value = false
        }
    }
    
    /**
     * 删除协作者
     * TODO: 等待 Repository 实现 removeCooperator
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 removeCooperator")
    fun removeCooperator(cycleContext: HttpCycleContext?, taskId: String, userId: String) {
        // 暂时为空实现
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
            _isLoading.value = false
        }
    }
    
    /**
     * 获取已邀请的协作者列表
     * TODO: 等待 Repository 实现 getInvitedCooperators
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 getInvitedCooperators")
    fun loadInvitedCooperators(cycleContext: HttpCycleContext?, taskId: String) {
        // 暂时为空实现
        viewModelScope.launch {
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
        }
    }
    
    /**
     * 切换模板
     * TODO: 等待 Repository 实现 switchTemplate
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 switchTemplate")
    fun switchTemplate(cycleContext: HttpCycleContext?, taskId: String, templateId: String) {
        // 暂时为空实现
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
            _isLoading.value = false
        }
    }
    
    /**
     * 获取门店信息
     * TODO: 等待 Repository 实现 getShopInfo
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 getShopInfo")
    fun loadShopInfo(cycleContext: HttpCycleContext?, shopId: String) {
        // 暂时为空实现
        viewModelScope.launch {
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
        }
    }
    
    /**
     * 根据经纬度获取地址
     * TODO: 等待 Repository 实现 getAddressFromLocation
     */
    @Deprecated("\u7b49\u5f85 Repository \u5b9e\u73b0 getAddressFromLocation")
    fun getAddress(latitude: Double, longitude: Double) {
        // 暂时为空实现
        viewModelScope.launch {
            _errorMessage.emit("\u529f\u80fd\u5f00\u53d1\u4e2d")
        }
    }
    
    // ========== 状态更新 ==========
    
    fun updateUIState(update: com.teldatro.lib_patrol_shop.model.CruiseUIConfig) {
        // Each update replaces the whole value; assigning a value equal to the current one emits
        // nothing.
        _uiState.value = update
    }
    
    fun updateTaskState(update: com.teldatro.lib_patrol_shop.model.CruiseTaskState) {
        KLog.e(TAG, "updateTaskState: isTemplate=${update.isTemplate}")
        // A new isTemplate changes the key suffix used by every later recount and detailMap
        // lookup.
        _taskState.value = update
    }
    
    fun updateStatistics(statistics: com.teldatro.lib_patrol_shop.model.CruiseStatistics) {
        _statistics.value = statistics
    }
    
    fun updatePlanInfo(update: com.teldatro.lib_patrol_shop.model.CruisePlanInfo) {
        _planInfo.value = update
    }
    
    fun updateCoordinateInfo(update: com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo) {
        _coordinateInfo.value = update
    }
    
    fun updateLocationInfo(update: com.teldatro.lib_patrol_shop.model.CruiseLocationInfo) {
        _locationInfo.value = update
    }
    
    // ========== 错误处理 ==========
    
    fun clearError() {
        viewModelScope.launch {
            // Goes through the error flow, so it is lost when nothing collects.
            _errorMessage.emit("")
        }
    }
    
    // ========== Manager 业务方法 ==========
    
    /**
     * 同步任务时长
     */
    fun syncTaskDuration(
        taskId: String,
        onSuccess: (Long) -> Unit,
        onError: (String, String?) -> Unit
    ) {
        // A null isCoordinate counts as false. Without initTaskManager, no callback is invoked.
        taskManager?.syncTaskDuration(
            taskId = taskId,
            isCoordinate = _coordinateInfo.value.isCoordinate ?: false,
            isMaster = _coordinateInfo.value.isMaster,
            onSuccess = onSuccess,
            onError = onError
        )
    }
    
    /**
     * 同步地址信息
     */
    fun syncLocation(
        taskId: String,
        address: String,
        isEnable: Int,
        distance: String,
        longitude: String,
        latitude: String
    ) {
        taskManager?.syncLocation(taskId, address, isEnable, distance, longitude, latitude)
    }
    
    /**
     * 计算距离并验证
     */
    fun calculateDistance(location: AMapLocation?, shop: ShopListObj?): LocationResult? {
        // Returns null until initRepository has run.
        return locationManager?.calculateDistanceAndValidate(location, shop)
    }

    fun searchCheckItems(keyword: String, allItems: List<ElemeGroupedItem>?, detailMap: Map<String, List<CruiseShopDBviewListObj>>?): SearchResult {
        return checkItemProcessor.searchCheckItems(keyword, allItems, detailMap)
    }

    fun getUnfinishedItems(): List<CruiseShopDBviewListObj> {
        // Reads the task detail stored by getTaskDetail; before that, the value is null.
        return checkItemProcessor.getUnfinishedItems(_checkItems.value)
    }

    fun getUnqualifiedItems(): List<CruiseShopDBviewListObj> {
        return checkItemProcessor.getUnqualifiedItems(_checkItems.value)
    }

    fun validateSubmit(): ValidationResult {
        // Checks the statistics last set through updateStatistics.
        return checkItemProcessor.canSubmit(_statistics.value)
    }

    fun removeCooperatorFromList(userId: String) {
        // The manager returns a new coordinate info, which replaces the current one.
        _coordinateInfo.value = coordinateManager.removeCooperator(_coordinateInfo.value, userId)
    }

    fun isMaster(): Boolean {
        return coordinateManager.isMaster(_coordinateInfo.value)
    }

    fun isCooperator(): Boolean {
        return coordinateManager.isCooperator(_coordinateInfo.value)
    }

    /**
     * 上传图片
     */
    fun uploadImage(
        localPath: String,
        ossPath: String,
        onProgress: ((Int) -> Unit)? = null,
        onComplete: (Result<String>) -> Unit
    ) {
        // The upload runs in viewModelScope, so onComplete is never called if the ViewModel is
        // cleared first or mediaManager is still null.
        viewModelScope.launch {
            mediaManager?.uploadImage(localPath, ossPath, onProgress)?.let { result ->
                onComplete(result)
            }
        }
    }

    /**
     * 批量上传图片
     */
    fun uploadImages(
        images: List<String>,
        onProgress: ((Int, Int) -> Unit)? = null,
        onComplete: (Result<List<String>>) -> Unit
    ) {
        // Same rules as uploadImage: onComplete is skipped when mediaManager is null or the scope
        // is cancelled.
        viewModelScope.launch {
            mediaManager?.uploadImages(images, onProgress)?.let { result ->
                onComplete(result)
            }
        }
    }

    /**
     * 添加视频水印
     */
    fun addVideoWatermark(
        videoPath: String,
        watermarkText: String,
        outputPath: String,
        onProgress: ((Int) -> Unit)? = null,
        onComplete: (Result<String>) -> Unit
    ) {
        // Same rules as uploadImage: onComplete is skipped when mediaManager is null or the scope
        // is cancelled.
        viewModelScope.launch {
            mediaManager?.addVideoWatermark(videoPath, watermarkText, outputPath, onProgress)?.let { result ->
                onComplete(result)
            }
        }
    }
}
