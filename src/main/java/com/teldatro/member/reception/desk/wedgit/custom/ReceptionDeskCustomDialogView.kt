/*
 * Shows one customer custom-info field whose value is picked from a popup rather than typed: a
 * name label, a required marker and a value label that opens a picker when tapped. initialize
 * builds the picker from attributeType: a single-choice dialog for 2 and 3, a multi-choice dialog
 * for 4, and a SweetYMDHMDialog for 5 (date) and 6 (hour and minute). Every picker callback writes
 * the chosen text into both mInfo.value and the value label, so mInfo is shared state that getData
 * later returns. For types 2 to 4, conformityRule and getData read the dialog with !!, so they
 * rely on initialize having built it. The view subscribes to the default EventBus in initialize
 * and unsubscribes in onDestory.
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
 * Takes an Activity because the hint text and every picker dialog are built from it.
 */
class ReceptionDeskCustomDialogView(activity: Activity, private val mInfo: CustomerCustomInfo) : BaseCustomView<ViewBinding>(activity), ReceptionDeskCustom {

    lateinit var mNameTv: TextView
    lateinit var mValueTv: TextView
    lateinit var mMustTv: TextView

    /**
     * Shared by types 5 and 6 and created only for them; its callbacks use !! because they fire
     * only after it is assigned.
     */
    private var mDialog: SweetYMDHMDialog? = null

    private var singleDialog: ReceptionDeskCustomSingleDialog? = null

    private var multiDialog: ReceptionDeskCustomMultiDialog? = null

    private var callback: ICallback? = null

    private var mTempList: List<CustomerCustomInfoOptionBean>? = null

    init {
        // Assigned before initialize runs, because initialize reads mActivity for the hint and the
        // dialog constructors.
        mActivity = activity
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_custom_dialog
    }

    override fun initialize() {
        mMustTv = root.findViewById(R.id.view_reception_desk_custom_dialog_must_tv)
        mNameTv = root.findViewById(R.id.view_reception_desk_custom_dialog_name_tv)
        mValueTv = root.findViewById(R.id.view_reception_desk_custom_dialog_value_tv)
        // Once registered, the default bus keeps a reference to this view until onDestory
        // unregisters it.
        EventBus.getDefault().register(this)
        mNameTv.text = mInfo.name
        // Only the value 1 shows the marker; any other value keeps the layout's default
        // visibility.
        if (mInfo.isRequiredLogin == 1) {
            mMustTv.visibility = View.VISIBLE
        }
        mValueTv.hint = mActivity.getString(R.string.stri_reception_desk_custom_dialog_tip, mInfo.name)
        mValueTv.text = mInfo.value
        when (mInfo.attributeType) {

            // single choice
            2, 3 -> {
                // This callback is reached only through ReceptionSelectSingleEvent, and that
                // handler acts only for type 3, so it gives a second path besides the dialog's own
                // callback.
                setICallback(object : ReceptionDeskCustomDialogView.ICallback {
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

            // multiple choice
            4 -> {
                multiDialog = ReceptionDeskCustomMultiDialog(mActivity, mInfo.options, object : ReceptionDeskCustomMultiDialog.CustomMultiDialogClickItemCallback {
                    override fun itemClick(name: String) {
                        mInfo.value = name
                        mValueTv.text = name
                    }

                })
            }

            // date
            5 -> {
                val back = object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Parts are not zero-padded, so month 3 and day 5 end in "-3-5".
                        val value = "$year-$month-$date"
                        mValueTv.text = value
                        mInfo.value = value
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }
                mDialog = SweetYMDHMDialog(mActivity, back, 1)
                // The picker starts on the saved date only when a value exists; otherwise it keeps
                // the dialog's own starting point.
                if (!StringUtils.isEmpty(mInfo.value)) {
                    mDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mInfo.value))
                }
            }

            // time of day
            6 -> {
                val back = object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Hour 9 and minute 5 give "9:5", with no padding.
                        val value = "$hour:$min"
                        mValueTv.text = value
                        mInfo.value = value
                        mDialog!!.dismiss()
                    }

                    override fun cancel() {
                        mDialog!!.dismiss()
                    }
                }
                mDialog = SweetYMDHMDialog(mActivity, back, 3)
                // A blank saved value starts the picker at the current time; otherwise the saved
                // text is parsed as hour and minute.
                if (StringUtils.isBlank(mInfo.value)) {
                    mDialog!!.setPointTimeMills(System.currentTimeMillis())
                } else {
                    mDialog!!.setPointTimeMills(
                            TimeUtil.getTime(DateChangeUtils.DateStyle.HH_MM.value, mInfo.value))
                }
            }

        }
        // The listener is set for every type, but dealClickAction opens something only for types 2
        // to 6.
        setSomeOnClickListeners(mValueTv)
    }

    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dealClickAction(v: View) {
        when (v) {
            mValueTv -> {
                when (mInfo.attributeType) {

                    2, 3 -> {
                        singleDialog?.show()
                    }

                    4 -> {
                        multiDialog?.show()
                    }

                    // mDialog stays null for other types, so the safe call makes the tap do
                    // nothing there.
                    5, 6 -> {
                        mDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * STATE_CODE 0 means the field passes and 1 means a required choice field has no checked
     * option; types 5 and 6 are not checked here and always return 0.
     */
    override fun conformityRule(): Bundle {
        val b = Bundle()
        b.putString("STATE_NAME", mNameTv.text.toString())
        b.putInt("STATE_CODE", 0)
        if (mInfo.isRequiredLogin == 1) {
            var vis = 0
            when (mInfo.attributeType) {

                2, 3 -> {
                    // Counts options whose checked flag is set in the dialog's current list; one
                    // checked option is enough to pass.
                    val list = singleDialog!!.getData()
                    for (customerCustomInfoOptionBean in list) {
                        if (customerCustomInfoOptionBean.checked) {
                            vis++
                        }
                    }
                    if (vis == 0) {
                        b.putInt("STATE_CODE", 1)
                    }
                }

                4 -> {
                    val hlist = multiDialog!!.getData()
                    for (customerCustomInfoOptionBean in hlist) {
                        if (customerCustomInfoOptionBean.checked) {
                            vis++
                        }
                    }
                    if (vis == 0) {
                        b.putInt("STATE_CODE", 1)
                    }
                }
            }
        }
        return b
    }

    /**
     * Copies the dialog's option list, with its checked flags, back into mInfo; value was already
     * written by the pickers' callbacks.
     */
    override fun getData(): CustomerCustomInfo {
        when (mInfo.attributeType) {

            2, 3 -> {
                mInfo.options = singleDialog!!.getData()
            }

            4 -> {
                mInfo.options = multiDialog!!.getData()
            }
        }
        return mInfo
    }

    private fun setICallback(callback: ICallback) {
        this.callback = callback
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: ReceptionSelectSingleEvent?) {
        // Acts only for type 3, where the callback was set in initialize, so callback!! is
        // non-null here.
        if (msg != null && mInfo.attributeType == 3) {
            callback!!.onItemClick(msg.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: ReceptionSelectMultiEvent?) {
        // A multi-choice event replaces the value and label at once and keeps the posted option
        // list in mTempList.
        if (msg != null && mInfo.attributeType == 4) {
            mInfo.value = msg.name
            mValueTv.text = msg.name
            mTempList = msg.optionBeanList
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    interface ICallback {
        fun onItemClick(name: String)
    }
}
