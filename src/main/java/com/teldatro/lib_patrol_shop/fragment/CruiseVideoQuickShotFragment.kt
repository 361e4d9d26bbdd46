/*
 * Runs the quick-capture panel for one inspection item. The panel holds a text box with a length
 * cap and quick phrases, a horizontal strip of photos and videos capped at picNum, score options
 * with detail rules, and rectification settings (assignees, copied users, deadline) kept in
 * reformInfo. The host loads an item with refresh(bundle). It adds captures through refreshImage,
 * saveVideoV1 and the TempdbEvent subscriber, and it performs the actual capture when asked
 * through ICruiseVideoQuickShotCallback. On commit, saveLiveTask validates, then saveUploadPicTure
 * either uploads local attachments through the presenter (answered in uploadOssResult) or saves
 * the check point directly. A successful save records temp-photo rows in Room, links the returned
 * video to the activity-scoped download list, and sends message 4097, whose handler broadcasts a
 * CruisePhotoChangeEvent and calls callback.upload().
 */
package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.VideoThumbUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.Gson
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseQuickShotBinding
import com.teldatro.lib_patrol_shop.dialog.BottomRemoteDialog
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_patrol_shop.utils.ItemDragCallback
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.libproblem.widgets.ItemChooseCallBack
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.UserPojo
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.roomdb.model.RecordVideo
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.ui.fragment.SimpleListBottomDialog
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.QuickPhraseBottomDialog
import com.teldatro.widget.UISwitchView
import com.socks.library.KLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus in initialize and unregisters in onDestroyView, so TempdbEvent
 * deliveries arrive only while the view exists. Most state lives in plain fields that
 * refresh(bundle) overwrites for each new item, so those fields describe only the item loaded
 * last.
 */
