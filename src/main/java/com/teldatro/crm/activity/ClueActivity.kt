/*
 * Shows a paged list of clues for one of three tabs, with a right-hand drawer of filters, a
 * keyword search box and entry points for adding or opening a clue. Filter state sits in fields
 * (dictionary ids, stage ids, two dates, a user name) and is only sent when requestDataRefresh,
 * loadMoreData or getSearchCount build a presenter getList call from it. Replies arrive in
 * getList, which stores the page and posts a handler message; handlerLocalMessage then replaces or
 * extends mDataList and hands it to the adapter. getSearchCount sends one count query per tab so
 * the tab icons can be updated.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmMyClueListAdapter
import com.teldatro.crm.iview.IClueView
import com.teldatro.crm.presenter.CluePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.model.crm.CrmMyClueInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SweetYMDHMDialog

/**
 * Implements IClueView so replies for list pages, per-tab counts and errors come back to this
 * screen. Members such as mSmartRefreshLayout, mStateView and mHandler are not declared here.
 */
class ClueActivity : BaseRefreshMvpActivity<IClueView, CluePresenter>(), IClueView {
    private lateinit var crmSearchEdittext: XEditText
    private lateinit var imgClueFilter: ImageView
    private lateinit var recyclerview: RecyclerView
    private lateinit var clueLlFilterArea: LinearLayout
    private lateinit var rbMySubordinate: RadioButton
    private lateinit var rbMyInChargeOf: RadioButton
    private lateinit var rbMyJoin: RadioButton
    private lateinit var rgClueType: RadioGroup
    private lateinit var clueDrawerLayout: DrawerLayout
    private lateinit var imgCloseDrawView: ImageView
    private lateinit var llSelectIndustry: LinearLayout
    private lateinit var startTime: TextView
    private lateinit var endTime: TextView
    private lateinit var llSelectClueLevel: LinearLayout
    private lateinit var llSelectCommunicationLevel: LinearLayout
    private lateinit var llSelectClueFrom: LinearLayout
    private lateinit var llSelectClueStage: LinearLayout
    private lateinit var vSelectClueStage: View
    private lateinit var btnReset: Button
    private lateinit var btnCommit: Button
    private lateinit var tvAddClue: TextView

    private lateinit var tvClueLevel: TextView
    private lateinit var tvIndustry: TextView
    private lateinit var tvCommunicationStatus: TextView
    private lateinit var tvClueFrom: TextView
    private lateinit var tvClueStage: TextView
    private lateinit var llSelectProvince: LinearLayout
    private lateinit var vSelectProvince: View
    private lateinit var llSelectCity: LinearLayout
    private lateinit var vSelectCity: View
    private lateinit var ivBack: ImageView

    private lateinit var etUserName: EditText
    private lateinit var viewUserName: View
    private lateinit var llUserName: LinearLayout

    //选择的id
    private var mIndustryId = -1
    /**
     * Selected dictionary ids for industry (the field above), clue level, communication status and
     * clue source. -1 is the start value, the value btnReset restores, and the fallback when a
     * picker result has no nameId.
     */
    private var mClueLevelId = -1
    private var mCommunicationStatusId = -1
    private var mClueFromId = -1
    /**
     * Comma-separated stage ids sent as stages. The default three ids match the three labels
     * written into tvClueStage, and a stage pick replaces them with the picker's nameIds.
     */
    private var mClueStages = "1,2,3"


    /**
     * Both dialogs are created once in initViews and reused; the !! calls in dealClickAction
     * depend on that having run.
     */
    private var mEndTimeDialog: SweetYMDHMDialog? = null
    private var mStartTimeDialog: SweetYMDHMDialog? = null

    /**
     * Accumulated rows given to the adapter: cleared and refilled on a refresh, appended to on
     * load-more. mList holds only the latest page received by getList.
     */
    private val mDataList: MutableList<CrmMyClueInfo> = ArrayList()
    private var mAdapter: CrmMyClueListAdapter? = null
    private var mList: List<CrmMyClueInfo>? = null
    /**
     * Kept in step with the search box by afterTextChanged, so every request, including paging and
     * filter commits, uses the current text even if it was never submitted.
     */
    private var mSearchContent = ""

    override fun provideContentViewId(): Int = R.layout.activity_clue

    override fun createPresenter(): CluePresenter? = CluePresenter()


