/*
 * Drives a bottom-sheet editor for one inspection item of a store check. refreshData stores the
 * task, the store and the item, showContentView draws the item into the binding, and showDialog
 * opens the sheet. The click handlers wired in addEvent either open a helper dialog (score,
 * reward, count, money, deduction, rule help, standard picture, photo/remark sheet) or save at
 * once. Each save made in this class posts a one-item CruiseLiveCheckItemInput to
 * CruiseShopApi.saveLiveCheckAll, copies the first returned inspList entry into cruiseShop and
 * calls showContentView again, so cruiseShop is the state every path reads and writes. Picked
 * photos and videos are watermarked one by one, uploaded through OssManager and then saved, after
 * which local photo records are written and callback runs.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.CruiseSoreCountView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.dialog.SimpleAlertDialog
import android.view.View
import android.view.View.GONE
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckable
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.utils.CommonUtils
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import android.Manifest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseConstants
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GalleryUtils
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.content.Context
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import java.io.File
import kotlinx.coroutines.delay
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.result.LiveCheckResult
import com.teldatro.roomdb.AppDatabase
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.Reform
import com.teldatro.utils.SnackbarUtils
import org.json.JSONObject

/**
 * Holds the sheet, the helper dialogs it builds on demand and the item being edited. The
 * constructor takes the host activity, an optional _cruiseTYpe and callback. _cruiseTYpe 1 selects
 * the remote-album source in showSayDialog, and the value is also passed to
 * CruiseModelUtils.updateWidget. callback runs on an IO coroutine once picture records are written
 * to the local database. Construction inflates the layout and wires the listeners, but nothing
 * appears until refreshData is called.
 */
class NewBottomCheckItemDialog(val mActivity: AppCompatActivity,private val _cruiseTYpe:Int? = 0,private val callback:()->Unit){
    val TAG = javaClass.simpleName

    //问题描述内容
    var message: String = ""
    //分数
    var score: String = ""
    //时间
    var times: String = ""
    //金钱
    var money: String = ""
    /**
     * Set by refreshData. taskId goes into each save request built here. mShopId and mShopName are
     * passed to the photo sheet extras, the watermarks and the standard-picture dialog.
     */
    var taskId: String? = null
    var mShopId: Int = 0
    var mShopName: String? = null


    /**
     * The helper dialogs below are created on first use and never set back to null, so every later
     * open reuses the same instance with refilled content.
     */
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null
    var mRuleDialog: RelateItemBottomDialog? = null
    /**
     * Created once in takeVideo from the activity and reused for later recordings.
     */
    var videoManager: VideoManager? = null
    /**
     * Inflated by initDialog in the first init block. addEvent attaches listeners to its views,
     * which is why initDialog runs before addEvent.
     */
    private lateinit var binding: DialogBottomCheckItemNewBinding
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Each MaterialDialog is paired with the edit view declared below it. Both are rebuilt
     * together when either is null, and the view is refilled with the current item on every open.
     */
    private var mScoreDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var mScoreCoundDialog: MaterialDialog? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null

    private var mChangeSoreView: CruiseChangeSoreView? = null
    private var mChangeSoreExtraView: CruiseChangeSoreView? = null
    private var mChangeSoreCountView: CruiseSoreCountView? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null
    private var mChangeRedudenceView: CruiseChangeSoreView? = null

    var bottomShareDialog: BottomShareDialog? = null

    /**
     * First assigned in showContentView and replaced on each render. Handlers copy its list as the
     * current photos, so the item must have been rendered before they run.
     */
    lateinit var photoGridAdapter: PhotoGridWithIdAdapter
    private var rulesAdapter: CruiseShopRulesChangeAdapter? = null
    /**
     * Recreated in takeVideo only when it is absent or already disposed.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null

    /**
     * Compared with 2 when a save is built: 2 sends the text as inspectorRemark, any other value
     * sends it as description. It is also forwarded to CruiseModelUtils for state changes.
     */
    var checkType = 0
    /**
     * Copied from the item in refreshData and sent to the photo sheet as extra_id, with 0 used
     * when it is null.
     */
    var isTemplate: Int? = 0
    /**
     * Set each time the money dialog opens and read by its commit button to choose between single
     * amount plus count and a plain amount.
     */
    var isMoneyTime = false
    /**
     * One loading dialog shared by uploads and saves. startDialog opens it, closeDialog hides it,
     * and mergeImage overwrites its message with ffmpeg progress.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var simpleDialog: SimpleAlertDialog? = null
    /**
     * Upper bound on attachments per item. The recording and gallery limits are picNum minus the
     * pictures already on the item, so an item with 12 pictures may add 30 - 12 = 18 more.
     */
    private val picNum = 30

    /**
     * Holds the gallery picks from takePhoto. addPicList and mergeImage walk it by index, so it
     * must stay unchanged until the chain reaches its last index and uploads.
     */
    var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()
    /**
     * Scratch list reused by getTempStateList. It is cleared on each call, and this same instance
     * is inserted into the database.
     */
    private var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList()

    /**
     * The item being edited and the state all handlers read. Save results are written into it in
     * place. While it is null, showContentView and most handlers do nothing.
     */
    var cruiseShop: CruiseShopDBviewListObj? = null

    /**
     * initDialog must run before addEvent, because the listeners are attached to views of the
     * binding that initDialog inflates.
     */
    init {
        initDialog()
        addEvent()
    }

    /**
     * Inflates the layout with no parent view and places it in a BottomSheetDialog that ignores
     * outside touches and back presses. The sheet therefore closes only through dismissDialog,
     * which the confirm and cancel buttons and the finish of saveLiveCheckV1Pics call.
     */
    fun initDialog() {
        binding = DialogBottomCheckItemNewBinding.inflate(
            LayoutInflater.from(
                mActivity
            )
        )
        bottomSheetDialog =
            BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bottomSheetDialog!!.setContentView(binding.root)
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        bottomSheetDialog!!.setCancelable(false)
    }

