/*
 * Collects a text description and a reorderable grid of photos for one inspection entry, then
 * submits them through CruiseShopPhotoPresenter. initViews reads the intent extras and fills the
 * adapter with copies of the passed pictures, and addEvents wires the description watcher and the
 * save button. On save, initPicTag either uploads the filtered pictures to OSS first, with
 * uploadOssResult then saving them, or saves the text alone. A successful save sends message 4097
 * to mHandler. handlerLocalMessage then posts a CruisePhotoChangeEvent to the previous page and
 * finishes. The save button's enabled state is recomputed by the initial extras, the adapter's
 * list callback and the text watcher, so the last of these to run wins.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.PhotoInspectionAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityInspectionPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_patrol_shop.utils.ItemDragInspectionCallback
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.LiveCheckResult
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class InspectionPhotoActivity : BaseMvpBindingActivity<ICruiseShopPhotoView, CruiseShopPhotoPresenter, ActivityInspectionPhotoBinding>(), ICruiseShopPhotoView {


    /**
     * Description passed in as "tab_message"; it prefills the edit box with the cursor at its end,
     * and a blank value keeps the save button disabled when only one picture entry exists.
     */
    private var oldMessage: String? = null

    /**
     * Current description after EmojiFilter.convertToMsg, refreshed on every text change; this is
     * the value sent when saving.
     */
    private var message: String? = null

    private lateinit var adapter: PhotoInspectionAdapter

    private var getPicFrom: Array<String> = arrayOf()

    private var isDescRequired: Boolean = false

    /**
     * 表示当前页面是模版[0],任务巡店[3]
     */
    private var isTemplate: Int = 0

    /**
     * 任务巡店ID/模版ID
     */
    private var taskId: String? = null

    /**
     * 功能：0 ->查看；1 -> 反馈发布；2 -> 反馈回复; 3 -> 可编辑的图片
     * 这里用于区分查看的人是店长还是代办理人
     */
    private var viewStatus: Int = 1

    private var isHasMsg: Boolean = false

    private var siteTour: Boolean = false

    /**
     * Picture list from the "picList" extra; the adapter receives a copy built element by element,
     * so later edits happen on the adapter's list.
     */
    private var photoList: List<CruiseShopParentListPic> = ArrayList()

    private var mShopName: String? = null

    /**
     * 当前点击的图片位置
     */
    private var picPosition = 0

    //图片是否正在上传
    var isPicTransfer: Boolean = false

    private var evaluationId: String? = null
    /**
     * 是否修改分数
     */
    var isScoreModified: Boolean = false
    private var newScore: String? = null
    private var oldScore: String? = null

    /**
     * 巡店任务中的评分规则表id
     */
    private var extraMark: String? = null

    /**
     * 子单元的position
     */
    private var adapterPosition: Int? = null

    private var rulePosition = -1 //规则检查请求来源
    private var isRuleCheck = false
    private var needUpPicture = 0 //是否要上传图片 0:否 ，1：是
    /**
     * The caller must supply "picList" as a List of CruiseShopParentListPic, because the cast is
     * to a non-null list. Example: one picture entry and a blank old message leave the button
     * disabled; two entries, or any old message, enable it and set its text to upload_failed.
     */
    override fun initViews() {
        setTitle(R.string.pic_upload)
        oldMessage = intent.getStringExtra("tab_message")
        oldMessage?.let {
            binding.cruiseShopPhotoEt.setText(it)
            it.length.let { it -> binding.cruiseShopPhotoEt.setSelection(it) }
        }
        isTemplate = intent.getIntExtra("extra_id", 0)
        isHasMsg = intent.getBooleanExtra("HAS", false)
        isDescRequired = intent.getBooleanExtra("boolean", false)
        viewStatus = intent.getIntExtra("type", 1)
        taskId = intent.getStringExtra("taskId")
        evaluationId = intent.getStringExtra("evaluationId")
        isScoreModified = intent.getBooleanExtra("is_score_modified", false)
        newScore = intent.getStringExtra("new_score")
        oldScore = intent.getStringExtra("old_score")

        extraMark = intent.getStringExtra("extra_mark")
        adapterPosition = intent.getIntExtra("adapter_position", 0)
        KLog.i(TAG, "adapter position :$adapterPosition ")
        rulePosition = intent.getIntExtra("rulePosition", -1)
        isRuleCheck = intent.getBooleanExtra("ruleCheck", false)

        needUpPicture = intent.getIntExtra(EXTRA_NEED_PIC, 0)

        KLog.i(TAG, "evaluationId: " + evaluationId +
                " isScoreModified：" + isScoreModified + " newScore:" + newScore + " needUpPicture:" + needUpPicture)
        photoList = intent.getSerializableExtra("picList") as List<CruiseShopParentListPic>
        if (photoList.size == 1 && StringUtils.isBlank(oldMessage)){
            binding.btnSave.setContentColor(ContextCompat.getColor(this, R.color.main_yellow_light))
            binding.btnSave.isClickable = false
        }else{
            binding.btnSave.text = getString(R.string.upload_failed)
            binding.btnSave.setContentColor(ContextCompat.getColor(mContext, R.color.tab_text_checked))
            binding.btnSave.isClickable = true
        }
        // The second callback runs with the adapter's current list. A size above 1 enables saving,
        // so a list of 2 enables it and a list of 1 disables it.
        adapter = PhotoInspectionAdapter(this, true, 1, fun(itemPosition, _) {
            picPosition = itemPosition
        }, fun(listData) {
            if (listData.size > 1 ) {
                binding.btnSave.setContentColor(ContextCompat.getColor(mContext, R.color.tab_text_checked))
                binding.btnSave.isClickable = true
            }else{
                binding.btnSave.setContentColor(ContextCompat.getColor(mContext, R.color.main_yellow_light))
                binding.btnSave.isClickable = false
            }
        })
        binding.recyView.layoutManager = GridLayoutManager(this,4)

        // Lets users drag grid items to reorder them; the new order is what getFilterPic and
        // onSaveInstanceState later read from adapter.list.
        val callback: ItemTouchHelper.Callback = ItemDragInspectionCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyView)

        binding.recyView.adapter = adapter
        if (!ListUtils.isEmpty(photoList)) {
            // The per-item DataTypeUtils.getObject copy runs on the computation scheduler.
            // subscribe has no observeOn, so the adapter update is posted with runOnUiThread.
            Flowable.just(photoList)
                    .subscribeOn(Schedulers.computation())
                    .map {

                        val result = ArrayList<CruiseShopParentListPic>()
                        for (cruiseShopParentListPic in photoList) {
                            val cloneObj = DataTypeUtils.getObject(CruiseShopParentListPic::class.java, cruiseShopParentListPic)
                            result.add(cloneObj as CruiseShopParentListPic)
                        }
                        result

                    }
                    .subscribe {
                        runOnUiThread {
                            adapter.clearList()
                            adapter.list = it
                            adapter.notifyDataSetChanged()
                        }
                    }
        }
    }

    override fun addEvents() {
        mShopName = intent.getStringExtra("data")

        siteTour = CompanyConfigUtils.getSiteTour(this)

        getPicFrom = resources.getStringArray(R.array.get_media_resource_from)

        RxTextView.afterTextChangeEvents(binding.cruiseShopPhotoEt).subscribe {
            val message2 = it.editable()
            message = message2?.let { EmojiFilter.convertToMsg(it) }
            //发布按钮状态转化 message是字符且长度大于0，或者产品需要必填项为1，且message为空时
            if (message?.length!! > 0) {
                if (needUpPicture == 1 && ListUtils.isEmpty(adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>))){
                    binding.btnSave.setContentColor(ContextCompat.getColor(this, R.color.main_yellow_light))
                    binding.btnSave.isClickable = false
                }else{
                    binding.btnSave.setContentColor(ContextCompat.getColor(this, R.color.tab_text_checked))
                    binding.btnSave.isClickable = true
                }
            } else {
                binding.btnSave.setContentColor(ContextCompat.getColor(this, R.color.main_yellow_light))
                binding.btnSave.isClickable = false
            }

            // Shows the filtered description length in the introspection_edit_text_num format, for
            // example 12 characters gives that count.
            binding.cruiseShopPhotoEtNum.text = String.format(getString(R.string.introspection_edit_text_num), message?.length)
        }


        binding.btnSave.setOnClickListener {
            // Taps less than 600 ms after the previous one are ignored.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener

            // Checks run in order: required pictures missing gives cruise_shop_add_msg_pic; no
            // pictures and a blank description gives introspection_ouload_des; only then does
            // initPicTag run.
            if (PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)){
                if (ListUtils.isEmpty(adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>))){
                    ToastUtil.showToast(this, R.string.cruise_shop_add_msg_pic)
                    return@setOnClickListener
                }
            }
            if (ListUtils.isEmpty(adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>))) {
                if (StringUtils.isBlank(message)) {
                    ToastUtil.showToast(this, R.string.introspection_ouload_des)
                    return@setOnClickListener
                }
            }
            initPicTag()

        }

    }


    /**
     * Reads back the keys written by onSaveInstanceState; viewStatus falls back to -2 here instead
     * of 1. The restored list goes straight into the adapter without the copying step used in
     * initViews.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            oldMessage = savedInstanceState.getString("tab_message")
            oldMessage?.let {
                binding.cruiseShopPhotoEt.setText(it)
                it.length.let { it -> binding.cruiseShopPhotoEt.setSelection(it) }
            }
            isTemplate = savedInstanceState.getInt("extra_id", 0)
            isHasMsg = savedInstanceState.getBoolean("HAS", false)
            isDescRequired = savedInstanceState.getBoolean("boolean", false)
            viewStatus = savedInstanceState.getInt("type", -2)
            taskId = savedInstanceState.getString("taskId")
            evaluationId = savedInstanceState.getString("evaluationId")
            mShopName = savedInstanceState.getString("data")
            isScoreModified = savedInstanceState.getBoolean("is_score_modified", false)
            newScore = savedInstanceState.getString("new_score", null)
            photoList = it.getSerializable("picList") as List<CruiseShopParentListPic>
        }

        if (!ListUtils.isEmpty(photoList)) {
            adapter?.let {
                it.clearList()
                it.list = photoList
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stores adapter.list rather than photoList, so reordering and edits survive recreation; any
     * exception while writing the bundle is only printed.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        try {

            bundle.putString("tab_message", binding.cruiseShopPhotoEt.text.toString())
            bundle.putInt("extra_id", isTemplate)
            bundle.putBoolean("HAS", isHasMsg)
            bundle.putBoolean("boolean", isDescRequired)
            bundle.putInt("type", viewStatus)
            bundle.putString("taskId", taskId)
            bundle.putString("data", mShopName)
            bundle.putString("evaluationId", evaluationId)
            bundle.putBoolean("is_score_modified", isScoreModified)
            bundle.putString("new_score", newScore)
            bundle.putSerializable("picList", adapter.list as Serializable?)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        msg?.let {
            when (it.what) {
                // 4097 is sent only by saveLiveCheckPointsSuccess.
                4097 -> {
                    //保存成功后把描述和图片通知给上一页，然后关闭
                    if(!PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus) &&
                            ListUtils.isEmpty(adapter.list) &&
                            message.isNullOrBlank()){
                        KLog.i(TAG,"summary and photo list is null, send nothing event!!")
                    }else{
                        //是否有必填项
                        EventBus.getDefault().post(CruisePhotoChangeEvent(viewStatus, isDescRequired && (CompanyConfigUtils.isDescRequired(this) || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)),
                                message, adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>), evaluationId, isScoreModified, newScore, oldScore,
                                extraMark, adapterPosition, rulePosition, isRuleCheck, needUpPicture, null))
                    }
                    ActivityCompat.finishAfterTransition(this)
                }
            }
        }
    }

    /**
     * Called from onPause so the keyboard is closed whenever the page leaves the foreground.
     */
    private fun hideMethod() {
        CommonUtils.hideInputMethod(this, binding.cruiseShopPhotoEt)
    }


    override fun onPause() {
        super.onPause()
        hideMethod()
    }


    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun createPresenter(): CruiseShopPhotoPresenter {
        return CruiseShopPhotoPresenter()
    }


    companion object {
        private const val TAG = "CruiseShopPhotoActivity"
        /**
         * Intent key for needUpPicture; 1 means pictures must be uploaded, 0 means they need not
         * be.
         */
        var EXTRA_NEED_PIC = "need_pic_upload"
    }


    //新增或者编辑图片统一接口
    private fun initPicTag() {
        KLog.i(TAG, "initPicTag() isPicTransfer: $isPicTransfer")
        if (isPicTransfer) {
            return
        }

        if (!ListUtils.isEmpty(adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>))) {
            isPicTransfer = true
            adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>)?.run {
                presenter?.uploadOss(this@InspectionPhotoActivity, this)
            }
        } else {
            isPicTransfer = false
            presenter?.saveLiveCheckPoints(this, message, taskId, evaluationId,
                    null, null, viewStatus, isFromIntrospection = true)
        }


    }

    /**
     * Shows the presenter's error in a snackbar on the toolbar; the page stays open so the user
     * can retry.
     */
    override fun saveLiveCheckPointsError(errorMsg: String) {
        SnackbarUtils.showCommit(mToolbar, errorMsg)
    }

    /**
     * Hands completion to mHandler so that handlerLocalMessage posts the event and closes the
     * page.
     */
    override fun saveLiveCheckPointsSuccess(msg: String, result: LiveCheckResult) {
        mHandler.sendEmptyMessage(4097)
    }

    override fun getLinkScoreSuccess(result: LinkScoreInfo) {}

    override fun getLinkScoreFailure() {}

    override fun getProblemForwardType(forwardType: Int) {}

    /**
     * oss上传结果回调
     */
    override fun uploadOssResult(ossManagerEvent: OssManagerEvent) {
        // Cleared first, whatever the outcome, so that a failed upload still allows another
        // attempt.
        isPicTransfer = false
        ossManagerEvent.let {
            // Copies the uploaded file models into a fresh list, treating a null picList as empty.
            // The presenter then pairs them with the adapter's filtered pictures through
            // setOssUploadData before any save.
            val list = ArrayList<OssFileModel>()
            list.clear()
            list.addAll(it.picList.orEmpty())
            adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>)?.run {
                presenter?.setOssUploadData(list, this)
            }
            // Type 3 saves the description with the filtered pictures, type 4 shows
            // handover_submit_fail, and any other type only updates the upload data.
            when (it.type) {
                3 -> {//图片上传成功
                    KLog.i(TAG, "uploadOssResult~success:savePicFlowable(evaluationId:" + evaluationId)
                    presenter?.saveLiveCheckPoints(this@InspectionPhotoActivity, message,
                            taskId,
                            evaluationId, this.adapter.getFilterPic(adapter.list as MutableList<CruiseShopParentListPic>), null, viewStatus, isFromIntrospection = true)
                }
                4 -> {
                    CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                }
            }
        }

    }
}