    /**
     * Tab whose list is loaded. It is changed only by the radio group listener and is passed as
     * the type of paged requests.
     */
    private var clueType = 1

    override fun onResume() {
        super.onResume()
        // Marks the result as OK on every resume, so whoever started this screen gets RESULT_OK
        // once it finishes after being shown.
        setResult(RESULT_OK)
    }

    /**
     * Reads only lateinit view fields, so addEvents must have bound them first; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun initViews() {
        super.initViews()
        showUserNameInputView(true)
        // The filter layout also has province, city and stage rows; this screen hides the two
        // location rows and their dividers and shows the stage row.
        llSelectProvince.visibility = View.GONE
        vSelectProvince.visibility = View.GONE
        llSelectCity.visibility = View.GONE
        vSelectCity.visibility = View.GONE
        llSelectClueStage.visibility = View.VISIBLE
        vSelectClueStage.visibility = View.VISIBLE
        // dealClickAction tells these views apart by identity.
        setSomeOnClickListeners(crmSearchEdittext, imgClueFilter, imgCloseDrawView, llSelectIndustry,
                startTime, endTime, llSelectClueLevel, llSelectCommunicationLevel,
                llSelectClueFrom, llSelectClueStage, btnCommit, btnReset)

        val layoutManager = LinearLayoutManager(mContext)
        mAdapter = CrmMyClueListAdapter(this, object : CrmMyClueListAdapter.IClickListener {
            override fun onItemClick(clueId: Int) {
                val intent = Intent(this@ClueActivity, ClueDetailActivity::class.java)
                intent.putExtra("cluingId", clueId)
                // Request code 700 is matched in onActivityResult, where an OK result passes OK on
                // and refreshes the list.
                startActivityForResult(intent, 700)
            }
        })
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)

        // Makes the filter panel clickable so it takes taps itself. dealClickAction has no branch
        // for it, so those clicks do nothing.
        clueLlFilterArea.isClickable = true
        ivBack.setOnClickListener { this.finish() }

        //时间选择器
        mStartTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int, milliSec: Int) {
                // Month and day are not zero padded. For example, month 5 and day 3 give a text
                // ending in -5-3, and dayStart later reads that same text back.
                val time = "$year-$month-$day"
                // A date that TimeUtil.isOverToday flags is refused: a toast is shown, the dialog
                // closes and startTime keeps its old text.
                if (TimeUtil.isOverToday(time)) {
                    ToastUtil.showToast(mContext, R.string.str_can_not_over_today)
                    mStartTimeDialog?.dismiss()
                    return
                }
                // Ordering is checked only once an end date exists. A rejected pair closes the
                // dialog without changing startTime.
                if (!StringUtils.isEmpty(endTime.text)) {
                   if(!TimeUtil.isCorrectTimePeriod(time.replace("/","-"),endTime.text.toString().replace("/","-"))){
                       ToastUtil.showToast(mContext, R.string.start_end_date_compare)
                       mStartTimeDialog?.dismiss()
                       return
                   }
                }
                startTime.text = time
                mStartTimeDialog?.dismiss()
            }

            override fun cancel() {
                mStartTimeDialog?.dismiss()

            }
        }, 1)
        mEndTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int, milliSec: Int) {
                val time = "$year-$month-$day"
                // The end dialog checks ordering against a set start date but, unlike the start
                // dialog, has no check against today.
                if (!StringUtils.isEmpty(startTime.text)) {
                    if(!TimeUtil.isCorrectTimePeriod(startTime.text.toString().replace("/","-"),time.replace("/","-"))){
                        ToastUtil.showToast(mContext, R.string.start_end_date_compare)
                        mEndTimeDialog?.dismiss()
                        return
                    }
                }
                endTime.text = time
                mEndTimeDialog?.dismiss()
            }

            override fun cancel() {
                mEndTimeDialog?.dismiss()
            }
        }, 1)

        //    客户线索类型   1:我负责的  2：我参与的  3：下属负责的
        tvAddClue.setOnClickListener {
            // Opens the edit screen in add mode, with the update flag false. An OK result under
            // REQUEST_CODE_CLUE_ADD refreshes the list.
            val bundle = Bundle()
            bundle.putBoolean(Constants.INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE, false)
            readyGoForResult(ClueEditActivity::class.java, REQUEST_CODE_CLUE_ADD, bundle)
        }
     // Any change of the checked button reloads page 1 for the new tab. An id outside the three
     // cases keeps the previous clueType but still reloads.
     rgClueType.setOnCheckedChangeListener { radioGroup, _ ->
         when (radioGroup.checkedRadioButtonId) {
             R.id.rb_my_in_charge_of -> {
                 clueType = 1
             }
             R.id.rb_my_join -> {
                 clueType = 2
             }
             R.id.rb_my_subordinate -> {
                 clueType = 3
             }
             else ->{}
         }
         requestDataRefresh()
       }

        presenter?.initialize()
    }

    /**
     * Shows or hides the user-name row together with its divider view.
     */
    private fun showUserNameInputView(show: Boolean) {
        if (show) {
            viewUserName.visibility = View.VISIBLE
            llUserName.visibility = View.VISIBLE
        } else {
            viewUserName.visibility = View.GONE
            llUserName.visibility = View.GONE
        }
    }

