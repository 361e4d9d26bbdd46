/*
 * Shows attendance statistics for a chosen set of organizations and a date range, as a summary
 * header above a paged list. initView binds the views, sets a default range of the last seven days
 * and starts the first load through requestDataRefresh. doRequestMethod turns the stored start and
 * end fields into timestamps and asks the presenter for the list page, and also for the summary
 * when on page 1. The presenter's callbacks fill the header or the list. The organization filter
 * comes back as a MultipleStoreChooseEvent from the store picker, and the date filter comes from
 * the calendar dialog; both change the shared fields and then trigger a reload.
 */
package com.teldatro.lib_sign.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.AttendanceStatisticsAdapter
import com.teldatro.lib_sign.presenter.AttendanceStatisticsPresenter
import com.teldatro.lib_sign.view.IAttendanceStatisticsView
import com.teldatro.lib_sign.widget.AttendanceStatisticsHeadView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.sign.AttendanceStatisticsEntity
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.fragment.BaseRefreshMvpV3Fragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttendanceStatisticsFragment : BaseRefreshMvpV3Fragment<IAttendanceStatisticsView, AttendanceStatisticsPresenter>(),
	IAttendanceStatisticsView {
	
	/**
	 * Left empty; loading is started from initView through requestDataRefresh instead.
	 */
	override fun fetchData() {
	}
	
	override fun forceFetchData(): Boolean {
		return false
	}
	
	override fun onRetry() {
	}
	
	/**
	 * 筛选组织
	 */
	private var llOrganizationFilter: LinearLayout? = null
	
	/**
	 * 筛选时间
	 */
	private var llTimeChoose: LinearLayout? = null
	
	/**
	 * 内容
	 */
	private var recycleview: RecyclerView? = null
	
	/**
	 * HeadView
	 */
	private var headView: AttendanceStatisticsHeadView? = null
	
	/**
	 * 组织筛选文本
	 */
	private var tvOrganizationFilter: TextView? = null
	
	/**
	 * 时间筛选Tv
	 */
	private var tvTimeChoose: TextView? = null    // 筛选时间
	
	/**
	 * 整个背景
	 */
	private var llAttendenceStatistics: LinearLayout? = null
	
	/**
	 * 列表滚动后显示的顶部标题
	 */
	private var viewTopTitle: View? = null
	
	/**
	 * Calendar dialog
	 */
	val dialog = TeldaTroCalendarRangeMonthDialog()
	
	/**
	 * 多选组织的Id
	 */
	private var orgIdsTemp: String = ""
	
	/**
	 * 多选组织的Name
	 */
	private var orgNamesTemp: String = ""
	
	/**
	 * Formats the range bounds sent in requests; the pattern has no milliseconds, so the leftover
	 * millis from Calendar.getInstance in doRequestMethod never reach the request.
	 */
	private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
	
	/**
	 * Months here are 1-based: initDate adds 1 to Calendar.MONTH and doRequestMethod subtracts 1
	 * again before calling Calendar.set.
	 */
	private var startYear = 0
	private var startMonth = 0
	private var startDay = 0
	private var endYear = 0
	private var endMonth = 0
	private var endDay = 0
	
	/**
	 * 数据相关
	 */
	private var totalPage = 0
	/**
	 * 1-based page index, reset by requestDataRefresh and increased by loadMoreData; pageSize is
	 * also the threshold for deciding whether more pages may follow.
	 */
	private var nowPage: Int = 1
	private var pageSize: Int = 20
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registering in onCreate and unregistering in onDestroy keeps the subscription alive
		// while the store picker activity covers this page, so its result event is still received.
		EventBus.getDefault().register(this)
	}
	
	override fun onDestroy() {
		EventBus.getDefault().unregister(this)
		super.onDestroy()
	}
	
	override fun dealClickAction(v: View?) {
		if (llTimeChoose == v) {
			// Passes the current range so the dialog opens with it already marked.
			dialog.setCalendarRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
			dialog.show(requireActivity().supportFragmentManager, "Dialog")
		} else if (llOrganizationFilter == v) {
			//多选组织
			if ("".equals(orgIdsTemp, true)) {
				IntentUtils.Builder(requireActivity())
					.setAllSelect(true)
					.setClassName("AttendanceNewStatisticsActivity")
					.setIntentType(103)
					.build()
					.goToStoreSelect()
			} else {
				val ids = getIdList()
				if (ids != null) {
					IntentUtils.Builder(requireActivity())
						.setIntentType(103)
						.setClassName("AttendanceNewStatisticsActivity")
						.setShopList(ids)
						.build()
						.goToStoreSelect()
				}
			}
		}
	}
	
	/**
	 * 得到已选组织的id
	 */
	private fun getIdList(): MutableMap<Int, Int>? {
		// Ids are stored as a comma list such as "S_12,O_3"; the "O_", "S_" and "D_" prefixes are
		// stripped, giving the map {12=12, 3=3}.
		val orgIds = orgIdsTemp.split(",").toTypedArray()
		if (orgIds.isEmpty()) {
			return null
		}
		val idMap: MutableMap<Int, Int> = HashMap()
		for (i in orgIds.indices) {
			// Key and value are the same numeric id once the prefixes are removed; toInt throws
			// NumberFormatException if any part is not numeric after stripping.
			idMap[orgIds[i].replace("O_", "").replace("S_", "").replace("D_", "").toInt()] =
				orgIds[i].replace("O_", "")
					.replace("S_", "").replace("D_", "").toInt()
		}
		return idMap
	}
	
	override fun provideLayoutResourceID(): Int {
		return R.layout.activity_attendance_statistics
	}
	
	override fun createPresenter(): AttendanceStatisticsPresenter {
		return AttendanceStatisticsPresenter()
	}
	
	override fun initView() {
		llOrganizationFilter = rootView.findViewById(R.id.ll_organization_filter)
		llTimeChoose = rootView.findViewById(R.id.ll_time_choose)
		recycleview = rootView.findViewById(R.id.recycleview)
		tvOrganizationFilter = rootView.findViewById(R.id.tv_organization_filter)
		tvTimeChoose = rootView.findViewById(R.id.tv_time_choose)
		viewTopTitle = rootView.findViewById(R.id.view_top_title)
		llAttendenceStatistics = rootView.findViewById(R.id.ll_attendence_statistics)
		// The layout's app bar is AttendanceStatisticsActivity's; this page sits under
		// AttendanceNewStatisticsActivity's own title bar, so it is hidden (as the base initView does).
		rootView.findViewById<View>(R.id.app_bar_layout)?.visibility = View.GONE
		// A preselection from initSelectedDept is shown only when both the id list and the name
		// are non-blank.
		if (!StringUtils.isBlank(orgIdsTemp) && (!StringUtils.isBlank(orgNamesTemp))) {
			setOrganizationContent(orgNamesTemp)
		} else {
			setOrganizationContent(getString(R.string.all))
		}
		initDate()
		val layoutManager = LinearLayoutManager(activity?.applicationContext)
		recycleview?.layoutManager = layoutManager
		recycleview?.setWillNotDraw(false)
		recycleview?.setHasFixedSize(true)
		recycleview?.adapter = adapter
		
		// 添加水印
		if (WaterMarkUtils.getChildrenBean(10, AppDataAttach.cacheWatermark) != null) {
			val alpha: Int =
				(WaterMarkUtils.getChildrenBean(
					10,
					AppDataAttach.cacheWatermark
				)?.whiteTransparency
					?: 6) * 255 / 100
			llAttendenceStatistics?.background =
				WaterMarkBg(
					requireContext(),
					WaterMarkUtils.getMarkName(
						WaterMarkUtils.getChildrenBean(
							10,
							AppDataAttach.cacheWatermark
						),
						LoginUtils.getCachedUser()?.groupName, LoginUtils.getCachedUser()?.userName,
						LoginUtils.getCachedUser()?.showName, LoginUtils.getCachedUser()?.tel
					),
					-15, 14, Color.argb(alpha, 0, 0, 0), Typeface.DEFAULT_BOLD
				)
		}
		
		// The header is added to the adapter, so it occupies list position 0 and the data rows
		// start at 1.
		headView = AttendanceStatisticsHeadView(activity as Context?, recycleview as ViewGroup?)
		adapter.addHeaderView(headView?.root)
		
		setSomeOnClickListeners(
			llOrganizationFilter
			, llTimeChoose
		)
		
		recycleview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
				val position: Int? = (layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
				if (position != null) {
					// A first visible position above 0 means the header has scrolled out, so the
					// pinned top title is shown.
					if (position > 0) {
						viewTopTitle?.visibility = View.VISIBLE
					} else {
						viewTopTitle?.visibility = View.INVISIBLE
					}
				}
			}
		})
		requestDataRefresh()
	}
	
	override fun requestDataRefresh() {
		// The page is reset and the list cleared before requesting, so a new filter's results do
		// not append to the old rows.
		nowPage = 1
		mList.clear()
		doRequestMethod(this)
	}
	
	override fun loadMoreData() {
		nowPage++
		doRequestMethod(this)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: MultipleStoreChooseEvent) {
		// Only picker results started from this page with intent type 103 and of type ORGANIZATION
		// are handled.
		if (event.from == 103) {
			if (event.type == "ORGANIZATION") {
				// 表示选中全部
				if (event.isAllChecked) {
					orgIdsTemp = ""
					orgNamesTemp = ""
					setOrganizationContent(getString(R.string.all))
				} else {
					val name = event.names.toString().trim { it <= ' ' }
					if (!StringUtils.isEmpty(name)) {
						orgNamesTemp = name
						val id = event.ids.toString().trim()
						var orgIds = ""
						val ids = id.split(",").toTypedArray()
						for (sId in ids) {
							// Ids without a known prefix are treated as stores. For example,
							// "12,O_3" becomes "S_12,O_3,", and the trailing comma is removed
							// below.
							orgIds += if (sId.startsWith("S_") || sId.startsWith("D_") || sId.startsWith("O_")) {
								"$sId,"
							} else {
								"S_$sId,"
							}
						}
						val cursor = orgIds.length - 1
						orgIds = orgIds.substring(0, cursor)
						orgIdsTemp = orgIds
						setOrganizationContent(name)
					}
				}
				// Reload runs for both the "all" case and a specific selection, including when the
				// selected name is empty and nothing changed.
				setRefresh(true)
			}
		}
	}
	
	/**
	 * Only stores the values. The filter text picks them up in initView, so this must be called
	 * before the view is created to be displayed.
	 */
	fun initSelectedDept(id: String, name: String) {
		orgNamesTemp = name
		orgIdsTemp = id
	}
	
	/**
	 * 设置组织名字
	 */
	private fun setOrganizationContent(name: String) {
		if (tvOrganizationFilter != null && tvOrganizationFilter != null) {
			tvOrganizationFilter?.text = name
		}
	}
	
	/**
	 * 设置时间
	 */
	private fun initSelectedDate(sDate: String, eDate: String) {
		// Expects "year-month-day" strings; a non-numeric part throws NumberFormatException, and
		// fewer than three parts throws an index error.
		val sDates = sDate.split("-").toTypedArray()
		val eDates = eDate.split("-").toTypedArray()
		endYear = eDates[0].toInt()
		endMonth = eDates[1].toInt()
		endDay = eDates[2].toInt()
		startYear = sDates[0].toInt()
		startMonth = sDates[1].toInt()
		startDay = sDates[2].toInt()
		setDateChoose()
	}
	
	/**
	 * 获取时间
	 */
	private fun initDate() {
		val calendar = Calendar.getInstance()
		// The default range is from seven days ago up to today. Calendar.add handles month and
		// year rollover, so day 3 minus 7 lands in the previous month.
		calendar.timeInMillis = System.currentTimeMillis()
		
		endYear = calendar[Calendar.YEAR]
		endMonth = calendar[Calendar.MONTH] + 1
		endDay = calendar[Calendar.DAY_OF_MONTH]
		
		//往前选七天
		calendar.add(Calendar.DAY_OF_MONTH, -7)
		startYear = calendar[Calendar.YEAR]
		startMonth = calendar[Calendar.MONTH] + 1
		startDay = calendar[Calendar.DAY_OF_MONTH]
		setDateChoose()
		
		
		// The callback is attached once, here, because initDate runs from initView.
		dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
			override fun confirm(
				mCalendarStart: com.haibin.calendarview.Calendar,
				mCalendarEnd: com.haibin.calendarview.Calendar?
			) {
				startYear = mCalendarStart.year
				startMonth = mCalendarStart.month
				startDay = mCalendarStart.day
				// A single tapped day gives no end, so the range collapses to that one day.
				if (mCalendarEnd == null) {
					endYear = startYear
					endMonth = startMonth
					endDay = startDay
				} else {
					endYear = mCalendarEnd.year
					endMonth = mCalendarEnd.month
					endDay = mCalendarEnd.day
				}
				dialog.dismiss()
				setDateChoose()
				// Confirming a range reloads from page 1 at once; cancel keeps the old range.
				requestDataRefresh()
			}
			
			override fun cancel() {
				dialog.dismiss()
			}
		})
	}
	
	private fun setDateChoose() {
		tvTimeChoose?.text =
			"$startYear/${CommonUtils.intTo2String(startMonth)}/${CommonUtils.intTo2String(startDay)}"
		tvTimeChoose?.append(
			" - $endYear/${CommonUtils.intTo2String(endMonth)}/${CommonUtils.intTo2String(
				endDay
			)}"
		)
	}
	
	override fun doSthWhenGetRequestResultSuccess(data: Any) {
		val baseEntity = data as AttendanceStatisticsEntity
		// An empty first page shows the empty state and turns off load-more. An empty later page
		// takes the else branch, adds nothing and also turns load-more off, because 0 < pageSize.
		if (ListUtils.isEmpty(baseEntity.data) && nowPage == 1) {
			mList.clear()
			mStateView.showEmpty()
			enableRefresh(true, false)
		} else {
			mStateView.showContent()
			// totalPage actually holds the size of this page. Fewer rows than pageSize (20) is
			// taken as the last page.
			totalPage = baseEntity.data.size
			if (totalPage < pageSize) {
				enableRefresh(true, false)
			} else {
				enableRefresh(true, true)
			}
			val userList = baseEntity.data
			mList.addAll(userList)
		}
	}
	
	override fun doGetUserAttendancesResult(state: Int, data: Any?) {
		// Stops the refresh indicator before handing the result to the base class's generic
		// handling.
		setRefresh(false)
		doGetRequestResult(state, data)
	}
	
	override fun doGetTotalUserAttendancesStatusResult(state: Int, data: Any?) {
		setRefresh(false)
		// The header is updated only for state 1. For other states the header keeps its previous
		// figures.
		if (state == 1) {
			val baseEntity = data as AttendanceStatisticsHeadEntity
			headView?.setData(baseEntity)
		}
	}
	
	override fun createAdapter(): BaseFootHeadRecyclerViewAdapter<*> {
		return AttendanceStatisticsAdapter(activity as Activity?)
	}
	
	override fun doRequestMethod(httpContext: HttpCycleContext?) {
		val calendar = Calendar.getInstance()
		// The start is set to 00:00:00 and the end to 23:59:59, so both end days are fully
		// included.
		calendar.set(startYear, startMonth - 1, startDay, 0, 0, 0)
		val nStartDate = simpleDateFormat.format(calendar.time)
		calendar.set(endYear, endMonth - 1, endDay, 23, 59, 59)
		val nEndDate = simpleDateFormat.format(calendar.time)
		
		//第一页去请求总体情况
		if (nowPage == 1) {
			presenter?.doGetTotalUserAttendancesStatusRequest(
				SignParamsSet.getUserAttendancesParams(
					this
					, orgIdsTemp
					, nStartDate
					, nEndDate
					, -1
					, -1
				)
			)
		}
		presenter?.doGetUserAttendancesRequest(
			SignParamsSet.getUserAttendancesParams(
				this,
				orgIdsTemp,
				nStartDate,
				nEndDate,
				pageSize,
				nowPage
			)
		)
	}
}
