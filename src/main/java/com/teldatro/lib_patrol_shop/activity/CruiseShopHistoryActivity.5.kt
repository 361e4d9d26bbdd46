package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.haibin.calendarview.CalendarView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterCalendar
import com.teldatro.lib_patrol_shop.fragment.CruiseHisFilterFragment
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow

class CruiseShopHistoryActivity : SwipeBaseActivity(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
    CommonPopupWindow.ViewInterface {

    companion object {
        private const val INTENT_ID = "id"
        private const val INTENT_NAME = "data"
        private const val INTENT_LIST_MANAGER = "boolean_second"
        private const val INTENT_EXACT_DEP = "boolean"

        /**
         * Compared against sourceType in initFilter. The default -1 matches none of these.
         */
        private const val SOURCE_NORMAL = 0
        private const val SOURCE_CAL = 1
        private const val SOURCE_UNNORMAL = 2

    }

    private var allList: MutableList<ProblemFilterResult> = mutableListOf()
    private var filterFragment: CruiseHisFilterFragment? = null
    private var filterFragmentManager : CruiseHisFilterFragment? = null
    private var filterCalendar: CruiseHisFilterCalendar? = null
    private var isInRange: Int = -1
    private var isCC: Int = 0
    private var titleList: List<String> = ArrayList()
    private var depId: String? = null
    private var depName: String? = null
    private var fromType: Int = 0
    private var isListModel: Boolean = true
    private var commented: Int? = null
    private var sourceType: Int = -1
    private var onlyMyCruise: Boolean = false

    private var sourceTypeStr: String? = null
    private var statusStr: String? = "1,4,5"
    private var shopState: String? = null
    private var mOnsiteUserIds: String? = null
    private var mOnsiteUserNames: String? = null
    private var mPlanTaskIds: String? = null
    private var mPlanTaskNames: String? = null
    private var mAuditIds: String? = null
    private var mAuditNames: String? = null
    private var selectDeptName: String? = null
    private var selectDepId: String? = null
    private var mUserIds: String? = null
    private var mUserNames: String? = null
    private var mTemplateIds: String? = null
    private var mTemplateNames: String? = null
    private var isListManager: Boolean = false
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    /**
     * Loads the filter definitions, applies the checked states and saved values from the current
     * parameters and intent extras, and creates the filter panels with their commit callbacks.
     */
    private fun initFilter() {
        val json = AssetsUtils.loadText(this, "cruise_history_filter.json")
        allList = JSON.parseArray(json, ProblemFilterResult::class.java)
        toForInternationalization()
        val titleArray = resources.getStringArray(R.array.cruise_filter_category)
        titleList = listOf(*titleArray)
        // Any indexing failure in this group is swallowed, leaving its checked states as loaded.
        // commented 1 checks entry 2, 0 checks entry 3, and null or any other value checks entry
        // 1. Entry 0 is never touched.
        try {
            if (commented != null && commented == 1) {
                allList[getRealPos(10)].list[1].setChecked(false)
                allList[getRealPos(10)].list[2].setChecked(true)
                allList[getRealPos(10)].list[3].setChecked(false)
            } else if (commented != null && commented == 0) {
                allList[getRealPos(10)].list[1].setChecked(false)
                allList[getRealPos(10)].list[2].setChecked(false)
                allList[getRealPos(10)].list[3].setChecked(true)
            } else {
                allList[getRealPos(10)].list[1].setChecked(true)
                allList[getRealPos(10)].list[2].setChecked(false)
                allList[getRealPos(10)].list[3].setChecked(false)
            }
        } catch (e: java.lang.Exception) {
        }
        // Missing extras become empty strings, so the isBlank checks below skip them.
        val id = intent.getStringExtra(INTENT_ID) ?: ""
        val name = intent.getStringExtra(INTENT_NAME) ?: ""
        val exactDep = intent.getBooleanExtra(INTENT_EXACT_DEP,true)
        // If the extra is absent, the current value of isListManager is kept.
        this.isListManager = intent.getBooleanExtra(INTENT_LIST_MANAGER,this.isListManager)
        val startTime = intent.getStringExtra("INTENT_START_TIME") ?: ""
        val endTime = intent.getStringExtra("INTENT_END_TIME") ?: ""
        // A blank intent time falls back to the stored start or end time, which may itself be
        // null.
        if (!StringUtils.isBlank(startTime)) {
            allList[getRealPos(0)].startTime = startTime
        } else {
            allList[getRealPos(0)].startTime = mStartTime
        }
        if (!StringUtils.isBlank(endTime)) {
            allList[getRealPos(0)].endTime = endTime
        } else {
            allList[getRealPos(0)].endTime = mEndTime
        }

        // Exactly one of entries 1 to 4 ends checked. The default sourceType -1 falls to entry 1.
        // Unlike the block above, a group with fewer than five entries throws here.
        when (sourceType) {
            SOURCE_NORMAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = true
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }

            SOURCE_CAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = true
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }

            SOURCE_UNNORMAL -> {
                allList[getRealPos(3)].list?.get(1)?.checked = false
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = true
            }

            else -> {
                allList[getRealPos(3)].list?.get(1)?.checked = true
                allList[getRealPos(3)].list?.get(2)?.checked = false
                allList[getRealPos(3)].list?.get(3)?.checked = false
                allList[getRealPos(3)].list?.get(4)?.checked = false
            }
        }

        // Only the entry whose id equals isCC is checked. isCC defaults to 0.
        allList[getRealPos(7)].list?.forEach {
            it.checked = it.id == isCC
        }

        // The fromType branches write only into cloneAllList. allList keeps the state set above
        // for the panels built from it.
        val cloneAllList: MutableList<ProblemFilterResult> = mutableListOf()
        allList?.map { it.clone() }?.forEach {
            cloneAllList.add(it as ProblemFilterResult)
        }

        when (fromType) {
            2 -> {
                cloneAllList[getRealPos(1)].contact?.id = mUserIds
                cloneAllList[getRealPos(1)].contact?.name = mUserNames
                cloneAllList[getRealPos(11)].contact?.id = mPlanTaskIds
                cloneAllList[getRealPos(11)].contact?.name = mPlanTaskNames
                cloneAllList[getRealPos(12)].contact?.id = mOnsiteUserIds
                cloneAllList[getRealPos(12)].contact?.name = mOnsiteUserNames
                cloneAllList[getRealPos(2)].shop?.id = selectDepId
                cloneAllList[getRealPos(2)].shop?.name = selectDeptName
                cloneAllList[getRealPos(3)].list?.forEach {it1->
                    it1.checked = !sourceTypeStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                }
                var allChecked: Boolean = false
                if (isListModel && !isListManager) {
                    // In list mode for a non-manager, only the complete status set
                    // "0,1,2,3,4,5,6,7,8" counts as everything selected.
                    if (isListModel && !isListManager && statusStr == "0,1,2,3,4,5,6,7,8") {
                        allChecked = true
                        cloneAllList[4].list.forEach {it1->
                            it1.checked = it1.name == "全部"
                        }
                    }
                } else {
                    // These tests match substrings of the raw string, not tokens. A group whose
                    // privilege the user lacks counts as satisfied.
                    val one=statusStr?.contains("1")==true&&statusStr?.contains("4")==true&&statusStr?.contains("5")==true
                    val two=if(LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW")){
                        statusStr?.contains("0")==true&&statusStr?.contains("6")==true
                    }else{
                        true
                    }
                    val three=if(LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED")){
                        statusStr?.contains("3")==true&&statusStr?.contains("8")==true
                    }else{
                        true
                    }

                    val four=if(LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY")){
                        statusStr?.contains("2")==true&&statusStr?.contains("7")==true
                    }else{
                        true
                    }
                    // Without any of the three privileges, the default "1,4,5" already counts as
                    // the full selection, so only "全部" gets checked.
                    allChecked = one && two && three && four
                    if (allChecked) {
                        cloneAllList[4].list.forEach {it1->
                            it1.checked =it1.name == "全部"
                        }
                    }
                }
                // When not everything is selected, each status entry uses the same id-1 token rule
                // as the source entries.
                if (!allChecked) {
                    cloneAllList[4].list.forEach {it1->
                        it1.checked = !statusStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                    }
                }
                cloneAllList[getRealPos(5)].contact?.id = mAuditIds
                cloneAllList[getRealPos(5)].contact?.name = mAuditNames
                cloneAllList[getRealPos(6)].tempate?.id = mTemplateIds
                cloneAllList[getRealPos(6)].tempate?.name = mTemplateNames
                cloneAllList[getRealPos(7)].list?.forEach {
                    it.checked = isCC == it.id
                }
                cloneAllList[getRealPos(8)].list?.forEach {
                    it.checked = isInRange == it.id
                }
                // With no shopState, entry 1 is the default. Otherwise an entry is checked when
                // its id appears anywhere in shopState as a substring.
                if(shopState == null){
                    cloneAllList[getRealPos(9)].list?.get(1)?.checked = true
                }else{
                    cloneAllList[getRealPos(9)].list?.forEach {
                        it.checked = shopState?.contains(it.id.toString()) == true
                    }
                }
            }
            3 -> {
                cloneAllList[getRealPos(4)].list.forEach {it1->
                    it1.checked = !statusStr?.split(",")?.filter {it2-> (it1.id-1).toString() == it2}.isNullOrEmpty()
                }
            }
        }
        // The non-manager panel gets the clones only in list mode for a non-manager. The manager
        // panel gets them whenever isListManager is set.
        filterFragment = CruiseHisFilterFragment.getInstance(json,if (isListModel && !isListManager) cloneAllList else allList, titleList, false,sourceType,fromType,object : IProblemActionCallback {
            override fun onCommit() {
                // Reads the committed parameters from this panel, reloads from the first page and
                // closes the sliding panel.
                refreshFilterParam(filterFragment)
                getHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}

        })
        // Only the list panel is attached here. The manager and calendar panels are created but
        // not attached in this method.
        addFragment(R.id.problem_create_filter_layout,filterFragment!!,false)
        filterFragmentManager = CruiseHisFilterFragment.getInstance(json,if (isListManager) cloneAllList else allList, titleList, true,sourceType,fromType,object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterFragmentManager)
                getHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}

        })

        // The calendar panel takes the opposite list: allList in list mode, the clones otherwise.
        filterCalendar = CruiseHisFilterCalendar.getInstance(onlyMyCruise,json,if (isListModel) allList else cloneAllList , titleList, object : IProblemActionCallback {
            override fun onCommit() {
                refreshFilterParam(filterCalendar)
                getCalendarHistoryList(true)
                toggleRightSliding()
            }

            override fun onDismiss() {}
        })
        // Applied after the panels exist, so setFavorShop pushes the shop into each of them.
        // exactDep picks whether the id is a shop id or a user id.
        if (!StringUtils.isBlank(id)) {
            if (exactDep){
                allList[getRealPos(2)].shop?.id = id
            }else{
                allList[getRealPos(2)].shop?.userId = id
            }
            allList[getRealPos(2)].shop?.name = name
            filterFragment?.setFavorShop(name, id)
            filterCalendar?.setFavorShop(name, id)
            filterFragmentManager?.setFavorShop(name, id)
            depId = id
            depName = name
            selectDepId = id
        }
        // This also runs right after the intent block. With exactDep false, the shop entry ends
        // with both userId and id set to the intent id.
        if (!StringUtils.isBlank(depId)) {
            allList[getRealPos(2)].shop?.id = depId
            allList[getRealPos(2)].shop?.name = depName
            filterFragment?.setFavorShop(depName ?: "", depId ?: "")
            filterCalendar?.setFavorShop(depName ?: "", depId ?: "")
            filterFragmentManager?.setFavorShop(depName ?: "", depId ?: "")
        }


    }

}