    override fun onRetry() {

    }

    /**
     * Resets paging to page 1 and requests the current tab with every filter, so getList treats
     * the reply as a replacement of the list.
     */
    override fun requestDataRefresh() {
        PAGE_NUM = 1
        // Start and end dates get the start and end of day appended; an empty date stays empty.
        presenter?.getList(this, this,mIndustryId, dayStart(), dayEnd(),
                mClueLevelId, mCommunicationStatusId, mClueFromId, PAGE_SIZE, PAGE_NUM, clueType, mSearchContent, isSearchCount = false, stages = mClueStages, userName = etUserName.text.toString())
    }

    override fun loadMoreData() {
        // Advances the page before requesting, for example from 2 to 3. If that request fails,
        // getErrorList steps back to 2, so the next load-more asks for page 3 again.
        PAGE_NUM++
        presenter?.getList(this, this, mIndustryId, dayStart(),
                dayEnd(),
                mClueLevelId, mCommunicationStatusId, mClueFromId, PAGE_SIZE, PAGE_NUM, clueType, mSearchContent, isSearchCount = false, stages = mClueStages, userName = etUserName.text.toString())
    }

    /**
     * Both helpers read the date TextViews at call time. A date picked but not yet committed is
     * therefore still used by load-more and by a keyword search.
     */
    private fun dayStart() = if (StringUtils.isEmpty(startTime.text.toString())) "" else startTime.text.toString().replace("/", "-") + " 00:00:00"

