/*
 * Lets the user pick photos from a local temporary folder for one user and shop, and marks the
 * photos already linked to the current task using Room records keyed by lastModified and task id.
 * initViews lists the folder and hands it to updateFileList, which prunes expired records and sets
 * isMark on a background coroutine, then shows either every photo or only unlinked ones. Selection
 * lives in each item's isClick flag inside adapter.mList. Submit either posts the selection and
 * finishes, or opens the check-item screen. EventBus subscribers then update mCruiseShopObj,
 * refresh whichever bottom dialog matches the UI mode, upload the photos and save the link
 * records.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.cameraview.CameraTempdbActivity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.event.cruiseshop.XcxdCheckItemEvent
import com.teldatro.event.picture.TempUpdateEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.ItemTempdbChooseAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseTempdbChooseBinding
import com.teldatro.lib_patrol_shop.databinding.TabLayoutTempdbBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseTempCheckItemDialog
import com.teldatro.lib_patrol_shop.dialog.NewBottomCheckItemDialog
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.TempPhotoRelateEvent
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.io.Serializable
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements CommonPopupWindow.ViewInterface so that getChildView can capture the popup's text
 * view, which both popup methods then fill in.
 */
class CruiseTempdbChooseActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface, PopupSoftwareKeyboardListener {

    private val TAG = "CruiseTempdbChooseActivity"
    /**
     * Task id from the "id" extra, or empty if absent. It is the key for both the Room query in
     * updateFileList and the records written by getCheckItemStateList.
     */
    private var mTaskId = ""
    /**
     * Used as the last folder segment of the photo path. It is -1 when the intent has no extras.
     */
    private var mShopId = 0
    private var mDeptName: String? = ""
    /**
     * Check item last delivered by XcxdCheckItemEvent and then edited in place by
     * CruisePhotoChangeEvent. It stays null until the first such event arrives.
     */
    private var mCruiseShopObj: CruiseShopDBviewListObj? = null
    /**
     * Reused buffer returned by getSelectItem and cleared on every call. Callers that keep the
     * result past the next call copy it, as the submit handler and the upload path do.
     */
    private var selectList: MutableList<CruiseShopParentListPic> = ArrayList()
    var popupWindow: CommonPopupWindow? = null
    var popupContent: BorderTextView? = null
    /**
     * Upper limit on the number of selected photos, read from the "list" extra. It is -1 when
     * there are no extras, in which case the item click check rejects every selection.
     */
    var residueNum = 0
    /**
     * When true, submit opens CruiseCheckItemActivity instead of posting TempdbEvent and closing.
     */
    private var checkItemStatus = false
    private var cruiseType = 0
    /**
     * Null when the "intent.from.type" extra is missing or equals -1.
     */
    private var cruiseTaskType: Int? = null
    lateinit var binding: ActivityCruiseTempdbChooseBinding
    lateinit var tabBinding: TabLayoutTempdbBinding
    lateinit var adapter: ItemTempdbChooseAdapter
    lateinit var bottomDialog: NewBottomCheckItemDialog
    private var bottomDialogNewUI : CruiseTempCheckItemDialog?= null
    private var isTemplate = 0
    /**
     * Becomes true once a non-empty selection is uploaded from XcxdCheckItemEvent. It is reported
     * through TempPhotoRelateEvent when the user navigates back.
     */
    private var hasChanged = false
    private var fromType = 0
    private var tempDbFlag = false
    private var isFromIntrospection = false
    private var isFromH5 = false

    var fileList: MutableList<CruiseShopParentListPic>? = ArrayList()
    private var tempdbList: MutableList<CruiseShopParentListPic> = ArrayList()
    private var totalTempdbList: MutableList<CruiseShopParentListPic> = ArrayList()

    /**
     * Set when a check item arrives in new-UI mode, so that onResume refreshes bottomDialogNewUI
     * and then clears the flag.
     */
    private var hasTask = false

    /**
     * Together with mAllTabLastClickTime, counts rapid taps on the All tab for the five-tap full
     * load.
     */
    private var mAllTabClickCount = 0
    private var mAllTabLastClickTime: Long = 0

