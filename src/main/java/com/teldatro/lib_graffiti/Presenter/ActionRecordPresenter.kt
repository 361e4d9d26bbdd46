/*
 * Fetches a page of breaker operation history through ApiHelper and hands it to the attached
 * IActionRecordView. getSwitchRecord sends the request. When the response carries non-null data,
 * convertToActionRecordBean maps each OperationHistoryRecord into an
 * ActionRecordBean.ActionRecord, and the view receives the filled bean. Otherwise the view
 * receives an error string.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IActionRecordView
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.bean.ActionRecordBean
import com.teldatro.lib_graffiti.model.network.OperationHistoryRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 空开操作记录 Presentation 层
 */
class ActionRecordPresenter : BaseMvpPresenter<IActionRecordView>() {
    
    /**
     * 获取空开操作记录
     */
    fun getSwitchRecord(deviceId: Int, pageNum: Int, pageSize: Int) {
        // The view is read through the nullable view property inside the callback, so a result
        // that arrives while view is null is dropped without notice.
        ApiHelper.getOperationHistory(deviceId, pageNum, pageSize) { response, error ->
            if (error == null && response?.data != null) {
                // 将 HistoryResponse 中的 List<OperationHistoryRecord> 转换为 ActionRecordBean
                val actionRecordBean = convertToActionRecordBean(response.data)
                view?.getSwitchRecordSuccess(actionRecordBean)
            } else {
                // A null error combined with a null response or null data also lands here, and is
                // reported as an empty message.
                view?.getSwitchRecordFailed(error ?: "")
            }
        }
    }
    
    /**
     * 将 API 响应数据转换为 ActionRecordBean
     */
    fun convertToActionRecordBean(historyRecords: List<OperationHistoryRecord>?): ActionRecordBean {
        val actionRecordBean = ActionRecordBean()
        
        // A null input leaves list unassigned on the returned bean, while an empty list yields an
        // empty mutable list.
        historyRecords?.let { records ->
            val actionRecords: MutableList<ActionRecordBean.ActionRecord> = records.map { record ->
                ActionRecordBean.ActionRecord().apply {
                    // 设置基本信息
                    deviceId = record.deviceStatusId
                    
                    // 解析时间字符串为Long类型，为空时记录为null
                    recordTime = try {
                        // 按 "yyyy/MM/dd HH:mm:ss" 格式解析
                        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                        // A null time gives a null recordTime without throwing. Only an exception
                        // during parsing falls back to the current clock time. A fresh formatter
                        // is built for each record.
                        record.time?.let { timeStr ->
                            formatter.parse(timeStr)?.time
                        }
                    } catch (e: Exception) {
                        // 如果解析失败，使用当前时间
                        System.currentTimeMillis()
                    }
                    
                    // 设置操作类型：operationStr 为 "1" 时为1，否则为0
                    type = if (record.operationStr == "1") 1 else 0
                    /**
                     * type is derived from this value: "1" gives 1, and "0", any other text or
                     * null gives 0. The raw string is kept alongside it.
                     */
                    operationStr = record.operationStr
                    // 设置来源
                    sourceStr = record.sourceStr
                    
                    // 设置ID
                    id = record.deviceStatusId
                }
            }.toMutableList()
            
            actionRecordBean.list = actionRecords
        }
        
        return actionRecordBean
    }
    
    /**
     * No request is made on initialization, so the caller must invoke getSwitchRecord with
     * deviceId, pageNum and pageSize.
     */
    override fun initialize() {
        // 初始化时无需调用接口
    }
}