    private fun dayEnd() = if (StringUtils.isEmpty(endTime.text.toString())) "" else endTime.text.toString().replace("/", "-") + " 23:59:59"

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {
        // Binds every view field. The rest of the class, initViews included, reads these lateinit
        // fields.
        crmSearchEdittext = findViewById(R.id.crm_search_edittext)
        imgClueFilter = findViewById(R.id.clue_filter)
        recyclerview = findViewById(R.id.recyclerview)
        clueLlFilterArea = findViewById(R.id.clue_ll_filter_area)
        clueDrawerLayout = findViewById(R.id.clue_drawer_layout)
        imgCloseDrawView = findViewById(R.id.img_close_draw_view)
        viewUserName = findViewById(R.id.view_user_name)
        llUserName = findViewById(R.id.ll_user_name)
        etUserName = findViewById(R.id.et_user_name)
        llSelectIndustry = findViewById(R.id.ll_select_industry)
        startTime = findViewById(R.id.start_time)
        endTime = findViewById(R.id.end_time)
        llSelectClueLevel = findViewById(R.id.ll_select_clue_level)
        llSelectCommunicationLevel = findViewById(R.id.ll_select_communication_level)
        llSelectClueFrom = findViewById(R.id.ll_select_clue_from)
        llSelectClueStage = findViewById(R.id.ll_select_clue_stage)
        vSelectClueStage = findViewById(R.id.v_select_clue_stage)
        btnReset = findViewById(R.id.btn_reset)
        btnCommit = findViewById(R.id.btn_commit)
        tvIndustry = findViewById(R.id.tv_industry)
        tvClueLevel = findViewById(R.id.tv_clue_level)
        tvCommunicationStatus = findViewById(R.id.tv_communication_status)
        tvClueFrom = findViewById(R.id.tv_clue_from)
        tvClueStage = findViewById(R.id.tv_clue_stage)
        llSelectProvince = findViewById(R.id.ll_select_province)
        vSelectProvince = findViewById(R.id.v_select_province)
        llSelectCity = findViewById(R.id.ll_select_city)
        vSelectCity = findViewById(R.id.v_select_city)
        ivBack = findViewById(R.id.iv_back)
        tvAddClue = findViewById(R.id.tv_add_new_clue)
        rgClueType = findViewById(R.id.rg_clue_type)
        rbMyInChargeOf = findViewById(R.id.rb_my_in_charge_of)
        rbMyJoin = findViewById(R.id.rb_my_join)
        rbMySubordinate = findViewById(R.id.rb_my_subordinate)
        // Builds the default stage label from the dictionary names of stages 1, 2 and 3, matching
        // the default mClueStages; btnReset rebuilds it the same way.
        tvClueStage.text = "${DictUtils.getDname("cluing_stage", "1")},${DictUtils.getDname("cluing_stage", "2")},${DictUtils.getDname("cluing_stage", "3")}"
        // setOnClickListener makes the area clickable, so the next line turns that off until
        // initViews turns it back on.
        clueLlFilterArea.setOnClickListener(this)
        clueLlFilterArea.isClickable = false
        // Every drawer callback is empty; opening and closing go through toggleRightSliding.
        clueDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
        crmSearchEdittext.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mSearchContent = s.toString()
            }

        })
        // Only actionId 4, or a key event with key code 66, starts a search. Any other action
        // returns false and is left unhandled here.
        crmSearchEdittext.xEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 4 || event != null && event.keyCode == 66) {
                KeyboardUtils.hideSoftKeyBoard(this, v)
                // Removing the pending runnable before posting it again means several submits
                // within 400 ms produce one run of searchThread, 400 ms after the last submit.
                mHandler!!.removeCallbacks(searchThread)
                OkHttpRequest.cancelAll()
                mHandler!!.postDelayed(searchThread, 400L)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * The branch for the search box does nothing; each other branch handles exactly one view.
     */
    override fun dealClickAction(v: View) {
        if (v === crmSearchEdittext) {
        } else if (v === imgClueFilter) {
            toggleRightSliding()
        } else if (v === imgCloseDrawView) {
            toggleRightSliding()
        } else if (v === llSelectIndustry) {
            // Each picker passes its own type number and request code. The request code decides
            // which field onActivityResult fills, and only the stage picker is opened with mode
            // true.
            getSelectView(1, INDUSTRY_REQUEST_CODE, false)
        } else if (v === startTime) {
            // The !! relies on initViews having created the dialogs.
            mStartTimeDialog!!.show()
        } else if (v === endTime) {
            mEndTimeDialog!!.show()
        } else if (v === llSelectClueLevel) {
            getSelectView(2, CLUE_LEVEL_REQUEST_CODE, false)
        } else if (v === llSelectCommunicationLevel) {
            getSelectView(3, COMMUNICATION_STATUS_REQUEST_CODE, false)
        } else if (v === llSelectClueFrom) {
            getSelectView(4, CLUE_FROM_REQUEST_CODE, false)
        } else if (v === llSelectClueStage) {
            getSelectView(10, REQUEST_CODE_CLUE_STAGE, true)
        } else if (v === btnReset) {
            // Restores every filter field and label to its start value, but leaves mSearchContent
            // as it is and does not reload; the list only changes on btnCommit.
            etUserName.setText("")
            mIndustryId = -1
            mClueLevelId = -1
            mCommunicationStatusId = -1
            mClueFromId = -1
            mClueStages = "1,2,3"
            tvIndustry.text = ""
            startTime.text = ""
            endTime.text = ""
            tvClueLevel.text = ""
            tvCommunicationStatus.text = ""
            tvClueFrom.text = ""
            tvClueStage.text = "${DictUtils.getDname("cluing_stage", "1")},${DictUtils.getDname("cluing_stage", "2")},${DictUtils.getDname("cluing_stage", "3")}"
        } else if (v === btnCommit) {
            // Closes the drawer, reloads page 1 of the current tab, then requests per-tab counts
            // to update the tab icons.
            toggleRightSliding()
            requestDataRefresh()
            getSearchCount()
        }
    }

    private fun checkTime() {
        if(!StringUtils.isEmpty(endTime.text)){
            if(!TimeUtil.isCorrectTimePeriod(startTime.text.toString().trim().replace("/","-"),endTime.text.toString().trim().replace("/","-"))){
                ToastUtil.showToast(this, R.string.start_end_date_compare)
                endTime.text = startTime.text.toString()
            }
        }
    }

    /**
     * 选择跳转
     *
     * @param type
     * @param requestCode
     * @param mode
     */
    private fun getSelectView(type: Int, requestCode: Int, mode: Boolean) {
        // Packs the picker type and mode into extras for ClueDictSelectActivity. Its answer comes
        // back to onActivityResult under requestCode.
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putBoolean("mode", mode)
        readyGoForResult(ClueDictSelectActivity::class.java, requestCode, bundle)
    }

    /**
     * 选择返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. The four dictionary pickers store the id from nameId (-1 when
        // absent) and show the name text without reloading; data!! throws if such a result carries
        // no intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == INDUSTRY_REQUEST_CODE) {
                mIndustryId = data!!.getIntExtra("nameId", -1)
                val type = data.getStringExtra("name")
                tvIndustry.text = type
            } else if (requestCode == CLUE_LEVEL_REQUEST_CODE) {
                mClueLevelId = data!!.getIntExtra("nameId", -1)
                val type = data.getStringExtra("name")
                tvClueLevel.text = type
            } else if (requestCode == COMMUNICATION_STATUS_REQUEST_CODE) {
                mCommunicationStatusId = data!!.getIntExtra("nameId", -1)
                val type = data.getStringExtra("name")
                tvCommunicationStatus.text = type
            } else if (requestCode == CLUE_FROM_REQUEST_CODE) {
                mClueFromId = data!!.getIntExtra("nameId", -1)
                val type = data.getStringExtra("name")
                tvClueFrom.text = type
            } else if (requestCode == REQUEST_CODE_RETURN) {
                setResult(RESULT_OK)
                mSmartRefreshLayout?.autoRefresh()
            } else if (requestCode == REQUEST_CODE_CLUE_ADD) {
                setResult(RESULT_OK)
                mSmartRefreshLayout?.autoRefresh()
            } else if (requestCode == 700) {
                setResult(RESULT_OK)
                mSmartRefreshLayout?.autoRefresh()
            } else if (requestCode == REQUEST_CODE_CLUE_STAGE) {
                    // Unlike the other pickers, this branch tolerates a null intent, which leaves
                    // mClueStages as an empty string and the label null.
                    mClueStages = data?.getStringExtra("nameIds") ?: ""
                    val type: String? = data?.getStringExtra("names")
                    tvClueStage.text = type
            }
        }
    }

    /**
     * Applies the update posted by getList. A refresh replaces mDataList and shows the empty or
     * content state by the adapter's item count; a load-more appends and leaves the state view as
     * it is.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            TAG_REFRESH_COMPLETE -> {
                initSection(mList, true)
                mAdapter?.refreshList(mDataList)
                mAdapter?.notifyDataSetChanged()
                enableRefresh(true, true)
                if (mAdapter?.itemCount == 0) {
                    mStateView?.showEmpty()
                } else {
                    mStateView?.showContent()
                }
            }
            TAG_LOAD_COMPLETE -> {
                initSection(mList, false)
                mAdapter?.refreshList(mDataList)
                mAdapter?.notifyDataSetChanged()
                enableRefresh(true, true)
            }
            else -> {}
        }
    }

    /**
     * clearLabel true replaces the buffer and false appends. A null or empty page adds nothing, so
     * an empty refresh leaves mDataList empty.
     */
    private fun initSection(listData: List<CrmMyClueInfo>?, clearLabel: Boolean) {
        if (clearLabel) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }

    /**
     * Receives a reply to a paged request. PAGE_NUM picks the message, so page 1 posts
     * TAG_REFRESH_COMPLETE while page 3, for example, posts TAG_LOAD_COMPLETE.
     */
    override fun getList(clueModelList: CrmMyClueData?) {
        setRefresh(false)
        // A null reply leaves mList null, which initSection treats like an empty page.
        mList = clueModelList?.records
        // An empty first page shows a toast and clears the icon of the current tab. Any other
        // page sets it.
        if(ListUtils.isEmpty(mList) && PAGE_NUM == 1){
            ToastUtil.showToast(this, R.string.no_data_yet)
            setSearchIcon(clueType,false)
        }else{
            setSearchIcon(clueType,true)
        }
        mHandler!!.sendEmptyMessage(if (PAGE_NUM == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    /**
     * Receives a count result for one tab and forwards it with that tab's number, not the current
     * clueType.
     */
    override fun getSearchCount(clueType: Int, hasData: Boolean) {
        setSearchIcon(clueType, hasData)
    }

    /**
     * Scales the marker to half its minimum size (for example 48 by 48 becomes 24 by 24) and sets
     * it on the left of the chosen tab button; without data a transparent drawable is set instead.
     * A tab number other than 1, 2 or 3 changes nothing.
     */
    private fun setSearchIcon(clueType: Int, hasData: Boolean) {
        val drawable = ContextCompat.getDrawable(this,R.drawable.blacklist_icon_notselected)
        drawable?.setBounds(0, 0, drawable.minimumWidth / 2, drawable.minimumHeight / 2)
        when (clueType) {
            1 -> rbMyInChargeOf.setCompoundDrawables(if (hasData) drawable else ContextCompat.getDrawable(this, R.drawable.transparent), null, null, null)
            2 -> rbMyJoin.setCompoundDrawables(if (hasData) drawable else ContextCompat.getDrawable(this, R.drawable.transparent), null, null, null)
            3 -> rbMySubordinate.setCompoundDrawables(if (hasData) drawable else ContextCompat.getDrawable(this, R.drawable.transparent), null, null, null)
        }
    }

    /**
     * Undoes the increment of loadMoreData so the failed page can be requested again; page 1 stays
     * at 1. errMsg is not used, and the state view gets a fixed failure text.
     */
    override fun getErrorList(errMsg: String?) {
        setRefresh(false)
        if (PAGE_NUM > 1) {
            PAGE_NUM--
        }
        mStateView?.setEmptyWithMsg(R.string.internet_request_fail)
    }

    /**
     * Adds no items but returns true, so the options menu is still treated as shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }

    /**
     * 右滑打开筛选
     */
    private fun toggleRightSliding() {
        // Opens or closes the end-side drawer depending on its current state, so the filter icon
        // and the close icon both act as toggles.
        if (clueDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            clueDrawerLayout.closeDrawer(GravityCompat.END)
        } else {
            clueDrawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * 获取搜索的数据统计
     */
    private fun getSearchCount(){
        // Sends three count requests, one for each tab type 1, 2 and 3, each for page 1 with the
        // current filters. It changes neither PAGE_NUM nor clueType.
        presenter?.getList(this, this, mIndustryId, dayStart(), dayEnd(),
                mClueLevelId, mCommunicationStatusId, mClueFromId,  PAGE_SIZE, 1,1, mSearchContent, isSearchCount = true, stages = mClueStages, userName = etUserName.text.toString())
        presenter?.getList(this, this, mIndustryId, dayStart(), dayEnd(),
                mClueLevelId, mCommunicationStatusId, mClueFromId,  PAGE_SIZE, 1,2, mSearchContent, isSearchCount = true, stages = mClueStages, userName = etUserName.text.toString())
        presenter?.getList(this, this, mIndustryId, dayStart(), dayEnd(),
                mClueLevelId, mCommunicationStatusId, mClueFromId,  PAGE_SIZE, 1,3, mSearchContent, isSearchCount = true, stages = mClueStages, userName = etUserName.text.toString())
    }

    /**
     * 搜索联想  只搜索一次
     */
    private val searchThread = Runnable {
        // Posted with a delay by the editor-action listener. It runs the same pair of calls as
        // btnCommit (reload the current tab, then update per-tab counts) but leaves the drawer
        // alone.
        requestDataRefresh()
        getSearchCount()
    }

    companion object {
        /**
         * Request codes for the four dictionary pickers, compared against in onActivityResult.
         */
        private const val INDUSTRY_REQUEST_CODE = 100
        private const val CLUE_LEVEL_REQUEST_CODE = 200
        private const val COMMUNICATION_STATUS_REQUEST_CODE = 300
        private const val CLUE_FROM_REQUEST_CODE = 400


        /**
         * Unlike the private constants above, these codes are mutable vars that are visible
         * outside the class.
         */
        var REQUEST_CODE_RETURN = 500
        var REQUEST_CODE_CLUE_ADD = 600
        var REQUEST_CODE_CLUE_STAGE = 601
        /**
         * 每页大小
         */
        private const val PAGE_SIZE = 10

        /**
         * Handler message ids posted by getList: the refresh id replaces the list and the load id
         * appends to it.
         */
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004

        /**
         * Page counter kept in the companion object, so all instances of this activity share one
         * value. requestDataRefresh sets it to 1, loadMoreData raises it and getErrorList lowers
         * it.
         */
        private var PAGE_NUM = 1
    }
}
