/*
 * Shows one user's sign-in records for a chosen month, grouped by day, with a sign-in count above
 * the list. The previous/next arrows and the month picker dialog update the year, the month and
 * the start/end strings, then call requestDataRefresh; that starts presenter requests for the
 * records and for the count. The presenter calls back signListSuccess, signTimeSuccess or
 * errorTip. signListSuccess hands records to parseData, which groups them by signDateStr and folds
 * long days to their first and last record. The adapter's loadMore callback then expands or folds
 * a day by index against childList.
 */
package com.teldatro.lib_sign.fragment

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.SignDetailInfoActivity
import com.teldatro.lib_sign.adapter.SignDetailNewAdapter
import com.teldatro.lib_sign.presenter.SignDetailPresenter
import com.teldatro.lib_sign.view.SignDetailListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.sign.SignInfor
import com.teldatro.model.sign.SignInforBean
import com.teldatro.model.sign.SignTimes
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap

class SignDetailFragment : BaseRefreshMvpFragment<SignDetailListener, SignDetailPresenter>(), SignDetailListener {
    /**
     * Stops list requests from overlapping; set by refresh and loadMore, and cleared only in
     * signListSuccess and errorTip.
     */
    private var isLoadData: Boolean = false

    lateinit var tvChooseTime: TextView
    lateinit var ivPreMonth:  ImageView
    lateinit var ivNextMonth: ImageView
    /**
     * Month number from 1 to 12 for the range shown, kept in step with year or mNowYear by every
     * navigation path.
     */
    private var monthOfYear = 0 //月
    /**
     * Stays 0 until the picker confirms a month; while it is 0, every branch reads and changes
     * mNowYear instead.
     */
    private var year = 0  //年
    var tvAttendanceErrorNum: TextView? = null
    var tvAttendanceNormalNum: TextView? = null
    var tvNeedAttendanceNum: TextView? = null
    /**
     * Set to 1 by refresh, raised by loadMore and lowered again by errorTip when a later page
     * fails.
     */
    private var pageNumber = 0
    /**
     * groupList, childList and map hold the grouped records; map is cleared only in refresh, so
     * each later page adds to it and the whole month is rebuilt.
     */
    private var groupList: MutableList<String> = ArrayList()
    private var childList: MutableList<MutableList<SignInfor>> = ArrayList()
    private val map = HashMap<String, MutableList<SignInfor>>()
    var mUserIconIv: CircularImageView? = null
    var mUserNameTv: TextView? = null
    var recyclerView: RecyclerView? = null
    private var sweetYMDHMDialog: TeldaTroDatePickerBottomSheetDialogFragment? = null    //月份选择框
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mStartDate: String? = null
    private var mEndDate: String? = null
    /**
     * One SignInforBean per day, in the same order as childList, so an adapter index is also a
     * childList index.
     */
    val mList: MutableList<SignInforBean> = ArrayList()
    private var mAdapter: SignDetailNewAdapter?= null
    /**
     * Current year at start; the arrows move it across year boundaries until a picker choice sets
     * year.
     */
    private var mNowYear = 0
    var mUserTimesTv: TextView? = null  //签到时间样式

