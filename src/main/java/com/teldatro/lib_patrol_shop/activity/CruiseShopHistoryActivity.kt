package com.teldatro.lib_patrol_shop.activity

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopHistoryBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.model.approve.JourneyObject
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog

/**
 * The activity is itself the click, calendar-select, year-change and popup view listener, so it
 * can be registered wherever those callbacks are set.
 */
class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CommonPopupWindow.ViewInterface {
    /**
     * Assigned only in provideViewBindingView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCruiseShopHistoryBinding

    private var isFirstH5From = false

    var isListManager = false

    private var fromType = 0

    private var onlyMyCruise = false

    private var lastResultId: Int? = null
    private var depId: String? = null
    private var depName: String? = null
    private var userName: String? = null

    private var isCC = 0


    var dialog: MaterialDialog? = null

    private var selectDeptName: String? = null
    private var selectDepId: String? = null
    var headerLin: LinearLayout? = null

    var listTv: AppCompatCheckedTextView? = null
    var calendarTv: AppCompatCheckedTextView? = null
    var singleTitleTv: AppCompatTextView? = null

    var searchBtn: MenuItem? = null

    private var filterFragment: CruiseHisFilterFragment? = null
    var adapter: CruiseHistoryAdapter? = null
    var adapter2: CruiseHistoryAdapter? = null
    /**
     * Starts as an empty list rather than null, so reads before the first load see zero items.
     */
    private var dataList: List<CruiseShopHistoryResult> = ArrayList()
    var dataList2: List<CruiseShopHistoryResult> = ArrayList()
    private var status = -1
    /**
     * Comma-separated status codes; a subset of STATUS_STR_ALL in the same format.
     */
    private var statusStr = "1,4,5"

    var pageNumber = 1
    var isListModel = true
    private var isInRange = -1

    /**
     * -1 is outside every list index, so no row matches it until a position is stored.
     */
    private var mCurrentClickPos = -1
    private var sourceType = -1
    //manager
    private var mPlanTaskIds: String? = null  //计划巡检ids
    private var mPlanTaskNames: String? = null  //计划巡检name
    private var mTemplateIds: String? = null //模板ids
    private var mTemplateNames: String? = null //模板名称
    private var mUserIds: String? = null  //巡店人ids
    private var mUserNames: String? = null  //巡店人names
    private var mAuditIds: String? = null  //复核人ids
    private var mAuditNames: String? = null //复核人names
    private var mOnsiteUserIds: String? = null  //庄户督导ids
    private var mOnsiteUserNames: String? = null //庄户督导names
    private var mStartTime : String? = null //开始时间
    private var mEndTime : String? = null // 结束时间

    private var sourceTypeStr: String? = null
    private var move = false
    private var isHistoryListRequesting = false
    private var titleList : MutableList<String> = ArrayList()
    private var allList : MutableList<ProblemFilterResult?> = ArrayList()
    private var isUserTAG = false

    private var filterFragmentManager: CruiseHisFilterFragment? = null
    private var filterCalendar: CruiseHisFilterCalendar? = null

    private var invalidPosition = 0

    private var cacheResult: CruiseShopHistoryResult? = null
    private var checkMode = false
    private var commented: Int? = null
    private var currentItemIndex = 0
    private var journeyObject: JourneyObject? = null
    private var lastChoose: CruiseHistoryScan? = null
    private var mCacheUserIds: String? = null
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    private var mMonth = 0
    private var mYear = 0
    private var menuFilterIndicator: ImageView? = null
    private var menuFilterView: View? = null
    private var popupWindow: CommonPopupWindow? = null
    private var shopState: String? = null


    companion object {
        const val TAG : String = "CruiseShopHistoryActivity"

        /**
         * Every status code from 0 to 8, comma-separated with no spaces, the same format as
         * statusStr.
         */
        const val STATUS_STR_ALL = "0,1,2,3,4,5,6,7,8"
        /**
         * The default fromType of 0 matches none of these three values.
         */
        const val FROM_TYPE_HOME_NEW_PAGE = 1
        const val FROM_TYPE_HOME_MANAGER = 2
        const val FROM_TYPE_CRUISE = 3
        /**
         * 0x0101 is 257, within the lower 16 bits that activity request codes are limited to.
         */
        const val CODE_REQUEST_APPEAR = 0x0101
    }

    override fun provideViewBindingView(): View {
        // Binding must be inflated here, before the root is returned, since binding is lateinit.
        binding = ActivityCruiseShopHistoryBinding.inflate(layoutInflater)
        return binding.root
    }
}
