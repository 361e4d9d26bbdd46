/*
 * Shows the result of one display-check subtask. It reads task identifiers from the launching
 * intent, asks SubTaskDetailPresenter for the detail, and renders the reply in getChildTaskDetail.
 * That method sets a status label, fills a layer list, a compare list and a flow-record list,
 * configures a bottom dialog, and loads a result photo that may first be redrawn with tags.
 * initViews must run before the click handlers set up in addEvents are used, since those handlers
 * read the dialog and identifiers it sets. An appeal posted through the presenter ends in
 * postSuccess, which broadcasts a DisplayRefreshEvent and closes the screen.
 */
package com.teldatro.lib_display_comparison.activity

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.adapter.DisplayFlowAdapter
import com.teldatro.lib_display_comparison.adapter.ItemLayerAdapter
import com.teldatro.lib_display_comparison.adapter.RecheckListAdapter
import com.teldatro.lib_display_comparison.databinding.ActivityDispalyResultBinding
import com.teldatro.lib_display_comparison.iview.ISubTaskDetailView
import com.teldatro.lib_display_comparison.presenter.SubTaskDetailPresenter
import com.teldatro.lib_display_comparison.utils.DisplayImageUtil
import com.teldatro.lib_display_comparison.widget.BottomDisplayStandardDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageFileDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.BottomDisplay
import com.teldatro.model.displaytask.DisplayBean
import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.model.displaytask.FlowRecord
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfoList
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GridItemDecoration
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for SubTaskDetailPresenter, which calls back into getChildTaskDetail and
 * postSuccess.
 */
class DisplayResultActivity: BaseMvpBindingActivity<ISubTaskDetailView, SubTaskDetailPresenter, ActivityDispalyResultBinding>(), ISubTaskDetailView {

    /**
     * Both identifiers start at -1 and are replaced from the intent in initViews. problemShelfId
     * is also forwarded to the camera screen and to the appeal request.
     */
    private var problemId = -1
    private var problemShelfId = -1
    /**
     * Holds the first entry of the loaded list, so the retake handler can pass its
     * qualifiedTarget. It is null until the detail arrives.
     */
    private var displayChildBean: DisplayChildTaskDetailBean? = null
    private lateinit var bottomDialog: BottomDisplayStandardDialog
    private var mTitleString: String = ""
    lateinit var layerAdapter: ItemLayerAdapter
    lateinit var adapter: RecheckListAdapter
    lateinit var flowAdapter: DisplayFlowAdapter
    /**
     * Tracks whether the llObscuration overlay is shown; it is flipped after each tap on the eye
     * icon.
     */
    var isObscurationOpen = false
    /**
     * Layer list shown by layerAdapter. It is replaced from the bean's productInfoList through
     * ListUtils.deepCopy, and recognized location results are then merged into it.
     */
    var newProductInfoList: List<ProductInfoList>? = ArrayList()
    /**
     * Flow records built from every entry of the loaded list, in reversed order.
     */
    var flowRecords: MutableList<FlowRecord>? = ArrayList()
    var batchNum : String? = ""
    override fun getFailed(msg: String?) {}

    override fun dealClickAction(v: View?) {}

    override fun getIntentData(bundle: Bundle?) {}

    override fun addEvents() {
        // The dialog is created in initViews, so this tap works only after that has run.
        binding.btvLook.setOnClickListener {
            bottomDialog.showDialog()
        }
        binding.tvTakePhotoRestart.setOnClickListener {
            // Storage and camera permissions are requested together, and the subscriber gets one
            // granted flag that is true only when all three are granted.
            val observable =
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
            )
            observable.subscribe { granted ->
                if (granted) {
                    val bundle = Bundle()
                    bundle.putInt("DISPLAY_TASK_ID", problemShelfId)
                    // If the detail has not arrived yet, STANDARD_RATE is left out of the bundle
                    // while the other keys are still sent.
                    displayChildBean?.let {
                        bundle.putInt("STANDARD_RATE", it.qualifiedTarget)
                    }
                    bundle.putString("DISPLAY_TASK_TITLE", mTitleString)
                    // Passes the restart flag as true together with the batch number read from the
                    // intent in initViews.
                    bundle.putBoolean("DISPALY_RESTART_TAKE", true)
                    bundle.putString("DISPALY_BEATCH",batchNum)
                    IntentUtils.readyGo(this, TaskCameraActivity::class.java, bundle)
                } else {
                    ToastUtil.showToast(mContext, R.string.no_permission_r_w)
                }
            }
        }
        binding.tvIdentifyMistake.setOnClickListener {
            // Taps within 1000 ms of the previous one are ignored, so the appeal is not posted
            // twice.
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            // On success the presenter calls postSuccess, which broadcasts the refresh event and
            // closes this screen.
            presenter.postAppealMark(this, problemShelfId, 2, "")
        }
        binding.tvSubmitInspection.setOnClickListener {
            finish()
        }

