/*
 * Shows the audit detail of one shelf check and lets the reviewer pass or reject it. initViews
 * reads the task id and title from the intent extras, builds the three lists and the standard
 * dialog, then asks the presenter for the detail. The presenter answers through getAuditDetail,
 * which fills the status badge, dialog, layer list, flow history and result photo from the
 * returned bean. The reject and pass buttons send a code through presenter.postPass, and
 * postSuccess broadcasts a refresh event and closes the screen. displayChildBean and
 * newProductInfoList hold the loaded state that these steps share.
 */
package com.teldatro.lib_display_comparison.activity

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.displaycomparison.DisplayRefreshEvent
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.adapter.DisplayFlowAdapter
import com.teldatro.lib_display_comparison.adapter.ItemLayerAdapter
import com.teldatro.lib_display_comparison.adapter.RecheckListAdapter
import com.teldatro.lib_display_comparison.databinding.ActivityRecheckResultBinding
import com.teldatro.lib_display_comparison.iview.IRecheckResultView
import com.teldatro.lib_display_comparison.presenter.RecheckResultPresenter
import com.teldatro.lib_display_comparison.utils.DisplayImageUtil
import com.teldatro.lib_display_comparison.widget.BottomDisplayStandardDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageFileDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.BottomDisplay
import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.model.displaytask.FlowRecord
import com.teldatro.model.displaytask.Good
import com.teldatro.model.displaytask.ProductInfoList
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GridItemDecoration
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlin.math.roundToInt

