/*
 * A filter panel for a work order list that collects a shop, creator, month, order status and work
 * station, then hands them to a PressCommitListener. Constructing it registers it with EventBus
 * and runs initialize, which binds the views, routes their clicks to dealClickAction and builds
 * the month picker and the status dialog. The station dialog exists only after setWorkStation
 * supplies a non-empty list. A chosen shop comes back as a ChooseStoreEvent handled on the main
 * thread, and onDestory removes the EventBus registration.
 */
package com.teldatro.workorder.wiget

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.workorder.R
import com.teldatro.workorder.model.SelectModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkOrderDetailDrawView(activity: Activity) :
    BaseCustomView<ViewBinding>(activity) {

    private var listener: PressCommitListener? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mStation: String? = null
    private var mStatus: String? = null
    private var mWorkStatusDialog: SelectWorkStatusDialog? = null
    private var mSingleSelectDialog: SingleSelectDialog? = null
    private var mControlDetailBeanList: List<ElectronicBean>? = null
    /**
     * Stays 0 until setShopName or a ChooseStoreEvent sets it; commit and selectCreator both read
     * it.
     */
    private var mDepId = 0
    private var mCreatorId: String? = null
    private var mCreator: String? = null

    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    /**
     * -1 is the "all" value that reset restores; commit passes both ids on unchanged.
     */
    private var statusId = -1
    private var stationId = -1

    init {
        // Registration comes before initialize and pairs with the unregister in onDestory.
        EventBus.getDefault().register(this)
        // initialize binds the lateinit views first, so the click listeners are attached to real
        // views.
        initialize()
    }

    fun setWorkStation(beanList: List<ElectronicBean>?) {
        mControlDetailBeanList = beanList
        initWorkStation()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.draw_view_work_order_detail
    }

    override fun initialize() {
        findViewById()
        setSomeOnClickListeners(
            tvShop,
            tvCreator,
            tvCreateTime,
            tvWorkOrderStatus,
            tvWorkStation,
            btnCommit,
            btnReset
        )
        mSweetYMDHMDialog = SweetYMDHMDialog(
            mActivity,
            object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    // Only year and month are used, joined by a hyphen without zero padding, so
                    // month 3 shows as a single digit; mStartTime copies the shown text.
                    tvCreateTime?.text = "$year-$month"
                    mStartTime = tvCreateTime?.text.toString()
                    mSweetYMDHMDialog!!.dismiss()
                }

                override fun cancel() {
                    mSweetYMDHMDialog?.dismiss()
                }
            },
            0
        )

        // Here mControlDetailBeanList is still null, so no dialog is built yet; setWorkStation
        // repeats this call once a list arrives.
        initWorkStation()

        // The second argument of each model is the id that becomes statusId, 0 for the first entry
        // and 1 for the second.
        val models: MutableList<SelectModel> = ArrayList()
        models.add(SelectModel(mActivity.resources.getString(R.string.str_doing), 0))
        models.add(SelectModel(mActivity.resources.getString(R.string.done), 1))

        mWorkStatusDialog = SelectWorkStatusDialog(
            mActivity,
            mActivity.resources.getString(R.string.str_select_work_order_status),
            models
        )
        mWorkStatusDialog?.setListener(object : SelectWorkStatusDialog.IWheelCommListener {
            override fun onConfirm(newShowName: String?, currentRealValue: Int) {
                // No selection made: fall back to the first status
                if (newShowName == null) {
                    tvWorkOrderStatus.text = models[0].name
                    statusId = models[0].id
                } else {
                    tvWorkOrderStatus.text = newShowName
                    statusId = currentRealValue
                }
            }

            override fun onCancel() {

            }

        })
    }

    private fun findViewById() {
        tvShop = root.findViewById(R.id.tv_shop)
        tvCreator = root.findViewById(R.id.tv_creator)
        tvCreateTime = root.findViewById(R.id.tv_create_time)
        tvWorkOrderStatus = root.findViewById(R.id.tv_work_order_status)
        tvWorkStation = root.findViewById(R.id.tv_work_station)
        btnReset = root.findViewById(R.id.btn_reset)
        btnCommit = root.findViewById(R.id.btn_commit)
    }

    private fun initWorkStation() {
        // A null or empty list builds nothing, leaving mSingleSelectDialog as it was, which is
        // null before any successful call; dealClickAction checks this to show a no-data toast
        // instead.
        if (!ListUtils.isEmpty(mControlDetailBeanList)) {
            mSingleSelectDialog = SingleSelectDialog(
                mActivity,
                mActivity.resources.getString(R.string.str_select_work_station),
                mControlDetailBeanList!!
            )
            mSingleSelectDialog!!.setListener(object : SingleSelectDialog.IWheelCommListener {

                override fun onConfirm(newShowName: String?, currentRealValue: Int) {
                    // No selection made: fall back to the first station
                    if (newShowName == null) {
                        // With no selection the label and id come from the first bean, and
                        // stationId takes that bean's id rather than a list position.
                        tvWorkStation.text = mControlDetailBeanList!![0].locationName
                        stationId = mControlDetailBeanList!![0].id
                    } else {
                        tvWorkStation.text = newShowName
                        stationId = currentRealValue
                    }
                }

                override fun onCancel() {

                }
            })
        }
    }

    fun setPressCommitListener(listener: PressCommitListener?) {
        this.listener = listener
    }

    /**
     * The label and the dep id are set together so the shown shop matches what commit sends.
     */
    fun setShopName(name: String?, depId: Int) {
        tvShop.text = name
        mDepId = depId
    }

    fun setCreatorName(name: String?, createId: String?) {
        tvCreator.text = name
        mCreatorId = createId
    }

    fun setStartTime(startTime: String?) {
        mStartTime = startTime
        tvCreateTime.text = mStartTime
    }

    override fun dealClickAction(v: View) {
        if (v == tvShop) {
            goSelectStore()
        } else if (v == tvCreator) {
            if (listener != null) {
                // Passes the current dep id and the creator label text, so the listener can pick
                // creators within the selected shop.
                listener!!.selectCreator(mDepId, tvCreator.text.toString())
            }
        } else if (v == tvCreateTime) {
            mSweetYMDHMDialog?.show()
        } else if (v == tvWorkOrderStatus) {
            mWorkStatusDialog?.show()
        } else if (v == tvWorkStation) {
            // Clicking the station label before a non-empty list has been supplied only shows a
            // toast.
            if (null == mSingleSelectDialog) {
                CommonUtils.showToast(
                    mActivity, mActivity.resources.getString(
                        R.string.str_no_data_now
                    )
                )
            } else {
                mSingleSelectDialog?.show()
            }
        } else if (v == btnReset) {
            // Reset restores the current year-month from TimeUtil.getYM, an empty creator id and
            // -1 for status and station, but keeps the shop and mDepId; the listener is told
            // through setDepName.
            mStartTime = TimeUtil.getYM()
            tvCreateTime.text = mStartTime
            tvCreator.text = mActivity.getString(R.string.pos_entry_all)
            mCreatorId = ""
            tvWorkOrderStatus.text = mActivity.getString(R.string.pos_entry_all)
            statusId = -1
            tvWorkStation.text = mActivity.getString(R.string.pos_entry_all)
            stationId = -1
            listener?.setDepName()
        } else if (v == btnCommit) {
            // Sends whatever state is current at the moment of the click; mEndTime is passed as it
            // is.
            listener?.pressCommit(
                mDepId,
                mStartTime,
                mEndTime,
                statusId,
                stationId,
                mCreatorId
            )

        }
    }

    private fun goSelectStore() {
        // Opens store selection with request code 99 and a caller tag string.
        CommonIntentUtils.goToStoreChoose(
            mActivity,
            99,
            "WorkOrderListActivity"
        )
    }

    /**
     * Runs on the main thread, so it can update tvShop directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreChoose(event: ChooseStoreEvent) {
        val favorShop = event.favorShop
        // A null favorShop leaves the label and id unchanged, yet setDepId is still called with
        // the current mDepId.
        if (null != favorShop) {
            tvShop.text = favorShop.name
            mDepId = favorShop.id
        }
        listener?.setDepId(mDepId)
    }

    /**
     * Returns the view itself as its child object.
     */
    override fun getThisChildObject(): Any? {
        return this
    }

    override fun onDestory() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Callbacks through which the panel reports shop changes, a reset, a creator request and the
     * committed filter values.
     */
    interface PressCommitListener {

        fun setDepId(depId: Int)

        fun setDepName()

        fun selectCreator(depId: Int, createName: String)

        fun pressCommit(
            depId: Int,
            startTime: String?,
            endTime: String?,
            orderStatus: Int,
            station: Int,
            creator: String?
        )
    }

    /**
     * These views are assigned in findViewById; reading one before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvShop: TextView

    lateinit var tvCreator: TextView

    lateinit var tvCreateTime: TextView

    lateinit var tvWorkOrderStatus: TextView

    lateinit var tvWorkStation: TextView

    lateinit var btnReset: Button

    lateinit var btnCommit: Button
}