        // This handler and the next are mirror images. One shows the display standard and hides
        // the photo and explanation; the other restores them. Each hides its own button and shows
        // the other's, so only one of the two buttons is visible at a time.
        binding.btvShelfSwitch.setOnClickListener {
            binding.rlResultPhoto.visibility = View.GONE
            binding.hsvDisplayStandard.visibility = View.VISIBLE
            binding.btvShelfSwitch.visibility = View.GONE
            binding.btvActualShot.visibility = View.VISIBLE
            binding.llExplain.visibility = View.GONE

        }
        binding.btvActualShot.setOnClickListener {
            binding.rlResultPhoto.visibility = View.VISIBLE
            binding.hsvDisplayStandard.visibility = View.GONE
            binding.btvShelfSwitch.visibility = View.VISIBLE
            binding.btvActualShot.visibility = View.GONE
            binding.llExplain.visibility = View.VISIBLE
        }

        binding.ivObscurationSwitch.setOnClickListener {
            // The icon and overlay are set from the old value before the flag is flipped, so the
            // first tap opens the overlay.
            if (isObscurationOpen) {
                binding.llObscuration.visibility = View.GONE
                binding.ivObscurationSwitch.setImageResource(R.drawable.ico_display_eyes_close)
            } else {
                binding.llObscuration.visibility = View.VISIBLE
                binding.ivObscurationSwitch.setImageResource(R.drawable.ico_display_eyes_open)
            }
            isObscurationOpen = !isObscurationOpen
        }

    }

    override fun initViews() {

        // The launching intent must carry extras. CHECKER_ID falls back to 0 when absent, and
        // DISPLAY_TASK_ID falls back to -1.
        problemId = intent.extras!!.getInt("CHECKER_ID")
        problemShelfId = intent.extras!!.getInt("DISPLAY_TASK_ID", -1)
        mTitleString = intent.extras!!.getString("DISPLAY_TASK_TITLE") ?: ""
        batchNum = intent.extras!!.getString("DISPALY_BEATCH")
        bottomDialog = BottomDisplayStandardDialog(this)

        adapter = RecheckListAdapter(this)
        binding.recycleStandard.addItemDecoration(
                GridItemDecoration(
                    this,
                    1
                )
            )
        // Vertical scrolling of this list is disabled, so it does not scroll on its own.
        binding.recycleStandard.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recycleStandard.adapter = adapter

        layerAdapter = ItemLayerAdapter(this)
        binding.displayStandardRecycle.layoutManager = LinearLayoutManager(this)
        binding.displayStandardRecycle.adapter = layerAdapter

        flowAdapter = DisplayFlowAdapter(this)
        binding.flowRecycleview.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.flowRecycleview.adapter = flowAdapter

        // The request is issued last, so all three adapters exist before getChildTaskDetail fills
        // them.
        presenter.getSubTaskDetailData(this, problemId, problemShelfId)
    }

    override fun createPresenter(): SubTaskDetailPresenter {
        return SubTaskDetailPresenter()
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun getChildTaskDetail(displayBean: DisplayBean) {
        // Status picks the label text, the label colours, and whether the bottom action bar
        // cslBottom is visible. Only statuses 2, 3 and 5 show the bar. A value outside 1 to 7
        // leaves the label and bar as they were.
        when (displayBean.status) {
            1 -> {
                binding.btvUnqualified.text = getString(R.string.already_commit)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF9900))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                binding.cslBottom.visibility = View.GONE
            }

            2 -> {
                binding.btvUnqualified.text = getString(R.string.unqualified)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF1111))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
                binding.cslBottom.visibility = View.VISIBLE

            }

            3 -> {
                binding.btvUnqualified.text = getString(R.string.qualified)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0F1CBB61))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
                binding.cslBottom.visibility = View.VISIBLE

            }

            4 -> {
                binding.btvUnqualified.text = getString(R.string.to_be_examine)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF9900))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                binding.cslBottom.visibility = View.GONE

            }

            5 ->{
                binding.btvUnqualified.text = getString(R.string.string_check_refuse)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF9900))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                binding.cslBottom.visibility = View.VISIBLE

            }

            6 -> {
                binding.btvUnqualified.text = getString(R.string.task_check_success)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF9900))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
                binding.cslBottom.visibility = View.GONE

            }

            7 -> {
                binding.btvUnqualified.text = getString(R.string.task_list_expired)
                binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FB2B2B2))
                binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
                binding.cslBottom.visibility = View.GONE

            }
        }

        // Expects a non-empty list. The first entry drives the title, dialog, layers, photo and
        // compare list.
        displayChildBean = displayBean.list[0]
        if (displayChildBean != null) {
            title = displayChildBean!!.shelfName

            // When isCheckGoodsLocation is 0, the shelf switch button is hidden and the describe
            // text appears only when isGoodsNumRule is 1. Otherwise the describe text is hidden
            // and the explanation is shown.
            if (displayChildBean?.isCheckGoodsLocation == 0){
                if (displayChildBean?.isGoodsNumRule == 1){
                    binding.tvStandardDescribe.visibility = View.VISIBLE
                }else{
                    binding.tvStandardDescribe.visibility = View.GONE
                }

                binding.btvShelfSwitch.visibility = View.GONE
            }else{
                binding.tvStandardDescribe.visibility = View.GONE
                binding.llExplain.visibility = View.VISIBLE
            }
            // The dialog receives the bean's own productInfoList, while the merge below writes
            // into newProductInfoList.
            bottomDialog.refreshData(
                BottomDisplay(
                    displayChildBean!!.isCheckGoodsLocation,
                    displayChildBean!!.shelfName,
                    displayChildBean!!.standardPicUrl,
                    displayChildBean!!.productInfoList,
                    displayChildBean!!.isGoodsNumRule,
                    displayChildBean!!.productInfo
                )
            )
            if (displayChildBean?.productInfoList != null){
               newProductInfoList = ListUtils.deepCopy(displayChildBean?.productInfoList)
            }
            // Merge recognized location results into the copied layers; positions past a layer's end are appended
            if (displayChildBean!!.locationInfo != null && displayChildBean!!.locationInfo!!.isNotEmpty()){
                displayChildBean!!.locationInfo!!.forEach { item ->
                    if(item.obj_layer <= newProductInfoList!!.size){
                        if (item.obj_location <= displayChildBean?.productInfoList?.get(item.obj_layer - 1)?.goods?.size!!){
                            newProductInfoList?.get(item.obj_layer - 1)?.goods?.get(item.obj_location - 1)?.obj_result = item.obj_result
                        }else{
                            newProductInfoList?.get(item.obj_layer - 1)?.goods?.add(Good("",item.coverImg,"",item.obj_layer,item.obj_location,"","","","",1,item.obj_result))
                        }
                    }

                }
            }
            layerAdapter.refreshList(newProductInfoList)

            // Each entry of the loaded list becomes one FlowRecord, and the list is then reversed,
            // so the last entry is shown first.
            displayBean.list.forEach { data ->
                flowRecords?.add(
                    FlowRecord(
                        data.reviewOperation,
                        data.appealOperation, data.qualified, data.handlerName,
                        data.recheckUserName, data.reviewTime, data.createTime
                    )
                )
            }
            Collections.reverse(flowRecords)
            flowAdapter.refreshList(flowRecords)

            if (displayChildBean != null){
                flowRecords?.add(
                    FlowRecord(
                        displayChildBean!!.reviewOperation,
                        displayChildBean!!.appealOperation, displayChildBean!!.qualified,displayChildBean!!.handlerName,
                        displayChildBean!!.recheckUserName, displayChildBean!!.reviewTime, displayChildBean!!.createTime
                    )
                )
            }
            // With an empty comparedUrl no photo is loaded. When compare or location results
            // exist, the image is downloaded, tagged and saved before display; otherwise the URL
            // is loaded as is.
            if (!TextUtils.isEmpty(displayChildBean?.comparedUrl)) {
                if(isHasComparedResult(displayChildBean)){
                    ImageLoader.downloadToFile(this,displayChildBean?.comparedUrl,object :ImageFileDownloadCallback{
                        override fun onSuccess(file: File?) {
                            file?.let {
                                val bitmap = BitmapFactory.decodeFile(it.absolutePath)
                                bitmap?.let {
                                    // When isCheckGoodsLocation is 0, tags are drawn from
                                    // compareInfo using the goods-count rule flag. Any other value
                                    // draws shelf tags from locationInfo. isHasComparedResult has
                                    // already confirmed that the chosen list is not empty.
                                    val compareBitmap = if (displayChildBean?.isCheckGoodsLocation == 0){
                                        DisplayImageUtil.createTagView(this@DisplayResultActivity,bitmap,displayChildBean!!.compareInfo!!,displayChildBean?.isGoodsNumRule == 1)
                                    }else{
                                        DisplayImageUtil.createShelfTagView(this@DisplayResultActivity,bitmap,displayChildBean!!.locationInfo!!)
                                    }
                                    // The tagged bitmap is written to a file, and that file is
                                    // what gets loaded into the photo view.
                                    val fileUrl = BitmapUtils.saveBitmap(compareBitmap)
                                    // runOnUiThread makes the image load and the later view
                                    // changes run on the main thread, whatever thread the download
                                    // callback used.
                                    runOnUiThread {
                                        binding.sdvResultPhoto.loadImage(fileUrl) { val options = this
                                            options.round(
                                                DeviceUtils.dp2px(
                                                    this@DisplayResultActivity,
                                                    12
                                                ), ImageOptions.CornerType.ALL
                                            )
                                            options.drawableCallback(object :ImageDrawableCallback{
                                                override fun onSuccess(drawable: Drawable?) {
                                                    if (drawable == null){
                                                        return
                                                    }
                                                    // post waits until the view has been laid out, so
                                                    // width is its measured size. A width of 0 skips the
                                                    // resizing.
                                                    binding.sdvResultPhoto.post {
                                                        var layoutParams = binding.sdvResultPhoto.layoutParams
                                                        val measureWith = binding.sdvResultPhoto.width
                                                        if (measureWith > 0) {
                                                            // Height keeps the drawable's aspect ratio at the
                                                            // view's width. For example, a 900 px wide view
                                                            // showing a 1200 by 1600 drawable gives factor 0.75
                                                            // and height 1200. The same params go to
                                                            // llObscuration, so the overlay matches the photo's
                                                            // size.
                                                            val factor = measureWith / drawable.intrinsicWidth.toFloat()
                                                            layoutParams.height = (factor * drawable.intrinsicHeight).roundToInt()
                                                            binding.sdvResultPhoto.layoutParams = layoutParams
                                                            binding.llObscuration.layoutParams = layoutParams
                                                        }
                                                    }
                                                }

                                            })
                                        }
                                    }
                                }
                            }

                        }

                    })
                }else{
                    // Applies the same 12 dp rounded corners and height fitting as the tagged
                    // path, here to the remote image itself.
                    binding.sdvResultPhoto.loadImage(displayChildBean?.comparedUrl) { val options = this
                        options.round(
                            DeviceUtils.dp2px(
                                this@DisplayResultActivity,
                                12
                            ), ImageOptions.CornerType.ALL
                        )
                        options.drawableCallback(object :ImageDrawableCallback{
                            override fun onSuccess(drawable: Drawable?) {
                                if (drawable == null){
                                    return
                                }
                                binding.sdvResultPhoto.post {
                                    var layoutParams = binding.sdvResultPhoto.layoutParams
                                    val measureWith = binding.sdvResultPhoto.width
                                    if (measureWith > 0) {
                                        val factor = measureWith / drawable.intrinsicWidth.toFloat()
                                        layoutParams.height = Math.round(factor * drawable.intrinsicHeight)
                                        binding.sdvResultPhoto.layoutParams = layoutParams
                                        binding.llObscuration.layoutParams = layoutParams
                                    }
                                }
                            }

                        })
                    }
                }
            }
            // The rule flag is set before the refresh, so rows bound from compareInfo see the
            // current value.
            adapter.changeGoodsNumRuleState(displayChildBean?.isGoodsNumRule == 1)
            adapter.refreshList(displayChildBean?.compareInfo)

        }


    }

    override fun postSuccess() {
        // Broadcasts a DisplayRefreshEvent on the default bus, then closes this screen.
        EventBus.getDefault().post(DisplayRefreshEvent())
        this.finish()
    }

    override fun postFailed() {
    }

    /**
     * Chooses which result list counts based on isCheckGoodsLocation: compareInfo when it is 0,
     * locationInfo otherwise. A null bean or an empty chosen list gives false, which selects the
     * plain URL load in getChildTaskDetail.
     */
    fun isHasComparedResult(bean: DisplayChildTaskDetailBean?): Boolean {
        if (bean != null) {
            if (bean.isCheckGoodsLocation == 0){
                if (!ListUtils.isEmpty(bean.compareInfo)){
                    return true
                }
            }else{
                if (!ListUtils.isEmpty(bean.locationInfo)){
                    return true
                }
            }
        }
        return false
    }
}
