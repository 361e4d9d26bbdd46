/*
 * Builds and runs one scene page of a check task. It inflates a swipeable picture header and a
 * list of inspection rows, loads the scene from the server, and lets the user mark each row
 * qualified, unqualified or not applicable. The user can also edit score and money, add remarks,
 * take a manual snapshot, open video playback and submit. The constructor calls initView, which
 * wires the listeners; initData then attaches the list adapter and starts the scene and video-time
 * requests, and refresh reloads the scene later. The rows live in mNewSingleScene.dbViewShops and
 * the user's answers in mEvaluationsList, matched by index, and the adapter, radio listener,
 * remark editor and dialogs each read or write one or both of them by row position.
 */
package com.teldatro.lib_checkcenter.page

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.api.video.VideoApi
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.indicator.CirclePageIndicator
import com.teldatro.framework.widgets.InputMethodLinearLayout
import com.teldatro.gallery.GalleryHomeActivity
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.adapter.DetailRulesAdapter
import com.teldatro.lib_checkcenter.databinding.ListItemSencePageBinding
import com.teldatro.lib_checkcenter.event.SenceEvent
import com.teldatro.lib_problem_audit.widget.BottomTimePickerDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.ReportBottomDialog
import com.teldatro.model.CheckCenter.ExecutionTime
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.problem.ProSnapShotEntity
import com.teldatro.model.problem.SnapShotConstant
import com.teldatro.model.ungroup.DbViewShop
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.Evaluations
import com.teldatro.model.ungroup.Scenes
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.SingleScene
import com.teldatro.model.ungroup.SnapShotPictures
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.MaterialDialog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Holds one page's views and state. mScene supplies the taskRecordId and id sent with the scene,
 * video and submit requests, and an mShopStatus of 1 makes the snapshot button show an
 * expired-shop dialog. isShowVerifyReshotPic and isComplete decide whether the snapshot and save
 * buttons appear and whether rows can be edited. The class is its own page-change listener so the
 * selected header picture is tracked in mPosition.
 */