    /**
     * tabBinding is not part of binding.root; initViews installs its root as the toolbar's custom
     * header.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseTempdbChooseBinding.inflate(layoutInflater)
        tabBinding = TabLayoutTempdbBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Posts the change flag before the default navigation handling runs.
     */
    override fun onNavigationClick(): Boolean {
        EventBus.getDefault().post(TempPhotoRelateEvent(hasChanged))
        return super.onNavigationClick()
    }

    override fun addEvents() {

        // Checks run in order: empty selection shows a toast, a repeat within 2000 ms is ignored,
        // and only then is the selection acted on.
        binding.btvSubmit.setOnClickListener {
            if (ListUtils.isEmpty(getSelectItem())) {
                ToastUtil.showToast(this@CruiseTempdbChooseActivity, getString(R.string.blacklist_add_list_is_null))
                return@setOnClickListener;
            }

            if (CommonUtils.isFastRepeatClick(2000)) {
                return@setOnClickListener;
            }

            if (!checkItemStatus) {
                // The list is copied because getSelectItem returns the shared selectList buffer.
                EventBus.getDefault().post(TempdbEvent(getSelectItem().toMutableList(), fromType, cruiseTaskType))
                finish()
            } else {
                val bundle = Bundle()
                bundle.putString("id", mTaskId)
                // The cast works because selectList is an ArrayList at runtime.
                bundle.putSerializable("list", getSelectItem() as Serializable)
                bundle.putSerializable("boolean", isFromIntrospection)
                bundle.putSerializable("boolean_three", isFromH5)

                readyGo(CruiseCheckItemActivity::class.java, bundle)
            }
        }

        // Shows the whole fileList. It also counts taps so that a fast series can reload the
        // folder including expired photos.
        tabBinding.atvAll.setOnClickListener {
            tabBinding.atvAll.isChecked = true
            tabBinding.atvRelevance.isChecked = false
            adapter.refreshList(fileList)
            if (!ListUtils.isEmpty(fileList)) binding.stateview.showContent()
            
            // 五次连续点击触发全量图库功能
            val currentTime = System.currentTimeMillis()
            
            // Any gap longer than 2000 ms resets the count before this tap is added, so the tap
            // counts as 1. For example, taps at 0, 500, 1200, 1800 and 2500 ms reach 5 and trigger
            // the load, while a pause of 2100 ms starts over.
            if (currentTime - mAllTabLastClickTime > 2000L) {
                mAllTabClickCount = 0
            }
            
            mAllTabLastClickTime = currentTime
            mAllTabClickCount++
            
            if (mAllTabClickCount >= 5) {
                tabBinding.atvAll.text = "全部(含过期)"
                mAllTabClickCount = 0 
                //加载全部图片（含过期）
                fileList = PatrolUtils.listFileByModifyTimeAll(this@CruiseTempdbChooseActivity, getFilePath() + cachedUser.groupId + "/" + cachedUser.id + "/" + mShopId + "/") ?: ArrayList()
                // Passing false means updateFileList shows the full list whichever tab is checked.
                updateFileList(fileList,false)
                ToastUtil.showToast(this@CruiseTempdbChooseActivity, "已加载全部图片（含过期）："+fileList?.size.toString()+" 张")
                KLog.i(TAG, "触发全量临时图库加载，共 " + fileList?.size + " 张")
            }
            
            // The analytics point is recorded only when cruiseType is 1; this also applies to the
            // other two tab and cancel handlers.
            when (cruiseType) {
                1 -> WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_ALL.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_ALL.pageName, BuriedPointEventType.Click)
                else -> {}
            }
        }

