/*
 * Implements a full-screen course search popup: the user types a keyword or picks a category chip
 * from a three-column grid, then presses the button beside the field to send a POST query. The
 * constructor inflates the binding and builds the PopupWindow. It then calls initViews, which
 * creates both adapters, and then addEvent, which wires the listeners that use them. State shared
 * between steps (isSearch, keywords, navId) is written by the text listener and by chip clicks,
 * and read by homeTraingLive when a search runs. Each reply is flattened by combineData into
 * mCourseList for the result adapter, and clicks come back through the listener interfaces
 * implemented here.
 */
package com.teldatro.train.widgets

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.data.ResponseEntity
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.CourseType
import com.teldatro.model.ungroup.HomeTrain
import com.teldatro.train.R
import com.teldatro.train.activity.MineCourseListActivity
import com.teldatro.train.activity.MoreLiveActivity
import com.teldatro.train.adapters.CourseListByTypeAdapter
import com.teldatro.train.adapters.SpecialkeywordAdapter
import com.teldatro.train.databinding.PopwindowCourseSearchBinding
import com.teldatro.train.listener.OnClickMoreCourseListener
import com.teldatro.train.listener.OnLiveItemClickListener
import com.teldatro.train.listener.OnSearchKeyWordClickListener
import com.teldatro.train.utils.SetLiveInfoUtils
import com.teldatro.train.utils.TencentIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.XEditText

/**
 * Serves as the listener for both adapters, so course rows, "more" links and keyword chips all
 * call back into the methods below.
 */
