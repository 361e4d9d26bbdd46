package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindCreateTaskView
import com.teldatro.model.ai.aitrace.AiChartPositionBean
import com.teldatro.model.ai.aitrace.AiDefaultConfigBean
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Presenter of the create/modify task screen: saves or updates the task, and loads the hourly
 * customer flow (one curve per day type "1".."4") and the default config of the scene.
 */
class QueueRemindCreateTaskPresenter : BaseMvpPresenter<IQueueRemindCreateTaskView?>() {
    override fun initialize() {
    }

    fun saveCashierTask(activity: Activity?, httpCycleContext: HttpCycleContext?, bean: AiTraceCreateTaskBean?) {
        AiTraceApi.getInstance().saveCashierTask(AiTraceParamsSet.saveCashierTask(httpCycleContext, bean), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.saveCashierTaskResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.saveCashierTaskResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.saveCashierTaskResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun updateCashierTask(activity: Activity?, httpCycleContext: HttpCycleContext?, bean: AiTraceCreateTaskBean?) {
        AiTraceApi.getInstance().updateCashierTask(AiTraceParamsSet.updateCashierTask(httpCycleContext, bean), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.updateCashierTaskResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.updateCashierTaskResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.updateCashierTaskResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The answer maps each day type to its hourly points ({"hour": 9, "total": 12}, ...); each list
     * becomes the x (hour) and y (total) arrays of one chart. A failed request leaves the view's
     * placeholder curves in place.
     */
    fun getFlowGroupByHourTotal(activity: Activity?, httpCycleContext: HttpCycleContext?, deptId: String?) {
        AiTraceApi.getInstance().getFlowGroupByHourTotal(AiTraceParamsSet.getFlowGroupByHourTotal(httpCycleContext, deptId),
            object : OnResponseCallback<Map<String, List<JSONObject>>>(activity) {
                override fun onSuccess(data: Map<String, List<JSONObject>>?) {
                    super.onSuccess(data)
                    if (data == null) return
                    val result = HashMap<String, AiChartPositionBean>()
                    for ((key, points) in data) {
                        val xLine = IntArray(points.size)
                        val yLine = FloatArray(points.size)
                        points.forEachIndexed { index, point ->
                            xLine[index] = point.getIntValue("hour")
                            yLine[index] = point.getFloatValue("total")
                        }
                        result[key] = AiChartPositionBean(xLine, yLine)
                    }
                    try {
                        view!!.getFlowGroupByHourTotalResult(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getDefaultConfig(activity: Activity?, httpCycleContext: HttpCycleContext?, sceneId: String?) {
        AiTraceApi.getInstance().getDefaultConfig(AiTraceParamsSet.getDefaultConfig(httpCycleContext, sceneId), object : OnResponseCallback<AiDefaultConfigBean>(activity) {
            // Only an answer reaches the view: without one the limits stay unset (-1), as the
            // screen expects until the default config has come.
            override fun onSuccess(bean: AiDefaultConfigBean?) {
                super.onSuccess(bean)
                if (bean == null) return
                try {
                    view!!.getDefaultConfigResult(bean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }
}
