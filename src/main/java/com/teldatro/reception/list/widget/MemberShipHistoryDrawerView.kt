/*
 * A filter drawer for a membership history search collects a shop, a time range, a device, a
 * recognition choice, invalidity causes, a screen mode, identities and a business switch, and
 * hands them to a listener. Construction runs initialize from the init block, which binds the
 * views, registers with EventBus, builds the dialogs, fills them with options and restores the
 * last saved selection. Clicks route through dealClickAction, and a submit click sends the
 * selection to the listener and then persists it as JSON in SharedPreferences. A ChooseStoreEvent
 * swaps the current shop, and the recognition choice enables or greys the dependent rows through
 * selectMode.
 */
package com.teldatro.reception.list.widget

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.model.membership.MemberShipHistorySelectBean
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.reception.list.R
import com.teldatro.result.ShopListObj
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.member.dialog.DialogMultiDownView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.MultiDialogInterface
import com.teldatro.widget.member.dialog.SelectDeviceDialog
import com.teldatro.widget.member.dialog.SingleDialogInterface
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mShop starts as the caller's shop but is replaced whenever a ChooseStoreEvent arrives, so the
 * device and flow-tag lookups always use the latest shop.
 */
class MemberShipHistoryDrawerView(private val activity: Activity,
                                  private var mShop: ShopListObj,
                                  private val mFragmentManager: FragmentManager,
                                  private val mListener: MemberShipHistoryViewListener) : BaseCustomView<ViewBinding>(activity) {

    companion object {
        /**
         * The date fields hold minute-precision text in this pattern, and submit appends ":00" to
         * add seconds before sending.
         */
        private const val DATE_FORMAT_24 = "yyyy-MM-dd HH:mm"

        /**
         * These type codes pick option lists from MemberHistoryEnum and serve as default ids;
         * selectMode separately branches on recognition ids 0, 1 and 2.
         */
        private const val TYPE_YES = 0
        private const val TYPE_NO = 1
        private const val TYPE_ALL = 2
    }

    /**
     * The dialogs are nullable but are all assigned in initialize, which runs from the init block,
     * so the non-null assertions used after construction depend on that.
     */
    private var mCanRecognizedDialog: DialogSingleDownView? = null
    private var mValidDialog: DialogSingleDownView? = null
    private var mInvalidDialog: DialogMultiDownView? = null
    private var mIdentityDialog: DialogMultiDownView? = null
    private var mDeviceDialog: SelectDeviceDialog? = null
    lateinit var mHistoryResetTv: TextView
    lateinit var mHistorySubmitTv: TextView
    lateinit var mBusinessSw: Switch
    lateinit var mHistoryEffectiveLl: LinearLayout
    lateinit var mHistoryDeviceLl: LinearLayout
    lateinit var mPatternLl: LinearLayout
    lateinit var mInvalidLl: LinearLayout
    lateinit var mEndDataTv: TextView
    lateinit var mStartDataTv: TextView
    lateinit var mStartDataBg: TextView
    lateinit var mEndDataBg: TextView
    lateinit var mSelectShopLl: LinearLayout
    lateinit var mSelectShopTv: TextView
    lateinit var mIdentityFastTv: TextView
    lateinit var mPatternFastTv: TextView
    lateinit var mInvalidFastTv: TextView
    lateinit var mIdentityTv: TextView
    lateinit var mIdentityLl: LinearLayout
    lateinit var mDevicesTv: TextView
    lateinit var mEffectiveTv: TextView
    lateinit var mInvalidTv: TextView
    lateinit var mPatternTv: TextView





    /**
     * The shop id as a string, sent as deptId; it is set from saved state, a ChooseStoreEvent, or
     * initDataView when the shop id is not 0.
     */
    private var mDeptId = ""
    /**
     * stagId and mac come from the device dialog's result; reset and a store change set stagId to
     * "" and mac to null.
     */
    private var stagId: String? = null
    private var mac: String? = null

    /**
     * This is updated only in submit, from the switch, so saveState right after a submit stores
     * the value that was just sent.
     */
    private var mBusiness = false


    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_history_drawer_view
    }

    override fun initialize() {
        mSelectShopTv = root.findViewById(R.id.view_member_ship_history_select_shop_tv)
        mStartDataTv = root.findViewById(R.id.view_member_ship_history_start_data_tv)
        mEndDataTv = root.findViewById(R.id.view_member_ship_history_end_data_tv)
        mStartDataBg = root.findViewById(R.id.view_member_ship_history_start_data_v)
        mEndDataBg = root.findViewById(R.id.view_member_ship_history_end_data_v)
        mIdentityTv = root.findViewById(R.id.view_member_ship_history_identity_tv)
        mIdentityFastTv = root.findViewById(R.id.view_member_ship_history_fast_identity_tv)
        mIdentityLl = root.findViewById(R.id.view_member_ship_history_identity_ll)
        mDevicesTv = root.findViewById(R.id.view_member_ship_history_devices_tv)
        mEffectiveTv = root.findViewById(R.id.view_member_ship_history_effective_tv)
        mInvalidTv = root.findViewById(R.id.view_member_ship_history_invalid_tv)
        mInvalidFastTv = root.findViewById(R.id.view_member_ship_history_invalid_fast_tv)
        mPatternTv = root.findViewById(R.id.view_member_ship_history_pattern_tv)
        mPatternFastTv = root.findViewById(R.id.view_member_ship_history_pattern_fast_tv)

        mInvalidLl = root.findViewById(R.id.view_member_ship_history_invalid_ll)
        mPatternLl = root.findViewById(R.id.view_member_ship_history_pattern_ll)
        mBusinessSw = root.findViewById(R.id.view_member_ship_history_business_swh)
        mSelectShopLl = root.findViewById(R.id.view_member_ship_history_select_shop_ll)
        mHistoryDeviceLl = root.findViewById(R.id.view_member_ship_history_devices_ll)
        mHistoryEffectiveLl = root.findViewById(R.id.view_member_ship_history_effective_ll)
        mHistoryResetTv = root.findViewById(R.id.view_member_ship_history_reset_tv)
        mHistorySubmitTv = root.findViewById(R.id.view_member_ship_history_submit_tv)

        // This registration is paired with the unregister in onDestory, and EventBus needs the
        // @Subscribe method below to accept it.
        EventBus.getDefault().register(this)


        mIdentityDialog = DialogMultiDownView(mActivity, object : MultiDialogInterface {
            override fun selectItem(list: List<MemberShipSearchModel>?) {
                // Multi-select dialogs report the joined names of the chosen items, which become
                // the row label.
                mIdentityTv.text = mIdentityDialog!!.stringNamesResult
            }
        })
        mCanRecognizedDialog = DialogSingleDownView(mActivity, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mEffectiveTv.text = model.name
                // Picking a recognition option also runs selectMode, so the pattern, identity and
                // invalid rows are re-enabled or greyed at once.
                selectMode(model.id)
            }
        })


        mInvalidDialog = DialogMultiDownView(mActivity, object : MultiDialogInterface {
            override fun selectItem(list: List<MemberShipSearchModel>?) {
                mInvalidTv.text = mInvalidDialog!!.stringNamesResult
            }
        })


        mValidDialog = DialogSingleDownView(mActivity, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mPatternTv.text = model.name

            }
        })


        mDeviceDialog = SelectDeviceDialog(mActivity, object : SelectDeviceDialog.SelectDeviceListener {
            override fun loadShopFlowTags() {
                // The device dialog asks the host to load data for the shop current at the moment
                // of the call, not the shop given at construction.
                mListener.loadShopFlowTags(mShop.id)
            }

            override fun loadDeviceList() {
                mListener.loadDeviceList(mShop.id)
            }

            override fun result(integer: Int?, mac: String?, name: String) {
                mDevicesTv.text = name
                // A null tag id becomes "", the same value reset and a store change use.
                this@MemberShipHistoryDrawerView.stagId = integer?.toString() ?: ""
                this@MemberShipHistoryDrawerView.mac = mac
            }

        })
        // Toggling the switch only shows or hides the two date background views; its value is read
        // again in submit.
        mBusinessSw.setOnCheckedChangeListener { buttonView, isChecked ->
            changeDataUi(isChecked)
        }
        // initData must fill the dialogs before readSaveState selects saved ids in them, and the
        // click listeners are attached last.
        initData()
        readSaveState()
        setSomeOnClickListeners(mSelectShopLl, mStartDataTv, mEndDataTv,
                mIdentityLl, mHistoryDeviceLl, mHistoryEffectiveLl,
                mInvalidLl, mPatternLl, mHistoryResetTv, mHistorySubmitTv)
    }

    private fun readSaveState() {
        // The key includes the cached user's id, so each user keeps a separate saved filter;
        // getCachedUser is asserted non-null and throws if no user is cached.
        val save = SharedPreferencesUtils.getString(mActivity, "NEW_MEMBERSHIP_HISTORY", "NEW_MEMBERSHIP_HISTORY" + LoginUtils.getCachedUser()!!.id, "")
        Log.d("yww", "readSaveState: $save")
        val saveBean = GsonUtils.fromJson(save, MemberShipHistorySelectBean::class.java)
        if (saveBean != null && saveBean.shop != null) {
            // Shop-specific parts (name, deptId, device) are restored only when the saved shop
            // matches the current one, while the other filters are restored for any shop.
            if (saveBean.shop.id == mShop.id) {
                mSelectShopTv.text = saveBean.shop.name
                mDeptId = saveBean.shop.id.toString()
                mDeviceDialog!!.recoveryState(saveBean.deviceType, saveBean.deviceId, saveBean.deviceName)
            }
            mCanRecognizedDialog!!.selectItem(saveBean.canRecognized)
            mInvalidDialog!!.selectItem(saveBean.causesOfInvalidity)
            mValidDialog!!.selectItem(saveBean.screenModel)
            mIdentityDialog!!.selectItem(saveBean.identity)
            mStartDataTv.text = saveBean.startTime
            mEndDataTv.text = saveBean.endTime
            // Setting isChecked fires the switch listener only if the value changes, so
            // changeDataUi is also called directly to cover an unchanged value.
            mBusinessSw.isChecked = saveBean.isBusiness
            changeDataUi(saveBean.isBusiness)
            initDataView()
            // When a saved state exists, a query is sent during construction, so the listener must
            // already be able to handle submit.
            submit()
        } else {
            // Without saved state, the range defaults to today 00:00 to 23:59 and no query is
            // sent.
            mStartDataTv.text = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 00:00"
            mEndDataTv.text = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59"
            initDataView()
        }
    }

    /**
     * Fills each dialog with its option list from MemberHistoryEnum and sets default ids on the
     * two single-choice dialogs, which defaultSelect in reset relies on.
     */
    private fun initData() {
        mIdentityDialog!!.updateData(MemberHistoryEnum.getMemberShipSearchModelForType(mContext, TYPE_ALL))
        mCanRecognizedDialog!!.updateData(MemberHistoryEnum.getMemberShipSearchModelForType(mContext, TYPE_YES))
        mValidDialog!!.updateData(MemberHistoryEnum.getMemberShipSearchModelForType(mContext, 3))
        mInvalidDialog!!.updateData(MemberHistoryEnum.getMemberShipSearchModelForType(mContext, TYPE_NO))
        mValidDialog!!.setDefaultId(TYPE_YES)

        mCanRecognizedDialog!!.setDefaultId(TYPE_ALL)

    }

    override fun getThisChildObject(): Any = this

    override fun onDestory() {
        EventBus.getDefault().unregister(this)
    }


    /**
     * Dispatch compares view identity, matching the views registered in setSomeOnClickListeners.
     */
    override fun dealClickAction(v: View) {
        if (v === mSelectShopLl) {
            // The shop is picked in a separate activity opened through ARouter, and the choice
            // comes back as a ChooseStoreEvent.
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        } else if (v === mStartDataTv) {
            // The start picker is capped at the current end time; if either field's text fails to
            // parse in the 24-hour pattern, a toast is shown instead of the picker.
            try {
                SlideDateTimePicker.Builder(mFragmentManager)
                        .setListener(startTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(mStartDataTv.text.toString()))
                        .setMaxDate(SimpleDateFormat(DATE_FORMAT_24).parse(mEndDataTv.text.toString()))
                        .setIs24HourTime(true)
                        .build()
                        .show()
            } catch (e: Exception) {
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.membership_prase_date_exception))
            }

        } else if (v === mEndDataTv) {
            try {
                // The end picker cannot go below the start time or past 23:59 of today.
                SlideDateTimePicker.Builder(mFragmentManager)
                        .setListener(endTimeListener)
                        .setInitialDate(SimpleDateFormat(DATE_FORMAT_24).parse(mEndDataTv.text.toString()))
                        .setMinDate(SimpleDateFormat(DATE_FORMAT_24).parse(mStartDataTv.text.toString()))
                        .setMaxDate(SimpleDateFormat(DATE_FORMAT_24).parse(SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59"))
                        .setIs24HourTime(true)
                        .build()
                        .show()
            } catch (e: Exception) {
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.membership_prase_date_exception))
            }

        } else if (v === mIdentityLl) {
            if (mIdentityDialog != null) mIdentityDialog!!.show()
        } else if (v === mHistoryDeviceLl) {
            // The isShowing check keeps a second click from showing the device dialog again while
            // it is open.
            if (!mDeviceDialog!!.isShowing) {
                mDeviceDialog!!.show()
            }
        } else if (v === mHistoryEffectiveLl) {
            if (mCanRecognizedDialog != null) mCanRecognizedDialog!!.show()
        } else if (v === mInvalidLl) {
            if (mInvalidDialog != null) mInvalidDialog!!.show()
        } else if (v === mPatternLl) {
            if (mValidDialog != null) mValidDialog!!.show()
        } else if (v === mHistoryResetTv) {
            reset()
        } else if (v === mHistorySubmitTv) {
            // submit runs before saveState so mBusiness holds the switch value that was just sent.
            submit()
            saveState()
        }
    }


    /**
     * Priority 10 delivers the event here before lower-priority subscribers, and
     * cancelEventDelivery then stops it reaching them; EventBus allows cancelling only in POSTING
     * mode, so despite its name this method runs on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun onEventMainThread(event: ChooseStoreEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        // favorShop and shopListObj are asserted non-null and throw if the event lacks them; the
        // device choice is cleared because it belonged to the previous shop.
        mSelectShopTv.text = event.favorShop!!.name
        mShop = event.shopListObj!!
        mDeptId = event.favorShop!!.id.toString()
        mDevicesTv.text = mActivity.getString(R.string.all)
        mDeviceDialog!!.resetState()
        stagId = ""
        mac = null
    }

    fun submit() {
        // For example, end text "23:59" becomes "23:59:00".
        val startTime = mStartDataTv.text.toString() + ":00"
        val endTime = mEndDataTv.text.toString() + ":00"
        val canRecognized = mCanRecognizedDialog!!.result.id.toString()

        val identity = mIdentityDialog!!.stringIdsResult

        val invalid = mInvalidDialog!!.stringIdsResult
        mBusiness = mBusinessSw.isChecked
        val screenModel = mValidDialog!!.result.id.toString()
        // Arguments map onto differently named parameters: invalid ids go to errorReasonIds,
        // identity ids to type, and the screen mode id to isValid.
        mListener.submit(mDeptId, startTime, endTime, stagId, mac, canRecognized, invalid, identity, screenModel, mBusiness)
    }


    /**
     * Both listeners write the picked date back in DATE_FORMAT_24, so the later parse in
     * dealClickAction and the text in submit keep the same format.
     */
    private val startTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            mStartDataTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date)
        }
    }

    private val endTimeListener = object : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            mEndDataTv.text = SimpleDateFormat(DATE_FORMAT_24).format(date)
        }
    }

    // Runs after the fields above are set, so the time listeners exist when the views are bound
    init {
        initialize()
    }

    /**
     * The whole selection is stored as JSON under the same key readSaveState reads; any exception
     * is only logged, so a failed save leaves the previous saved state in place.
     */
    private fun saveState() {
        try {
            val saveBean = MemberShipHistorySelectBean()
            saveBean.shop = mShop
            // This trim removes spaces and control characters, since every char up to ' ' matches.
            saveBean.startTime = mStartDataTv.text.toString().trim { it <= ' ' }
            saveBean.endTime = mEndDataTv.text.toString().trim { it <= ' ' }
            saveBean.deviceType = mDeviceDialog!!.deviceType
            saveBean.deviceId = mDeviceDialog!!.deviceId
            saveBean.deviceName = mDevicesTv.text.toString().trim { it <= ' ' }
            saveBean.canRecognized = mCanRecognizedDialog!!.result.id
            saveBean.causesOfInvalidity = mInvalidDialog!!.stringIdsResult
            saveBean.screenModel = mValidDialog!!.result.id
            saveBean.identity = mIdentityDialog!!.stringIdsResult
            saveBean.isBusiness = mBusiness
            SharedPreferencesUtils.setString(mActivity, "NEW_MEMBERSHIP_HISTORY", "NEW_MEMBERSHIP_HISTORY" + LoginUtils.getCachedUser()!!.id, GsonUtils.toJson(saveBean))
            Log.d("yww", "saveState: " + GsonUtils.toJson(saveBean))
        } catch (e: Exception) {
            KLog.d("yww", e.message)
        }

    }

    /**
     * Returns the dialogs to their defaults and clears the labels, then initDataView refills the
     * labels from the dialog results and the shop; reset neither submits nor saves.
     */
    private fun reset() {
        mIdentityDialog!!.defaultSelect()
        mCanRecognizedDialog!!.defaultSelect()
        mInvalidDialog!!.defaultSelect()
        mValidDialog!!.defaultSelect()
        mDeviceDialog!!.resetState()
        stagId = ""
        mac = null

        mIdentityTv.text = ""
        mEffectiveTv.text = ""
        mInvalidTv.text = ""
        mPatternTv.text = ""
        mDevicesTv.text = ""
        mBusinessSw.isChecked = false
        mStartDataTv.text = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 00:00"
        mEndDataTv.text = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59"
        initDataView()
    }

    /**
     * Syncs the row labels with the dialogs' current results and re-applies selectMode for the
     * recognition choice.
     */
    private fun initDataView() {
        if (mCanRecognizedDialog!!.result != null) {
            mEffectiveTv.text = mCanRecognizedDialog!!.result.name
            selectMode(mCanRecognizedDialog!!.result.id)
        }
        if (mInvalidDialog!!.result != null) mInvalidTv.text = mInvalidDialog!!.stringNamesResult
        if (mIdentityDialog!!.result != null) mIdentityTv.text = mIdentityDialog!!.stringNamesResult
        if (mValidDialog!!.result != null) mPatternTv.text = mValidDialog!!.result.name

        // A shop id of 0 leaves the shop label and deptId untouched and skips loading flow tags.
        if (mShop.id != 0) {
            mSelectShopTv.text = mShop.name
            mDeptId = mShop.id.toString()
            mListener.loadShopFlowTags(mShop.id)
        }
    }

    /**
     * The host calls this with the device list after the dialog's loadDeviceList request.
     */
    fun updateDeviceDialog(data: List<MemberShipSelectData>) {

        mDeviceDialog!!.updateDeviceList(data)
    }

    private fun changeDataUi(isCheck: Boolean) {
        mStartDataBg.visibility = if (isCheck) View.VISIBLE else View.GONE
        mEndDataBg.visibility = if (isCheck) View.VISIBLE else View.GONE
    }

    /**
     * Id 0 enables the pattern and identity rows and disables the invalid row, id 1 does the
     * reverse, and id 2 disables all three; any other id changes nothing. Disabled rows get the
     * line background and low gray text, and a disabled view does not deliver clicks, so
     * dealClickAction never sees them.
     */
    private fun selectMode(type: Int) {
        when (type) {
            0 -> {
                mPatternLl.isEnabled = true
                mPatternLl.background = ContextCompat.getDrawable(activity, R.color.white)
                mPatternTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
                mPatternFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
                mIdentityLl.isEnabled = true
                mIdentityTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
                mIdentityLl.background = ContextCompat.getDrawable(activity, R.color.white)
                mIdentityFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
                mInvalidLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mInvalidTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidLl.isEnabled = false
            }
            1 -> {
                mPatternLl.isEnabled = false
                mPatternTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mPatternLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mPatternFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mIdentityLl.isEnabled = false
                mIdentityTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mIdentityLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mIdentityFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidLl.isEnabled = true
                mInvalidTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
                mInvalidLl.background = ContextCompat.getDrawable(activity, R.color.white)
                mInvalidFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_black_color))
            }
            2 -> {
                mPatternTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mPatternLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mPatternFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mInvalidFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mPatternLl.isEnabled = false
                mInvalidLl.isEnabled = false
                mIdentityLl.isEnabled = false
                mIdentityTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
                mIdentityLl.background = ContextCompat.getDrawable(activity, R.color.line)
                mIdentityFastTv.setTextColor(ContextCompat.getColor(activity, R.color.main_text_gray_color_low))
            }
            else -> {
            }
        }

    }


    /**
     * The host implements this interface: it answers the drawer's load requests and runs the query
     * that submit sends.
     */
    interface MemberShipHistoryViewListener {
        fun loadShopFlowTags(id: Int)
        fun loadDeviceList(id: Int)

        /**
         * deviceMac may be null after a reset or store change, and stagId may be null if no device
         * was ever chosen or restored.
         */
        fun submit(deptId: String, startTime: String, endTime: String,
                   stagId: String?, deviceMac: String?, canRecognized: String,
                   errorReasonIds: String, type: String, isValid: String, business: Boolean)
    }

}
