/*
 * Shows a paged attendance statistics list with a summary header, filtered by a set of
 * organization ids and a start/end date range. The filter starts from intent extras or from
 * defaults (all organizations, one month back to today). It is then changed by the date dialog or
 * by a MultipleStoreChooseEvent; each change updates the filter labels and calls setRefresh(true).
 * doRequestMethod turns the filter fields into full-day request times and a prefixed id list,
 * asking the presenter for the totals on page 1 only and for the list rows on every page. Results
 * come back through doGetUserAttendancesResult for the list and
 * doGetTotalUserAttendancesStatusResult for the header.
 */
package com.teldatro.lib_sign.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.AttendanceStatisticsAdapter
import com.teldatro.lib_sign.dialog.SweetStartEndYMDDialog
import com.teldatro.lib_sign.presenter.AttendanceStatisticsPresenter
import com.teldatro.lib_sign.view.IAttendanceStatisticsView
import com.teldatro.lib_sign.widget.AttendanceStatisticsHeadView
import com.teldatro.lib_sign.widget.ChooseStartAndEndDateView
import com.teldatro.lib_store_choose.event.MultipleStoreChooseEvent
import com.teldatro.model.sign.AttendanceStatisticsEntity
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpV2Activity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des: 考勤统计列表
 */

class AttendanceStatisticsActivity : BaseRefreshMvpV2Activity<IAttendanceStatisticsView, AttendanceStatisticsPresenter>(), IAttendanceStatisticsView {

    private var llOrganizationFilter: LinearLayout? = null
    private var llTimeChoose: LinearLayout? = null
    private var recycleview: RecyclerView? = null

    private var tvOrganizationFilter: TextView? = null
    private var tvTimeChoose: TextView? = null
    private var viewTopTitle: View? = null

    private val PAGE_SIZE = 20

    /**
     * Page number of the latest list request; read when an empty result arrives to decide whether
     * to clear the list and where paging ends.
     */
    private var requestedPage = 1

    /**
     * Comma-separated organization ids as received; empty means all organizations, which also
     * makes the filter click open the selector with everything selected.
     */
    private var orgIdsTemp :String? = ""  //数据
    /**
     * Reused for every request and emptied with setLength(0) before it is rebuilt, so ids from an
     * earlier filter never leak into the next request.
     */
    private val orgIdsBuilder = StringBuilder() //结果
    private var orgNamesTemp = ""
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * The start and end fields hold one-based months, so every Calendar call below subtracts one.
     */
    private var startYear: Int = 0
    private var startMonth: Int = 0
    private var startDate: Int = 0

    private var endYear: Int = 0
    private var endMonth: Int = 0
    private var endDate: Int = 0

    private var headView : AttendanceStatisticsHeadView? = null

    override fun getTitleBarTitle(): Int {
        return R.string.my_apply_tj
    }

    override fun getPageSize(): Int {
        return PAGE_SIZE
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_attendance_statistics
    }

    override fun createPresenter(): AttendanceStatisticsPresenter {
        return AttendanceStatisticsPresenter()
    }

    override fun createAdapter(): BaseFootHeadRecyclerViewAdapter<*> {
        return AttendanceStatisticsAdapter(this)
    }