        // Shows only photos whose isMark is false; getUnRelevanceList builds a fresh list from
        // fileList on each call.
        tabBinding.atvRelevance.setOnClickListener {
            tabBinding.atvAll.isChecked = false
            tabBinding.atvRelevance.isChecked = true
            adapter.refreshList(getUnRelevanceList())
            if (ListUtils.isEmpty(getUnRelevanceList())) binding.stateview.showEmpty()
            when (cruiseType) {
                1 -> WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UNRELATED.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UNRELATED.pageName, BuriedPointEventType.Click)
                else -> {}
            }
        }

        // Clears selection on every item of fileList, not only the visible ones, then redraws the
        // current tab and resets the counter.
        binding.tvCancelChoose.setOnClickListener {
            fileList?.forEach {
                it.isClick = false
            }
            if (tabBinding.atvAll.isChecked) {
                adapter.refreshList(fileList)

            } else adapter.refreshList(getUnRelevanceList())
            binding.tvSelectNum.text = getString(R.string.cruise_tempdb_already_select, getSelectNum(), residueNum)
            when (cruiseType) {
                1 -> WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_CANCEL.pageId, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_CANCEL.pageName, BuriedPointEventType.Click)
                else -> {}
            }
        }

    }

    override fun initViews() {
        setTitle(R.string.temp_photo_album)

        // Read once here; onResume shows the tip window when the flag is false and stores true, so
        // the tip appears only the first time.
        tempDbFlag = EasyDataStore.getData(this, "TEMP_DB_TIP", false)
        mTaskId = intent.extras?.getString("id") ?: ""
        mShopId = intent.extras?.getInt("extra_id") ?: -1
        residueNum = intent.extras?.getInt("list") ?: -1
        isFromIntrospection = intent.extras?.getBoolean("boolean") ?: false
        checkItemStatus = intent.extras?.getBoolean("boolean_second") ?: false
        cruiseType = intent.extras?.getInt("type") ?: 0
        fromType = intent.extras?.getInt("FROM") ?: fromType
        // A missing bundle also gives null, since run then sees null rather than -1.
        cruiseTaskType = intent.extras?.getInt("intent.from.type", -1).run { if (this == -1) null else this }
        isFromH5 = intent.extras?.getBoolean("boolean_three") ?: false
        mDeptName = intent.extras?.getString("SHOP_NAME")

        setCustomHeaderLayout(tabBinding.root)
        tabBinding.atvAll.textAlignment = View.TEXT_ALIGNMENT_CENTER
        tabBinding.atvRelevance.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The folder path is getFilePath() followed by group id, user id and shop id, each ending
        // in a slash. For example, a shop id of 7 gives a path ending in "/7/".
        fileList = PatrolUtils.listFileByModifyTime(this@CruiseTempdbChooseActivity, getFilePath() + cachedUser.groupId + "/" + cachedUser.id + "/" + mShopId + "/")

        if (checkItemStatus) binding.btvSubmit.text = getString(R.string.relevance_check_item)

        if (ListUtils.isEmpty(fileList)) binding.stateview.showEmpty()
        else binding.stateview.showContent()

        // Both dialogs are created up front; which one is used depends on
        // CompanyConfigUtils.isNewCruiseUI. Their callbacks recompute the link marks while keeping
        // the current tab's filter.
        bottomDialog = NewBottomCheckItemDialog(this, cruiseType, callback = {
            KLog.i(TAG,"更新bottomDialog关联点检项标识callback!")
            updateFileList(fileList, tabBinding.atvRelevance.isChecked)
        })

        bottomDialogNewUI = CruiseTempCheckItemDialog(this, cruiseType, callback = {
            KLog.i(TAG,"更新bottomDialogNewUI关联点检项标识callback!")
            updateFileList(fileList, tabBinding.atvRelevance.isChecked)
        })

        // The click toggles the item first, then counts. If the new count exceeds residueNum, the
        // toggle is undone. For example, with residueNum 3 and three photos selected, a fourth
        // gives 4 > 3 and is reverted, while deselecting always passes.
        adapter = ItemTempdbChooseAdapter(this@CruiseTempdbChooseActivity, onItemClick = {
            if (adapter.mList[it].url.isNullOrEmpty()) {
                ToastUtil.showToast(this@CruiseTempdbChooseActivity, getString(R.string.picture_not_exit))
            } else {
                val point = adapter.getItem(it) as CruiseShopParentListPic
                point.isClick = !point.isClick

                if (getSelectNum() > residueNum) {
                    point.isClick = false
                    ToastUtil.showToast(this@CruiseTempdbChooseActivity, getString(R.string.cruise_pic_has_reached_max))
                } else {
                    refreshSingleItemWithHeaderControl(it)
                    binding.tvSelectNum.text = getString(R.string.cruise_tempdb_already_select, getSelectNum(), residueNum)
                }
            }
        }, {
            // The second callback opens the image viewer over the currently shown list, starting
            // at the tapped position.
            if (adapter.mList[it].url.isNullOrEmpty()) ToastUtil.showToast(this@CruiseTempdbChooseActivity, getString(R.string.picture_not_exit))
            else {
                var result: List<CruiseShopParentListPic> = adapter.mList
                IntentUtils.goToViewImage(this@CruiseTempdbChooseActivity,
                        null,
                        false,
                        true,
                        it,
                        false,
                        -1,
                        -1,
                        "CRUISE_TEMP",
                        null,
                        resultToList(result),
                        intArrayOf(0))
            }
        }, progressClick = { v, day ->
            v?.let { showPopupWindow(it, day) }
        })

        // The span count of 4 is repeated in the header decoration below; both must match for the
        // sticky headers to line up with the grid.
        val gridLayoutManager = GridLayoutManager(this@CruiseTempdbChooseActivity, 4)
        binding.recycle.layoutManager = gridLayoutManager

        val decoration = StickyRecyclerGridHeadersDecoration(adapter, 4)
        binding.recycle.addItemDecoration(decoration)

        binding.recycle.adapter = adapter

        // For any cruiseType other than 1 the unlinked tab starts checked, and the true argument
        // below then shows the unlinked list. For type 1 the tab states come from the layout and
        // the full list is shown.
        if (cruiseType != 1) {
            tabBinding.atvAll.isChecked = false
            tabBinding.atvRelevance.isChecked = true
        }

        updateFileList(fileList, cruiseType != 1)
    }

    /**
     * Counts selected items in adapter.mList, which holds only the currently shown tab, not
     * fileList.
     */
    fun getSelectNum(): Int {
        var result = 0
        for (item in (adapter.mList)) {
            if (item.isClick) result++
        }
        return result
    }

    /**
     * The deferred refresh runs here rather than in the event handler so bottomDialogNewUI is
     * updated when this screen is visible again.
     */
    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume")
        if (hasTask) {
            mCruiseShopObj?.let {
                bottomDialogNewUI?.refreshData(mTaskId, mShopId, mDeptName, it)
            }
            hasTask = false
        }

        if (!tempDbFlag) {
            tempDbFlag = true
            EasyDataStore.putData(this, "TEMP_DB_TIP", tempDbFlag)
            showTipWindow()
        }
    }

    /**
     * The selection is captured on the main thread before the IO write. After the insert, this
     * screen and any open CameraTempdbActivity instance are closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckItemEvent) {
        val checkItemStateList = getCheckItemStateList()
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(this@CruiseTempdbChooseActivity).cruiseTempdbPhotoDao().insert(checkItemStateList)
            launch(Dispatchers.Main) {
                finish()
                CameraTempdbActivity.instance?.finish()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        KLog.i(TAG, "onRestoreInstanceState")
    }

    /**
     * Stores the delivered check item and may reset its status. It then refreshes the matching
     * dialog now (old UI) or on resume (new UI), and uploads any selected photos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XcxdCheckItemEvent) {
        KLog.i(TAG, "onEventMainThread(event: XcxdCheckItemEvent)~")
        val selectItem = getSelectItem()
        mCruiseShopObj = event.cruiseShop
        val allowCase = event.allowCase
        val allowExternalSharing = event.allowExternalSharing
        KLog.i(TAG, "allowCase:"+allowCase+" , allowExternalSharing:"+allowExternalSharing)
        KLog.i(TAG, "score option id:" + mCruiseShopObj?.scoreOptions?.firstOrNull()?.id + " ,score:" + mCruiseShopObj?.scoreOptions?.firstOrNull()?.score)

        // 说明必填但未填写说明时，不重置点检状态
        if (mCruiseShopObj?.scoreOptions == null && mCruiseShopObj?.viewShopStatus == 2) {
            if (!(PatrolUtils.isDescRequiredNew(mCruiseShopObj?.desConfig, 0) && TextUtils.isEmpty(mCruiseShopObj?.description))) {
                mCruiseShopObj?.viewShopStatus = 0
                if (mCruiseShopObj?.config?.mustSelectedDetailedRulesSwitch == true) {
                   mCruiseShopObj?.rulesBoList?.forEach { it.status = 0 }
                }
            }
        }
        // In new-UI mode the refresh is deferred by hasTask to onResume; in old-UI mode the old
        // dialog is refreshed immediately.
        mCruiseShopObj?.let {
            if (CompanyConfigUtils.isNewCruiseUI(this)) {
                hasTask = true
            } else {
                bottomDialog.refreshData(mTaskId, mShopId, mDeptName, it)
            }
        }
        KLog.i(TAG, "tempPicList:" + selectItem.size)
        if (!ListUtils.isEmpty(selectItem)) {
            hasChanged = true
            // Copied so the upload does not see later changes to selectList.
            val tempPicList: List<CruiseShopParentListPic> = selectItem.toList()
            if (CompanyConfigUtils.isNewCruiseUI(this@CruiseTempdbChooseActivity)) {
                bottomDialogNewUI?.uploadOSS(mCruiseShopObj, tempPicList, false)
                bottomDialogNewUI?.setShareConfigSnap(allowCase, allowExternalSharing)
            } else {
                bottomDialog.uploadOSS(tempPicList.toMutableList())
            }
        }
    }

    /**
     * Merges an edit result into mCruiseShopObj, but only when the event id matches its
     * viewShopId; otherwise a toast is shown and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        KLog.i(TAG, "onEventMainThread(CruisePhotoChangeEvent event) fromType~"+event?.cruiseFromType+" mRulePosition~"+event?.rulePosition
            +" isScoreModifiedy: " + event?.isScoreModified + " newScore:"+event?.newScore
            +" oldScore:" + event?.oldScore + " currentScore:"+event?.score+" totalScore:"+event?.totalScore + " extraMark:"+event?.extraMark
            +" adapterPosition:"+event?.adapterPosition+" dest viewStatus:"+event?.viewStatus +" needUpDesc: "+ event?.needUpDesc
            +" needUpPicture:"+ event?.needUpPicture+" scoreDetail:"+event?.scoreDetail+" reforoInfo:"+event?.reformInfo?.toString())
        if (event != null) {
            val rulePosition = event.rulePosition
            val srcViewStatus = mCruiseShopObj?.viewShopStatus
            val descViewStatus = event.viewStatus
            if (event.id != mCruiseShopObj?.viewShopId) {
                KLog.e(TAG, "id 不一致：event.id:${event.id} viewShopId:${mCruiseShopObj?.viewShopId}")
                ToastUtil.showToast(this, getString(R.string.error_check_point_id))
                return
            }
            mCruiseShopObj?.let { item ->
                // 事件传过来的描述、图片
                val description = event.message
                val picVos = event.picVos
                item.description = description
                // The existing pictureList is refilled in place with the non-null pictures. If the
                // item has no list, the pictures are dropped.
                item.pictureList?.let {
                    it.clear()
                    picVos?.let { pic -> pic.mapNotNull { it }.forEach { pic -> it.add(pic) } }
                }
                event.reformInfo?.let {
                    item.reformInfo = it // 更新整改信息
                }

                item.rulesBoList?.forEach {
                    // Rules are matched by ruleId against the event's rule id. A matching rule
                    // whose status is null throws at the !! below.
                    event.detailRules?.forEach { bo ->
                        if (it.ruleId == bo.id) {
                            it.status = bo.status!!
                        }
                    }
                }
                // The score, times, money and rule fields are all copied from insp. When insp is
                // null they become null, except times, which becomes 0.
                val insp = event.insp
                item.score = insp?.score// 得分处理
                KLog.i(TAG, "不合格选中没有细则返回的insp times:"+insp?.times.toString())
                item.times = insp?.times ?: 0 // times为null时按0处理
                item.money = insp?.money
                item.cfgExtraScore = insp?.extraScore
                item.ruleRedudence = insp?.ruleRedudence
                item.singleMoney = insp?.singleMoney
                item.moneyTimes = insp?.moneyTimes
                KLog.i(TAG, "view shop status changed from "+srcViewStatus+" -> "+descViewStatus)
                // 状态发生变化时，需清空issueLightId
                if (srcViewStatus != descViewStatus) {
                    KLog.i(TAG, " dest status change from 0 -> 0,清空data.issueLightId = null(好示例)")
                    item.issueLightId = null
                }
                // -1 means the whole item changed. isComplete is true only for statuses -1 through
                // 1, so a status of 2 gives false.
                if (rulePosition == -1) {
                    item.viewShopStatus = descViewStatus
                    item.isComplete = descViewStatus in -1..1

                    // With status 0 and the must-select switch on, if no rule has ruleStatus 1
                    // then all rules are selected. Any other status clears every rule's selection.
                    if (descViewStatus==0) {
                        if (item.config?.mustSelectedDetailedRulesSwitch == true) {
                            KLog.i(TAG, "不合格必须选择细则回调成功，改变本地数据细则选中状态!：true~")
                            if (item.rulesBoList?.any { it.ruleStatus == 1 } != true) {
                                KLog.i(TAG, "make all rule detail items to be checked ！")
                                item.rulesBoList?.forEach { it.ruleStatus = 1 } // 没有选中的细则时全选
                            }
                        }
                    } else {
                        item.rulesBoList?.forEach { it.ruleStatus = 0 } // 清空所有细则的选中状态
                    }
                } else {
                    // Otherwise rulePosition must be a valid index into rulesBoList. Only that
                    // rule is toggled, and the item is forced to status 0 and complete.
                    item.rulesBoList?.get(rulePosition)?.ruleStatus = if (event.isRuleChecked) 1 else 0
                    item.viewShopStatus = 0
                    item.isComplete = true
                }
               // Refreshes the dialog that matches the current UI mode, the same choice made in
               // the XcxdCheckItemEvent handler.
               item?.let {
                   if (!CompanyConfigUtils.isNewCruiseUI(this@CruiseTempdbChooseActivity))  {
                       bottomDialog.refreshData(mTaskId, mShopId, mDeptName, it)
                   } else {
                       bottomDialogNewUI?.refreshData(mTaskId, mShopId, mDeptName, it)
                   }
               }
            }
        }
    }

    /**
     * Converts photos for the image viewer: an attachType of "1" maps to 99, and anything else
     * maps to 0.
     */
    private fun resultToList(mList: List<CruiseShopParentListPic>): ArrayList<PicBo> {
        val picBoList = ArrayList<PicBo>()
        for (picBo in mList) {
            picBoList.add(PicBo(picBo.url, if ("1" == picBo.attachType) 99 else 0))
        }
        return picBoList
    }


    /**
     * Sends one check-item record to the server, adding isFromIntrospection to the parameters.
     */
    fun syncRecord(
            cycleContext: HttpCycleContext?,
            shopId: String?,
            evaluationId: String?,
            detailedRules: String?,
            description: String?,
            viewShopStatus: Int?,
            score: String?,
            picList: List<CruiseShopParentListPic>?,
            times: String?,
            money: String?,
            moneyTime: String?,
            ruleRedudence: String?,
    ) {
        CruiseShopApi.getInstance()
                .syncRecord(CruiseShopParamsSet.syncRecord(cycleContext,
                        shopId,
                        evaluationId,
                        detailedRules,
                        description,
                        viewShopStatus,
                        score,
                        picList,
                        times,
                        money,
                        moneyTime,
                        ruleRedudence,
                        isFromIntrospection), object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        // JSONObject throws on a null or non-JSON body. optBoolean returns false
                        // when "isError" is missing, so a missing key is treated as success.
                        val jsonObj = JSONObject(data)
                        val state = jsonObj.optBoolean("isError")
                        if (!state) {
                            // On success both dialogs are dismissed and the current selection is
                            // saved as link records for mTaskId.
                            bottomDialog.dismissDialog()
                            bottomDialogNewUI?.dismissDialog()
                            lifecycleScope.launch(Dispatchers.IO) {
                                AppDatabase.getDatabase(this@CruiseTempdbChooseActivity).cruiseTempdbPhotoDao().insert(getCheckItemStateList())
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(this@CruiseTempdbChooseActivity, errorMessage)
                    }

                    override fun onFailure(httpStatusCode: Int, errorMessage: String?) {
                        super.onFailure(httpStatusCode, errorMessage)
                        ToastUtil.showToast(this@CruiseTempdbChooseActivity, errorMessage)
                    }
                })
    }


    /**
     * On an IO coroutine it loads this task's link records, deletes the expired ones and sets
     * isMark on each photo. Back on the main thread it shows either the unlinked list, when the
     * unlinked tab is checked and isFristUnRelevance is true, or the full list.
     */
    fun updateFileList(fileList: List<CruiseShopParentListPic>?, isFristUnRelevance: Boolean = false) {
        KLog.i(TAG, "updateFileList:"+fileList?.size+",mTaskId:"+mTaskId)
        lifecycleScope.launch(Dispatchers.IO) {
            // 是查询的sqlite
            val cruiseTempPhotoList = AppDatabase.getDatabase(this@CruiseTempdbChooseActivity).cruiseTempdbPhotoDao().findByTaskId(mTaskId)
            KLog.i(TAG, "get db cruiseList:" + cruiseTempPhotoList?.size.toString())
            cruiseTempPhotoList?.forEach { // 遍历数据库，去除过期数据
                KLog.i(TAG, "local lastModified:"+it.lastModified)
                val invalidDays = CruiseConfigUtils.getTempDbInvalidTime(mContext)
                // Integer division picks the rule. For example, 720 / 24 = 30 uses isOver30Days,
                // 743 / 24 = 30 still does, and 744 / 24 = 31 switches to the isAddFile check with
                // the raw value.
                val condition = (if (invalidDays / 24 <= 30) PatrolUtils.isOver30Days(it.lastModified) else !PatrolUtils.isAddFile(it.lastModified, invalidDays))
                if (condition) {
                    AppDatabase.getDatabase(this@CruiseTempdbChooseActivity).cruiseTempdbPhotoDao().delete(it)
                }
            }
            // When either list is empty, the photos keep their previous isMark and isClick values.
            if (!ListUtils.isEmpty(fileList) && !ListUtils.isEmpty(cruiseTempPhotoList)) {
                fileList!!.forEach {
                    it.isClick = false
                    it.isMark = isHaveMark(it, cruiseTempPhotoList)
                    KLog.i(TAG, "lastModified:"+it.lastModified+"->isMark:"+it.isMark)
                }
            }
            launch(Dispatchers.Main) {
                if (tabBinding.atvRelevance.isChecked) {
                    if (isFristUnRelevance) {
                        adapter.refreshList(getUnRelevanceList())
                        if (ListUtils.isEmpty(getUnRelevanceList())) binding.stateview.showEmpty()
                        else binding.stateview.showContent()
                    } else {
                        adapter.refreshList(fileList)
                        if (ListUtils.isEmpty(fileList)) binding.stateview.showEmpty()
                        else binding.stateview.showContent()
                    }
                } else {
                    adapter.refreshList(fileList)
                    if (ListUtils.isEmpty(fileList)) binding.stateview.showEmpty()
                    else binding.stateview.showContent()
                }

                // The counter shows the current selection, since the marking pass only clears
                // isClick when both lists are non-empty.
                binding.tvSelectNum.text = getString(R.string.selected_pictures, getSelectNum(), residueNum)
            }
        }
    }

    /**
     * Builds one record per selected photo from its lastModified and mTaskId. This is the same
     * pair isHaveMark compares when marking photos as linked.
     */
    fun getCheckItemStateList(): List<CruiseTempdbPhoto> {
        val cruiseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList()
        val selectItem = getSelectItem()
        for (temp in selectItem) {
            KLog.i(TAG, "getCheckItemStateList:"+temp.lastModified+",task id:"+mTaskId)
            cruiseTempdbPhotoList.add(CruiseTempdbPhoto(temp.lastModified.toLong(), mTaskId))
        }
        return cruiseTempdbPhotoList
    }

    /**
     * Linear search; a photo counts as linked when any record's lastModified equals the photo's. A
     * null list means no photo is marked.
     */
    fun isHaveMark(bean: CruiseShopParentListPic, list: List<CruiseTempdbPhoto>?): Boolean {
        var result = false
        if (list != null) {
            for (item in list) {
                if (bean.lastModified.toLong() == item.lastModified) {
                    result = true
                    break
                }
            }
        }

        return result
    }

    /**
     * 图库中选中的图片列表
     */
    private fun getSelectItem(): List<CruiseShopParentListPic> {
        selectList.clear()
        for (point in (adapter.mList)) {
            if (point.isClick) selectList.add(point)
        }
        return selectList
    }

    /**
     * cruiseType 1 takes precedence over isFromIntrospection; with neither, the patrol folder is
     * used.
     */
    fun getFilePath(): String {
        return if (cruiseType == 1) Constants.Path.CRUISE_REMOTE_VIDEO else if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL
    }


    /**
     * 待关联
     */
    fun getUnRelevanceList(): List<CruiseShopParentListPic> {
        val list: MutableList<CruiseShopParentListPic> = ArrayList()
        if (!ListUtils.isEmpty(fileList)) {
            for (item in fileList!!) {
                if (!item.isMark) list.add(item);
            }
        }
        return list
    }


    /**
     * Stores the popup's btv_name view. The text and colour changes in both show methods act on
     * whatever view this last stored.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        popupContent = view?.findViewById(R.id.btv_name)
    }

    var mTimerTask: TimeTask? = null
    private var mTimer: Timer? = null

    /**
     * Any running timer is cancelled and a new one started, ticking every 1000 ms with the first
     * tick immediately. On the third tick TimeTask dismisses the popup, about two seconds after it
     * appears.
     */
    fun showPopupWindow(view: View, residueDay: Int) {
        mTimerTask?.cancel()
        mTimerTask = null
        mTimer?.cancel()
        mTimer = Timer()
        mTimerTask = TimeTask()
        mTimer?.schedule(mTimerTask, Date(), 1000)

        popupWindow = CommonPopupWindow.Builder(this@CruiseTempdbChooseActivity)
                .setView(R.layout.pop_window_temp)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()

        popupContent?.text = getString(R.string.expire_days, residueDay)
        // Exactly one remaining day uses color_FFFF3535; every other value uses color_FF45D483.
        if (residueDay == 1) popupContent?.setTextColor(ContextCompat.getColor(this@CruiseTempdbChooseActivity, R.color.color_FFFF3535))
        else popupContent?.setTextColor(ContextCompat.getColor(this@CruiseTempdbChooseActivity, R.color.color_FF45D483))

        // The negative y offset of the anchor's height plus the popup's height draws the popup
        // above the tapped view instead of below it.
        popupWindow?.showAsDropDown(view,
                0,
                -(view.height + popupWindow!!.height))
    }


    /**
     * Unlike showPopupWindow, no timer is started. The popup is shown after a 1000 ms delay in
     * lifecycleScope, offset below the All tab by three quarters of the screen height.
     */
    fun showTipWindow() {
        popupWindow = CommonPopupWindow.Builder(this@CruiseTempdbChooseActivity)
                .setView(R.layout.pop_window_temp)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()

        popupContent?.text = getString(R.string.tempdb_tip)
        popupContent?.setTextColor(ContextCompat.getColor(this@CruiseTempdbChooseActivity, R.color.color_FF999999))

        lifecycleScope.launch {
            delay(1000)
            popupWindow?.showAsDropDown(tabBinding.atvAll, -20, ScreenUtils.getScreenHeight(this@CruiseTempdbChooseActivity) * 3 / 4)
        }
    }

    /**
     * No-op: taps inside the popups are not handled.
     */
    override fun onClick(v: View?) {}

    /**
     * Runs on the Timer's thread, so the dismiss is posted to the UI thread. locationTime goes 1,
     * 2, 3; at 3 it is reset to 0 and the task cancels itself.
     */
    inner class TimeTask : TimerTask() {
        override fun run() {
            locationTime++
            if (locationTime > 2) {
                locationTime = 0
                mTimerTask?.cancel()
                mTimerTask = null
                runOnUiThread { popupWindow?.dismiss() }
            }
        }
    }

    /**
     * Shared tick counter for TimeTask; it is reset only when a countdown completes.
     */
    var locationTime = 0

    /**
     * position indexes adapter.mList, the same index the item click callback received.
     */
    private fun refreshSingleItemWithHeaderControl(position: Int) {
        // 使用payload进行局部更新，保持Header状态
        adapter.notifyItemChanged(position, "SELECT_STATE_CHANGED")
    }

    /**
     * Rebinds the first visible item whose url equals the event's path; when no item matches,
     * nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempUpdateEvent) {
        val itemIndex = (0 until adapter.mList.size).firstOrNull { index ->
            adapter.mList[index].url == event.path
        }
        itemIndex?.let { adapter.notifyItemChanged(it) }
    }

    override fun getObserverView(): View {
        return binding.rlTop
    }

    /**
     * Only photo edits with fromType 2 are forwarded, and only to the new-UI dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoInfo?) {
        if (event?.fromType == 2) {
            bottomDialogNewUI?.updateEdiPic(event)
        }
    }
}
