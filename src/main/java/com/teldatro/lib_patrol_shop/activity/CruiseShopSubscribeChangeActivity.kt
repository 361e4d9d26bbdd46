/*
 * Hosts a two-tab picker, categories on one tab and templates on the other, shown before a store
 * inspection starts. initViews reads the intent extras and builds both fragments with their
 * callbacks. initTab then links the radio group to the view pager and selects the template tab in
 * code once the pager has run its posted work. Picking a template posts a CruiseSubscribeEvent and
 * closes the screen. Saving categories either sends the joined category ids to the server, or, for
 * a new inspection under the new UI, asks for the sign-in photo setting and routes on through
 * startCruiseShopNew. Every close path sends message 4098 to mHandler, and mCheckType picks both
 * the analytics events and the destination route.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityCruiseCheckSelectBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.fragment.CruiseSubscribeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseTemplateFragment
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.result.CommonObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.Serializable

class CruiseShopSubscribeChangeActivity : ToolbarActivity() {

    /**
     * Log tag passed to every KLog call in this class.
     */
    private val TAG = "CruiseShopSubscribeChangeActivity"

    /**
     * Assigned only in provideViewBindingView, and every listener and view change below reads it,
     * so that method must run before addEvents or initViews touch the views.
     */
    private lateinit var binding: ActivityCruiseCheckSelectBinding

    override fun provideViewBindingView(): View? {
        binding = ActivityCruiseCheckSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only the what value 4098 is handled, and it closes the screen; null and other values are
     * ignored. The template pick, a successful save and the sign-in photo lookup all close through
     * here.
     */
    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            4098 -> {
                finish()
            }
        }
    }

    /**
     * The order is fixed: index 0 is the category fragment and index 1 the template fragment,
     * matching position and the setCurrentItem indices in initTab.
     */
    private val fragments = ArrayList<Fragment?>()

    private var mCruiseSubscribeFragment: CruiseSubscribeFragment? = null

    private var templateFragment: CruiseTemplateFragment? = null

    /**
     * Categories passed in through the "list" extra, empty if none. They preselect the category
     * tab only in category mode, and an empty list here is one of the conditions that sends a save
     * down the sign-in photo path.
     */
    private var subscribeList: List<SubscribeEntity> = ArrayList()

    /**
     * Read from "datatype". 0 picks the StatisticModuleNameId analytics events and other values
     * the remote cruise ones; 2 hides the tab switcher; in startCruiseShopNew, 1 routes to the
     * remote activity and needs a device list.
     */
    private var mCheckType: Int = 0

    private var mShopId: String? = null

    private var mTemplateId: String? = null

    private var mShopListObj: ShopListObj? = null

    private var isStorePlan: Boolean = false

    private var isErrorSwitch: Boolean = false

    private var fromTag: String? = null

    /**
     * Replaced by the "picture" extra, which may be null; it is forwarded only when not empty.
     */
    private var signinPics: String? = ""

    private var taskId: String? = null

    private lateinit var titles: Array<String>

    /**
     * Tab currently shown, 0 for categories and 1 for templates; set by the radio listener and
     * read by the search box to decide which fragment filters.
     */
    private var position: Int = 0

    /**
     * 0代表选择分类 1代表选择模板
     */
    private var isTemplate: Int = 0

    /**
     * Stays -1 when the intent has no "checktask_id" extra, and is forwarded unchanged to the next
     * screen.
     */
    private var checkTaskId: Int = -1

    /**
     * Wires the back button, the search box touch analytics and the live search filter; the
     * analytics group depends on mCheckType being 0 or not.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            if (mCheckType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_BACK.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_BACK.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_BACK.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_BACK.pageName,
                    BuriedPointEventType.Click
                )
            }

            finish()
        }

        // An Android touch listener runs for each touch event, so one tap can add more than one
        // point. Returning false leaves the event to the edit text, which keeps focus and typing
        // working.
        binding.etScreenTextWord.setOnTouchListener { v, event ->
            if (mCheckType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_SEARCH.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_SEARCH.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_SEARCH.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_SEARCH.pageName,
                    BuriedPointEventType.Click
                )
            }
            false
        }

        binding.etScreenTextWord.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters only the fragment on the visible tab, using the full current text on each
            // change.
            override fun afterTextChanged(s: Editable?) {
                if (position == 0) {
                    mCruiseSubscribeFragment?.filterData(s.toString())
                } else {
                    templateFragment?.filterData(s.toString())
                }
            }
        })
    }

    /**
     * Reads all the intent extras before building the fragments, because both fragment factories
     * and callbacks use the values stored here.
     */
    override fun initViews() {

        WDZBuriedPointManager.getInstance().addPoint(
            this,
            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE.pageId,
            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE.pageName,
            BuriedPointEventType.Common
        )

        // 初始化沉浸式
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // The extra is cast without a check to a list of SubscribeEntity; when it is absent the
        // empty list from the field stays.
        if (intent.getSerializableExtra("list") != null) {
            subscribeList = intent.getSerializableExtra("list") as List<SubscribeEntity>
        }

        checkTaskId = intent.getIntExtra("checktask_id", -1)

        isTemplate = intent.getIntExtra("type", 0)

        KLog.i(TAG, "isTemplate:${isTemplate} ， subscribeList size :${subscribeList.size}")

        mCheckType = intent.getIntExtra("datatype", 0)

        mShopId = intent.getStringExtra("extra_shop_id")

        mTemplateId = intent.getStringExtra("id")

        // The cast is to a nullable type, so a missing extra gives null, and startCruiseShopNew
        // then shows a toast and does not navigate.
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?

        isStorePlan = intent.getBooleanExtra("boolean", false)

        isErrorSwitch = intent.getBooleanExtra("boolean_second", false)

        fromTag = intent.getStringExtra("intent.from.page")

        signinPics = intent.getStringExtra("picture")

        // The category fragment gets the passed categories only in category mode (isTemplate 0);
        // in template mode it starts with an empty list.
        mCruiseSubscribeFragment =
            CruiseSubscribeFragment.getInstance(if (isTemplate == 0) subscribeList else listOf())

        // Saving is ignored within 600 ms of the last click; an empty selection shows a toast,
        // otherwise the selection is saved with event type 0.
        mCruiseSubscribeFragment?.setCallback(object : SaveCallBack {
            override fun onSave() {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    if (ListUtils.isEmpty(mCruiseSubscribeFragment?.getSubscribeList())) {
                        ToastUtil.showToast(this@CruiseShopSubscribeChangeActivity, R.string.cruise_shop_none_sub)
                        return
                    }
                    if (mCruiseSubscribeFragment != null) {
                        saveUserParentShopList(mCruiseSubscribeFragment?.getSubscribeList(), 0)
                    }

                    if (mCheckType == 1) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            this@CruiseShopSubscribeChangeActivity,
                            EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CATEGORY.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CATEGORY.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }
        })

        // True only when the screen opened in category mode with at least one category; for
        // example type 0 with two categories gives true, and type 1 gives false whatever the list
        // holds.
        val haveChecked = (isTemplate == 0) && (subscribeList.isNullOrEmpty().not())
        templateFragment =
            CruiseTemplateFragment.getInstance(mTemplateId, mShopId, mCheckType, mShopListObj, isStorePlan, signinPics, haveChecked, callback = object :
                 CruiseTemplateFragment.ICruiseTemplateCallback {
                // Switches to template mode and posts an event carrying the error-switch flag, the
                // page tag and a verify range (0 when none is given), then closes the screen
                // through message 4098.
                override fun onClick(
                    templateName: String?,
                    templateId: String?,
                    verifyRange: Int?,
                    list: List<SubscribeEntity>?
                ) {
                    KLog.i(TAG, "选择模板: $templateName, $templateId, $list")
                    isTemplate = 1
                    val event = CruiseSubscribeEvent(isTemplate, templateName, templateId, list)
                    event.isErrorSwitch = isErrorSwitch
                    event.verifyRange = verifyRange ?: 0
                    event.fromPageTag = fromTag
                    EventBus.getDefault().post(event)
                    mHandler.sendEmptyMessage(4098)
                }

            })

        // In mode 2 only a plain title shows; both fragments are still added to the pager.
        if (mCheckType == 2) {
            binding.rgTopTitle.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
        }


        fragments.add(mCruiseSubscribeFragment)
        fragments.add(templateFragment)

        // Must run after both fragments are added, because the pager adapter takes the fragments
        // list as it stands.
        initTab()
    }

    /**
     * Set just before the template tab is selected in code, so that this selection adds no click
     * analytics; the template branch of the listener clears it.
     */
    private var isProgrammaticChange = false

    /**
     * 初始化Tab
     */
    private fun initTab() {

        titles = resources.getStringArray(R.array.cruise_subscribe_tab)
        // Each tab switch moves the pager, clears the filter and the search text, and records a
        // click point unless the switch came from code.
        binding.rgTopTitle.setOnCheckedChangeListener { radioGroup, _ ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_category -> {
                    position = 0
                    binding.cruiseSubscribeViewpager.setCurrentItem(0)
                    mCruiseSubscribeFragment?.filterData("")
                    binding.etScreenTextWord.setXEditTextContent("")

                    if (mCheckType == 0) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            this@CruiseShopSubscribeChangeActivity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CATEGORY.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CATEGORY.pageName,
                            BuriedPointEventType.Click
                        )
                    } else {
                        WDZBuriedPointManager.getInstance().addPoint(
                            this@CruiseShopSubscribeChangeActivity,
                            EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CATEGORY.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CATEGORY.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
                R.id.rb_template -> {
                    position = 1
                    binding.cruiseSubscribeViewpager.setCurrentItem(1)
                    templateFragment?.filterData("")
                    binding.etScreenTextWord.setXEditTextContent("")

                    // Skipped for the selection made by the posted performClick in initTab; the
                    // category branch has no such check.
                    if (!isProgrammaticChange) {
                        if (mCheckType == 0) {
                            WDZBuriedPointManager.getInstance().addPoint(
                                this@CruiseShopSubscribeChangeActivity,
                                StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_TEMPLATE.pageId,
                                StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_TEMPLATE.pageName,
                                BuriedPointEventType.Click
                            )
                        } else {
                            WDZBuriedPointManager.getInstance().addPoint(
                                this@CruiseShopSubscribeChangeActivity,
                                EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageId,
                                EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_TEMPLATE.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                    // 重置标记
                    isProgrammaticChange = false
                }
            }
        }

        // Titles come from the cruise_subscribe_tab string array, and the pager pages follow the
        // fragments list order.
        binding.cruiseSubscribeViewpager.adapter =
            TabPagerAdapter(supportFragmentManager, fragments, titles)

        // 主动触发模板
        binding.cruiseSubscribeViewpager.post{
            // The flag is set inside the posted block, right before the click, so the listener
            // that runs from performClick sees it as true.
            isProgrammaticChange = true
            binding.rbTemplate.performClick()
        }

    }

    /**
     * Joins the selected category ids, then either goes down the sign-in photo path or sends the
     * ids to the server. On success it posts the event with the given type and closes the screen.
     */
    private fun saveUserParentShopList(list: List<SubscribeEntity>?, type: Int) {
        KLog.i(
            TAG,
            "saveUserParentShopList()~list:${list?.size},subscribeList:${subscribeList.size},mTemplateId:$mTemplateId"
        )
        // An empty or null list returns with no message; onSave has already shown a toast in that
        // case.
        if (ListUtils.isEmpty(list))
            return
        val s = StringBuilder()
        for (i in 0 until (list?.size ?: 0) - 1) {
            s.append(list?.get(i)?.id).append(",")
        }
        s.append(list?.get(list.size - 1)?.id)
        val categoryIds = s.toString()

        // A new inspection with no preset categories and no template, under the new UI, skips the
        // server save and asks for the sign-in photo setting. It returns before the upload dialog
        // opens.
        if (subscribeList.isNullOrEmpty() && mTemplateId.isNullOrEmpty() && CompanyConfigUtils.isNewCruiseUI(
                mContext
            )
        ) {//新建巡店~使用分类
            KLog.i(TAG, "新建巡店~使用分类mShopId:$mShopId list：$list")
            isNeedSignInPhoto(mShopId, categoryIds)
            return
        }

        // The upload dialog stays open until one of the three callbacks below closes it.
        startDialogFinish(
            resources.getString(R.string.dialog_upload_message),
            "shopweb-check/dbviewshop/saveUserParentViewShopList"
        )
        CruiseShopApi.getInstance().saveUserParentShopList(
            CruiseShopParamsSet.saveUserParentShopList(
                this,
                categoryIds
            ), object : OnResponseCallback<CommonObj?>() {
                // The event carries categoryIds in its id position and a null name, followed by
                // the list that was saved.
                override fun onSuccess(t: CommonObj?) {
                    super.onSuccess(t)
                    closeDialog()
                    val event = CruiseSubscribeEvent(type, null, categoryIds, list)
                    event.fromPageTag = fromTag
                    EventBus.getDefault().post(event)
                    mHandler.sendEmptyMessage(4098)
                }

                // Server-reported errors and network failures show a snackbar and leave the screen
                // open, so the user can save again.
                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    closeDialog()
                    SnackbarUtils.showCommit(binding.cruiseSubscribeLayout, message)
                }

                override fun onFailure(errorNo: Int, strMsg: String?) {
                    super.onFailure(errorNo, strMsg)
                    closeDialog()
                    SnackbarUtils.showCommit(binding.cruiseSubscribeLayout, getString(R.string.dialog_fail_message))
                }
            })

    }


    /**
     * Asks for the sign-in photo setting using template id "-1" and a task type chosen by
     * mCheckType: 0 gives the live type, any other value the self type. Whatever the reply, it
     * then starts the next screen with the categories and closes this one.
     */
    private fun isNeedSignInPhoto(shopId: String?, categoryIds: String) {
        KLog.i(
            TAG,
            "isNeedSignInPhoto()~templateId:-1,shopId:$shopId,categoryIds:$categoryIds"
        )
        startDialogFinish(
            mContext!!.resources.getString(com.teldatro.lib_store_choose.R.string.dialog_wait_message),
            "/shopweb-check/signInPhotoConfig/get",
            null, false
        )
        CruiseShopApi.getInstance().getShopSignInPhoto(
            CruiseShopParamsSet.getShopSignInPhoto(
                "-1",
                if (mCheckType == 0) "INSP-TASK-TYPE_LIVE" else "INSP-TASK-TYPE_SELF"
            ), object : StringHttpRequestCallback() {
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    closeDialog()
                    KLog.i(TAG, "getShopSignInPhoto~result:$responseInfo")
                    val result = JSONObject(responseInfo)
                    // When isError is false, data "1" means a photo is needed and any other value
                    // means none. When isError is true, the company setting from
                    // CompanyConfigUtils decides. For example, {"isError":false,"data":"1"} leads
                    // to the sign activity in modes 0 and 2.
                    if (!result.optBoolean("isError")) {
                        if (result.optString("data") == "1") { //需要拍照签到
                            startCruiseShopNew(
                                shopId,
                                false,
                                null,
                                true,
                                categoryIds
                            )
                        } else { // 不需要拍照签到
                            startCruiseShopNew(
                                shopId,
                                false,
                                null,
                                false,
                                categoryIds
                            )
                        }
                    } else {
                        startCruiseShopNew(
                            shopId,
                            false,
                            null,
                            CompanyConfigUtils.getPhotoSign(mContext),
                            categoryIds
                        )
                    }
                    // Closes after navigation starts, including when startCruiseShopNew returned
                    // early without navigating.
                    mHandler.sendEmptyMessage(4098)
                }

                // Shows the server message, then falls back to the company photo setting and still
                // continues and closes the screen.
                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    closeDialog()
                    try {
                        if (mContext != null)
                            ToastUtil.showToast(mContext, message)

                        startCruiseShopNew(
                            shopId,
                            false,
                            null,
                            CompanyConfigUtils.getPhotoSign(mContext),
                            categoryIds
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mHandler.sendEmptyMessage(4098)
                }

                // Shows the network failure text and uses the same company-setting fallback; here
                // the close message is sent inside the try block.
                override fun onFailure(errorNo: Int, strMsg: String?) {
                    super.onFailure(errorNo, strMsg)
                    closeDialog()
                    try {
                        if (mContext != null)
                            ToastUtil.showToast(
                                mContext,
                                mContext!!.getString(com.teldatro.lib_store_choose.R.string.net_config_fail)
                            )

                        startCruiseShopNew(
                            shopId,
                            false,
                            null,
                            CompanyConfigUtils.getPhotoSign(mContext),
                            categoryIds
                        )
                        mHandler.sendEmptyMessage(4098)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Builds the bundle for the next inspection screen and picks its route from mCheckType,
     * isHistory and needSignPhoto. The template id goes in when a template was chosen, and the
     * category ids otherwise.
     */
    fun startCruiseShopNew(
        deptId: String?,
        isHistory: Boolean,
        result: CruiseLiveTaskResult?,
        needSignPhoto: Boolean = false,
        parentViewShopIds: String?
    ) {
        KLog.i(
            TAG,
            "startCruiseShopNew()~deptId:$deptId,isTemplate:$isTemplate,needSignPhoto:$needSignPhoto,parentViewShopIds:$parentViewShopIds"
        )
        // Without the shop list nothing is routed; the callers in isNeedSignInPhoto still close
        // this screen afterwards.
        if (mShopListObj == null) {
            ToastUtil.showToast(mContext, "mShopObj is NULL~")
            return
        }
        val bundle = Bundle()
        bundle.putInt("type", mCheckType)
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)

        mShopListObj?.let {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }
        if (!TextUtils.isEmpty(signinPics)) {
            bundle.putString("picture", signinPics)
        }
        // Template mode puts template_id as an int parsed from mTemplateId, or -1 when it is null;
        // category mode puts the joined ids under template_category_id instead.
        if (isTemplate == 1) {
            KLog.i(TAG, "put mTemplateId :$mTemplateId")
            bundle.putInt("template_id", mTemplateId?.toInt() ?: -1)
        } else {
            KLog.i(TAG, "put categoryids :$parentViewShopIds")
            bundle.putString("template_category_id", parentViewShopIds)
        }
        bundle.putInt("checktask_id", checkTaskId)
        // For example, mode 0 with isHistory false and needSignPhoto true routes to
        // CruiseShopSignActivity, and with needSignPhoto false to CruiseShopChangeActivity.
        val path = when (mCheckType) {
            0 -> {
                if (isHistory)
                    "/lib_patrol_shop/CruiseShopChangeActivity"
                else if (needSignPhoto) "/lib_patrol_shop/CruiseShopSignActivity" else "/lib_patrol_shop/CruiseShopChangeActivity"
            }
            // Remote mode needs the template fragment's device list; when it is empty or null this
            // shows a toast and returns without navigating.
            1 -> {
                //远程巡店
                if (ListUtils.isEmpty(templateFragment?.mDeviceList)) {
                    CommonUtils.showToast(
                        mContext,
                        mContext!!.resources.getString(R.string.no_device_info)
                    )
                    return
                }
                // The device list is cast to Serializable and passed on as the "list" extra.
                bundle.putSerializable("list", templateFragment?.mDeviceList as Serializable?)
                "/lib_patrol_shop/CruiseRemoteChangeActivity"
            }
            2 -> {
                if (isHistory)
                    "/lib_patrol_shop/CruiseShopChangeActivity"
                else if (needSignPhoto) "/lib_patrol_shop/CruiseShopSignActivity" else "/lib_patrol_shop/CruiseShopChangeActivity"
            }
            else -> {
                // Modes other than 0, 1 and 2 route history to the change activity under the new
                // UI and to the union activity otherwise.
                if (isHistory) {
                    if (CompanyConfigUtils.isNewCruiseUI(
                            mContext
                        )
                    ) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    if (needSignPhoto) "/lib_patrol_shop/CruiseShopSignActivity" else "/lib_patrol_shop/CruiseShopChangeActivity"
                }
            }
        }
        OvoRouter.build(path).with(bundle)
            .navigation()
    }

    /**
     * Implemented in initViews and handed to the category fragment through setCallback; onSave
     * runs the debounced save of the current selection.
     */
    interface SaveCallBack {
        fun onSave()
    }


    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