    override fun initView() {
        mUserIconIv = rootView!!.findViewById(R.id.sign_detail_usericon)
        mUserNameTv = rootView!!.findViewById(R.id.tv_user_name)
        recyclerView = rootView!!.findViewById(R.id.recycleview)

        tvNeedAttendanceNum = rootView!!.findViewById(R.id.tv_need_attendance_num)
        tvAttendanceNormalNum = rootView!!.findViewById(R.id.tv_attendance_normal_num)
        tvAttendanceErrorNum = rootView!!.findViewById(R.id.tv_attendance_error_num)
        tvChooseTime=rootView!!.findViewById(R.id.tv_year_month_choose)
        ivPreMonth=rootView!!.findViewById(R.id.iv_previous_month)
        ivNextMonth=rootView!!.findViewById(R.id.iv_next_month)
        mUserTimesTv= rootView!!.findViewById(R.id.tv_sign_time)

        mUserNameTv?.text = LoginUtils.getCachedUser()?.showName
        mUserTimesTv?.text = getString(R.string.you_have_signed_in_this_month) + "0" + getString(R.string.time)

        val calendar = Calendar.getInstance()
        mNowYear = calendar.get(Calendar.YEAR)
        monthOfYear = calendar.get(Calendar.MONTH) + 1
        // Number of days in the current month, taken from getActualMaximum, e.g. 30 in a 30-day
        // month; it becomes the last day of the first range.
        val nowDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Month is not zero-padded here, so a month such as 3 gives "-3-01" in both the time and
        // date strings.
        mStartTime = mNowYear.toString() + "-" + monthOfYear.toString() + "-01" + "  00:00:00"
        mEndTime = mNowYear.toString() + "-" + monthOfYear.toString() + "-" + nowDay + " 23:59:59"
        mStartDate = mNowYear.toString() + "-" + monthOfYear.toString() + "-01 "
        mEndDate = mNowYear.toString() + "-" + monthOfYear.toString() + "-" + nowDay

        val manager = LinearLayoutManager(mActivity)
        mAdapter = SignDetailNewAdapter(mActivity)
        manager.orientation= LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager=manager
        recyclerView?.adapter = mAdapter

        initRefresh()
        initMonthSelectDialog()
        //时间选择点击事件
        tvChooseTime.setOnClickListener {
            val activity = activity
            if (activity != null) {
                sweetYMDHMDialog?.show(activity.supportFragmentManager, "dialog")
            }
        }
        //月份切换事件
        ivPreMonth.setOnClickListener {
            // The range check runs only when isMiniSo is true and the user is not an admin; a
            // rejected month leaves all fields unchanged.
            if (VersionUtil.getInstance(mActivity)?.isMiniSo == true) {
                if (!LoginUtils.isAdmin(requireContext())) {
                    //有限制时间，控制日期选择范围
                    val arr = TimeUtil.getLastMonth(if (year <= 0) mNowYear else year, monthOfYear)
                    if (!judgeLimitTime(arr[0], arr[1], false)){
                        return@setOnClickListener
                    }
                }
            }
            // Example: month 1 with year 0 becomes month 12 and mNowYear drops by one, so the
            // range is December of the previous year.
            monthOfYear--
            if (monthOfYear <= 0) {
                monthOfYear = 12
                if(year>0){
                    year--
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(year, 12)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear)
                }else{
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(--mNowYear, 12)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(mNowYear, monthOfYear)
                }
            } else {
                if(year>0){
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(year, monthOfYear)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear)
                }else{
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(mNowYear, monthOfYear)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(mNowYear, monthOfYear)
                }
            }
            // Both time strings are rebuilt from the dates so that the list request and the count
            // request cover the same days.
            mStartTime = "$mStartDate 00:00:00"
            mEndTime = "$mEndDate 23:59:59"
            requestDataRefresh()
        }
        ivNextMonth.setOnClickListener {
            if (VersionUtil.getInstance(mActivity)?.isMiniSo == true) {
                if (!LoginUtils.isAdmin(requireContext())) {
                    //有限制时间，控制日期选择范围
                    val arr = TimeUtil.getNextMonth(if (year <= 0) mNowYear else year, monthOfYear)
                    if (!judgeLimitTime(arr[0], arr[1], false)){
                        return@setOnClickListener
                    }
                }
            }
            // Example: month 12 becomes month 1 and the year in use rises by one before the
            // January bounds are computed.
            monthOfYear++
            if (monthOfYear > 12) {
                monthOfYear = 1
                if(year>0){
                    year+=1
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(year, 1)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear)
                }else{
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(++mNowYear, 1)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(mNowYear, monthOfYear)
                }
            } else {
                if(year>0){
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(year, monthOfYear)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear)
                }else{
                    mStartDate = DateChangeUtils.getFirstDayOfMonth(mNowYear, monthOfYear)
                    mEndDate = DateChangeUtils.getLastDayOfMonth(mNowYear, monthOfYear)
                }
            }
            mStartTime = "$mStartDate 00:00:00"
            mEndTime = "$mEndDate 23:59:59"
            requestDataRefresh()
        }

        mAdapter?.setOnItemClick(object : SignDetailNewAdapter.ItemClick {
            // Finds the day by matching the first record's signDateStr, so signInforBean.list must
            // not be empty. Expanding marks that day's last record, puts the full childList day
            // into adapter data at the same index and redraws only that row.
            override fun loadMore(position: Int, isLoadMore: Boolean, signInforBean: SignInforBean) {
                Log.e("SignDetailFragment", "SignDetailFragment SignInforBean: " + signInforBean.list.size)

                mList.clear()
                if (isLoadMore) {
                    for (i in childList.indices) {
                        if (childList[i][0].signDateStr == signInforBean.list[0].signDateStr ) {
                            //赋值
                            childList[i][childList[i].size - 1].loadMore = isLoadMore
                            childList[i][childList[i].size - 1].showArrow = true
                            signInforBean.list = childList[i]
                            mAdapter?.data!![i].list = signInforBean.list
                            mAdapter?.notifyItemChanged(i)

                            break
                        }
                    }
                } else {
                    // Folding rebuilds the row from the day's first and last records, the same
                    // pair parseData shows for a day with more than two records.
                    val mTemp = ArrayList<MutableList<SignInfor>>()
                    mTemp.clear()
                    mTemp.addAll(childList)
                    for (i in mTemp.indices) {
                        if (mTemp[i][0].signDateStr == signInforBean.list[0].signDateStr) {
                            //赋值
                            val infor = ArrayList<SignInfor>()
                            mTemp[i][mTemp[i].size - 1].loadMore = isLoadMore
                            mTemp[i][mTemp[i].size - 1].showArrow = true
                            infor.add(mTemp[i][0])
                            infor.add(mTemp[i][mTemp[i].size - 1])
                            mAdapter?.data!![i].list = infor
                            mAdapter?.notifyItemChanged(i)

                            break
                        }
                    }
                }
            }

            override fun loadDetail(signInfor: SignInfor) {
                val intent = Intent(mActivity, SignDetailInfoActivity::class.java)
                // The cast needs SignInfor to implement Serializable, or it throws
                // ClassCastException before the activity starts.
                intent.putExtra("tab_message", signInfor as Serializable)
                startActivity(intent)
            }
        })

    }

    //创建时间选择框
    private fun initMonthSelectDialog() {

        // The picker is built once and reused by every tap on the month label.
        sweetYMDHMDialog = TeldaTroDatePickerBottomSheetDialogFragment(0)
        sweetYMDHMDialog?.isCancelable = false
        sweetYMDHMDialog?.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            // Passing true to judgeLimitTime makes it close the dialog itself when it rejects the
            // month. Only year and month decide the range; date is used just to format the label.
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                if (VersionUtil.getInstance(mActivity)?.isMiniSo == true) {
                    if (!LoginUtils.isAdmin(requireContext())) {
                        //有限制时间，控制日期选择范围
                        if (!judgeLimitTime(year, month, true)){
                            return
                        }
                    }
                }
                // Setting year to a positive value makes later arrow taps and the empty-list label
                // use year instead of mNowYear.
                this@SignDetailFragment.year = year
                this@SignDetailFragment.monthOfYear = month
                mStartDate = DateChangeUtils.getFirstDayOfMonth(year, monthOfYear)
                mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear)
                mStartTime = "$mStartDate 00:00:00"
                mEndTime = "$mEndDate 23:59:59"
                tvChooseTime.text = DateChangeUtils.changeDateTypeMonth(mActivity, "$year-$month-$date")
                requestDataRefresh()
                sweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                sweetYMDHMDialog?.dismiss()
            }

        })
    }


    override fun createPresenter(): SignDetailPresenter {
        return SignDetailPresenter()
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {
        refresh()
    }

    override fun loadMoreData() {
        loadMore()
    }

    override fun dealClickAction(v: View) {

    }


    /**
     * Clears the grouping state and resets to page 1, then asks for the first list page and the
     * month's count over the same range.
     */
    private fun refresh() {
        if (!isLoadData) {
            isLoadData = true
            pageNumber = 1
            groupList.clear()
            childList.clear()
            map.clear()
            //获取签到列表和签到次数
            presenter?.getSignList(this, LoginUtils.getCachedUser(), pageNumber, mStartTime, mEndTime, mActivity)
            presenter?.getSignTimes(this,LoginUtils.getCachedUser(),mStartDate,mEndDate,mActivity)
        }
    }

    /**
     * Adds no clearing, so the next page's records join those already in map.
     */
    private fun loadMore() {
        if (!isLoadData) {
            isLoadData = true
            pageNumber++
            presenter?.getSignList(this, LoginUtils.getCachedUser(), pageNumber, mStartTime, mEndTime, mActivity)
        }
    }

    override fun signTimeSuccess(mSignTimes: SignTimes) {
        // Fills have_sign_times with the count and colours from character 4 to two characters
        // before the end. The formatted text must be at least 6 characters long, or setSpan
        // rejects the range.
        val string=SpannableString(activity?.getString(R.string.have_sign_times,mSignTimes?.signNum))
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.black)),4,string.length-2,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mUserTimesTv?.text=string
    }

    /**
     * Clears isLoadData before any branch, so a new request can start even if the views below fail
     * to update.
     */
    override fun signListSuccess(mListSign: List<SignInfor>) {

        setRefresh(false, 500)
        isLoadData = false
        if (pageNumber == 1) {
            setRefresh(false)

            // On page 1 the first record supplies the avatar, the shown name and the month label.
            if (!ListUtils.isEmpty(mListSign)) {
                mStateView.showContent()

                parseData(mListSign)

                if (!TextUtils.isEmpty(mListSign[0].thumbUrl)) {
                    if (mUserIconIv != null) {
                        mUserIconIv!!.loadImage(mListSign[0].thumbUrl)
                    }
                }
                // 用户名
                mUserNameTv?.text = mListSign[0].showName
                //时间
                tvChooseTime.text = DateChangeUtils.changeDateTypeMonth(mActivity, mListSign[0].signTime)
            } else {

                // With no records the adapter is emptied and the label is built from the year and
                // month fields, since no record gives a sign time.
                mList.clear()
                mAdapter?.updata(mList)

                val lanuage = LanguageUtils.getSysLanguage(requireContext())
                // Chinese shows year, year word, month, month word; other languages show the year
                // followed by DateChangeUtils' short month name.
                if (lanuage.language.equals("zh", ignoreCase = true)) {
                    if(year>0){
                        tvChooseTime.text = "$year${getString(R.string.year)}$monthOfYear${getString(R.string.month)}"
                    }else{
                        tvChooseTime.text = "$mNowYear${getString(R.string.year)}$monthOfYear${getString(R.string.month)}"
                    }
                } else {
                    if(year>0){
                        tvChooseTime.text = "$year${DateChangeUtils.getMonthShort(monthOfYear.toString())}"
                    }else{
                        tvChooseTime.text = "$mNowYear${DateChangeUtils.getMonthShort(monthOfYear.toString())}"
                    }
                }

                mStateView.visibility = View.VISIBLE
                mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.img_no_data)
                mStateView.showEmpty()
            }
        } else {
            // Later pages with records go through parseData, which regroups the whole map; an
            // empty later page changes nothing.
            setRefresh(false)
            if (!ListUtils.isEmpty(mListSign)) {
                parseData(mListSign)//这里分割
            }
        }

    }

    override fun signListFailed() {
        mStateView.showRetry()
    }

    override fun onRequestStart() {
        setRefresh(true)
    }

    /**
     * A failed later page rolls pageNumber back so the next loadMore asks for the same page, and
     * the list already shown stays.
     */
    override fun errorTip(errorMsg: String) {
        setRefresh(false)
        isLoadData = false
        if (pageNumber > 1) {
            pageNumber--
            CommonUtils.showToast(mActivity,errorMsg)
            mStateView.showContent()
        }else{
            mAdapter?.notifyDataSetChanged()
            mStateView.showRetry()
        }
    }

    /**
     * Example: records dated d1, d1, d1, d2 give map entries d1 with three and d2 with one. After
     * sorting and reversing, d2 comes first and shows its single record. d1 shows its first and
     * last record, with the arrow on the last.
     */
    private fun parseData(mListSign: List<SignInfor>) {
        //解析数据
        groupList.clear()
        childList.clear()
        for (i in mListSign.indices) {
            val day = mListSign[i].signDateStr
            if (map[day] != null) {
                map[day]?.add(mListSign[i])
            } else {
                val child: MutableList<SignInfor> = ArrayList()
                child.add(mListSign[i])
                map[day] = child
            }
        }
        // The non-null assertion holds because callers pass only non-empty lists, so map has at
        // least one key.
        val mSortMapByKey = sortMapByKey(map)!!
        for ((key, value) in mSortMapByKey) {
            groupList.add(key)
            // Each day is copied, so the reversals below change the order only in childList, not
            // in map; the records themselves are shared.
            childList.add(ArrayList(value))
        }

        // Keys are sorted ascending and then reversed, so days run in descending string order, and
        // records within a day run in reverse order of arrival.
        groupList.reverse()
        childList.reverse()
        for (value in childList) {
            value.reverse()
        }

        mList.clear()
        val mTemp = ArrayList<MutableList<SignInfor>>()
        mTemp.clear()
        mTemp.addAll(childList)
        for (i in mTemp.indices) {
            val infor = SignInforBean()
            // Days with at most two records are shown whole; longer days show only the first and
            // last record and mark the last one with showArrow.
            if (mTemp[i].size > 2) {
                val mDatas = ArrayList<SignInfor>()
                mTemp[i][mTemp[i].size - 1].showArrow = true
                mDatas.add(mTemp[i][0])
                mDatas.add(mTemp[i][mTemp[i].size - 1])
                infor.list = mDatas
            } else {
                infor.list = mTemp[i]
            }
            mList.add(infor)
        }
        mAdapter?.updata(mList)
    }

    /**
     * 对Map进行key排序
     * @param map
     * @return
     */
    private fun sortMapByKey(map: Map<String, MutableList<SignInfor>>?): Map<String, MutableList<SignInfor>>? {
        // Returns null for an empty map and otherwise a new map sorted by MapKeyComparator.
        return if (map == null || map.isEmpty()) {
            null
        } else map.toSortedMap(MapKeyComparator())
    }

    /**
     * 比较字符串大小
     */
    class MapKeyComparator : Comparator<String> {
        /**
         * Plain String ordering, so keys sort by character, not by calendar value.
         */
        override fun compare(str1: String, str2: String): Int {
            return str1.compareTo(str2)
        }
    }

    /**
     * 判断限制日期
     * @param dialog    是否要关闭日期框
     */
    private fun judgeLimitTime(judgeYear: Int, judgeMonth: Int, dialog: Boolean): Boolean {
        // Field 0 of each split is read as the year and field 1 as the month of the window bounds
        // TimeUtil returns.
        val date = TimeUtil.getLastMonthFirstDay().split("-")
        val endDate = TimeUtil.getMonthLastDay().split("-")
        val year = if (this.year <= 0) mNowYear else this.year
        // When both bounds fall in the same year, the target must be in the year now shown and
        // between the two bound months.
        if (date[0].toInt() == endDate[0].toInt()) {
            if (judgeYear != year  ||  (judgeMonth < date[1].toInt() || judgeMonth > endDate[1].toInt())
                || year != judgeYear
            ) {
                if (dialog){
                    sweetYMDHMDialog?.dismiss()
                }
                CommonUtils.showToast(mActivity, getString(R.string.limit_date))
                return false
            }
        } else {
            // When the bounds fall in different years, anything before the start year and month or
            // after the end year and month is rejected. Example: bounds month 12 of Y and month 1
            // of Y+1 reject month 11 of Y and month 2 of Y+1.
            if (judgeYear == date[0].toInt() && judgeMonth < date[1].toInt() || judgeYear < date[0].toInt() ||
                judgeYear == endDate[0].toInt() && judgeMonth > endDate[1].toInt() || judgeYear > endDate[0].toInt()
            ) {
                if (dialog){
                    sweetYMDHMDialog?.dismiss()
                }
                CommonUtils.showToast(mActivity, getString(R.string.limit_date))
                return false
            }
        }
        // True means the caller may move to judgeYear and judgeMonth.
        return true
    }

    /**
     * Layout used for the fragment's root view, which initView searches for every widget.
     */
    override fun provideLayoutResourceID(): Int {
        return R.layout.activity_sign_detail
    }

    override fun onRetry() {
    }

    /**
     * Returning false leaves the first load to the base class's refresh flow and not to a forced
     * fetch.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    companion object {

        /**
         * Creates a fresh fragment with no arguments; all state starts from initView.
         */
        fun getInstance(): SignDetailFragment {
            return SignDetailFragment()
        }
    }


}
