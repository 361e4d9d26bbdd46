/*
 * Loads and shows a training home list, with banner images, course category entries and grouped
 * course sections, and lets the user page through more new courses. getAllData runs three POST
 * requests through an RxJava zip: navigation categories, advertisements and home training
 * sections. Each request reports 4097 on success or 4101 on failure through its emitter. Once the
 * sections arrive, combineData flattens them into mCourseList, putting a header CourseInfor before
 * each section and keeping recommended courses in a separate list. The zipped result either shows
 * the retry state or posts message 4097 to mHandler, whose handler passes every collected list to
 * AllLiveListAdapter; clicks are routed to activities, web views or ARouter paths.
 */
package com.teldatro.train.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.event.train.ClickFunctinItemEvent
import com.teldatro.event.train.ClickMoreLiveEvent
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.train.RefreshTrainBean
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.CourseType
import com.teldatro.model.ungroup.HomeTrain
import com.teldatro.train.R
import com.teldatro.train.activity.CourseListActivity
import com.teldatro.train.activity.MineCourseListActivity
import com.teldatro.train.activity.MoreLiveActivity
import com.teldatro.train.adapters.AllLiveListAdapter
import com.teldatro.train.databinding.FragmentAllliveBinding
import com.teldatro.train.listener.OnLiveItemClickListener
import com.teldatro.train.listener.OnOtherItemClickListener
import com.teldatro.train.utils.SetLiveInfoUtils
import com.teldatro.train.utils.TencentIntentUtils
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.listener.OnBannerListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own banner, course item and category/more click listener; callBack, when not null,
 * is handed the keyword list each time the navigation request answers with a status code.
 */
class LiveListFragment constructor(var callBack:OnKeyGetCallBack?) : BaseChangeFragment(), OnBannerListener, OnLiveItemClickListener, OnOtherItemClickListener {
    /**
     * Assigned only on the first onCreateView, so later calls keep using this first binding.
     */
    private lateinit var mBinding: FragmentAllliveBinding

    /**
     * Kept after the advertisement request so OnBannerClick can look up linkUrl by banner
     * position.
     */
    private var advertisementsArrayList: List<Advertisements>? = null


    /**
     * Holds the type of the last home section that matched none of the known section names in
     * combineData.
     */
    private var searchTime: String? = null
    /**
     * 当前页数
     */
    private var mPage = 1
    /**
     * 页面大小
     */
    private var mPageSize = "20"
    /**
     * mPtoUrls and mDesTitle are filled together, one entry per advertisement, so index i in both
     * lists belongs to the same banner.
     */
    private val mPtoUrls: MutableList<String> = ArrayList()
    private val mDesTitle: MutableList<String> = ArrayList()
    /**
     * Flattened sections: each non-empty section adds one header entry with only courseType set,
     * followed by its courses.
     */
    private val mCourseList: MutableList<CourseInfor> = ArrayList()

    /**
     * Recommended courses go to the adapter as their own argument rather than inside mCourseList.
     */
    private val recommendCourseList: MutableList<CourseInfor> = ArrayList()

    /**
     * Only read here: combineData appends it as a COLLECTION section right after the NEW section.
     */
    private val collectCourseList: MutableList<CourseInfor> = ArrayList()

    /**
     * Replaced by the server list on success; setAllFunctionResult then puts a favourites entry at
     * index 0.
     */
    private var mCourseTypeList: MutableList<CourseType> = ArrayList()

    /**
     * Category list plus a trailing "all courses" entry, sent to callBack.
     */
    private val mSearchKeywordList: MutableList<CourseType> = ArrayList()

    /**
     * Replaced, not merged, by each successful home training response.
     */
    private var mHomeTraingList: MutableList<HomeTrain> = mutableListOf<HomeTrain>()

    private lateinit var adapter: AllLiveListAdapter


