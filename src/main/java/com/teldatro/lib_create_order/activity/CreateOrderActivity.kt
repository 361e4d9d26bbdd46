/*
 * Fills in and submits a work-order form: it reads optional store, station, plate, entry-time and
 * status values from the launching intent, shows them, and lets the user pick a store, a station,
 * service members and an entry time. When no station name is passed it loads the user's shop list
 * and uses the first shop; otherwise it asks the presenter for the department's service members.
 * Creating takes two presenter steps: a plate check runs first, its callback getTestCarNumber then
 * sends the create request, and getCreateResult opens the order detail screen. mDepId ties the
 * chosen store to the station and member requests, and mCreateOrder decides whether the
 * stop-service warning appears again.
 */
package com.teldatro.lib_create_order.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback2
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.smartworkshop.ElectronicEvent
import com.teldatro.event.smartworkshop.LocationEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_create_order.R
import com.teldatro.lib_create_order.iview.ICreateOrderView
import com.teldatro.lib_create_order.presenter.CreatePresenter
import com.teldatro.lib_create_order.widget.CommonWheelDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ClickProxy
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateOrderActivity : BaseMvpActivity<ICreateOrderView, CreatePresenter>(), ICreateOrderView {
    /**
     * Holds whichever warning dialog was built last, so the dialog's own listeners can dismiss it.
     */
    private var mAlertDialog: SweetAlertDialog? = null
    private var mOrderStore: String? = null// 门店
    private var mStationName: String? = null // 工位号
    private var mCarNumber: String? = null // 车牌号
    private var mEnterTime: String? = null // 进门时间

    /**
     * Comma-joined ids of the chosen members, built in appendAtUsers and sent with the create
     * request.
     */
    private var mUsrId: String? = null // 服务成员id
    /**
     * Whether the picker last returned its all-members choice; it is passed back in when the
     * picker reopens.
     */
    private var remindAll: Boolean = false
    /**
     * The current member selection, handed to the contact picker as its preselection and replaced
     * by the picker's result.
     */
    private var mUserList: MutableList<User>? = mutableListOf()
    /**
     * Members loaded by getServiceMember, offered as the picker's choices.
     */
    private val mShowServiceList: MutableList<User> = arrayListOf() // 添加服务成员数据
    private var mFromElectronic: Boolean = false // 是否来自电子看板
    /**
     * Department id that is sent with the station, member and create requests; it is replaced when
     * a store is loaded or chosen.
     */
    private var mDepId = 0 // 部门id
    private val minGranularity = 1 // 最小粒度
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    private val mCalendar: Calendar = Calendar.getInstance() // 选中的时间
    /**
     * Becomes true once a station is confirmed or a stop-service warning is accepted, which stops
     * the create button from showing its warning again.
     */
    private var mCreateOrder: Boolean = false // 是否创建订单
    private var mLocationId: Int = 0 // 工位号id
    private var mNowTime: String? = null
    private var mBeanList: List<ElectronicBean> = ArrayList()
    private var mWheelDialog: CommonWheelDialog? = null
    /**
     * Stays -1 when the intent has no extras; Bundle.getInt returns 0 for a missing key, so extras
     * without WORK_STATUS give 0 and turn on the create-time warning.
     */
    private var mStatus: Int = -1

    companion object {
        /**
         * Failure message from the presenter that gets a plain toast instead of the repeat-order
         * dialog.
         */
        private const val LICENSE_IN_SERVER = "LICENSE_IN_SERVER"
    }

    override fun getIntentData(bundle: Bundle) {

    }

    lateinit var llOrderStore: TextView// 门店
    lateinit var llInputCarNumber: EditText// 车牌号
    lateinit var llAdmissionTime: TextView// 进门时间
    lateinit var llServiceMember: TextView// 服务成员
    lateinit var llCloseOrder: Button// 取消
    lateinit var llCreateOrder: Button// 立即创建
    lateinit var llOrderStationName: TextView// 工位号

    // 布局
    lateinit var llInputCarNumberLayout: LinearLayout// 车牌号布局
    lateinit var llOrderStationNameLayout: LinearLayout// 工位号布局
    lateinit var llServiceMemberLayout: LinearLayout// 服务成员布局
    lateinit var llOrderStoreLayout: LinearLayout// 门店布局
    lateinit var llAdmissionTimeLayout: LinearLayout// 进门时间布局

    override fun provideContentViewId()= R.layout.activity_create_order

    override fun createPresenter(): CreatePresenter {
        return CreatePresenter()
    }

    /**
     * Views must be bound before the intent values are written into them.
     */
    override fun initViews() {
        setTitle(R.string.one_click_order)
        findViewById()
        val bundle = intent.extras
        if (bundle != null) {
            mOrderStore = bundle.getString("SHOP_NAME")
            mStationName = bundle.getString("STORE_NAME")
            // A missing key gives 0 here and for LOCATION_ID, so those requests would then carry
            // id 0.
            mDepId = bundle.getInt("SMART_WORK_DEP_ID")
            mLocationId = bundle.getInt("LOCATION_ID")
            mStatus = bundle.getInt("WORK_STATUS")
            mCarNumber = bundle.getString("CAR_NUMBER")
            mEnterTime = bundle.getString("ENTER_TIME")
        }
        // The station-name check below runs last, so it alone decides mFromElectronic: a store
        // name with no station name still leaves it false and the shop list is fetched.
        if (!StringUtils.isBlank(mOrderStore)) {
            llOrderStore.text = mOrderStore
            mFromElectronic = true
        } else {
            mFromElectronic = false
        }
        if (!StringUtils.isBlank(mStationName)) {
            llOrderStationName.text = mStationName
            mFromElectronic = true
        } else {
            mFromElectronic = false
        }
        if (!StringUtils.isBlank(mCarNumber)) {
            llInputCarNumber.setText(mCarNumber)
        } else {
            llInputCarNumber.hint = mContext.getString(R.string.input_car_number)
        }
        if (!StringUtils.isBlank(mEnterTime)) {
            llAdmissionTime.text = mEnterTime
        } else {
            // With no passed entry time the label shows the current time, and cancel falls back to
            // this same value.
            mNowTime = TimeUtil.getYMD3()
            llAdmissionTime.text = mNowTime
        }
        mSweetYMDHMDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour_x: Int, min_y: Int, second: Int, millSecond: Int) {
                // The picker's month is one-based while Calendar months start at zero, so picking
                // month 3 stores 2 here.
                mCalendar.set(year, month - 1, date, hour_x, min_y, second)
                llAdmissionTime.text = getDateTimeSecondStr(mCalendar)
                // Keeping the confirmed text in mEnterTime lets a later cancel restore it.
                mEnterTime = llAdmissionTime.text.toString()
                if (mSweetYMDHMDialog != null) {
                    mSweetYMDHMDialog!!.dismiss()
                }
            }

            // Cancelling restores the label to the last confirmed time, else the passed enter time,
            // or the time shown when the screen opened. mCalendar keeps any value set by an earlier confirm.
            override fun cancel() {
                if (mSweetYMDHMDialog != null) {
                    mSweetYMDHMDialog!!.dismiss()
                }
                if (!StringUtils.isBlank(mEnterTime)) {
                    llAdmissionTime.text = mEnterTime
                } else {
                    llAdmissionTime.text = mNowTime
                }
            }

        }, 4, minGranularity)

        // With no station name the store is unknown, so the shop list supplies a default store and
        // department; otherwise the passed department's members are loaded for the picker.
        if (!mFromElectronic) {
            getShopList() // 获取门店
        } else {
            presenter?.getServiceMember(this, mDepId)
        }

        // After the form check passes, a status of 0 with no earlier confirmation shows the
        // stop-service warning first; otherwise the plate check starts at once. Its result arrives
        // in getTestCarNumber.
        llCreateOrder.setOnClickListener { view ->
            if (isEmpty()) { //如果都不为空

                // Confirming this warning sets mCreateOrder and sends the order. Later taps then
                // skip this dialog because mCreateOrder is true.
                if (!mCreateOrder && mStatus == 0) {
                    mAlertDialog = SweetAlertDialog(mContext).setTitleText(mContext.getString(R.string.create_order_tip))
                            .setContentText(mContext.getString(R.string.create_stop_service_tip))
                            .setConfirmText(mContext.getString(R.string.create_sure))
                            .setCancelText(mContext.getString(R.string.cancel))
                            .setCancelClickListener({
                                mCreateOrder = false
                                if (mAlertDialog != null) {
                                    mAlertDialog!!.dismiss()
                                }
                            }).setConfirmClickListener({
                                mCreateOrder = true
                                if (mAlertDialog != null) {
                                    mAlertDialog!!.dismiss()
                                }
                                presenter?.getTestCarNumber(this, llInputCarNumber.text.toString())
                            })
                    if (mAlertDialog != null) {
                        mAlertDialog!!.show()
                    }
                } else {
                    presenter?.getTestCarNumber(this, llInputCarNumber.text.toString())
                }
            }
        }

        llOrderStoreLayout.setOnClickListener(ClickProxy(View.OnClickListener {
            goSelectStore()// 跳转到选择门店
        }))


        llOrderStationNameLayout.setOnClickListener(ClickProxy(View.OnClickListener {
            getWorkNumberList()
        }))

        // Passes false for both the all-members option and the user's own entry, along with the
        // current selection and the loaded member list.
        llServiceMemberLayout.setOnClickListener(View.OnClickListener {
            getContact(remindAll, false, false, mUserList, mShowServiceList)
        })


        llAdmissionTimeLayout.setOnClickListener(View.OnClickListener {
            // mCalendar holds the activity's creation time until a confirm changes it, so the
            // picker opens there.
            mSweetYMDHMDialog?.setPointTimeMills(mCalendar.timeInMillis)
            mSweetYMDHMDialog?.show()
        })

        llCloseOrder.setOnClickListener({
            this.finish()
        })
    }

    private fun findViewById() {
        llOrderStore = findViewById(R.id.ll_order_store)
        llInputCarNumber = findViewById(R.id.ll_input_car_number)
        llAdmissionTime = findViewById(R.id.ll_admission_time)
        llServiceMember = findViewById(R.id.ll_service_member)
        llCloseOrder = findViewById(R.id.ll_close_order)
        llCreateOrder = findViewById(R.id.ll_create_order)
        llOrderStationName = findViewById(R.id.ll_order_station_name)
        llInputCarNumberLayout = findViewById(R.id.ll_input_car_number_layout)
        llOrderStationNameLayout = findViewById(R.id.ll_order_station_name_layout)
        llServiceMemberLayout = findViewById(R.id.ll_service_member_layout)
        llOrderStoreLayout = findViewById(R.id.ll_order_store_layout)
        llAdmissionTimeLayout = findViewById(R.id.ll_admission_time_layout)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Returns true only when every required field is filled; it checks store, plate, station and
     * members in that order, toasts the first gap and stops.
     */
    private fun isEmpty(): Boolean {
        // The store field counts as empty while it still shows the select-store prompt text.
        if (llOrderStore.text.toString() == mContext.getString(R.string.select_store)) {
            ToastUtil.showToast(this, mContext.getString(R.string.select_store))
            return false
        } else if (StringUtils.isBlank(llInputCarNumber.text.toString())) {
            ToastUtil.showToast(this, mContext.getString(R.string.input_car_number))
            return false
        } else if (StringUtils.isBlank(llOrderStationName.text.toString())) {
            ToastUtil.showToast(this, mContext.getString(R.string.in_put_work_number))
            return false
        } else if (StringUtils.isBlank(llServiceMember.text.toString())) {
            ToastUtil.showToast(this, mContext.getString(R.string.select_server_member))
            return false
        }
        return true
    }

    private fun getDateTimeStr(calendar: Calendar): String {
        return getDateStr(calendar) + " " + CommonUtils.intTo2String(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + CommonUtils.intTo2String(calendar.get(Calendar.MINUTE))
    }

    private fun getDateStr(calendar: Calendar): String {
        // One is added because Calendar months start at zero, so Calendar.MONTH 2 is shown as
        // month 3.
        return mContext.resources.getString(R.string.smart_work_shop_ymd, "" + calendar.get(Calendar.YEAR), CommonUtils.intTo2String(calendar.get(Calendar.MONTH) + 1), CommonUtils.intTo2String(calendar.get(Calendar.DATE)))
    }

    private fun getDateTimeSecondStr(calendar: Calendar): String {
        return getDateStr(calendar) + " " + CommonUtils.intTo2String(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + CommonUtils.intTo2String(calendar.get(Calendar.MINUTE)) + ":" + CommonUtils.intTo2String(calendar.get(Calendar.SECOND))
    }

    private fun goWorkOrderDetail() {
        // The time is taken from the label's text, so either the passed, the initial or the
        // confirmed time is sent as shown.
        presenter?.getCreateOrderResult(this, mDepId, llInputCarNumber.text.toString(), mLocationId, llAdmissionTime.text.toString(), mUsrId.toString())
    }

    /**
     * 获取联系人
     */
    private fun getContact(isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean, selectList: MutableList<User>?, showServiceList: MutableList<User>) {
        ContactManager.openServiceContact(this, isAtAll, hasAtAll, enableMine, selectList, showServiceList,
                getString(R.string.select_service_contact), 5, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                // Only results with a negative view index are handled; others leave the selection
                // unchanged.
                if (requestViewIndex < 0) {
                    mUserList!!.clear()
                    // The all-members choice is kept as one placeholder user with id -2, so mUsrId
                    // becomes "-2".
                    if (isAtAll) {
                        remindAll = true
                        val user = User()
                        user.showName = "@" + getString(R.string.handover_all)
                        user.id = -2
                        mUserList!!.add(user)
                        appendAtUsers(mUserList, llServiceMember)
                    } else {
                        remindAll = false
                        // The picker's list replaces the selection; an empty or null result clears
                        // the label and shows the prompt hint again.
                        mUserList = userList as MutableList<User>?
                        if (mUserList != null && mUserList!!.size > 0) {
                            appendAtUsers(mUserList, llServiceMember)
                        } else {
                            llServiceMember.setHint(R.string.select_server_member)
                            llServiceMember.text = ""
                        }
                    }
                }
            }
        })
    }

    /**
     * @about 拼接@对象
     */
    private fun appendAtUsers(userList: MutableList<User>?, textView: TextView?) {

        val usersNames = StringBuilder()
        val roleIds = StringBuilder()

        // mUsrId is rebuilt on each pass without the trailing comma, so users with ids 3 and 7
        // leave it as "3,7".
        for (user in userList!!) {
            roleIds.append(user.id).append(",")
            usersNames.append(user.showName).append(",")
            mUsrId = roleIds.substring(0, roleIds.length - 1).toString()
        }
        // More than two users shows the first name plus the count, for example three users give
        // "A等3个人"; two or fewer show every name joined by commas.
        if (userList.size > 2) {
            textView?.text = (userList[0].showName + "等" + userList.size + "个人")
        } else {
            textView?.text = usersNames.substring(0, usersNames.length - 1).toString()
        }
    }

    /**
     * 获取工位号列表
     */
    private fun getWorkNumberList() {
        // The presenter answers through getWorkNumber, or getWorkNumberFailed on failure, for the
        // current department.
        presenter?.getWorkNumber(this, mDepId)
    }

    /**
     * 获取门店列表
     */
    private fun getShopList() {
        // Asks for the first page of up to 10 shops with containDevice set to 0.
        val okHttpRequestParams = OkHttpRequestParams(this)

        okHttpRequestParams.addBodyParameter("pageNumber", 1)
        okHttpRequestParams.addBodyParameter("pageSize", 10)
        okHttpRequestParams.addBodyParameter("containDevice", 0)
        OkHttpToRetrofit.getInstance().postFormParseRequest(false, "/teldatro-organize/departments/getUserShopList", okHttpRequestParams, ShopListObj::class.java, object : OnResponseCallback2<List<ShopListObj>>() {
            override fun onSuccess(data: List<ShopListObj>?) {
                super.onSuccess(data)
                // Only the first returned shop is used; it becomes the shown store and its id
                // replaces mDepId. An empty result leaves both unchanged.
                if (!ListUtils.isEmpty(data)) {
                    llOrderStore.text = data!![0].name
                    mDepId = data!![0].id
                }
            }

        })
    }

    /**
     * 跳转到选着门店
     */
    private fun goSelectStore() {
        // The chosen store comes back as a ChooseStoreEvent, handled by onStoreChoose.
        CommonIntentUtils.goToStoreChoose(this, 8, "CreateOrderActivity")
    }


    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreChoose(event: ChooseStoreEvent) {
        val favorShop = event.favorShop
        if (favorShop != null) {
            llOrderStore.text = favorShop.name
            // The station list depends on the department, so the station chosen for the old store
            // is cleared.
            mDepId = favorShop.id
            //进门工位置空
            llOrderStationName.text = ""
        }
    }


    /**
     * Builds a wheel dialog over the department's stations; an empty list shows a toast instead.
     */
    override fun getWorkNumber(beanList: List<ElectronicBean>) {
        if (!ListUtils.isEmpty(beanList)) {
            mBeanList = beanList!!
            mWheelDialog = CommonWheelDialog(this, mContext.getString(R.string.select_work_number), beanList)
            mWheelDialog!!.setListener(object : CommonWheelDialog.IWheelCommListener {
                override fun onConfirm(newShowName: String?, currentRealValue: String?, serviceStatus: Int, locationId: Int) {
                    var serviceStatus = serviceStatus
                    // mCreateOrder is set before the status check, so the create button later
                    // skips its own warning unless this one is cancelled.
                    mCreateOrder = true
                    // A blank name means the wheel was not moved, so the first station is used
                    // together with its own service status.
                    if (StringUtils.isBlank(newShowName)) {
                        llOrderStationName.text = beanList[0].locationName
                        serviceStatus = beanList[0].serviceStatus
                        mLocationId = beanList[0].id
                    } else {
                        llOrderStationName.text = currentRealValue
                        mLocationId = locationId
                    }
                    // A status of 0 triggers the stop-service warning; cancelling it resets
                    // mCreateOrder so the create button will warn again.
                    if (serviceStatus == 0) {
                        mAlertDialog = SweetAlertDialog(mContext).setTitleText(mContext.getString(R.string.create_order_tip))
                                .setContentText(mContext.getString(R.string.create_stop_service_tip))
                                .setConfirmText(mContext.getString(R.string.create_sure))
                                .setCancelText(mContext.getString(R.string.cancel))
                                .setCancelClickListener({
                                    mCreateOrder = false
                                    if (mAlertDialog != null) {
                                        mAlertDialog!!.dismiss()
                                    }
                                }).setConfirmClickListener({
                                    mCreateOrder = true
                                    if (mAlertDialog != null) {
                                        mAlertDialog!!.dismiss()
                                    }
                                })
                        if (mAlertDialog != null) {
                            mAlertDialog!!.show()
                        }
                    }
                }

                override fun onCancel() {

                }

            })

            // A new dialog is built on each call, so this check only looks at the instance just
            // created.
            if (!mWheelDialog!!.isShowing) {
                if (mWheelDialog != null) {
                    mWheelDialog!!.show()
                }
            }
        } else {
            ToastUtil.showToast(this, mContext.getString(R.string.not_have_work_number))
        }

    }

    override fun getWorkNumberFailed(msg: String?) {
        ToastUtil.showToast(this, mContext.getString(R.string.get_work_number_failed))
    }

    /**
     * After a successful create, other screens are notified through LocationEvent and
     * ElectronicEvent; the new order's id and the department go to the detail screen, and this
     * screen closes.
     */
    override fun getCreateResult(beanList: StationDetailBean) {
        ToastUtil.showToast(this, mContext.getString(R.string.create_success))
        EventBus.getDefault().post(LocationEvent())
        EventBus.getDefault().post(ElectronicEvent())
        val bundle = Bundle()
        bundle.putInt("WORK_ORDER", beanList!!.id)
        bundle.putInt("SMART_WORK_DEP_ID", mDepId)
        IntentUtils.readyGo(this, WorkOrderDetailActivity::class.java, bundle)
        finish()

    }

    /**
     * Appends each member without clearing, so a second response would add duplicates to the
     * picker's list.
     */
    override fun getServiceMember(userBoList: List<UserBo>) {

        for (bean in userBoList!!) {
            val user = User(bean)
            mShowServiceList.add(user)
        }
    }


    override fun getServiceFailed() {

        ToastUtil.showToast(this, mContext.getString(R.string.not_service_error))
    }

    /**
     * A true flag from the plate check sends the create request; false only shows the plate
     * prompt.
     */
    override fun getTestCarNumber(isError: Boolean) {
        if (isError) {
            goWorkOrderDetail()
        } else {
            ToastUtil.showToast(this, mContext.getString(R.string.test_car_number))
        }
    }

    override fun getFailed(msg: String?) {
        // LICENSE_IN_SERVER gets a short toast; any other message, null included, shows the
        // repeat-order dialog, which only has a confirm button.
        if (msg == LICENSE_IN_SERVER) {
            ToastUtil.showToast(this, mContext.getString(R.string.create_order_failed))
        } else {
            mAlertDialog = SweetAlertDialog(mContext).setTitleText(mContext.getString(R.string.create_order_tip))
                    .setContentText(mContext.getString(R.string.create_repeat))
                    .setConfirmText(mContext.getString(R.string.create_sure))
                    .setConfirmClickListener({
                        if (mAlertDialog != null) {
                            mAlertDialog!!.dismiss()
                        }
                    })
            if (mAlertDialog != null) {
                mAlertDialog!!.show()
            }
        }

    }


}
