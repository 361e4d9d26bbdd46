/*
 * Shows a paged history of blacklist arrival reminders, with filters for shops, a date range and a
 * type. A shop multi-select screen, a calendar popup and a type popup each store their choice in a
 * field (mDepId, mStartTime/endTime, mTypeStr) and then call requestDataRefresh. That call passes
 * all filters to the presenter's getHistory. The presenter answers through getHistoryRefresh,
 * getHistoryLoad or getHistoryError, which replace or append adapter rows or show the error state.
 * A global flag, isShowState, sets whether each row's progress section is expanded; individual
 * rows can also be toggled on their own.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlackListArriveRemindHistoryView
import com.teldatro.blacklist.presenter.BlacklistArriveRemindHistoryPresenter
import com.teldatro.blacklist.widget.BlacklistArriveRemindHistoryPopWindow
import com.teldatro.event.membership.MemberShipMultipleShopEvent
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.MaterialCalendarView
import com.teldatro.widget.calendar.OnDateSelectedListener
import com.teldatro.widget.calendar.decorator.AllSelectDecorator
import com.teldatro.widget.calendar.decorator.EndDayDecorator
import com.teldatro.widget.calendar.decorator.FirstDayDecorator

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlacklistArriveRemindHistoryActivity : BaseRefreshMvpActivity<IBlackListArriveRemindHistoryView, BlacklistArriveRemindHistoryPresenter>(),
        IBlackListArriveRemindHistoryView {

    /**
     * Current shop selection. It is sent as JSON to the shop picker so the picker can open with
     * these shops preselected, and it is replaced in onEvent.
     */
    private val mShopListObjs = ArrayList<FavorShop>()
    /**
     * Expand state applied to all rows. It is toggled by the menu item and copied onto each newly
     * loaded page by changeState.
     */
    private var isShowState: Boolean = false

    /**
     * Comma-joined shop ids built in onEvent. It stays null until shops are first picked, and an
     * empty selection gives an empty string.
     */
    private var mDepId: String? = null
    /**
     * mStartTime and endTime are "year/month/day" strings. They are null before any calendar
     * interaction and set to empty strings by reset or deselection.
     */
    private var mStartTime: String? = null
    private var endTime: String? = null
    private var mTypeStr: String? = null
    /**
     * Short "month/day-month/day" label shown in mDataTv when the calendar popup closes.
     */
    private var mframeStr: String? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_arrive_remind_history
    }

    override fun createPresenter(): BlacklistArriveRemindHistoryPresenter? {
        return BlacklistArriveRemindHistoryPresenter()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {

    }

    private var mPopWindow: BlacklistArriveRemindHistoryPopWindow? = null
    private var mCalendarPopupWindow: PopupWindow? = null
    private var mMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_right, menu)
        mMenuItem = menu.findItem(R.id.action_commit)
                .setTitle(R.string.str_black_list_show_all_state)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any menu item flips the global expand state and relabels mMenuItem, which is only set once
     * onCreateOptionsMenu has run. It then rewrites every loaded row and redraws the whole list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isShowState) {
            isShowState = false
            mMenuItem!!.setTitle(R.string.str_black_list_show_all_state)
        } else {
            isShowState = true
            mMenuItem!!.setTitle(R.string.task_detail_shrink)
        }
        ergodicAdapter(isShowState)
        mAdapter!!.notifyDataSetChanged()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overwrites the per-row state on every loaded model, so rows toggled on their own are reset
     * to the global value.
     */
    private fun ergodicAdapter(isShowState: Boolean) {
        mAdapter!!.getData().forEach { model -> model.setShowState(isShowState) }
    }


    override fun initViews() {
        super.initViews()
        setTitle(R.string.blacklist_arrive_remind_history)
        mShopTv = findViewById(R.id.ay_black_list_history_shop_tv)
        mDataTv = findViewById(R.id.ay_black_list_history_data_tv)
        mTypeTv = findViewById(R.id.ay_black_list_history_type_tv)
        mListRv = findViewById(R.id.ay_blacklist_remind_history_list_rv)
        llAllShop = findViewById(R.id.ay_black_list_history_shop_ll)
        llData = findViewById(R.id.ay_black_list_history_data_ll)
        mTodayNotDataLl = findViewById(R.id.ay_blacklist_remind_history_today_not_data_ll)

        // Recolours the toolbar and dims the title to half opacity; this is skipped when the base
        // class supplies no toolbar.
        if (mToolbar != null) {
            mToolbar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }

        mStateView.setEmptyResource(R.layout.view_blacklist_empty)
        mStateView.setErrorResource(R.layout.view_blacklist_network_error)
        mPopWindow = BlacklistArriveRemindHistoryPopWindow(this)
        // Confirming the type popup stores the selected ids as the type filter and shows the
        // names, then reloads from the first page.
        mPopWindow!!.setListener(object : BlacklistArriveRemindHistoryPopWindow.BlackListRemindListener {
            override fun confirm(ids: String, names: String) {
                mTypeStr = ids
                mTypeTv.text = names
                requestDataRefresh()
            }
        })

        // The presenter is initialised and the adapter is built before the first
        // requestDataRefresh. The result callbacks only touch the adapter through mAdapter?.let,
        // so a response arriving earlier would be dropped.
        presenter!!.initialize()
        initCalendarPopupWindow()

        initAdapter()

        requestDataRefresh()

        setSomeOnClickListeners(llAllShop!!, llData!!, mTypeTv)
    }

    override fun dealClickAction(v: View) {
        // The shop row opens the device search screen in multi-select mode. This activity's
        // onEvent subscriber handles the MemberShipMultipleShopEvent that replaces the shop
        // filter.
        if (v === llAllShop!!) {
            val bundle = Bundle()
            bundle.putBoolean("MULTIPLE_SELECT",true)
            bundle.putString("MULTIPLE_LIST", GsonUtils.toJson(mShopListObjs))

            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                    .with(bundle)
                    .navigation()
        } else if (v === llData!!) {
            // The date row toggles the calendar popup. Every dismiss, whether by submit, an
            // outside touch or this toggle, runs the popup's dismiss listener and so triggers a
            // reload.
            if (mCalendarPopupWindow != null) {
                if (mCalendarPopupWindow!!.isShowing) {
                    mCalendarPopupWindow!!.dismiss()
                } else {
                    mCalendarPopupWindow!!.showAsDropDown(mDataTv)
                }
            }
        } else if (v === mTypeTv) {
            // The type popup is also anchored under mDataTv, the same view the calendar uses.
            if (mPopWindow!!.isShowing) {
                mPopWindow!!.dismiss()
            } else {
                mPopWindow!!.showAsDropDown(mDataTv)
            }
        }
    }

    lateinit var mShopTv: TextView
    lateinit var mDataTv: TextView
    lateinit var mTypeTv: TextView
    lateinit var mListRv: RecyclerView
    lateinit var llAllShop: LinearLayout
    lateinit var llData: LinearLayout
    var mAdapter: KingRecyclerViewAdapter<BlackListModel>? = null
    lateinit var mTodayNotDataLl: LinearLayout

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_remind_history, object : SingleItem<BlackListModel>{
            override fun bindData(holder: BaseRecyclerViewHolder, model: BlackListModel, position: Int) {
                val head = holder.getView<ImageView>(R.id.item_blacklist_remind_history_head_tv)
                GlideUtils.createRoundV2(mContext, model.faceUrl, head, 10)
                holder.setText(R.id.item_blacklist_remind_history_name_tv, model.personName)
                // Only the first entry of teamNatureList is shown; an empty list sets the text to
                // null.
                holder.setText(R.id.item_blacklist_remind_history_identity_tv, if (!ListUtils.isEmpty(model.teamNatureList)) model.teamNatureList[0] else null)
                holder.setText(R.id.item_blacklist_remind_history_time_tv, model.createTime)
                holder.setText(R.id.item_blacklist_remind_history_shop_name_tv, model.depName)

                // Shows or hides the progress section from the model's own flag, which the global
                // toggle and the per-row click both write.
                holder.setVisibility(R.id.item_blacklist_remind_history_progress_rl, model.isShowState)

                holder.setText(R.id.item_blacklist_remind_history_progress_start_time_tv, model.warnTime)
                holder.setText(R.id.item_blacklist_remind_history_progress_progress_time_tv, model.operatorProcessTime)
                holder.setText(R.id.item_blacklist_remind_history_progress_end_time_tv, model.operatorFinishTime)

                holder.setText(R.id.item_blacklist_remind_history_progress_progress_name_tv, model.operatorProcessName)
                holder.setText(R.id.item_blacklist_remind_history_progress_end_name_tv, model.operatorFinishName)

                val tvStart = holder.getView<CheckBox>(R.id.item_blacklist_remind_history_progress_start_cb)
                val tvProgress = holder.getView<CheckBox>(R.id.item_blacklist_remind_history_progress_progress_cb)
                val tvEnd = holder.getView<CheckBox>(R.id.item_blacklist_remind_history_progress_end_cb)
                // All three boxes are cleared first so that a recycled holder carries no checks
                // over from its previous model.
                tvStart.isChecked = false
                tvProgress.isChecked = false
                tvEnd.isChecked = false

                val ivStart = holder.getView<ImageView>(R.id.item_blacklist_remind_history_progress_start_iv)
                val ivEnd = holder.getView<ImageView>(R.id.item_blacklist_remind_history_progress_end_iv)

                // Maps process to the three progress steps. The values -2 and 1 check start and
                // progress with an orange first line. The value 2 checks all three steps and makes
                // both lines orange. The values -1 and 0 check only start. Any other value checks
                // nothing. For example, process 1 gives two checked steps and the lines in the
                // order orange then gray.
                when (model.process) {
                    -2, 1 -> {
                        tvStart.isChecked = true
                        tvProgress.isChecked = true
                        tvEnd.isChecked = false
                        ivStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_orange))
                        ivEnd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_gray))
                    }
                    2 -> {
                        tvStart.isChecked = true
                        tvProgress.isChecked = true
                        tvEnd.isChecked = true
                        ivStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_orange))
                        ivEnd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_orange))
                    }
                    -1, 0 -> {
                        tvStart.isChecked = true
                        tvProgress.isChecked = false
                        tvEnd.isChecked = false
                        ivStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_gray))
                        ivEnd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_gray))
                    }
                    else -> {
                        tvStart.isChecked = false
                        tvProgress.isChecked = false
                        tvEnd.isChecked = false
                        ivStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_gray))
                        ivEnd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_line_gray))
                    }
                }

                // Both the whole row and the mask view open the detail screen. They pass the model
                // as JSON and a source value of 0.
                holder.conVerView.setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(model))
                    bundle.putInt("BLACK_LIST_DETAIL_FROM", 0)
                    ARouter.getInstance().build("/lib_member_blacklist/BlackListDetailsActivity").with(bundle)
                        .navigation()
                }

                holder.getView<View>(R.id.item_blacklist_remind_history_mask_v).setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(model))
                    bundle.putInt("BLACK_LIST_DETAIL_FROM", 0)
                    ARouter.getInstance().build("/lib_member_blacklist/BlackListDetailsActivity").with(bundle)
                            .navigation()
                }

                // Tapping the info area flips only this model's expand flag and redraws the whole
                // list. The global isShowState is left unchanged.
                holder.getView<View>(R.id.item_blacklist_remind_history_info_rl).setOnClickListener { v ->
                    model.setShowState(!model.isShowState)
                    mAdapter!!.notifyDataSetChanged()
                }
                holder.setText(R.id.item_blacklist_remind_history_shop_tip_tv, model.processLabel)
            }
        })
         mListRv!!.layoutManager = LinearLayoutManager(mContext)
         mListRv!!.adapter = mAdapter
    }

    /**
     * Retry from the error view reloads from the first page with the current filters.
     */
    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * The priority of 10 lets this subscriber run before lower-priority ones. EventBus only allows
     * cancelEventDelivery in POSTING mode, and cancelling stops lower-priority subscribers from
     * receiving the same event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun onEvent(event: MemberShipMultipleShopEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        mDepId = ""
        mShopListObjs.clear()
        mShopListObjs.addAll(event.shops)
        // Joins the shop ids with commas and no trailing separator. For example, shops with ids 3
        // and 7 give "3,7", and the label shows the count 2. An empty list gives "" and the
        // all-stores label.
        val ids = StringBuilder()
        for (i in event.shops.indices) {
            if (i != 0) {
                ids.append(",")
            }
            ids.append(event.shops[i].id)
        }
        if (ListUtils.isEmpty(event.shops)) {
            mShopTv!!.text = getString(R.string.membership_blacklist_all_stores)
        } else {
            mShopTv!!.text = getString(R.string.member_ship_stop_loss_shop_select_num, event.shops.size)
        }

        mDepId = ids.toString().trim { it <= ' ' }
        requestDataRefresh()
    }

    /**
     * A refresh and a load-more differ only in the flag passed to the presenter, which decides
     * whether the results reach getHistoryRefresh or getHistoryLoad.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * A waiting dialog is shown before every request. Each result callback closes it.
     */
    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter!!.getHistory(this, mDepId, mStartTime, endTime, mTypeStr, isRefresh)
    }

    private fun initCalendarPopupWindow() {
        val popView = layoutInflater.inflate(R.layout.pop_blacklist_calendar_layout, null) as LinearLayout
        val calendarMcv = popView.findViewById<MaterialCalendarView>(R.id.pop_blacklist_calendar_mcv)
        val lastMonthTv = popView.findViewById<TextView>(R.id.pop_blacklist_calendar_last_month_tv)
        val thisMonthTv = popView.findViewById<TextView>(R.id.pop_blacklist_calendar_this_month_tv)
        val submitTv = popView.findViewById<TextView>(R.id.pop_blacklist_calendar_submit_tv)
        val resetTv=popView.findViewById<TextView>(R.id.pop_blacklist_calendar_reset_tv)
        val calendarLayout = popView.findViewById<LinearLayout>(R.id.pop_blacklist_calendar_layout)

        // One listener serves all four popup buttons. Last month only moves the visible page. This
        // month clears the selection and jumps to today but keeps the stored times. Submit just
        // dismisses the popup. Reset blanks all three time fields, so the dismiss listener falls
        // back to the default label.
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.pop_blacklist_calendar_last_month_tv -> calendarMcv.goToPrevious()
                R.id.pop_blacklist_calendar_this_month_tv -> {
                    calendarMcv.clearSelection()
                    calendarMcv.currentDate = CalendarDay.today()
                }
                R.id.pop_blacklist_calendar_submit_tv -> if (mCalendarPopupWindow != null) {
                    mCalendarPopupWindow!!.dismiss()
                }
                R.id.pop_blacklist_calendar_reset_tv->{
                    mStartTime = ""
                    endTime = ""
                    mframeStr=""
                    calendarMcv.clearSelection()
                    calendarMcv.currentDate = CalendarDay.today()
                }
                else -> {
                }
            }
        }
        lastMonthTv.setOnClickListener(listener)
        thisMonthTv.setOnClickListener(listener)
        submitTv.setOnClickListener(listener)
        resetTv.setOnClickListener(listener)

        calendarMcv.selectionMode = 3
        calendarMcv.showOtherDates = 7
        calendarMcv.setAllowClickDaysOutsideCurrentMonth(true)
        // Dates after today cannot be selected.
        calendarMcv.state().edit().setMaximumDate(CalendarDay.today()).commit()
        val allSelectDecorator = AllSelectDecorator(this)
        val firstDayDecorator = FirstDayDecorator(this)
        val endDayDecorator = EndDayDecorator(this)
        calendarMcv.addDecorators(allSelectDecorator, firstDayDecorator, endDayDecorator)

        // Handles a single-day tap. A selection sets the start and end to the same day, and a
        // deselection blanks all three fields. Month is date.month plus 1, so a month value of 0
        // is written as 1. The call substring(5) removes a four-digit year and its slash, turning
        // "yyyy/M/d" into "M/d". A single day therefore shows as "M/d-M/d".
        calendarMcv.setOnDateChangedListener(object : OnDateSelectedListener {
            override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
                if (selected) {
                    val month = date.month + 1
                    mStartTime = String.format("%s/%s/%s", date.year, month, date.day)
                    endTime = String.format("%s/%s/%s", date.year, month, date.day)
                    mframeStr = mStartTime!!.substring(5) + "-" + endTime!!.substring(5)

                } else {
                    mStartTime = ""
                    endTime = ""
                    mframeStr = ""
                }
                // The first-day decorator is moved to the tapped date even on deselection, and the
                // decorators are then redrawn.
                firstDayDecorator.setDay(date.date)
                widget.invalidateDecorators()
            }
        })
        // For a range, the first list entry becomes the start and the last entry becomes the end,
        // formatted the same way as a single day. The whole list is given to the range decorator,
        // and the first and last days go to the edge decorators.
        calendarMcv.setOnRangeSelectedListener { widget, dates ->
            allSelectDecorator.setmCalendarDayList(dates)
            val length = dates.size
            val firstDay = dates[0]
            var month = firstDay.month + 1
            mStartTime = String.format("%s/%s/%s", firstDay.year, month, firstDay.day)

            val endDay = dates[length - 1]
            month = endDay.month + 1
            endTime = String.format("%s/%s/%s", endDay.year, month, endDay.day)
            mframeStr = mStartTime!!.substring(5) + "-" + endTime!!.substring(5)

            firstDayDecorator.setDay(firstDay.date)
            endDayDecorator.setDay(endDay.date)
            widget.invalidateDecorators()
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        calendarLayout.layoutParams = params

        // Focusable with outside touches enabled, so tapping outside the popup closes it and fires
        // the dismiss listener below.
        mCalendarPopupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mCalendarPopupWindow!!.contentView = popView
        mCalendarPopupWindow!!.isFocusable = true
        mCalendarPopupWindow!!.isTouchable = true
        mCalendarPopupWindow!!.isOutsideTouchable = true
        // Runs on every dismiss. A blank label is replaced by the default day text before being
        // shown, and the list is always reloaded with the current times.
        mCalendarPopupWindow!!.setOnDismissListener {
            if (StringUtils.isBlank(mframeStr)) {
                mframeStr = getString(R.string.member_ship_form_day)
            }
            mDataTv.text = mframeStr
            requestDataRefresh()
        }
    }

    /**
     * Appends a further page. Each new model first receives the current global expand state, so
     * the appended rows match the rows already shown.
     */
    override fun getHistoryLoad(list: List<BlackListModel>) {
        mStateView.showContent()
        closeDialog()
        loadFinish()
        refreshFinish()
        mAdapter?.let {
            changeState(list)
            it.addAll(list)
        }
    }

    private fun changeState(list: List<BlackListModel>) {
        for (model in list) {
            model.setShowState(isShowState)
        }
    }

    /**
     * Replaces all rows with the first page. An empty result is split into two cases. If the start
     * and end are equal and name today, the list stays in content state and the "no data today"
     * layout is shown. Otherwise the empty view is shown. When no date has been chosen, both times
     * are null, so they compare equal, the !! on mStartTime throws, and the catch shows the empty
     * view.
     */
    override fun getHistoryRefresh(list: List<BlackListModel>) {
        mStateView.showContent()
        mTodayNotDataLl?.visibility =View.GONE
        closeDialog()
        loadFinish()
        refreshFinish()
        mAdapter?.let {
            changeState(list)
            it.updata(list)
            if (ListUtils.isEmpty(list)) {
                try {
                    // Slashes are turned into dashes before the today check, so "yyyy/M/d" is
                    // passed as "yyyy-M-d".
                    if (mStartTime == endTime && TimeUtil.isToDay(mStartTime!!.replace("/", "-"))) {
                        mStateView.showContent()
                        mTodayNotDataLl?.visibility = View.VISIBLE
                    } else {
                        mStateView.showEmpty()
                        mTodayNotDataLl?.visibility = View.GONE
                    }
                }catch (e:Exception){
                    mStateView.showEmpty()
                    mTodayNotDataLl?.visibility =View.GONE
                }
            }
        }
    }

    /**
     * On failure the retry view is shown, the today layout is hidden and a toast asks the user to
     * try again. Rows already in the adapter are left unchanged.
     */
    override fun getHistoryError() {
        closeDialog()
        loadFinish()
        refreshFinish()
        mStateView.showRetry()
        mTodayNotDataLl?.visibility =View.GONE
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