    override fun initViews() {
        super.initViews()
        llOrganizationFilter = findViewById(R.id.ll_organization_filter)
        llTimeChoose = findViewById(R.id.ll_time_choose)
        recycleview = findViewById(R.id.recycleview)
        tvOrganizationFilter = findViewById(R.id.tv_organization_filter)
        tvTimeChoose = findViewById(R.id.tv_time_choose)
        viewTopTitle = findViewById(R.id.view_top_title)

        //check if have the data for init
        val start = intent.getStringExtra("INTENT_START_TIME")
        val end = intent.getStringExtra("INTENT_END_TIME")
        val id = intent.getStringExtra("id")
        val name = intent.getStringExtra("data")

        // Both id and name must be non-blank to preselect organizations; otherwise orgIdsTemp
        // stays empty and the label shows all.
        if (!StringUtils.isBlank(id) && !StringUtils.isBlank(name)) {
            initSelectedDept(id!!,name!!)
        } else {
            setOrganizationContent(getString(R.string.all))
        }


        // Both dates must be present; a single date is ignored and the default one-month range is
        // used instead.
        if (!StringUtils.isBlank(start) && !StringUtils.isBlank(end)) {
            initSelectedDate(start!!,end!!)
        } else {
            initDate()
        }

        // The header takes adapter position 0, so the scroll listener below treats any first
        // visible position above 0 as the header having scrolled away.
        headView = AttendanceStatisticsHeadView(this,recycleview)
        adapter.addHeaderView(headView?.root)

        setSomeOnClickListeners(llOrganizationFilter, llTimeChoose)
        recycleview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val position: Int? = layoutManager?.findFirstVisibleItemPosition()
                if (position != null) {
                    // The top title is shown only once the header has scrolled out of view;
                    // INVISIBLE keeps its space in the layout.
                    if (position > 0) {
                        viewTopTitle?.visibility = View.VISIBLE
                    } else {
                        viewTopTitle?.visibility = View.INVISIBLE
                    }
                }
            }
        })

    }

    /**
     * 初始化页面门店过滤参数或者筛选页传递的参数
     *
     * @param storeIds    门店Ids
     * @param storeName 门店Names
     */
    private fun initSelectedDept(storeIds: String, storeName: String) {
        orgNamesTemp = storeName
        orgIdsTemp = storeIds
        setOrganizationContent(storeName)
    }

    /**
     * 初始化传递过来的时间参数
     *
     * @param start 2018-01-01
     * @param end   2018-01-30
     */
    private fun initSelectedDate(start:String, end:String) {
        // Expects yyyy-MM-dd, so a value like 2018-01-30 gives 2018, 1 and 30, keeping the month
        // one-based; fewer than three parts or non-numeric parts throw.
        val startDate = start.split("-".toRegex()).toTypedArray()
        val endDate = end.split("-".toRegex()).toTypedArray()

        endYear = Integer.valueOf(endDate[0])
        endMonth = Integer.valueOf(endDate[1])
        this.endDate = Integer.valueOf(endDate[2])


        startYear = Integer.valueOf(startDate[0])
        startMonth = Integer.valueOf(startDate[1])
        this.startDate = Integer.valueOf(startDate[2])

        setDateChoose()
    }

    /**
     * 初始化日期，默认时间为当前时间一个月前到本月
     */
    private fun initDate() {
        val instance = Calendar.getInstance()
        instance.timeInMillis = System.currentTimeMillis()
        // endTime
        endYear = instance.get(Calendar.YEAR)
        endMonth = instance.get(Calendar.MONTH) + 1
        endDate = instance.get(Calendar.DAY_OF_MONTH)

        // startTime
        instance.add(Calendar.MONTH, -1)
        startYear = instance.get(Calendar.YEAR)
        startMonth = instance.get(Calendar.MONTH) + 1
        startDate = instance.get(Calendar.DAY_OF_MONTH)
        setDateChoose()

    }



    private var dialog: SweetStartEndYMDDialog? = null

    /**
     * 设置当前页面的时间筛选控件
     */
    private fun setDateChoose() {
        // The label is built in two steps: the start as year/month/day, then the end appended
        // after " - ".
        tvTimeChoose?.text =
                "${startYear.toString()}/${CommonUtils.intTo2String(startMonth)}/${CommonUtils.intTo2String(startDate)}"

        tvTimeChoose?.append(" - ${endYear}/${CommonUtils.intTo2String(endMonth)}/${CommonUtils.intTo2String(endDate)}")

    }

    override fun dealClickAction(v: View) {
        super.dealClickAction(v)
        if (llTimeChoose == v) {
            // The dialog is built once and reused; its confirm callback copies all six values
            // before updating the label and refreshing, so the request reads the new range.
            if (dialog == null) {
                dialog = SweetStartEndYMDDialog(this, object : ChooseStartAndEndDateView.CallBack {
                    override fun confirm(startyear: Int, startmonth: Int, startdate: Int, endyear: Int, endmonth: Int, enddate: Int) {

                        startYear = startyear
                        startMonth = startmonth
                        startDate = startdate
                        endYear = endyear
                        endMonth = endmonth
                        endDate = enddate

                        dialog?.dismiss()
                        setDateChoose()
                        setRefresh(true)
                    }

                    override fun cancel() {
                        dialog?.dismiss()
                    }
                })
            }
            //设置弹框显示的时间参数
            val instance = Calendar.getInstance()
            // Only the date is set here, so the current time of day stays in these millis; they
            // only preselect the dialog.
            instance.set(startYear, startMonth - 1, startDate)
            val startTimeMills = instance.timeInMillis

            instance.set(endYear, endMonth - 1, endDate)
            val endTimeMills = instance.timeInMillis

            dialog?.setPointTimeMills(startTimeMills, endTimeMills)

            dialog?.show()
        } else if (llOrganizationFilter == v) {
            // With no ids the selector opens with everything selected; otherwise the current ids
            // are passed as a map so they appear checked.
            if ("".equals(orgIdsTemp, ignoreCase = true)) {
                IntentUtils.Builder(this).setAllSelect(true).setClassName(AttendanceStatisticsActivity::class.java.simpleName).setIntentType(4).build().goToStoreSelect()
            } else {
                val orgIdList = idList
                if (orgIdList != null) {
                    IntentUtils.Builder(this).setIntentType(4).setClassName(AttendanceStatisticsActivity::class.java.simpleName).setShopList(orgIdList.toMutableMap()).build().goToStoreSelect()
                }
            }
        }
    }

    /**
     * 获取门店Id，存放集合中
     */
    private val idList: Map<Int, Int>?
        get() {
            // Splits orgIdsTemp on commas and maps each id to itself, so "3,7" gives {3=3, 7=7}; a
            // non-numeric part throws NumberFormatException.
            if (orgIdsTemp == null) {
                return null
            }
            val stringsId = orgIdsTemp?.split(",".toRegex())?.toTypedArray()
            if (stringsId?.size != 0) {
                val list = HashMap<Int, Int>()
                stringsId?.forEachIndexed { index, _ ->
                    val key = stringsId[index].toInt()
                    val value = stringsId[index].toInt()
                    list[key] = value
                }
                return list
            } else {
                return null
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        //处理门店列表
        if (event.type == "ORGANIZATION") {

            // If a partial selection arrives with blank names, the previous ids and label stay,
            // but the list is still refreshed below.
            if (!event.isAllChecked) {

                val names = event.names.toString().trim()
                if (!StringUtils.isEmpty(names)) {
                    orgNamesTemp = names
                    orgIdsTemp = event.ids.toString().trim()
                    setOrganizationContent(names)
                }
            } else {
                // Selecting all clears the ids, so the next request sends an empty organization
                // list.
                orgIdsTemp = ""
                orgNamesTemp = ""
                setOrganizationContent(getString(R.string.all))
            }
            setRefresh(true)
        }
    }



    /**
     * 根据传递过来的值，设置当前门店选择过滤器的显示值
     *
     * @param name 门店名称
     */
    private fun setOrganizationContent(name:String) {
        tvOrganizationFilter?.text = name
    }

    /**
     * 刷新列表
     */
    override fun doRequestMethod(httpCycleContext: HttpCycleContext, nowPage: Int, pageSize: Int) {

        // Stored before the request so that doSthWhenGetRequestResultSuccess can tell a first page
        // from a later one.
        requestedPage = nowPage
        val instance = Calendar.getInstance()
        // The start is set to 00:00:00 and the end to 23:59:59, so both boundary days are fully
        // covered; the milliseconds Calendar keeps do not appear in the formatted text.
        instance.set(startYear, startMonth - 1, startDate, 0, 0, 0)
        val startTime = simpleDateFormat.format(instance.time)

        instance.set(endYear, endMonth - 1, endDate, 23, 59, 59)
        val endTime = simpleDateFormat.format(instance.time)


        // Each id gets a D_ prefix and the trailing comma is removed, so "3,7" becomes "D_3,D_7";
        // an empty filter leaves the builder empty.
        orgIdsBuilder.setLength(0)
        if (!StringUtils.isBlank(orgIdsTemp)) {
            val orgIds = orgIdsTemp?.split(",".toRegex())?.toTypedArray()
            if (orgIds != null) {
                orgIds.forEachIndexed { i, _ ->
                    orgIdsBuilder.append("D_${orgIds[i]},")
                }
                orgIdsBuilder.deleteCharAt(orgIdsBuilder.length - 1)
            }

        }

        //获取总的考勤统计
        if (nowPage == 1) {
            // The header totals are requested only with page 1, passing -1 for page size and page;
            // later pages fetch rows only.
            getPresenter()?.doGetTotalUserAttendancesStatusRequest(SignParamsSet.getUserAttendancesParams(this,orgIdsBuilder.toString().trim(),startTime,endTime,-1,-1))
        }

        //获取列表数据
        getPresenter()?.doGetUserAttendancesRequest(SignParamsSet.getUserAttendancesParams(this,orgIdsBuilder.toString().trim(),startTime,endTime,pageSize,nowPage))

    }

    override fun doSthWhenGetRequestResultSuccess(data: Any) {
        // The cast assumes every successful list result is an AttendanceStatisticsEntity; rows are
        // appended to mList, so earlier pages stay.
        val tempData = data as AttendanceStatisticsEntity
        if (!ListUtils.isEmpty(tempData.data)) {
            // For example, a total of 45 with page size 20 gives (45 + 19) / 20 = 3 pages.
            totalPage = (tempData.total + pageSize - 1) / pageSize
            mList.addAll(tempData.data)
        } else {
            // An empty first page clears the list and sets the page count to zero; an empty later
            // page keeps the loaded rows and ends paging at the previous page.
            totalPage = requestedPage - 1
            if (requestedPage == 1) {
                mList.clear()
            }
        }
    }

    override fun doGetUserAttendancesResult(state: Int, result: Any?) {
        // The list result is handed unchanged to the base class handling in doGetRequestResult.
        doGetRequestResult(state, result)
    }

    override fun doGetTotalUserAttendancesStatusResult(state: Int, result: Any?) {
        // Only state 1 updates the header; any other state leaves the previous totals on screen.
        if (state == 1) {
            val tempData = result as AttendanceStatisticsHeadEntity
            headView?.setData(tempData)
        }
    }
}