class PagerCheckSence(
    internal val mActivity: Activity,
    private val mScene: Scenes?,
    private val mShopStatus: Int,
    private val isShowVerifyReshotPic: Boolean,
    private val isComplete: Boolean
) : ViewPager.OnPageChangeListener {

    /**
     * Created only in initData. Until then loadListData's refresh of the list and the dialogs'
     * redraws are skipped through the null checks.
     */
    private var mCheckListAdapter: CheckCenterListAdapter? = null
    /**
     * Picture header, inflated on its own and nested into mRlheadPicture. It is also the anchor
     * view for the standard pop window.
     */
    private var headview: View? = null
    /**
     * Root of the page layout, holding the row list, save button, video button and remark editor,
     * with the header nested inside.
     */
    var view: View? = null
    var mInputMethodLinearLayout: InputMethodLinearLayout? = null
    var mRlViewPage: RelativeLayout? = null
    var mViewPager: ViewPager? = null
    var mIndicator: CirclePageIndicator? = null
    var mRlheadPicture: RelativeLayout? = null
    var mRlNonePicture: RelativeLayout? = null
    /**
     * Set from the video-time response and read by onVideoClickOutside when a playback time is
     * picked; it stays 0 until that response arrives.
     */
    var deviceId = 0
    /**
     * Date part of the first execution time, the text before its first space. It is joined with
     * the picked time of day to build the playback start.
     */
    var dateStr: String? = null
    var btvVideo: BorderTextView? = null



    private var mPicturePageAdapter: PicturePageAdapter? = null
    var mBtsave: Button? = null
    var mBtsnapshot: Button? = null
    /**
     * Index of the picture selected in the header pager, written by onPageSelected. Binding a row
     * copies the id of the picture at this index into that row's answer.
     */
    internal var mPosition = 0
    private var mReportPopWindow: ReportBottomDialog? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mScoreDialog: MaterialDialog? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mChangeSoreView: CruiseChangeSoreView? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null
    /**
     * Row index that the shared money dialog edits. It is stored in a field because the dialog and
     * its commit handler are built once and reused across rows.
     */
    var realMoneyPostion = 0
    /**
     * Row index that the shared score dialog edits, read by its commit handler when the user
     * confirms.
     */
    var realScorePostion = 0
    /**
     * Latest scene from getSingleScene. It is null until the first response and replaced on every
     * reload, so any listener reads whatever the last load returned.
     */
    var mNewSingleScene: SingleScene? = null

    var mEditText: EditText? = null
    var mSubmit: Button? = null
    var mEditLayout: LinearLayout? = null
    private var mEditStr: String? = null
    /**
     * Row whose remark is being edited, set by RemarkClickListener. It is -1 before any remark
     * click, and the submit button stores nothing when it is -2.
     */
    internal var mInspectionItem = -1
    var mLvDescription: RecyclerView? = null
    /**
     * The user's answers, one per row in dbViewShops order. Entry i must belong to row i because
     * every listener indexes both lists with the same position. An empty list means no answers,
     * which checkData treats as not ready to submit.
     */
    internal var mEvaluationsList: MutableList<Evaluations> = mutableListOf()

    /**
     * -1 marks a first load. Any other value, set through refresh, makes initViewPage skip
     * re-attaching the list adapter and recomputing the save and snapshot button visibility.
     */
    private var mRefreshPic = -1
    /**
     * Built in initView. Choosing entry t starts playback around the time text of pickerList[t].
     */
    lateinit var pickerDialog: BottomTimePickerDialog
    /**
     * Times of day offered for playback, filled by getVideoTimes. Each call appends to it, so
     * entries are added again if that method runs twice.
     */
    var pickerList = mutableListOf<ExhibitPickerBean>()
    /**
     * initView runs during construction so every view field exists before initData or refresh. No
     * network request starts until initData is called.
     */
    init {
        initView()
    }

    /**
     * Reloads the scene with a new refresh type. With a value other than -1, initViewPage updates
     * the pictures but keeps the current adapter binding and button states.
     */
    fun refresh(type: Int) {
        mRefreshPic = type
        loadListData()
    }

    /**
     * Must run once after construction. The list adapter is created before loadListData so the
     * response can fill it. mEvaluationsList is replaced with a new empty list here, so earlier
     * answers are dropped.
     */
    fun initData() {
        mCheckListAdapter = CheckCenterListAdapter()
        mLvDescription?.layoutManager = LinearLayoutManager(mActivity)
        mLvDescription?.adapter = mCheckListAdapter
        mEvaluationsList = mutableListOf()
        loadListData()
        getVideoTimes()
    }

    /**
     * Header views are looked up in headview and the rest in view. headview is then added into
     * mRlheadPicture so both trees form one page.
     */
    private fun initView() {
        headview = View.inflate(mActivity, R.layout.list_head_picture, null)
        view = View.inflate(mActivity, R.layout.list_check_scenespage, null)
        btvVideo = view?.findViewById(R.id.btv_video)
        mInputMethodLinearLayout =
            view?.findViewById(R.id.scenes_page)
        mViewPager =
            headview?.findViewById(R.id.vp_check)
        mLvDescription = view?.findViewById(R.id.lv_description)
        mIndicator =
            headview?.findViewById(R.id.indicator)
        mRlViewPage =
            headview?.findViewById(R.id.rl_viewpage)
        mRlNonePicture =
            headview?.findViewById(R.id.rl_nonepicture)
        mRlheadPicture = view?.findViewById(R.id.rl_picturehead)
        mBtsave = view?.findViewById(R.id.bt_save)
        mBtsnapshot = headview?.findViewById(R.id.none_snapshot_retry_btn)

        mEditLayout =
            view?.findViewById(R.id.secenes_operate_bottom_layout)
        mEditText = view?.findViewById(R.id.secenes_operate_edit_text)
        mSubmit = view?.findViewById(R.id.secenes_operate_edit_submit_btn)
        mRlheadPicture?.addView(headview)


        // The picker callback gets the index of the chosen entry and passes that entry's time text
        // on to start playback.
        pickerDialog = BottomTimePickerDialog(mActivity, { t: Int ->
            onVideoClickOutside(pickerList.get(t).name)
        })
        // Listeners are wired last, once every view field has been looked up.
        addEvent()
    }

    /**
     * Each handler reads the shared fields when it is clicked rather than when it is created, so
     * it always sees the latest scene and answers.
     */
    private fun addEvent() {
        mBtsave?.setOnClickListener(View.OnClickListener {
                // Submits only when every answer has a count; otherwise a toast asks the user to
                // finish the evaluation first.
                if (checkData()) {
                    submitData()
                } else {
                    CommonUtils.showToast(
                        mActivity,
                        mActivity.getString(R.string.evaluation_are_submitted_after_operation)
                    )
                }
        })

        mBtsnapshot?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Taps within 600 ms of the previous one are ignored, so one press cannot start
                // two snapshot requests.
                if (CommonUtils.isFastRepeatClick(600)) return
                // A shop status of 1 shows the expired-shop dialog instead of taking a snapshot.
                if (mShopStatus == 1) {
                    val expiredDialog = ExpiredDialog(mActivity)
                    expiredDialog.shopExpiredStyle()
                    expiredDialog.show()
                    return
                }
                snapshot()
            }
        })

        // When the layout reports its size is no longer changed, for example after the keyboard
        // closes, the remark editor is hidden and the header and save button are shown again.
        mInputMethodLinearLayout?.setOnSizeChangedListenner(object : InputMethodLinearLayout.OnSizeChangedListenner {
            override fun onSizeChange(isChanged: Boolean, w: Int, h: Int) {
                if (!isChanged) {
                    mEditLayout?.visibility = View.GONE
                    mRlheadPicture?.visibility = View.VISIBLE
                    mBtsave?.visibility = View.VISIBLE
                }
            }
        })
        mSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With -2 nothing is stored and the editor just closes.
                if (mInspectionItem != -2) {
                    val shop: DbViewShop? =
                        mNewSingleScene?.dbViewShops?.get(mInspectionItem)
                    // If the answers do not line up one-to-one with the rows, they are rebuilt
                    // from each row's id, count, status and edited score and money. This happens
                    // when loadListData did not seed them because the scene was not operable or
                    // already in state 1. After the rebuild the remark can be stored by index.
                    if (mEvaluationsList?.size != mNewSingleScene?.dbViewShops?.size) {
                        mEvaluationsList?.clear()
                        mNewSingleScene?.dbViewShops?.indices?.forEach {
                            val evaluations = Evaluations()
                            val row = mNewSingleScene?.dbViewShops?.get(it)
                            evaluations.dbViewShopId =
                                row?.id ?: 0
                            evaluations.count = row?.count
                            evaluations.state = row?.status
                            // A missing edited score or edited money becomes 0 in the rebuilt
                            // answer.
                            evaluations.score =
                                row?.updateScore?.toFloat() ?: 0f
                            evaluations.money =
                                if (row != null && row.updateMoney != null)
                                    row.updateMoney.toFloat()
                                else
                                    0f
                            mEvaluationsList?.add(evaluations)
                        }
                    }
                    // The untrimmed editor text is stored, not the trimmed mEditStr.
                    val replyContent: String = mEditText?.getText().toString()
                    mEvaluationsList.let {
                        it?.get(mInspectionItem)?.remark = replyContent
                    }

                    // Redraws the rows so the remark appears under its row.
                    mCheckListAdapter?.notifyDataSetChanged()
                }
                // Always runs, so the editor closes and the keyboard hides even when nothing was
                // stored.
                hideMethod()
            }
        })


        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Characters up to and including space are trimmed from both ends before the text
                // is judged empty.
                mEditStr = s.toString().trim { it <= ' ' }
                // The submit button is shown only while the editor holds non-blank text.
                if (mEditStr != null && !TextUtils.isEmpty(mEditStr)) {
                    mSubmit?.setVisibility(View.VISIBLE)
                } else {
                    mSubmit?.setVisibility(View.GONE)
                }
            }
        })

        // Touching the list hides the keyboard. Returning false leaves the touch to the list, so
        // it still scrolls.
        mLvDescription?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (view.id == R.id.lv_description) {
                    CommonUtils.hideInputMethod(mActivity, mEditText)
                }
                return false
            }
        })
        // Opens the picker filled by getVideoTimes.
        btvVideo?.setOnClickListener {
                pickerDialog.showDialog()
        }
    }

    /**
     * Posts taskId and sceneId from mScene. When mScene is null the request is sent without them.
     */
    private fun loadListData() {
        val params = OkHttpRequestParams()
        if (mScene != null) {
            params.addBodyParameter("taskId", mScene.taskRecordId.toString())
            params.addBodyParameter("sceneId", mScene.id.toString())
        }
        OkHttpRequest.post(
            false,
            "shopweb-check/checkTask/getSingleScene",
            params,
            object : OnResponseCallback2<SingleScene>() {
                override fun onStart() {}
                // The adapter is refreshed first so the rows appear, then the answers are seeded
                // and the header is built.
                override fun onSuccess(data: SingleScene?) {
                    mNewSingleScene = data
                    if (mCheckListAdapter != null) {
                        mCheckListAdapter?.refreshList(mNewSingleScene?.dbViewShops)
                    }
                    if (mNewSingleScene != null) {
                        val instance: VersionUtil? = VersionUtil.getInstance(mActivity)
                        // Answers are seeded only when the instance is not isRuiLi, the scene is
                        // operable and its state is not 1. Otherwise mEvaluationsList keeps its
                        // previous contents, which is the empty list after initData.
                        if (instance == null || !instance.isRuiLi) {
                            if (mNewSingleScene != null && mNewSingleScene!!.isOperate) {
                                if (mNewSingleScene == null || mNewSingleScene!!.state != 1) {
                                    mEvaluationsList?.clear()
                                    if (mNewSingleScene != null) {
                                        mNewSingleScene?.dbViewShops?.forEach {
                                            // Every row's count is forced to "1" before it is
                                            // copied, so each row and its answer start as
                                            // qualified.
                                            it.count = "1"

                                            val evaluations = Evaluations()
                                            evaluations.dbViewShopId = it.id
                                            evaluations.count = it.count
                                            evaluations.state = it.status
                                            // The row's score goes into evaluationScore, not
                                            // score. score is filled when the row is bound and its
                                            // shown score is copied back.
                                            evaluations.evaluationScore = it.score
                                            if (mEvaluationsList != null) mEvaluationsList!!.add(evaluations)
                                        }
                                    }
                                }
                            }
                        }
                        // The header is built whenever data arrived, whether or not answers were
                        // seeded.
                        initViewPage()
                    } else {
                        CommonUtils.showToast(
                            mActivity,
                            mActivity.getString(R.string.no_relevant_data)
                        )
                    }
                }

                // Failures are ignored, and the page keeps what it showed before.
                override fun onFailure(failureCode: Int, msg: String?) {}
            }
        )
    }

    /**
     * Asks for the device and execution times of this task record and scene. The video button is
     * shown only when the response's isError is false, and it is hidden on an error response or a
     * failed request.
     */
    fun getVideoTimes() {
        val params = OkHttpRequestParams()
        if (mScene != null) {
            params.addBodyParameter("taskRecordId", mScene.taskRecordId.toString())
            params.addBodyParameter("sceneId", mScene.id.toString())
        }
        OkHttpRequest.get("shopweb-check/checkTaskRecord/getDeviceByTaskRecordIdAndSceneId",params, object : OnResponseCallback<String>() {
                override fun onStart() {

                }

                override fun onSuccess(data: String?) {
                    // Parses the raw response text; text that is not JSON makes the constructor
                    // throw.
                    val value: JSONObject = JSONObject(data)
                    if (value.optBoolean("isError") == false) {
                        btvVideo?.visibility = View.VISIBLE
                        val json1 = value.optString("data")
                        // The data field is text that is parsed again as a JSON object to read
                        // deviceId and executionTimeList.
                        deviceId = JSONObject(json1).optInt("deviceId")
                        var json= JSONObject(json1).optString("executionTimeList")
                        val list: List<ExecutionTime>? =
                            GsonUtils.fromJson(json, object : TypeToken<List<ExecutionTime>>() {}.type)
                        if (!list.isNullOrEmpty()) {
                            // Each startTime is split on spaces: the first part of the first entry
                            // becomes dateStr, and the second part of entry i becomes picker entry
                            // i. For a startTime "D T", D is the date and T is the picker label.
                            dateStr = list.get(0).startTime.split(" ")[0]
                            for (i in 0 until list.size){
                                pickerList.add(ExhibitPickerBean(i,list.get(i).startTime.split(" ")[1]))
                            }
                        }
                        // The picker is given the list even when no times came back.
                        pickerDialog.run {
                            setSingleData(pickerList,mActivity.getString(R.string.createcourse_choose_date))
                        }
                    } else {
                        btvVideo?.visibility = View.GONE
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    btvVideo?.visibility = View.GONE
                }
            })
    }

    /**
     * Returns false for an empty answers list or for any answer whose count is null, and true
     * otherwise.
     */
    private fun checkData(): Boolean {
        if (ListUtils.isEmpty(mEvaluationsList)) {
            return false
        }
        mEvaluationsList?.let { lst ->
            for (entity in lst) {
                if (entity.count == null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Disables the save button first; both callbacks enable it again.
     */
    private fun submitData() {
        setSubmit(true)
        val params = OkHttpRequestParams()
        if (mScene != null) {
            params.addBodyParameter("taskId", mScene.taskRecordId.toString())
            params.addBodyParameter("sceneId", mScene.id.toString())
        }


        // True when the scene or its pictures are null, or when there is at least one picture.
        // Only an empty, non-null picture list leaves out curPicId.
        if (mNewSingleScene == null ||
            mNewSingleScene!!.pictures == null || mNewSingleScene!!.pictures != null && mNewSingleScene!!.pictures!!.size
            != 0
        ) {
            // Builds a comma-separated list of picture ids with no trailing comma; for example ids
            // 5, 7 and 9 give "5,7,9". With a null picture list the loop does nothing and curPicId
            // carries no ids.
            var picId: String? = ""
            mNewSingleScene?.pictures?.forEachIndexed { index, picture ->
                if (mNewSingleScene != null
                    && mNewSingleScene!!.pictures != null && index == mNewSingleScene!!.pictures!!.lastIndex
                ) picId += picture?.id
                else
                    picId += "${picture?.id},"
            }
            params.addBodyParameter("curPicId", picId)
        }
        // All answers are sent together as one JSON array under evaluations.
        params.addBodyParameter(
            "evaluations",
            GsonUtils.toJson(mEvaluationsList)
        )
        OkHttpRequest.post(
            "shopweb-check/checkTask/submitSceneToProblem",
            params,
            object : StringHttpRequestCallback() {
                override fun onStart() {}
                override fun onSuccess(data: String?) {
                    setSubmit(false)

                    val json: JSONObject = JSONObject(data)
                    // On success, two EventBus events are posted and a refreshCheckTaskPage event
                    // is sent to Flutter so other screens can reload.
                    if (!json.optBoolean("isError")) {
                        EventBus.getDefault().post(SenceEvent())
                        EventBus.getDefault().post(WdzReadMsgEvent())
                        FlutterBoost.instance().sendEventToFlutter("refreshCheckTaskPage", mapOf("action" to "refresh"))
                    } else {
                        // Only the two listed error messages show a toast; any other error stays
                        // silent.
                        val message = json.optString("message")
                        if (TextUtils.equals(message, "CHECK_TASK_RECORD_USER_NOT_MATCH")){
                            ToastUtil.showToast(mActivity,R.string.check_task_not_match_check_person);
                        }else if (TextUtils.equals(message, "CHECK_TASK_RECORD_PRESET_STATE_FINISHED")){
                            ToastUtil.showToast(mActivity,R.string.check_task_scenario_has_submitted);
                        }
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    setSubmit(false)
                }
            })
    }

    /**
     * With pictures, the first call creates the pager adapter and wires the indicator, and later
     * calls only swap the new scene into the adapter. Without pictures, the empty-picture layout
     * is shown instead.
     */
    private fun initViewPage() {
        if (mNewSingleScene != null) {
            if (mNewSingleScene!!.pictures?.size ?: 0 > 0) {
                if (mPicturePageAdapter != null) {
                    mPicturePageAdapter!!.setmSingleScene(mNewSingleScene)
                } else {
                    mPicturePageAdapter = PicturePageAdapter(mNewSingleScene)
                    mRlViewPage?.setVisibility(View.VISIBLE)
                    mRlNonePicture?.setVisibility(View.GONE)
                    mViewPager?.setAdapter(mPicturePageAdapter)

                    // Keeps up to three pages on each side of the current one alive.
                    mViewPager?.setOffscreenPageLimit(3)
                    mIndicator?.setViewPager(mViewPager)
                    mIndicator?.setSnap(true)
                    // The indicator is given this class as its page-change listener, which is how
                    // mPosition follows swipes.
                    mIndicator?.setOnPageChangeListener(this@PagerCheckSence)
                    mIndicator?.onPageSelected(0)
                }
            } else {
                mRlViewPage?.visibility = View.GONE
                mRlNonePicture?.visibility = View.VISIBLE
            }
            // Only a first load attaches the list adapter and works out whether the buttons are
            // shown.
            if (mRefreshPic == -1) {
                if (mNewSingleScene?.dbViewShops != null) {
                    mLvDescription?.adapter = mCheckListAdapter
                }
                // Save is shown only on a complete page whose scene is operable and in state 0 and
                // whose task record state is not 2.
                if (isComplete) {

                    if (mNewSingleScene != null && mNewSingleScene!!.isOperate && mNewSingleScene!!.state == 0 &&
                        mNewSingleScene!!.taskRecordState != 2) {
                        mBtsave?.visibility = View.VISIBLE
                    } else {
                        mBtsave?.visibility = View.GONE
                    }
                } else {
                    mBtsave?.visibility = View.GONE
                }
                if (mBtsnapshot != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE. The retry-snapshot button is visible
                    // only when reshooting is allowed, the page is complete, the scene is operable
                    // and in state 0, and the task record state is not 2.
                    mBtsnapshot!!.visibility = if (isShowVerifyReshotPic && mNewSingleScene != null
                        && mNewSingleScene!!.isOperate && mNewSingleScene!!.state == 0 &&
                        !(mNewSingleScene!!.taskRecordState == 2 || !isComplete)
                    ) 0 else 8
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * The selected index is read later when rows are bound, to tag answers with the current
     * picture.
     */
    override fun onPageSelected(position: Int) {
        mPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Shows one ImageView for each picture of mSingleScene. getItemPosition returns POSITION_NONE,
     * so notifyDataSetChanged rebuilds every page, and a swapped scene or an added snapshot
     * appears.
     */
    inner class PicturePageAdapter(var mSingleScene: SingleScene?) : PagerAdapter() {


        fun setmSingleScene(mSingleScene: SingleScene?) {
            this.mSingleScene = mSingleScene
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            // A null scene or null picture list gives zero pages.
            return if (mSingleScene != null && mSingleScene!!.pictures != null) mSingleScene!!.pictures!!.size else 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its own view, as instantiateItem returns it.
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView((`object` as View))
        }

        /**
         * Builds a stretched image for the picture at position. Its click listener gets the url
         * and index so the gallery opens on this picture.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            System.gc()
            val view = ImageView(mActivity)
            view.scaleType = ImageView.ScaleType.FIT_XY
            val url: String? = mSingleScene?.pictures?.get(position)?.picUrl
            ImageLoader.load(mActivity, url, view)
            container.addView(view)
            view.setOnClickListener(PictureClickListener(url, this, position))
            return view
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Links a new snapshot picture to the scene, passed as presetId, and the task for spot check.
     * The success response is ignored, and a failure shows the server's message.
     */
    fun spotCheck(picId: String?, presetId: Int, taskId: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("picId", picId)
        params.addBodyParameter("presetId", presetId)
        params.addBodyParameter("taskId", taskId)

        OkHttpRequest.post(
            "shopweb-check/checkTaskRecord/relatedPicForSpotCheck",
            params,
            180000,
            object : StringHttpRequestCallback() {
                override fun onStart() {}
                override fun onSuccess(data: String?) {}
                override fun onFailure(failureCode: Int, msg: String?) {
                    CommonUtils.showToast(mActivity, msg)
                }
            })
    }

    /**
     * Disables the buttons while the request runs. Each way out, the early return, success and
     * failure, calls setSnapShot(false) to enable them again.
     */
    private fun snapshot() {
        setSnapShot(true)
        val params = OkHttpRequestParams()
        // A scene deviceId of 0 stops here with a toast and no request is sent.
        if (mNewSingleScene != null && mNewSingleScene!!.deviceId == 0) {
            setSnapShot(false)
            ToastUtil.showToast(
                mActivity,
                mActivity.getString(R.string.scene_no_config_not_shot)
            )
            return
        }
        // When the scene is null, no deviceId is added and the request still goes out.
        if (mNewSingleScene != null) params.addBodyParameter(
            "deviceId",
            mNewSingleScene!!.deviceId
        )
        // Sends the parameters as a JSON body.
        params.applicationJson()
        OkHttpRequest.post(
            "teldatro-device/devices/snapshotByHand",
            params,
            180000,
            object : StringHttpRequestCallback() {
                override fun onStart() {}
                override fun onSuccess(data: String?) {
                    TLog.e(TAG, data)
                    setSnapShot(false)
                    val response: ResponseData<ShakeCheckEntity> =
                        DataProvider.getInstance().providerSnapshotData(mActivity, data)
                    // Status 24578 shows the returned failure message, and 24577 adds the new
                    // picture. Any other code only enables the buttons again.
                    if (response.statusCode == 24578) {
                        CommonUtils.showToast(mActivity, response.responseEntity.failureMsg)
                    } else if (response.statusCode == 24577) {
                        val pictures = SnapShotPictures()
                        val picture = response.responseEntity
                            .getSuccessEntity() as ShakeCheckEntity
                        // Links the new picture for spot check with the scene id and task record
                        // id, or 0 and an empty task id when there is no scene.
                        spotCheck(
                            picture.pic.getId(), if (mScene != null) mScene.id else 0,
                            mScene?.taskRecordId ?: ""
                        )
                        pictures.id = picture.getId()
                        pictures.picUrl = picture.getUrl()
                        // The new picture is appended to the scene's list, so the pager and the
                        // next curPicId include it.
                        if (mNewSingleScene != null && mNewSingleScene!!.pictures != null) mNewSingleScene!!.pictures!!.add(
                            pictures
                        )
                        // If the page had no pictures yet, the pager is set up now and the
                        // empty-picture layout is hidden. Unlike initViewPage, this path sets no
                        // offscreen limit and no page-change listener.
                        if (mPicturePageAdapter == null) {
                            mPicturePageAdapter = PicturePageAdapter(mNewSingleScene)
                            mRlViewPage?.setVisibility(View.VISIBLE)
                            mRlNonePicture?.setVisibility(View.GONE)
                            mViewPager?.setAdapter(mPicturePageAdapter)
                            mIndicator?.setViewPager(mViewPager)
                            mIndicator?.setSnap(true)
                            mIndicator?.onPageSelected(0)
                        }
                        // Because the adapter returns POSITION_NONE, this rebuilds every page and
                        // the new picture appears.
                        mPicturePageAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    setSnapShot(false)
                    CommonUtils.showToast(
                        mActivity,
                        mActivity.getString(R.string.toast_fail_message)
                    )
                }
            })
    }

    /**
     * Asks for the standard of department deptId and classifyId, with 0 when classifyId is null. A
     * good response opens the standard pop window, and an error or failure shows its message as a
     * toast.
     */
    fun showDetails(context: HttpCycleContext?, deptId: String?, classifyId: Int?,standardDesc: String?) {
        PromOperateApi.getInstance().showDetails(
            PromOperateParamSet.showDetails(context, deptId, classifyId ?: 0),
            object : OnResponseCallback<ShopStandardBean>() {
                override fun onSuccess(data: ShopStandardBean?) {
                    super.onSuccess(data)
                    // An exception while showing the dialog is printed, not thrown.
                    try {
                        showStandardPopWindow(data, standardDesc)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    CommonUtils.showToast(mActivity, errorMessage)
                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    CommonUtils.showToast(mActivity, msg)
                }
            })
    }

    /**
     * One dialog is created on first use and reused, refilled each time and anchored on headview.
     */
    private fun showStandardPopWindow(shopStandardBean: ShopStandardBean?, standardDesc: String?) {
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(mActivity)
        }
        mStandardPopWindow?.setData(shopStandardBean, false)
        mStandardPopWindow?.show(headview)
    }


    /**
     * Save is disabled along with the snapshot button, so no submit can start while a snapshot is
     * being taken.
     */
    private fun setSnapShot(isSnapShot: Boolean) {
        if (isSnapShot) {
            mBtsnapshot?.text = mActivity.getString(R.string.message_snapshot_ing)
            mBtsnapshot?.isEnabled = false
            mBtsave?.isEnabled = false
        } else {
            mBtsnapshot?.text = mActivity.getString(R.string.btn_retry_snapshot)
            mBtsnapshot?.isEnabled = true
            mBtsave?.isEnabled = true
        }
    }

    /**
     * Switches the save button between its in-progress label and disabled state, and its normal
     * label and enabled state.
     */
    private fun setSubmit(isSubmit: Boolean) {
        if (isSubmit) {
            mBtsave?.text = mActivity.getString(R.string.message_submit_ing)
            mBtsave?.isEnabled = false
        } else {
            mBtsave?.text = mActivity.getString(R.string.btn_submit_result)
            mBtsave?.isEnabled = true
        }
    }

    /**
     * Clears and hides the remark editor, closes the keyboard and shows the header and save button
     * again.
     */
    private fun hideMethod() {
        mEditText?.setText(null as String?)
        mEditLayout?.setVisibility(View.GONE)
        mRlheadPicture?.setVisibility(View.VISIBLE)
        CommonUtils.hideInputMethod(mActivity, mEditText)
        mBtsave?.setVisibility(View.VISIBLE)
    }

    inner class ViewHolder {
        var mTvName: TextView? = null
        var mTvState: TextView? = null
        var mItemGroup: RadioGroup? = null
        var mItemRb: RadioButton? = null
        var mTvRemark: TextView? = null
        var mTvScore: TextView? = null
        var mTvMoney: TextView? = null
        var mEdtScore: ImageView? = null
        var mEdtMoney: ImageView? = null
        var llScoreMoney: LinearLayout? = null
        var mTvStandard: TextView? = null
        var recycleDetailRules: RecyclerView? = null
        var tvReport: TextView? = null

    }


    /**
     * Opens the gallery with every picture of the adapter's scene, starting at mPosition. Only the
     * clicked entry gets the scene's preName, the SHOP_SNAPSHOT type and the url captured when its
     * page was built.
     */
    internal inner class PictureClickListener(
        val url: String?,
        val mPicturePageAdapter: PicturePageAdapter,
        val mPosition: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The adapter's scene must be non-null when a picture is clicked, since the !! throws
            // otherwise.
            var mSingleScene: SingleScene = mPicturePageAdapter.mSingleScene!!
            if (mSingleScene != null && mSingleScene.pictures != null && mSingleScene.pictures!!.size != 0) {
                val mPicList = arrayListOf<ProSnapShotEntity>()
                mSingleScene.pictures!!.forEachIndexed { index, item ->
                    val mProPicEntity = ProSnapShotEntity()
                    mProPicEntity.picUrl = item.picUrl
                    if (index == mPosition) {
                        mProPicEntity.name = mSingleScene.preName
                    }
                    mPicList.add(mProPicEntity)
                }
                val mCurrentProPicEntity: ProSnapShotEntity? = mPicList[mPosition]
                mCurrentProPicEntity?.type = SnapShotConstant.SHOP_SNAPSHOT
                mCurrentProPicEntity?.picUrl = url
                GalleryHomeActivity.launcher(
                    mActivity,
                    mPicList, mPosition, false
                )
            }
        }
    }


    companion object {
        /**
         * Tag for the log line that records the snapshot response.
         */
        val TAG = "PagerCheckSence"
    }

    /**
     * Binds one row per DbViewShop. The row position indexes both the base list and
     * mEvaluationsList, and binding both reads the answer and writes the shown score, money and
     * picture id back into it.
     */
    inner class CheckCenterListAdapter() : BaseRecyclerViewAdapter<DbViewShop>(mActivity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ListItemSencePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(var binding: ListItemSencePageBinding) :
            RecyclerView.ViewHolder(binding.root)



        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val holder = viewHolder as ViewHolder
            /**
             * Rows come from the list passed to refreshList in loadListData.
             */
            val bean: DbViewShop? = list?.get(position)

            /**
             * Each bind creates a new rules adapter. A non-empty rule selection is stored on the
             * answer at this position, but only when answers exist.
             */
            val ruleAdapter = DetailRulesAdapter(mActivity,isComplete){
                if(!TextUtils.isEmpty(it) && mEvaluationsList?.size ?: 0 > 0) {
                    mEvaluationsList?.let { list ->
                        list[position]?.detailedRuleIds = it
                    }
                }
            }
            holder.binding.recycleDetaileRules.layoutManager = LinearLayoutManager(mActivity)
            holder.binding.recycleDetaileRules.adapter = ruleAdapter;
            ruleAdapter.refreshList(bean?.detailedRules)

            /**
             * The report link shows the number of reports and is hidden when there are none.
             */
            if (bean?.informationList?.size ?: 0 > 0){
                holder.binding.tvReport.visibility = View.VISIBLE
                holder.binding.tvReport.text = mActivity.getString(R.string.cruise_report_count,
                    (bean?.informationList?.size ?: 0).toString())
            }else{
                holder.binding.tvReport.visibility = View.GONE
            }
            /**
             * The standard link appears only when isHasStandard is 1.
             */
            if (bean?.isHasStandard == 1){
                holder.binding.tvStandard.visibility = View.VISIBLE
            } else {
                holder.binding.tvStandard.visibility = View.GONE
            }

            /**
             * The radio listener is removed before check() and clearCheck() below, so restoring a
             * row does not run GroupCheckedListener; it is attached again near the end of the
             * bind.
             */
            holder.binding.listItemCheckPagerGroupBtn.setOnCheckedChangeListener(null)
            /**
             * Radio buttons, remark, score and money are shown only on a complete page whose scene
             * is operable and in state 0.
             */
            if (isComplete) {
                if (mNewSingleScene != null && mNewSingleScene!!.isOperate && mNewSingleScene!!.state == 0) {
                    holder.binding.listItemCheckPagerGroupBtn.visibility = View.VISIBLE
                    holder.binding.listItemCheckPagerRemark.visibility = View.VISIBLE
                    holder.binding.linearScoreMoney.visibility = View.VISIBLE
                    holder.binding.recycleDetaileRules.visibility = View.VISIBLE

                } else {
                    holder.binding.listItemCheckPagerGroupBtn.visibility = View.GONE
                    holder.binding.listItemCheckPagerRemark.visibility = View.GONE
                    holder.binding.linearScoreMoney.visibility = View.GONE
                    holder.binding.recycleDetaileRules.visibility = View.GONE
                }
            } else {
                holder.binding.listItemCheckPagerGroupBtn.visibility = View.GONE
                holder.binding.listItemCheckPagerRemark.visibility = View.GONE
                holder.binding.linearScoreMoney.visibility = View.GONE
            }
            /**
             * Rows are numbered from 1; position 0 shows as "1. " followed by the name.
             */
            holder.binding.listItemCheckPagerName.text = "${(position + 1)}. ${bean?.name}"
            /**
             * The count comes from the answer when one exists at this position, else from the row,
             * else "-2", which reaches the unchecked case below.
             */
            val count: String? = if (mEvaluationsList?.size ?: 0 > position) {
                mEvaluationsList[position]?.count
            } else if (mNewSingleScene?.dbViewShops?.size?:0 > position) {
                bean?.count
            } else {
                "-2"
            }
            /**
             * The remark comes from the answer when one exists, else from the row's first saved
             * remark, else there is none.
             */
            val remerk: String? = if (mEvaluationsList?.size ?: 0 > position) {
                mEvaluationsList[position]?.remark
            } else if (mNewSingleScene?.dbViewShops?.size?:0 > position) {
                bean?.remarks?.firstOrNull()?.content
            } else {
                null
            }
            /**
             * Unless the scene has an empty picture list, every bound row's answer gets the id of
             * the picture selected in the pager. When there are no answers nothing is written.
             */
            if (!(mNewSingleScene != null && mNewSingleScene!!.pictures
                    != null && mNewSingleScene!!.pictures!!.size == 0) && !ListUtils.isEmpty(
                    mEvaluationsList
                )
            ) {
                mEvaluationsList?.let {
                    it[position]?.picId =
                        mNewSingleScene?.pictures?.get(mPosition)?.id
                }

            }
            if (isComplete) {
                if (!TextUtils.isEmpty(count)) {
                    // "0" shows unqualified, "1" qualified and "-1" not applicable; any other
                    // count clears the selection.
                    when (count) {
                        "0" -> {
                            holder.binding.tvRpAmount.text = mActivity.getString(R.string.punishment)
                            holder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.unqualified)
                            holder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.red))
                            holder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.red))
                            holder.binding.listItemCheckPagerGroupBtn.check(R.id.list_item_check_pager_negative)
                            // The edited money wins over the penalty money. Without any penalty
                            // money the amount shows 0 and cannot be edited.
                            if (isHasRpMoney(bean?.penaltyMoney)) {
                                holder.binding.tvMoney.text = if (TextUtils.isEmpty(bean?.updateMoney)) {
                                    bean?.penaltyMoney.toString()
                                } else {
                                    bean?.updateMoney
                                }
                            } else {
                                holder.binding.tvMoney.text = "0"
                                holder.binding.edtMoney.visibility = View.GONE
                            }
                            // An unqualified row shows score 0 unless an edited score exists.
                            holder.binding.tvScore
                                .text = if (TextUtils.isEmpty(bean?.updateScore)) "0"
                            else bean?.updateScore
                        }
                        "1" -> {
                            holder.binding.tvRpAmount.text = mActivity.getString(R.string.reward)
                            holder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.qualified)
                            holder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.green))
                            holder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.green))
                            holder.binding.listItemCheckPagerGroupBtn.check(R.id.list_item_check_pager_positive)
                            // The score and money edit buttons depend on the company's configured
                            // rights.
                            if (CompanyConfigUtils.getIsConfigScoreRight(mActivity)) {
                                holder.binding.edtScore.visibility = View.VISIBLE
                            } else {
                                holder.binding.edtScore.visibility = View.GONE
                            }
                            if (CompanyConfigUtils.getIsConfigMoneyRight(mActivity)) {
                                holder.binding.edtMoney.visibility = View.VISIBLE
                            } else {
                                holder.binding.edtMoney.visibility = View.GONE
                            }
                            if (isHasRpMoney(bean?.rewardMoney)) {
                                holder.binding.tvMoney.text = if (TextUtils.isEmpty(bean?.updateMoney)) {
                                    bean?.rewardMoney.toString()
                                } else {
                                    bean?.updateMoney
                                }
                            } else {
                                holder.binding.tvMoney.text = "0"
                                holder.binding.edtMoney.visibility = View.GONE
                            }
                            // A qualified row shows the row's score unless an edited score exists,
                            // and 0 when both are missing.
                            holder.binding.tvScore
                                .text = if (TextUtils.isEmpty(bean?.updateScore)) bean?.score?.toString() ?: "0"
                            else bean?.updateScore
                        }
                        "-1" -> {
                            holder.binding.tvRpAmount.text = mActivity.getString(R.string.tag_money_tv)
                            holder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.not_applicable)
                            holder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.gray))
                            holder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color))
                            holder.binding.listItemCheckPagerGroupBtn.check(R.id.list_item_check_pager_unfit)
                        }
                        else -> {
                            holder.binding.listItemCheckPagerGroupBtn.clearCheck()
                            holder.binding.listItemCheckPagerStatus.text = null
                        }
                    }
                } else {
                    holder.binding.listItemCheckPagerGroupBtn.clearCheck()
                    holder.binding.listItemCheckPagerStatus.text = null
                    holder.binding.listItemCheckPagerRemark.text = null
                }
            } else {
                holder.binding.listItemCheckPagerGroupBtn.clearCheck()
                holder.binding.listItemCheckPagerStatus.text = null
            }

            /**
             * The shown score and money are parsed back into the answer, so the submitted values
             * match the row. Text that is not a number makes toFloat throw.
             */
            if (mEvaluationsList?.size ?: 0 > 0) {
                if (holder.binding.tvScore.text?.length ?: 0 > 0) mEvaluationsList[position]?.score =
                    holder.binding.tvScore.text.toString().toFloat()
                if (holder.binding.tvMoney.text?.length ?: 0 > 0) mEvaluationsList[position]?.money =
                    holder.binding.tvMoney.text.toString().toFloat()
            }
            /**
             * An empty remark shows a grey add-remark hint instead.
             */
            if (!TextUtils.isEmpty(remerk)) {
                holder.binding.listItemCheckPagerRemark.text = remerk
                holder.binding.listItemCheckPagerRemark.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
            } else {
                holder.binding.listItemCheckPagerRemark.text = mActivity.getString(R.string.str_add_remark) + "..."
                holder.binding.listItemCheckPagerRemark.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            }

            /**
             * A new listener is built on each bind with the current bean, position and holder, so
             * it always writes to the right answer.
             */
            holder.binding.listItemCheckPagerGroupBtn.setOnCheckedChangeListener(
                GroupCheckedListener(
                    bean, position,
                    holder, this
                )
            )
            holder.binding.listItemCheckPagerRemark.setOnClickListener(RemarkClickListener(position, this))

            /**
             * The row's configured score is passed as the reference value beside the current shown
             * score.
             */
            holder.binding.edtScore.setOnClickListener {
                showScoreDialog(
                    position,
                    bean?.name,
                    holder.binding.tvScore.text.toString(),
                    bean?.score.toString()
                )
            }
            /**
             * The reference money is the reward money when the count is "1" and the penalty money
             * otherwise.
             */
            holder.binding.edtMoney.setOnClickListener {
                showScoreMoneyDialog(
                    position, bean?.name,
                    holder.binding.tvMoney.text.toString(), if (count.equals("1")) {
                    bean?.rewardMoney
                    } else bean?.penaltyMoney
                )
            }
            /**
             * mActivity must implement HttpCycleContext, or this cast throws.
             */
            holder.binding.tvStandard.setOnClickListener {
                showDetails(mActivity as HttpCycleContext,
                    mNewSingleScene?.depId?.toString(),
                    bean?.id,bean?.standard)
            }
            holder.binding.tvReport.setOnClickListener {
                showReportDialog(bean?.informationList)
            }
        }
    }

    /**
     * One report dialog is created on first use and refilled with each row's list.
     */
    fun showReportDialog(list: MutableList<CruiseReportBean>?){
        if (mReportPopWindow == null) {
            mReportPopWindow = ReportBottomDialog(mActivity)
        }
        mReportPopWindow?.setData(list)
        mReportPopWindow?.show()
    }



    /**
     * The dialog and its view are created once and reused. Each call refills them with the row's
     * title, the current shown score and the configured score.
     */
    private fun showScoreDialog(
        position: Int,
        title: String?,
        score: String,
        evaluationScore: String?
    ) {
        realScorePostion = position
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(mActivity)
            mScoreDialog?.setOnDismissListener(DialogInterface.OnDismissListener {

            })
        }

        mChangeSoreView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeSoreView?.setScoreEdit(score)
        mChangeSoreView?.setScoreTitle(title, R.string.cruise_change_score_right_now)

        // setPositiveButton carries the cancel label and only dismisses; setNegativeButton carries
        // the commit label and saves.
        mScoreDialog?.setContentView(mChangeSoreView)
            ?.setPositiveButton(R.string.cancel) { _ ->
                mScoreDialog?.dismiss()
            }
            ?.setNegativeButton(R.string.commit) { _ ->
                if (mChangeSoreView != null) {
                    // Input that parseScore rejects keeps the dialog open and shows a toast.
                    if (!mChangeSoreView!!.parseScore()) {
                        ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                }
                mScoreDialog?.dismiss()
                // The edited score is stored on the row, not in the answer. The redraw then shows
                // it, and the bind copies the shown score into the answer.
                mNewSingleScene?.dbViewShops?.get(realScorePostion)?.updateScore = mChangeSoreView?.editScore
                mCheckListAdapter?.notifyDataSetChanged()
            }?.show()
    }

    /**
     * Same flow as the score dialog, but for money, with its own reused dialog and view.
     */
    private fun showScoreMoneyDialog(
        position: Int,
        title: String?,
        money: String,
        evaluationMoney: String?
    ) {
        realMoneyPostion = position
        if (mMoneyDialog == null || mChangeMoneyView == null) {
            mMoneyDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeMoneyView = CruiseChangeSoreView(mActivity)
            mMoneyDialog?.setOnDismissListener(DialogInterface.OnDismissListener {

            })
        }

        mChangeMoneyView?.setScoreSum(evaluationMoney, R.string.cruise_change_money_evaluation)
        mChangeMoneyView?.setScoreEdit(money)
        mChangeMoneyView?.setScoreTitle(title, R.string.cruise_change_money_right_now)
        mMoneyDialog?.setContentView(mChangeMoneyView)
            ?.setPositiveButton(R.string.cancel) { _ ->
                mMoneyDialog?.dismiss()
            }
            ?.setNegativeButton(R.string.commit) { _ ->
                if (mChangeMoneyView != null) {
                    // Money input that parseScore rejects keeps the dialog open and shows a toast.
                    if (!mChangeMoneyView!!.parseScore()) {
                        ToastUtil.showToast(mActivity, R.string.cruise_score_money_error)
                        return@setNegativeButton
                    }
                }
                mMoneyDialog?.dismiss()
                // The edited money is stored on the row's updateMoney, and the bind then shows it
                // and copies it into the answer.
                mNewSingleScene?.dbViewShops?.get(realMoneyPostion)?.updateMoney = mChangeMoneyView?.editScore
                mCheckListAdapter?.notifyDataSetChanged()
            }?.show()
    }

    /**
     * Any exception while starting playback is printed and the page carries on.
     */
    private fun onVideoClickOutside(pickSelectName: String) {
        try {
            getDeviceInfo(deviceId.toString(), pickSelectName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches stream info for the device, converts it to a Device and opens FLV playback. The
     * start time is dateStr joined with the picked time, moved back by three minutes.
     */
    fun getDeviceInfo(deviceId: String?, pickSelectName: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
            override fun onSuccess(data: RvcVo?) {
                super.onSuccess(data)
                if (data != null) {
                    try {
                        // When the conversion returns null, playback still opens with an empty
                        // device list and department id 0.
                        val device: Device? = data.convert2Device()
                        val deviceList = ArrayList<Device>()
                        if (device != null) {
                            deviceList.add(device)
                        }
                        // playback starts three minutes before the picked time
                        CommonIntentUtils.goToPlayVideo(
                            mActivity, deviceList, "VIDEO_FLV", 0, device?.depName,
                            device?.depId?.toInt() ?: 0, "INTENT_FROM_PROBLEM",
                            DateChangeUtils.addMinute("$dateStr $pickSelectName", -3)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mActivity, msg)
            }
        })
    }

    /**
     * False for null, "0" and "0.0"; any other text, "0.00" included, counts as having money.
     */
    fun isHasRpMoney(moneyStr: String?): Boolean {
        return moneyStr != "0" && moneyStr != "0.0" && moneyStr != null
    }

    //rg checked listener
    internal inner class GroupCheckedListener(
        val mSingleShop: DbViewShop?,
        val mPosition: Int,
        val mHolder: CheckCenterListAdapter.ViewHolder,
        val mCheckListAdapter: CheckCenterListAdapter
    ) :
        RadioGroup.OnCheckedChangeListener {
        /**
         * Runs only for user taps, because binding removes the listener before restoring the
         * checked button. Each case rewrites the answer at mPosition and then redraws the rows.
         */
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            when (checkedId) {
                R.id.list_item_check_pager_positive -> {
                    mHolder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.qualified)
                    mHolder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.green))
                    mHolder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.green))
                    mHolder.binding.tvRpAmount.text = mActivity.getString(R.string.reward)
                    // With reward money, the answer gets count "1", state "-1", the shown score
                    // and the reward money, and the amount shows the reward when it is above 0.
                    if (isHasRpMoney(mSingleShop?.rewardMoney)) {
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.state = "-1"
                            mEvaluationsList[mPosition]?.count = "1"
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop?.id ?: 0
                            mEvaluationsList[mPosition]?.score =
                                mHolder.binding.tvScore.text.toString().toFloat()
                            if (mSingleShop != null && mSingleShop.rewardMoney != null) mEvaluationsList[mPosition]?.money =
                                mSingleShop.rewardMoney.toFloat()
                            mHolder.binding.tvMoney.text =
                                if (mSingleShop != null && mSingleShop.rewardMoney != null && mSingleShop.rewardMoney
                                        .toFloat() > 0
                                ) mSingleShop.rewardMoney else "0"
                        }
                        // Edited money wins over reward money for both the shown amount and the
                        // answer.
                        if (TextUtils.isEmpty(mSingleShop?.updateMoney)) {
                            mHolder.binding.tvMoney.text = mSingleShop?.rewardMoney.toString()
                            mEvaluationsList[mPosition]?.money = mSingleShop!!.rewardMoney.toFloat()
                        } else {
                            mHolder.binding.tvMoney.text = mSingleShop!!.updateMoney
                            mEvaluationsList[mPosition]?.money = mSingleShop.updateMoney.toFloat()
                        }
                        mHolder.binding.edtMoney.visibility = View.VISIBLE
                        mCheckListAdapter.notifyDataSetChanged()
                    } else {
                        mHolder.binding.tvMoney.text = "0"
                        mHolder.binding.edtMoney.visibility = View.GONE
                    }
                    // Without an edited score, the row's score, or 0 when it is null, is shown and
                    // saved; otherwise the edited score is.
                    if (TextUtils.isEmpty(mSingleShop?.updateScore)) {
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.count = "1"
                            mEvaluationsList[mPosition]?.score = mSingleShop?.score?.toFloat() ?: 0f
                            // Money is read back from the amount text set above, so the answer
                            // holds the same amount the row shows.
                            mEvaluationsList[mPosition]?.money = mHolder.binding.tvMoney.text.toString().toFloat()
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop!!.id
                            mEvaluationsList[mPosition]?.state = "-1"
                            mHolder.binding.tvScore.text = mSingleShop?.score?.toString() ?: "0"
                        }
                    } else {
                        mHolder.binding.tvScore.text = mSingleShop?.updateScore
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.count = "1"
                            mEvaluationsList[mPosition]?.state = "-1"
                            mEvaluationsList[mPosition]?.score = mSingleShop?.updateScore!!.toFloat()
                            mEvaluationsList[mPosition]?.money = mHolder.binding.tvMoney.text.toString().toFloat()
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop!!.id
                        }
                    }
                    mCheckListAdapter.notifyDataSetChanged()
                }
                R.id.list_item_check_pager_negative -> {
                    mHolder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.unqualified)
                    mHolder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.red))
                    mHolder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.red))
                    mHolder.binding.tvRpAmount.text = mActivity.getString(R.string.punishment)
                    // With penalty money, the answer gets count "0", state "-1", the shown score
                    // and the penalty money.
                    if (isHasRpMoney(mSingleShop?.penaltyMoney)) {
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.count = "0"
                            mEvaluationsList[mPosition]?.state = "-1"
                            mEvaluationsList[mPosition]?.score =
                                mHolder.binding.tvScore.text.toString().toFloat()
                            if (mSingleShop != null && mSingleShop.penaltyMoney != null) mEvaluationsList[mPosition]?.money =
                                mSingleShop.penaltyMoney.toFloat()
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop?.id ?: 0
                            mHolder.binding.tvMoney.text =
                                if (mSingleShop != null && mSingleShop.penaltyMoney != null && mSingleShop.penaltyMoney
                                        .toFloat() > 0
                                ) mSingleShop.penaltyMoney else "0"
                        }
                        mHolder.binding.edtMoney.visibility = View.VISIBLE
                        mCheckListAdapter.notifyDataSetChanged()
                    } else {
                        mHolder.binding.tvMoney.text = "0"
                        mHolder.binding.edtMoney.visibility = View.GONE
                    }
                    // Only when an answer exists at this position are the amount and money
                    // replaced by the edited money, or else the penalty money.
                    if (isHasRpMoney(mSingleShop?.penaltyMoney) && mEvaluationsList.size > mPosition) {
                        if (TextUtils.isEmpty(mSingleShop?.updateMoney)) {
                            mHolder.binding.tvMoney.text = mSingleShop?.penaltyMoney.toString()
                            mEvaluationsList[mPosition]?.money = mSingleShop!!.penaltyMoney.toFloat()
                        } else {
                            mHolder.binding.tvMoney.text = mSingleShop!!.updateMoney
                            mEvaluationsList[mPosition]?.money = mSingleShop.updateMoney.toFloat()
                        }
                    }
                    // Without an edited score, the answer first takes the row's full score while
                    // the row shows 0. The rebind that follows copies the shown 0 back into the
                    // answer, so an unqualified row is submitted with score 0.
                    if (TextUtils.isEmpty(mSingleShop?.updateScore)) {
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.count = "0"
                            mEvaluationsList[mPosition]?.state = "-1"
                            mEvaluationsList[mPosition]?.score = mSingleShop?.score!!.toFloat()
                            mEvaluationsList[mPosition]?.money = mHolder.binding.tvMoney.text.toString().toFloat()
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop!!.id
                            mHolder.binding.tvScore.text = "0"
                        }
                    } else {
                        mHolder.binding.tvScore.text = mSingleShop?.updateScore
                        if (mEvaluationsList!!.size > 0) {
                            mEvaluationsList[mPosition]?.count = "0"
                            mEvaluationsList[mPosition]?.state = "-1"
                            mEvaluationsList[mPosition]?.score = mSingleShop?.updateScore!!.toFloat()
                            mEvaluationsList[mPosition]?.money = mHolder.binding.tvMoney.text.toString().toFloat()
                            mEvaluationsList[mPosition]?.dbViewShopId = mSingleShop!!.id
                        }
                    }
                    mCheckListAdapter.notifyDataSetChanged()
                }
                // Not applicable sets count "-1" and takes the state from the row's status, and
                // leaves score and money as they were.
                R.id.list_item_check_pager_unfit -> {
                    mHolder.binding.listItemCheckPagerStatus.text = mActivity.getString(R.string.not_applicable)
                    mHolder.binding.listItemCheckPagerStatus.setTextColor(mActivity.getResources().getColor(R.color.gray))
                    mHolder.binding.tvScore.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color))
                    mHolder.binding.tvRpAmount.text = mActivity.getString(R.string.tag_money_tv)
                    if (mEvaluationsList!!.size > 0) {
                        mEvaluationsList[mPosition]?.count = "-1"
                        mEvaluationsList[mPosition]?.state = mSingleShop?.status
                    }
                    mCheckListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    //备注 listener
    internal inner class RemarkClickListener(
        val mPosition: Int,
        val mCheckListAdapter: CheckCenterListAdapter
    ) : View.OnClickListener {
        /**
         * Records the row in mInspectionItem for the editor's submit button and opens the editor
         * filled with that answer's existing remark.
         */
        override fun onClick(view: View?) {
            mInspectionItem = mPosition
            mEditLayout!!.visibility = View.VISIBLE
            var text: String? = ""
            if (mEvaluationsList != null && mEvaluationsList?.size ?: 0 > 0) {
                val position = mPosition
                val evaluations = mEvaluationsList!![position]
                if (evaluations?.remark?.isNotEmpty() == true) {
                    text = evaluations?.remark
                }
            }
            // Focus is requested before the text is set so the editor is ready for typing.
            mEditText!!.requestFocus()
            mEditText?.setText(text)
            val last = text!!.length
            mEditText!!.getText().setSpan(text, last, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