    /**
     * Redraws the whole item from cruiseShop and is called again after every save, so the view
     * follows the returned data. Both adapters are built anew on each call, so the previous rules
     * adapter and any unfit selection it held are discarded.
     */
    private fun showContentView() {
        KLog.i(TAG, "showContentView()~")
        cruiseShop ?: return
        val mCruiseShop = cruiseShop!!
        // Resets the AI pick-up widget to its plain state before the row is hidden further down,
        // so a redraw starts from the same look.
        binding.itemCruiseShop.aiPickUpIcon.setState(0, false)
        binding.itemCruiseShop.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.itemCruiseShop.commonLayout.contentSayTv.resources?.getColor(R.color.color_FF3C59FF)?.let {
            binding.itemCruiseShop.tvAi.setTextColor(it)
        }
        binding.itemCruiseShop.commonLayout.recycleAi.visibility = GONE
        CruiseModelUtils.setSpanTitle(binding.itemCruiseShop, mCruiseShop, 1, "")

        // A new adapter on each render. The picture entries are added to a separate list, so
        // adding to or removing from the grid list leaves cruiseShop.pictureList untouched.
        photoGridAdapter = PhotoGridWithIdAdapter(mActivity, false, 0)
        photoGridAdapter.list = ArrayList()
        binding.itemCruiseShop.commonLayout.photoListGridView.adapter = photoGridAdapter
        binding.itemCruiseShop.commonLayout.photoListGridView.visibility = View.VISIBLE
        // Pictures are added only when the list is non-empty. Otherwise the grid stays visible
        // with an empty adapter.
        if (!ListUtils.isEmpty(mCruiseShop.pictureList)) {
            mCruiseShop.pictureList?.forEach { picBo ->
                photoGridAdapter.list.add(picBo)
            }
            photoGridAdapter.notifyDataSetChanged()
        }
        // detailEditable and the scoreType check are handed to the adapter as two separate flags,
        // and the adapter decides how each is applied.
        val editableRule = mCruiseShop.detailEditable
        // 评分类型为 2 时细则不可编辑
        val rulesEditable = !(mCruiseShop.scoreType?.toInt() == 2)
        // rulesAdapter now points at this new instance, so the unfit handlers and
        // showMoreOperateDialog read the adapter of the latest render.
        rulesAdapter = CruiseShopRulesChangeAdapter(
            editableRule,
            rulesEditable,
            mCruiseShop,
            mActivity)
        // The callback handles a rule being toggled: it updates the unfit counter and either saves
        // the change or sends it to the photo sheet.
        rulesAdapter?.setCallBack(object : CruiseShopRulesChangeAdapter.IRulesCheckCallBack {
            override fun onUnfitChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                super.onUnfitChecked(rulePosition, isChecked, itemView)
                // unfitList belongs to the adapter. The label is refreshed after each toggle, and
                // a null adapter or list puts a null count into the string.
                val unFitCount = rulesAdapter?.unfitList?.size
                binding.itemCruiseShop.unfitRuleCountTv.text =
                    mActivity.getString(R.string.unfit_count_tips, unFitCount)
            }

            override fun onChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                // Guard first. With mustSelectedDetailedRulesSwitch on, unchecking the only rule
                // whose status is 0 is refused with a toast, and the row view is set back to
                // checked.
                cruiseShop?.let { mCruiseShopData ->
                    if (mCruiseShopData.config?.mustSelectedDetailedRulesSwitch == true && !isChecked && isLastCheckItem(
                            rulePosition,
                            mCruiseShopData
                        )
                    ) {
                        ToastUtil.showToast(
                            mActivity,
                            mActivity.getString(R.string.tips_at_least_one_rules_need)
                        )
                        // 判断是否是勾选项，如果是需要取消 勾选的状态，如果不是，仅仅重置状态
                        val isUncheckItem =
                            mCruiseShopData.rulesBoList?.get(rulePosition)?.status == 0
                        if (isUncheckItem) {
                            KLog.i(TAG, "revert check the item~.")
                            itemView?.let {
                                itemView.isChecked = true
                            }
                        }
                    } else {
                        // Otherwise a single-rule change is built, with status 0 for a checked
                        // rule and 1 for an unchecked one.
                        val list: ArrayList<CruiseRulesBo> = ArrayList()
                        val ruleBo = CruiseRulesBo()
                        ruleBo.ruleId = cruiseShop?.rulesBoList?.get(rulePosition)?.ruleId
                        ruleBo.status = if (isChecked) 0 else 1
                        list.add(ruleBo)
                        // isOk ends true only when the click checks a rule and no rule in
                        // cruiseShop currently has status 0. Statuses [1,1] with a check give
                        // true, while [0,1] give false.
                        var isOk = isChecked
                        mCruiseShopData.rulesBoList?.forEach {
                            if (it.status == 0) {
                                isOk = false
                            }
                        }
                        // The photo/remark sheet opens instead of a direct save in three cases: a
                        // required remark is empty, required pictures are missing, or isOk holds
                        // while viewShopStatus is not 0. The sheet carries the rule change (see
                        // gotoPhotoAction), and the return skips the direct save.
                        if (PatrolUtils.isDescRequiredNew(
                                mCruiseShopData.desConfig,
                                0
                            ) && StringUtils.isEmpty(mCruiseShopData.description)
                            || PatrolUtils.isNeedPicUpLoad(
                                mCruiseShopData.needUpPicture,
                                0
                            ) && ListUtils.isEmpty(mCruiseShopData.pictureList) || (isOk && mCruiseShopData.viewShopStatus != 0)
                        ) {
                            gotoPhotoAction(
                                mCruiseShopData,
                                0,
                                rulePosition,
                                mCruiseShopData.description ?: "",
                                0,
                                ArrayList(photoGridAdapter.list),
                                isTemplate ?: 0,
                                mCruiseShopData.config,
                                false,
                                false,
                                isChecked
                            )
                            return
                        } else {
                            // The direct save always sends status 0 with only the clicked rule in
                            // the change list. The full rulesBoList supplies the statuses of the
                            // other rules during the merge in saveLiveCheckV1.
                            saveLiveCheckV1(
                                mActivity,
                                0,
                                taskId,
                                -1,
                                mCruiseShopData.rulesBoList,
                                list,
                                mCruiseShopData.description,
                                mCruiseShopData.reformInfo,
                                mCruiseShopData.scoreOptions,
                                mCruiseShopData.isRequiredLiveRect
                            )
                        }
                    }
                }
            }
        })

        // The adapter is attached even when there are no rules; only the list's visibility follows
        // the rule count.
        binding.itemCruiseShop.itemCruiseShopDetailRules.adapter = rulesAdapter
        if (!ListUtils.isEmpty(mCruiseShop.rulesBoList)) {
            binding.itemCruiseShop.itemCruiseShopDetailRules.visibility = View.VISIBLE
            // The adapter receives the item's own rulesBoList instance, not a copy.
            rulesAdapter?.list = mCruiseShop.rulesBoList
            rulesAdapter?.notifyDataSetChanged()
        } else {
            binding.itemCruiseShop.itemCruiseShopDetailRules.visibility = View.GONE
        }

        // Priority 1, 2 and 3 show the low, middle and high icons. Any other value, including
        // null, hides the icon.
        if (mCruiseShop.priority == 1) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_low)
        } else if (mCruiseShop.priority == 2) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_middle)
        } else if (mCruiseShop.priority == 3) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_high)
        } else {
            binding.itemCruiseShop.ivPriority.visibility = View.GONE
        }

        binding.itemCruiseShop.llAi.visibility = GONE // 隐藏任务类型界面的AI图标
        // The report label and the report layout appear only when informationReportList has
        // entries. The count is passed to the string as text.
        if ((mCruiseShop.informationReportList?.size ?: 0) > 0) {
            binding.itemCruiseShop.reportTv.visibility = View.VISIBLE
            binding.itemCruiseShop.aiReportLayout.visibility = View.VISIBLE
            binding.itemCruiseShop.reportTv.text =
                binding.itemCruiseShop.reportTv.context.getString(R.string.cruise_report_count,
                    mCruiseShop.informationReportList?.size.toString())
        } else {
            binding.itemCruiseShop.reportTv.visibility = View.GONE
            binding.itemCruiseShop.aiReportLayout.visibility = View.GONE
        }
        // All three result animations are hidden and all three status buttons shown before
        // updateWidget applies the item's state, so each render starts from the same widget state.
        binding.itemCruiseShop.commonLayout.animationUnfit.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.animationError.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.animationRight.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.unfitRb.visibility = View.VISIBLE
        binding.itemCruiseShop.commonLayout.negativeRb.visibility = View.VISIBLE
        binding.itemCruiseShop.commonLayout.positiveRb.visibility = View.VISIBLE
        // Sets the status controls from the item, with the rules adapter passed as
        // IRulesCheckable. The album-button check below reads the visibility this call leaves.
        CruiseModelUtils.updateWidget(
            mCruiseShop,
            binding.itemCruiseShop.commonLayout,
            0,
            rulesAdapter as IRulesCheckable,
            _cruiseTYpe ?: 0,
            1
        )
        // 根据配置决定是否显示相册选择按钮
        if (binding.itemCruiseShop.commonLayout.itemChooseIv.visibility == View.VISIBLE) {
            // isUploadFromPhotoAlbum "0" hides the album button and "1" shows it. Any other value,
            // including null, falls back to the site tour setting. chooseImageLocal applies the
            // same rule when the button is tapped.
            val siteTour = CompanyConfigUtils.getSiteTour(mActivity)
            var uploadFromPhotoAlbum: Boolean =
                if (mCruiseShop.isUploadFromPhotoAlbum == "0") {
                    false
                } else if (mCruiseShop.isUploadFromPhotoAlbum == "1") {
                    true
                } else {
                    siteTour
                }
            binding.itemCruiseShop.commonLayout.itemChooseIv.visibility =
                if (uploadFromPhotoAlbum) View.VISIBLE else View.GONE
        }
        // 本月不合格次数
        if (mCruiseShop.thisMonthUnqualifiedNum > 0) {
            // The tag shows this month's failure count and, when tapped, opens the list through
            // getMonthUnqualified.
            binding.itemCruiseShop.tagFailNum.visibility = View.VISIBLE
            binding.itemCruiseShop.tagFailNum.text =
                binding.root.resources.getString(R.string.fail_time_this_month,
                    mCruiseShop.thisMonthUnqualifiedNum)
        } else {
            binding.itemCruiseShop.tagFailNum.visibility = View.GONE
        }
    }


    init {
        initView()
    }

    
    private fun initView() {
        if (::binding.isInitialized) return
        binding = DialogBottomCheckItemNewBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }


    /**
     * Attaches each click listener once, during construction. The handlers read cruiseShop,
     * rulesAdapter and photoGridAdapter at click time, so they always act on whichever item
     * refreshData set last.
     */
    fun addEvent() {
        // Confirm and cancel both just close the sheet; neither saves anything.
        binding.tvConfirm.setOnClickListener { dismissDialog() }
        binding.tvCancel.setOnClickListener { dismissDialog() }

        binding.itemCruiseShop.itemStandardHelp.setOnClickListener {
            showRuleDialog(cruiseShop)
        }

        binding.itemCruiseShop.commonLayout.standardPicIv.setOnClickListener {
            // The item needs a numeric viewShopId here, because showStandardPicture converts it
            // with !!.toInt().
            showStandardPicture(mShopId.toString(), cruiseShop?.viewShopId,cruiseShop?.standard,cruiseShop?.hasIssueLight ?: false)
        }

        // Opens the photo/remark sheet from the remark text with the current photos and status,
        // flagged as coming from the camera.
        binding.itemCruiseShop.commonLayout.contentSayTv.setOnClickListener {
            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                val picData = ArrayList<CruiseShopParentListPic>(photoGridAdapter.list)
                val template = isTemplate?.toInt()?:0
                gotoPhotoAction(it, 0, -1, remark, status, picData, template, it.config, false, true)
            }

        }

        binding.itemCruiseShop.commonLayout.takePhotoIv.setOnClickListener {

            // When getBackStorePage is on, the camera button skips the sheet and records a video
            // directly. Otherwise the sheet opens with action 1.
            if (CompanyConfigUtils.getBackStorePage(mActivity)) {

                quickPhotoAction(true)
                return@setOnClickListener
            }
            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                val picData = ArrayList<CruiseShopParentListPic>(photoGridAdapter.list)
                val template = isTemplate?.toInt()?:0
                gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, true, action = 1)
            }

        }

        // The same switch applies to the album button: on means a local gallery pick, off opens
        // the sheet with action 2 and isFromCamera false.
        binding.itemCruiseShop.commonLayout.itemChooseIv.setOnClickListener {
            if(CompanyConfigUtils.getBackStorePage(mActivity)){
                quickPhotoAction()
                return@setOnClickListener
            }

            cruiseShop?.let {
                val remark = it.description ?: ""
                val status = it.viewShopStatus
                val picData = ArrayList<CruiseShopParentListPic>(photoGridAdapter.list)
                val template = isTemplate?.toInt()?:0
                gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, action = 2)
            }

        }

        binding.itemCruiseShop.tagPreError.setOnClickListener {
                // preProblemId and preSourceType are passed as startProblem's first and second
                // arguments.
                startProblem(cruiseShop?.preProblemId, cruiseShop?.preSourceType)
        }

        binding.itemCruiseShop.tagFailNum.setOnClickListener {
            // Loads this month's failures for the item. viewShopId!! throws when the item has no
            // id.
            getMonthUnqualified(mShopId.toString(), cruiseShop?.viewShopId!!)
        }

        // The options come from CruiseModelUtils.getMoreOperateList for the current item and
        // layout.
        binding.itemCruiseShop.commonLayout.operateMoreIv.setOnClickListener {

                showMoreOperateDialog(cruiseShop,binding,rulesAdapter)

        }

        // Leaves unfit-selection mode without saving: the common layout comes back and the unfit
        // editor is hidden.
        binding.itemCruiseShop.unfitCancelTv.setOnClickListener {

            binding.itemCruiseShop.commonLayout.root?.visibility = View.VISIBLE
            rulesAdapter?.setUnfitModel(false)
            binding.itemCruiseShop.unfitEditLayout.visibility = View.GONE
        }

        // Commits the unfit selection, which may save or be refused with a toast (see
        // operateUnfits).
        binding.itemCruiseShop.unfitCompleteTv.setOnClickListener {
            operateUnfits()
        }

        // When the stored status is already -1 nothing happens. Otherwise the group is set back to
        // the button matching the stored viewShopStatus (none for 2), the rotation animation runs,
        // and the requested change goes through changeItemState. What the group shows therefore
        // comes from the stored status, not from the tap.
        binding.itemCruiseShop.commonLayout.unfitRb.setOnClickListener { view ->
            cruiseShop?.let {
                if (it.viewShopStatus == -1) {
                    return@let
                }
                KLog.i(TAG, " viewStatus : ${it.viewShopStatus}")
                when (it.viewShopStatus) {
                    0 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.negative_rb)
                    }
                    1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.positive_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                }

                CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                changeItemState(false,0, R.id.unfit_rb,it)
            }

        }

        // Unlike the other two buttons, this one has no early return. The group is reset to the
        // stored status, and the animation is skipped when needJumpSayDialog says the remark sheet
        // has to open for target 0.
        binding.itemCruiseShop.commonLayout.negativeRb.setOnClickListener { view ->
            cruiseShop?.let {
                when (it.viewShopStatus) {
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                    1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.positive_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                }
                if(!CruiseModelUtils.needJumpSayDialog(it,0,checkType)){
                    CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                }
                changeItemState(false,0, R.id.negative_rb,it)
            }

        }

        // When the stored status is already 1 nothing happens. Otherwise the flow matches the
        // other buttons, with target 1 passed to needJumpSayDialog.
        binding.itemCruiseShop.commonLayout.positiveRb.setOnClickListener { view ->

            cruiseShop?.let {
                if(it.viewShopStatus == 1){
                    return@let
                }
                KLog.i(TAG, " viewStatus : ${cruiseShop?.viewShopStatus}")
                when (it.viewShopStatus) {
                    0 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.negative_rb)
                    }
                    -1 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(R.id.unfit_rb)
                    }
                    2 -> {
                        binding.itemCruiseShop.commonLayout.radioGroup.check(-1)
                    }
                }

                if(!CruiseModelUtils.needJumpSayDialog(it,1,checkType)){
                    CruiseModelUtils.startRotateAnimation(view, binding.itemCruiseShop.commonLayout)
                }
                changeItemState(false,0, R.id.positive_rb,it)
            }

        }



        // Acts only when negative_rb or positive_rb is checked. With unfit_rb or nothing checked,
        // the tap is ignored.
        binding.itemCruiseShop.commonLayout.scoreEditIv.setOnClickListener {
            if (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb
                || binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb
            ) {
                // Without score options, a status-0 item with unqualifiedNeedInputRedudence opens
                // the deduction editor and every other case opens the plain score editor. With
                // score options, the photo sheet opens instead.
                if(cruiseShop?.scoreOptions == null){
                    //不合格且需要手动输入倒扣分
                    if (cruiseShop?.viewShopStatus == 0
                        && cruiseShop?.unqualifiedNeedInputRedudence == true
                    ) {
                        // The score label shows the current deduction, "0" when null, before the
                        // editor opens.
                        binding.itemCruiseShop.commonLayout.shopDetailScoreTv.text = cruiseShop?.ruleRedudence ?: "0"
                        if (cruiseShop?.ruleType == "3") {
                            var maxValue = cruiseShop?.parentTotalScore?.toDouble() ?: 0.0
                            val minValueDouble= cruiseShop?.parentScore?.toDouble() ?: 0.0
                            val ruleType = cruiseShop?.ruleType ?: "3"
                            val ruleRedudence = cruiseShop?.ruleRedudence ?: "0"
                            val reduceScore = ruleRedudence.toDouble()
                            val currentScore = minValueDouble + reduceScore
                            //不超过分类总分
                            if (!(currentScore > maxValue)) {
                                maxValue = currentScore
                            }
                            KLog.i(
                                TAG,
                                "手动输入倒扣分ruleRedudence ：${cruiseShop?.ruleRedudence},${ruleType}->maxValue:${maxValue},分类得分：${
                                    cruiseShop?.parentScore
                                }"
                            )
                            showRedudenceDialog(
                                cruiseShop?.viewShopName ?: "",
                                cruiseShop?.ruleRedudence ?: "0",
                                "${maxValue}"
                            )
                        }else if (cruiseShop?.ruleType == "4") {
                            // For ruleType "4" the reference is allTotalScore plus the deduction,
                            // capped at 100. 95 + 8 = 103 becomes 100, while 80 + 5 stays 85.
                            var maxValue = cruiseShop?.allTotalScore?.toDouble() ?: 0.0
                            val ruleRedudence = cruiseShop?.ruleRedudence ?: "0"
                            val reduceScore = ruleRedudence.toDouble()
                            val currentScore = maxValue + reduceScore
                            if (currentScore > 100){
                                maxValue = "100".toDouble()
                            }else{
                                maxValue = currentScore
                            }
                            KLog.i(
                                TAG,
                                "  手动输入倒扣分rule Redudence ：${cruiseShop?.ruleRedudence},${cruiseShop?.ruleType}->maxValue:${maxValue},巡店总得分：${
                                    cruiseShop?.allTotalScore
                                }"
                            )
                            showRedudenceDialog(
                                cruiseShop?.viewShopName ?: "",
                                cruiseShop?.ruleRedudence ?: "0",
                                "${maxValue}"
                            )
                        }
                        // Returns for every ruleType, so a deduction item whose ruleType is
                        // neither "3" nor "4" opens no dialog.
                        return@setOnClickListener
                    }
                    // Plain score editor: the current score is checked against totalScore as the
                    // reference.
                    KLog.w(TAG, " 修改得分,弹窗")
                    showScoreDialog(
                            cruiseShop?.viewShopName ?: "",
                            cruiseShop?.score ?: "",
                            cruiseShop?.totalScore ?: ""
                    )
                }else{
                    //有评分选项时直接跳转拍照页面
                    cruiseShop?.let {
                        val remark = it.description ?: ""
                        val status = it.viewShopStatus
                        val picData = ArrayList<CruiseShopParentListPic>(photoGridAdapter.list)
                        val template = isTemplate?.toInt()?:0
                        gotoPhotoAction(it, 0, -1, remark, status, picData,template, it.config, false, true)
                    }
                }
            }

        }

        // Reward-score edits are allowed only with positive_rb checked. The editor shows
        // rewardScore against maxRewardScore.
        binding.itemCruiseShop.commonLayout.extraScoreEditIv.setOnClickListener {
            if (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb) {
                showScoreExtraDialog(
                        cruiseShop?.viewShopName ?: "",
                        cruiseShop?.rewardScore ?: "",
                        cruiseShop?.maxRewardScore ?: ""
                )
            }
        }

        // Count edits are allowed only with negative_rb checked. The item's times value is shown
        // as the current count.
        binding.itemCruiseShop.commonLayout.scoreCountEdit.setOnClickListener {
            if(binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb){
                if(callback != null){
                    cruiseShop?.let {
                        showScoreSCountDialog(it?.viewShopName ?: "",it.times.toString())
                    }

                }
            }

        }

        // The money editor opens only when the checked button and its matching flag agree and
        // PatrolUtils.isHasRpMoney finds an amount. That means negative_rb with
        // isAllowCustomAmountUnqualified 1 and penaltyMoney, or positive_rb with
        // isAllowCustomAmountQualified 1 and rewardMoney. money and evaluationMoney default to
        // empty strings.
        binding.itemCruiseShop.commonLayout.moneyEditIv.setOnClickListener {
            if(cruiseShop == null){
                return@setOnClickListener
            }
            val view_shop_name = cruiseShop?.viewShopName ?: ""
            var realMoney = if (cruiseShop?.money == null) {
                ""
            } else {
                cruiseShop?.money
            }
            var if_inspection_fine = if (cruiseShop?.evaluationMoney == null) {
                ""
            } else {
                cruiseShop?.evaluationMoney
            }

            //允许自定义金额且设置了奖罚金额时才弹出金额编辑框
            if((binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.negative_rb &&
                cruiseShop?.isAllowCustomAmountUnqualified == 1 && PatrolUtils.isHasRpMoney(cruiseShop?.penaltyMoney))
                || (binding.itemCruiseShop.commonLayout.radioGroup.checkedRadioButtonId == R.id.positive_rb &&
                cruiseShop?.isAllowCustomAmountQualified == 1 && PatrolUtils.isHasRpMoney(cruiseShop?.rewardMoney))
            ){
                showScoreMoneyDialog(
                    view_shop_name,
                    realMoney!!,
                    if_inspection_fine!!,
                        cruiseShop
                )
            }

        }
    }

    /**
     * Score editor. score is the reference total and scoreRightNOw the current value. Commit
     * checks parseScore and then sends only the edited score, with deduction and count null, plus
     * the item version through saveLiveCheckRedudence. The editor stays open on a failed parse and
     * is closed by updateNewScoreMoney after a successful save.
     */
    private fun showScoreDialog(
        evaluationTitle: String,
        scoreRightNOw: String,
        score: String
    ) {
        KLog.i(TAG, "showScoreDialog~detailId:" + cruiseShop?.viewShopId)
        // Closing the dialog hides the keyboard for the sheet's root view.
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(mActivity)
            mScoreDialog?.run {
                setOnDismissListener { dialog ->
                    CommonUtils.hideInputMethod(
                        mActivity, binding.root
                    )
                }
            }
        }
        // 可变更评分
        mChangeSoreView?.detailId = cruiseShop?.viewShopId
        // 评估参考得分
        mChangeSoreView?.setScoreSum(score, R.string.cruise_change_score_evaluation)
        // 目前得分
        mChangeSoreView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeSoreView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_score_right_now
        )
        // The positive slot carries the cancel label and the negative slot the commit label. Both
        // handlers are set again on every open, so they read the current cruiseShop.
        mScoreDialog?.setContentView(mChangeSoreView)?.setPositiveButton(R.string.cancel,
            View.OnClickListener { view ->
                mScoreDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreView != null && !mChangeSoreView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // The version from the item goes with the request alongside the edited value.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        mChangeSoreView?.editScore,
                        null,
                        null,
                        cruiseShop?.version
                    )
                )
            })?.show()
    }

    /**
     * Same flow as showScoreDialog, for the reward score, sent through
     * CruiseShopParamsSet.saveScoreExtra with the item version.
     */
    private fun showScoreExtraDialog(
        evaluationTitle: String?,
        scoreRightNOw: String?,
        score: String?
    ) {
        KLog.i(TAG, "showScoreExtraDialog~detailId:" + cruiseShop?.viewShopId)
        if (mScoreExtraDialog == null || mChangeSoreExtraView == null) {
            mScoreExtraDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreExtraView = CruiseChangeSoreView(mActivity)
            mScoreExtraDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeSoreExtraView?.detailId = cruiseShop?.viewShopId
        // 评估参考得分
        mChangeSoreExtraView?.setScoreSum(score, R.string.cruise_change_score_evaluation)
        // 目前得分
        mChangeSoreExtraView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeSoreExtraView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_score_right_now
        )
        mScoreExtraDialog?.setContentView(mChangeSoreExtraView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view ->
                mScoreExtraDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreExtraView != null && !mChangeSoreExtraView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveScoreExtra(
                        taskId, cruiseShop?.viewShopId, mChangeSoreExtraView?.editScore, cruiseShop?.version
                    )
                )
            })?.show()
    }

    /**
     * Same flow for the deduction. Only the deduction slot of saveLiveCheckPointsScore is filled,
     * and score is the capped reference computed in the scoreEditIv handler.
     */
    private fun showRedudenceDialog(
        evaluationTitle: String?,
        scoreRightNOw: String?,
        score: String?
    ) {
        KLog.i(
            TAG, "showRedudenceDialog~"
                    + ",detailId:" + cruiseShop?.viewShopId
                    + ",redudence:" + scoreRightNOw
                    + ",evaluationScore:" + score
        )
        if (mRedudenceDialog == null || mChangeRedudenceView == null) {
            mRedudenceDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeRedudenceView = CruiseChangeSoreView(mActivity)
            mRedudenceDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeRedudenceView?.detailId = cruiseShop?.viewShopId
        // 评估参考得分
        mChangeRedudenceView?.setScoreSum(score, R.string.cruise_change_redudence_evaluation)
        // 目前得分
        mChangeRedudenceView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeRedudenceView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_redudence_right_now
        )
        mRedudenceDialog?.setContentView(mChangeRedudenceView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view ->
                mRedudenceDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeRedudenceView != null && !mChangeRedudenceView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // editScore is sent as text. parseScore has already accepted it at this point.
                val destRedudence: String? = mChangeRedudenceView?.editScore
                KLog.i(
                    TAG,
                    "view click lister " +
                            "dest redudence :$destRedudence"
                )
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        null,
                        destRedudence,
                        null,
                        cruiseShop?.version
                    )
                )
            })?.show()
    }

    /**
     * Count editor with no reference total. Commit sends the count as an Int in the count slot of
     * saveLiveCheckPointsScore, leaving score and deduction null.
     */
    private fun showScoreSCountDialog(evaluationTitle: String, score: String) {
        KLog.i(TAG, "showScoreSCountDialog~detailId:" + cruiseShop?.viewShopId + " ")
        if (mScoreCoundDialog == null || mChangeSoreCountView == null) {
            mScoreCoundDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreCountView = CruiseSoreCountView(mActivity)
            mScoreCoundDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeSoreCountView?.detailId = cruiseShop?.viewShopId
        mChangeSoreCountView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_score_count_right_now
        )
        // 目前得分
        mChangeSoreCountView?.setScoreEdit(score)
        mScoreCoundDialog?.setContentView(mChangeSoreCountView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view -> mScoreCoundDialog?.dismiss() })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreCountView != null && !mChangeSoreCountView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // The count is converted with toInt only after parseScore has passed.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        null,
                        null,
                        mChangeSoreCountView?.editScore?.toInt(),
                        cruiseShop?.version
                    )
                )
            })?.show()
    }

    /**
     * 提交积分时的ｄｉａｌｏｇ
     */
    private fun showScoreMoneyDialog(title: String, money: String, evaluationMoney: String, data: CruiseShopDBviewListObj?) {
        // Money editor. It shows a reference amount and the current amount and, in times mode,
        // also the single amount, the count and evaluationMoney. Commit validates with parseScore,
        // shows cruise_score_money_error on failure, and otherwise saves through
        // saveLiveCheckRedudence.
        KLog.i(TAG, "showScoreMoneyDialog(detailId：${cruiseShop?.viewShopId})~")
        if (mMoneyDialog == null || mChangeMoneyView == null) {
            mMoneyDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeMoneyView = CruiseChangeSoreView(mActivity)

            //dimiss---隐藏软键盘
            mMoneyDialog?.run {

                setOnDismissListener { di -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }

        }
        mChangeMoneyView?.detailId = cruiseShop?.viewShopId
        mChangeMoneyView?.setScoreSum(
                if (data?.viewShopStatus == 1) data.penaltyMoney else data?.rewardMoney,
                R.string.cruise_change_money_evaluation)
        mChangeMoneyView?.setScoreEdit(money)
        mChangeMoneyView?.setScoreTitle(
                title,
                R.string.cruise_change_money_right_now)

        // Times mode applies for status 1 with penaltyTimesEnabled "1", or for status 0 with
        // rewardTimesEnabled "1". Any other combination, or a null item, uses the plain amount.
        isMoneyTime = (data != null && data.viewShopStatus == 1 && data.penaltyTimesEnabled == "1")
                || (data != null && data.viewShopStatus == 0 && data.rewardTimesEnabled == "1")


        if (isMoneyTime) {
            mChangeMoneyView?.setScoreTimeSum(data?.singleMoney,
                    data?.moneyTimes.toString(),
                    data?.evaluationMoney,
                    R.string.cruise_change_single_money_evaluation)
        }

        mMoneyDialog?.apply {
            setContentView(mChangeMoneyView)
                    ?.setPositiveButton(R.string.cancel) { mMoneyDialog?.dismiss() }
                    ?.setNegativeButton(R.string.commit) {

                        if (mChangeMoneyView?.parseScore() == false) {
                            ToastUtil.showToast(mActivity, R.string.cruise_score_money_error)
                            return@setNegativeButton
                        }

                        KLog.i(TAG, "detail item Id:${cruiseShop?.viewShopId}")
                        // In times mode the edited value is the single amount and editTime the
                        // count. Otherwise only the amount is sent and the count slot is null.
                        isMoneyTime.let {

                            if (it) {
                                val singleMoney = mChangeMoneyView?.editScore;
                                val moneyTimes = mChangeMoneyView?.editTime;
                                KLog.i(TAG, "确定选择 singleMoney：$singleMoney,moneyTimes:$moneyTimes")
                                val params = CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId,
                                        cruiseShop?.viewShopId,
                                        singleMoney, moneyTimes,
                                        cruiseShop?.version
                                )
                                saveLiveCheckRedudence(params)
                            } else {

                                val params = CruiseShopParamsSet.saveLiveCheckPointsMoney(taskId,
                                        cruiseShop?.viewShopId,
                                        mChangeMoneyView?.editScore, null,
                                        cruiseShop?.version)
                                saveLiveCheckRedudence(params)
                            }

                        }


                    }?.show()
        }
    }

    /**
     * 判断选择条目的状态是不是最后一个
     */
    private fun isLastCheckItem(rulePosition: Int, data: CruiseShopDBviewListObj?): Boolean {
        // True only when exactly one rule has status 0 and it is the rule at rulePosition.
        // Statuses [1,0,1] at position 1 give true, and at position 0 give false. A position
        // outside the list throws from get.
        var leftCount = 0
        data?.rulesBoList?.let {
            for (bo in it) {
                if (bo.status == 0) {
                    leftCount++
                }
            }
        }
        //最后一条
        val rulesBo = data?.rulesBoList?.get(rulePosition)
        return leftCount == 1 && rulesBo != null && rulesBo.status == 0
    }


    //整改功能 跳问题
    private fun startProblem(changeTaskId: String?, problemId: Int?) {

        // Builds a one-entry JumpBean list from both ids. If either id is null, the !! throws
        // inside the try, the trace is printed, and the detail screen still starts, with an empty
        // list.
        val data: ArrayList<JumpBean> = ArrayList()
        try {
            data.add(JumpBean(changeTaskId!!, problemId!!))
        } catch (e: Exception) {
            e.printStackTrace()

        }

        val bundle = Bundle()
        val intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        bundle.putString("INTENT_ROOT_ID_TAG", changeTaskId)
        bundle.putSerializable("data", data)
        intent.putExtras(bundle)
        // Starts ProblemDetailNewActivity with a scene transition. The cast needs mActivity to be
        // a FragmentActivity, which AppCompatActivity is.
        mActivity?.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(mActivity as FragmentActivity).toBundle())

    }

    /**
     * Turns the adapter's unfit selection into a rule change. Selected rules become -1, rules no
     * longer selected but previously -1 become 1, and all others stay unchanged, with those at
     * status 0 counted in left. Example: A(0), B(-1), C(0) with {A} selected saves A -1 and B 1,
     * and left is 1 from C.
     */
    private fun operateUnfits() {

        val unfitList = rulesAdapter?.unfitList
        val saveRuleList: ArrayList<CruiseRulesBo?> = arrayListOf()

        KLog.i(TAG, "unfit choose count: ${unfitList?.size}")

        // At least one rule must stay out of the unfit set, so 3 selected out of 3 rules is
        // refused. With no rules and nothing selected, 0 >= 0 refuses as well.
        if ((unfitList?.size ?: 0) >= (cruiseShop?.rulesBoList?.size ?: 0)) {
            ToastUtil.showToast(mActivity, mActivity?.getString(R.string.tips_at_least_one_rules))
            return
        }

        var left = 0
        cruiseShop?.rulesBoList?.forEach { rule ->
            // Boolean 判断的是有没有被选中
            var isUncheck = false
            unfitList?.forEach {
                if (it.ruleId == rule.ruleId) {
                    isUncheck = true
                }
            }

            // ruleId equality decides membership. Duplicate ids in unfitList only set the same
            // flag again.
            if (isUncheck) {
                val bo = CruiseRulesBo()
                bo.ruleId = rule.ruleId
                bo.status = -1
                saveRuleList.add(bo)
            } else {
                if (rule.status == -1) {
                    val bo = CruiseRulesBo()
                    bo.ruleId = rule.ruleId
                    bo.status = 1
                    saveRuleList.add(bo)
                } else if (rule.status == 0) {
                    left++
                }
            }
        }

        // 该状态下不允许剩余条目为0
        if (cruiseShop?.viewShopStatus == 0 && left < 1) {
            ToastUtil.showToast(mActivity, mActivity?.getString(R.string.tips_at_least_one_rules_error))
            return
        }

        // The unfit editor closes before the request is sent, so a failed save does not reopen it.
        rulesAdapter?.setUnfitModel(false)
        binding.itemCruiseShop.commonLayout.root?.visibility = View.VISIBLE
        binding.itemCruiseShop.unfitEditLayout.visibility = View.GONE

        callback?.let {
            KLog.i(TAG, "savePointsAction~")

            // Saves with the item's current status, or 2 when cruiseShop is null, and only the
            // changed rules. The merge in saveLiveCheckV1 fills in the statuses of the others.
            saveLiveCheckV1(
                mActivity,
                cruiseShop?.viewShopStatus ?: 2,
                taskId,
                -1,
                cruiseShop?.rulesBoList,
                saveRuleList.filterNotNull(),
                cruiseShop?.description,
                cruiseShop?.reformInfo,
                cruiseShop?.scoreOptions ?: null,
                cruiseShop?.isRequiredLiveRect ?: 0
            )

        }

    }


    /**
     * Passes the status change to CruiseModelUtils.changeItemState, together with the actions it
     * may call back: open the check dialog, save a rule change, open the photo sheet, or start a
     * gallery pick.
     */
    private fun changeItemState(isRules: Boolean, position: Int, actionId: Int, data: CruiseShopDBviewListObj) {
        KLog.i(TAG, "changeItemState : position: $position ${"isRules:$isRules"}${"~ config:"}${data.config}")
        CruiseModelUtils.changeItemState(isRules, position, actionId, checkType, data, data.config, object : CruiseDetailAdapter.ICruiseDetailActionCallback {
            override fun onOpenCheckDialog(data: CruiseShopDBviewListObj?) {
                super.onOpenCheckDialog(data)
                // The dialog is shown through the activity's fragment manager with the tag
                // "tips_dialog" and can be cancelled.
                val checkTalkDialog = CheckAllTalkDialog(mActivity, data, mShopId)
                checkTalkDialog.isCancelable = true
                checkTalkDialog.show(mActivity.supportFragmentManager, "tips_dialog")
            }

            override fun onSendProblemAction(viewShopId: String, viewShopName: String, rulesBoList: List<CruiseRulesBo>, description: String) {
            }

            override fun onDetailRulesChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int, changeList: List<CruiseRulesBo>?) {
                // A rule change reported by the helper is saved with destStatus. With checkType 2
                // the text sent is inspectorRemark, otherwise it is the description.
                saveLiveCheckV1(mActivity, destStatus, taskId, -1,
                        data?.rulesBoList, changeList, if (checkType == 2) data?.inspectorRemark else data?.description,
                        data?.reformInfo, data?.scoreOptions, data?.isRequiredLiveRect ?:0)
            }

            // Adds the task, reform info, default reform info, linked-rule flag and store to the
            // helper's bundle, then opens the photo sheet with it.
            override fun setPhotoAction(transform: String?, bundle: Bundle, position: Int) {
                bundle.putString("taskId", taskId)
                bundle.putSerializable("reform_info", cruiseShop?.reformInfo)
                bundle.putSerializable("reform_info_default", cruiseShop?.defaultReformInfo)
                bundle.putBoolean("transit_link_score_tag", data.hasLinkedRule ?: false)
                bundle.putInt("checktask_id", mShopId)
                mShopName?.let { bundle.putString("data", it) }
                if (callback != null) {
                    showSayDialog(bundle)
                }
            }

            // Ignores its arguments and always picks from the local gallery.
            override fun quickPhotoAction(transform: String?, bundle: Bundle, position: Int) {
                quickPhotoAction(false)
            }
        })
    }

    /**
     * The SimpleAlertDialog and its MoreOperateItemClickListener are built on the first call,
     * using that call's binding and adapter. Later calls only replace the option list.
     */
    private fun showMoreOperateDialog(data: CruiseShopDBviewListObj?, binding: DialogBottomCheckItemNewBinding?, rulesAdapter: CruiseShopRulesChangeAdapter? = null) {
        if (simpleDialog == null) {
            simpleDialog = SimpleAlertDialog(mActivity, MoreOperateItemClickListener(binding, rulesAdapter, this))
        }
        // The list depends on the item and on the current state of the common layout's widgets.
        val dataList = CruiseModelUtils.getMoreOperateList(data, binding?.itemCruiseShop?.commonLayout, 0, true, binding?.root?.context)
        simpleDialog?.setDataList(dataList)

        simpleDialog?.show()
    }

    /**
     * Requests the standard details for the store and item and shows them. viewShopId must be
     * non-null and numeric because of !!.toInt(). Errors while building the dialog are printed,
     * not shown to the user.
     */
    private fun showStandardPicture(deptId: String, viewShopId: String?, standard: String?, hasIssueLight: Boolean) {
        KLog.i(TAG, "showStandardPicture(viewShopId:$viewShopId,standard:$standard)~")
        PromOperateApi.getInstance().showDetails(PromOperateParamSet.showDetails(null, deptId, viewShopId!!.toInt()), object : OnResponseCallback<ShopStandardBean>() {
            override fun onSuccess(data: ShopStandardBean?) {
                super.onSuccess(data)
                try {
                    showStandardDialog(data,standard,hasIssueLight)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showStandardDialog(data: ShopStandardBean?, standard: String?, hasIssueLight: Boolean) {
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(mActivity)
        }
        // The response's department and item lists are replaced by single entries for the current
        // store and item before the dialog gets the data.
        data?.depNodes = mutableListOf(DeptBean(mShopId.toString(), mShopName))
        data?.inspectionItemIdList = mutableListOf(DeptBean(cruiseShop?.viewShopId, cruiseShop?.viewShopName))
        mStandardPopWindow!!.setData(data, hasIssueLight)
        mStandardPopWindow?.show(null)
    }

    /**
     * Camera path: asks for audio and camera permission, then storage through PermissionUtil, and
     * records only when both succeed. Any refusal shows no_permission_r_w. The non-camera path
     * goes to chooseImageLocal.
     */
    private fun quickPhotoAction(fromCamera: Boolean = false) {
        if (fromCamera) {
            val rxPermissions = RxPermissions(mActivity)
            rxPermissions.request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                                takeVideo()
                            } else {
                                ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                            }
                        } else {
                            ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                        }
                    }
        } else {
            chooseImageLocal()
        }
    }

    /**
     * The gallery pick uses the same rule as the album button: "0" denies, "1" allows, and other
     * values use getSiteTour. An allowed pick still needs audio, camera and storage permission
     * before takePhoto, and a denied rule shows crm_person_not_has_privileges.
     */
    private fun chooseImageLocal() {
        KLog.i(TAG, "chooseImageLocal() ")
        var isTestSite = CompanyConfigUtils.getSiteTour(mActivity)
        if("0" == cruiseShop?.isUploadFromPhotoAlbum) {
            KLog.i(TAG, "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            isTestSite = false
        }else if ("1" == cruiseShop?.isUploadFromPhotoAlbum){
            isTestSite = true
        }
        if (isTestSite) {
            RxPermissions(mActivity).request(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean ->
                        if(granted) {
                            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                                takePhoto()
                            } else {
                                ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                            }
                        }else{
                            ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                        }
                    }
        }else{
            ToastUtil.showToast(mActivity, R.string.crm_person_not_has_privileges)
        }
    }


    /**
     * 进入拍照页面
     */
    private fun gotoPhotoAction(data: CruiseShopDBviewListObj?, position: Int, rulePosition: Int, description: String?,
                                destStatus: Int,
                                photoList: ArrayList<CruiseShopParentListPic>?,
                                isTemplate: Int, configSnap: ConfigSnap?,
                                isAuto: Boolean, isFromCamera: Boolean = false,
                                isRuleChecked:Boolean = false,
                                _changeRuleList: MutableList<CruiseRulesBo>? = null, action:Int = 0) {
        // Packs everything the photo/remark sheet needs into one Bundle and opens it through
        // showSayDialog. The list sent under cruise.detail.rules is rulesBoList with statuses
        // taken from changeRuleList where ids match, and changeRuleList is rebuilt whenever
        // rulePosition is 0 or more.
        KLog.i(TAG, "gotoPhotoAction(rulePosition:$rulePosition , isCheck:$isRuleChecked)~")
        val extras = Bundle()
        extras.putInt("action", action)
        extras.putBoolean("Auto", isAuto)
        // HAS is true when the item already has a description or at least one picture.
        extras.putBoolean("HAS", !StringUtils.isEmpty(data?.description) || !com.oblaria.okhttplib.utils.ListUtils.isEmpty(data?.pictureList))
        extras.putString("evaluationId", data?.viewShopId)
        extras.putString("evaluationName", data?.viewShopName)
        extras.putInt("type", destStatus)
        extras.putInt("extra_id", isTemplate)
        extras.putString("tab_message", description)
        extras.putString("inspectorRemark", data?.inspectorRemark)
        /** 判断是来自相机拍摄还是相册选取的标识 */
        extras.putBoolean("boolean", isFromCamera)

        // The photo list is put in only when non-empty, so the sheet receives no picList key for
        // an item without photos.
        if (photoList != null && photoList.isNotEmpty()) {
            extras.putSerializable("picList", photoList)
        }
        val itemDetailPosition = rulePosition
        var ruleBrandList = data?.rulesBoList
        val changeRuleList: MutableList<CruiseRulesBo> = _changeRuleList?: mutableListOf()
        // With a rule position given, any passed _changeRuleList is cleared in place and rebuilt.
        if (itemDetailPosition > -1) {
            changeRuleList.clear()
            // For destStatus 0, the clicked rule goes in as 0 if checked and 1 if not, and every
            // other rule with status 2 is added as 1. Example: A(2), B(2), C(0) with A clicked to
            // checked gives A 0 and B 1, while C keeps 0.
            if(destStatus == 0) {
                /** 当前子项加入changeRuleList */
                val rule1 = CruiseRulesBo()
                rule1.ruleId = data?.rulesBoList?.get(itemDetailPosition)?.ruleId
                rule1.status = if(!isRuleChecked) 1 else 0

                changeRuleList.add(rule1)

                /** 其余状态为2的子项以状态1加入changeRuleList */
                data?.rulesBoList?.forEach {
                    /**   取的是__当前界面的多选列表 而不是__changeRuleList   */
                    if (it.status == 2) {
                        if (it.ruleId != data?.rulesBoList?.get(itemDetailPosition)?.ruleId){
                            val rule: CruiseRulesBo = CruiseRulesBo()
                            rule.ruleId = it.ruleId
                            rule.status = 1
                            changeRuleList.add(rule)
                        }
                    }
                }
            }else{
                /** 全部子项加入changeRuleList */
                val ruleBoList = data?.rulesBoList
                if (null != ruleBoList) {
                    for (it in ruleBoList) {
                        KLog.i(TAG, "set the rule item#${it.ruleName} = 1")
                        val rule: CruiseRulesBo = CruiseRulesBo()
                        rule.ruleId = it.ruleId

                        /** 选中状态 status */
                        if (isFromCamera){
                            rule.status = it.status
                        }else{ // 状态不为-1时设为1，-1保留
                            rule.status = if (it.status != -1) 1 else -1
                        }
                        changeRuleList.add(rule)
                    }
                }
            }
        }
        // Each rule starts from its own status and takes the status of the last change entry with
        // the same ruleId.
        if (ruleBrandList != null) {
            val detailRuleBeans = ArrayList<DetailRuleBean>()
            for (i in 0 until ruleBrandList.size) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = ruleBrandList[i].ruleId
                detailRuleBean.status = ruleBrandList[i].status
                val changeRuleIterator = changeRuleList.iterator()
                /** changeRuleList 中有相同 ruleId 的项时，以其状态为准 */
                while (changeRuleIterator.hasNext()) {
                    val changeRule = changeRuleIterator.next()
                    if (changeRule.ruleId == detailRuleBean.id) {
                        detailRuleBean.status = changeRule.status
                    }
                }
                detailRuleBeans.add(detailRuleBean)
            }
            extras.putSerializable("cruise.detail.rules", detailRuleBeans)
        }
        // The scores are forwarded unless the score is exactly "0". A null score also takes this
        // branch and sends null, while "0" puts only a null new_score.
        if ("0" != data?.score) {
            extras.putString("new_score", data?.score)
            extras.putString("old_score", data?.score)
            extras.putString("extra_mark", data?.extraMark)
        } else {
            extras.putString("new_score", null)
        }

        // The required picture flag, forbidPic, the version and the picture and video counts all
        // default to 0 when null.
        extras.putInt("need_pic_upload", if (data?.needUpPicture != null) data.needUpPicture else 0)
        extras.putString("need_description", data?.isRequiredDescribe)
        val forbidPic = if (data?.forbidPic != null) data?.forbidPic ?: 0 else 0
        KLog.i(TAG, " go to photo action forbidPic:"+ forbidPic + " NeedUpPicture:"+ data?.needUpPicture.toString()
                )
        extras.putInt("forbidPic", forbidPic)

        /** 当前 shop item 的 position */
        extras.putInt("adapter_position", position)
        extras.putString("isUploadFromPhotoAlbum", data?.isUploadFromPhotoAlbum)
        extras.putInt("extra_item_version", if (data?.version != null) data?.version ?: 0 else 0)
        // The rule ids come from CruiseConstants.Utils.getRulesIds, using the must-select switch,
        // the rule list, the clicked position and the check state.
        val ruleIds = CruiseConstants.Utils.getRulesIds(configSnap?.mustSelectedDetailedRulesSwitch, data?.rulesBoList, rulePosition, isRuleChecked)
        KLog.i(TAG, "rules ids:$ruleIds")
        extras.putString("rule_ids", ruleIds)
        extras.putSerializable("reform_info", data?.reformInfo)
        extras.putInt("pic_num", if (data?.requiredPicturesNums != null) data.requiredPicturesNums
        else 0)
        extras.putInt("video_num", if (data?.requiredVideosNums != null) data.requiredVideosNums else
            0)
        extras.putString("taskId", taskId)
        extras.putInt("checktask_id", mShopId)
        if (mShopName != null) {
            extras.putString("data", mShopName!!)
        }
        if (data?.scoreOptions != null) {
            extras.putSerializable("score_options", data.scoreOptions as Serializable)
        }
        // When CommonUtils.isFastRepeatClick(100) reports a repeat, the finished bundle is dropped
        // and no sheet opens.
        if (CommonUtils.isFastRepeatClick(100)) {
            return
        }
        if (callback != null) {
            showSayDialog(extras)
        }
    }


    /**
     * Entry point for editing an item. It stores the ids, makes data the shared cruiseShop,
     * renders it, and opens the sheet unless it is already showing. The item must be set before
     * showContentView because rendering reads cruiseShop.
     */
    fun refreshData(taskId: String?, mShopId: Int, mShopName: String?, data: CruiseShopDBviewListObj) {
        this.taskId = taskId
        this.mShopId = mShopId
        this.mShopName = mShopName
        cruiseShop = data
        isTemplate = data.isTemplate
        KLog.i(TAG, "refreshData()~ isTemplate:$isTemplate，taskid:$taskId,shopId:$mShopId,shopName:$mShopName")
        showContentView()
        showDialog()
    }

    /**
     * Reuses one RelateItemBottomDialog and refills it on each open with the item's rule
     * description and related items.
     */
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(mActivity)
        }
        mRuleDialog?.setData(mActivity.getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        mRuleDialog?.show()
    }

    /**
     * Records video for the item. The default RxBus is cleared first, then a
     * TakeVideoResultDisposable for the current item is created if none is live, and the
     * VideoManager is configured with watermarks, limits and media saving before execute.
     */
    private fun takeVideo() {
        RxBus.getDefault().clear()
        val cruiseShop = this.cruiseShop
        if (videoManager == null) {
            videoManager = VideoManager.with(mActivity)
        }
        if (rxBusDisposable == null || rxBusDisposable!!.isDisposed) {
            rxBusDisposable = TakeVideoResultDisposable(cruiseShop, this)
        }
        videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false, mActivity),
                AppDataAttach.getUser()?.showName, mShopName)?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
        videoManager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, mActivity),
                AppDataAttach.getUser()?.showName, mShopName)
        // The length limit is 600000 ms (10 minutes) when getIsShopTourMinutes is on and 60000 ms
        // otherwise. setMinVideoTime below sets 5000 ms.
        val takeVideoTime = if (CompanyConfigUtils.getIsShopTourMinutes(mActivity)) (10 * 60 * 1000).toLong() else (60 * 1000).toLong()
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                ?.setTakeVideoTime(takeVideoTime)
                ?.setMinVideoTime(5 * 1000)
                ?.setFlashModel(2)
                ?.setChooseVideo(true)
                ?.setCruise(true)
                ?.setLimitNum(picNum - (cruiseShop?.pictureList?.size
                        ?: 0))
                ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
                ?.subscribe(rxBusDisposable!!)
                ?.execute()
    }


    /**
     * Opens the gallery for up to picNum minus the current pictures, with request code 1003.
     */
    private fun takePhoto() {
        KLog.i(TAG, "takePhoto()~")
        GalleryUtils.openGalleryAllMuti(picNum - (cruiseShop?.pictureList?.size
                ?: 0), 1003, object : GalleryManager.OnHandlerResultCallback{

            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                // The results replace cruseTempResultList because addPicList reads them by index
                // later.
                cruseTempResultList.clear()
                cruseTempResultList.addAll(resultList)
                val data = java.util.ArrayList<String>()
                startDialog(mActivity.getString(R.string.edit_video_waiting))
                // PhotoSaveAction runs on the IO dispatcher with this dialog, an empty string list
                // and the original flag, while the loading dialog stays open.
                GlobalScope.launch(Dispatchers.IO,
                        block = PhotoSaveAction(this@NewBottomCheckItemDialog, data,isOriginal))
            }

            // Failures are ignored; no loading dialog has been opened yet on this path.
            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }

    /**
     * Converts gallery results from index i onward and calls uploadOSS once the last index is
     * added. A video that needs a watermark leaves the loop through mergeImage, which calls back
     * here with index + 1. Example: [photo, video, photo] adds index 0, hands index 1 to
     * mergeImage, and its later call addPicList(list, flag, 2) adds index 2 and uploads. An i at
     * or past the end does nothing.
     */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, boolean: Boolean, i: Int) {
        for (index in i until cruseTempResultList.size) {
            val pics = cruseTempResultList[index]
            val pic = CruiseShopParentListPic()
            // 1002: 视频
            if (pics.fileType == 1002) {
                // Both values use integer division and are stored as text: a length of 2048 gives
                // "2" and a duration of 65432 gives "65".
                pic.attachType = "1"
                pic.size = "" + pics.length.toInt() / 1024
                pic.videoTime = "" + pics.duration.toInt() / 1000
                // Videos check CruiseConfigUtils.getWaterState and photos
                // CompanyConfigUtils.getWaterState. A non-empty value turns the watermark on.
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, mActivity))) {
                    mergeImage(index, picList, pic, CruiseShopUtils.getWaterMark(mActivity, pics.photoPath, mShopName), pics.photoPath, boolean)
                    return
                } else {
                    pic.url = pics.photoPath
                    pic.isOriginal = boolean
                    picList.add(pic)
                    if (index == cruseTempResultList.size - 1) {
                        uploadOSS(picList)
                        return
                    }
                }
            } else {
                // A photo keeps its picked path unless a watermarked copy is written.
                var path = pics.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, mActivity))) {
                    val waterMarkUtil = WaterConfigUtils.getConfigWaterMark(mActivity, mShopName)
                    val bitmap = BitmapUtils.reSizeImage(pics.photoPath)
                    // If the resize or the watermark config yields null, the picked path is kept. A
                    // null save result makes the url "".
                    val waterBitmap = if (bitmap == null || waterMarkUtil == null) null else waterMarkUtil.createWatermarkNew(mActivity, bitmap)
                    if (waterBitmap != null) {
                        path = BitmapUtils.saveBitmap(waterBitmap) ?: ""
                    }
                }
                pic.attachType = "0"
                pic.url = path
                pic.isOriginal = boolean
                picList.add(pic)
                if (index == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                    return
                }
            }
        }
    }

    /**
     * Finishes one video of the addPicList chain, then continues with index + 1 or uploads after
     * the last entry. Each outcome (no merge, merge done, merge failed) adds pic once before
     * continuing.
     */
    private fun mergeImage(index: Int, picList: MutableList<CruiseShopParentListPic>, pic: CruiseShopParentListPic, waterMarkPath: String, srcPath: String, boolean: Boolean) {
        // 使用 MediaCodec 压缩时不在本地合成水印
        if (TestingConfig.isCompressMediaCodec) {
            // With MediaCodec compression the source path is kept and the chain continues on the
            // UI thread.
            HttpUtils.runOnUiThread {
                pic.url = srcPath
                pic.isOriginal = boolean
                picList.add(pic)
                if (index < cruseTempResultList.size - 1) {
                    addPicList(picList, boolean, index + 1)
                } else {
                    uploadOSS(picList)
                }
            }
        } else {
            // The output is named merge_ plus the current milliseconds plus .mp4 under
            // VIDEO_CAHCE_DIR, and its directory is created when missing.
            val desPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
            if (!File(desPath).parentFile.exists()) {
                File(desPath).parentFile.mkdirs()
            }
            val keyCommand = FFWdzUtil.buildMp4OverLay2(srcPath, waterMarkPath, desPath)
            KLog.d(TAG, "MP4===>转码加水印 cmds: " + keyCommand.joinToString())
            // The source duration is passed with the overlay command to FFmpegUtil's queue.
            val duration = VideoUtils.getVideoDuration(srcPath)
            FFmpegUtil.getInstance()?.enQueueTask(keyCommand, duration,
                    object : FFmpegUtil.Callback {
                        override fun onStart() {
                            KLog.i(TAG, "onStart()")
                        }

                        // The temporary watermark image is deleted and the merged file is used in
                        // its place.
                        override fun onComplete() {
                            KLog.i(TAG, "onComplete()~VideoPath#$desPath")
                            HttpUtils.runOnUiThread {
                                if (File(waterMarkPath).exists()) {
                                    File(waterMarkPath).delete()
                                }
                                pic.url = desPath
                                pic.isOriginal = boolean
                                picList.add(pic)
                                // This GlobalScope.launch has no dispatcher, so it runs on
                                // Dispatchers.Default. After the 1000 ms delay, the continued
                                // addPicList or uploadOSS runs off the UI thread.
                                GlobalScope.launch {
                                    if (index < cruseTempResultList.size - 1) {
                                        delay(1000)
                                        addPicList(picList, boolean, index + 1)
                                    } else {
                                        delay(1000)
                                        uploadOSS(picList)
                                    }
                                }
                            }
                        }

                        // Falls back to the source video without a watermark, so the chain still
                        // reaches the upload.
                        override fun onFailure() {
                            KLog.i(TAG, "onFailure()")
                            HttpUtils.runOnUiThread {
                                pic.url = srcPath
                                pic.isOriginal = boolean
                                picList.add(pic)
                                if (index < cruseTempResultList.size - 1) {
                                    addPicList(picList, boolean, index + 1)
                                } else {
                                    uploadOSS(picList)
                                }
                            }
                        }

                        override fun onProgress(progress: Float) {
                            // A progress of 0.375 gives 37 and shows "… 37% " in the loading
                            // dialog. A value of 0 is not shown.
                            val currentProgress = (progress * 100).toInt()
                            KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                            if (currentProgress > 0 && mMaterialDialog != null)
                                mMaterialDialog?.setMessage(mActivity.getString(com.oblaria.cameraview.R.string.add_video_water_mark) + " " + currentProgress + "% ")
                        }
                    }
            )
        }
    }

    /**
     * 上传云存
     */
    fun uploadOSS(_picList: MutableList<CruiseShopParentListPic>, needWaterPic: Boolean? = true) {
        // Uploads the picked files and saves them on the item. An empty list returns without
        // opening the loading dialog. The list is copied first, and the copy, not the caller's
        // list, receives the returned URLs and is saved.
        if (_picList.isEmpty()) {
            return
        }
        startDialog(mActivity.getString(R.string.edit_video_waiting))
        KLog.i(TAG, "uploadOSS(_picList: ${_picList.size} lastModified:${_picList[0]?.lastModified})")
        // The OSS models are built from the copy, so the upload results line up index for index
        // with picList.
        val picList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
        OssManager.with(mActivity, false).setPicList(picList.map {
            // attachType "1" maps to OSS type 3 and anything else to 0. needWaterPic false skips
            // compression and sets no watermark, true adds the store watermark, and null does
            // neither.
            OssFileModel(if ("1" == it.attachType) 3 else 0, it.url, it.thumbUrl, it.isOriginal).apply {
                skipCompress = needWaterPic == false
            }
        }).setBusinessCode("inspection").setVideoGif(false).setCompressImage(true).setCompressVideo(true).setWaterMarkPath(if (needWaterPic == true) CruiseShopUtils.getWaterMark(mActivity, null, mShopName) else null).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(t: OssManagerEvent?) {
                // The handler unregisters itself on the first event, so one upload leads to one
                // save.
                RxBus.getDefault().remove(this)
                KLog.i(TAG, "quick shot pic upload oss success url :" + t?.picList?.get(0)?.url)
                refreshOssUploadData(t?.picList, picList)
                val list = mutableListOf<CruiseShopParentListPic?>()
                cruiseShop?.pictureList?.let {
                    list.addAll(it)
                }
                // New uploads go in front: existing [P1, P2] with uploads [N1] gives [N1, P1, P2],
                // saved with the item's current status.
                list.addAll(0, picList)
                cruiseShop?.let {
                    this@NewBottomCheckItemDialog.saveLiveCheckV1Pics(mActivity, 0, it.viewShopStatus, taskId, list, cruiseShop?.rulesBoList?.toMutableList(), cruiseShop?.scoreOptions?.toMutableList())
                }
            }
        }).start()
    }

    /**
     * 更改上传云图片在内存中的实体数据
     * picBos 集合顺序必须与 picList 顺序一致
     */
    fun refreshOssUploadData(picBos: List<OssFileModel>?, picList: List<CruiseShopParentListPic?>?) {
        // Copies url and thumbUrl from each upload result to the picture at the same index.
        // Results with an empty url, and indices beyond picList, are skipped, so 3 results for 2
        // pictures update only the first two.
        KLog.i(TAG, "picBos sie:${picBos?.size} , picList size:${picList?.size}")
        picBos?.forEachIndexed { index, ossBean ->
            if (index < (picList?.size ?: 0) && !StringUtils.isEmpty(ossBean.url)) {
                picList?.get(index)?.run {
                    url = ossBean.url
                }
                picList?.get(index)?.run {
                    thumbUrl = ossBean.thumbUrl
                }
            }
        }
    }

    /**
     * Saves the full attachment list, all rule statuses and the item's current text in one
     * request. Unlike saveLiveCheckV1, there is no reform text and no change merge; the rules are
     * sent as they are.
     */
    fun saveLiveCheckV1Pics(context: Context, position: Int, status: Int, taskId: String?, list: MutableList<CruiseShopParentListPic?>?, rulesList: MutableList<CruiseRulesBo>?, scoreOptions: MutableList<ScoreOptions>? = null) {
        KLog.i(TAG, "saveLiveCheckV1Pics taskId:$taskId detailId:${cruiseShop?.viewShopId}, position:$position")
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = taskId
        cruiseLiveCheckItemInput.isReview = false
        val bean = CruiseItemBean()
        bean.inspectionItemId = cruiseShop?.viewShopId
        bean.status = status
        list?.let {
            val list = mutableListOf<AttachBean>()
            // A null entry still produces an AttachBean whose fields are all null.
            for (pic in it) {
                val cruiseAttach = AttachBean()
                cruiseAttach.attachType = pic?.attachType
                cruiseAttach.name = pic?.tag
                cruiseAttach.url = pic?.url
                cruiseAttach.thumbUrl = pic?.thumbUrl
                cruiseAttach.deviceId = pic?.deviceId
                cruiseAttach.videoTime = pic?.videoTime
                cruiseAttach.size = pic?.size
                cruiseAttach.snapshotTime = pic?.snapshotTime
                list.add(cruiseAttach)
            }
            bean.attaches = list
        }
        rulesList?.let {
            val list = arrayListOf<DetailRuleBean>()
            for (item in 0 until it.size) {
                val detailRule = DetailRuleBean()
                detailRule.id = it[item].ruleId
                detailRule.status = it[item].status
                list.add(detailRule)
            }
            bean.subItemStatusList = list
        }
        // checkType 2 sends inspectorRemark and other values send description. A null text leaves
        // the field unset.
        if (checkType == 2) {
            if (cruiseShop != null) {
                if (cruiseShop?.inspectorRemark != null) {
                    bean.inspectorRemark = cruiseShop?.inspectorRemark
                }
            }
        } else {
            if (cruiseShop != null) {
                if (cruiseShop?.description != null) {
                    bean.description = cruiseShop?.description
                }
            }
        }
        // Option choice: for status 0 the last option marked selected wins, for status 1 the last
        // option with status 1. Other statuses send no option.
        scoreOptions?.let {
            //将选项分数和选项ID传给后台
            when (status) {
                0 -> {
                    for (option in it) {
                        if (option.selected) {
                            bean.optionScore = option.score //选项分数
                            bean.optionId = option.id //选项ID
                        }
                    }
                }
                1 -> {
                    for (option in it) {
                        if (option.status == 1) {
                            bean.optionScore = option.score
                            bean.optionId = option.id
                        }
                    }
                }
            }
        }
        cruiseLiveCheckItemInput.multiCmd = mutableListOf<CruiseItemBean>(bean)
        // Gson serializes the whole input, and the JSON text is sent as the request body.
        val jsonString = Gson().toJson(cruiseLiveCheckItemInput)
        val params = OkHttpRequestParams()
        params.applicationStringJson(jsonString)
        CruiseShopApi.getInstance().saveLiveCheckAll(params, object : OnResponseCallback<LiveCheckResult>(context, R.string.being_deleted) {
            // dismissDialog here closes the bottom sheet itself when the request finishes,
            // whatever the result. The loading dialog is closed separately by closeDialog.
            override fun onFinish() {
                super.onFinish()
                dismissDialog()
            }

            override fun onSuccess(data: LiveCheckResult?) {
                super.onSuccess(data)
                // the saved pictures and the new score go to the item (and its local photo records)
                data?.let { saveLiveCheckV1PicsSuccess(list?.filterNotNull(), it) }
            }

            // The loading dialog is closed before either branch toasts the server message.
            override fun onFailure(code: Int, message: String?) {
                super.onFailure(code, message)
                // On 409 the local items are kept.
                closeDialog()
                if (code == 409) {
                    //保存失败的本地商品不会被移除
                    message?.let { it1 -> ToastUtil.showToast(mActivity, it1) }
                } else {
                    message?.let { it1 -> ToastUtil.showToast(mActivity, it1) }
                }
            }
        })
    }

    /**
     * Builds local photo records keyed by lastModified and taskId, only for entries with a
     * positive lastModified. The shared list is cleared and returned, so a later call empties the
     * result of an earlier one.
     */
    private fun getTempStateList(list: MutableList<CruiseShopParentListPic?>?): MutableList<CruiseTempdbPhoto> {
        cruseTempdbPhotoList.clear()
        KLog.i(TAG, "getTempStateList#list size:${list?.size}")
        if (list != null) {
            for (pic in list) {
                if (pic != null && pic.lastModified > 0) {
                    KLog.i(TAG, "getTempStateList#lastModified:${pic.lastModified},taskId:${taskId}")
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(pic.lastModified, taskId))
                }
            }
        }

        return cruseTempdbPhotoList
    }

    private var bsdl: BottomSheetDialog? = null

    /**
     * Copies the first inspList entry into cruiseShop, where an empty list throws on get(0). It
     * then writes the local photo records and runs callback on an IO coroutine, replaces
     * pictureList with the saved list and redraws. callback therefore runs off the main thread and
     * may finish after the redraw.
     */
    fun saveLiveCheckV1PicsSuccess(list: List<CruiseShopParentListPic>?, data: LiveCheckResult) {
        KLog.i(TAG, "saveLiveCheckV1PicsSuccess#pic list size:${list?.size}!")
        cruiseShop?.times = data.inspList?.get(0)?.times ?: 0
        cruiseShop?.totalScore = data.inspList?.get(0)?.totalScore
        cruiseShop?.money = data.inspList?.get(0)?.money
        cruiseShop?.cfgExtraScore = data.inspList?.get(0)?.extraScore
        cruiseShop?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
        cruiseShop?.singleMoney = data.inspList?.get(0)?.singleMoney
        cruiseShop?.moneyTimes = data.inspList?.get(0)?.moneyTimes
        cruiseShop?.score = data.inspList?.get(0)?.score
        cruiseShop?.version = data.inspList?.get(0)?.version
        closeDialog()
        // The insert and the callback run in this order inside the coroutine, so callback sees the
        // records already stored.
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(mActivity).cruiseTempdbPhotoDao().insert(getTempStateList(list?.toMutableList<CruiseShopParentListPic?>()))
            KLog.i(TAG, "saveLiveCheckV1PicsSuccess#insert tempdb photo list success! invoke callback()~")
            cruseTempdbPhotoList?.forEach {
                KLog.i(TAG, "cruseTempdbPhotoList#lastModified:${it.lastModified},taskId:${it.taskId}")
            }
            callback()
        }
        // The contents of pictureList are replaced in place; showContentView then rebuilds the
        // grid from them.
        list?.apply {
            KLog.i(TAG, "set new pic size:${size}")
            cruiseShop?.pictureList?.clear()
            cruiseShop?.pictureList?.addAll(list)
        }
        showContentView()
    }

    /**
     * Creates the photo/remark sheet once, with a callback whose save result goes to
     * updateCruiseShopByLiveCheckResult; the two quick-shot callbacks do nothing. Each open sets
     * the album source: REMOTE_ALBUMS when _cruiseTYpe is 1, TEMPLATE_ALBUMS for null or any other
     * value.
     */
    private fun showSayDialog(bundle: Bundle) {
        if (mSayDialog == null) {
            val callback = object : CruisePhotoBottomDialog.ICruiseVideoCallback {
                override fun onQuickShot(isScoreModified: Boolean) {

                }

                override fun onQuickVideoShot(seconds: String?) {

                }

                override fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {
                    updateCruiseShopByLiveCheckResult(data)
                }
            }
            mSayDialog = CruisePhotoBottomDialog(mActivity, false, callback)
        }
        if (_cruiseTYpe == null || _cruiseTYpe != 1) {
            bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type)
        } else {
            bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type)
        }
        mSayDialog?.setData(bundle)
        mSayDialog?.show()
    }

    /**
     * Uses getOrNull, so a null or empty inspList changes nothing and skips the redraw. Unlike
     * saveLiveCheckV1Success, it leaves viewShopStatus and the rules as they were.
     */
    private fun updateCruiseShopByLiveCheckResult(data: LiveCheckResult?) {
        data?.inspList?.getOrNull(0)?.apply {
            KLog.i(TAG, "updateCruiseShopByLiveCheckResult version:${cruiseShop?.version} -> $version")
            cruiseShop?.score = score
            cruiseShop?.times = times ?: 0
            cruiseShop?.totalScore = totalScore
            cruiseShop?.money = money
            cruiseShop?.cfgExtraScore = extraScore
            cruiseShop?.ruleRedudence = ruleRedudence
            cruiseShop?.singleMoney = singleMoney
            cruiseShop?.moneyTimes = moneyTimes
            cruiseShop?.rewardScore = rewardScore
            cruiseShop?.version = version
            showContentView()
        }
    }

    fun showDialog() {
        // No-op while bottomSheetDialog is null or already showing.
        if (bottomSheetDialog != null && !(bottomSheetDialog as BottomSheetDialog).isShowing) {
            bottomSheetDialog?.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog != null && (bottomSheetDialog as BottomSheetDialog).isShowing) {
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Reuses one loading dialog, sets its message and makes it cancelable with an empty cancel
     * listener. Exceptions while showing are printed and ignored.
     */
    fun startDialog(message: String?) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(mActivity)
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.setMessage(message)?.setCancelable(true)?.setOnCancelListener {
                }
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides only the loading dialog; the bottom sheet is closed by dismissDialog.
     */
    fun closeDialog() {
        if (mMaterialDialog != null && mMaterialDialog!!.isShowing) {
            mMaterialDialog?.dismiss()
        }
    }

    /**
     * Shared commit for the score, reward, deduction, count and money editors. It posts the
     * prepared params and on success hands the result to updateNewScoreMoney. Server and network
     * errors are toasted with the application context, and the open editor stays up.
     */
    private fun saveLiveCheckRedudence(params: OkHttpRequestParams) {
        KLog.i("CruiseShopPresenter", "saveLiveCheckRedudence()~")
        CruiseShopApi.getInstance().saveLiveCheckAll(
            params,
            object : OnResponseCallback<LiveCheckResult>() {

                override fun onSuccess(data: LiveCheckResult?) {
                    try {
                        updateNewScoreMoney(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity.applicationContext, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity.applicationContext, msg)

                }
            })
    }

    /**
     * Closes every editor (those never built are skipped by ?.), copies the first inspList entry
     * including rewardScore and version into cruiseShop, redraws, and shows save_success. An empty
     * inspList throws on get(0) and is caught, so the editors close but the item is not updated.
     */
    fun updateNewScoreMoney(data: LiveCheckResult?) {
        data?.let {
            try {
                mScoreDialog?.dismiss()
                mRedudenceDialog?.dismiss()
                mScoreCoundDialog?.dismiss()
                mMoneyDialog?.dismiss()
                mScoreExtraDialog?.dismiss()
                cruiseShop?.let {
                    it.score = data.inspList?.get(0)?.score
                }
                cruiseShop?.let {
                    it.times = data.inspList?.get(0)?.times ?: 0
                }
                cruiseShop?.let {
                    it.totalScore = data.inspList?.get(0)?.totalScore
                }

                cruiseShop?.let {
                    it.cfgExtraScore = data.inspList?.get(0)?.extraScore
                }
                cruiseShop?.let {
                    it.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
                }
                cruiseShop?.let {
                    it.money = data.inspList?.get(0)?.money
                }
                cruiseShop?.let {
                    it.singleMoney = data.inspList?.get(0)?.singleMoney
                }
                cruiseShop?.let {
                    it.moneyTimes = data.inspList?.get(0)?.moneyTimes
                }
                cruiseShop?.let {
                    it.rewardScore = data.inspList?.get(0)?.rewardScore
                }
                cruiseShop?.let {
                    it.version = data.inspList?.get(0)?.version
                }
                showContentView()
                SnackbarUtils.showCommit(binding.root, R.string.save_success)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves a status change with its rule statuses. Each rule in rulesList is sent with its own
     * status, replaced by the last changeList entry with the same ruleId: A(0), B(1) with change
     * B(0) sends A 0 and B 0. Success goes to saveLiveCheckV1Success, and errors are toasted.
     */
    fun saveLiveCheckV1(
        context: Context,
        status: Int,
        taskId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        description: String?,
        reform: Reform? = null,
        scoreOptions: List<ScoreOptions>? = null,
        isRequiredLiveRect: Int
    ) {
        KLog.i(
            TAG,
            "saveLiveCheckV1 taskId:$taskId detailId:" + cruiseShop?.viewShopId + ",dest status:" + status
        )
        // The reform text comes from CruiseModelUtils.getReformStr for this status, with an empty
        // string when it returns null.
        val reformStr: String = CruiseModelUtils.getReformStr(context, reform, status, isRequiredLiveRect) ?: ""

        val input = CruiseLiveCheckItemInput()
        input.setId(taskId)
        input.setReview(false)
        val bean = CruiseItemBean()
        bean.inspectionItemId = cruiseShop?.viewShopId
        // A null rulesList sends no rule statuses at all, and changeList is then ignored.
        if (rulesList != null) {
            val statusList: MutableList<DetailRuleBean?> = ArrayList<DetailRuleBean?>()
            for (i in rulesList.indices) {
                val ruleBean = DetailRuleBean()
                ruleBean.id = rulesList.get(i).ruleId
                ruleBean.status = rulesList.get(i).status
                if (changeList != null) {
                    //修改项状态有变化
                    for (bo in changeList) {
                        if (bo.ruleId == ruleBean.id) {
                            ruleBean.status = bo.status
                        }
                    }
                }
                statusList.add(ruleBean)
            }
            bean.subItemStatusList = statusList.filterNotNull()
        }
        if (checkType == 2) {
            bean.inspectorRemark = description
        } else {
            bean.description = description
        }
        // Flag 1 sends an empty attachment list and, on success, also clears the item's text and
        // pictures.
        if (saveLiveCheckPointsFlag == 1) {
            bean.attaches = ArrayList() //清空附件
        }
        bean.status = status
        bean.reformInfoStr = reformStr

        // The option rules match saveLiveCheckV1Pics: the last selected option for status 0, the
        // last option with status 1 for status 1.
        if (scoreOptions != null) {
            when (status) {
                0 -> {
                    scoreOptions?.forEach {
                        if (it.selected) {
                            bean.optionScore = it.score
                            bean.optionId = it.id
                        }
                    }
                }
                1 -> {
                    scoreOptions?.forEach {
                        if (it.status == 1) {
                            bean.optionScore = it.score
                            bean.optionId = it.id
                        }
                    }
                }
            }
        }

        val beans: MutableList<CruiseItemBean> = mutableListOf()
        beans.add(bean)
        input.setMultiCmd(beans)

        val params = OkHttpRequestParams()
        val json: String = Gson().toJson(input)
        params.applicationStringJson(json)

        CruiseShopApi.getInstance().saveLiveCheckAll(
            params,
            object : OnResponseCallback<LiveCheckResult>(
                context,
                R.string.being_deleted,
                saveLiveCheckPointsFlag == 1
            ) {
                // data!! makes a null success body throw before any state is updated.
                override fun onSuccess(data: LiveCheckResult?) {
                    super.onSuccess(data)
                    saveLiveCheckV1Success(status, saveLiveCheckPointsFlag, rulesList, changeList, data!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(context, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(context, msg)
                }
            }
        )
    }


    /**
     * v1成功回调
     */
    private fun saveLiveCheckV1Success(
        destStatus: Int,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        // Applies a successful status save to cruiseShop. It copies the first inspList entry, sets
        // viewShopStatus to destStatus, and marks the item complete for -1, 0 or 1 (2 gives
        // false). It then merges changeList into rulesList and redraws. rewardScore is not copied
        // here.
        closeDialog()
        cruiseShop?.let {
            it.times = data.getInspList()?.get(0)?.times ?: 0
        }
        cruiseShop?.let {
            it.totalScore = data.getInspList()?.get(0)?.totalScore
        }
        cruiseShop?.let {
            it.money = data.getInspList()?.get(0)?.money
        }
        cruiseShop?.let {
            it.cfgExtraScore = data.getInspList()?.get(0)?.extraScore
        }
        cruiseShop?.let {
            it.ruleRedudence = data.getInspList()?.get(0)?.ruleRedudence
        }
        cruiseShop?.let {
            it.singleMoney = data.getInspList()?.get(0)?.singleMoney
        }
        cruiseShop?.let {
            it.moneyTimes = data.getInspList()?.get(0)?.moneyTimes
        }
        cruiseShop?.let {
            it.score = data.getInspList()?.get(0)?.score
        }
        cruiseShop?.let {
            it.version = data.getInspList()?.get(0)?.version
        }
        KLog.i(
            TAG,
            "cruise patrol common score changed!~~~~~?" + "!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore
        )
        // Flag 1 empties the description, the remark and the picture list.
        if ((saveLiveCheckPointsFlag == 1)) {
            cruiseShop?.let {
                it.description = ""
            }
            cruiseShop?.let {
                it.inspectorRemark = ""
            }
            cruiseShop?.let {
                it.pictureList = ArrayList()
            }
        }
        cruiseShop?.let {
            it.viewShopStatus = destStatus
        }
        cruiseShop?.let {
            it.isComplete = (destStatus in -1..1)
        }
        // The merge writes into the rule objects of rulesList in place, and that list then becomes
        // the item's rulesBoList. When the caller passed the item's own list, its objects change
        // directly.
        if (changeList?.size ?: 0 > 0 && rulesList != null) {
            for (bo in rulesList) {
                if (changeList != null) {
                    for (bo1 in changeList) {
                        if (bo1.ruleId == bo.ruleId) {
                            bo.status = bo1.status
                        }
                    }
                }
            }
        }
        cruiseShop?.let {
            it.rulesBoList = rulesList
        }
        showContentView()
    }

    //月累计不合格数
    fun getMonthUnqualified(deptId: String, inspectionItemId: String) {
        // Requests this month's failures for the item. When isError is false, it opens
        // MergeProblemActivity with the data string minus its first and last characters as
        // extra_id, so "[12,34]" becomes "12,34". A null body, or data shorter than two
        // characters, throws inside the try and is only printed.
        CruiseShopApi.getInstance().getMonthUnqualified(
            CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val dataSet = jsonObject.optBoolean("isError")
                        if (!dataSet) {
                            val data = jsonObject.optString("data")
                            val bundle = Bundle()
                            bundle.putString(
                                "extra_id",
                                data.substring(1, data.length - 1)
                            )
                            OvoRouter.build("/libproblem/MergeProblemActivity")
                                .with(bundle).navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity, msg)
                }
            })
    }

}