class CruiseVideoQuickShotFragment : BaseMvpBindingFragment<ICruiseShopPhotoView, CruiseShopPhotoPresenter, FragmentCruiseQuickShotBinding>(),
        ICruiseShopPhotoView {

    private val TAG = "CruiseVideoQuickShotFragment"

    companion object {
        /**
         * Compile-time switch read only by saveLiveCheckPointsSuccess. While it is true, a
         * successful save copies the returned video ids onto the first video in the strip and may
         * append an entry to the shared download list.
         */
        const val isDownloadCloud = true
        /**
         * Sets the values straight on the new instance's fields instead of putting them in an
         * arguments Bundle. A null shopName is stored as an empty string, and that value later
         * reaches the watermark config builders in addPicList.
         */
        fun getInstance(
            taskId: String?,
            shopId: Int,
            shopName: String?,
            evaluationId: String?,
            isTemplate: Int,
            isReplaying: Boolean,
            showDownloadBtn: Boolean,
            callback: ICruiseVideoQuickShotCallback?
        ) = CruiseVideoQuickShotFragment().apply {
            this.isReplaying = isReplaying
            this.showDownloadBtn = showDownloadBtn
            this.taskId = taskId
            this.shopId = shopId
            this.evaluationId = evaluationId
            this.isTemplate = isTemplate
            this.callback = callback
            this.shopName = shopName ?: ""
        }
    }

    private var shopId = -1
    private var shopName = ""
    private var taskId: String? = null
    private var callback: ICruiseVideoQuickShotCallback? = null
    private var message: String? = null
    var evaluationId: String? = null
    /**
     * Set from the bundle in refresh and changed by onScoreOptionClicked. It decides whether
     * commit is blocked for a missing option, whether pictures or a description are required,
     * whether the modify-now layout shows, and whether getReformStr returns anything, since only 0
     * keeps the reform JSON.
     */
    private var viewStatus = 2//1 ok;0,no;2,heighlight
    /**
     * Snapshot of viewStatus taken in refresh before any option click. onScoreOptionClicked
     * branches on it, not on the current viewStatus, to decide which detail-rule statuses to keep.
     */
    private var inceptionStatus = 2
    /**
     * Read from the bundle key HAS. When true, saveLiveTask asks for confirmation before saving
     * over the existing data.
     */
    private var isHasMsg = false
    private var isTemplate: Int = 0
    var isFromCamera: Boolean = false
    /**
     * isScoreModified, newScore, oldScore, extraMark and adapterPosition are stored by quickShot
     * and refresh and echoed back in CruisePhotoChangeEvent. saveLiveCheckPointsSuccess also
     * overwrites newScore with the server score.
     */
    private var isScoreModified = false
    private var newScore: String? = null
    private var oldScore: String? = null
    private var extraMark: String? = null
    private var adapterPosition: Int? = null
    /**
     * Passed with viewStatus to PatrolUtils.isNeedPicUpLoad, both in saveLiveTask to block an
     * empty strip and in the 4097 handler to build the required flag.
     */
    private var needUpPicture: Int = 0
    private var isRuleCheck = false
    /**
     * Cap on strip entries. The gallery and temp-photo pickers get picNum minus the current count,
     * and refreshImage, quickShot and quickShotVideo show a snackbar instead of adding once the
     * count reaches it.
     */
    private val picNum = 30
    var score: String? = null
    private var rulePosition = -1
    /**
     * Starts as "0", but refresh replaces it with the bundle's need_description value, which can
     * be null.
     */
    private var needUpDesc: String? = "0"
    private var reformInfo: Reform? = null
    /**
     * When 1, refresh hides the three capture buttons and empties the strip, and quickShot returns
     * without calling the host.
     */
    var noPic: Int = 0//无需操作图片
    private var quickPopWindow: QuickPhraseBottomDialog? = null

    /**
     * Working copy of detailRules with recalculated statuses. saveUploadPicTure copies it into
     * detailRules when score options are shown.
     */
    private var temRules: MutableList<DetailRuleBean> = ArrayList()
    /**
     * Raw rule_ids string from the bundle, forwarded unchanged to both saveLiveCheckPoints calls.
     */
    private var detailIds: String? = null
    private var isReplaying = false //是否已回放过
    /**
     * Set only through changeReplayTime. It is sent with presenter.saveVideoV1 and with the save
     * after an upload, but not with the save taken when the strip has no attachments.
     */
    private var replayTime: String? = null
    /**
     * Limit enforced by the text watcher and by both quick-phrase insertions, which trim the
     * inserted phrase so the box never exceeds it.
     */
    var maxTextCount = 1000

    /**
     * Read from bundle key "boolean". refresh reads the same key into isFromCamera, so the two
     * always hold the same value after a refresh.
     */
    private var isDescRequired: Boolean = false
    /**
     * Null means the item has no detail rules, and onScoreOptionClicked then leaves temRules as it
     * is. saveUploadPicTure replaces it with a copy of temRules when score options exist.
     */
    private var detailRules: MutableList<DetailRuleBean>? = null
    var scoreOptions: List<ScoreOptions>? = null
    private var configDescribeConfig: DescribeConfig? = null

    /**
     * Its selectPosition of -1 means no option is chosen. The commit button uses that to block an
     * unqualified save, and saveLiveCheckPointsSuccess uses it to mark the selected option.
     */
    private lateinit var adapterScoreRule: CruiseScoreRuleAdapter
    /**
     * Read from TRANSIT_RULES_SWITCH. When on and an unqualified option is picked,
     * onScoreOptionClicked starts every detail rule at status 0 except in the case that keeps the
     * original statuses.
     */
    var mustSelectedDetailedRulesSwitch = false
    var optionScore: String? = null
    var optionId: Int? = null
    lateinit var adapter: PhotoAdapter
    var checkResult: LiveCheckResult? = null
    var showDownloadBtn = true
    var showScore: String? = null
    var totalScore: String? = null
    /**
     * 0 targets the assignee picker and 1 the copy picker. It must be set before a picker opens
     * because onContactResult reads it to decide which list and which reformInfo fields to fill.
     */
    var contactType = 0
    /**
     * operateList and copyList are rebuilt from reformInfo ids in refresh and replaced on each
     * picker result. They are handed back to the picker as the preselected users.
     */
    private val operateList: MutableList<User> = ArrayList()
    private val copyList: MutableList<User> = ArrayList()
    /**
     * Zero-based position in the validity list; position p stands for p + 1 units.
     * showValidateDialog preselects it.
     */
    var dateIndex = 0
    private var mCruiseViewModel: CruiseShopViewModel? = null

    private var quickPhraseList: MutableList<QuickPhrase> = ArrayList()
    private var quickPhraseCategoryList: MutableList<ChildQuickCategory> = ArrayList()

    private var evaluationName: String? = null
    var validateDialog: SimpleBottomListDialog? = null
    /**
     * Mirrors the modify switch. adapterModify writes it into reformInfo.needReform, and
     * checkModifyEndTime hides the deadline row when it is false.
     */
    private var isNeedModify = true

    /**
     * refresh takes it from reformInfo, or from defalutReform when reformInfo has no expireDays.
     * Both the dialog labels and the deadline text depend on it.
     */
    var timeUnit: Int? = 0//1 days,2 hours,3 minutes
    var isAI: Boolean = false
    /**
     * Gallery results currently being turned into strip entries. Indexes passed between addPicList
     * and mergeImage point into this list, so it must not change while a video merge is running.
     */
    var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()
    private var recordVideoDialog: SimpleListBottomDialog? = null
    /**
     * Set by the presenter through getProblemForwardType. Values 1 and 3 turn on
     * showPrivilegeUsers, and 3 turns on forbidSwitch for the assignee picker.
     */
    var forwardType = 1

    /**
     * Runs once per view. EventBus registration comes first so temp-photo selections reach
     * onEventMainThread. The view model is scoped to the activity, so its download list is the
     * same object for everything that obtains it from that activity. addEvents must run after
     * mCruiseViewModel is set because its first observer reads it.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        mCruiseViewModel = ViewModelProvider(requireActivity()).get(CruiseShopViewModel::class.java)
        addEvents()
        adapter = PhotoAdapter(requireActivity(), true, 1) {
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
        ItemTouchHelper(ItemDragCallback(adapter)).attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        adapterScoreRule = CruiseScoreRuleAdapter(mActivity, this::onScoreOptionClicked)
        binding.rvScoreRule.layoutManager = LinearLayoutManager(activity)
        binding.rvScoreRule.adapter = adapterScoreRule

        // bottomRemoteDialog is lateinit and is assigned only here. The capture button handler in
        // addEvents uses it, so that click must not fire before initialize.
        bottomRemoteDialog = BottomRemoteDialog(mActivity, object : BottomRemoteDialog.OnDialogClickListener {
            override fun onAlbumClick() {
                selectPhoto()
                bottomRemoteDialog.dismissDialog()
            }

            override fun onTempPhotoClick() {
                takeTempdb()
                bottomRemoteDialog.dismissDialog()
            }
        })
        // The video button stays disabled until replay has happened. setReplayState changes it
        // later.
        binding.quickAddVideo.isEnabled = isReplaying

        // The video button is made visible only when one of the three VersionUtil checks passes
        // and showDownloadBtn is set. Otherwise the layout's own visibility stays until refresh
        // applies its rule.
        if (VersionUtil.getInstance(requireContext().applicationContext)?.isTeldaTro == true || VersionUtil.getInstance(
                requireContext().applicationContext
            )?.isTaiJi == true || VersionUtil.getInstance(requireContext().applicationContext)?.isHeji == true
        ) {
            if (showDownloadBtn) {
                binding.quickAddVideo.visibility = View.VISIBLE
            }
        }
        // Posting to the root view delays focus and the soft keyboard until the view has been laid
        // out and attached.
        binding.root.post {
            binding.fragmentCruiseQuickEt.requestFocus()
            CommonUtils.showInputMethod(activity, binding.fragmentCruiseQuickEt)
        }
    }

    /**
     * Wires every listener and the download-list observer. Both contact buttons open pickers
     * through different getContact overloads after setting contactType.
     */
    private fun addEvents() {
        // Persists the shared download list into Room on the IO dispatcher. An existing row with
        // the same downloadReq only gets a missing inspectionItemName filled in. A new row is
        // inserted only when no row matched and downloadReq is not empty.
        mCruiseViewModel?.videoDownloadList?.observe(this) { list ->
            KLog.i(TAG, "video download list changed!" + list?.size)
            // Each item costs a DAO lookup by downloadReq on the IO dispatcher, so the observer
            // turns the in-memory list into Room rows without blocking the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                list?.forEach {
                    val video = AppDatabase.getDatabase(mActivity).recordVideoDao().queryDownloadReq(it.downloadReq)
                    video?.let { video ->
                        video.inspectionItemName = if (video.inspectionItemName == null) {
                            evaluationName
                        } else {
                            video.inspectionItemName
                        }
                        AppDatabase.getDatabase(mActivity).recordVideoDao().update(video)
                        KLog.i(
                            TAG, "已经记录过，更新任务名：" +
                                    "${video.inspectionItemName}" +
                                    "，downloadReq:${video.downloadReq}" +
                                    "，finish:${video.finish}"
                        )
                    }
                    if (video == null && !TextUtils.isEmpty(it.downloadReq)) {
                        val bean = RecordVideo(
                            it.id,
                            it.url,
                            it.startTS,
                            it.endTS
                        )
                        bean.inspectionItemName = evaluationName
                        bean.createTime = it.startTS
                        bean.downloadReq = it.downloadReq
                        bean.finish = "0"//默认为耗时状态
                        AppDatabase.getDatabase(mActivity).recordVideoDao().insert(bean)
                        KLog.i(TAG, "新增远程下载：${bean.id},${bean.inspectionItemName},${bean.downloadReq}，finish:${bean.finish}")
                    }
                }
            }
        }
        binding.validateDateTv.setOnClickListener {
            showValidateDialog()
        }
        // The keyboard is hidden before the host is told, because the host may remove this view.
        binding.fragmentCruiseQuickCancel.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.fragmentCruiseQuickEt)
            callback?.cancel()
        }
        // onTextChanged detaches itself before setText and reattaches afterwards; otherwise
        // setText would call it again. At maxTextCount or more characters the text is cut to the
        // first maxTextCount, the caret goes to the end and the counter turns red. For example,
        // pasting so a 990-character text reaches 1010 leaves the first 1000 characters.
        binding.fragmentCruiseQuickEt.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.fragmentCruiseQuickEt.removeTextChangedListener(this)
                if (s.length >= maxTextCount) {
                    binding.limitCharacterTv.setTextColor(resources.getColor(R.color.color_FF1111))
                    binding.fragmentCruiseQuickEt.setText(s.toString().substring(0, maxTextCount))
                    binding.fragmentCruiseQuickEt.setSelection(maxTextCount)
                    binding.limitCharacterTv.text = "${s.length}/$maxTextCount"
                } else {
                    binding.limitCharacterTv.setTextColor(resources.getColor(R.color.black_30))
                    binding.limitCharacterTv.text = "${s.length}/$maxTextCount"
                }
                binding.fragmentCruiseQuickEt.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
                // message is what gets saved, after EmojiFilter.convertToMsg, not the raw box
                // text. Since setText in refresh also runs this, message is re-derived whenever an
                // item loads.
                message = EmojiFilter.convertToMsg(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // Blocks only one case: unqualified status, no option picked, and options present. Every
        // other case moves on to saveLiveTask's own checks.
        binding.fragmentCruiseQuickCommit.setOnClickListener {
            if (viewStatus == 0 && adapterScoreRule.selectPosition == -1 && scoreOptions != null) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_select_one_rule_option))
                return@setOnClickListener
            }
            saveLiveTask()
        }
        binding.quickAdd.setOnClickListener {
            // Reuses the score context stored by the last quickShot or refresh, so a manual
            // capture reports the same score data as an automatic one.
            quickShot(isScoreModified, newScore, oldScore, extraMark, adapterPosition)
        }
        binding.quickAddVideo.setOnClickListener {
            showRecordVideoDialog()
        }
        binding.captureIv.setOnClickListener {
            // Clicks less than 600 ms apart are dropped, so the chooser does not open twice.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            // The chooser opens only when PermissionUtil reports storage access. Otherwise a toast
            // is shown and nothing opens.
            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                bottomRemoteDialog.showDialog()
            } else {
                ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
            }

        }
        binding.quickIv.setOnClickListener {
            showQuickDialog()
        }
        // Appends the single shown phrase on a new line, or with no newline when the box is empty.
        // If the result is over maxTextCount, the phrase is cut to maxTextCount minus the current
        // length minus 1, without the newline. Example with 1000 max: 990 existing characters and
        // a 20-character phrase give 1011, so 9 characters are kept and the box ends at 999.
        binding.quickTv.setOnClickListener {
            val tag = binding.quickTv.text.toString()
            var msg = "${binding.fragmentCruiseQuickEt.text}${if (!TextUtils.isEmpty(binding.fragmentCruiseQuickEt.text.toString())) "\n" else ""}${tag}"
            if (msg.length > maxTextCount) {
                val subTag = tag.substring(0, (maxTextCount - binding.fragmentCruiseQuickEt.text.toString().length - 1).coerceAtLeast(0))
                msg = "${binding.fragmentCruiseQuickEt.text}${subTag}"
            }
            binding.fragmentCruiseQuickEt.setText(msg)
            msg?.let {
                binding.fragmentCruiseQuickEt.setSelection(it.length)
            }
        }
        // The assignee picker uses the seven-argument overload, so forwardType flags and shopId
        // apply, with operateList preselected.
        binding.modifyUserTv.setOnClickListener {
            contactType = 0
            getContact("CONTACT_MUTI", null, false, false, false, operateList, shopId)
        }
        // Both directions store the state and then run adapterModify, which writes
        // reformInfo.needReform and updates the assignee and deadline rows.
        binding.modifyBtn.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                isNeedModify = true
                binding.modifyBtn.isOpened = true
                adapterModify()
            }

            override fun toggleToOff(view: View) {
                isNeedModify = false
                binding.modifyBtn.isOpened = false
                adapterModify()
            }
        })
        // The copy picker uses the five-argument overload with copyList preselected.
        binding.copyUserTv.setOnClickListener {
            contactType = 1
            getContact("CONTACT_MUTI", false, false, false, copyList)
        }
    }

    /**
     * Builds the dialog once and reuses it, so its entries come from the reform values present at
     * the first open. Entries run from 1 to defalutReform.expireDays. The preselected entry is
     * reformInfo.expireDays, or the default when that is 0. Example: default "7" and current "3"
     * give seven entries with dateIndex 2.
     */
    private fun showValidateDialog() {
        if (validateDialog == null) {

            val validateList: MutableList<String> = ArrayList()
            var max = (reformInfo?.expireDays ?: "0").toInt()
            var min = (defalutReform?.expireDays ?: "0").toInt()
            if (max == 0) {
                max = min
            }

            for (i in 1 until min + 1) {
                if (i == max) {
                    dateIndex = i - 1
                }
                // The label depends on timeUnit. A unit other than 1, 2 or 3 gives empty labels
                // while keeping the entry count.
                val day: String = when (timeUnit) {
                    1 -> getString(R.string.day_str_d, i)
                    2 -> getString(R.string.hour_str_d, i)
                    3 -> getString(R.string.n_minutes, i)
                    else -> ""
                }
                validateList.add(day)
            }

            validateDialog = SimpleBottomListDialog(requireActivity(), object : ItemChooseCallBack {
                // Picking position p writes p + 1 back into reformInfo.expireDays, so the saved
                // reform JSON carries the chosen deadline.
                override fun onItemSelected(position: Int, data: String) {
                    dateIndex = position
                    reformInfo?.expireDays = (dateIndex + 1).toString()
                    binding.validateDateTv.text = data
                }
            }).apply {
                setData(getString(R.string.problem_validate_time), validateList)
            }

        }
        // Opens with dateIndex, the last picked or preselected position.
        validateDialog?.show(dateIndex)
    }

    /**
     * Passes the selection type, the flags and shopId to ContactManager. Every result goes to
     * onContactResult, which reads contactType to know which list it is filling.
     */
    private fun getContact(
        selectType: String?,
        isRadio: Boolean,
        isCruedBack: Boolean,
        enable: Boolean,
        selectedPicUser: List<User>?
    ) {
        ContactManager.openContact(
            activity,
            selectType!!,
            null,
            "",
            isRadio,
            isCruedBack,
            enable,
            false,
            selectedPicUser,
            true,
            shopId,
            false,
            false,
            object : OnContactResultCallback {
                override fun onResult(
                    selectType: String?,
                    contactDetailList: List<User>?,
                    isAtAll: Boolean,
                    requestCode: Int
                ) {
                    onContactResult(selectType, contactDetailList as List<User>, isAtAll)
                }
            })
    }

    /**
     * Passes title, preselected users and shopId. It also passes showPrivilegeUsers() twice,
     * forbidSwitch(), and forwardType itself together with whether it equals 1, so the picker's
     * behaviour follows the last getProblemForwardType value.
     */
    private fun getContact(
        selectType: String?,
        title: String?,
        isRadio: Boolean,
        isCruedBack: Boolean,
        enable: Boolean,
        selectedPicUser: List<User>?,
        shopId: Int
    ) {
        ContactManager.openContact(
            activity,
            selectType,
            title,
            "",
            false,
            false,
            true,
            false,
            -1,
            selectedPicUser,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    selectType: String?,
                    contactDetailList: List<User>?,
                    isAtAll: Boolean,
                    requestCode: Int
                ) {
                    onContactResult(selectType, contactDetailList as List<User>, isAtAll)
                }
            },
            showPrivilegeUsers(),
            shopId,
            forbidSwitch(),
            false,
            null,
            showPrivilegeUsers(),
            forwardType == 1,
            forwardType
        )
    }

    /**
     * An empty result clears the active local list, the matching reformInfo id and name lists, and
     * the text view. Otherwise the local list is replaced, reformInfo gets fresh lists, and the
     * view shows the names joined by ";". Example: users 12 (A) and 34 (B) give userIdList
     * ["12","34"] and text "A;B". With reformInfo null, only the local list and text change.
     */
    fun onContactResult(selectType: String?, contactDetailList: List<User>, isAtAll: Boolean) {
        KLog.i(TAG, "onContactResult userList:$contactDetailList")
        if (ListUtils.isEmpty(contactDetailList)) {
            if (contactType == 0) {
                operateList.clear()
                reformInfo?.userIdList?.clear()
                reformInfo?.userPojoList?.clear()
                binding.modifyUserTv.text = ""
            } else {
                copyList.clear()
                reformInfo?.ccUserIdList?.clear()
                reformInfo?.ccUserList?.clear()
                binding.copyUserTv.text = ""
            }
            return
        }
        val size = contactDetailList.size
        if (contactType == 0) {
            operateList.clear()
            operateList.addAll(contactDetailList)
            // Fresh lists are assigned before the loop so earlier picks are replaced rather than
            // appended to.
            reformInfo?.userIdList = ArrayList()
            reformInfo?.userPojoList = ArrayList()
        } else {
            copyList.clear()
            copyList.addAll(contactDetailList)
            reformInfo?.ccUserIdList = ArrayList()
            reformInfo?.ccUserList = ArrayList()
        }
        val sb = StringBuilder()
        for (i in 0 until size) {
            sb.append(contactDetailList[i].showName)
            if (contactType == 0) {
                reformInfo?.userIdList?.add("" + contactDetailList[i].id)
                reformInfo?.userPojoList?.add(UserPojo("" + contactDetailList[i].id, contactDetailList[i].showName))
            } else {
                reformInfo?.ccUserIdList?.add("" + contactDetailList[i].id)
                reformInfo?.ccUserList?.add(UserPojo("" + contactDetailList[i].id, contactDetailList[i].showName))
            }
            // A separator goes between names only, never after the last one.
            if (i != size - 1) {
                sb.append(";")
            }
        }
        if (contactType == 0) {
            // trim with it <= ' ' also removes control characters at either end of the joined
            // names.
            binding.modifyUserTv.text = sb.toString().trim { it <= ' ' }
        } else {
            binding.copyUserTv.text = sb.toString().trim { it <= ' ' }
        }


    }

    /**
     * The dialog is built once, but its data is set again on every open from the latest presenter
     * results. Selected phrases are joined with newlines and inserted with the same newline and
     * truncation rule as the quickTv handler.
     */
    private fun showQuickDialog() {
        if (quickPopWindow == null) {
            quickPopWindow = QuickPhraseBottomDialog(requireActivity()) {
                // An empty selection only closes the dialog and leaves the text untouched.
                if (it.isEmpty()) {
                    quickPopWindow?.dismiss()
                    return@QuickPhraseBottomDialog
                }
                val tag = it.joinToString(separator = "\n") { item ->
                    item.quickPhrases ?: ""
                }
                var msg =
                    "${binding.fragmentCruiseQuickEt.text}${if (TextUtils.isEmpty(binding.fragmentCruiseQuickEt.text.toString())) "" else "\n"}$tag"
                if (msg.length > maxTextCount) {
                    val subTag =
                        tag.substring(
                            0,
                            (maxTextCount - binding.fragmentCruiseQuickEt.text.toString().length - 1).coerceAtLeast(0)
                        )
                    msg = "${binding.fragmentCruiseQuickEt.text}$subTag"
                }
                binding.fragmentCruiseQuickEt.setText(msg)
                msg?.let {
                    binding.fragmentCruiseQuickEt.setSelection(it.length)
                }
                quickPopWindow?.dismiss()
            }
        }
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList)
        quickPopWindow?.show()
    }

    /**
     * The callback is set up once, and the option list is rebuilt on each open from
     * R.array.record_video_time with the seconds label appended, starting at index 0. onConfirm
     * removes a fixed suffix from the chosen label, trims it and parses the rest as whole seconds.
     * A null label gives 0.
     */
    private fun showRecordVideoDialog() {
        if (recordVideoDialog == null) {
            recordVideoDialog = SimpleListBottomDialog(requireActivity())
            recordVideoDialog?.setCallback(object : SimpleListBottomDialog.ICallback {
                override fun onConfirm(seconds: String?, index: Int?) {
                    KLog.i(TAG, "onConfirm seconds:$seconds,index:$index")
                    var time: Int = seconds?.replace(" 秒", "")?.trim()?.toInt() ?: 0
                    // The seconds go to quickShotVideo as text, and that method checks the strip
                    // cap before asking the host.
                    quickShotVideo(time.toString())
                }

                override fun onCancel() {

                }
            })
        }
        var recordVideoList: MutableList<ExhibitPickerBean> = arrayListOf()
        resources.getStringArray(R.array.record_video_time).forEachIndexed { index, time ->
            val label = time + " " + getString(R.string.second)
            recordVideoList.add(ExhibitPickerBean(index, label))
        }
        recordVideoDialog?.setData(recordVideoList.toMutableList(), 0)
        recordVideoDialog?.setOutsideTouchable(false)
        recordVideoDialog?.show()
    }

    /**
     * Replaces the phrase list. quickLin and quickTv show only when the list is non-empty, and
     * quickTv shows the first phrase. The category callback below writes the same two views, so
     * whichever answer arrives last decides their visibility.
     */
    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        super.getCheckQuickPhrasesSuccess(dataList)
        KLog.i(TAG, "get quick phrases list size:${dataList?.size}")
        quickPhraseList.clear()
        if ((dataList?.size ?: 0) > 0) {
            binding.quickLin.visibility = View.VISIBLE
            dataList?.forEachIndexed { _, quickPhrase ->
                quickPhraseList.add(quickPhrase)
            }
        } else {
            binding.quickLin.visibility = View.GONE
        }
        if (quickPhraseList.size > 0) {
            binding.quickTv.text = dataList?.get(0)?.quickPhrases
            binding.quickTv.visibility = View.VISIBLE
        } else {
            binding.quickTv.visibility = View.GONE
        }
    }

    /**
     * Replaces the category list. quickTv shows the first phrase of the first category, or is
     * hidden when there are no categories.
     */
    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        KLog.i(TAG, "get quick phrases list size:${dataList?.size}")
        quickPhraseCategoryList.clear()
        if ((dataList?.size ?: 0) > 0) {
            binding.quickLin.visibility = View.VISIBLE
            dataList?.forEachIndexed { _, category ->
                quickPhraseCategoryList.add(category)
            }
        } else {
            binding.quickLin.visibility = View.GONE
        }
        if (quickPhraseCategoryList.size > 0) {
            binding.quickTv.text = dataList?.get(0)?.quickPhrasesList?.firstOrNull()?.quickPhrases
            binding.quickTv.visibility = View.VISIBLE
        } else {
            binding.quickTv.visibility = View.GONE
        }
    }

    override fun getProblemForwardType(forwardType: Int) {
        this.forwardType = forwardType
    }

    lateinit var bottomRemoteDialog: BottomRemoteDialog

    /**
     * Asks the gallery for at most the free slots, picNum minus the current count. Results replace
     * cruseTempResultList and are processed from index 0 on the main dispatcher. A failure adds
     * nothing.
     */
    private fun selectPhoto() {
        WaterMarkUtil.getInstance(context)

        GalleryUtils.openGalleryAllMuti(picNum - adapter.itemCount, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(
                requestCode: Int,
                isOri: Boolean,
                resultList: List<PhotoInfo>
            ) {
                cruseTempResultList.clear()
                cruseTempResultList.addAll(resultList)
                val picList = ArrayList<CruiseShopParentListPic>()
                GlobalScope.async(Dispatchers.Main) {
                    addPicList(picList, isOri, 0)
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }

    /**
     * Opens the temp-photo chooser with the task id, shop id and the number of free slots under
     * "list". Selections that come back as a TempdbEvent are appended by onEventMainThread.
     */
    fun takeTempdb() {
        var b = Bundle()
        b.putString("id", taskId)
        b.putInt("extra_id", shopId)
        b.putInt("list", picNum - adapter.itemCount)
        b.putInt("type", 1)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(b).navigation()
    }

    /**
     * Walks cruseTempResultList from index. Photos, and videos without a watermark, are added
     * inline. A video that needs a watermark hands off to mergeImage and returns, and mergeImage
     * resumes at index + 1, so only one merge runs at a time. Example [photo, video, photo]: photo
     * 0 is added, the video starts a merge, then the merge callback adds it and runs index 2,
     * which adds the last photo and closes the dialog.
     */
    fun addPicList(picList: List<CruiseShopParentListPic?>, isOri: Boolean, index: Int) {
        for (i in index until cruseTempResultList.size) {
            KLog.i(TAG, "addPicList index:$index , file type:${cruseTempResultList[i].fileType}")
            val pic = CruiseShopParentListPic()
            // Entries with fileType 1002 take the video path. Size is stored in KB and duration in
            // whole seconds: 5242880 bytes becomes "5120", and 15400 ms becomes "15".
            if (cruseTempResultList[i].fileType == 1002) {
                pic.attachType = "1"
                pic.size = (cruseTempResultList[i].length.toInt() / 1024).toString() + ""
                pic.videoTime = (cruseTempResultList[i].duration.toInt() / 1000).toString() + ""

                // Videos check CruiseConfigUtils.getWaterState while photos check
                // CompanyConfigUtils.getWaterState, so the two kinds can differ in whether they
                // get a watermark.
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    KLog.e(TAG, "开始水印配置~video!")
                    var config = WaterConfigUtils.getVideoConfigWaterMark(requireActivity(), shopName)
                    // The overlay bitmap has the video's own width and height, so the watermark
                    // drawn on it lines up with the frame when FFmpeg overlays it.
                    val mBitmap = Bitmap.createBitmap(
                        VideoUtils.getVideoWidth(cruseTempResultList[i].photoPath),
                        VideoUtils.getVideoHeight(cruseTempResultList[i].photoPath),
                        Bitmap.Config.ARGB_8888
                    )
                    var bitmap:Bitmap? = null
                    if (config != null) {
                        bitmap = config.createWatermarkNew(activity, mBitmap)
                    }

                    val canvas = Canvas(mBitmap)
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) // 设置透明
                    // Every video writes its overlay to this one cache path. Running one merge at
                    // a time keeps a later video from overwriting an overlay still in use, and
                    // onComplete deletes the file.
                    val tuyaPath = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val file = File(tuyaPath)
                    try {
                        val bos = BufferedOutputStream(FileOutputStream(file))
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        bos.flush()
                        bos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    mergeImage(i, picList, pic, tuyaPath, cruseTempResultList[i].photoPath, isOri)

                    // Stops the loop here. The remaining entries are handled by mergeImage's
                    // callbacks through addPicList(index + 1).
                    return

                } else {
                    // Without a watermark the original file is kept, with a local thumbnail from
                    // VideoThumbUtils. The dialog closes only when this is the last entry.
                    pic.isOriginal = isOri
                    pic.url = cruseTempResultList[i].photoPath
                    pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(),cruseTempResultList[i].photoPath)
                    KLog.i(TAG,"未开启水印，本地thumburl:${pic.thumbUrl}")
                    adapter.list?.add(pic)
                    adapter.notifyDataSetChanged()

                    if (i == cruseTempResultList.size - 1) {
                        closeDialog()
                    }
                }
            } else {
                // A photo keeps its original path unless a watermark is configured and produced.
                // If saveBitmap returns null the url becomes empty, and filterNullPath later
                // leaves that entry out of the upload.
                var url = cruseTempResultList[i].photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    var config = WaterConfigUtils.getConfigWaterMark(requireActivity(), shopName)
                    var bm = BitmapUtils.reSizeImage(cruseTempResultList[i].photoPath)
                    var bitmap:Bitmap? = null
                    if (bm != null && config != null) {
                        bitmap = config.createWatermarkNew(activity, bm)
                    }
                    if (bitmap != null) {
                        url = BitmapUtils.saveBitmap(bitmap) ?: ""
                    }
                }
                pic.attachType = "0"
                pic.url = url
                pic.isOriginal = isOri
                adapter.list?.add(pic)
                adapter.notifyDataSetChanged()
                if (i == cruseTempResultList.size - 1) {
                    closeDialog()
                }
            }
        }

    }


    /**
     * Always adds pic and then either continues with the next entry or closes the dialog. When
     * TestingConfig.isCompressMediaCodec is true, FFmpeg is skipped and the source video is added.
     * Otherwise the overlay is burned into a new timestamped mp4. A failed merge falls back to the
     * source video, and a finished one uses the output file.
     */
    private fun mergeImage(index: Int, picList: List<CruiseShopParentListPic?>, pic: CruiseShopParentListPic, tuyaPath: String, videoPath: String, isOri: Boolean) {
        if (TestingConfig.isCompressMediaCodec()) {
            HttpUtils.runOnUiThread {
                pic.url = videoPath
                pic.isOriginal = isOri
                pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(),videoPath)
                adapter.list?.add(pic)
                // In this branch the adapter is notified only after the last entry, so earlier
                // entries appear together at the end.
                if (index < cruseTempResultList.size - 1) {
                    addPicList(picList, isOri, index+1)
                } else {
                    closeDialog()
                    adapter.notifyDataSetChanged()
                }

            }
        } else {
            val videoOutputPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
            // Creates the video cache folder if it is missing, so FFmpeg has a folder to write the
            // output into.
            if (!File(videoOutputPath).parentFile.exists()) {
                File(videoOutputPath).parentFile.mkdirs()
            }
            val cmds = FFWdzUtil.buildMp4OverLay2(videoPath, tuyaPath, videoOutputPath)
            KLog.d(TAG, "MP4===>转码加水印 cmds: ${cmds.joinToString()}")
            // The source duration is handed to FFmpegUtil together with the overlay commands built
            // by FFWdzUtil.
            val duration = VideoUtils.getVideoDuration(videoPath)
            FFmpegUtil.getInstance()?.enQueueTask(cmds, duration,
                object : FFmpegUtil.Callback {
                    override fun onStart() {
                        KLog.i(TAG, "onStart()")
                    }

                    override fun onFailure() {
                        KLog.i(TAG, "onFailure()")
                        HttpUtils.runOnUiThread {
                            pic.url = videoPath
                            pic.isOriginal = isOri
                            pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), videoPath)
                            adapter.list?.add(pic)
                            if (index < cruseTempResultList.size - 1) {
                                addPicList(picList, isOri, index + 1)
                            } else {
                                closeDialog()
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // Runs on the UI thread. The overlay PNG is deleted only here, so after a
                    // failure it stays in the cache until a later video overwrites it.
                    override fun onComplete() {
                        KLog.i(TAG, "onComplete()~VideoPath#$videoOutputPath")
                        HttpUtils.runOnUiThread {
                            //删除水印
                            if (File(tuyaPath).exists()) {
                                File(tuyaPath).delete()
                            }
                            //替换压缩完成后的视频
                            pic.url = videoOutputPath
                            pic.isOriginal = isOri
                            GlobalScope.async(Dispatchers.Main) {
                                // The thumbnail is taken from the source video, not the merged
                                // output, while url points to the merged file.
                                pic.thumbUrl = VideoThumbUtils.getThumbnail(requireActivity(), videoPath)
                                adapter.list?.add(pic)

                                if (index < cruseTempResultList.size - 1) {
                                    addPicList(picList, isOri, index+1)
                                } else {
                                    closeDialog()
                                }
                                adapter.notifyDataSetChanged()
                            }

                        }


                    }

                    // Progress is a 0–1 fraction shown as a whole percent. For example, 0.425
                    // shows 42%, and 0% is never shown.
                    override fun onProgress(progress: Float) {
                        val currentProgress = (100 * progress).toInt()
                        KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                        if (currentProgress > 0) {
                            changeDialogTitle(
                                getString(com.oblaria.cameraview.R.string.add_video_water_mark) + " " + currentProgress + "% "
                            )
                        }
                    }

                })
        }

    }

    @Deprecated("加水印了，这个不用了")
    private fun getPicList(cruiseTempResultList: List<PhotoInfo>, isOri: Boolean) {
        cruiseTempResultList.forEach {
            val pic = CruiseShopParentListPic()
            if (it.fileType == 1002) {
                pic.attachType = "1"
                pic.url = it.photoPath
                pic.size = (it.length.toInt() / 1024).toString() + ""
                pic.videoTime = (it.duration.toInt() / 1000).toString() + ""
            } else {
                pic.attachType = "0"
                pic.url = it.photoPath
            }
            pic.isOriginal = isOri
            adapter.list?.add(pic)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The host calls this after a replay to enable the video button. The safe call still needs the
     * binding to exist.
     */
    fun setReplayState(isReplaying: Boolean) {
        KLog.i(TAG, "setReplayState(isReplaying:$isReplaying)~")
        this.isReplaying = isReplaying
        binding.quickAddVideo?.isEnabled = this.isReplaying
    }

    /**
     * Message 4097 is sent only by saveLiveCheckPointsSuccess. It broadcasts the item's full
     * state, with the required flag computed only when isDescRequired is set, and then calls
     * callback.upload(). Its data comes from the fields set just before the message was sent.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 4097) {
            EventBus.getDefault().post(
                CruisePhotoChangeEvent(
                    viewStatus,
                    if (isDescRequired) {
                        PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus) || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)
                    } else {
                        false
                    },
                    message,
                    adapter.list,
                    evaluationId,
                    isScoreModified,
                    newScore,
                    oldScore,
                    extraMark,
                    adapterPosition,
                    rulePosition,
                    isRuleCheck,
                    needUpPicture,
                    score,
                    totalScore,
                    needUpDesc,
                    reformInfo,
                    checkResult?.scoreDetail,
                    checkResult?.inspList?.get(0),
                    detailRules,
                    CruiseFromType.CRUISE_TYPE_DEFAULT.type,
                    scoreOptions?.toMutableList()
                )
            )
            callback?.upload()
        }
    }

    /**
     * Adopts the option's status, recolors the commit button, stores the option's score and id,
     * and updates the modify-now layout. It then rebuilds temRules from detailRules, copying only
     * id and status, using rules that depend on inceptionStatus. Any other inceptionStatus value
     * leaves temRules unchanged.
     */
    private fun onScoreOptionClicked(options: ScoreOptions) {

        viewStatus = options.status
        if (options.status == 1) {
            binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.confirm_qualified)
            binding.fragmentCruiseQuickCommit.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF07C992
                )
            )
        } else {
            binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.confirm_unqualified)
            binding.fragmentCruiseQuickCommit.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFFF3535
                )
            )
        }
        optionScore = options.score
        optionId = options.id
        showOrHideModifyNowLayout()
        // The item started with no verdict. An unqualified option with the mandatory switch on
        // sets every rule to 0, and any other choice sets every rule to 1. Example: rules [0,1]
        // with a qualified option give [1,1].
        when (inceptionStatus) {
            -1, 2 -> {
                if (detailRules == null) { //该条rule是否存在细则

                } else {
                    temRules.clear()
                    if (options.status == 0 && mustSelectedDetailedRulesSwitch) {
                        detailRules?.forEach {
                            val bean = DetailRuleBean()
                            bean.id = it.id
                            bean.status = 0
                            temRules.add(bean)
                        }
                    } else {
                        detailRules?.forEach {
                            val bean = DetailRuleBean()
                            bean.id = it.id
                            bean.status = 1
                            temRules.add(bean)
                        }

                    }
                }
            }
            // The item started unqualified. Choosing unqualified again keeps the original
            // statuses, and choosing qualified sets every rule to 1.
            0 -> {
                if (detailRules == null) { //该条rule是否存在细则

                } else {
                    temRules.clear()
                    if (options.status == 0) {
                        detailRules?.forEach {
                            val bean = DetailRuleBean()
                            bean.id = it.id
                            bean.status = it.status
                            temRules.add(bean)
                        }
                    } else {
                        detailRules?.forEach {
                            val bean = DetailRuleBean()
                            bean.id = it.id
                            bean.status = 1
                            temRules.add(bean)
                        }
                    }
                }
            }
            // The item started qualified. Choosing qualified keeps the originals. Choosing
            // unqualified sets all rules to 0 when the mandatory switch is on, and keeps the
            // originals when it is off.
            1 -> {
                if (detailRules == null) { //该条rule是否存在细则

                } else {
                    temRules.clear()
                    if (options.status == 1) {
                        detailRules?.forEach {
                            val bean = DetailRuleBean()
                            bean.id = it.id
                            bean.status = it.status
                            temRules.add(bean)
                        }
                    } else {
                        if (mustSelectedDetailedRulesSwitch) { //根据是否必选细则来选择状态
                            detailRules?.forEach {
                                val bean = DetailRuleBean()
                                bean.id = it.id
                                bean.status = 0
                                temRules.add(bean)
                            }
                        } else {
                            detailRules?.forEach {
                                val bean = DetailRuleBean()
                                bean.id = it.id
                                bean.status = it.status
                                temRules.add(bean)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure: required pictures against an empty strip,
     * then a required description against a blank message, then an overwrite confirmation when
     * isHasMsg is set.
     */
    private fun saveLiveTask() {
        KLog.i(TAG, "saveLiveTask()~")
        if (PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
            if (ListUtils.isEmpty(adapter.list)) {
                ToastUtil.showToast(requireActivity(), R.string.cruise_shop_add_msg_pic)
                return
            }
        }
        if (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus) && StringUtils.isBlank(message)) {
            ToastUtil.showToast(requireActivity(), R.string.cruise_shop_input_error_hint)
            return
        }
        /* 是否添加了图片或内容 */
        if (!isHasMsg) {
            saveUploadPicTure()
        } else {
            // The negative button carries the OK text and runs the save, and the positive button
            // only closes the dialog.
            val dialog = MaterialDialog(activity)
            dialog.setCancelable(true)
                    .setMessage(getString(R.string.ubmission_overwrite_data_to_do))
                    .setNegativeButton(R.string.btn_ok_none_space) {
                        dialog.dismiss()
                        saveUploadPicTure()
                    }.setPositiveButton(R.string.cancel) {
                        dialog.dismiss()
                    }.show()
        }
    }

    /**
     * Loads a new item. Rules, options, temRules and the chosen option are cleared first so
     * nothing carries over from the previous item. old_score, new_score and is_score_modified fall
     * back to the current values, so they carry over when the bundle does not have them.
     * adapter_position defaults to 0, never null.
     */
    fun refresh(bundle: Bundle) {
        KLog.i(TAG, "refresh(bundle: Bundle)~")
        detailRules = null
        scoreOptions = null
        temRules.clear()
        optionScore = null
        optionId = null
        evaluationId = bundle.getString("evaluationId")
        evaluationName = bundle.getString("evaluationName")
        message = bundle.getString("tab_message")
        isHasMsg = bundle.getBoolean("HAS", false)
        isDescRequired = bundle.getBoolean("boolean", false)
        viewStatus = bundle.getInt("type", 2)
        isTemplate = bundle.getInt("extra_id", 0)
        isAI = bundle.getBoolean("isAI")
        needUpPicture = bundle.getInt("need_pic_upload", 0)
        needUpDesc = bundle.getString("need_description")
        val describeConfig = bundle.getString("describeConfig")
        if (describeConfig != null) {
            configDescribeConfig = GsonUtils.fromJson(describeConfig, DescribeConfig::class.java)
        }
        rulePosition = bundle.getInt("rulePosition", -1)
        isRuleCheck = bundle.getBoolean("ruleCheck", false)
        oldScore = bundle.getString("old_score", oldScore)
        newScore = bundle.getString("new_score", newScore)
        isScoreModified = bundle.getBoolean("is_score_modified", isScoreModified)
        adapterPosition = bundle.getInt("adapter_position", 0)
        noPic = bundle.getInt("forbidPic", 0) //是否展示图片
        detailIds = bundle.getString("rule_ids")
        if (bundle.getSerializable("cruise.detail.rules") != null) {
            // The list taken from the bundle becomes detailRules itself. saveUploadPicTure later
            // calls clear() on it before pointing the field at a copy of temRules.
            detailRules = bundle.getSerializable("cruise.detail.rules") as MutableList<DetailRuleBean>
        }
        KLog.i(
            TAG, "refresh # isScoreModified: " + isScoreModified + " forbidPic:" + noPic + " , " +
                    "oldscore: " + oldScore + " , newScore: " + newScore + "!" + ",detailRules:" + detailIds + ",message:" + message
        )
        val picList =
            bundle.getSerializable("picList") as List<CruiseShopParentListPic?>?
        if (bundle.getSerializable("reform_info") != null) {
            reformInfo = bundle.getSerializable("reform_info") as Reform?
            KLog.i(TAG, "get reform info userIdList:${reformInfo?.userIdList}")
        }
        if (bundle.getSerializable("reform_info_default") != null) {
            defalutReform = bundle.getSerializable("reform_info_default") as Reform?
        }
        KLog.i(TAG, "get reform info u:${reformInfo} default reform:${defalutReform}")
        isFromCamera = bundle.getBoolean("boolean")

        if (bundle.getSerializable("score_options") != null) {
            scoreOptions =
                bundle.getSerializable("score_options") as MutableList<ScoreOptions>
        }
        mustSelectedDetailedRulesSwitch = bundle.getBoolean("TRANSIT_RULES_SWITCH")

        // The snapshot must be taken here, before the option loop below changes viewStatus,
        // because onScoreOptionClicked compares against the status the item had on arrival.
        inceptionStatus = viewStatus
        adapterScoreRule.clearList()
        adapterScoreRule.notifyDataSetChanged()
        if (scoreOptions != null) {
            // temRules is seeded from detailRules only when score options exist, since
            // saveUploadPicTure copies it back only in that case.
            detailRules?.forEachIndexed { _, detailRuleBean ->
                val bean = DetailRuleBean()
                bean.id = detailRuleBean.id
                bean.status = detailRuleBean.status
                temRules.add(bean)
            }
            binding.llScoreRule.visibility = View.VISIBLE
            binding.modifyNowLayout.visibility = View.GONE
            adapterScoreRule.selectPosition = -1
            when (viewStatus) {
                1 -> {
                    binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.confirm_qualified)
                    binding.fragmentCruiseQuickCommit.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF07C992
                        )
                    )
                    // The last option with status 1 wins because each match overwrites the
                    // previous one. For options with statuses [1,0,1], selectPosition ends at 2.
                    scoreOptions?.forEachIndexed { index, scoreOption ->
                        if (scoreOption.status == 1) {
                            adapterScoreRule.selectPosition = index
                            viewStatus = 1
                            optionScore = scoreOption.score
                            optionId = scoreOption.id
                        }
                    }
                }
                0 -> {
                    // Selects the last option that is both selected and unqualified. optionScore
                    // was set to null at the top, so a null value afterwards means no match, and
                    // the button falls back to Save.
                    scoreOptions?.forEachIndexed { index, scoreOption ->
                        if (scoreOption.selected && scoreOption.status == 0) {
                            binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.confirm_unqualified)
                            binding.fragmentCruiseQuickCommit.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFFF3535
                                )
                            )
                            adapterScoreRule.selectPosition = index
                            optionScore = scoreOption.score
                            optionId = scoreOption.id
                            showOrHideModifyNowLayout()
                        }
                    }
                    if (optionScore == null) {
                        binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.btn_save)
                        binding.fragmentCruiseQuickCommit.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    }
                }
                2 -> {
                    binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.btn_save)
                    binding.fragmentCruiseQuickCommit.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }
                -1 -> {
                    binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.btn_save)
                    binding.fragmentCruiseQuickCommit.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }
            }
            adapterScoreRule.refreshList(scoreOptions)
        } else {
            binding.fragmentCruiseQuickCommit.text = mActivity.getString(R.string.btn_save)
            binding.fragmentCruiseQuickCommit.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
            binding.llScoreRule.visibility = View.GONE
            showOrHideModifyNowLayout()
        }
        // When no reform is needed, the assignees and deadline come from the default reform, so
        // the panel shows the default values.
        if (reformInfo?.needReform == false) {
            reformInfo?.userIdList = defalutReform?.userIdList
            reformInfo?.userPojoList = defalutReform?.userPojoList
            reformInfo?.expireDays = defalutReform?.expireDays
        }
        // setText runs the text watcher, which re-derives message through EmojiFilter and updates
        // the counter.
        if (message != null) {
            binding.fragmentCruiseQuickEt.setText(message)
            binding.fragmentCruiseQuickEt.setSelection((message)?.length ?: 0)
        } else {
            binding.fragmentCruiseQuickEt.setText(null)
        }
        if (noPic == 1) {
            KLog.i(TAG, "no pictures need operate!!! remove cache pictures. ")
            binding.quickAdd.visibility = View.INVISIBLE
            binding.quickAddVideo.visibility = View.INVISIBLE
            binding.captureIv.visibility = View.INVISIBLE
            adapter.clearList()
            adapter.notifyDataSetChanged()
        } else {
            binding.quickAdd.visibility = View.VISIBLE
            // The video button is shown unless the VersionUtil check here matches. In that case it
            // keeps the visibility it already had.
            if (VersionUtil.getInstance(requireContext())?.isYm() != true) {
                binding.quickAddVideo.visibility = View.VISIBLE
            }
            binding.captureIv.visibility = View.VISIBLE
            adapter.clearList()
            // The incoming list replaces the strip completely, so entries left over from the
            // previous item are dropped.
            adapter.setList(picList)
            adapter.notifyDataSetChanged()
            // When the item is unqualified and did not come from the camera, a capture is
            // requested automatically, unless the incoming list has exactly picNum entries.
            if (picList != null && picList.size == picNum) {

            } else {
                if (viewStatus == 0 && !isFromCamera) {
                    quickShot(isScoreModified, newScore, oldScore, extraMark, adapterPosition)
                }
            }
        }

        // Quick-phrase results come back through getCheckQuickPhrasesSuccess and
        // getCheckQuickPhrasesCSuccess, which decide whether the phrase row is shown.
        presenter.run {
            getProblemCreateUserLimit(this@CruiseVideoQuickShotFragment.activity as HttpCycleContext)
            getQuickPhrases(evaluationId)
            getQuickPhrasesCategory(evaluationId)
        }
        // This only hides the copy group and never shows it again.
        if (!CompanyConfigUtils.getProblemCcEnable(activity)) {
            binding.groupCopy.visibility = View.GONE
        }

        showItemRectified()
        // The switch is toggled only when its state differs from needReform. adapterModify then
        // writes isNeedModify back into reformInfo, so the two stay equal.
        isNeedModify = reformInfo?.needReform == true
        if (binding.modifyBtn.isOpened != isNeedModify) {
            binding.modifyBtn.toggleSwitch(isNeedModify)
        }

        adapterModify()

        var sb = StringBuffer()
        operateList.clear()
        // operateList is rebuilt from reformInfo ids, with display names from userPojoList. An id
        // with no matching name gets an empty name.
        reformInfo?.userIdList?.forEach { id ->
            var user = User()
            user.id = id?.toInt() ?: user.id
            user.showName = getUserName(id)
            operateList.add(user)
            if (sb.isNotEmpty()) {
                sb.append(";")
            }
            sb.append(user.showName)
        }
        binding.modifyUserTv.text = sb.toString()

        var sbCc = StringBuffer()
        copyList.clear()
        reformInfo?.ccUserIdList?.forEach { id ->
            var user = User()
            user.id = id?.toInt() ?: user.id
            user.showName = getCCUserName(id)
            copyList.add(user)
            if (sbCc.isNotEmpty()) {
                sbCc.append(";")
            }
            sbCc.append(user.showName)
        }
        binding.copyUserTv.text = sbCc.toString()

        // Falls back to the default reform's days and unit only when reformInfo has no expireDays.
        // Unit 1 shows days, 2 hours, and anything else minutes. Example: "3" with unit 1 shows
        // "3" plus the day label.
        var validateDays = reformInfo?.expireDays
        timeUnit = reformInfo?.timeUnit
        if (validateDays == null) {
            validateDays = defalutReform?.expireDays
            timeUnit = defalutReform?.timeUnit
        }
        val timeUnitStr = when (timeUnit) {
            1 -> getString(R.string.day)
            2 -> getString(R.string.train_mine_learn_hour)
            else -> getString(R.string.minute_str)
        }
        binding.validateDateTv.text = validateDays + " " + timeUnitStr

        checkModifyEndTime()
    }

    /**
     * Shows the layout when the item is unqualified, a reform exists and any of the three company
     * flags is on. With all three flags off it returns without changing the visibility. In every
     * other case it hides the layout.
     */
    fun showOrHideModifyNowLayout() {
        if (viewStatus == 0 && reformInfo != null) {
            if (CompanyConfigUtils.getRemoteConfigureRectifier(requireContext()) || (CompanyConfigUtils.getCruiseRemoteNotRectified(requireContext()) || CompanyConfigUtils.getAllowModifyEndTime(
                    requireContext()
                ))
            ) {
                binding.modifyNowLayout.visibility = View.VISIBLE
            } else {
                return
            }
        } else {
            binding.modifyNowLayout.visibility = View.GONE
        }
    }


    private var defalutReform: Reform? = null

    /**
     * Deadline controls appear only when the company allows editing the end time and rectification
     * is switched on.
     */
    fun checkModifyEndTime() {
        KLog.i(TAG, "checkModifyEndTime()~isNeedModify:${isNeedModify}")
        if (!CompanyConfigUtils.getAllowModifyEndTime(requireContext()) || !isNeedModify) {
            binding.dividerModifyUser.visibility = View.GONE
            binding.validateTag.visibility = View.GONE
            binding.validateDateTv.visibility = View.GONE
        } else {
            binding.dividerModifyUser.visibility = View.VISIBLE
            binding.validateTag.visibility = View.VISIBLE
            binding.validateDateTv.visibility = View.VISIBLE
        }
    }

    /**
     * Scans userPojoList for the id, and the last match wins. It returns an empty string, never
     * null, when nothing matches or reformInfo is null.
     */
    fun getUserName(userId: String?): String? {
        var name = ""
        reformInfo?.userPojoList?.forEach {
            if (it.userId == userId) {
                name = it.showName ?: ""
            }
        }
        return name
    }

    /**
     * Same lookup as getUserName, but over ccUserList for copied users.
     */
    fun getCCUserName(userId: String?): String? {
        var name = ""
        reformInfo?.ccUserList?.forEach {
            if (it.userId == userId) {
                name = it.showName ?: ""
            }
        }
        return name
    }

    /**
     * The rectification switch row follows CompanyConfigUtils.getCruiseRemoteNotRectified.
     * adapterModify also changes dividerModify, so the later call decides that divider.
     */
    private fun showItemRectified() {
        if (CompanyConfigUtils.getCruiseRemoteNotRectified(
                requireContext()
            )
        ) {
            binding.modifyTv.visibility = View.VISIBLE
            binding.modifyBtn.visibility = View.VISIBLE
            binding.dividerModify.visibility = View.VISIBLE
        } else {
            binding.modifyTv.visibility = View.GONE
            binding.modifyBtn.visibility = View.GONE
            binding.dividerModify.visibility = View.GONE
        }
    }

    /**
     * Replaces only newScore. The rest of the score context stays as quickShot or refresh left it.
     */
    fun setNewScore(score: String?) {
        newScore = score
    }

    /**
     * Only redraws the strip from the adapter's current list; no state is reloaded.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Contract with the host. cancel comes from the cancel button, onQuickShot from quickShot,
     * onQuickVideoShot from the duration dialog through quickShotVideo, and upload right after the
     * 4097 broadcast.
     */
    interface ICruiseVideoQuickShotCallback {
        fun cancel()
        fun onQuickShot(isScoreModified: Boolean)
        fun onQuickVideoShot(seconds: String? = null)
        fun upload()
    }

    /**
     * Unregisters only when registered, so repeated teardown does not reach EventBus.unregister
     * for an unregistered subscriber.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Writes the switch state into reformInfo.needReform, which getReformStr reads later. Assignee
     * rows show only when the switch is on and the company allows configuring the rectifier. It
     * ends by updating the deadline rows.
     */
    private fun adapterModify() {
        reformInfo?.needReform = isNeedModify
        if (!isNeedModify) {
            binding.modifyUserTag.visibility = View.GONE
            binding.modifyUserTv.visibility = View.GONE
            binding.dividerModify.visibility = View.GONE
        } else {
            if (CompanyConfigUtils.getRemoteConfigureRectifier(requireContext())) {
                binding.modifyUserTag.visibility = View.VISIBLE
                binding.modifyUserTv.visibility = View.VISIBLE
                binding.dividerModify.visibility = View.VISIBLE
            } else {
                binding.modifyUserTag.visibility = View.GONE
                binding.modifyUserTv.visibility = View.GONE
                binding.dividerModify.visibility = View.GONE
            }
        }
        checkModifyEndTime()
    }

    /**
     * Adds a host-captured snapshot unless the strip is full. The file's lastModified time is
     * stored on the entry, and getTempStateList uses it. A missing file gives 0, so that entry is
     * left out of the temp-state rows.
     */
    fun refreshImage(
        deviceId: String?,
        path: String?,
        attachType: String?,
        snapTime: String? = null
    ) {
        KLog.i(TAG, "refreshImage(snapTime:${snapTime}, path:$path)~")
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(
                binding.fragmentCruiseQuickLayout,
                getString(R.string.only_three_snapshots)
            )
        } else {
            val pic = CruiseShopParentListPic(deviceId, path, attachType, File(path).lastModified())
            pic.snapshotTime = snapTime
            adapter.list?.add(pic)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The score context is stored even when the capture is refused, so a later quickAdd click or
     * 4097 broadcast reports these values. noPic == 1 makes the call do nothing.
     */
    fun quickShot(
        isScoreModified: Boolean,
        newScore: String?,
        oldScore: String?,
        extra_mark: String?,
        adapterPosition: Int?
    ) {
        KLog.i(TAG, "quickShot isScore:$isScoreModified newScore:$newScore oldScore:$oldScore")
        this.isScoreModified = isScoreModified
        this.newScore = newScore
        this.oldScore = oldScore
        extraMark = extra_mark
        this.adapterPosition = adapterPosition
        if (adapter.itemCount >= picNum) {
            SnackbarUtils.showCommit(binding.quickAdd, getString(R.string.only_three_snapshots))
        } else {
            if (noPic == 1) {

            } else {
                callback?.onQuickShot(isScoreModified)
            }
        }
    }

    /**
     * Asks the host for a video of the given length only while the strip is below picNum.
     */
    private fun quickShotVideo(seconds: String? = null) {
        KLog.i(TAG, "quickShotVideo(seconds:$seconds)~")
        if (adapter.itemCount >= picNum) {
            SnackbarUtils.showCommit(binding.quickAdd, getString(R.string.only_three_snapshots))
        } else {
            callback?.onQuickVideoShot(seconds)
        }
    }

    fun hideMethod() {
        CommonUtils.hideInputMethod(activity, binding.fragmentCruiseQuickEt)
    }

    /**
     * Appends every selected item in order. The limit is the free-slot count that takeTempdb
     * handed to the chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        if (null != event) {
            if (!ListUtils.isEmpty(event.selectItem)) {
                val item = event.selectItem!!
                for (i in item.indices) {
                    adapter.list?.add(item[i])
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLinkScoreFailure() {

    }

    override fun getLinkScoreSuccess(linkScoreInfo: LinkScoreInfo) {

    }

    override fun onPause() {
        super.onPause()
        hideMethod()
    }

    override fun createPresenter(): CruiseShopPhotoPresenter {
        return CruiseShopPhotoPresenter()
    }

    /**
     * When score options exist, detailRules becomes a copy of temRules, so the option edits are
     * committed only at save time. If any entry has a non-empty url, the presenter uploads them
     * and uploadOssResult continues the save. Otherwise the reform attachments are cleared and the
     * check point is saved without files.
     */
    private fun saveUploadPicTure() {
        var reformStr: String? = null
        if (scoreOptions != null) {
            detailRules?.clear()
            detailRules = temRules.toMutableList()
        }
        if (!ListUtils.isEmpty(filterNullPath(adapter.list as MutableList<CruiseShopParentListPic>))) {
            val list = filterNullPath(adapter.list as MutableList<CruiseShopParentListPic>)
            presenter?.uploadOss(activity, list)
            return
        } else {
            reformInfo?.attachList?.clear()
            reformStr = getReformStr()
            presenter?.saveLiveCheckPoints(
                activity,
                message,
                taskId,
                evaluationId,
                null,
                detailRules,
                viewStatus,
                optionScore,
                optionId,
                detailIds,
                reformStr
            )
        }
    }

    /**
     * Uploads the file at path through OssManager with compression on. The entry is built with
     * attachType "0", so the OSS model type is 0. When the upload finishes, a video entry with no
     * url and the uploaded file as its thumbnail is added. The uploaded and video entries are then
     * sent to presenter.saveVideoV1 with the reform JSON and replayTime.
     */
    fun saveVideoV1(
        startTime: String?,
        endTime: String?,
        path: String?,
        deviceId: String?,
        snapTime: String? = null
    ) {
        KLog.i(TAG, "saveVideoV1()~startTime:${startTime}, endTime:${endTime},deviceId:${deviceId}, snapTime:${snapTime},path:$path")
        val picList = ArrayList<CruiseShopParentListPic?>()
        val mPic = CruiseShopParentListPic(deviceId, path, "0", File(path).lastModified())
        mPic.finish = "0"//"0"耗时，"1"：完成
        mPic.startTime = startTime
        mPic.endTime = endTime
        mPic.deviceId = deviceId
        picList.add(mPic)
        val ossFileModelList = java.util.ArrayList<OssFileModel>()
        for (o in picList) {
            ossFileModelList.add(
                OssFileModel(
                    if ("1" == o?.attachType) 3 else 0,
                    o?.url,
                    o?.thumbUrl,
                    o?.isOriginal == true
                )
            )
        }
        OssManager.with(mActivity, false)
            .setPicList(ossFileModelList)
            .setBusinessCode("inspection") //业务代码
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                // Closes the progress dialog first. The URL comes from the first entry of the
                // event's picList.
                override fun onEvent(o: OssManagerEvent?) {
                    closeDialog()
                    RxBus.getDefault().clear()
                    KLog.i(TAG, "upload thumb pic success thumb url :" + o?.picList?.get(0)?.url)

                    val videoItem = CruiseShopParentListPic(deviceId, null, "1")
                    videoItem.startTime = startTime
                    videoItem.endTime = endTime
                    videoItem.finish = "0"
                    videoItem.attachType = "1"
                    videoItem.thumbUrl = o?.picList?.get(0)?.url

                    adapter.list?.add(videoItem)
                    adapter.run { notifyDataSetChanged() }

                    // filterUploadedPics keeps http URLs and video entries. The entry just added
                    // has attachType "1", so the list holds at least that one when the save is
                    // called.
                    val filterList = filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>)
                    if (!ListUtils.isEmpty(filterList)) {
                        val list = filterUploadedPics(adapter.list as MutableList<CruiseShopParentListPic>)
                        val reformStr = getReformStr()
                        presenter?.saveVideoV1(
                            activity,
                            message,
                            taskId,
                            evaluationId,
                            list,
                            detailRules,
                            viewStatus,reformStr,replayTime
                        )
                    }
                }
            }).start()
    }

    /**
     * Changes reformInfo in place before serialising, so these cleared fields stay cleared for
     * later saves. A reform that is not live loses its content and attachments; otherwise it loses
     * its user lists. Without needReform, users and deadline are dropped. If the end time cannot
     * be edited, the deadline is reset to the default. Gson turns a null reformInfo into "null",
     * and any status other than 0 returns null.
     */
    private fun getReformStr(): String? {
        var reformStr: String?
        if (reformInfo?.liveReform == false) {
            reformInfo?.content = null
            reformInfo?.attachList = null
        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        if (reformInfo?.needReform == true) {

        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
            reformInfo?.expireDays = null
        }
        if (!CompanyConfigUtils.getAllowModifyEndTime(requireContext())) {
            reformInfo?.expireDays = defalutReform?.expireDays
        }
        reformStr = Gson().toJson(reformInfo)
        if (viewStatus != 0) {
            reformStr = null
        }
        return reformStr
    }

    /**
     * Keeps entries with a non-empty url, in order. Entries whose watermark save produced an empty
     * url are dropped here.
     */
    private fun filterNullPath(list: List<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> {
        val localList = mutableListOf<CruiseShopParentListPic>()
        val size = list.size
        for (i in 0 until size) {
            if (!TextUtils.isEmpty(list[i].url)) {
                localList.add(list[i])
            }
        }
        return localList
    }


    /**
     * Keeps entries whose url starts with "http", or whose attachType is "1" whatever their url,
     * in order.
     */
    private fun filterUploadedPics(list: List<CruiseShopParentListPic>): MutableList<CruiseShopParentListPic> {
        val uploadedList = mutableListOf<CruiseShopParentListPic>()
        val size = list.size
        for (i in 0 until size) {
            if (list[i].url?.startsWith("http") == true || list[i].attachType == "1") { //已上传的图片或者视频
                uploadedList.add(list[i])
            }
        }
        return uploadedList
    }

    override fun saveLiveCheckPointsError(message: String) {
        SnackbarUtils.showCommit(binding.fragmentCruiseQuickLayout, message)
    }

    /**
     * Order matters here. Temp-state rows are queued first. Then the result and scores are stored,
     * the options are marked, the first video entry is linked to the server's first video, and
     * message 4097 is sent last, so the broadcast carries the updated score and checkResult.
     */
    override fun saveLiveCheckPointsSuccess(msg: String, data: LiveCheckResult) {
        insertStateDataBase()
        checkResult = data
        score = data?.scoreDetail?.score
        newScore = data?.score
        totalScore = data?.scoreDetail?.totalScore
        // Only the option at selectPosition is marked selected. For example, position 1 of three
        // gives [false,true,false], and -1 clears all of them.
        scoreOptions?.forEachIndexed { index, options ->
            options.selected = index == adapterScoreRule.selectPosition
        }

        if (isDownloadCloud) {
            if (adapter.list.size > 0) {
                for (index in 0 until adapter.list.size) {
                    if (adapter.list.get(index)?.attachType != "1") {
                        continue
                    }
                    // Only the first video entry is linked when the response has a video list,
                    // because of the break below. While that list is missing, the loop checks the
                    // remaining video entries and changes nothing.
                    if (data != null &&
                        data.inspList != null &&
                        data?.inspList?.get(0) != null &&
                        data?.inspList?.get(0)?.videoList != null
                    ) {
                        adapter.list.get(index)?.id = data?.inspList?.get(0)?.videoList!![0]?.id
                        adapter.list.get(index)?.videoId =
                            data?.inspList?.get(0)?.videoList!![0]?.videoId
                        adapter.list.get(index)?.downloadReq =
                            data?.inspList?.get(0)?.videoList!![0]?.downloadReq
                        KLog.i(
                            TAG,
                            "saveLiveCheckPointsSuccess(${index})~videoId:${data?.inspList?.get(0)?.videoList!![0]?.videoId},downloadReq:${data?.inspList?.get(0)?.videoList!![0]?.downloadReq}"
                        )

                        if (data?.inspList?.get(0)?.videoList!![0]?.downloadReq != null) {
                            var isNew = false
                            // Copies the current value so postValue delivers a new list. The
                            // observer in addEvents then writes the new entry to Room.
                            val downloadList = mCruiseViewModel?.videoDownloadList?.value?.toMutableList()
                            downloadList?.forEach {
                                // isNew becomes true when the list already holds this downloadReq.
                                // A RecordBean is appended only while it stays false, so one
                                // request is never listed twice.
                                if (it.downloadReq == data?.inspList?.get(0)?.videoList!![0]?.downloadReq) {
                                    isNew = true
                                }
                            }
                            if (!isNew) {
                                val bean =
                                    RecordBean(
                                        adapter.list.get(index)?.id,
                                        adapter.list.get(index)?.videoId,
                                        adapter.list.get(index)?.startTime,
                                        adapter.list.get(index)?.endTime
                                    )
                                bean.inspectionItemName = evaluationName
                                bean.createTime = adapter.list.get(index)?.startTime
                                bean.downloadReq = adapter.list.get(index)?.downloadReq
                                bean.finish = "0" //默认所有新增远程视频都未下载状态为"0"
                                KLog.i(
                                    TAG,
                                    "新增远程下载：${bean.id},${bean.inspectionItemName},${bean.downloadReq}，finish:${bean.finish}"
                                )
                                downloadList?.add(bean)
                                mCruiseViewModel?.videoDownloadList?.postValue(downloadList)
                            }
                        }
                        break
                    }
                }
            }
        }
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * The presenter first merges the uploaded URLs into the strip entries. Type 3, logged as
     * upload success, saves only if OssManagerEventUtil reports every entry finished; otherwise it
     * shows a toast and stops. This save sends the full list and replayTime. Type 4 shows a
     * failure toast, and any other type only merges.
     */
    override fun uploadOssResult(event: OssManagerEvent) {
        KLog.i(TAG, "uploadOssResult()~event:${event.picList}#更新上传成功后的图片oss地址到当前list.")
        adapter.list?.let {
            presenter?.setOssUploadData(event.picList, it)
        }
        when (event.type) {
            3 -> {
                KLog.i(TAG, "UPLOAD_SUC()~event:${event.picList}#上传成功.二次校验oss是否上传成功.")
                if (!OssManagerEventUtil.isAllOSSFinish(adapter.list)) {
                    CommonUtils.showToast(
                        activity,
                        activity?.getString(R.string.task_upload_image_failed)
                    )
                    return
                }
                val reformStr = getReformStr()
                presenter?.saveLiveCheckPoints(
                    activity,
                    message,
                    taskId,
                    evaluationId,
                    adapter.list,
                    detailRules,
                    viewStatus,
                    optionScore,
                    optionId,
                    detailIds,
                    reformStr,replayTime
                )
            }
            4 -> {
                CommonUtils.showToast(
                    activity,
                    getString(R.string.handover_submit_fail)
                )
                return
            }
            else -> {
            }
        }
    }

    protected override fun dealClickAction(v: View) {

    }

    protected override fun fetchData() {

    }

    /**
     * Returns false, so the base class is not asked to force a fetch; this fragment loads through
     * refresh(bundle).
     */
    protected override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * The host sets this, and it is sent with later saves after an upload and with video saves.
     */
    fun changeReplayTime(replayTime: String?) {
        this.replayTime = replayTime
    }

    /**
     * getTempStateList runs inside the coroutine on the IO dispatcher. The launch is not tied to
     * this fragment's lifecycle.
     */
    private fun insertStateDataBase() {
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(mActivity).cruiseTempdbPhotoDao().insert(getTempStateList())
        }
    }

    /**
     * One row per strip entry with a positive lastModified, keyed with taskId. Only the
     * constructors used in refreshImage and saveVideoV1 set lastModified in the code shown.
     */
    private fun getTempStateList(): List<CruiseTempdbPhoto> {
        val list = java.util.ArrayList<CruiseTempdbPhoto>()
        for (mData in adapter.list) {
            if (mData != null && mData.lastModified > 0) {
                list.add(CruiseTempdbPhoto(mData.lastModified, taskId))
            }
        }
        return list
     }

    /**
     * True for forwardType 1 or 3. The assignee picker receives it twice.
     */
    fun showPrivilegeUsers():Boolean{
         return this.forwardType == 1
                 || this.forwardType == 3
    }

    /**
     * True only for forwardType 3, and it is passed to the assignee picker as one of its flags.
     */
    fun forbidSwitch():Boolean{
        return this.forwardType == 3
     }
}
