/*
 * Loads a learner's study history for a view in two requests: one for the dates in a range that
 * have records, which mark the calendar, and one for a single day's paged list. Both requests map
 * the tab index to a type string through getTabTypeString. Both unwrap the response's "data" field
 * as a string and deserialize it with GsonUtils, then report to the view if one is attached. The
 * calendar path keeps the last good date list in cachedSchemeDateList and sends it again on parse
 * errors or network failures. Day-list errors go through handleDayListError, marked as a refresh
 * when the page number is 1.
 */
package com.teldatro.train.ui.mine.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.train.model.HistoryCalendarResponseBean
import com.teldatro.train.model.HistoryDayListResponseBean
import com.teldatro.train.ui.mine.view.IStudyHistoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class StudyHistoryPresenter : BaseMvpPresenter<IStudyHistoryView>() {

    // 缓存日历有数据的标记列表
    private val cachedSchemeDateList = ArrayList<String>()
    // 记录当前查询的Tab
    private var currentTabIndex = 0
    // 记录当前查询的日期
    private var currentDateStr = ""

    override fun initialize() {
    }

    /**
     * 将前端传来的Tab Index 转换为后端需要的TabType枚举值
     */
    fun getTabTypeString(tabIndex: Int): String {
        // Any index other than 1, 2 or 3, including 0 and negative values, falls through to "ALL".
        return when (tabIndex) {
            1 -> "TRAINING_PROJECT" // 培训项目
            2 -> "PAPER"  // 试卷
            3 -> "COURSE"      // 课程
            else -> "ALL" // 全部
        }
    }

    /**
     * 拉取有记录的日期列表
     */
    fun fetchCalendarData(httpCycleContext: HttpCycleContext?, tabIndex: Int, startDateStr: String, endDateStr: String) {
        val tabTypeStr = getTabTypeString(tabIndex)

        // 调用 LiveApi，传入 TabType 和 日期范围
        LiveApi.getInstance().getLearningHistoryCalendar(
            LiveParamSet.getLearningHistoryCalendarParams(httpCycleContext, tabTypeStr, startDateStr, endDateStr),
            object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A new list is built for each response, so the cache is only replaced
                        // after parsing has finished.
                        var schemeDateList = ArrayList<String>()
                        val jsonObject = JSONObject(data)
                        // 剥离第一层外壳 data
                        val dataPayload = jsonObject.optString("data")
                        // 解析真实数据
                        val responseBean = GsonUtils.fromJson(dataPayload, HistoryCalendarResponseBean::class.java)

                        // 提取 hasRecord = true 的日期，组装成日历需要的 List
                        responseBean?.days?.forEach {
                            // A day is kept only if it has a record and a non-empty date. A null
                            // bean or a null days list adds nothing, so the cache is cleared and
                            // the view gets an empty list.
                            if (it.hasRecord && it.date.isNotEmpty()) {
                                schemeDateList.add(it.date)
                            }
                        }

                        // 更新缓存并回调
                        cachedSchemeDateList.clear()
                        cachedSchemeDateList.addAll(schemeDateList)
                        // The view receives the local list, not the cache object, so later cache
                        // changes do not alter the list it holds.
                        view?.onCalendarDataSuccess(schemeDateList)

                    } catch (e: Exception) {
                        // A malformed body or a Gson failure lands here, and the view is sent the
                        // dates cached from the last successful response.
                        e.printStackTrace()
                        // 失败降级：使用原有缓存的数据，防止日历点消失
                        view?.onCalendarDataSuccess(cachedSchemeDateList)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // A network failure also falls back to the cache, which is empty if no
                    // calendar request has succeeded yet.
                    view?.onCalendarDataSuccess(cachedSchemeDateList)
                }
            }
        )
    }

    /**
     * 拉取当天的分页列表
     */
    fun fetchDayListData(httpCycleContext: HttpCycleContext?, tabIndex: Int, dateStr: String, pageNumber: Int, pageSize: Int = 20) {
        // Records the tab and date of the latest list request. filterAndNotify writes the same two
        // fields.
        currentTabIndex = tabIndex
        currentDateStr = dateStr

        val tabTypeStr = getTabTypeString(tabIndex)

        // 调用 LiveApi，传入所有必需的分页参数
        LiveApi.getInstance().getLearningHistoryDayList(
            LiveParamSet.getLearningHistoryDayListParams(httpCycleContext, tabTypeStr, dateStr, pageNumber, pageSize),
            object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val jsonObject = JSONObject(data)
                        val dataPayload = jsonObject.optString("data")

                        // 解析分页响应体
                        val responseBean = GsonUtils.fromJson(dataPayload, HistoryDayListResponseBean::class.java)

                        val content = responseBean?.content ?: emptyList()
                        val totalCount = responseBean?.totalCount ?: 0
                        // Missing fields default to an empty list and zero counts. Pages are
                        // 1-based. With pageCount 3, page 2 with content gives hasMore true, while
                        // page 3 or an empty page gives false. A pageCount of 0 never has more.
                        val pageCount = responseBean?.pageCount ?: 0

                        // 计算分页逻辑
                        val isFirstPage = (pageNumber == 1)
                        // 如果当前页小于总页数，且这页有数据，说明后面可能还有
                        val hasMore = (pageNumber < pageCount) && content.isNotEmpty()

                        // 回调给 View 渲染
                        view?.onDayListSuccess(content, isFirstPage, hasMore, totalCount)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Page 1 is reported as a refresh failure so the view can tell a failed
                        // reload from a failed load-more.
                        handleDayListError(e.message, pageNumber == 1)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Uses the same refresh rule as the parse failure above, passing the network
                    // message instead.
                    handleDayListError(msg, pageNumber == 1)
                }
            }
        )
    }

    /**
     * Both failure paths funnel through here so that they call the view the same way.
     */
    private fun handleDayListError(msg: String?, isRefresh: Boolean) {
        view?.onDayListFailure(msg, isRefresh)
    }

    // 加载指定日期的第一页数据
    fun fetchHistoryData(httpCycleContext: HttpCycleContext?, tabIndex: Int, dateStr: String) {
        // Always requests page 1 with 20 items, which matches fetchDayListData's default page
        // size.
        fetchDayListData(httpCycleContext, tabIndex, dateStr, 1, 20)
    }

    /**
     * Makes no request. It stores the tab and date, then pushes empty lists flagged as successful
     * to the view.
     */
    fun filterAndNotify(tabIndex: Int, selectedDateStr: String) {
        currentTabIndex = tabIndex
        currentDateStr = selectedDateStr
        view?.updateHistoryData(emptyList(), emptyList(), true)
    }
}
