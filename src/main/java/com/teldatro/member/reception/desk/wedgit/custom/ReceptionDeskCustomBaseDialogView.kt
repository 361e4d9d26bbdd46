/*
 * Shows a custom-field row whose value is picked in a popup: a date or time picker, a
 * single-choice list or a multi-choice list, chosen once in initialize() from mInfo.attributeType.
 * initialize() runs from init, reads the row's views, subscribes the view to EventBus and builds
 * at most one popup. Tapping the value text opens that popup, and each pick writes the chosen text
 * into both mInfo.value and the label. getData() and conformityRule() call the list popups with
 * !!, so they hold only for the types that created them. onDestory() must be called to drop the
 * EventBus subscription.
 */
package com.teldatro.member.reception.desk.wedgit.custom

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.event.ReceptionSelectMultiEvent
import com.teldatro.member.reception.desk.event.ReceptionSelectSingleEvent
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskCustomMultiDialog
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskCustomSingleDialog
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 此类为多选、单选、日期选择、时间选择的Dialog
 */
class ReceptionDeskCustomBaseDialogView constructor(mActivity: Activity,
                                                    private val mInfo: CustomerCustomInfo) : BaseCustomView<ViewBinding>(mActivity), ReceptionDeskCustom {

    lateinit var mMustTv: TextView
    lateinit var mNameTv: TextView
    lateinit var mValueTv: TextView

    override fun getThisChildObject(): Any = this@ReceptionDeskCustomBaseDialogView

    /**
     * Only the popup that matches attributeType is created; the other two stay null for the view's
     * lifetime.
     */
    private var mDialog: SweetYMDHMDialog? = null
    private var singleDialog: ReceptionDeskCustomSingleDialog? = null
    private var mulitDialog: ReceptionDeskCustomMultiDialog? = null

    // Declared before init so that initialize() is not undone by these initializers
    private var callback: ICallback? = null

    /**
     * Holds the option list from the last multi-choice event.
     */
    private var mTempList: List<CustomerCustomInfoOptionBean>? = null

    /**
     * mActivity is copied into the base class before initialize(), because the date and time
     * pickers and the hint string both read it.
     */
    init {
        this.mActivity = mActivity
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_custom_dialog
    }

    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initialize() {
        mMustTv = root.findViewById<TextView>(R.id.view_reception_desk_custom_dialog_must_tv)
        mNameTv = root.findViewById<TextView>(R.id.view_reception_desk_custom_dialog_name_tv)
        mValueTv = root.findViewById<TextView>(R.id.view_reception_desk_custom_dialog_value_tv)
        // Subscribes on every construction; pairs with the unregister in onDestory(), otherwise
        // the bus keeps this view alive.
        EventBus.getDefault().register(this)

        mNameTv.text = mInfo.name
        if (mInfo.isRequiredBase == 1) mMustTv.visibility = View.VISIBLE

        // The hint embeds the field name, so an empty field still says what to enter.
        mValueTv.hint = mActivity.getString(R.string.stri_reception_desk_custom_dialog_tip, mInfo.name)
        mValueTv.text = mInfo.value

        when (mInfo.attributeType) {
            5 -> {
                // 日期选择
                mDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Joins the picked parts without zero padding; month 3, day 7 gives
                        // "Y-3-7", where Y is the picked year.
                        val temp = "$year-$month-$date"
                        mValueTv.text = temp
                        mInfo.value = temp
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }, 1)
                // A saved value, if present, is turned into milliseconds so the picker opens on
                // that day instead of its default.
                if (!StringUtils.isEmpty(mInfo.value)) {
                    mDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mInfo.value))
                }
            }
            6 -> {
                // 时间选择
                mDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Also unpadded: 9 hours and 5 minutes become "9:5".
                        val temp = "${hour}:${min}"
                        mValueTv.text = temp
                        mInfo.value = temp
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }, 3)
                // An empty value makes the picker open at the current time; otherwise the stored
                // text is parsed with the HH_MM pattern.
                if (StringUtils.isBlank(mInfo.value)) {
                    mDialog!!.setPointTimeMills(System.currentTimeMillis())
                } else {
                    mDialog!!.setPointTimeMills(TimeUtil.getTime(DateChangeUtils.DateStyle.HH_MM.value, mInfo.value))
                }
            }
            2, 3 ->
                //单选框属性
                {
                    // This callback is used only by the single-choice EventBus handler, which
                    // reacts only for type 3; the dialog's own item callback below covers picks
                    // made directly in the popup.
                    setICallback(object : ICallback {
                        override fun onItemClick(name: String) {
                            mInfo.value = name
                            mValueTv.text = name
                        }
                    })
                    singleDialog = ReceptionDeskCustomSingleDialog(mActivity, mInfo.options, object : ReceptionDeskCustomSingleDialog.CustomSingleItemClickCallBack {
                        override fun itemClick(name: String) {
                            mInfo.value = name
                            mValueTv.text = name
                        }
                    })
                }
            4 ->
                //复选框属性
                mulitDialog = ReceptionDeskCustomMultiDialog(mActivity, mInfo.options, object : ReceptionDeskCustomMultiDialog.CustomMultiDialogClickItemCallback {
                    override fun itemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }
                })
        }
        // One click listener on the value text is enough, because dealClickAction() decides from
        // attributeType which popup to open.
        setSomeOnClickListeners(mValueTv)
    }

    override fun dealClickAction(view: View) {
        when (view) {
            mValueTv ->
                when (mInfo.attributeType) {
                    // The null checks keep a tap harmless for attribute types that built no popup.
                    6, 5 -> if (mDialog != null) {
                        mDialog!!.show()
                    }
                    4 ->
                        //复选框属性
                        if (mulitDialog != null) {
                            mulitDialog!!.show()
                        }
                    2, 3 ->
                        //单选框属性
                        if (singleDialog != null) {
                            singleDialog!!.show()
                        }
                }
        }
    }

    /**
     * Returns STATE_CODE 1 only when the field is required, is a single or multi choice, and no
     * option in the popup's list is checked; every other case, including date and time fields,
     * stays at 0.
     */
    override fun conformityRule(): Bundle {
        val `val` = Bundle()
        `val`.putString("STATE_NAME", mNameTv.text.toString())
        `val`.putInt("STATE_CODE", 0)
        var notEmptyNum = 0
        if (mInfo.isRequiredBase == 1) {
            when (mInfo.attributeType) {
                4 ->
                    //复选框属性
                    {
                        // mulitDialog is non-null here, because initialize() always builds it for
                        // type 4.
                        for (bean in mulitDialog!!.getData()) {
                            if (bean.checked) {
                                notEmptyNum++
                            }
                        }
                        if (notEmptyNum == 0) {
                            `val`.putInt("STATE_CODE", 1)
                        }
                    }

                2, 3 ->
                    //单选框属性
                    {
                        for (bean in singleDialog!!.getData()) {
                            if (bean.checked) {
                                notEmptyNum++
                            }
                        }
                        if (notEmptyNum == 0) {
                            `val`.putInt("STATE_CODE", 1)
                        }
                    }
            }
        }
        return `val`
    }

    /**
     * Copies the popup's option list, with its checked flags, back into mInfo.options before
     * returning; value was already kept current by the pick callbacks.
     */
    override fun getData(): CustomerCustomInfo {
        when (mInfo.attributeType) {
            2, 3 ->
                //单选框属性
                mInfo.options = singleDialog!!.getData()
            4 ->
                //复选框属性
                mInfo.options = mulitDialog!!.getData()
        }
        return mInfo
    }

    fun setICallback(callback: ICallback) {
        this.callback = callback
    }

    interface ICallback {
        fun onItemClick(name: String)
    }

    /**
     * Delivered on the main thread because the handler writes to the label; it acts only when this
     * field is type 3, whose init set callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReceptionSelectSingleEvent?) {
        if (event != null && mInfo.attributeType == 3) {
            callback!!.onItemClick(event.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReceptionSelectMultiEvent?) {
        if (event != null && mInfo.attributeType == 4) {
            mInfo.value = event.name
            mValueTv.text = event.name
            mTempList = event.optionBeanList
        }
    }
}