    companion object {
        /**
         * 推荐课程
         */
        const val RECOMMEND = "RECOMMEND"

        /**
         * 新课上架
         */
        const val NEW = "NEW"

        /**
         * 预约课程
         */
        const val APPOINTMENT = "APPOINTMENT"

        /**
         * 热门直播
         */
        const val LIVE = "LIVE"

        /**
         * Same text as the "COLLECTION" section type used in combineData, and compared with
         * ClickMoreLiveEvent.type in onMoreItemClick.
         */
        const val COLLECT = "COLLECTION"

        /**
         * 打开搜索结果页面
         */
        const val TYPE_ID: String = "TYPE_ID"
        /**
         * TYPE_ID and TYPE_NAME are bundle keys read by CourseListActivity.
         */
        const val TYPE_NAME: String = "TYPE_NAME"

        /**
         * 显示直播或录播
         */
        const val TYPE_MORE: String = "TYPE_MORE"
    }

    interface OnKeyGetCallBack {
        /**
         * Called from setAllFunctionResult with the category list plus the "all courses" entry.
         */
        fun getKey(mSearchKeywordList: List<CourseType>);
    }

    override fun getLayoutId(): Int {
        // Returns -1 here; the view is built from the binding in onCreateView.
        return -1
    }

    override fun handlerMessage(message: Message) {
        when (message.what) {
            // Appends mCourseList to the adapter's current items and only when it is not empty, so
            // the existing list is extended rather than replaced.
            4098 -> {
                setRefresh(false)
                if (mCourseList.isNotEmpty()) {
                    mBinding.stateview.showContent()
                    adapter.list.addAll(mCourseList)
                    adapter.notifyDataSetChanged()
                }
            }
            4097 -> {
                setRefresh(false)
                mBinding.stateview.showContent()
                // Hands the adapter the recommended list, banner URLs and titles, sections and
                // categories together, replacing what it showed before.
                adapter.setData(recommendCourseList, mPtoUrls, mDesTitle, mCourseList, mCourseTypeList)
                adapter.notifyDataSetChanged()
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so refresh events are received for
        // the fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun addEvents() {
        // Retry repeats all three requests, not only the ones that failed.
        mBinding.stateview.setOnRetryClickListener {
            getAllData()
        }
    }

    override fun onRealResume() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once and returns the same root view when the view is created again.
        if (rootView == null) {
            mBinding = FragmentAllliveBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onRealPause() {

    }

    override fun initViews() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mContext).setShowBezierWave(false))
        // Sets up the list and starts the first load once; later initViews calls only set the
        // refresh header again.
        if (onlyLoadFirst) {
            onlyLoadFirst = false
            mBinding.recyclerview.layoutManager = LinearLayoutManager(activity)
            mBinding.recyclerview.setHasFixedSize(true)
            adapter = AllLiveListAdapter(activity, this, this, this)
            mBinding.stateview.showLoadingWithMsg(R.string.dialog_load_message)
            mBinding.recyclerview.scrollBarSize = 0
            mBinding.recyclerview.adapter = adapter
            getAllData()
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Each refresh reloads all three requests; mCourseList is cleared only when the home
        // training request succeeds.
        mPage = 1
        getAllData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Requests the next page of NEW courses and appends it to the adapter.
        mPage++
        getNewList()
    }

    private fun getAllData() {
        // Each source calls onNext exactly once from its callback and never completes, so one
        // getAllData call gives one zipped value.
        Observable.zip(Observable.create<Int> {
            getFunctionType(it)
        }, Observable.create<Int> {
            advertiseMents(it)
        }, Observable.create<Int> {
            getHomeTraingLive(it)
        }.map {
            if (it == 4097) combineData()
            return@map it
        }, Function3<Int, Int, Int, Int> { t1, t2, t3 ->
            // only fails when all three requests failed
            if (t1 != 4101 || t3 != 4101 || t2 != 4101) {
                // Example: results (4101, 4097, 4101) give 4097, so the screen shows whatever data
                // did load.
                return@Function3 4097
            }
            return@Function3 4101
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Int?> {
            override fun accept(t: Int?) {
                if (t != null && t == 4101) {
                    setRefresh(false)
                    mBinding.stateview.showRetry()
                } else {
                    // Adapter data is set in handlerMessage once mHandler delivers this message.
                    mHandler.sendEmptyMessage(4097)
                }
            }
        })
    }

    private fun combineData() {
        // Relies on getHomeTraingLive having cleared mCourseList; otherwise sections would be
        // appended a second time.
        if (mHomeTraingList.isNotEmpty()) {
            val homeTrainSize = mHomeTraingList.size
            for (i in 0 until homeTrainSize) {
                val homeTrain = mHomeTraingList[i]

                when (homeTrain.type) {
                    "RECOMMEND" -> {
                        if (homeTrain.trainingList.isNotEmpty()) {
                            // Cleared only when the new RECOMMEND section has courses, so an empty
                            // section leaves the earlier recommendations shown.
                            recommendCourseList.clear()
                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = "RECOMMEND"
                                recommendCourseList.add(homeTrain.trainingList[index])
                            }

                        }

                    }
                    "COLLECTION" -> {
                        if (homeTrain.trainingList.isNotEmpty()) {
                            // Header entry with only courseType set; the courses that follow carry
                            // the same value in contentType.
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = "COLLECTION"
                            mCourseList.add(courseInforTemp)
                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = "COLLECTION"
                                mCourseList.add(homeTrain.trainingList[index])
                            }

                        }

                    }
                    "NEW" -> {
                        if (homeTrain.trainingList.isNotEmpty()) {
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = "NEW"
                            mCourseList.add(courseInforTemp)

                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = "NEW"
                                mCourseList.add(homeTrain.trainingList[index])
                            }


                        }

                        // The collected list is added with its own COLLECTION header after the NEW
                        // courses and only while handling a NEW section.
                        if (collectCourseList.isNotEmpty()) {
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = "COLLECTION"
                            mCourseList.add(courseInforTemp)

                            for (index in 0 until collectCourseList.size) {

                                collectCourseList[index].contentType = "COLLECTION"

                            }
                            if (collectCourseList.size > 4) {
                                mCourseList.addAll(collectCourseList.subList(0, 3))
                            } else {
                                mCourseList.addAll(collectCourseList)
                            }

                        }

                    }
                    "LIVE" -> {
                        if (homeTrain.trainingList.isNotEmpty()) {
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = "LIVE"
                            mCourseList.add(courseInforTemp)

                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = "LIVE"
                                mCourseList.add(homeTrain.trainingList[index])
                            }

                        }

                    }
                    "APPOINTMENT" -> {
                        if (homeTrain.trainingList.isNotEmpty()) {
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = "APPOINTMENT"
                            mCourseList.add(courseInforTemp)

                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = "APPOINTMENT"
                                mCourseList.add(homeTrain.trainingList[index])
                            }

                        }

                    }
                    else -> {
                        // A section with an unknown type still gets shown, using its type string
                        // as both header courseType and contentType.
                        searchTime = homeTrain.type
                        if (homeTrain.trainingList.isNotEmpty()) {
                            val courseInforTemp = CourseInfor()
                            courseInforTemp.courseType = searchTime
                            mCourseList.add(courseInforTemp)

                            for (index in homeTrain.trainingList.indices) {
                                homeTrain.trainingList[index].contentType = searchTime
                                mCourseList.add(homeTrain.trainingList[index])
                            }

                        }

                    }
                }

            }
        }
    }





    private fun getFunctionType(e: ObservableEmitter<Int>) {
        // Navigation categories request; both answers that carry a status code rebuild the
        // category list and notify callBack.
        OkHttpRequest.post(false, "service/getNavigation.action", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                val providerCourseType = DataProvider.getInstance().providerCourseType(activity, data) as ResponseData<CourseType>
                if (providerCourseType.statusCode == 24577) {
                    // Takes the server list as it is, then setAllFunctionResult inserts the
                    // favourites entry into it.
                    mCourseTypeList = providerCourseType.responseEntity.successList
                    setAllFunctionResult()
                    e.onNext(4097);
                } else {
                    // On an error status the list is emptied, so only the favourites entry remains
                    // and callBack still receives the keyword list.
                    mCourseTypeList.clear()
                    setAllFunctionResult()
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, providerCourseType.responseEntity.failureMsg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // A network failure emits 4101 without changing mCourseTypeList or calling
                // callBack.
                e.onNext(4101);
            }
        })
    }

    private fun getHomeTraingLive(e: ObservableEmitter<Int>) {
        OkHttpRequest.post(false, "service/getHomeTraining.action", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                val providerCourses = DataProvider.getInstance().providerHomeTrainCourses(activity, data) as ResponseData<HomeTrain>
                if (providerCourses.statusCode == 24577) {
                    // Both lists are emptied before the new sections arrive so combineData starts
                    // from nothing.
                    mHomeTraingList.clear()
                    mCourseList.clear()
                    mHomeTraingList = providerCourses.responseEntity.successList
                    e.onNext(4097);
                } else {
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, providerCourses.responseEntity.failureMsg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                e.onNext(4101);
            }
        })
    }


    private fun advertiseMents(e: ObservableEmitter<Int>) {
        val okHttpRequestParams = OkHttpRequestParams()
        // Fixed body parameters for the advertisement request.
        okHttpRequestParams.addBodyParameter("type", 1)
        okHttpRequestParams.addBodyParameter("isNew", 1)
        OkHttpRequest.post(false, "service/getAdvertisements.action", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                val beanResponseEntity: ResponseData<Advertisements> = DataProvider.getInstance().providerAdvertisements(activity, data)
                if (beanResponseEntity.statusCode == 24577) {
                    advertisementsArrayList = beanResponseEntity.responseEntity.successList
                    mPtoUrls.clear()
                    mDesTitle.clear()
                    // ListUtils.isEmpty guards the loop against a null or empty list; the URL and
                    // title lists stay cleared in that case.
                    if (!ListUtils.isEmpty(advertisementsArrayList)) {
                        for (v: Advertisements in advertisementsArrayList!!) {
                            mPtoUrls.add(v.showUrl)
                            mDesTitle.add(v.description)
                        }
                    }
                    e.onNext(4097);
                } else {
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, beanResponseEntity.responseEntity.failureMsg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                e.onNext(4101);
            }
        })
    }


    /**
     * The page request asks for NEW courses only, mPageSize per page at page number mPage.
     */
    private fun getNewList() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("page.pageSize", mPageSize)
        params.addBodyParameter("page.pageNumber", mPage)
        params.addBodyParameter("type", NEW)
        OkHttpRequest.post(false, "service/getTrainingDetailByPage.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                setRefresh(false)
                val courseResponseEntity = DataProvider.getInstance().providerCourseByPageAndType(mContext, data) as ResponseData<CourseInfor>
                if (courseResponseEntity.statusCode == 24577) {
                    if (!ListUtils.isEmpty(courseResponseEntity.responseEntity.successList)) {
                        adapter.list.addAll(courseResponseEntity.responseEntity.successList)
                        adapter.notifyDataSetChanged()
                    } else {

                        // An empty page keeps the raised mPage, so the next load-more asks for the
                        // page after it.
                        if (isAdded) ToastUtil.showToast(requireActivity(), getString(R.string.loading_none))
                    }

                } else {
                    // Steps the page back so the next load-more requests the same page again.
                    mPage -= 1
                    if (isAdded) ToastUtil.showToast(requireActivity(), getString(R.string.loading_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                setRefresh(false)
                mPage -= 1

                if (isAdded) ToastUtil.showToast(requireActivity(), getString(R.string.loading_none))
            }
        })
    }

    /**
     * linkUrl is read as "kind,value"; anything that does not split into exactly two parts is
     * ignored.
     */
    override fun OnBannerClick(position: Int) {
        try {
            val data = advertisementsArrayList!![position].linkUrl
            if (!TextUtils.isEmpty(data)) {
                // Example: "1,42" splits into ["1","42"] and opens the work circle detail with
                // HANDOVER_BOOK_ID 42; "2,x" opens the train activity and ignores x.
                val splits = data.split(",").toTypedArray()
                if (splits.size == 2) {
                    when (splits[0]) {
                        "1" ->{
                            val bundle = Bundle()
                            bundle.putInt("HANDOVER_BOOK_ID",splits[1].toInt())
                            ARouter.getInstance().build("/lib_workgroup/WorkCircleDetailActivity").with(bundle).navigation()
                        }

                        "2" -> ARouter.getInstance().build("/train/TrainActivity").navigation()
                        "3", "4" -> WebViewIntentUtils.startOtherWebView(mContext, 0, splits[1])
                        "5" -> WebViewIntentUtils.startOtherWebView(mContext, 2010, splits[1])
                    }
                }
            }
        } catch (e: Exception) {
            // A null list, an out-of-range position or a value that is not a number for kind 1
            // ends up here and is only printed.
            e.printStackTrace();
        }
    }

    override fun onItemClick(position: Int) {

        // The nullable cast is followed by !!, which throws if the item at that position is null.
        val courseInfor = adapter.list[position] as CourseInfor?

        MySelfInfo.getInstance().getCache(mContext.applicationContext)
        // The cached user info is loaded and its room fields are set before the course info screen
        // opens.
        MySelfInfo.getInstance().idStatus = 0
        MySelfInfo.getInstance().setJoinRoomWay(false)
        MySelfInfo.getInstance().myRoomNum = courseInfor!!.id
        SetLiveInfoUtils.assignCurLiveInfo(courseInfor)
        TencentIntentUtils.startCourseInfoActivity(mContext, courseInfor.trainingNavId)

    }

    override fun onFunctionItemClick(event: ClickFunctinItemEvent) {
        // A position of -1 opens the user's own course list in mode 2; any other position goes to
        // CourseListActivity with that position and name.
        if (event.position == -1) {
            val bundle = Bundle()
            bundle.putInt("MODE", 2)
            readyGo(MineCourseListActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putInt(TYPE_ID, event.position)
            bundle.putString(TYPE_NAME, event.name)
            readyGo(CourseListActivity::class.java, bundle)
        }


    }

    override fun onMoreItemClick(event: ClickMoreLiveEvent) {
        // The collection section's "more" opens the user's course list in mode 2, and every other
        // type opens MoreLiveActivity with that type.
        if (event.type == COLLECT) {
            val bundle = Bundle()
            bundle.putInt("MODE", 2)
            readyGo(MineCourseListActivity::class.java, bundle)
        } else {

            val bundle = Bundle()
            bundle.putString(TYPE_MORE, event.type)
            readyGo(MoreLiveActivity::class.java, bundle)
        }

    }

    private fun setAllFunctionResult() {
        val functionType = CourseType()
        functionType.id = -1
        functionType.name = mContext.getString(R.string.mine_favor)
        // picUrl holds the drawable resource id as text, not a web address.
        functionType.picUrl = "" + R.drawable.zsxy_shoucang
        // Inserted at index 0, so the favourites entry always leads the category list.
        mCourseTypeList.add(0, functionType)
        mSearchKeywordList.clear()
        mSearchKeywordList.addAll(mCourseTypeList)
        //更多
        val more = CourseType()
        more.name = mContext.resources.getString(R.string.str_all_course)
        // The -2 "all courses" entry is added only to the keyword list, not to mCourseTypeList,
        // which the adapter shows.
        more.id = -2
        mSearchKeywordList.add(more)

        callBack?.getKey(mSearchKeywordList);


    }


    /**
     * Any RefreshTrainBean posted to the default bus reloads all three requests on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshTrainBean: RefreshTrainBean?) {
        getAllData()
    }
}