class SearchCoursePopWindow(activity: Activity) : OnClickMoreCourseListener,
    OnLiveItemClickListener, OnSearchKeyWordClickListener {
    private val popupWindow: PopupWindow
    private lateinit var mBinding : PopwindowCourseSearchBinding
    private val activity: Activity = activity
    private lateinit var adapter: CourseListByTypeAdapter
    /**
     * Trimmed search text, set only while the field is non-empty. A chip click sets it to null, so
     * a chip search passes null as keyWord. Emptying the field leaves the previous value in place.
     */
    private var keywords: String? = null
    /**
     * Flat rows for the result adapter. Each non-empty group adds one header CourseInfor carrying
     * only courseType, followed by that group's courses. The list is rebuilt on every successful
     * reply.
     */
    private val mCourseList: MutableList<CourseInfor> = ArrayList()
    private var mHomeTraingList: List<HomeTrain> = ArrayList()
    /**
     * When true, the button next to the field runs a search instead of closing the popup. Text
     * changes and chip clicks switch it.
     */
    private var isSearch = false
    /**
     * Holds the type of the last group that matched none of the fixed types in combineData; only
     * combineData writes it.
     */
    private var searchTime: String? = null
    /**
     * Category id for searches. ALLTYPE means the navId parameter is left out. Once a chip sets
     * it, it is kept for later searches and is also passed to MoreLiveActivity.
     */
    private var navId = ALLTYPE
    /**
     * Must hold the chips in the same order as specialkeywordAdapter, because onSearchKeyWordClick
     * indexes it by adapter position.
     */
    private var mCourseTypeList: List<CourseType> = mutableListOf()

    private lateinit var specialkeywordAdapter: SpecialkeywordAdapter


    init {
        mBinding = PopwindowCourseSearchBinding.inflate(LayoutInflater.from(activity))
        navId = ALLTYPE
        // The popup fills the parent and is focusable, so the search field inside it can take
        // keyboard input.
        popupWindow = PopupWindow(mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // initViews must run before addEvent and before any setKeywordList call, because the
        // lateinit adapters they use are created there.
        initViews()
        addEvent()
    }

    /**
     * Replaces the chips. The adapter is cleared and then given the same list object kept in
     * mCourseTypeList, which keeps chip positions aligned with onSearchKeyWordClick.
     */
    fun setKeywordList(list: List<CourseType>) {
        mCourseTypeList = list
        specialkeywordAdapter.clearList()
        specialkeywordAdapter.list = mCourseTypeList
        specialkeywordAdapter.notifyDataSetChanged()
    }

    private fun addEvent() {
        //返回键时
        mBinding.popwindowLiveTitleBacks.setOnClickListener { onBack() }
        //取消按钮时
        mBinding.popwindowLiveSearchCancel.setOnClickListener {
            // In search mode the button triggers the query: the keyboard is hidden and old results
            // cleared before homeTraingLive loads new ones. Otherwise it closes the popup.
            if (isSearch) {
                CommonUtils.hideInputMethod(activity, mBinding.popwindowLiveSearchEdit.xEditText)
                adapter.clearList()
                adapter.notifyDataSetChanged()
                homeTraingLive()
            } else {
                onBack()
            }
        }

        mBinding.popwindowLiveSearchEdit.xEditText.requestFocus()
        mBinding.popwindowLiveSearchEdit.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text switches the button to search mode and stores the trimmed text,
                // e.g. "  java " becomes "java". Empty text restores the default hint and the
                // cancel label.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.popwindowLiveSearchCancel.setText(R.string.hint_input_search)
                    isSearch = true
                    keywords = s.toString().trim { it <= ' ' }
                } else {
                    // Restoring the hint replaces a chip name that onSearchKeyWordClick may have
                    // shown there.
                    mBinding.popwindowLiveSearchEdit.xEditText.hint = activity.resources.getString(R.string.hint_input_key_word)
                    mBinding.popwindowLiveSearchCancel.setText(R.string.cancel)
                    isSearch = false
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        mBinding.recyCourselist.setOnTouchListener(object : View.OnTouchListener {
            // Any touch on the result list hides the keyboard. Returning false lets the list still
            // handle the scroll or click.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                CommonUtils.hideInputMethod(activity, mBinding.popwindowLiveSearchEdit.xEditText)
                return false
            }
        })
    }

    private fun initViews() {
        val mWrapperLayoutManager = LinearLayoutManager(activity)
        mBinding.recyCourselist.setLayoutManager(mWrapperLayoutManager)
        mBinding.recyCourselist.setHasFixedSize(true)
        mBinding.recyCourselist.setNestedScrollingEnabled(false)
        // The result adapter is only attached to its list after the first successful search.
        adapter = CourseListByTypeAdapter(activity)
        adapter.setListener(this, this)

        // Keyword chips are shown three per row.
        val gridLayoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recySpecialkeyword.setLayoutManager(gridLayoutManager)
        mBinding.recySpecialkeyword.setHasFixedSize(true)
        mBinding.recySpecialkeyword.setNestedScrollingEnabled(false)
        specialkeywordAdapter = SpecialkeywordAdapter(activity)
        mBinding.recySpecialkeyword.setAdapter(specialkeywordAdapter)
        specialkeywordAdapter.setListener(this)
    }

    /**
     * Runs one search. It shows the loading layout and posts keyWord, plus navId unless navId is
     * ALLTYPE. On reply it hides the loading layout and either fills the list or shows the empty
     * text. A non-success status also toasts the server's failure message; a transport failure
     * only shows the empty text.
     */
    private fun homeTraingLive() {
        mBinding.popwindowLiveSearchLoadingLayout.visibility = VISIBLE
        val params = OkHttpRequestParams()

        if (navId != ALLTYPE) {
            params.addBodyParameter("navId", navId)
        }
        params.addBodyParameter("keyWord", keywords)

        OkHttpRequest.post(false, "service/getHomeTraining.action", params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(responseInfo: String?) {
                    mBinding.popwindowLiveSearchLoadingLayout.visibility = GONE

                    // The generic argument of this cast is not checked at runtime.
                    val data = DataProvider.getInstance()
                        .providerHomeTrainCourses(activity, responseInfo)
                            as ResponseData<HomeTrain>

                    // Only this status code counts as success; any other code shows the empty
                    // view.
                    if (data.statusCode == 24577) {
                        mHomeTraingList = data.responseEntity.successList
                        // Cleared before combineData appends, so rows from the previous search do
                        // not remain.
                        mCourseList.clear()
                        combineData()

                        // A reply whose groups all have empty trainingList produces no rows and is
                        // shown as no data.
                        if (ListUtils.isEmpty(mCourseList)) {
                            noneData(true)
                        } else {
                            noneData(false)
                            adapter.setData(mCourseList)
                            mBinding.recyCourselist.setAdapter(adapter)
                        }
                    } else {
                        noneData(true)
                        CommonUtils.showToast(activity, (data.responseEntity as ResponseEntity).failureMsg)
                    }
                }

                override fun onFailure(error: Int, msg: String?) {
                    mBinding.popwindowLiveSearchLoadingLayout.visibility = GONE
                    noneData(true)
                }

            })
    }

    /**
     * Flattens the groups in server order. Each group with courses adds a header row whose
     * courseType is the group type, then its courses. For example, a LIVE group of 2 followed by a
     * RECOMMEND group of 0 gives 3 rows: LIVE header, course, course. The fallback branch records
     * the type in searchTime even when the group is empty.
     */
    private fun combineData() {
        if (!mHomeTraingList.isEmpty()) {
            for (i in mHomeTraingList.indices) {
                val homeTrain = mHomeTraingList[i]
                if (homeTrain.type == "LIVE") {
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = "LIVE"
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                } else if (homeTrain.type == "NEW") {
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = "NEW"
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                } else if (homeTrain.type == "APPOINTMENT") {
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = "APPOINTMENT"
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                } else if (homeTrain.type == "RECOMMEND") {
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = "RECOMMEND"
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                } else if (homeTrain.type == "COLLECTION") {
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = "COLLECTION"
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                } else { //常规的分类模块
                    searchTime = homeTrain.type
                    if (homeTrain.trainingList.size > 0) {
                        val courseInfor = CourseInfor()
                        courseInfor.courseType = searchTime
                        mCourseList.add(courseInfor)
                        mCourseList.addAll(homeTrain.trainingList)
                    }
                }
            }
        }
    }

    /**
     * 判断是否无课程
     *
     * @param none 是否显示无课程提示
     */
    private fun noneData(none: Boolean) {
        // Exactly one of the result list and the empty text is visible after each call.
        if (none) {
            mBinding.recyCourselist.visibility = GONE
            mBinding.popwindowLiveSearchNonetv.visibility = VISIBLE
        } else {
            mBinding.recyCourselist.visibility = VISIBLE
            mBinding.popwindowLiveSearchNonetv.visibility = GONE
        }
    }

    /**
     * Resets the loading view, empty view and search text, then shows the popup below v. navId is
     * not reset here. The keyboard request is posted 200 ms later, so it runs after showAsDropDown
     * has attached the popup.
     */
    fun show(v: View?) {
        mBinding.popwindowLiveSearchLoadingLayout.visibility = GONE
        mBinding.popwindowLiveSearchNonetv.visibility = GONE
        mBinding.popwindowLiveSearchEdit.xEditTextContent = ""

        //键盘立即打开的关键
        mBinding.popwindowLiveSearchEdit.postDelayed(Runnable { CommonUtils.showInputMethod(activity, mBinding.popwindowLiveSearchEdit.xEditText) }, 200)

        popupWindow!!.setAnimationStyle(R.style.shop_popup_Animation)
        popupWindow.update()
        popupWindow.showAsDropDown(v)
    }

    fun dismiss() {
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * 收起键盘、清空列表并关闭弹窗
     */
    private fun onBack() {
        CommonUtils.hideInputMethod(activity, mBinding.popwindowLiveSearchEdit.xEditText)
        adapter.clearList()
        adapter.notifyDataSetChanged()
        dismiss()
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * 列表中item的监听(进入课程详情页)
     */
    override fun onItemClick(position: Int) {
        val courseInfor = adapter.list[position]
        val mMySelfInfo = MySelfInfo.getInstance()
        // Cached user info is loaded before the room fields below are overwritten with this
        // course's id.
        mMySelfInfo.getCache(activity.applicationContext)
        MySelfInfo.getInstance().idStatus = 0
        MySelfInfo.getInstance().setJoinRoomWay(false)
        MySelfInfo.getInstance().myRoomNum = courseInfor!!.id
        SetLiveInfoUtils.assignCurLiveInfo(courseInfor)
        TencentIntentUtils.startCourseInfoActivity(activity, courseInfor.trainingNavId)
    }

    /**
     * 更多直播的点击操作
     * 若是我的收藏  则进入我的学习列表
     * 其余进入更多直播列表
     *
     * @param type
     */
    override fun onClickMoreCoures(type: String) {
        // "COLLECTION" opens the user's course list with MODE 2. Every other type opens
        // MoreLiveActivity with the type and the current navId, which is ALLTYPE (-2) if no chip
        // has been chosen.
        if (type == "COLLECTION") {
            val Collect = Bundle()
            Collect.putInt("MODE", 2)
            IntentUtils.readyGo(activity, MineCourseListActivity::class.java, Collect)
        } else {
            val moreintent = Intent(activity, MoreLiveActivity::class.java)
            moreintent.putExtra("TYPE_MORE", type)
            moreintent.putExtra("TYPE_ID", navId)
            activity.startActivity(moreintent)
        }
    }


    /**
     * 热门关键词搜索点击事件
     *
     * @param position
     */
    override fun onSearchKeyWordClick(position: Int) {
        // Choosing a chip does not search yet. It empties the field, shows the chip name as the
        // hint, clears keywords, sets navId and puts the button into search mode, so the next
        // press queries that category without a keyword.
        val courseType = mCourseTypeList[position]
        // The field is emptied first, so any text-change handling this triggers runs before the
        // hint, label and isSearch are set below.
        mBinding.popwindowLiveSearchEdit.xEditText.setText("")
        mBinding.popwindowLiveSearchEdit.xEditText.hint = courseType.name
        mBinding.popwindowLiveSearchCancel.setText(R.string.hint_input_search)
        isSearch = true
        keywords = null
        navId = courseType.id //直播间分类
    }

    companion object {
        /**
         * Sentinel navId meaning no category; searches made with it leave out the navId parameter.
         */
        const val ALLTYPE = -2
    }
}