class RecheckResultActivity : BaseMvpBindingActivity<IRecheckResultView, RecheckResultPresenter, ActivityRecheckResultBinding>(),
    IRecheckResultView {
    /**
     * Stays -1 until initViews reads DISPLAY_TASK_ID; the same id is used both to load the detail
     * and to post the decision.
     */
    private var problemShelfId = -1
    private var mTitleString: String = ""

    private var displayChildBean: DisplayChildTaskDetailBean? = null
    lateinit var adapter: RecheckListAdapter
    lateinit var layerAdapter: ItemLayerAdapter
    lateinit var flowAdapter: DisplayFlowAdapter
    private lateinit var bottomDialog: BottomDisplayStandardDialog
    /**
     * Replaced by a copy of the bean's productInfoList, so recognized results can be written into
     * its goods while the dialog keeps the original list; if the bean has no list it stays empty.
     */
    var newProductInfoList: MutableList<ProductInfoList>? = ArrayList()
    var flowRecords: MutableList<FlowRecord>? = ArrayList()
    /**
     * Whether the llObscuration overlay is showing; it starts hidden.
     */
    var isObscurationOpen = false

    override fun addEvents() {
        binding.btvLook.setOnClickListener {
            bottomDialog.showDialog()
        }

        binding.tvReject.setOnClickListener {
            // Reject sends code 1 and pass (below) sends code 2, both with an empty string for the
            // current shelf id.
            presenter.postPass(this, problemShelfId, 1, "")
        }

        binding.tvPass.setOnClickListener {
            presenter.postPass(this, problemShelfId, 2, "")
        }

        // This button and btvActualShot swap each other: one shows the standard layers and hides
        // the photo and explanation, the other restores them.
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

        // Flips the overlay and sets the icon for the new state: open eyes while the overlay is
        // visible.
        binding.ivObscurationSwitch.setOnClickListener {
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
        // The activity must be started with extras; a missing id falls back to -1.
        problemShelfId = intent?.extras!!.getInt("DISPLAY_TASK_ID", -1)
        mTitleString = intent?.extras!!.getString("DISPLAY_TASK_TITLE") ?: ""

        bottomDialog = BottomDisplayStandardDialog(this)
        adapter = RecheckListAdapter(this)
        binding.recycleStandard.addItemDecoration(GridItemDecoration(this, 1))
        // Vertical scrolling is turned off here and for the flow list, so these lists do not
        // scroll on their own.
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

        // Requested last because getAuditDetail uses the lateinit adapters and dialog created
        // above.
        presenter.getAuditDetail(this, problemShelfId)
    }

    override fun createPresenter(): RecheckResultPresenter {
        return RecheckResultPresenter()
    }

    /**
     * Fills the whole screen from the loaded detail; the bean is kept in displayChildBean for the
     * image callbacks.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun getAuditDetail(data: DisplayChildTaskDetailBean) {
        this.displayChildBean = data
        if (data == null) {
            return
        }
        // Only "0" gives the red unqualified badge; any other value shows the green qualified one.
        if (data.qualified.equals("0")) {
            binding.btvUnqualified.text = getString(R.string.unqualified)
            binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0FFF1111))
            binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
        } else {
            binding.btvUnqualified.text = getString(R.string.qualified)
            binding.btvUnqualified.setContentColor(ContextCompat.getColor(this, R.color.color_0F1CBB61))
            binding.btvUnqualified.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
        }

        // The bottom bar is shown only while reviewOperation is 0.
        if (displayChildBean!!.reviewOperation != 0) {
            binding.cslBottom.visibility = View.GONE
        } else {
            binding.cslBottom.visibility = View.VISIBLE
        }

        setTitle(displayChildBean!!.shelfName)

        // With isCheckGoodsLocation 0 the count description shows only when isGoodsNumRule is 1
        // and the shelf switch is hidden; any other value shows the explanation instead.
        if (displayChildBean?.isCheckGoodsLocation == 0 ) {
            if (displayChildBean?.isGoodsNumRule == 1) {
                binding.tvStandardDescribe.visibility = View.VISIBLE
            }else{
                binding.tvStandardDescribe.visibility = View.GONE
            }

            binding.btvShelfSwitch.visibility = View.GONE
        }else{
            binding.tvStandardDescribe.visibility = View.GONE
            binding.llExplain.visibility = View.VISIBLE
        }

        // The dialog gets the bean's own productInfoList, not the copy that receives results
        // below.
        val bean = BottomDisplay(
            displayChildBean!!.isCheckGoodsLocation,
            displayChildBean!!.shelfName,
            displayChildBean!!.standardPicUrl,
            displayChildBean!!.productInfoList,
            displayChildBean!!.isGoodsNumRule,
            displayChildBean!!.productInfo
        )

        bottomDialog.refreshData(bean)

        if (displayChildBean?.productInfoList != null) {
            newProductInfoList = ListUtils.deepCopy(displayChildBean?.productInfoList)
        }
        // Write recognized results into the copied layers; positions beyond a layer's goods are appended
        if (displayChildBean!!.locationInfo != null) {
            for (item in displayChildBean!!.locationInfo!!) {
                // Layer and location are 1-based: with 3 layers where layer 2 holds 4 goods,
                // location 3 sets goods[2].obj_result, while location 5 or 6 appends a new Good at
                // the end; items with a layer above the layer count are skipped.
                if (item.obj_layer <= newProductInfoList?.size!!) {
                    if (item.obj_location <= newProductInfoList?.get(item.obj_layer - 1)?.goods?.size!!) {
                        newProductInfoList?.get(item.obj_layer - 1)?.goods?.get(item.obj_location - 1)?.obj_result = item.obj_result
                    } else {
                        newProductInfoList?.get(item.obj_layer - 1)?.goods?.add(
                            Good(
                                "", item.coverImg, "", item.obj_layer, item.obj_location, "", "", "", "", 1,
                                item.obj_result
                            )
                        )
                    }
                }
            }
        }
        layerAdapter.refreshList(newProductInfoList)
        flowRecords = displayChildBean?.flowRecords

        if (!ListUtils.isEmpty(flowRecords)) {
            // Reverses the bean's own list in place before it is shown.
            Collections.reverse(flowRecords)
            flowAdapter.refreshList(flowRecords)
        }

        // Nothing of the photo or compare list is filled when comparedUrl is empty.
        if (!TextUtils.isEmpty(displayChildBean?.comparedUrl)) {
            // When results exist the image is downloaded and tags are drawn onto it; otherwise the
            // URL is shown as it is.
            if (isHasComparedResult(displayChildBean)) {
                ImageLoader.downloadToFile(this, displayChildBean?.comparedUrl, object : ImageFileDownloadCallback {
                    // Decoding, tagging and saving run on the thread that delivers this callback;
                    // only the view update is moved to the UI thread.
                    override fun onSuccess(file: File?) {
                        if (file == null) {
                            return
                        }

                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            ?: return

                        // isHasComparedResult has already made sure the list used here is
                        // non-empty: compareInfo for isCheckGoodsLocation 0, locationInfo
                        // otherwise.
                        val bitmap1 = if (displayChildBean?.isCheckGoodsLocation == 0) {
                            DisplayImageUtil.createTagView(this@RecheckResultActivity, bitmap, displayChildBean!!.compareInfo!!, displayChildBean!!.isGoodsNumRule == 1)
                        } else {
                            DisplayImageUtil.createShelfTagView(this@RecheckResultActivity, bitmap, displayChildBean!!.locationInfo!!)
                        }

                        val path = BitmapUtils.saveBitmap(bitmap1)
                        runOnUiThread {
                            binding.sdvResultPhoto.loadImage(path) {
                                round(DeviceUtils.dp2px(this@RecheckResultActivity, 12), ImageOptions.CornerType.ALL)
                                drawableCallback(object : ImageDrawableCallback {
                                    override fun onSuccess(drawable: Drawable?) {
                                        if (drawable == null) return
                                        // Posted so the view has been measured; the height is
                                        // fitted to the width, e.g. width 1000 and a 2000×1500
                                        // drawable give scale 0.5 and height 750, and the overlay
                                        // gets the same params so it covers the photo exactly.
                                        binding.sdvResultPhoto.post {
                                            val layoutParams: ViewGroup.LayoutParams = binding.sdvResultPhoto.layoutParams
                                            val maxWidth = binding.sdvResultPhoto.width
                                            // The width is still 0 before layout, so the resize is
                                            // skipped.
                                            if (maxWidth <= 0) return@post
                                            val scale: Float = maxWidth.toFloat() / drawable.intrinsicWidth
                                            val maxHeight = (drawable.intrinsicHeight * scale).roundToInt()
                                            layoutParams.height = maxHeight
                                            binding.sdvResultPhoto.layoutParams = layoutParams
                                            binding.llObscuration.layoutParams = layoutParams
                                        }
                                    }
                                })
                            }
                        }
                    }

                })
            } else {
                // Same 12dp rounding and height fitting as the tagged path, applied to the
                // unmodified image.
                binding.sdvResultPhoto.loadImage(displayChildBean?.comparedUrl) {
                    round(DeviceUtils.dp2px(this@RecheckResultActivity, 12), ImageOptions.CornerType.ALL)
                    drawableCallback(object : ImageDrawableCallback {
                        override fun onSuccess(drawable: Drawable?) {
                            if (drawable == null) return
                            binding.sdvResultPhoto.post {
                                val layoutParams: ViewGroup.LayoutParams = binding.sdvResultPhoto.layoutParams
                                val maxWidth = binding.sdvResultPhoto.width
                                if (maxWidth <= 0) return@post
                                val scale: Float = maxWidth.toFloat() / drawable.intrinsicWidth
                                val maxHeight = (drawable.intrinsicHeight * scale).roundToInt()
                                layoutParams.height = maxHeight
                                binding.sdvResultPhoto.layoutParams = layoutParams
                                binding.llObscuration.layoutParams = layoutParams
                            }
                        }
                    })
                }
            }

            // The count-rule flag is set before the list refresh so the rows bind with it.
            adapter?.changeGoodsNumRuleState(displayChildBean?.isGoodsNumRule == 1)
            adapter?.refreshList(displayChildBean?.compareInfo)
        }
    }

    /**
     * Shows the failure message as a toast and leaves the screen open.
     */
    override fun getFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Broadcasts DisplayRefreshEvent before closing so other screens can reload.
     */
    override fun postSuccess() {
        EventBus.getDefault().post(DisplayRefreshEvent())
        finish()
    }

    /**
     * Checks compareInfo when isCheckGoodsLocation is 0 and locationInfo for any other value; a
     * null bean or an empty or null list gives false.
     */
    fun isHasComparedResult(bean: DisplayChildTaskDetailBean?): Boolean {
        if (bean == null) {
            return false
        } else if (bean.isCheckGoodsLocation == 0 ) {
            if (!ListUtils.isEmpty(bean.compareInfo)) {
                return true
            }
        } else {
            if (!ListUtils.isEmpty(bean.locationInfo)) {
                return true
            }
        }
        return false
    }

    /**
     * Left empty; the extras are read in initViews instead.
     */
    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }
}
