/*
 * Shows the checked items of one patrol task, filtered by result, and lets the user change a
 * result, its photos or its rectification contacts. getCheckPoints takes the item list from the
 * activity-scoped CruiseShopViewModel, or from the fragment's own dataList, counts every status
 * and keeps the items that match viewType and rectifyFilterType. filterCategory then flattens
 * those items into detailList as category header rows, each followed by its items. detailList is
 * posted to errorList, and the observer in subscribe refills CruiseErrorAdapter from it. Presenter
 * callbacks and EventBus events find a row by id, set detailPosition, patch that row in place and
 * post the list again.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.View
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.widget.MaterialDialog
import android.app.AlertDialog
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.dialog.CheckAllTalkDialog
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseViewShopBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import java.io.Serializable
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_patrol_shop.widgets.CruiseSpaceItemDecoration
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.utils.StringUtils
import android.Manifest
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.glide.GalleryUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import android.text.TextUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import android.content.Context
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.utils.CommonUtils
import android.graphics.Typeface
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.UserPojo
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.SnackbarUtils
import java.util.ArrayList
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.roomdb.AppDatabase
import android.media.MediaScannerConnection
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.oss.OssConstant
import com.teldatro.utils.FileUtil
import com.lorletia.business.data.modle.UserToken

/**
 * MVP fragment that implements ICruiseShopView itself, so every presenter result lands in one of
 * the override methods below. The presenter comes from createPresenter, and the view binding is
 * FragmentCruiseErrorNewBinding.
 */
class CruiseErrorNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),
    ICruiseShopView {
    /**
     * Created in initialize and fed in three places: from errorList by the observer in subscribe,
     * directly in handleMessage, and once at setup. It stays null until initialize runs, so every
     * use goes through ?.
     */
    private var detailAdapter: CruiseErrorAdapter? = null
    /**
     * Read from the "extra_id" argument, and replaced by parentViewShopIds whenever a
     * CruiseSubscribeEvent arrives. A missing value becomes an empty string, never null.
     */
    private var templateId = ""

    /**
     * Every click handler, as well as refreshData and the photo-change handler, skips
     * getCheckPoints while this is blank. Changing it later through setPlanInfos affects the next
     * reload and the next upload.
     */
    private var mTaskId: String? = null

    /**
     * Scoped to the host activity rather than this fragment, so detailList, errorList,
     * errorModifyData, mCruiseData and cruiseShopObj are shared with the other screens of the same
     * activity.
     */
    internal lateinit var mCruiseViewModel: CruiseShopViewModel

    private var shopId: String? = null

    private lateinit var filePath: String     //本地路径


    /**
     * Created on the first takeVideo call and reused by every later recording from this fragment.
     */
    private var videoManager: VideoManager? = null
    private var mShopListObj: ShopListObj? = null
    private lateinit var ruleDescriptions: Array<String>
    /**
     * The recount fields from here to qualifiedCount are reset to zero at the start of each
     * getCheckPoints pass and rebuilt over all items. refreshUI then prints them into the tab
     * labels.
     */
    private var unFitCount = 0
    private var unFinishCount = 0
    private var qualifiedCount = 0
    private var unQualifiedCount = 0
    private var bottomShareDialog: BottomShareDialog? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mScoreDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mScoreCountDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    /**
     * Read from the "type" argument. It is passed unchanged to the adapter and to the tempdb
     * chooser screen.
     */
    private var checkType = 0
    /**
     * Holds the viewShopStatus value that getCheckPoints keeps. The qualified, unqualified and
     * not-applicable title tabs set 1, 0 and -1, and the not-evaluated tab sets 2. With viewType
     * 1, only items whose status is 1 reach detailList.
     */
    private var viewType

            = 0
    private var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent?>? = null
    /**
     * Replaced on each takeVideo call. The previous instance is first removed from RxBus, so only
     * one recording listener stays registered.
     */
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent?>? = null


    /**
     * Fallback source for getCheckPoints, used only when the view model's detailList is null or
     * empty. The factories fill it, and getArgumentParams can restore it from the
     * shared-preferences cache.
     */
    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var address: String = ""
    /**
     * Set from the arguments, by refreshData, or by a CruiseSubscribeEvent. Every change is
     * forwarded to the adapter, and the value is sent with each saveLiveCheckPoints request.
     */
    private var isTemplate = 0
    /**
     * getArgumentParams only reads the flag while it is false, so once it is true a later bundle
     * cannot clear it. onSaveInstanceState always writes true.
     */
    private var isHistory = false
    /**
     * Equals unFitCount + qualifiedCount + unQualifiedCount, because each of those three status
     * branches in getCheckPoints also increments this counter.
     */
    private var finishCount = 0


    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    /**
     * Fixed at 0. takeVideo, takePhoto and takeTempdb pass picNum minus the row's current picture
     * count as the remaining limit; with 3 pictures on the row, the value passed is -3.
     */
    private val picNum = 0

    /**
     * Reusable buffer filled by getTempStateList. Each call clears it, so a list returned earlier
     * changes contents on the next call.
     */
    private var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = mutableListOf()


    /**
     * Set only through setCallBack. updateLiveCheckSuccess updates the overall score only when
     * this is non-null, and standard-picture results are forwarded through it.
     */
    private var callBack: ICruiseShopFragmentCallBack? = null

    /**
     * Index into detailList of the row being edited. Event handlers and presenter callbacks set
     * it, mostly through updateDetailPosition. It is only meaningful until filterCategory rebuilds
     * detailList, which can move rows.
     */
    private var detailPosition = 0
    /**
     * Receives the previous isTemplate value each time a CruiseSubscribeEvent arrives.
     */
    private var oldIsTemplate = 0
    /**
     * Snapshot of the first non-null source list that getCheckPoints sees while this is null or
     * empty. Later passes filter this snapshot instead of re-reading the view model, until clear()
     * resets it to null.
     */
    private var originalErrorList: MutableList<ElemeGroupedItem>? = null
    private var rectifyAllCount = 0
    /**
     * 0 shows all unqualified items, 1 only those whose reformInfo.needReform is true, 2 only
     * those where it is false. This filter is applied only while viewType is 0.
     */
    private var rectifyFilterType = 0
    private var rectifyNeedCount = 0
    private var rectifyNoNeedCount = 0
    /**
     * Flattened rows for the adapter: a header row of viewHolderType 17 followed by its items of
     * viewHolderType 32. The item rows are the same objects as the info of the source items, so
     * writing a status here also changes what the next getCheckPoints pass filters on.
     */
    internal val detailList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    /**
     * Sent as the parent id in every saveLiveCheckPoints request made from setRadioGroupCheck.
     */
    private val parentId = "0"
    private var mRulePosition = 0
    /**
     * Comes from the "is_operate" argument and defaults to true. It enables the swipe pass/fail
     * menus in initialize and is one of the conditions for showing the batch-modify button in
     * refreshUI.
     */
    private var isOperate = false
    /**
     * Either PAGE_TYPE_FINISH or PAGE_TYPE_UNFINISH. refreshUI uses it to pick which top tab is
     * styled as selected and whether the second tab row is visible.
     */
    private var pageType = 0

    /**
     * Holds the latest gallery selection. takePhoto refills it, and addPicList reads it by index.
     */
    internal lateinit var cruseTempResultList: MutableList<PhotoInfo>
    internal var isRightRvEnable = false
    /**
     * Passed to the contact picker in getContact. Its value of 1 also sets the boolean flag there;
     * it stays 0 unless assigned elsewhere.
     */
    private var forwardType = 0
    /**
     * Contacts picked in the last batch-modify dialog. The list is passed back to the picker as
     * the preselection and used by getBatchChecks and onContactResult to fill reformInfo.
     */
    private val operateList: MutableList<User> = ArrayList()
    /**
     * Forwarded to the adapter. A value of 12 makes getCheckPoints process items that a recommend
     * entry would otherwise cover; refreshData sets 11 unless told otherwise.
     */
    private var viewModelType = 0

    /**
     * Callbacks to the hosting screen for playback, photo actions and standard or rule
     * descriptions. Only onShowStandardPics is called from this class.
     */
    interface ICruiseShopFragmentCallBack {
        fun  playHistoryVideo(deviceId: String,  startTime: String, endTime:String)
        fun onFailPictureSuccesss(position: Int, createTime: String)


        fun onShowStandardPics(
            dbShopId: String,
            dbShopName: String,
            standardBean: ShopStandardBean,
            standardDesc: String,
            hasIssueLight: Boolean
        )

        //显示检查标准描述和稽查描述
        fun onShowRuleDescription(data: CruiseShopDBviewListObj)
        fun onQuickPhoto( transform: String,bundle: Bundle)

        /**
         * @param view  Photo view
         * @param bundle Bundle
         */
        fun onClickPhoto(view: View, transform: String, bundle: Bundle)
    }

    /**
     * The RECTIFY_FILTER constants match the literal 0, 1 and 2 written to rectifyFilterType by
     * the rectify tabs. GET_DBVIEW is the message handleMessage reacts to, and EXTRA_KEY_PAGE_TYPE
     * carries pageType in the arguments.
     */
    companion object {
        const val EXTRA_IS_OPERATE = "is_operate"
        private const val RECTIFY_FILTER_ALL = 0
        private const val RECTIFY_FILTER_NEED = 1
        private const val RECTIFY_FILTER_NONEED = 2
        private const val TAG = "CruiseErrorFragment"
        val GET_PARENT = 4096
        val GET_DBVIEW = GET_PARENT + 2
        val SAVE_POINT_SCORE = GET_PARENT + 5
        val EXTRA_KEY_PAGE_TYPE = "page_type"
        const val PAGE_TYPE_FINISH = 0
        val PAGE_TYPE_UNFINISH = 4104

        const val ARGUMENT_PATROL_DETAIL = "argument_patrol_detail"

        const val ARGUMENT_CORPID = "argument_corpid"

        const val ARGUMENT_ERROR_LIST = "argument_error_list"

        const val TYPE_SAVE_ALL = 1

        const val TYPE_SUBMIT_ALL = 2

        const val FORWARD_ERROR_FROM_FRONT = 1 //从前面界面跳转过来

        const val FORWARD_ERROR_FROM_ERROR = 2 //从不合格界面跳转过来

        /**
         * Factory for the full setup. It writes the task, template, shop and history values under
         * the keys that getArgumentParams reads, and it stores parentList under "list", which only
         * initData reads.
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            isTemplate: Int,
            templateId: String?,
            isHistory: Boolean,
            mShopListObj: ShopListObj?,
            parentList: List<SubscribeEntity>?,
            address: String?,
            filePath: String?,
            taskId: String?,
            shopId: String?,
            checkType: Int,
            pageType: Int = PAGE_TYPE_FINISH
        ): CruiseErrorNewFragment {
            val fragment = CruiseErrorNewFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_TAG_TYPE", isTemplate)
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("extra_id", templateId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("boolean", isHistory)
            bundle.putString("tab_message", address)
            bundle.putString("picture", filePath)
            bundle.putSerializable("shop_list", mShopListObj)
            bundle.putSerializable("list", parentList as Serializable?)
            bundle.putInt(EXTRA_KEY_PAGE_TYPE, pageType)
            // Resets the shared item cache to an empty JSON array, so any screen that reads
            // "cruise_detail_items" afterwards sees no items from an earlier task.
            SPUtils.getInstance(context).put("cruise_detail_items", "[]")
            // A non-null empty dataList stops getArgumentParams from loading the cache, and it
            // leaves getCheckPoints dependent on the view model's detailList.
            fragment.dataList = ArrayList()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Factory for the summary flow. The item list is passed in directly instead of being
         * loaded, and no template, history or shop object is stored, so those fields keep their
         * defaults.
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            taskId: String?,
            shopId: String?,
            checkType: Int,
            is_operate: Boolean?,
            dataList: MutableList<ElemeGroupedItem>?
        ): CruiseErrorNewFragment {
            KLog.i("CruiseErrorFragment", "CruiseErrorFragment getInstance is_operate:$is_operate ,shopId:$shopId")
            val fragment = CruiseErrorNewFragment()
            val bundle = Bundle()
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            // A null is_operate is stored as true, which matches the default getArgumentParams
            // uses when the key is missing.
            bundle.putBoolean("is_operate", is_operate ?: true)
            // The item list goes to shared preferences as JSON instead of the arguments bundle
            val gson = Gson()
            val dataString = gson.toJson(dataList)
            // The fragment also keeps its own copy, so a later getInstance call does not change its
            // items.
            SPUtils.getInstance(context).put("cruise_detail_items", dataString)
            // With a null dataList, Gson writes the string "null" and parses it back to null, so
            // the field stays null. A non-null list is rebuilt as new ElemeGroupedItem objects.
            fragment.dataList = gson.fromJson(dataString, object : TypeToken<MutableList<ElemeGroupedItem>>() {}.type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    fun getViewModelType(): Int {
        return viewModelType
    }

    /**
     * Only stores the value. The adapter receives it in initialize, so a call made after the view
     * exists reaches the adapter only through refreshData.
     */
    fun setViewModelType(viewModelType: Int) {
        this.viewModelType = viewModelType
    }

    /**
     * On first creation savedInstanceState is null, so getArgumentParams changes nothing. On a
     * restore, it reads back the keys written in onSaveInstanceState, including "boolean" as true.
     * The loading state is shown until the errorList observer swaps it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getArgumentParams(savedInstanceState)
        KLog.e("CruiseErrorFragment", "onActivityCreated isHistory = $isHistory")
        postDetailListStart()
    }

    /**
     * Only GET_DBVIEW is handled. It pushes the current detailList to the adapter expanded, or
     * empties the adapter when detailList is empty; any exception is printed and dropped.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            if (msg.what == GET_DBVIEW) {
                KLog.i("CruiseErrorFragment", "GET_DBVIEW detailList:" + detailList.size)
                if (detailAdapter != null) {
                    if (!ListUtils.isEmpty(detailList)) {
                        detailAdapter?.setRuleDes(ruleDescriptions)
                        detailAdapter?.let {
                            it.refreshList(detailList.toMutableList<CruiseShopDBviewListObj?>())
                        }
                        detailAdapter?.let {
                            it.setExpandAll(true)
                        }
                    } else {
                        detailAdapter?.clearList()
                        detailAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun createPresenter(): CruiseShopPresenter = CruiseShopPresenter()

    /**
     * Runs before initialize, so the EventBus subscription and the errorList observer exist before
     * the adapter. The observer bodies use ?. on binding and adapter for that reason.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mCruiseViewModel = ViewModelProvider(requireActivity()).get(CruiseShopViewModel::class.java)
        subscribe()
    }

    override fun initialize() {
        // The retry view reloads through getCheckPoints, which re-filters the cached snapshot
        // rather than asking the presenter again.
        binding?.cruiseShopLayoutStateView?.setOnRetryClickListener { getCheckPoints() }
        getArgumentParams(arguments)
        KLog.e("CruiseErrorFragment","initViews isHistory = $isHistory,isOperate:$isOperate ~!")
        val manager = DetailLayoutManager(this,requireActivity())
        binding?.swipeRecyclerView?.layoutManager = manager
        KLog.i("CruiseErrorFragment", "init isTemplate :$isTemplate , isOperate:$isOperate")
        // The swipe menus exist only for operable screens. The creator is asked per row and adds
        // the pass image on the left and the fail image on the right only to item rows of
        // viewHolderType 32 that have no scoreOptions.
        if (isOperate) {
            // The third lambda parameter, named viewType, is used as an index into the adapter's
            // list.
            val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                val viewHolderObj = detailAdapter?.list?.get(viewType)
                if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                    val width = UIUtils.dip2px(requireContext(), 80F)
                    val okItem = SwipeMenuItem(requireContext()).setBackground(R.color.transparent)
                        .setImage(R.drawable.xcxd_pass_pressed).setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    leftMenu.addMenuItem(okItem) // 添加菜单到左侧。
                    val errorItem = SwipeMenuItem(requireContext())
                        .setBackground(R.color.transparent)
                        .setImage(R.drawable.xcxd_fail_pressed)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    rightMenu.addMenuItem(errorItem) // 添加菜单到右侧。
                }
            }

            binding?.swipeRecyclerView?.setSwipeMenuCreator(swipeMenuCreator)
        }
        // Opening a menu acts at once: left calls clickOK, right calls clickError. A position past
        // the end of the adapter list gives a null row, and nothing happens.
        binding?.swipeRecyclerView?.setStateChangeListener(object : SwipeMenuLayout.IStateChangeListener{

            override fun onMenuOpenLeft(menuLayout: SwipeMenuLayout, position: Int) {
                if (position >= 0) {
                    val viewHolderObj: CruiseShopDBviewListObj? = if (detailAdapter?.list == null || position >= detailAdapter?.list!!.size) null else detailAdapter?.list?.get(position)
                    if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                        val itemView: SwipeMenuLayout? =
                            binding?.swipeRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView as SwipeMenuLayout?
                        itemView?.let {
                            val parent =
                                itemView.findViewById<View>(R.id.swipe_content) as ViewGroup
                            // The row's content sits as the first child of swipe_content and is
                            // rebound as ItemCruiseShopSimpleBinding. A row with no child gets no
                            // click.
                            if (parent.childCount != 0) {
                                val view = parent.getChildAt(0)
                                val item = ItemCruiseShopSimpleBinding.bind(view)
                                detailAdapter?.clickOK(viewHolderObj, item, position)
                            }
                        }

                    }
                }
            }

            override fun onMenuOpenRight(menuLayout: SwipeMenuLayout, position: Int) {
                if (position >= 0) {
                    val viewHolderObj: CruiseShopDBviewListObj? = if (detailAdapter?.list == null || position >= detailAdapter?.list!!.size) null else detailAdapter?.list?.get(
                        position
                    )
                    if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                        val itemView: SwipeMenuLayout? =
                            binding?.swipeRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView as SwipeMenuLayout?
                        itemView?.let {
                            val parent =
                                itemView.findViewById<View>(R.id.swipe_content) as ViewGroup
                            if (parent.childCount != 0) {
                                val view = parent.getChildAt(0)
                                val item = ItemCruiseShopSimpleBinding.bind(view)
                                detailAdapter?.clickError(viewHolderObj, item, position)
                            }
                        }
                    }
                }
            }
        })
        // shopId is parsed as an Int and becomes -1 when null; a non-numeric value throws
        // NumberFormatException.
        detailAdapter =
            CruiseErrorAdapter(requireActivity(), Integer.parseInt(shopId ?: "-1"), mShopListObj?.name,  checkType,lifecycleScope,mCallBack)
        binding?.swipeRecyclerView?.adapter = detailAdapter
        initRecyclerViewOptimization()
        detailAdapter?.setViewModelType(viewModelType)
        detailAdapter?.setIsTemplate(isTemplate)
        detailAdapter?.setOperate(isOperate)
        // At this point detailList is usually empty; the real rows arrive later from the errorList
        // observer.
        detailAdapter?.refreshList(detailList.toMutableList<CruiseShopDBviewListObj?>())
        val  mCruiseShopObj = mCruiseViewModel?.cruiseShopObj?.value
        // Gives the adapter the configuration already loaded into the view model. Later changes
        // arrive through the cruiseShopObj observer in subscribe.
        detailAdapter?.setCruiseConfigSnap(if (mCruiseShopObj == null) null else mCruiseShopObj?.config)
        addEvent()
    }

    /**
     * Wires every tab and button. Each result or rectify tab changes pageType, viewType or
     * rectifyFilterType, shows loading, and re-filters through getCheckPoints when a task id is
     * set.
     */
    private fun addEvent() {
        // Toggles expand-all on the adapter. The arrow then points down when everything is
        // expanded and up when it is collapsed.
        binding?.topRl?.setOnClickListener {
            detailAdapter?.setExpandAll(detailAdapter?.isExpandAll() == false)
            if (detailAdapter?.isExpandAll() == true) binding?.tabEnd?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_downarrow_black_40, 0)
            else binding?.tabEnd?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_uparrow_black_40, 0)
        }
        // Tab click handlers
        binding.tabEvaluated?.setOnClickListener {
            // The evaluated tab goes to the finished page with viewType 1, the same state as
            // tapping the qualified title.
            pageType = PAGE_TYPE_FINISH
            viewType = 1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // The not-evaluated tab keeps items with viewShopStatus 2. refreshUI hides the second tab
        // row on this page.
        binding.tabNotEvaluated?.setOnClickListener {
            pageType = PAGE_TYPE_UNFINISH
            viewType = 2
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // 标题 TextView 点击事件
        binding.tvTitleQualified?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = 1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // viewType 0 is the only state in which refreshUI shows the rectify row and getCheckPoints
        // applies rectifyFilterType.
        binding.tvTitleError?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = 0
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // viewType -1 lists the items that getCheckPoints counts in unFitCount.
        binding.tvTitleUnfit?.setOnClickListener {
            pageType = PAGE_TYPE_FINISH
            viewType = -1
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // Rectify Tabs click handlers
        binding.allTv?.setOnClickListener {
            // All three rectify tabs restyle themselves right away through refreshRectifyTabs,
            // before the reload finishes.
            rectifyFilterType = 0
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.pendingTv?.setOnClickListener {
            rectifyFilterType = 1
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        binding.noModifyTv?.setOnClickListener {
            rectifyFilterType = 2
            refreshRectifyTabs()
            postDetailListStart()
            if (!StringUtils.isBlank(mTaskId)) {
                getCheckPoints()
            }
        }
        // Batch modify user button
        binding.batchModifyUser?.setOnClickListener {
            // With the no-rectify filter (2) the picker opens in single-select mode, otherwise in
            // multi-select mode. The shop id is used as the department id, and a null shop id
            // becomes -1.
            val firstIndex = if (rectifyFilterType == 2) "CONTACT_SINGLE" else "CONTACT_MUTI"
            val deptId = shopId?.toInt() ?: -1
            getContact(firstIndex, null, operateList, deptId)
        }
    }

    /**
     * Reads the fragment's arguments, or a saved state, into fields; missing keys give 0, false or
     * null, and an empty string for templateId and address. Any exception, for example when there
     * is no context, is printed and the remaining keys are skipped.
     */
    private fun getArgumentParams(bundle: Bundle?) {
        try {
            if (bundle != null) {
                isTemplate = bundle.getInt("INTENT_TAG_TYPE")
                checkType = bundle.getInt("type")
                mTaskId = bundle.getString("id")
                templateId = bundle.getString("extra_id") ?: ""
                shopId = bundle.getString("INTENT_SHOP_ID")
                // Reading only while isHistory is false keeps a true value from being reset by a
                // later bundle.
                if (!isHistory) isHistory = bundle.getBoolean("boolean", false)
                address = bundle.getString("tab_message") ?: ""
                filePath = bundle.getString("picture") ?: ""
                mShopListObj = bundle.getSerializable("shop_list") as ShopListObj?
                isOperate = bundle.getBoolean("is_operate", true)
                // Restore cache
                val cached = SPUtils.getInstance(requireContext()).getString("cruise_detail_items")
                // A cached list replaces dataList only when the factory gave none; with no cache,
                // dataList keeps its previous value.
                if (cached != null && dataList == null) {
                    val type = object : TypeToken<List<ElemeGroupedItem>?>() {}.type
                    val fromCache: List<ElemeGroupedItem> = Gson().fromJson(cached, type)
                    KLog.i(TAG, "cache list:" + fromCache.size + "," + fromCache)
                    dataList = ArrayList()
                    dataList!!.addAll(fromCache)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRecyclerViewOptimization() {
        // Sets up the recycler: fixed size, 20 cached views, a recycled pool of 20 for view type
        // 0, prefetch, and a spacing decoration of dp_10 taken from resources.
        binding.swipeRecyclerView.let { rv ->
            // 1. 设置RecyclerView为固定大小优化
            rv.setHasFixedSize(true)
            // 2. 设置视图缓存数量为20
            rv.setItemViewCacheSize(20)
            // 3. 设置回收池最大容量
            rv.getRecycledViewPool().setMaxRecycledViews(0, 20)
            // 4. 设置布局管理器预取策略
            rv.layoutManager?.isItemPrefetchEnabled = true
            // 5. 添加间距装饰器
            rv.addItemDecoration(CruiseSpaceItemDecoration(
                rv.resources.getDimensionPixelSize(R.dimen.dp_10)
            ))
        }
    }

    /**
     * Registers the two view model observers once, from onCreate. After that, every errorList post
     * redraws the list, and every config change reaches the adapter.
     */
    private fun subscribe() {
        // The fragment is the lifecycle owner, so these observers are removed when this fragment
        // is destroyed.
        mCruiseViewModel?.errorList?.observe(this) { list ->
            if (list != null && list.isEmpty()) {
                // An empty list switches to the empty state, while a null or non-empty list shows
                // content. In both cases the adapter is cleared and refilled expanded.
                detailAdapter?.clearList()
                binding?.cruiseShopLayoutStateView?.showEmpty()
            } else {
                binding?.cruiseShopLayoutStateView?.showContent()
            }
            KLog.i(TAG, "errorList:" + (list?.size ?: null) + "," + list)
            detailAdapter?.clearList()
            detailAdapter?.refreshList(list?.toMutableList<CruiseShopDBviewListObj?>())
            detailAdapter?.setExpandAll(true)
        }
        // 订阅巡店配置数据变化
        mCruiseViewModel?.cruiseShopObj?.observe(this) { data ->
            detailAdapter?.setCruiseConfigSnap(data?.config)
        }
    }

    fun refreshData(viewType: Int, _template: Int?, _pageType: Int = PAGE_TYPE_FINISH, _viewModelType: Int = 11) {
        KLog.i(TAG, "refreshData()~ type:$viewType,_template:$_template,mTaskId:$mTaskId,_pageType:$_pageType")
        pageType = _pageType
        this.viewType = viewType
        viewModelType = _viewModelType
        detailAdapter?.viewModelType = _viewModelType
        // Update config snap
        val data = mCruiseViewModel?.cruiseShopObj?.value
        // Pushes the current config and both sharing flags to the adapter before the reload, so
        // the redrawn rows use them.
        detailAdapter?.setCruiseConfigSnap(data?.config)
        detailAdapter?.setShareConfigSnap(data?.allowCase, data?.allowExternalSharing)
        // A null template argument keeps the current isTemplate. For example, refreshData(0, null)
        // shows unqualified items on the finished page with viewModelType 11 and no template
        // change.
        if (_template != null) {
            isTemplate = _template
            detailAdapter?.setIsTemplate(isTemplate)
        }
        postDetailListStart()
        if (!StringUtils.isBlank(mTaskId)) {
            getCheckPoints()
        }
    }

    /**
     * 获取点检项（分类数据）
     */
    private fun getCheckPoints() {
        // Builds the visible list locally; the presenter is not called here. The sequence is:
        // choose a source, snapshot it, count and filter, group into detailList, post to
        // errorList, relabel the tabs.
        KLog.i("CruiseErrorFragment", "getCheckPoints()#开始获取点点检项.~taskId：${mTaskId} viewType:${viewType} , local dataList size:${dataList?.size}")
        val tempList: List<ElemeGroupedItem>? = mCruiseViewModel?.detailList?.value
        KLog.i("CruiseErrorFragment", "getCheckPoints()#viewModel detailList size:${tempList?.size}")

        // Source order: the view model's detailList when non-empty, then dataList when non-empty,
        // otherwise the view model value as it is (null or empty).
        val cruiseList: List<ElemeGroupedItem>? = if (null == tempList || 0 == tempList.size) {
            if (dataList?.size ?: 0 > 0) {
                KLog.i("CruiseErrorFragment", "巡店总结页面：替换datalist size:${dataList?.size}")
                dataList
            } else {
                tempList
            }
        } else {
            tempList
        }
        // The snapshot is taken only while originalErrorList is null or empty. Later calls ignore
        // a changed view model list until clear() resets the snapshot.
        if (cruiseList != null && originalErrorList.isNullOrEmpty()) {
            originalErrorList = cruiseList.toMutableList()
        }
        val sourceList = originalErrorList ?: cruiseList ?: mutableListOf()
        // A shallow copy: the item objects are shared with the snapshot, so the edits
        // filterCategory makes to their info stay on them.
        val sourceListCopy = sourceList.toMutableList()

        KLog.i("CruiseErrorFragment", "getCheckPoints()#originalErrorList size:${originalErrorList?.size},new sourceList size:${sourceListCopy.size}")
        finishCount = 0
        unFinishCount = 0
        qualifiedCount = 0
        unQualifiedCount = 0
        unFitCount = 0
        rectifyAllCount = 0
        rectifyNeedCount = 0
        rectifyNoNeedCount = 0

        val localList = mutableListOf<CruiseShopDBviewListObj>()

        // Highest index that the last recommend entry covers. For example, a recommend item at
        // index 2 with recommendCount 3 sets count to 5, so items 3 to 5 are skipped; item 6 is
        // processed. The starting value of -1 lets index 0 through.
        var count = -1
        sourceListCopy.forEachIndexed { index, elemeGroupedItem ->
            if (sourceListCopy != null) {
                val it = elemeGroupedItem
                if (it != null) {
                    // Recommend entries themselves are neither listed nor counted.
                    if (it.isRecommend == true) {
                        // 推荐项及其后的推荐条目不计入统计
                        count = index + (it.recommendCount ?: 0)
                        return@forEachIndexed

                    } else if (index > count || viewModelType == 12) {
                        // An item is listed only when its info status equals viewType. The status
                        // counting below runs for every processed item, so every tab label gets
                        // its total whichever tab is selected.
                        it.info?.let { iz ->
                            if(iz.viewShopStatus == viewType){
                                KLog.i("CruiseErrorFragment","filter item ${iz.viewShopName} ruleType:${iz.ruleType}")

                                // The rectify filter applies only to the unqualified view. A null
                                // needReform passes only the "all" filter (0).
                                if (viewType == 0) {
                                    when(rectifyFilterType) {
                                        0 -> localList.add(iz)
                                        1 -> if (iz.reformInfo?.needReform == true) {
                                            localList.add(iz)
                                        }
                                        2 -> if (iz.reformInfo?.needReform == false) {
                                            localList.add(iz)
                                        }
                                    }
                                } else {
                                    localList.add(iz)
                                }

                            }
                        }
                        // Statuses -1, 1 and 0 each add to their own counter and to finishCount.
                        // Any other value, including null, is handled by the else branch.
                        when (it.info?.viewShopStatus) {
                            -1 -> {//不适用
                                unFitCount ++
                                finishCount ++
                            }
                            1 -> {//合格
                                qualifiedCount ++
                                finishCount ++
                            }
                            0 -> {//不合格
                                unQualifiedCount ++
                                finishCount ++
                                rectifyAllCount ++
                                when (it.info?.reformInfo?.needReform == true) {
                                    true -> rectifyNeedCount ++

                                    false -> rectifyNoNeedCount ++
                                }
                            }
                            else -> {
                                // An unknown status counts as unfinished only for viewHolderType
                                // 32 or 0.
                                KLog.i("CruiseErrorFragment","其他类型:${it.info?.viewHolderType}")
                                if(it.info?.viewHolderType == 32 || it.info?.viewHolderType == 0){
                                    KLog.i("CruiseErrorFragment","未完成点检项+1:${it.info?.viewHolderType}，name: ${it.info?.viewShopName}")
                                    unFinishCount ++
                                }
                            }
                        }

                    }
                }
            }
        }

        KLog.i("CruiseErrorFragment", "filter list size:${localList.size},finishCount:$finishCount,unFinishCount:$unFinishCount,qualifiedCount:$qualifiedCount,unQualifiedCount:$unQualifiedCount,unFitCount:$unFitCount")
        // filterCategory replaces detailList in place, so the rows posted next and the
        // batch-button check in refreshUI both see the filtered rows.
        filterCategory(localList)

        // postValue delivers to the observer later on the main thread, so the adapter is redrawn
        // after refreshUI has already changed the labels.
        mCruiseViewModel?.errorList?.postValue(detailList)

        refreshUI()
    }

    /**
     * Opens the attachment chooser for a detailList row; a row index at or past the end is
     * ignored. A row value of "0" disables the album, "1" enables it, and anything else falls back
     * to the company-wide site-tour setting.
     */
    private fun chooseImageLocal(name: Int) {
        KLog.i("CruiseErrorFragment", "chooseImageLocal(position: $name , dataList size:${detailList.size}) ")
        val strings = resources.getStringArray(R.array.get_media_resource_from_local)

        val isSiteTourOpenPhotoAlbum = CompanyConfigUtils.getSiteTour(requireContext())
        if (name >= detailList.size) {
            return
        }
        val bean = detailList[name]
        val isUploadFromPhotoAlbum = if ("0" == bean.isUploadFromPhotoAlbum
        ) {
            KLog.i("CruiseErrorFragment","isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            false
        } else if ("1" == bean.isUploadFromPhotoAlbum) {
            true
        } else {
            isSiteTourOpenPhotoAlbum
        }
        if (isUploadFromPhotoAlbum) {
            val rxPermissions = RxPermissions(requireActivity())
            // Asks for audio and camera first, then storage through PermissionUtil. In the dialog,
            // choice 0 goes to takePhoto and choice 1 to takeTempdb. Any refusal shows the
            // read/write permission toast.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { permission: Boolean ->
                    when (permission) {
                        true -> {
                            val instance = PermissionUtil.getInstance()

                            if (null != instance && instance.requestStorageComm(requireActivity())) {
                                AlertDialog.Builder(activity)
                                    .setItems(strings) { _, which ->
                                        when (which) {
                                            0 -> {
                                                takePhoto(name)
                                            }
                                            1 -> {
                                                takeTempdb(name)
                                            }
                                        }
                                    }
                                    .create().show()
                            } else {
                                ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                            }
                        }

                        else -> {
                            ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                        }
                    }
                }
        } else {
            // Without album access, the only source offered is the tempdb chooser.
            takeTempdb(name)
        }
    }

    private fun takeVideo(position: Int) {
        // Removing the old subscriber before creating a new one stops two recordings from both
        // receiving results.
        rxBusDisposable?.let { RxBus.getDefault().remove(it) }
        val cruiseShopDBviewListObj = detailList[position]
        if (videoManager == null) {
            videoManager = VideoManager.with(requireContext())
        }
        if (rxBusDisposable == null || rxBusDisposable?.isDisposed == true) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                }
            }
        }

        // The watermark is applied only when the company water setting is non-empty. It carries
        // the user's display name and the shop name.
        if (!CompanyConfigUtils.getWaterState(false,requireContext()).isNullOrEmpty()){
            videoManager?.setWaterMark(CompanyConfigUtils.getWaterState(false,requireContext()),AppDataAttach.getUser()?.showName,mShopListObj?.name)
        }


        // 录制时长（毫秒）
        var takeVideoTime = 60000L

        // The limit is in milliseconds: 60000 is 60 seconds, and with the shop-tour-minutes option
        // 600000 is 10 minutes.
        if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) {
            takeVideoTime = 600000L
        }
        // Videos go to BASE_VIDEO_PATH. The manager uses flash mode 2, allows choosing an existing
        // video, runs in cruise mode, and saves to the media store when login settings allow it.
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(takeVideoTime)
            ?.setFlashModel(2)
            ?.setChooseVideo(true)
            ?.setCruise(true)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(mActivity))
            ?.setLimitNum(picNum - (cruiseShopDBviewListObj?.pictureList?.size ?: 0))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    private fun takePhoto(position: Int) {

        WaterMarkUtil.getInstance(activity)
        val cruiseShopDBviewListObj = detailList[position]
        // Opens the gallery in multi-select mode with request code 1003 and a limit taken from
        // picNum minus the row's picture count.
        GalleryUtils.openGalleryAllMuti(
            picNum - (cruiseShopDBviewListObj?.pictureList?.size ?: 0),
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    // A new result replaces the previous selection entirely, so addPicList indexes
                    // refer only to this pick.
                    cruseTempResultList.clear()
                    cruseTempResultList.addAll(resultList)
                    val localList = mutableListOf<PhotoInfo>()
                    lifecycleScope.launch(Dispatchers.Main) {
                    }

                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                 }
            });
    }

    /**
     * 把数据加入集合准备上传
     * @param picList 添加视频的
     * @param isOriginal 用不用原图
     * @param index 从第几个开始添加
     */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, isOriginal: Boolean, index: Int) {
        // Builds upload entries for the selection from index onward. uploadOSS is triggered only
        // when the loop reaches the last entry, so an index at or past the size uploads nothing.
        for (i in index until cruseTempResultList.size) {
            val photoInfo = cruseTempResultList[i]
            val pic = CruiseShopParentListPic()
            // This branch marks the entry as attachType "1" and stores its size and length.
            if (1002 == photoInfo.fileType) {
                //视频
                pic.attachType = "1"
                // length is truncated to Int and divided by 1024; for example, 2048000 bytes gives
                // "2000".
                pic.size = "" + photoInfo.length.toInt() / 1024
                // duration is in milliseconds, and integer division drops the remainder; 15500
                // gives "15".
                pic.videoTime = "" + photoInfo.duration.toInt() / 1000
                //添加水印

                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    // For the video branch, the water setting comes from CruiseConfigUtils, while
                    // the photo branch uses CompanyConfigUtils.
                    mergeImage(
                        i,
                        picList,
                        pic,
                        CruiseShopUtils.getWaterMark(requireContext(), photoInfo.photoPath, mShopListObj?.name),
                        photoInfo.photoPath,
                        isOriginal
                    )
                    // The loop stops here. mergeImage receives the current index and the partly
                    // filled picList, so any entries after this video are not processed by this
                    // call.
                    return
                }
                pic.url = photoInfo.photoPath
                pic.isOriginal = isOriginal
                picList.add(pic)
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            } else {
                //图片
                pic.attachType = "0"
                //不添加水印
                var path = photoInfo.photoPath
                //添加水印
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    // The photo is resized, watermarked and saved to a new file. That new path
                    // replaces photoPath in the entry's url.
                    val mWaterUtil: WaterMarkUtil? = WaterConfigUtils.getConfigWaterMark(
                            requireContext(), mShopListObj?.name)
                    //把图片生成水印图片
                    val bitmap: Bitmap? = BitmapUtils.reSizeImage(photoInfo.photoPath)
                    // If the image cannot be resized or no watermark config exists, the original
                    // photo path is kept; a null save result becomes an empty path.
                    val waterBitmap = if (bitmap != null && mWaterUtil != null) mWaterUtil.createWatermarkNew(activity, bitmap) else null
                    if (waterBitmap != null) {
                        path = BitmapUtils.saveBitmap(waterBitmap) ?: ""
                    }
                }
                pic.url = path
                pic.isOriginal = isOriginal
                picList.add(pic)
                // Photos never leave the loop early, so a selection made only of photos uploads
                // all of its entries in one uploadOSS call.
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            }
        }
    }

    /**
     * Adds the watermark to a recorded video by one of two routes, chosen by
     * TestingConfig.isCompressMediaCodec. The media-codec route runs on the IO dispatcher; the
     * FFmpeg route queues a task and reports progress in the dialog title.
     */
    private fun mergeImage(
        index: Int,
        picList: MutableList<CruiseShopParentListPic>,
        pic: CruiseShopParentListPic,
        waterPic: String? ,
        videoPath: String,
        isOriginal: Boolean
    ){
        if (TestingConfig.isCompressMediaCodec) {
            //使用媒体编码压缩合并
            lifecycleScope.launch(Dispatchers.IO) {
                addVideoPic(pic, videoPath, isOriginal, picList, index)
            }
        } else {
            //使用FFMPEG压缩合并
            val watermarkVideoPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
            // Creates the cache directory if needed; the timestamp in the name keeps each merge
            // output separate.
            if (File(watermarkVideoPath).parentFile?.exists() != true) File(watermarkVideoPath).parentFile?.mkdirs()

            val mMp4Cmds = FFWdzUtil.buildMp4OverLay2(videoPath, waterPic, watermarkVideoPath)
            KLog.d(TAG, "MP4===>\u8f6c\u7801\u52a0\u6c34\u5370 cmds: ${mMp4Cmds.joinToString()}")

            // videoTime holds seconds, so "15" becomes 15000 ms. A missing value or 0 falls back
            // to reading the duration from the file itself.
            var duration = (pic.videoTime?.toLong() ?: 0L) * 1000

            if (duration == 0L) {
                duration = VideoUtils.getVideoDuration(videoPath)
            }

            KLog.i(TAG, "getVideoDuration()~duration#$duration")
            changeDialogTitle(getString(R.string.add_video_water_mark))
            // The duration is passed so that FFmpegUtil can turn encoding time into the fraction
            // reported to onProgress.
            FFmpegUtil.getInstance()?.enQueueTask(
                    mMp4Cmds,
                    duration,
                    object : FFmpegUtil.Callback {
                        override fun onStart() {
                            KLog.i(TAG, "onStart()")
                        }

                        // On failure the dialog is closed and a toast is shown; the entry is not
                        // uploaded by this path.
                        override fun onFailure() {
                            KLog.i(TAG, "onFailure()")
                            closeDialog()
                            ToastUtil.showToast(mActivity, getString(R.string.add_video_water_mark_failure))
                        }

                        // The continuation runs on the IO dispatcher and receives both the
                        // watermarked path and the original video path.
                        override fun onComplete() {
                            KLog.i(TAG, "onComplete()")

                            lifecycleScope.launch(Dispatchers.IO) {
                                addVideoPicAfterDelay(pic, watermarkVideoPath, isOriginal, picList, videoPath, index)
                            }

                        }

                        override fun onProgress(progress: Float) {
                            // Progress is a fraction: 0.437 becomes 43, and the title reads the
                            // watermark label followed by "43%". A value of 0 leaves the title as
                            // it is.
                            val currentProgress = (100 * progress).toInt()
                            KLog.i(TAG, "onProgress()#" + progress + ",currentProgress:" + currentProgress + "~")
                            if (currentProgress > 0) {
                                changeDialogTitle(getString(R.string.add_video_water_mark) + currentProgress + "%")
                            }
                        }
                    })
        }
    }

    /**
     * Opens CruiseTempdbChooseActivity for the row at position. A row index past the end of
     * detailList throws before navigation.
     */
    private fun takeTempdb(position: Int) {
        KLog.i(TAG,
                "takeTempdb(position: " + position + " ,shopId:" + shopId + ",taskId:" + mTaskId + " ,checkType:" + checkType + ")")
        val listSize = detailList[position].pictureList?.size ?: 0
        val picSize = picNum - listSize
        val bundle = Bundle()
        bundle.putString("id", this.mTaskId)
        // shopId is sent as an Int here, with null becoming 0 (initialize uses -1 for the
        // adapter).
        bundle.putInt("extra_id", shopId?.toInt() ?: 0)
        bundle.putInt("list", picSize)
        bundle.putInt("FROM", 1)
        bundle.putInt("type", this.checkType)
        // FROM 1 travels with the request, and onEventMainThread(TempdbEvent) acts only on events
        // of type 1.
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
    }

    /**
     * Handles picks from the tempdb chooser. Only type 1 is handled, the type is parsed with
     * toInt, and an empty selection changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i(TAG, "onEventMainThread(event: TempdbEvent?) ~from type:" + event?.type.toString())
        event?.type?.let {
            // The picked items are uploaded against detailPosition as it stands, through
            // uploadOSS.
            if (1 == it.toInt()) {
                if (!ListUtils.isEmpty(event.selectItem)) {
                    event.selectItem?.toList()?.let { it1 -> uploadOSS(it1) }
                }
            }
        }
    }


    /**
     * Applies a change made on the item detail screen to the row at detailPosition. It then shows
     * loading and re-filters, which can move the row to another tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(CruisePhotoChangeEvent event) "
                + "mRulePosition~" + event?.rulePosition
                + " isScoreModifiedy: " + event?.isScoreModified
                + " newScore:" + event?.newScore
                + " oldScore:" + event?.oldScore
                + " currentScore:" + event?.score
                + " totalScore:" + event?.totalScore
                + " extraMark:" + event?.extraMark
                + " adapterPosition:" + event?.adapterPosition
                + " dest viewStatus:" + event?.viewStatus
                + " detailPosition: " + detailPosition
                + " needUpDesc: " + event?.needUpDesc
                + " needUpPicture:" + event?.needUpPicture
                + " scoreDetail:" + event?.scoreDetail
                + " reforoInfo:" + event?.reformInfo?.toString()
        )



        // Only the default, remote-main and MDZJ source types are accepted; any other type, or a
        // null event, returns before anything changes.
        if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type) {
        } else if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
        } else if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
            return
        }

        // Two checks guard the update: detailPosition must still be inside detailList, and the row
        // there must carry the event's id.
        if (detailList!!.isNotEmpty() && detailPosition < detailList!!.size) {
            val rulePosition: Int = event?.rulePosition ?: -1
            // A missing viewStatus defaults to 2, which the whole-item branch below marks as not
            // complete.
            val mViewStatus: Int = event?.viewStatus ?: 2
            val message = event.message
            val picVos = event.picVos

            val detailDto = detailList!![detailPosition];
            // After a status change the row may already have been removed and the list shifted, so
            // a different id at this index means the event is dropped.
            if (detailDto?.viewShopId != event.id){
                KLog.e("CruiseErrorFragment", "shop id "+ event.id + " # has already removed ,do not  double remove at here!!")
                return
            }

            // MDZJ events write the text to inspectorRemark; every other accepted source writes it
            // to description.
            if (event.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
                detailDto?.inspectorRemark = message
            } else {
                detailDto?.description = message
            }
            val pictureList = detailDto?.pictureList
            //若不清空，则总数会在原有的数量上进行叠加
            pictureList?.clear()
            //这里的重新赋值到最底层的list中，
            if (picVos != null) {
                for (picBean in picVos) {
                    if(picBean !=null){
                        pictureList?.add(picBean)
                    }
                }
            }
            detailDto?.pictureList = pictureList
            if (event.reformInfo != null && detailDto != null ){
                detailDto?.reformInfo = event.reformInfo
            }


            //更新分数
            mCruiseViewModel?.mCruiseData?.value?.setNewScore(event.scoreDetail?.score, event.scoreDetail?.totalScore)
            // Posting the same object again lets observers of mCruiseData redraw with the score
            // set just before.
            mCruiseViewModel?.mCruiseData?.postValue(mCruiseViewModel?.mCruiseData?.value)
            //分数影响项偏差...
            detailList!![detailPosition]?.times = event.insp?.times?: 0
            // Copies the scoring fields from event.insp; a missing insp leaves times at 0 and the
            // others null.
            detailList!![detailPosition]?.money = event.insp?.money
            detailList!![detailPosition]?.score = event.insp?.score
            detailList!![detailPosition]?.cfgExtraScore = event.insp?.extraScore
            detailList!![detailPosition]?.ruleRedudence = event.insp?.ruleRedudence
            detailList!![detailPosition]?.singleMoney = event.insp?.singleMoney
            detailList!![detailPosition]?.moneyTimes = event.insp?.moneyTimes
            val shopStatus = detailList!![detailPosition]?.viewShopStatus
            KLog.i("CruiseErrorFragment","state change from " + shopStatus + "->" + mViewStatus + " rulePosition:" + rulePosition )
            // rulePosition -1 means the whole item: its status becomes viewStatus, and isComplete
            // is true for -1, 0 and 1 and false for 2.
            if (rulePosition == -1) {
                detailList!![detailPosition]?.viewShopStatus = mViewStatus
                detailList!![detailPosition]?.isComplete = (-1 <= mViewStatus
                        && mViewStatus < 2)
                mCruiseViewModel?.errorList?.postValue(detailList)
            } else {
                // A rule-level change sets that rule's status to 1 or 0 and forces the item to
                // status 0 and complete. A rulePosition outside rulesBoList throws.
                detailList!![detailPosition]?.rulesBoList?.get(rulePosition)?.ruleStatus = if (event.isRuleChecked) 1 else 0
                //这里展示的状态我有称为viewStatus，合格，不合格，等
                detailList!![detailPosition]?.viewShopStatus = 0
                detailList!![detailPosition]?.isComplete = true
                mCruiseViewModel?.errorList?.postValue(detailList)
            }
            // The re-filter below runs on the rows just patched, because they are the same objects
            // held by originalErrorList.
            postDetailListStart()
            if(!StringUtils.isBlank(this.mTaskId)){
                getCheckPoints()
            }
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
        }
    }

    /**
     * Handles an edited or newly taken photo coming from this summary screen; events of any other
     * fromType are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoInfo?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(PhotoInfo event) "
                + "id: " + event?.photoId
                + " fromType: " + event?.fromType
                + " path: " + event?.photoPath
                + " edit pos : " + event?.editPos
                + " url: " + event?.url
                + " width:" + event?.width
                + " height:" + event?.height
                + " fileType:" + event?.fileType
                + " modifiedDate: " + event?.modifiedDate
        )

        if (event != null && event.fromType == 1) {
            val shopDetailPageObj = event.data as CruiseShopDBviewListObj?

            if (shopDetailPageObj != null) {
                // The row is found by viewShopId, not by list index, so a list rebuilt since the
                // photo screen opened still gets the right row.
                val index = updateDetailPosition(shopDetailPageObj.viewShopId)
                if (index >= 0) {
                    detailPosition = index
                    KLog.i("CruiseErrorFragment", "update detailPosition：" + index
                            + " , name:" + shopDetailPageObj.viewShopName
                            + " , pic id: " + event.photoId
                            + " , pic path: " + event.photoPath)
                    // editPos and lastUrl tell uploadOSS whether to replace an existing picture or
                    // append a new one. A null url becomes "", which matches only a picture with
                    // an empty url.
                    val editPos = event.editPos
                    val picList = ArrayList<CruiseShopParentListPic>()
                    val picBean = CruiseShopParentListPic()
                    picBean.id = event.photoId?.toString()
                    picBean.attachType = "0"
                    picBean.url = event.photoPath
                    picBean.editPos = event.editPos
                    picBean.lastUrl = event.url ?: ""
                    picList.add(picBean)
                    // uploadOSS captures detailPosition when it starts, so this row is the one
                    // that receives the upload result.
                    uploadOSS(picList)
                }
            }
        } else {
            KLog.e("CruiseErrorFragment", "不是来自不合格汇总页面的上传图片，return ！")
        }
    }

    /**
     * 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        // Only the template flag and parent ids are stored and forwarded to the adapter; the list
        // is not reloaded.
        if (event != null) {
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
            KLog.i("CruiseErrorFragment", "isTemplate : $isTemplate")
            templateId = event.parentViewShopIds ?: ""
            detailAdapter?.setIsTemplate(isTemplate)
        }
    }

    /**
     * Scans detailList for the row whose viewShopId equals itemId. If several rows match, the last
     * one wins; no match gives -1. For ids [A, B, A], searching A returns 2.
     */
    private fun updateDetailPosition(itemId: String?): Int {
        var index = -1
        var position = 0
        if (detailList != null) {
            for (shopDetailPageObj in detailList) {
                val nextPosition = position + 1
                // Header rows carry parentEvaluationId as their viewShopId, so a category id can
                // match a header row here.
                if (itemId == shopDetailPageObj?.viewShopId) {
                    index = position
                }
                position = nextPosition
            }
        }
        KLog.i("CruiseErrorFragment", "updateDetailPosition（" + itemId + ") ====>return real pos :[" + index + " ]")
        return index
    }


    /**
     * Uploads pictures for the row at detailPosition, then saves that row's full picture list
     * through the presenter. An empty list returns at once.
     */
    fun uploadOSS(_picList: List<CruiseShopParentListPic>, needWaterPic: Boolean? = null) {
        KLog.i("CruiseErrorFragment", "uploadOSS(_picList: ${_picList.size})")

        if (_picList.isEmpty()) return


        // The upload works on copies, so the caller's entries keep their local paths.
        val _uploadPicList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)
        // Captured now because detailPosition can change before the asynchronous upload result
        // arrives.
        val uploadPosition = detailPosition


        // One-shot subscriber: it removes itself from RxBus on the first event, so a later upload
        // cannot trigger this block again.
        val subscribe = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                RxBus.getDefault().remove(this)

                var url = event?.picList?.get(0)?.url
                KLog.i("CruiseErrorFragment", "quick shot pic upload oss success url :${url}")

                // The item is the one selected when the upload started, even if detailPosition
                // changed in between.
                val cruiseShopDBviewListObj = detailList?.get(uploadPosition)



                // Copies the uploaded URLs onto the copies by index.
                refreshOssUploadData(event?.picList, _uploadPicList.toMutableList())

                // Starts from the row's current pictures, so new uploads are added to what the row
                // already has.
                val tmpNewPicList = mutableListOf<CruiseShopParentListPic>()
                tmpNewPicList.addAll(cruiseShopDBviewListObj?.pictureList ?: emptyList())



                // An entry with editPos above -1 replaces url and thumbUrl on every existing
                // picture whose url equals its lastUrl; any other entry is appended. A row with
                // pictures [p1, p2] and one new upload ends up with 3 pictures, while an edit of
                // p2 keeps 2.
                for (newPicItem in _uploadPicList) {

                    if (newPicItem.editPos > -1) {
                        for ((index, item) in tmpNewPicList.withIndex()) {

                            val lastPic = newPicItem.lastUrl
                            val url = item.url

                            if (url == lastPic) {
                                KLog.i(
                                    "CruiseErrorFragment",
                                    "更新图片地址 ${index} ->addPic editPos:${newPicItem.editPos}：${lastPic}"
                                )
                                item.url = newPicItem.url
                                item.thumbUrl = newPicItem.thumbUrl
                            }
                        }

                    } else {
                        // An appended entry is the uploaded copy itself, already carrying its
                        // server URL.
                        tmpNewPicList.add(newPicItem)

                    }
                }

                KLog.i("CruiseErrorFragment", "update new pic list size:${tmpNewPicList.size}~,saveLiveCheckV1Pics()~")




                // Saves only when every picture has finished uploading and the pictures pass the
                // validity check; otherwise the upload-failed toast is shown and nothing is saved.
                if (OssManagerEventUtil.isAllOSSFinish(tmpNewPicList)) {

                    // 全局判断图片真实性
                    if (CruiseShopUtils.checkPicValidateType(tmpNewPicList)) {
                        // A missing viewShopStatus is sent as 2. The version sent is the row's
                        // current one, and a successful save replaces it in
                        // saveLiveCheckV1PicsSuccess.
                        presenter?.saveLiveCheckV1Pics(requireContext(), uploadPosition,
                            cruiseShopDBviewListObj?.viewShopStatus ?: 2,
                            mTaskId, cruiseShopDBviewListObj?.viewShopId, detailList?.get(uploadPosition)?.version, tmpNewPicList)
                    } else {
                        CommonUtils.showToast(activity, activity?.getString(R.string.task_upload_image_failed))
                    }

                } else {
                    CommonUtils.showToast(activity, activity?.getString(R.string.task_upload_image_failed))
                }

            }
        }
        val ossManagerModelList = ArrayList<OssFileModel>()

        for (bo in _uploadPicList) {
            // attachType "1" is sent to OSS as file type 3, and any other attachType as 0.
            val ossManagerModel = OssFileModel(
                if (bo.attachType == "1") 3 else 0,
                bo.url,
                bo.thumbUrl,
                bo.isOriginal
            )

            ossManagerModelList.add(ossManagerModel)
        }

        // Only needWaterPic == true builds a watermark image; false and null both upload without
        // one.
        val imageWaterPath = if (needWaterPic == true) CruiseShopUtils.getWaterMark(mActivity,
            null, null) else null
        // Compresses both images and videos, without making a GIF, under the "inspection" business
        // code.
        val ossManager = OssManager.with(requireContext(), false)
        ossManager.apply {
            setPicList(ossManagerModelList)
            setBusinessCode("inspection")
            setVideoGif(false)
            setCompressImage(true)
            setCompressVideo(true)
            setWaterMarkPath(imageWaterPath)
            subscribe(subscribe)
            start()
        }
    }

    /**
     * 上传oss之后把picBos（上传后的图片）的地址更新到picList对应位置
     *
     * @param picBos 上传到oss的数据
     * @param picList
     */
    fun refreshOssUploadData(picBos: List<OssFileModel>?, picList: MutableList<CruiseShopParentListPic>?) {
        KLog.i("CruiseErrorFragment", "picBos sie:${picBos?.size} , picList size:${picList?.size}")


        picBos?.apply {
            for (i in indices) {
                val picBo = get(i)

                // Results are matched to entries by position. A result with an empty url, or one
                // past the end of picList, is skipped; with 3 results and 2 entries, the third is
                // ignored.
                val needUpdate = i < (picList?.size ?: 0) && !StringUtils.isEmpty(picBo.url)

                if (needUpdate) {

                    picList?.get(i)?.apply {
                        this.url = picBo.url
                    }
                    picList?.get(i)?.apply {
                        this.thumbUrl = picBo.thumbUrl
                    }

                }
            }
        }



    }


    /**
     * Handles a choice in the rule-status radio group for a row: unfit_rb maps to -1, positive_rb
     * to 1, and negative_rb only unlocks the rule checkboxes.
     */
    private fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String?,
        newScore: String?
    ) {
        try {
            var detailRuleStatus = 0
            var rulesBo: MutableList<CruiseRulesBo>? = null

            // Unfit and positive lock the rules and send a copy of the row's rulesBoList together
            // with the new status.
            if (checkedId == R.id.unfit_rb || checkedId == R.id.positive_rb) {
                rulesAdapter.isCheckable = false
                rulesBo = detailList[position]?.rulesBoList?.toMutableList()
                detailRuleStatus = if (checkedId == R.id.unfit_rb) {
                    -1
                } else {
                    1
                }

            } else if (checkedId == R.id.negative_rb) {
                rulesAdapter.isCheckable = true
            }

            rulesAdapter.notifyDataSetChanged()


            // rulePosition -1 makes the save apply to the whole item, not to a single rule.
            saveLiveCheckPoints(
                -1,
                true,
                position,
                parentId,
                mTaskId!!,
                data.viewShopId!!,
                detailRuleStatus,
                oldStatus,
                rulesBo!!,
                oldScore!!,
                newScore!!,
                true,
                data.isRequiredLiveRect
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置所有的细则为未完成
     *
     * @param rulesBo 细则数据
     */
    private fun setDetailRulesUncheck(rulesBo: List<CruiseRulesBo>?) {
        // A null or empty list is left untouched; otherwise every rule's status is set to 0.
        if (!ListUtils.isEmpty(rulesBo)) {
            rulesBo?.forEach {
                it.ruleStatus = 0
            }
        }
    }

    /**
     * Turns pictures into tempdb records keyed by lastModified and the task id. Pictures with a
     * lastModified of 0 or less are dropped, so [0, 17, 42] gives two records.
     */
    fun getTempStateList(list: List<CruiseShopParentListPic>?): MutableList<CruiseTempdbPhoto> {
        cruseTempdbPhotoList.clear()
        if (list != null) {
            for (item in list) {
                if (item != null && item.lastModified > 0) {
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(item.lastModified, mTaskId))
                }
            }

        }
        return cruseTempdbPhotoList
    }

    /**
     * Only switches the state view to loading; the errorList observer brings the content back.
     */
    override fun postDetailListStart() {
        binding?.cruiseShopLayoutStateView?.showLoading()
    }


    /**
     * Empties the rows, the filtered snapshot and the shared cache, so the next getCheckPoints
     * takes a fresh snapshot from its source.
     */
    fun clear() {
        KLog.i("CruiseErrorFragment", "clear()~")


        detailList.clear()
        originalErrorList?.clear()
        originalErrorList = null

        // Writes an empty JSON array, the same value the first factory stores.
        SPUtils.getInstance(requireContext().applicationContext).put(
            "cruise_detail_items",
            "[]"
        )
        detailAdapter?.notifyDataSetChanged()
    }


    /**
     * 细则列表筛选
     *
     */
    private fun filterCategory(listObjs: List<CruiseShopDBviewListObj>) {
        // Groups the filtered items under one synthetic header per parentEvaluationId. Categories
        // keep the order in which they first appear, and items keep their input order within each
        // category.
        KLog.i("CruiseErrorFragment", "filterCategory()~filter result -> size:${listObjs.size}")
        // Clears in place, so code that holds the detailList reference sees the new rows.
        detailList.clear()

        //大项目及其对应的小项目
        val allDetail: MutableMap<String, MutableList<CruiseShopDBviewListObj>?> = HashMap()
        //大项目列表
        val listCategory: MutableList<CruiseShopDBviewListObj> = mutableListOf()
        for (i in listObjs.indices) {
            val obj = listObjs[i]

            // Every listed item is retyped to 32, the row type the swipe menus and the unfinished
            // count look for.
            obj.viewHolderType = 32
            val detailRuleList = obj.rulesBoList
            KLog.i("CruiseErrorFragment", "细则size:${detailRuleList?.size}")


            // The map only groups items, while listCategory preserves category order; the
            // HashMap's own iteration order is never used.
            if (!allDetail.containsKey(obj.parentEvaluationId)) {
                val mainDetailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()
                allDetail[obj.parentEvaluationId.toString()] = mainDetailList
                // The header row reuses the category id as its viewShopId, which lets
                // updateCategory and updateDetailPosition find it.
                val detailObj = CruiseShopDBviewListObj()
                detailObj.parentEvaluationId = obj.parentEvaluationId
                detailObj.parentViewShopName = obj.parentViewShopName
                detailObj.viewShopId = obj.parentEvaluationId
                detailObj.viewShopName = obj.parentViewShopName
                detailObj.viewHolderType = 17
                detailObj.proportion = obj.proportion
                // childNum counts completed items across the view model's full detailList, not
                // only the filtered ones.
                val completedCount = CruiseModelUtils.getCompletedCount(
                    mCruiseViewModel?.detailList?.value,
                    obj.parentEvaluationId
                )
                KLog.i("CruiseErrorFragment", "filterCategory()~parentViewShopName:${obj.parentViewShopName}")

                KLog.i(
                    "CruiseErrorFragment",
                    "${detailObj.viewShopName} , completedCount: $completedCount /${obj.totalNum}"
                )
                detailObj.childNum = completedCount
                detailObj.totalNum = obj.totalNum
                detailObj.ruleType = obj.ruleType
                detailObj.viewShopStatus = obj.viewShopStatus
                listCategory.add(detailObj)
            }


            KLog.i("CruiseErrorFragment", "expire day: ${obj.defaultReformInfo?.expireDays}")


            KLog.i(
                "CruiseErrorFragment",
                "${obj.viewShopName} ruleType:${obj.ruleType} , expireDays:${obj.defaultReformInfo?.expireDays},maxRe:${obj.maxRewardScore }"
            )

            val allDetailListChild = allDetail[obj.parentEvaluationId]
            allDetailListChild?.add(obj)
        }



        // For items a(P1), b(P2), c(P1), the result is [H(P1), a, c, H(P2), b], with extraMark "2"
        // on H(P1) and "1" on H(P2).
        for (bo in listCategory) {
            val allDetailListChild = allDetail[bo.parentEvaluationId]
            // extraMark holds the number of filtered items under this header, as a string.
            bo.extraMark = allDetailListChild?.size.toString()


            //规则列表
            detailList.add(bo)
            val allDetailListChild2 = allDetail[bo.parentEvaluationId]
            if (allDetailListChild2 != null) {
                detailList.addAll(allDetailListChild2)
            }

            allDetail[bo.parentEvaluationId]?.size
            // Recomputes childNum for the header; the header's viewShopId is its category id.
            val completedCount =
                CruiseModelUtils.getCompletedCount(mCruiseViewModel?.detailList?.value, bo?.viewShopId)

            KLog.i("CruiseErrorFragment", "${bo.viewShopName} , completedCount: $completedCount /${bo.totalNum}")

            bo.childNum = completedCount
        }

        KLog.i("CruiseErrorFragment", "filterCategory  total size: ${detailList.size}")


    }

    /**
     * Opens the contact picker with operateList preselected and the given department id. The
     * chosen users go to onContactResult.
     */
    private fun getContact(selectTagType: String?, tagModel: String?, selectList: MutableList<User>?, depId: Int) {
        ContactManager.openContact(
            activity,
            selectTagType,
            tagModel,
            "",
            false,
            false,
            false,
            false,
            -1,
            selectList,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    selectTagType: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // The picker's list is cast to a mutable list before being handed on.
                    onContactResult(selectTagType, userList as MutableList<User>)
                }
            },
            true,
            depId,
            false,
            false,
            null,
            true,
            forwardType == 1,
            forwardType
        )
    }

    /**
     * Applies the picked contacts to the rectification info of every listed row through one batch
     * request.
     */
    fun onContactResult(type: String?, userList: MutableList<User>) {
        // An empty pick clears the stored selection and sends nothing.
        if (ListUtils.isEmpty(userList)) {
            operateList.clear()
            KLog.i("CruiseErrorFragment", "onContactResult()~userList is empty!")
            return
        }

        operateList.clear()
        operateList.addAll(userList)

        KLog.i("CruiseErrorFragment", "onContactResult(type:$type)~userList size:${userList.size} , first user name:${userList[0].name}")
        // The request carries one entry per row that has reformInfo. The local reformInfo is
        // updated only after the presenter reports success.
        presenter.batchLiveCheckV1(mTaskId, getBatchChecks(detailList)) { beatchCheckList, msg ->
            if (beatchCheckList != null) {
                ToastUtil.showToast(mActivity,getString(R.string.tips_modify_multi_item,beatchCheckList.size) )
                for (item in detailList) {
                    // Rows with needReform false get only the first picked user; all other rows
                    // get every picked user. With 3 users picked, those rows receive 1 id and 3
                    // ids respectively.
                    val contactType = if (item?.reformInfo?.needReform == false) "CONTACT_SINGLE" else "CONTACT_MUTI"
                    val userIds = ArrayList<String?>()
                    val userPojos = ArrayList<UserPojo>()
                    if (contactType == "CONTACT_SINGLE") {
                        operateList[0]?.let {
                            userIds.add(it.id?.toString())
                            userPojos.add(UserPojo("${it.id}", it.showName))
                        }
                    } else {
                        operateList.forEach { contact ->
                            userIds.add(contact.id?.toString())
                            userPojos.add(UserPojo("${contact.id}", contact.showName))
                        }
                    }
                    // Null ids are dropped from userIdList, while userPojoList keeps every entry
                    // with its id written as text.
                    item?.reformInfo?.userIdList = ArrayList(userIds.filterNotNull())
                    item?.reformInfo?.userPojoList = userPojos
                }
                // Posting redraws the rows with their new handlers.
                mCruiseViewModel?.errorList?.postValue(detailList)
            } else {
                // On failure the presenter's message is shown and no row changes.
                ToastUtil.showToast(mActivity,msg)
            }
        }
    }

    /**
     * Builds one batch entry per row that has reformInfo. A null viewShopId becomes 0, and a
     * non-numeric one throws NumberFormatException.
     */
    private fun getBatchChecks(list: MutableList<com.teldatro.model.cruise.CruiseShopDBviewListObj>?): MutableList<CruiseBeatchCheckBean> {
        val beatchList: MutableList<CruiseBeatchCheckBean> = ArrayList()
        list?.forEach { item ->
            if (item?.reformInfo != null) {
                // The contact mode here follows the same needReform rule that onContactResult uses
                // when it writes the users back.
                val contactType = if (item.reformInfo?.needReform == false) "CONTACT_SINGLE" else "CONTACT_MUTI"
                val bean = CruiseBeatchCheckBean(
                    (item.viewShopId ?: "0").toInt(),
                    item.viewShopStatus,
                    CruiseSimpleUtils.getReformStrWithContacts(contactType, item?.reformInfo, operateList)
                )
                beatchList.add(bean)
            }
        }
        return beatchList
    }

    /**
     * Writes the counters from the last getCheckPoints pass into the tab labels and styles the
     * selected tabs.
     */
    private fun refreshUI() {
        KLog.i("CruiseErrorFragment", "refreshUI()~unfinishCount:$unFinishCount, finishCount:$finishCount" +
                ",qualifiedCount:$qualifiedCount,unQualifiedCount:$unQualifiedCount,unFitCount:$unFitCount")
        // Each label is the resource text, then a dot, then the count; with 3 finished items the
        // tab reads the complete label followed by ".3".
        binding?.tabEvaluated?.text = "${resources.getString(R.string.cruise_error_complete)}.$finishCount"
        binding?.tabNotEvaluated?.text = "${resources.getString(R.string.cruise_error_uncomplete)}.$unFinishCount"
        if (pageType == PAGE_TYPE_FINISH) {
            binding?.tabEvaluated?.setTextColor(resources.getColor(R.color.black))
            binding?.tabNotEvaluated?.setTextColor(resources.getColor(R.color.color_7F7F7F))
            binding?.tabEvaluated?.setTypeface(null, Typeface.BOLD)
            binding?.tabNotEvaluated?.setTypeface(null, Typeface.NORMAL)
            binding?.tabUnderline?.visibility = View.VISIBLE
            binding?.tabUnderlineUndone?.visibility = View.INVISIBLE
            binding?.tabLayoutSecond?.visibility = View.VISIBLE
            binding?.tvTitleQualified?.text = "${resources.getString(R.string.qualified)}.$qualifiedCount"
            binding?.tvTitleError?.text = "${resources.getString(R.string.unqualified)}.$unQualifiedCount"
            binding?.tvTitleUnfit?.text =
                "${resources.getString(R.string.not_applicable)}.$unFitCount"

            // The rectify counts are rewritten only while the unqualified view is selected.
            if (viewType == 0) {
                binding?.allTv?.text = "${resources.getString(R.string.text_all)}.$rectifyAllCount"
                binding?.pendingTv?.text = "${resources.getString(R.string.cruise_need_rectify)}.$rectifyNeedCount"
                binding?.noModifyTv?.text = "${resources.getString(R.string.cruise_no_rectify)}.$rectifyNoNeedCount"
            }

            // The batch-modify button needs three things: an unqualified count above 0, a listed
            // row with status 0 and reformInfo, and an operable screen.
            var isHide = true
            detailList?.forEach { item ->
                if (item?.viewShopStatus == 0 && item.reformInfo != null) isHide = false
            }
            if (unQualifiedCount > 0 && !isHide && isOperate) {
                binding?.batchModifyUser?.visibility = View.VISIBLE
            } else {
                binding?.batchModifyUser?.visibility = View.GONE
            }

            // Values other than -1, 0 and 1 leave the title styling as it was.
            when (viewType) {
                -1 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleError?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.BOLD)
                }
                0 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleError?.setTypeface(null, Typeface.BOLD)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.NORMAL)
                }
                1 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.BOLD)
                    binding?.tvTitleError?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.NORMAL)
                }
                else -> {
                }
            }
        } else {
            // The unfinished page hides the second tab row, so only the two top tabs are styled.
            binding?.tabEvaluated?.setTextColor(resources.getColor(R.color.color_7F7F7F))
            binding?.tabNotEvaluated?.setTextColor(resources.getColor(R.color.black))
            binding?.tabEvaluated?.setTypeface(null, Typeface.NORMAL)
            binding?.tabNotEvaluated?.setTypeface(null, Typeface.BOLD)
            binding?.tabUnderline?.visibility = View.INVISIBLE
            binding?.tabUnderlineUndone?.visibility = View.VISIBLE
            binding?.tabLayoutSecond?.visibility = View.GONE
        }

        // The rectify row appears only on the finished page with the unqualified view.
        if (pageType == PAGE_TYPE_FINISH && viewType == 0) {
            binding?.tabLayoutThird?.visibility = View.VISIBLE
            binding?.dividerThird?.visibility = View.VISIBLE
            refreshRectifyTabs()
        } else {
            binding?.tabLayoutThird?.visibility = View.GONE
            binding?.dividerThird?.visibility = View.GONE
        }
    }

    /**
     * 设置状态tab
     */
    private fun refreshRectifyTabs() {
        // Only the tab matching rectifyFilterType is bold and dark; any other value changes no
        // styling.
        val selectedColor: Int = requireContext().resources.getColor(R.color.color_FF333333)
        val normalColor: Int = requireContext().resources.getColor(R.color.color_7F7F7F)
        when (rectifyFilterType) {
            0 -> {
                binding.allTv?.apply {
                    setTextColor(selectedColor)
                    setTypeface(null, Typeface.BOLD)
                }
                binding.pendingTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.noModifyTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
            }
            1 -> {
                binding.allTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.pendingTv?.apply {
                setTextColor(selectedColor)
                setTypeface(null, Typeface.BOLD)
                }
                binding.noModifyTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
            }
            2 -> {
                binding.allTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.pendingTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.noModifyTv?.apply {
                setTextColor(selectedColor)
                setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    /**
     * 获取详细异常列表失败
     */
    override fun postDetailListError(errorMessage: String) {
        // Switches to the retry view; its click runs getCheckPoints again, as set up in
        // initialize.
        binding?.cruiseShopLayoutStateView?.showRetry()
    }

    /**
     * Result of saving a whole-item or rule status. It copies the first inspList entry onto the
     * row at position, and an empty inspList makes get(0) throw into the catch below, skipping
     * every later step.
     */
    override fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean, status: Int, saveLiveCheckPointsFlag: Int, mImageData: String, data: LiveCheckResult, isScoreModified: Boolean, oldScore: String, newScore: String) {
        KLog.w(TAG, "CruisePatrolCommon saveLiveCheckPointsSuccess rulePosition:$rulePosition position:$position saveLiveCheckPointsFlag:$saveLiveCheckPointsFlag")
        try {
            KLog.i(TAG, "old status :" + status + " , new status: " + data.inspList?.firstOrNull()?.optionName)
            detailList?.let {
                it[position]?.also { obj ->
                    obj.times = data.inspList?.get(0)?.times ?: 0
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.money = data.inspList?.get(0)?.money
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.score = data.inspList?.get(0)?.score
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.cfgExtraScore = data.inspList?.get(0)?.extraScore
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.rewardScore = data.inspList?.get(0)?.rewardScore
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.singleMoney = data.inspList?.get(0)?.singleMoney
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.moneyTimes = data.inspList?.get(0)?.moneyTimes
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.version = data.inspList?.get(0)?.version
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.scoreDetail = data.scoreDetail
                }
            }
            KLog.i(TAG, "data score detail:" + data.scoreDetail)
            // Flag 1 only refreshes the scoring fields; status, rows and the overall score stay
            // unchanged.
            if (saveLiveCheckPointsFlag != 1) {
                detailPosition = position
                if (rulePosition == -1) {
                    // A new status other than 0 clears every rule on the row.
                    if (status != 0) {
                        //去掉选中状态
                        setDetailRulesUncheck(detailList?.get(position)?.rulesBoList?.toList())
                    }
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = status
                        }
                    }
                    val scoreDetail = detailList?.get(detailPosition)?.scoreDetail
                    KLog.i(TAG, "data score detail:$scoreDetail")
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                    var totalCount  = 0
                    // Counts the header plus the items in the same category and lowers the
                    // header's childNum by one.
                    for (i in detailList!!.indices) {
                        if (detailList!!.get(i).parentEvaluationId == detailList!!.get(detailPosition).parentEvaluationId) {
                            if(detailList!!.get(i).viewHolderType == 17){
                                detailList!!.get(i).childNum = detailList!!.get(i).childNum - 1
                            }
                            totalCount++
                        }
                    }
                    // The changed row leaves this filtered view. When it was the only item
                    // (totalCount 2), the row before it is its header and is removed too; for
                    // example, [H, x] at indices 4 and 5 loses both, while [H, x, y] loses only x.
                    detailList?.removeAt(detailPosition)
                    if (detailPosition > 0 && totalCount == 2) {
                        detailList?.removeAt(detailPosition - 1)
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                }else{
                    // Rule-level results mark the rule checked or not, keep the row, and force its
                    // status to 0.
                    detailList?.let {
                        it[position]?.also {
                            it.rulesBoList?.get(rulePosition)?.also {
                                it.ruleStatus = if (isChecked) 1 else 0
                            }
                        }
                    }
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = 0
                        }
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                }
                // The overall score comes from scoreDetail in the result and is posted for the
                // shared header views.
                val value = mCruiseViewModel?.mCruiseData?.value
                value?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
                KLog.i(TAG, "cruise patrol common score changed!~~~~~?!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore)
                mCruiseViewModel?.mCruiseData?.postValue(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLiveCheckPointsError(oldScore: String, newScore: String, isChecked: Boolean, position: Int, mParentPosition: Int, oldStatus: Int, saveLiveCheckPointsFlag: Int, mImageData: String, errorMessage: String) {
        KLog.i(TAG, "saveLiveCheckPointsError#提交任务失败，分数还原！")
        try {
            // The presenter's error text is shown in a snackbar.
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, errorMessage)
            if (saveLiveCheckPointsFlag != 1) {
                // Only statuses from -1 to 2 are restored; any other old status is left as it is.
                if (oldStatus < 3 && oldStatus > -2) {
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = oldStatus
                        }
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                }
                // When the adapter's row at that position shows status 2, the detail row is marked
                // incomplete.
                detailAdapter?.let {
                    it.list?.get(position)?.let {
                        if (it.viewShopStatus == 2) {
                            detailList?.get(position)?.isComplete = false
                            mCruiseViewModel?.errorList?.postValue(detailList)
                            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                        }
                    }
                }

                // 非自定义点检项分数，方可分数还原
                if (!CompanyConfigUtils.getIsRuleBased(requireActivity())) {
                    KLog.i(TAG, "非自定义点检项分数，执行分数还原!CruisePatrolCommon")
                    // The score is rolled back from newScore to oldScore only when the company
                    // does not use rule-based scoring.
                    val value = mCruiseViewModel?.mCruiseData?.value
                    value?.updateScore(oldScore, newScore)
                    KLog.i(TAG, "cruise patrol common score changed!~~~~~?!score :" + value?.score + ", total:" + value?.totalScore)
                    mCruiseViewModel?.mCruiseData?.postValue(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Handles a live check result for one detail row: updates the row's scores, options and
    // rules, then refreshes the view model and the error list.
    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        // The row is found by detailId because position may refer to an older list.
        val appointPOS = updateDetailPosition(detailId)
        if (appointPOS >= 0) {
            detailPosition = appointPOS
            // Captured before the status is overwritten, so the removal below can tell whether the
            // status changed.
            val originStatus = detailList[appointPOS]?.viewShopStatus
            KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# destStatus:${destStatus} from origin status:${originStatus}，detailId:${detailId}，pos:${position} , realPOS:${detailPosition}")
            // The dialog is closed before any field is copied.
            closeDialog()
            detailList?.let {
                it[detailPosition]?.times = data.inspList?.get(0)?.times ?: 0
            }
            detailList?.let {
                it[detailPosition]?.totalScore = data.inspList?.get(0)?.totalScore
            }
            detailList?.let {
                it[detailPosition]?.money = data.inspList?.get(0)?.money
            }
            detailList?.let {
                it[detailPosition]?.score = data.inspList?.get(0)?.score
            }
            detailList?.let {
                it[detailPosition]?.cfgExtraScore = data.inspList?.get(0)?.extraScore
            }
            detailList?.let {
                it[detailPosition]?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
            }
            detailList?.let {
                it[detailPosition]?.rewardScore = data.inspList?.get(0)?.rewardScore
            }
            detailList?.let {
                it[detailPosition]?.singleMoney = data.inspList?.get(0)?.singleMoney
            }
            detailList?.let {
                it[detailPosition]?.moneyTimes = data.inspList?.get(0)?.moneyTimes
            }
            detailList?.let {
                it[detailPosition]?.version = data.inspList?.get(0)?.version
            }
            // The overall score, its detail and the redundance score are updated even for flag 1,
            // which returns right after.
            val queryData = mCruiseViewModel?.mCruiseData?.value
            queryData?.setNewScore(
                data.scoreDetail?.score,
                data.scoreDetail?.totalScore
            )
            queryData?.scoreDetail = data.scoreDetail
            queryData?.redudenceScore = data.scoreDetail?.redudenceScore?.toDouble()
            KLog.i(
                "CruiseErrorFragment",
                "cruise patrol common score changed!~~~~~?!score :${
                    data.scoreDetail?.score
                }, total:${data.scoreDetail?.totalScore},mCruisePatrolCommon redudence :${queryData?.scoreDetail?.redudenceScore}," + "对象：${queryData?.scoreDetail}"
            )
            mCruiseViewModel?.mCruiseData?.postValue(queryData)
            if (saveLiveCheckPointsFlag == 1) {
                return
            }

            // A status change clears issueLightId; it is also cleared when the row is missing.
            if (detailList?.get(detailPosition)?.let {
                    destStatus == it.viewShopStatus
                } != true) {
                detailList?.let {
                    it[detailPosition]?.issueLightId = null
                }
            }
            detailList?.let {
                it[detailPosition]?.viewShopStatus = destStatus
            }
            // isComplete is true for -1, 0 and 1, and false for 2 or higher.
            detailList?.let {
                it[detailPosition]?.isComplete =
                    (-1 <= destStatus) && (destStatus < 2)
            }

            // Option selection changes only when the returned option exists in the row's
            // scoreOptions; then exactly that option is selected.
            data.inspList?.get(0)?.optionId?.let { optionId ->
                val index = detailList?.get(detailPosition)?.scoreOptions?.indexOfFirst { it.id == data.inspList?.get(0)?.optionId } ?: -1
                KLog.i("CruiseErrorFragment", "选项更新=====> index:${index} ,option id:${data.inspList?.get(0)?.optionId},name :${data.inspList?.get(0)?.optionName}")
                if (index > -1) {
                    detailList?.get(detailPosition)?.scoreOptions?.forEach {
                        it.selected = it.id == optionId
                    }
                }
            }
            // Rules in changeList copy their status onto the matching ruleId in rulesList, and
            // rulesList then replaces the row's rules.
            if ((changeList?.size ?: 0) > 0) {
                rulesList?.forEach { rule ->
                    changeList?.forEach {
                        if (it.ruleId == rule.ruleId) {
                            rule.status = it.status
                        }
                    }
                }
            }
            detailList?.let {
                it[detailPosition]?.rulesBoList = rulesList
            }
            detailList?.let {
                it[detailPosition]?.scoreDetail = data.scoreDetail
            }
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))

            // Counts the header plus the category's items and lowers the header's childNum when
            // the status changed.
            var matchCount = 0
            detailList?.indices?.forEach {
                if (detailList?.get(it)?.parentEvaluationId == detailList?.get(detailPosition)?.parentEvaluationId) {
                    matchCount++
                    if (detailList?.get(it)?.viewHolderType == 17 && (originStatus == null || destStatus != originStatus)) {
                        detailList?.get(it)?.let {
                            it.childNum -= 1
                        }
                    }
                }
            }
            // A changed status removes the row from this view, and removes its header too when the
            // group had only header and row (matchCount 2); an unchanged status keeps both.
            if (originStatus == null || destStatus != originStatus) {
                detailList?.let {
                    it.removeAt(detailPosition)
                }
                if (detailPosition > 0 && matchCount == 2) {
                    detailList?.let {
                        it.removeAt(detailPosition - 1)
                    }
                }
            }

            mCruiseViewModel?.errorList?.postValue(detailList)

            // Re-filters from the snapshot, whose items are these same row objects, so counts and
            // tabs match the new status.
            getCheckPoints()

        }

    }

    override fun saveLiveCheckV1PicsSuccess(position: Int, detailId :String?, list: MutableList<CruiseShopParentListPic>, data: LiveCheckResult, status: Int?) {
        //开启线程保存List<CruiseShopParentListPic> 到本地数据库
        lifecycleScope.launch(Dispatchers.IO) {
            // Records the saved pictures in the tempdb table on the IO dispatcher, using the
            // buffer filled by getTempStateList.
            AppDatabase.getDatabase(mActivity)
                .cruiseTempdbPhotoDao()
                .insert(getTempStateList(list))
        }
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# pic list:"+ list?.size)
        closeDialog()
        val id: String? = detailId
        val index: Int = updateDetailPosition(id)
        if (index >= 0) {
            detailPosition = index
            // The row's pictures are replaced by the saved list, not merged with it.
            if (list != null) {
                detailList?.get(index)?.pictureList?.clear()
                detailList?.get(index)?.pictureList?.addAll(list)
            }
            // The new version from inspList is stored so the next save from this row sends the
            // current version.
            detailList?.get(index)?.version = data.inspList?.get(0)?.version
            val newScore = mCruiseViewModel?.mCruiseData?.value
            newScore?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
            newScore?.scoreDetail = data.scoreDetail
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore)
           mCruiseViewModel?.mCruiseData?.postValue(newScore)
           detailList?.get(index)?.scoreDetail = data.scoreDetail
           mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
           mCruiseViewModel?.errorList?.postValue(detailList)
        }
    }

    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckV1Error#提交任务失败，item还原！" + errorMessage)
        // The error text is shown; no row or score is changed.
        SnackbarUtils.showCommit(binding?.cruiseShopLayout,errorMessage)
        closeDialog()
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj) {
        KLog.i("CruiseErrorFragment", "updateLiveCheckSuccess~CruisePatrolCommon")
        // Scores are parsed as doubles, with missing values treated as "0"; a non-numeric score
        // throws NumberFormatException.
        if (callBack != null) {
           val newScore = mCruiseViewModel?.mCruiseData?.value
            newScore?.score = (data?.score?.score ?: "0").toDouble()
            newScore?.totalScore = (data?.score?.totalScore ?: "0").toDouble()
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + newScore?.score + ", total:" + newScore?.totalScore)
            mCruiseViewModel?.mCruiseData?.postValue(newScore)
        }
    }

    override fun updateLiveCheckError(code: String, msg: String) {
        // Either code "1" or the message BAD_TEMPLATE shows the bad-template text; anything else
        // shows the generic failure text.
        if (code == "1" || msg == "BAD_TEMPLATE") {
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, getString(R.string.bad_template))
        } else {
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, getString(R.string.dialog_fail_message))
        }
    }

    /**
     * 添加病例回调
     */
    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        // The case-analysis result is applied to the row at position directly, not looked up by
        // id.
        KLog.i("CruiseErrorFragment", "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        detailPosition = position
        if (isError) {
            ToastUtil.showToast(mActivity, errorMessage)
            return
        }
        // isAdd picks the added message or the cancelled message. The returned issueLightId is
        // stored either way, including null.
        val messageStringRes: Int = if (isAdd) R.string.graffiti_add_success else R.string.case_analysis_cancel
        ToastUtil.showToast(mActivity, getString(messageStringRes))
        detailList?.get(position)?.issueLightId = issueLightId
        mCruiseViewModel?.errorList?.postValue(detailList)
        mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
    }

    /**
     * Result of a score change. The row is located by the first inspList entry's inspId, and an id
     * that is not found updates nothing after the dialogs are closed.
     */
    override fun saveLiveCheckPointsScoreSuccess(
        oldScore: String?,
        score: String,
        isHandler: Boolean,
        position: Int,
        data: LiveCheckResult
    ) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~CruisePatrolCommon set $position score:${data?.inspList?.get(0)?.score},evaluationId:${data?.inspList?.firstOrNull()?.viewShopId}")
        mScoreDialog?.dismiss()
        mScoreCountDialog?.dismiss()
        mRedudenceDialog?.dismiss()
        val updateDetailPosition = updateDetailPosition(data?.inspList?.get(0)?.inspId)
        if (updateDetailPosition >= 0) {
            detailPosition = updateDetailPosition
            KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~ pos $position detailPosition:$updateDetailPosition")
            detailList?.get(detailPosition)?.times = data?.inspList?.get(0)?.times ?: 0
            detailList?.get(detailPosition)?.money = data?.inspList?.get(0)?.money
            detailList?.get(detailPosition)?.score = data?.inspList?.get(0)?.score
            detailList?.get(detailPosition)?.cfgExtraScore = data?.inspList?.get(0)?.extraScore
            detailList?.get(detailPosition)?.scoreDetail = data?.scoreDetail
            detailList?.get(detailPosition)?.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
            detailList?.get(detailPosition)?.rewardScore = data?.inspList?.get(0)?.rewardScore
            detailList?.get(detailPosition)?.singleMoney = data?.inspList?.get(0)?.singleMoney
            detailList?.get(detailPosition)?.moneyTimes = data?.inspList?.get(0)?.moneyTimes
            detailList?.get(detailPosition)?.version = data?.inspList?.get(0)?.version
            mCruiseViewModel?.errorList?.postValue(detailList)
            detailList?.get(detailPosition)?.scoreDetail = data?.scoreDetail
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
            // The overall score uses data.score and data.totalScore, not the values in
            // scoreDetail.
            val value = mCruiseViewModel?.mCruiseData?.value
            value?.setNewScore(data?.score, data?.totalScore)
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${value?.score}, total:${value?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(value)
        }
    }

    /**
     * Same update as saveLiveCheckPointsScoreSuccess, plus the extra-score dialog and the category
     * scores through updateCategory.
     */
    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult) {
        KLog.i("CruiseErrorFragment", "saveV1RedudenceSuccess~ set $position currentScore:${data?.score},totalScore:${data?.totalScore},evaluationId:${data?.inspList?.firstOrNull()?.viewShopId}")
        mScoreDialog?.dismiss()
        mScoreCountDialog?.dismiss()
        mRedudenceDialog?.dismiss()
        mScoreExtraDialog?.dismiss()
        val updateDetailPosition = updateDetailPosition(data?.inspList?.get(0)?.inspId)
        if (updateDetailPosition >= 0) {
            detailPosition = updateDetailPosition
            KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~ pos $position detailPosition:$updateDetailPosition")
            detailList?.get(detailPosition)?.times = data?.inspList?.get(0)?.times ?: 0
            detailList?.get(detailPosition)?.money = data?.inspList?.get(0)?.money
            detailList?.get(detailPosition)?.score = data?.inspList?.get(0)?.score
            detailList?.get(detailPosition)?.cfgExtraScore = data?.inspList?.get(0)?.extraScore
            detailList?.get(detailPosition)?.singleMoney = data?.inspList?.get(0)?.singleMoney
            detailList?.get(detailPosition)?.moneyTimes = data?.inspList?.get(0)?.moneyTimes
            detailList?.get(detailPosition)?.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
            detailList?.get(detailPosition)?.rewardScore = data?.inspList?.get(0)?.rewardScore
            detailList?.get(detailPosition)?.version = data?.inspList?.get(0)?.version
            // Category and item scores are refreshed before the list is posted, so the redraw
            // shows them.
            updateCategory(data?.scoreDetail)
            mCruiseViewModel?.errorList?.postValue(detailList)
            detailList?.get(detailPosition)?.scoreDetail = data?.scoreDetail
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
            val value = mCruiseViewModel?.mCruiseData?.value
            value?.setNewScore(data?.score, data?.totalScore)
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${value?.score}, total:${value?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(value)
        }
    }

    //刷新分类和点检项的分数
    private fun updateCategory(scoreDetail: LiveCheckResult.ScoreDetail?) {
        // Applies a two-level score tree to the rows. Each first-level child updates the header
        // row (type 17) with its id; each second-level child updates every row with its id.
        KLog.i("CruiseErrorFragment", "updateCategory() scoreDetail:$scoreDetail")
        if (scoreDetail != null) {
            val children = scoreDetail.children
            if (children != null) {
                for (item in children) {
                    val detailList = this.detailList
                    if (detailList != null) {
                        for (obj in detailList) {
                            // 17 为分类项
                            if (obj.viewHolderType == 17 && obj.viewShopId == item?.id) {
                                // A header gets its category's showScore and totalScore.
                                obj.score = item?.showScore
                                obj.allTotalScore = item?.totalScore
                                KLog.i("CruiseErrorFragment", "update 分类 id~${obj.viewShopId} score: ${item?.showScore} /${item?.totalScore}")
                            }
                        }
                    }
                    if (item != null) {
                        val itemChildren = item.children
                        if (itemChildren != null) {
                            for (detail in itemChildren) {
                                val detailList1 = this.detailList
                                if (detailList1 != null) {
                                    for (obj in detailList1) {
                                        // An item gets its own showScore, its category's score as
                                        // parentScore, and the overall showScore as allTotalScore.
                                        if (obj?.viewShopId == detail?.id) {
                                            obj?.score = detail?.showScore
                                            obj?.parentScore = item.showScore
                                            obj?.allTotalScore = scoreDetail.showScore
                                            KLog.i("CruiseErrorFragment", "update 点检项 ===>id~${obj?.viewShopId} score: ${detail?.showScore} /${detail?.totalScore}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }


    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String, newMoney: String, data: LiveCheckResult) {
        mMoneyDialog?.dismiss()

        // Uses detailPosition as already set, not an id lookup, so it depends on the row chosen
        // before the money dialog opened.
        detailList[detailPosition].money = data?.inspList?.get(0)?.money
        detailList[detailPosition].singleMoney = data?.inspList?.get(0)?.singleMoney
        detailList[detailPosition].moneyTimes = data?.inspList?.get(0)?.moneyTimes
        detailList[detailPosition].version = data?.inspList?.get(0)?.version
        mCruiseViewModel?.errorList?.postValue(detailList)

        detailList[detailPosition].scoreDetail = data?.scoreDetail
        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

        SnackbarUtils.showCommit(binding?.cruiseShopLayout, R.string.save_success)
    }


    override fun saveLiveCheckPointsScoreError(errorMessage: String, isHandler: Boolean) {
        SnackbarUtils.showCommit(binding?.cruiseShopLayout, errorMessage)
    }



    /**
     * 请求CruiseLiveTask数据接口成功回调
     */
    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        // Only logged; the live-task result does not change this screen.
        KLog.i("CruiseErrorFragment", "getCruiseLiveTaskSuccess~")
    }

    /**
     * 请求CruiseLiveTask数据接口失败回调
     */
    override fun getCruiseLiveTaskError(errorMessage: String) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }

    /**
     * 请求CruiseStandardTask数据接口成功回调
     */
    override fun getCruiseStandardTaskSuccess(dbViewShopId: String, standardBean: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {
        // Falls back to the first row when no row has the given id.
        val obj = detailList.firstOrNull { it.viewShopId == dbViewShopId } ?: detailList[0]
        callBack?.onShowStandardPics(obj.viewShopId!!, obj.viewShopName!!, standardBean, standardDesc, hasIssueLight)
    }

    /**
     * 请求CruiseStandardTask数据接口失败回调
     */
    override fun getCruiseStandardTaskError(errorMessage: String, standardDesc: String) {
        ToastUtil.showToast(requireActivity(), errorMessage)
    }


    /**
     * Opens the problem-merge screen with the ids of last month's unqualified problems.
     */
    override fun getMonthUnqualified(problemIds: String?) {
        val bundle = Bundle()
        bundle.putString("extra_id",problemIds)
        OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
    }

    /**
     * Shows loading and sends the save with the current isTemplate. The rest of the result flow
     * ends in saveLiveCheckPointsSuccess or saveLiveCheckPointsError.
     */
    private fun saveLiveCheckPoints(rulePosition: Int, isChecked: Boolean, position: Int, parentId: String, taskId: String, detailId: String, status: Int, oldStatus: Int, rulesList: MutableList<CruiseRulesBo>, oldScore: String, newScore: String, isScoreModified: Boolean, isRequiredLiveRect: Int) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPoints taskId:$taskId detailId:$detailId")
        binding?.cruiseShopLayoutStateView?.showLoading()
        presenter?.saveLiveCheckPoints(context, rulePosition, isChecked, position, 0, parentId, taskId, detailId, status, oldStatus, rulesList, null, 0, isTemplate, oldScore, newScore, isRequiredLiveRect)
    }


    /**
     * Sets the task and shop used by reloads, uploads and the tempdb chooser, and passes the shop
     * to the adapter.
     */
    fun setPlanInfos(taskId: String?, _shopId: String?) {
        // logs the shop id held before this call
        KLog.i("CruiseErrorFragment", "nole  设置taskId:$taskId ,shopId:$shopId")
        this.mTaskId = taskId
        this.shopId = _shopId
        detailAdapter?.setShopId(_shopId)
    }

    /**
     * Needed before standard-picture results or updateLiveCheckSuccess can reach the host.
     */
    fun setCallBack(callBack: ICruiseShopFragmentCallBack?) {
        this.callBack = callBack
    }

    /**
     * Writes the same keys that getArgumentParams reads. is_operate, pageType and dataList are not
     * saved, so on a restore isOperate takes its default of true.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putInt("INTENT_TAG_TYPE", isTemplate)
            outState.putInt("type", checkType)
            outState.putString("id", mTaskId)
            outState.putString("extra_id", templateId)
            outState.putString("INTENT_SHOP_ID", shopId)
            // Always true, so a restored fragment is treated as history.
            outState.putBoolean("boolean", true)
            outState.putString("tab_message", address)
            outState.putString("picture", filePath)
            outState.putSerializable("shop_list", mShopListObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Downloads one picture or video of a row into DOWNLOAD_VIDEO_PATH under the last segment of
     * its URL; for example ".../b/clip.mp4" is saved as "clip.mp4". The media scanner is then told
     * about the file.
     */
    private fun saveToLocalAlbum(position: Int, picPosition: Int) {
        KLog.i("CruiseErrorFragment", "saveToLocalAlbum~($position, $picPosition)")
        this.detailPosition = position
        val pic: CruiseShopParentListPic? = detailList[position].pictureList?.get(picPosition)
        KLog.i("CruiseErrorFragment", "pic url:===>" + pic?.url)
        val fileName = pic?.url?.substring((pic?.url?.lastIndexOf("/") ?: 0) + 1)
        val filePath = Constants.Path.DOWNLOAD_VIDEO_PATH + fileName

        FileUtil.checkFileDirectorySafe(filePath)

        FileDownloader.setup(mActivity)
        // The request carries the cached user token plus registration info, and the OSS referer
        // value.
        FileDownloader.getImpl().create(pic?.url)
                .setPath(filePath)
                .addHeader("Ovo-Authorization", "${LoginUtils.getCachedUserToken()}${NetHeaderHelper.getRegisterInfo()}") // 添加Header
                .addHeader("Referer", OssConstant.refererValue)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask) {}
                    override fun completed(task: BaseDownloadTask) {
                        // The toast text adds ".mp4" when the name lacks it, but the file keeps
                        // the name taken from the URL.
                        ToastUtil.showToast(mActivity, getString(R.string.ticket_downloaded) + Constants.Path.DOWNLOAD_VIDEO_PATH + if (fileName!=null && fileName.endsWith(".mp4")) fileName else fileName + ".mp4")
                        MediaScannerConnection.scanFile(mActivity, arrayOf(task.path), null
                        ) { path, uri -> KLog.i("CruiseErrorFragment", "on scan completed path: $path , uri:${uri.toString()}") }
                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                }).start()
    }

    /**
     * Returns cc user ids only for a qualified row with reward money or an unqualified row with
     * penalty money; in every other case the list is empty.
     */
    fun getCcIds(viewStatus: Int, data: CruiseShopDBviewListObj?): List<Int?> {
        val ccIds: MutableList<Int?> = arrayListOf()
        if ((viewStatus == 1 && PatrolUtils.isHasRpMoney(data?.rewardMoney)) || (viewStatus == 0 && PatrolUtils.isHasRpMoney(data?.penaltyMoney))) {
            data?.rpCcUserList?.let { list ->
                list.forEach { info -> ccIds.add(info.id) }
            }
        }
        return ccIds
    }

    /**
     * Returning false leaves fetching to this fragment's own calls.
     */
    override fun forceFetchData(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages stops handleMessage from touching the adapter after
        // destruction.
        mHandler?.removeCallbacksAndMessages(null)
        // Matches the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Presenter callbacks from here down have empty bodies, so those results do not change this
     * screen.
     */
    override fun beatchCheckItemError(msg: String) {}

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {}

    override fun createLiveCheckTaskError(resultCode: String) {}

    override fun createLiveCheckTaskStart() {}

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult) {}

    override fun getDepContentList(depContentlist: List<DepContentBean>?) {}

    override fun getEvaluation(evaluations: List<CruiseOverviewEvaluationBean>?) {}

    override fun getLastLiveCheckDate(s: String) {}

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity>?) {}

    override fun getReportNum(num: Int) {}

    override fun getShopInformation(shopInformation: CruiseShopInformationBean?) {}

    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean?) {}

    override fun postDetailListSuccess(data: CruiseShopObj?) {}

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callback: String?) {}

    override fun saveLiveCheckPointsError(errorMsg: String) {}

    override fun saveLiveCheckPointsSuccess(position: Int) {}

    override fun saveLiveCheckPointsSuccess(position: Int, message: String, list: MutableList<CruiseShopParentListPic>) {}

    override fun saveShopLocation() {}

    fun getLayoutId(): Int {
        return R.layout.fragment_cruise_error_new

    }

    fun bindView(rootView: View) {
       binding = FragmentCruiseErrorNewBinding.bind(rootView)
    }

    fun initPresenter(): CruiseShopPresenter {
       return CruiseShopPresenter()
    }

    /**
     * Reads the same argument keys as getArgumentParams, plus the page type. Address, picture path
     * and shop object are read only for the finished page type. The list read from "list" is
     * replaced by the list parsed from the shared-preferences cache on the next statement.
     */
    fun initData() {
        // (the base of this version has no initData; arguments are read by getArgumentParams)
        val bundle = arguments
        if (bundle != null) {
            isTemplate = bundle.getInt("INTENT_TAG_TYPE", 0)
            checkType = bundle.getInt("type", 0)
            templateId = bundle.getString("extra_id")
            shopId = bundle.getString("INTENT_SHOP_ID")
            isHistory = bundle.getBoolean("boolean", false)
            pageType = bundle.getInt(EXTRA_KEY_PAGE_TYPE, PAGE_TYPE_FINISH)
            if (pageType == PAGE_TYPE_FINISH) {
                address = bundle.getString("tab_message")
                filePath = bundle.getString("picture")
                mShopListObj = bundle.getSerializable("shop_list") as ShopListObj?
            }
            dataList = bundle.getSerializable("list") as MutableList<ElemeGroupedItem>?
        }
        dataList = Gson().fromJson<MutableList<ElemeGroupedItem>>(SPUtils.getInstance(requireContext()).getString("cruise_detail_items", ""),
            object : TypeToken<MutableList<ElemeGroupedItem>>() {}.type
        )
    }

    override fun onStop() {
        super.onStop()
    }

    fun initView(view: View?) {

    }



    fun subscribeUi() {

    }

    /**
     * Returns null; no view is supplied through this method.
     */
    fun activityView(): View? {
        return null
    }
}
